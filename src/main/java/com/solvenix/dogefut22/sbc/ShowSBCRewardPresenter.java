/*
 * Supplies the reward screen with a fixed list of reward items and three captions from string
 * resources, acting as the data source for ShowRewardFragment. createFragment passes this object
 * to the fragment, which then reads the rewards and texts back through the interface getters.
 */
package com.solvenix.dogefut22.sbc;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class ShowSBCRewardPresenter implements StackablePresenter, ShowRewardFragment.ShowRewardFragmentInterface {

    private MainActivity mainActivity;
    private List<RewardItem> rewardItems;

    public ShowSBCRewardPresenter(MainActivity mainActivity, List<RewardItem> rewardItems) {
        this.mainActivity = mainActivity;
        this.rewardItems = rewardItems;
    }

    @Override
    public Fragment createFragment() {
        return ShowRewardFragment.newInstance(this);
    }

    @Override
    public List<RewardItem> getRewards() {
        // Hands out the same list object that was given to the constructor.
        return rewardItems;
    }

    @Override
    public String getText() {
        // Captions are looked up from resources on each call rather than stored, so they follow
        // the activity's current resources.
        return mainActivity.getString(R.string.reward_top_objective);
    }

    @Override
    public String getBottomText() {
        return mainActivity.getString(R.string.reward_bottom_objective);
    }

    @Override
    public String getBottomText2() {
        return mainActivity.getString(R.string.reward_bottom_text);
    }
}
