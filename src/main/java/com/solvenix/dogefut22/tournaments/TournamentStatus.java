package com.solvenix.dogefut22.tournaments;

/**
 * Ordered by tournament progress; each WATCHED value follows one more round.
 */
public enum TournamentStatus {
    READY_TO_ADD, WAIT_FOR_PLAYERS, WATCHED1, WATCHED2, WATCHED3, FINISHED
}
