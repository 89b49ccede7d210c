/*
 * Scores a match from its squad, mode and result; SquadEventChecker wraps it so it can act as an
 * EventChecker.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public interface SquadChecker {
    int getPoints(SquadBuilder squadBuilder, MatchType matchType, MatchSimulationResult score);
}
