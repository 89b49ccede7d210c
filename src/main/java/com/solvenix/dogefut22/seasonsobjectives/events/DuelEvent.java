/*
 * Event carrying the points passed to EventManager.addDuelEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class DuelEvent implements SeasonObjectiveEvent {
    public int points;
}
