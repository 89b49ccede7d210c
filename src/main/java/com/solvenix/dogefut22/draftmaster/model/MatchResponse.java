/*
 * Match reference made of a match id, a number and a user id.
 */
package com.solvenix.dogefut22.draftmaster.model;

public class MatchResponse {

    public String matchId;
    public int num;
    public String uid;

}
