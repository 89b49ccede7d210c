/*
 * Mutable holder of one side's tallies (wins, loses, scored, diff, form) together with its
 * SquadBuilder, a Score and a MatchSimulationResult.
 */
package com.solvenix.dogefut22.simulationfirebase.model;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.tournaments.Score;

public class SimulationResultInfo {
    public SquadBuilder squadBuilder;
    public int wins;
    public int loses;
    public int scored;
    public int diff;
    public int form;
    public Score score;
    public MatchSimulationResult matchSimulationResult;
}
