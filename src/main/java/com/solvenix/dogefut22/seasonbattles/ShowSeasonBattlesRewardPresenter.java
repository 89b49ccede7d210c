/*
 * Shows the rewards granted at the end of a season battle. The list built by the reward dialog
 * callback is handed to a shared reward fragment, and hasTitle picks the title or promotion
 * wording for the top and first bottom texts, while the second bottom text is fixed.
 */
package com.solvenix.dogefut22.seasonbattles;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardFragment;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class ShowSeasonBattlesRewardPresenter implements StackablePresenter, ShowRewardFragment.ShowRewardFragmentInterface {

    private MainActivity mainActivity;
    private List<RewardItem> rewardItems;
    /**
     * True when the season ended with a title, false for a promotion.
     */
    private boolean hasTitle;

    public ShowSeasonBattlesRewardPresenter(MainActivity mainActivity, List<RewardItem> rewardItems, boolean hasTitle) {
        this.mainActivity = mainActivity;
        this.rewardItems = rewardItems;
        this.hasTitle = hasTitle;
    }


    @Override
    public Fragment createFragment() {
        return ShowRewardFragment.newInstance(this);
    }

    @Override
    public List<RewardItem> getRewards() {
        return rewardItems;
    }

    @Override
    public String getText() {
        return mainActivity.getString(hasTitle ? R.string.reward_top_title : R.string.reward_top_promotion);
    }

    @Override
    public String getBottomText() {
        return mainActivity.getString(hasTitle ? R.string.reward_bottom_title : R.string.reward_bottom_promotion);
    }

    @Override
    public String getBottomText2() {
        return mainActivity.getString(R.string.reward_bottom_text);
    }
}
