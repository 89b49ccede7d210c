/*
 * Awards 1 point when a match of the one configured mode is won with a squad that
 * SeasonObjectiveHelper.isGoldSquad accepts. A loss, another mode or a failed squad test gives 0.
 * It plugs into SquadEventChecker as a SquadChecker.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class GoldSquadWinCheckiner implements SquadChecker {
    private MatchType matchType;

    public GoldSquadWinCheckiner(MatchType matchType) {
        this.matchType = matchType;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            if (score.isWin()) {
                return SeasonObjectiveHelper.isGoldSquad(squadBuilder) ? 1 : 0;
            }
        }
        return 0;
    }

}
