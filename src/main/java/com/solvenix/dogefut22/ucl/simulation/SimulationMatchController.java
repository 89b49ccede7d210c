/*
 * Called by MatchChanceViewManager: round check, 1-based shot or save place, animation end.
 */
package com.solvenix.dogefut22.ucl.simulation;

public interface SimulationMatchController {
    boolean isMoveForCurrentRound(int round);

    void shoot(int idx);

    void save(int idx);

    void onShootAnimationEnd();
}
