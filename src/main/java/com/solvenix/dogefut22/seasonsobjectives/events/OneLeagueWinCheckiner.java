/*
 * Awards 1 point for a win in the configured mode when SeasonObjectiveHelper.isOneLeagueSquad
 * accepts the squad for the stored league id. A loss, another mode or a failed test gives 0. The
 * constructor takes the mode first, unlike LeagueSquadWinChecker.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class OneLeagueWinCheckiner implements SquadChecker {

    private MatchType matchType;
    private int leagueId;

    public OneLeagueWinCheckiner(MatchType matchType, int leagueId) {
        this.matchType = matchType;
        this.leagueId = leagueId;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            if (score.isWin()) {
                return SeasonObjectiveHelper.isOneLeagueSquad(squadBuilder, this.leagueId) ? 1 : 0;
            }
        }
        return 0;
    }
}
