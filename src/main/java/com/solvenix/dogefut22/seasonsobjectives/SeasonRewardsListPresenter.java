/*
 * Supplies one season's data and actions to SeasonRewardsListFragment, reading and writing through
 * the app's SeasonsService for the season number given at construction. It creates the fragment,
 * merges the stored claimed levels into the reward list, records claims and then opens the reward
 * screen. It also keeps the list's scroll state between visits.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class SeasonRewardsListPresenter implements StackablePresenter, SeasonRewardsListFragment.SeasonRewardsListFragmentInterface {
    private MainActivity mainActivity;
    private int seasonNum;
    /**
     * Static, so scroll state outlives presenter instances: one slot per season at index seasonNum
     * - 1, which limits seasonNum to 1 through 8, or the array access throws.
     */
    private static Parcelable[] recyclerState = new Parcelable[8];
    private SeasonsService seasonsService;

    public SeasonRewardsListPresenter(MainActivity mainActivity, int seasonNum) {
        this.mainActivity = mainActivity;
        this.seasonNum = seasonNum;
        this.seasonsService = mainActivity.getAppManager().getSeasonsService();
    }

    @Override
    public Fragment createFragment() {
        return SeasonRewardsListFragment.newInstance(this);
    }

    @Override
    public List<SeasonReward> getSeasonRewardsList() {
        Set<Integer> claimedLevels = mainActivity.getAppManager().getSeasonsService().getClaimedLevels(seasonNum);
        List<SeasonReward> seasonRewards = getSeasonRewards(seasonNum);
        Log.i("smok", "claimbed levels" + claimedLevels);

        // Levels are one-based: claimed level 3 marks the reward at index 2, and claimed numbers
        // outside 1 to size are ignored.
        for (int i = 1; i <= seasonRewards.size(); i++ ) {
            if (claimedLevels.contains(i)) {
                seasonRewards.get(i - 1).claimed = true;
            }
        }

        return seasonRewards;
    }

    public List<SeasonReward> getSeasonRewards(int seasonNum) {
        return seasonsService.getSeasonRewards(seasonNum);
    }

    @Override
    public Parcelable getRecyclerState() {
        return recyclerState[seasonNum - 1];
    }

    @Override
    public void setRecyclerState(Parcelable parcelable) {
        recyclerState[seasonNum - 1] = parcelable;
    }

    @Override
    public boolean isClaimed(int level) {
        return mainActivity.getAppManager().getSeasonsService().isLevelClaimed(seasonNum, level);
    }

    @Override
    public void claim(SeasonReward seasonReward, int level) {
        // The claim is recorded in the service first; then the single reward is wrapped in a
        // one-item list for the reward screen.
        seasonsService.claimLevel(mainActivity, seasonReward, seasonNum, level);
        List<RewardItem> rewardItems = Arrays.asList(seasonReward.rewardItem);
        mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity, rewardItems, ShowRewardPresenter.RewardSource.SEASON_LEVEL));
    }

    @Override
    public long getXp() {
        return mainActivity.getAppManager().getSeasonsService().getSeasonXp(mainActivity, seasonNum);
    }

    @Override
    public int getTitleResId() {
        return mainActivity.getAppManager().getSeasonsService().getSeasonNameResId(seasonNum);
    }

    @Override
    public boolean isSeasonActive() {
        int activeSeason = seasonsService.getActiveSeason(mainActivity);
        return activeSeason == seasonNum;
    }

    @Override
    public void activateSeason() {
        SeasonsService.setActiveSeason(mainActivity, seasonNum);
    }


}
