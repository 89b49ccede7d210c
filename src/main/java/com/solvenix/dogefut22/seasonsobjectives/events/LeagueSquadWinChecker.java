/*
 * Awards 1 point for a win in the configured mode. The win counts only when at least count of the
 * first 11 squad slots hold cards of the given league; otherwise the result is 0.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class LeagueSquadWinChecker implements SquadChecker {

    private int leagueId;
    private int count;
    private MatchType matchType;

    public LeagueSquadWinChecker(int leagueId, int count, MatchType matchType) {
        this.leagueId = leagueId;
        this.count = count;
        this.matchType = matchType;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            if (score.isWin()) {
                return isSquad11FromLeague(squadBuilder, leagueId, count) ? 1 : 0;
            }
        }
        return 0;
    }

    /**
     * Scans slots 0 to 10 only and skips empty ones. For example, count 8 with 8 league cards and
     * 3 others gives true, while 7 league cards gives false. A count of 0 or less is always met.
     */
    private static boolean isSquad11FromLeague(SquadBuilder squadBuilder, int leagueId, int count) {
        int i = 0;
        for (int ii = 0; ii < 11; ii++) {
            if (squadBuilder.getCardAt(ii) != null && squadBuilder.getCardAt(ii).getLeagueId() == leagueId) {
                i++;
            }
        }
        return i >= count;
    }
}
