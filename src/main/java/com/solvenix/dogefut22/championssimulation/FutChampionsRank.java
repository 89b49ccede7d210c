/*
 * Pairs one reward tier with a flag set when it is the player's current rank.
 */
package com.solvenix.dogefut22.championssimulation;

import com.solvenix.dogefut22.match.PrizeGenerator;

public class FutChampionsRank {

    public FutChampionsRank(PrizeGenerator.Reward reward) {
        this.reward = reward;
    }

    public PrizeGenerator.Reward reward;

    public boolean currentRank;
}
