/*
 * Holds the board cell of a merged tile or a newly placed tile, printed as "[row,column]".
 */
package com.solvenix.dogefut22.game2048.logic;

public class PopUpInfo {
    public int row = 0;
    public int column = 0;

    @Override
    public String toString() {
        return "[" + row + "," + column + "]";
    }
}
