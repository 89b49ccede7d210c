/*
 * Pairs an XP amount with a reward item and a claimed flag, which starts false. Drawing is passed
 * straight to the reward item.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.view.ViewGroup;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class SeasonReward {
    int xp;
    RewardItem rewardItem;
    boolean claimed;

    public SeasonReward(int xp, RewardItem rewardItem) {
        this.xp = xp;
        this.rewardItem = rewardItem;
    }


    public void fillReward(MainActivity mainActivity, ViewGroup ll, boolean showBorder) {
        rewardItem.fillReward(mainActivity, ll, showBorder);
    }
}
