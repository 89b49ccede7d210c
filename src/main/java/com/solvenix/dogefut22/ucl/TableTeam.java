/*
 * Mutable standings row for one team, with full-table totals and a separate set of small-table
 * totals. TableComparator ranks rows by points, goals and the nation id of the team.
 */
package com.solvenix.dogefut22.ucl;

public class TableTeam {
    public TableTeam(Team team) {
        this.team = team;
    }
    public Team team;

    /**
     * Flag kept beside the small-table fields below.
     */
    public boolean hasSmallTable;

    public int points;
    public int wins;
    public int draws;
    public int losses;
    public int goalsScored;
    public int goalsLost;
    public int played;


    // small table
    public int smallTablePoints;
    public int smallTableWins;
    public int smallTableDraws;
    public int smallTableLosses;
    public int smallTableGoalsScored;
    public int smallTableGoalsLost;


}
