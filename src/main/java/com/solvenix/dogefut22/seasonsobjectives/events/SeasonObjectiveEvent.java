/*
 * Marker type for every season objective event; checkers tell events apart by their concrete
 * class.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

public interface SeasonObjectiveEvent {

}
