/*
 * Outgoing match actions: leave the room, or send a shot or save place for a round.
 */
package com.solvenix.dogefut22.ucl.simulation;

public interface PenaltyMatchModel {
    void leaveGameRoom();
    void sendShoot(int round, int saveIdx);
    void sendSave(int round, int saveIdx);
}
