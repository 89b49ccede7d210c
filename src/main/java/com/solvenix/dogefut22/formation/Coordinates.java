package com.solvenix.dogefut22.formation;

/**
 * Where a starting slot sits on the pitch, in percent: x from the left edge, y from the top
 * (attack) to the bottom (goal).
 */
public class Coordinates {
    /**
     * Both values are percentages of the pitch; the goalkeeper is at (50, 88).
     */
    public int x;
    public int y;

    public Coordinates(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
