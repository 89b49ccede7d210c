/*
 * Maps prediction hit counts to pack rewards. Index 0 is the reward for 11 hits, and each later
 * index is one hit fewer. getRewards builds the display list in that order, and
 * getPackRewardsForHits inverts the index. For example, 9 hits gives index 2 and PLUS_88, while 4
 * hits gives index 7 and null.
 */
package com.solvenix.dogefut22.predictor;

import android.content.Context;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class PredictorManager {
    private final static PackReward[] rewardItems = {PackReward.PLUS_90, PackReward.PLUS_89, PackReward.PLUS_88, PackReward.PLUS_87, PackReward.PLUS_86,
            PackReward.PLUS_85, PackReward.PLUS_84};

    public static List<PredictorReward> getRewards(Context context) {
        List<PredictorReward> rewards = new ArrayList<>();
        for (int i = 0; i < rewardItems.length; i++) {
            // The label for entry i is the hit count 11 − i, matching the lookup in
            // getPackRewardsForHits.
            rewards.add(new PredictorReward(new PackRewardItem(rewardItems[i]), context.getString(R.string.predictor_hits, 11 - i)));
        }
        return rewards;
    }

    public static PackReward getPackRewardsForHits(int hits) {
        int ind = 11 - hits;
        if (ind >= 0 && ind < rewardItems.length) {
            return rewardItems[ind];
        } else {
            return null;
        }
    }

    public static int getMinHitsForReward() {
        // With seven rewards, this is 11 − 7 + 1 = 5, the smallest hit count that still has a
        // reward.
        return 11 - rewardItems.length + 1;
    }
}
