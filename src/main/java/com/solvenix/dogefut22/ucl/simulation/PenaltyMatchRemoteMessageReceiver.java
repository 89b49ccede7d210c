/*
 * Receives remote events: opponent disconnect, opponent shot or save per round, progress text, and
 * the connection.
 */
package com.solvenix.dogefut22.ucl.simulation;

import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;

public interface PenaltyMatchRemoteMessageReceiver {
    void secondPlayerDisconnectedFromRoom();
    void opponentShoot(int round, int shotPlaceIdx);
    void opponentSave(int round, int savePlaceIdx);
    void onProgress(String message);
    void onConnected(String matchId, PlayedPlayer opponent, int num);
}
