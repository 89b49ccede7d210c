/*
 * Holds one quiz level's reward, unlock flag, logos still needed to unlock, solved-logo count and
 * star points.
 */
package com.solvenix.dogefut22.logoquiz;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class GameLevel {
    public RewardItem reward;
    public boolean levelUnlocked;

    int logosToUnlock;
    public int logosUnlocked;
    int levelPoints;
}
