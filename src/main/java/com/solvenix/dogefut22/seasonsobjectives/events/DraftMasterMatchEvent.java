/*
 * Event carrying the points passed to EventManager.addDraftMasterFinishedEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class DraftMasterMatchEvent implements SeasonObjectiveEvent {
    public int points;
}
