/*
 * Feeds a reward popup with its rewards and texts. The RewardSource chosen by the caller selects
 * the heading and bottom strings, the reward list is passed through as given, and the presenter
 * hands itself to the fragment it creates.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class ShowRewardPresenter implements StackablePresenter, ShowRewardFragment.ShowRewardFragmentInterface {

    private MainActivity mainActivity;
    private List<RewardItem> rewardItems;

    private RewardSource rewardSource;

    public ShowRewardPresenter(MainActivity mainActivity, List<RewardItem> rewardItems, RewardSource rewardSource) {
        this.mainActivity = mainActivity;
        this.rewardItems = rewardItems;
        this.rewardSource = rewardSource;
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
        // SEASON_OBJECTIVE has no case of its own and gets the objective heading through default,
        // as would any source added later.
        switch (rewardSource) {
            case SEASON_LEVEL:
                return mainActivity.getString(R.string.reward_top_level);
            case SEASON_OBJECTIVE_GROUP:
                return mainActivity.getString(R.string.reward_top_group);
            case DRAFT:
                return mainActivity.getString(R.string.reward_top_draft);
            case TOURNAMENT:
                return mainActivity.getString(R.string.reward_top_tournament);
            case FUT_CHAMPIONS:
                return mainActivity.getString(R.string.fut_champions_finished);
            default:
                return mainActivity.getString(R.string.reward_top_objective);
        }
    }

    @Override
    public String getBottomText() {
        // Uses the same mapping as getText: SEASON_OBJECTIVE again falls through to the objective
        // string.
        switch (rewardSource) {
            case SEASON_LEVEL:
                return mainActivity.getString(R.string.reward_bottom_level);
            case SEASON_OBJECTIVE_GROUP:
                return mainActivity.getString(R.string.reward_bottom_group);
            case DRAFT:
                return mainActivity.getString(R.string.reward_bottom_draft);
            case TOURNAMENT:
                return mainActivity.getString(R.string.reward_bottom_tournament);
            case FUT_CHAMPIONS:
                return mainActivity.getString(R.string.reward_bottom_fut_champions);
            default:
                return mainActivity.getString(R.string.reward_bottom_objective);
        }
    }

    /**
     * Season level rewards get an empty second bottom line; every other source shares one string.
     */
    @Override
    public String getBottomText2() {
        if(rewardSource == RewardSource.SEASON_LEVEL) {
            return "";
        }

        return mainActivity.getString(R.string.reward_bottom_text);
    }

    /**
     * Where a reward came from; it only chooses the texts shown with the rewards.
     */
    public enum RewardSource {
        SEASON_LEVEL,
        SEASON_OBJECTIVE_GROUP,
        SEASON_OBJECTIVE,
        DRAFT,
        TOURNAMENT,
        FUT_CHAMPIONS
    }
}
