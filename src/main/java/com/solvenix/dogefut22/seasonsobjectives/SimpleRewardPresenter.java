/*
 * Holds a fixed list of reward items and three caption strings and serves them to the reward
 * screen. The values are set once in the constructor and are not changed here. createFragment
 * passes this object to ShowRewardFragment.newInstance, so the fragment reads its rewards and
 * texts back through the ShowRewardFragmentInterface getters.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class SimpleRewardPresenter implements StackablePresenter, ShowRewardFragment.ShowRewardFragmentInterface {

    private MainActivity mainActivity;
    private List<RewardItem> rewardItems;

    private String text;
    private String bottomText;
    private String bottomText2;

    public SimpleRewardPresenter(
            MainActivity mainActivity,
            List<RewardItem> rewardItems,
            String text,
            String bottomText,
            String bottomText2) {
        this.mainActivity = mainActivity;
        this.rewardItems = rewardItems;
        this.text = text;
        this.bottomText = bottomText;
        this.bottomText2 = bottomText2;
    }

    @Override
    public Fragment createFragment() {
        // The presenter itself is the fragment's data source, so every fragment built here is
        // backed by the same list and strings.
        return ShowRewardFragment.newInstance(this);
    }

    @Override
    public List<RewardItem> getRewards() {
        return rewardItems;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String getBottomText() {
        return bottomText;
    }

    @Override
    public String getBottomText2() {
        return bottomText2;
    }
}
