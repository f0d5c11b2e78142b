/*
 * Gives a do-nothing base for visitors over the token nodes. Each caseX method receives one token
 * type and forwards it to defaultCase, which is empty, so a subclass overrides only the cases it
 * needs, or overrides defaultCase to catch the rest. Alongside, it keeps two per-node side tables,
 * in and out, so a visitor can attach values to nodes. Both tables are created on the first write,
 * so reads before any write return null. Storing null deletes the entry, so to callers a stored
 * null and an absent value look the same.
 */
package de.brarotro.unicode.analysis;

import de.brarotro.unicode.node.EOF;
import de.brarotro.unicode.node.Node;
import de.brarotro.unicode.node.TAnyChar;
import de.brarotro.unicode.node.TBcmeq;
import de.brarotro.unicode.node.TBcmin;
import de.brarotro.unicode.node.TBcmsuch;
import de.brarotro.unicode.node.TBcomp;
import de.brarotro.unicode.node.TBfalse;
import de.brarotro.unicode.node.TBinter;
import de.brarotro.unicode.node.TBtrue;
import de.brarotro.unicode.node.TBunion;
import de.brarotro.unicode.node.TConv;
import de.brarotro.unicode.node.TCprod;
import de.brarotro.unicode.node.TDiv;
import de.brarotro.unicode.node.TDomres;
import de.brarotro.unicode.node.TDomsub;
import de.brarotro.unicode.node.TDotdot;
import de.brarotro.unicode.node.TDprod;
import de.brarotro.unicode.node.TDrop;
import de.brarotro.unicode.node.TEmptyset;
import de.brarotro.unicode.node.TExists;
import de.brarotro.unicode.node.TExpn;
import de.brarotro.unicode.node.TFcomp;
import de.brarotro.unicode.node.TForall;
import de.brarotro.unicode.node.TGeq;
import de.brarotro.unicode.node.TIn;
import de.brarotro.unicode.node.TInter;
import de.brarotro.unicode.node.TIntg;
import de.brarotro.unicode.node.TLambda;
import de.brarotro.unicode.node.TLand;
import de.brarotro.unicode.node.TLeq;
import de.brarotro.unicode.node.TLeqv;
import de.brarotro.unicode.node.TLimp;
import de.brarotro.unicode.node.TLnot;
import de.brarotro.unicode.node.TLor;
import de.brarotro.unicode.node.TMapsto;
import de.brarotro.unicode.node.TMid;
import de.brarotro.unicode.node.TMinus;
import de.brarotro.unicode.node.TMult;
import de.brarotro.unicode.node.TNat;
import de.brarotro.unicode.node.TNat1;
import de.brarotro.unicode.node.TNeq;
import de.brarotro.unicode.node.TNotin;
import de.brarotro.unicode.node.TNotsubset;
import de.brarotro.unicode.node.TNotsubseteq;
import de.brarotro.unicode.node.TOftype;
import de.brarotro.unicode.node.TOvl;
import de.brarotro.unicode.node.TPfun;
import de.brarotro.unicode.node.TPinj;
import de.brarotro.unicode.node.TPow;
import de.brarotro.unicode.node.TPow1;
import de.brarotro.unicode.node.TPprod;
import de.brarotro.unicode.node.TPsur;
import de.brarotro.unicode.node.TQdot;
import de.brarotro.unicode.node.TRanres;
import de.brarotro.unicode.node.TRansub;
import de.brarotro.unicode.node.TRel;
import de.brarotro.unicode.node.TSeparator;
import de.brarotro.unicode.node.TSetminus;
import de.brarotro.unicode.node.TSrel;
import de.brarotro.unicode.node.TStrel;
import de.brarotro.unicode.node.TSubset;
import de.brarotro.unicode.node.TSubseteq;
import de.brarotro.unicode.node.TTake;
import de.brarotro.unicode.node.TTbij;
import de.brarotro.unicode.node.TTfun;
import de.brarotro.unicode.node.TTinj;
import de.brarotro.unicode.node.TTrel;
import de.brarotro.unicode.node.TTsur;
import de.brarotro.unicode.node.TUnion;
import de.brarotro.unicode.node.TWhitespace;

import java.util.Hashtable;

/**
 * Tokens reach these methods through their apply(Switch) method, which casts the switch to
 * Analysis and calls the matching case, so an instance of this class or a subclass is what gets
 * passed to apply.
 */
public class AnalysisAdapter implements Analysis
{
    /**
     * Values attached by setIn; stays null until the first setIn call, and getIn treats that as
     * every node having no value.
     */
    private Hashtable<Node,Object> in;
    /**
     * Same lifecycle as in, but written by setOut and read by getOut; the two tables are
     * independent, so one node can carry different in and out values.
     */
    private Hashtable<Node,Object> out;

