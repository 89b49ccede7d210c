/*
 * Mutable record of one event: minute, card, type, side flag and position.
 */
package com.solvenix.dogefut22.simulationfirebase.model;

public class MatchMinute {
    public int minute;
    public int cardId;
    public int type;
    public boolean forFirstTeam;
    public String pos;
}
