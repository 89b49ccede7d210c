package com.solvenix.dogefut22.draftmaster;

/**
 * One complete draft pool as card ids: 5 managers, 5 captains and 23 rows of 5 cards. Both players
 * of a match draft from the same pool.
 */
public class OneDraftDrawer {
    public int[] managers;
    public int[] captains;
    /**
     * Indexed [row][choice]: 23 rows, each with 5 card ids.
     */
    public int[][] cards;
}
