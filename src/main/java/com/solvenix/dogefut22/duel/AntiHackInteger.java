/*
 * Keeps an int stored as 3v+5 and decoded on read; the constructor stores the sum of its
 * arguments, and inc/dec decode, adjust, re-encode.
 */
package com.solvenix.dogefut22.duel;

public class AntiHackInteger
{
    private int value;

    public AntiHackInteger(int defaultValue, int x)
    {
        setValue(defaultValue + x);
    }

    public void setValue(int value)
    {
        this.value = ((3 * value) + 5);
    }

    public int getValue()
    {
        return ((value-5) / 3);
    }

    public void incValue()
    {
        setValue(getValue() + 1);
    }

    public void decValue()
    {
        setValue(getValue() - 1);
    }
}
