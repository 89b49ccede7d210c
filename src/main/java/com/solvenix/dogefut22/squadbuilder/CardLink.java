/*
 * Mutable pair of int positions, one linked from and one linked to.
 */
package com.solvenix.dogefut22.squadbuilder;

public class CardLink {


    public int fromPos;
    public int toPos;

    public CardLink(int fromPos, int toPos) {
        this.fromPos = fromPos;
        this.toPos = toPos;
    }
}
