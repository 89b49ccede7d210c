/*
 * Supplies the reward screen for a finished FUT Champions run. createFragment builds a
 * ShowRewardFragment that calls back into this presenter for the reward list and three text lines,
 * each looked up from string resources through the MainActivity.
 */
package com.solvenix.dogefut22.championssimulation;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class ShowTop100RewardsPresenter implements StackablePresenter, ShowRewardFragment.ShowRewardFragmentInterface {

    private MainActivity mainActivity;
    private List<RewardItem> rewardItems;

    public ShowTop100RewardsPresenter(MainActivity mainActivity, List<RewardItem> rewardItems) {
        this.mainActivity = mainActivity;
        this.rewardItems = rewardItems;
    }

    @Override
    public Fragment createFragment() {
        return ShowRewardFragment.newInstance(this);
    }

    @Override
    public List<RewardItem> getRewards() {
        // Returns the list given to the constructor, unchanged.
        return rewardItems;
    }

    @Override
    public String getText() {
        return mainActivity.getString(R.string.fc_completed);
    }

    @Override
    public String getBottomText() {
        return mainActivity.getString(R.string.fc_completed_desc);
    }

    @Override
    public String getBottomText2() {
        return mainActivity.getString(R.string.reward_bottom_text);
    }
}
