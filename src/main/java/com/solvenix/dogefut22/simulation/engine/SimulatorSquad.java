/*
 * Supplies the squad data the simulator reads, which walks card and slot indexes 0 through 10.
 */
package com.solvenix.dogefut22.simulation.engine;

import com.solvenix.dogefut22.gamemodel.SBCard;

public interface SimulatorSquad {
    SBCard getCardAtIndex(int i);
    String getFormationPosAtIndex(int i);
    int getOverall();
    int getSho(int i);
}
