/*
 * Awards 1 point for playing a match of the configured mode, whether or not it is won. At least
 * count of the first 11 squad slots must hold cards of the given nation. Note that the constructor
 * takes nationId and count before the mode.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class NationSquadPlayChecker implements SquadChecker {

    private MatchType matchType;
    private int nationId;
    private int count;

    public NationSquadPlayChecker(int nationId, int count, MatchType matchType) {
        this.matchType = matchType;
        this.nationId = nationId;
        this.count = count;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            return isSquad11FromNation(squadBuilder, nationId, count) ? 1 : 0;
        }
        return 0;
    }

    /**
     * Counts matching cards in slots 0 to 10 and ignores empty slots. With count 11, every one of
     * those slots must hold a card of that nation.
     */
    private static boolean isSquad11FromNation(SquadBuilder squadBuilder, int nationId, int count) {
        int i = 0;
        for (int ii = 0; ii < 11; ii++) {
            if (squadBuilder.getCardAt(ii) != null && squadBuilder.getCardAt(ii).getNationId() == nationId) {
                i++;
            }
        }

        return i >= count;
    }
}
