/*
 * Holds a number, a user id and a match id as public fields.
 */
package com.solvenix.dogefut22.simulationmatch;

public class FriendlyResp {

    public int num;

    public String uid;

    public String matchId;
}
