/*
 * Plain mutable record of a player id, a left flag and a gifName string, one per walkout table
 * entry.
 */
package com.solvenix.dogefut22.app;

public class WalkoutDef {
    public int playerId;
    public boolean left;
    public String gifName;

    public WalkoutDef(int playerId, boolean left, String gifName) {
        this.playerId = playerId;
        this.left = left;
        this.gifName = gifName;
    }

}
