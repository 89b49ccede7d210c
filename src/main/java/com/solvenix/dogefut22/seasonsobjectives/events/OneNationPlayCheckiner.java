/*
 * Awards 1 point whenever a match of the configured mode is played with a squad that
 * SeasonObjectiveHelper.isOneNationSquad accepts for the stored nation id. The result is not
 * looked at, so losses count too.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class OneNationPlayCheckiner implements SquadChecker {

    private MatchType matchType;
    private int nationId;

    public OneNationPlayCheckiner(MatchType matchType, int nationId) {
        this.matchType = matchType;
        this.nationId = nationId;
    }

    @Override
    public int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score) {
        if (this.matchType == matchType) {
            return SeasonObjectiveHelper.isOneNationSquad(squadBuilder, this.nationId) ? 1 : 0;
        }
        return 0;
    }

}
