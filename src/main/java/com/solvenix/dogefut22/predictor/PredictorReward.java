/*
 * Pairs a reward item with the text shown for it, such as the hit-count label that
 * PredictorManager builds.
 */
package com.solvenix.dogefut22.predictor;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class PredictorReward {

    public RewardItem rewardItem;
    public String rewardText;

    public PredictorReward(RewardItem rewardItem, String rewardText) {
        this.rewardItem = rewardItem;
        this.rewardText = rewardText;
    }
}
