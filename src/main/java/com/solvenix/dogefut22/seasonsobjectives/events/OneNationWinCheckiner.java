/*
 * Uses the same nation test as OneNationPlayCheckiner, but only a won match in the configured mode
 * can earn the point. score.isWin() decides, and anything else returns 0.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class OneNationWinCheckiner implements SquadChecker {

    private MatchType matchType;
    private int nationId;

    public OneNationWinCheckiner(MatchType matchType, int nationId) {
        this.matchType = matchType;
        this.nationId = nationId;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            if (score.isWin()) {
                return SeasonObjectiveHelper.isOneNationSquad(squadBuilder, this.nationId) ? 1 : 0;
            }
        }
        return 0;
    }
}
