/*
 * Event carrying the points passed to EventManager.addPackAndPlayEvent.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public class PackAndPlayEvent implements SeasonObjectiveEvent {
    public int points;
}
