/*
 * Mutable holder for one side: its raw squad bytes next to a SquadBuilder, plus name, badge, form,
 * kit ids and a simulation result.
 */
package com.solvenix.dogefut22.simulationfirebase.model;

import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class SimulationPlayer {
    public byte[] squad;
    public SquadBuilder squadBuilder;
    public String name;
    public int badgeId;
    public int form;
    public long kitId;
    public long kitCdId;
    public MatchSimulationResult matchSimulationResult;
}
