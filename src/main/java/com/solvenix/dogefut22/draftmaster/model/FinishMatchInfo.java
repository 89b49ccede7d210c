/*
 * Data for finishing a match: the caller's new rating and overall, and the opponent's manager,
 * time, players and overall.
 */
package com.solvenix.dogefut22.draftmaster.model;

import java.util.List;

public class FinishMatchInfo {
    public int myNewEloRating;
    public int myOverall;

    public int opponentManagerId;
    public int opponentTime;
    public List<Integer> opponentPlayers;
    public int opponentOverall;
}
