/*
 * Awards 1 point for any match event whose mode is in the configured list, whatever the squad or
 * result. Every other event gives 0.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import java.util.List;

public class PlayWithModeEventChecker implements EventChecker {

    private List<MatchType> matchTypes;

    public PlayWithModeEventChecker(List<MatchType> matchTypes) {
        this.matchTypes = matchTypes;
    }

    @Override
    public int getPoints(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if (this.matchTypes.contains(event.matchType)) {
                return 1;
            }
        }
        return 0;
    }
}
