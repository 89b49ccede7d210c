/*
 * One leaderboard entry, filled from a response map by MapToBeanUtil.
 */
package com.solvenix.dogefut22.predictor;

public class PredictorLeaderboardItem {

    public String uid;
    public int score;
    public int badgeId;
    public String name;
}
