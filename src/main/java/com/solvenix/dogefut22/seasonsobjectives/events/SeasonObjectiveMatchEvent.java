/*
 * Data for one match: its mode, the squad used and the simulated result, read by the match-based
 * checkers.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class SeasonObjectiveMatchEvent implements SeasonObjectiveEvent {
    public MatchType matchType;
    public SquadBuilder squadBuilder;
    public MatchSimulationResult score;
}
