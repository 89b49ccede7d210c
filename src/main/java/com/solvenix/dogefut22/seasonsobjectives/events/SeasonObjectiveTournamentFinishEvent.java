/*
 * Event carrying the count passed to EventManager.addTournamentFinishedEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class SeasonObjectiveTournamentFinishEvent implements SeasonObjectiveEvent {
    public int winningMatches;
}
