/*
 * One recent opponent: uid, badge id, name and last-played time in epoch milliseconds.
 */
package com.solvenix.dogefut22.simulationmatch;

public class PlayedPlayer  {

    public String uid;

    public int badgeId;

    public String name;

    public long timestamp;

}
