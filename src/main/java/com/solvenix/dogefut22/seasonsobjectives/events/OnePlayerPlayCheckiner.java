/*
 * Awards 1 point when a match of the configured mode is played with the card of the stored id in
 * the squad, as SeasonObjectiveHelper.isPlayerInSquad reports. The match result is ignored.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class OnePlayerPlayCheckiner implements SquadChecker {

    private MatchType matchType;
    private int cardId;

    public OnePlayerPlayCheckiner(MatchType matchType, int cardId) {
        this.matchType = matchType;
        this.cardId = cardId;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            return SeasonObjectiveHelper.isPlayerInSquad(squadBuilder, this.cardId) ? 1 : 0;
        }
        return 0;
    }
}
