/*
 * Checks the lexer and its analysis adapter by lexing strings and comparing token classes, text,
 * line and position. The lex helper keeps every token, whitespace included, until the first EOF.
 * The names helper drops whitespace and joins the simple class names with spaces, so each expected
 * string ends with EOF. The tests also cover ASCII and Unicode spellings, longest match, whole
 * words, separators, tokens with fixed text, and the per-node in and out values of
 * AnalysisAdapter.
 */
package de.brarotro.unicode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.PushbackReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import de.brarotro.unicode.analysis.AnalysisAdapter;
import de.brarotro.unicode.lexer.Lexer;
import de.brarotro.unicode.node.EOF;
import de.brarotro.unicode.node.Node;
import de.brarotro.unicode.node.TIn;
import de.brarotro.unicode.node.TWhitespace;
import de.brarotro.unicode.node.Token;

public class TokensTest
{
    private static List<Token> lex(String text) throws Exception
    {
        Lexer lexer = new Lexer(new PushbackReader(new StringReader(text)));
        List<Token> tokens = new ArrayList<Token>();
        Token token;
        // A do-while loop adds EOF itself to the list, so empty input gives a one-element list;
        // any lexer exception passes to the test.
        do
        {
            token = lexer.next();
            tokens.add(token);
        }
        while(!(token instanceof EOF));
        return tokens;
    }

    /** The simple class names of the tokens of text, whitespace left out, EOF included. */
    private static String names(String text) throws Exception
    {
        List<String> names = new ArrayList<String>();
        for(Token token : lex(text))
        {
            if(!(token instanceof TWhitespace))
            {
                names.add(token.getClass().getSimpleName());
            }
        }
        return String.join(" ", names);
    }

    @Test
    public void lexesBothFormsWithLinesAndPositions() throws Exception
    {
        // Both spellings must give this same sequence; for example, "+->" and "⇸" both become
        // TPfun.
        String expected = "TForall TAnyChar TQdot TAnyChar TIn TNat1 TLimp TAnyChar TIn TAnyChar TPfun"
            + " TAnyChar TLand TAnyChar TNotin TEmptyset EOF";
        assertEquals(expected, names("!x.x : NAT1 => f : A +-> B & x /: {}"));
        assertEquals(expected, names("∀x·x ∈ ℕ1 ⇒ f ∈ A ⇸ B ∧ x ∉ ∅"));

        Token in = lex("x\r\n  y : NAT").get(4);
        assertEquals(TIn.class, in.getClass());
        assertEquals(2, in.getLine());
        assertEquals(5, in.getPos());
    }

    @Test
    public void analysisReachesItsCasesAndDefaultCaseForTheRest() throws Exception
    {
        final List<String> ins = new ArrayList<String>();
        final List<String> others = new ArrayList<String>();
        AnalysisAdapter analysis = new AnalysisAdapter()
        {
            @Override
            public void caseTIn(TIn node)
            {
                ins.add(node.getText());
            }

            @Override
            public void defaultCase(Node node)
            {
                others.add(node.getClass().getSimpleName());
            }
        };
        for(Token token : lex("x ∈ f(y)"))
        {
            // "∈" reaches caseTIn, and every other token, including both whitespace tokens and
            // EOF, falls through to defaultCase.
            token.apply(analysis);
        }
        assertEquals(Arrays.asList("∈"), ins);
        assertEquals(Arrays.asList("TAnyChar", "TWhitespace", "TWhitespace", "TAnyChar", "TSeparator",
            "TAnyChar", "TSeparator", "EOF"), others);
    }

    @Test
    public void inAndOutKeepTheirOwnValuesPerNode() throws Exception
    {
        AnalysisAdapter analysis = new AnalysisAdapter();
        List<Token> tokens = lex("x y");
        analysis.setIn(tokens.get(0), "in");
        analysis.setOut(tokens.get(0), "out");
        assertEquals("in", analysis.getIn(tokens.get(0)));
        assertEquals("out", analysis.getOut(tokens.get(0)));
        // Index 2 is y, which has had no value set, so the value for x does not leak to it.
        assertNull(analysis.getIn(tokens.get(2)));

        // Setting null reads back as null and leaves the out value of the same node untouched.
        analysis.setIn(tokens.get(0), null);
        assertNull(analysis.getIn(tokens.get(0)));
        assertEquals("out", analysis.getOut(tokens.get(0)));
    }

    @Test
    public void inAndOutOfNullNodesReadNullOnlyBeforeATableExists()
    {
        AnalysisAdapter analysis = new AnalysisAdapter();
        assertNull(analysis.getIn(null));
        assertNull(analysis.getOut(null));

        // Once an in value exists, a null node throws. getOut(null) still reads null because no
        // out value has been set.
        analysis.setIn(new EOF(), "in");
        assertThrows(NullPointerException.class, () -> analysis.getIn(null));
        assertThrows(NullPointerException.class, () -> analysis.setIn(null, null));
        assertNull(analysis.getOut(null));
    }

    @Test
    public void takeAndDropKeepTheirFixedText() throws Exception
    {
        String text = "x /|\\\n  \\|/";
        assertEquals("TAnyChar TTake TDrop EOF", names(text));
        List<Token> tokens = lex(text);
        for(Token token : Arrays.asList(tokens.get(2), tokens.get(4)))
        {
            // setText must throw, while clone must keep the class, text, line and position.
            assertThrows(RuntimeException.class, () -> token.setText("x"));
            Token clone = (Token) token.clone();
            assertEquals(token.getClass(), clone.getClass());
            assertEquals(token.getText(), clone.getText());
            assertEquals(token.getLine(), clone.getLine());
            assertEquals(token.getPos(), clone.getPos());
        }
        assertEquals("/|\\", tokens.get(2).getText());
        assertEquals("\\|/", tokens.get(4).getText());
        assertEquals(2, tokens.get(4).getLine());
        assertEquals(3, tokens.get(4).getPos());
    }

    @Test
    public void longestMatchWins() throws Exception
    {
        // "<<->>" becomes one TStrel rather than a shorter arrow plus leftovers.
        assertEquals("TStrel TTrel TRel TSrel EOF", names("<<->> <<-> <-> <->>"));
        // ":x" has no longer match, so it splits into TIn and TAnyChar.
        assertEquals("TNotsubset TNotsubseteq TBcmeq TBcmin TBcmsuch TIn TIn TAnyChar EOF",
            names("/<<: /<: := :: :| : :x"));
    }

    @Test
    public void wordsAreTokensOnlyAsWholeRuns() throws Exception
    {
        // "NATURAL" and "ord" each come out as a single TAnyChar, so "NAT" counts only when it
        // stands alone.
        assertEquals("TNat TNat1 TAnyChar TAnyChar EOF", names("NAT NAT1 ord NATURAL"));
    }

    @Test
    public void separatorsSplitOtherText() throws Exception
    {
        assertEquals("TAnyChar TSeparator TAnyChar TSeparator TAnyChar TSeparator EOF", names("f(x,y)"));
        // No whitespace is needed here; each symbol ends the run of text before it.
        assertEquals("TLambda TAnyChar TQdot TAnyChar TIn TNat EOF", names("λx·x∈ℕ"));
        assertEquals("EOF", names(""));
    }
}
