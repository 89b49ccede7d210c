/*
 * Lets a match screen ask its model to leave the current game room.
 */
package com.solvenix.dogefut22.simulation;

public interface MatchModel {
    void leaveGameRoom();
}
