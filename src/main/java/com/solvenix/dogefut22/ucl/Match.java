/*
 * Holds one fixture: its two teams, a score set through setScore, an optional penalty shootout and
 * a round number. From these it derives points, a result code, a winner and a loser, and
 * per-nation lookups by nationId.
 */
package com.solvenix.dogefut22.ucl;

import java.util.List;

public class Match {

    /**
     * Set only by setScore. Group.generateTable ignores the match until this is set.
     */
    private boolean played = false;

    private int goals1 = 0;
    private int goals2 = 0;
    /**
     * Set only by setPenalties. It switches both soutMatch and getWinnerTeam over to the shootout
     * score.
     */
    private boolean withPenalty = false;
    private int penaltyGoals1 = 0;
    private int penaltyGoals2 = 0;
    private Team team1;
    private Team team2;

    private int date;
    private int round;
    private List<Goal> goalScorers;

    public Match(Team team1, Team team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    /**
     * Stores the scorer list as given, and marks the match as played.
     */
    public void setScore(int goals1, int goals2, List<Goal> goalScorers) {
        this.played = true;
        this.goals1 = goals1;
        this.goals2 = goals2;
        this.goalScorers = goalScorers;
    }

    /**
     * Example: teams A and B, 1:1 with a 4:3 shootout, gives "A-B   1:1 (4:3) ".
     */
    public String soutMatch() {
        if(withPenalty) {
            return team1.name + "-" + team2.name + "   " + getGoals1() + ":" + getGoals2() + " ("
                    + penaltyGoals1 + ":" + penaltyGoals2 + ") ";
        } else {
            return team1.name + "-" + team2.name + "   " + getGoals1() + ":" + getGoals2();
        }
    }

    /**
     * Win gives 3, loss 0, draw 1. For example, 2:1 gives the first team 3 and the second team 0.
     */
    public int getPointsFirstTeam() {
        return getGoals1() > getGoals2() ? 3 : getGoals2() > getGoals1() ? 0 : 1;
    }

    public int getPointsSecondTeam() {
        return getGoals2() > getGoals1() ? 3 : getGoals1() > getGoals2() ? 0 : 1;
    }

    /**
     * Codes: 0 for a first-team win, 1 for a second-team win, 2 for a draw. Group.generateTable
     * relies on these values.
     */
    public int getMatchResult() {
        return getGoals1() > getGoals2() ? 0 : getGoals2() > getGoals1() ? 1 : 2;
    }

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }

    public int getGoals2() {
        return goals2;
    }

    public int getGoals1() {
        return goals1;
    }

    public boolean isDraw() {
        return getGoals1() == getGoals2();
    }

    public boolean wasPlayed() {
        return played;
    }

    public void setDateAndRound(int round) {
        this.round = round;
    }

    public int getDate() {
        return date;
    }

    public boolean isParticipant(int nationId) {
        return team1.nationId == nationId || team2.nationId == nationId;
    }

    /**
     * Returns team2's nation when the given id is team1's; in every other case it returns team1's
     * nation.
     */
    public int getOpponent(int nationId) {
        if(team1.nationId == nationId) {
            return team2.nationId;
        } else {
            return team1.nationId;
        }
    }

    public int getRound() {
        return round;
    }

    /**
     * With a shootout, the penalty score alone decides the winner; otherwise the regular-time
     * goals decide.
     */
    public Team getWinnerTeam() {
        if(withPenalty) {
            if(penaltyGoals1 > penaltyGoals2) {
                return team1;
            } else {
                return team2;
            }
        } else {
            if(goals1 > goals2) {
                return team1;
            } else {
                return team2;
            }
        }
    }

    /**
     * Compares by reference against getWinnerTeam, so whichever team object is not the winner is
     * returned.
     */
    public Team getLostTeam() {
        return team2 == getWinnerTeam() ? team1 : team2;
    }

    public List<Goal> getGoalScorers() {
        return goalScorers;
    }

    /**
     * Any nationId other than team1's reads goals2.
     */
    public int getGoals(int nationId) {
        return team1.nationId == nationId ? goals1 : goals2;
    }

    public int getPoints(int nationId) {
        return team1.nationId == nationId ? getPointsFirstTeam() : getPointsSecondTeam();
    }

    public void setPenalties(int penaltyGoals1, int penaltyGoals2) {
        this.penaltyGoals1 = penaltyGoals1;
        this.penaltyGoals2 = penaltyGoals2;
        this.withPenalty = true;
    }

    public boolean isWithPenalty() {
        return withPenalty;
    }

    public int getPenaltyGoals1() {
        return penaltyGoals1;
    }

    public int getPenaltyGoals2() {
        return penaltyGoals2;
    }
}
