/*
 * A token whose text is fixed to \|/: both constructors set it through super.setText because this
 * class's own setText always throws, and apply hands the token to Analysis.caseTDrop.
 */
package de.brarotro.unicode.node;

import de.brarotro.unicode.analysis.Analysis;

public final class TDrop extends Token
{
    public TDrop()
    {
        super.setText("\\|/");
    }

    public TDrop(int line, int pos)
    {
        super.setText("\\|/");
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TDrop(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTDrop(this);
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TDrop text.");
    }
}
