/*
 * Mutable holder pairing a match id, a user id and a number.
 */
package com.solvenix.dogefut22.simulationfirebase.model;

public class MatchResponse {
    public String matchId;
    public String uid;
    public int num;
}
