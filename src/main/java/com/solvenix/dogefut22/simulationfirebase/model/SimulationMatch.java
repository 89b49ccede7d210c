/*
 * Mutable holder of both sides' data, each field paired with suffix 1 or 2, plus a shared seed,
 * start time, finished flag and a list of MatchMinute events. Squads here are lists of integers,
 * unlike the Blob squads in FriendlyMatch.
 */
package com.solvenix.dogefut22.simulationfirebase.model;

import java.util.List;

public class SimulationMatch {
    public int badgeId1;
    public int badgeId2;

    public int newForm1;
    public int newForm2;

    public int managerId1;
    public int managerId2;

    public String formation1;
    public String formation2;

    public List<String> positions1;
    public List<String> positions2;

    public String name1;
    public String name2;

    public int form1;
    public int form2;

    public long kitId1;
    public long kitId2;

    public long kitCdId1;
    public long kitCdId2;

    public List<Integer> squad1;
    public List<Integer> squad2;

    public int seed;

    public List<MatchMinute> result;

    public boolean finished;

    public int scored1;
    public int scored2;

    public int diff1;
    public int diff2;

    public int wins1;
    public int wins2;

    public int loses1;
    public int loses2;

    public long startTime;
}
