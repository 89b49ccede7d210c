package com.solvenix.dogefut22.ucl;

/**
 * A single goal in a simulated match.
 */
public class Goal {

    public int scorerCardId;
    /**
     * Set to true when the first team scores and false when the second team scores.
     */
    public boolean forFirstTeam; //if false then goal for 2-nd team
    public int minute;
}
