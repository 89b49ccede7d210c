/*
 * Records one tile move from an old cell to a new cell, with number holding the tile's exponent;
 * toString shows only the coordinates.
 */
package com.solvenix.dogefut22.game2048.logic;

public class TranslationInfo {
    public int oldCol;
    public int oldRow;
    public int newCol;
    public int newRow;
    public int number;

    @Override
    public String toString() {
        return "[" + oldRow + "," + oldCol + "] -> [" + newRow + "," + newCol + "]";
    }
}
