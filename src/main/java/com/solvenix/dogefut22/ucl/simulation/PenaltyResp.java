/*
 * Public data holder for a uid, a match id and a number, with no behavior.
 */
package com.solvenix.dogefut22.ucl.simulation;

public class PenaltyResp {
    public String uid;
    public String matchId;
    public int num;
}
