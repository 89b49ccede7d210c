/*
 * Receives progress text and the opponent's shot or save place per round.
 */
package com.solvenix.dogefut22.ucl.simulation;

public interface SimulationMatchView {
    void onProgress(String message);
    void opponentShoot(int round, int shotPlaceIdx);
    void opponentSave(int round, int savePlaceIdx);
}
