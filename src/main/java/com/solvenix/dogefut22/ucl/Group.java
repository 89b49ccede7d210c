/*
 * Builds a four-team round-robin schedule and turns its played results into an ordered standings
 * table. The constructor creates six Match objects and assigns rounds. generateTable tallies
 * points, goals and results per team, sorts the rows with TableComparator, and groups rows that
 * are level on points, goal difference and goals scored. Each partly tied group is settled by
 * building a smaller Group of just those teams, feeding it their shared matches, and calling
 * generateTable on it recursively.
 */
package com.solvenix.dogefut22.ucl;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Group {

    /**
     * Matches stay in schedule order, so getMatchByNum(0..5) maps to the fixture order built in
     * the constructor.
     */
    private List<Match> matches = new ArrayList<>();
    private List<Team> teams;

    public Group(List<Team> teams) {
        this.teams = teams;
        // Only four-team groups get a schedule; the smaller groups built for tie-breaks start with
        // no matches and are filled through addMatchWithScore.
        if (teams.size() == 4) {
            Team team1 = teams.get(0);
            Team team2 = teams.get(1);
            Team team3 = teams.get(2);
            Team team4 = teams.get(3);

            // These six pairings cover every pair once, and each pair of consecutive matches uses
            // all four teams, so each team plays exactly once per round.
            addMatch(team1, team2);
            addMatch(team3, team4);
            addMatch(team2, team3);
            addMatch(team4, team1);
            addMatch(team4, team2);
            addMatch(team3, team1);

            // Integer division gives rounds 0,0,1,1,2,2 for matches 0 to 5.
            for (int i = 0; i < 6; i++) {
                matches.get(i).setDateAndRound(i / 2);
            }
        }
    }

    /**
     * Adds the parent group's own Match object, so its score and played flag carry into the
     * tie-break table unchanged.
     */
    private void addMatchWithScore(Match match) {
        addMatch(match);
    }

    private void addMatch(Team team1, Team team2) {
        Match match = new Match(team1, team2);
        addMatch(match);
    }

    private void addMatch(Match match) {
        matches.add(match);
    }

    public void soutMatches() {
        for (int i = 0; i < matches.size(); i++) {
            System.out.println(matches.get(i).soutMatch());
        }
    }

    /**
     * Returns every team's row in final order, with the small-table fields filled in for teams
     * that were tie-broken.
     */
    public List<TableTeam> generateTable() {
        // Rows are keyed by team name, so results are matched to teams by name rather than by
        // object identity.
        Map<String, TableTeam> res = new HashMap<>();
        Log.i("smok", "size: " + teams.size());
        for (Team team : teams) {
            Log.i("smok", "put: " + team.name);
            res.put(team.name, new TableTeam(team));
        }
        Log.i("smok", "size2: " + teams.size());

        for (Match match : matches) {
            // Unplayed matches add nothing, so a table can be built before all matches are played.
            if (match.wasPlayed()) {
                TableTeam team1Result = res.get(match.getTeam1().name);
                team1Result.points += match.getPointsFirstTeam();
                TableTeam team2Result = res.get(match.getTeam2().name);
                team2Result.points += match.getPointsSecondTeam();

                team1Result.goalsScored += match.getGoals1();
                team2Result.goalsLost += match.getGoals1();
                team2Result.goalsScored += match.getGoals2();
                team1Result.goalsLost += match.getGoals2();

                // getMatchResult returns 0 when the first team wins, 1 when the second team wins,
                // and 2 for a draw.
                if (match.getMatchResult() == 0) {
                    team1Result.wins++;
                    team2Result.losses++;
                } else if (match.getMatchResult() == 1) {
                    team1Result.losses++;
                    team2Result.wins++;
                } else {
                    team1Result.draws++;
                    team2Result.draws++;
                }
            }
        }
        List<TableTeam> teamsRes = new ArrayList<>();
        for (TableTeam team1Result : res.values()) {
            teamsRes.add(team1Result);
        }
        Log.i("smok", "res size: " + res.size());
        Collections.sort(teamsRes, new TableComparator());

        // Teams with equal points, goal difference and goals scored share a key
        LinkedHashMap<Long, List<TableTeam>> resMap = new LinkedHashMap<>();

        for (TableTeam team : teamsRes) {
            // Example: 7 points, 5 scored and 2 conceded gives 7*1,000,000 + 3*1000 + 5 =
            // 7,003,005.
            long key =
                    (team.points * 1_000_000L + (team.goalsScored - team.goalsLost) * 1000 + team.goalsScored);
            // LinkedHashMap keeps the key groups in the order each key first appears in the sorted
            // list, and that order is the order in which the table is rebuilt.
            List<TableTeam> equalTeamsRes = resMap.get(key);

            if (equalTeamsRes == null) {
                equalTeamsRes = new ArrayList<>();
                resMap.put(key, equalTeamsRes);
            }
            equalTeamsRes.add(team);
        }


        List<TableTeam> team2 = new ArrayList<>();

        for (List<TableTeam> equalTeamsRes : resMap.values()) {
            // A team that is level with nobody keeps its sorted position.
            if (equalTeamsRes.size() == 1) {
                team2.addAll(equalTeamsRes);
            } else if (equalTeamsRes.size() == teams.size()) {
                team2.addAll(equalTeamsRes);
            } else {
                // Tie-break by a small table of the matches between the tied teams
                Set<String> teamNames = new HashSet<>();
                List<Team> equalTeams = new ArrayList<>();
                Map<String, TableTeam> equalTeamsMap = new HashMap<>();

                for (TableTeam row : equalTeamsRes) {
                    equalTeams.add(row.team);
                    teamNames.add(row.team.name);
                    equalTeamsMap.put(row.team.name, row);
                }

                // With fewer than four teams the constructor adds no matches, so the only matches
                // this group gets are the ones added below.
                Group smallGroup = new Group(equalTeams);

                // Only matches between two tied teams are used. Their played state is checked
                // again inside the recursive generateTable.
                for (Match match : matches) {
                    if (teamNames.contains(match.getTeam1().name) &&
                            teamNames.contains(match.getTeam2().name)) {
                        smallGroup.addMatchWithScore(match);
                    }
                }

                List<TableTeam> smallTable = smallGroup.generateTable();

                for(TableTeam smallTeamResult : smallTable) {
                    TableTeam team1 = equalTeamsMap.get(smallTeamResult.team.name);
                    // The guard keeps the first small-table figures written for a row.
                    if(!team1.hasSmallTable) {
                        team1.hasSmallTable = true;
                        team1.smallTablePoints = smallTeamResult.points;
                        team1.smallTableWins = smallTeamResult.wins;
                        team1.smallTableLosses = smallTeamResult.losses;
                        team1.smallTableDraws = smallTeamResult.draws;

                        team1.smallTableGoalsLost = smallTeamResult.goalsLost;
                        team1.smallTableGoalsScored = smallTeamResult.goalsScored;
                    }
                    // The tied teams are appended in the order the small table ranks them.
                    team2.add(team1);
                }
            }
        }

        return team2;
    }

    public Match getMatchByNum(int index) {
        return matches.get(index);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Match> getMatches() {
        return matches;
    }

    public List<Team> getTeams() {
        return teams;
    }
}
