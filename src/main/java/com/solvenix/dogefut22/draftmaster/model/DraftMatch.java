/*
 * Plain data record for one match between two sides. It holds each side's id, manager, name,
 * badge, rating, form, time and overall, plus both squads, a seed, a start time and a finished
 * flag.
 */
package com.solvenix.dogefut22.draftmaster.model;

import java.util.List;

public class DraftMatch {
    public String uid1;
    public int managerId1;
    public String name1;
    public int badgeId1;
    public int eloRating1;
    public String formation;
    public int form1;
    public int time1;
    public int overall1;

    public boolean finished;


    /**
     * Form and rating values for side one after the match, kept next to the values from before it.
     */
    public int newForm1;
    public int newEloRating1;

    public String uid2;
    public int managerId2;
    public String name2;
    public int badgeId2;
    public int eloRating2;
    public int form2;
    public int time2;
    public int overall2;

    public int newForm2;
    public int newEloRating2;

    public List<Integer> squad1;
    public List<Integer> squad2;

    public int seed;
    public long startTime;

}
