/*
 * Holds a predictor leaderboard response: its entries, the player's score and whether the reward
 * was taken.
 */
package com.solvenix.dogefut22.predictor;

import java.util.List;

public class PredictorLeaderboard {

    public List<PredictorLeaderboardItem> predictorLeaderboardItems;
    public boolean rewardTaken;
    public Integer score;
}
