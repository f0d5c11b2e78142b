/*
 * A token whose text is fixed to /|\: both constructors set it through super.setText because this
 * class's own setText always throws, and apply hands the token to Analysis.caseTTake.
 */
package de.brarotro.unicode.node;

import de.brarotro.unicode.analysis.Analysis;

public final class TTake extends Token
{
    public TTake()
    {
        super.setText("/|\\");
    }

    public TTake(int line, int pos)
    {
        super.setText("/|\\");
        setLine(line);
        setPos(pos);
    }

    @Override
    public Object clone()
    {
      return new TTake(getLine(), getPos());
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseTTake(this);
    }

    @Override
    public void setText(String text)
    {
        throw new RuntimeException("Cannot change TTake text.");
    }
}