    /**
     * Returns the value stored for node by setIn, or null if none was stored or it was cleared.
     */
    @Override
    public Object getIn(Node node)
    {
        // No table yet means nothing was stored, so return null without creating one; this path
        // even accepts a null node, while a lookup in an existing Hashtable throws
        // NullPointerException for a null key.
        if(this.in == null)
        {
            return null;
        }

        return this.in.get(node);
    }

    /**
     * Stores o as the in value of node, replacing any earlier one; null removes the entry instead,
     * because Hashtable rejects null values with NullPointerException.
     */
    @Override
    public void setIn(Node node, Object o)
    {
        if(this.in == null)
        {
            // Created lazily with initial capacity 1; Hashtable rehashes to a larger size as
            // entries are added, so the capacity only affects early growth.
            this.in = new Hashtable<Node,Object>(1);
        }

        if(o != null)
        {
            this.in.put(node, o);
        }
        else
        {
            // Removing an absent key does nothing, so clearing a node that never had a value is
            // fine; the table has still been created just above, even by a clearing call.
            this.in.remove(node);
        }
    }

    /**
     * Mirror of getIn for the out table: null when the table was never created or node has no out
     * value.
     */
    @Override
    public Object getOut(Node node)
    {
        if(this.out == null)
        {
            return null;
        }

        return this.out.get(node);
    }

    /**
     * Mirror of setIn for the out table; for example setOut(n, x) then setOut(n, null) leaves
     * getOut(n) returning null, as if nothing had been set.
     */
    @Override
    public void setOut(Node node, Object o)
    {
        if(this.out == null)
        {
            this.out = new Hashtable<Node,Object>(1);
        }

        if(o != null)
        {
            this.out.put(node, o);
        }
        else
        {
            this.out.remove(node);
        }
    }

    /**
     * Every token case from here down to caseEOF only forwards to defaultCase; overriding one case
     * replaces that forwarding for that token type, so an override that still wants the fallback
     * must call defaultCase itself.
     */
    @Override
    public void caseTIn(TIn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTNotsubseteq(TNotsubseteq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTNotsubset(TNotsubset node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTSubseteq(TSubseteq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTSetminus(TSetminus node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTDotdot(TDotdot node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTNat1(TNat1 node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTNat(TNat node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTEmptyset(TEmptyset node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBcmsuch(TBcmsuch node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBfalse(TBfalse node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTForall(TForall node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTExists(TExists node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTMapsto(TMapsto node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBtrue(TBtrue node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTSubset(TSubset node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBunion(TBunion node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBinter(TBinter node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTDomres(TDomres node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTRanres(TRanres node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTDomsub(TDomsub node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTRansub(TRansub node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLambda(TLambda node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTOftype(TOftype node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTNotin(TNotin node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTCprod(TCprod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTUnion(TUnion node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTInter(TInter node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTFcomp(TFcomp node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBcomp(TBcomp node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTStrel(TStrel node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTDprod(TDprod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTPprod(TPprod node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBcmeq(TBcmeq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTBcmin(TBcmin node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTIntg(TIntg node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLand(TLand node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLimp(TLimp node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLeqv(TLeqv node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLnot(TLnot node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTQdot(TQdot node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTConv(TConv node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTrel(TTrel node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTSrel(TSrel node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTPfun(TPfun node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTfun(TTfun node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTPinj(TPinj node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTinj(TTinj node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTPsur(TPsur node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTsur(TTsur node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTbij(TTbij node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTExpn(TExpn node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLor(TLor node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTPow1(TPow1 node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTPow(TPow node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTMid(TMid node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTNeq(TNeq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTRel(TRel node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTOvl(TOvl node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTLeq(TLeq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTGeq(TGeq node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTDiv(TDiv node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTMult(TMult node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTMinus(TMinus node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTTake(TTake node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTDrop(TDrop node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTAnyChar(TAnyChar node)
    {
        defaultCase(node);
    }

    /**
     * Whitespace and separator tokens are dispatched like any other token, so a catch-all
     * defaultCase receives them too.
     */
    @Override
    public void caseTWhitespace(TWhitespace node)
    {
        defaultCase(node);
    }

    @Override
    public void caseTSeparator(TSeparator node)
    {
        defaultCase(node);
    }

    /**
     * The EOF node reaches defaultCase the same way as the tokens, so a catch-all override must
     * expect it as well.
     */
    @Override
    public void caseEOF(EOF node)
    {
        defaultCase(node);
    }

    /**
     * Empty fallback for every case above; it is this class's own hook, not part of Analysis as
     * overridden here, and left empty it makes visiting any node have no effect.
     */
    public void defaultCase(Node node)
    {

    }
}
