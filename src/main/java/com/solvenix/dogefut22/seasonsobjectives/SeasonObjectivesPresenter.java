/*
 * Presenter for one objective group: it creates SeasonObjectivesFragment and answers its questions
 * from the group's progress object, SeasonsService and the app's state manager. Claiming an
 * objective records it in the service and then opens the reward screen. The milestone flag makes
 * the season count as active and turns season activation into a no-op.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.XPRewardItem;

import java.util.Arrays;
import java.util.List;

public class SeasonObjectivesPresenter implements StackablePresenter, SeasonObjectivesFragment.SeasonObjectivesDetailInterface {
    private SeasonsService seasonsService;
    private MainActivity mainActivity;
    private SeasonObjectiveGroupProgress seasonObjectiveGroup;
    /**
     * Static and single, so every group screen shares one saved scroll position; opening a
     * different group restores the position last saved by any of them.
     */
    private static Parcelable recyclerState;
    /**
     * When true, the season is treated as active and activateSeason does nothing.
     */
    private boolean milestone;
    private int seasonNum;

    public SeasonObjectivesPresenter(final MainActivity mainActivity, int seasonNum, SeasonObjectiveGroupProgress seasonObjectiveGroup, boolean milestone) {
        this.mainActivity = mainActivity;
        this.seasonObjectiveGroup = seasonObjectiveGroup;
        this.milestone = milestone;
        this.seasonNum = seasonNum;
        this.seasonsService = mainActivity.getAppManager().getSeasonsService();
    }

    @Override
    public Fragment createFragment() {
        return SeasonObjectivesFragment.newInstance(this);
    }


    @Override
    public List<SeasonObjectiveProgress> getObjectives() {
        // Objectives come straight from the group progress passed to the constructor, not from the
        // service.
        return seasonObjectiveGroup.getObjectivesProgress();
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.recyclerState = recyclerState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return recyclerState;
    }

    @Override
    public String getObjectivesName() {
        return seasonObjectiveGroup.getName();
    }

    @Override
    public String getObjectivesDescription() {
        return seasonObjectiveGroup.getDescription();
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }


    @Override
    public void claimObjective(SeasonObjectiveProgress objectiveProgress) {
        // Records the claim before opening the reward screen. An XP above 0 puts the XP item
        // before the objective's reward, while 0 leaves only the reward.
        seasonsService.claimObjective(seasonNum, mainActivity, objectiveProgress);
        List<RewardItem> rewardItems;
        if (objectiveProgress.getXp() > 0) {
            rewardItems = Arrays.asList(new XPRewardItem(objectiveProgress.getXp()), objectiveProgress.getRewardItem());
        } else {
            rewardItems = Arrays.asList(objectiveProgress.getRewardItem());
        }
        mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity,
                rewardItems, ShowRewardPresenter.RewardSource.SEASON_OBJECTIVE));
    }

    @Override
    public void fillGroupObjectiveReward(ViewGroup rewardSeason) {
        seasonObjectiveGroup.getRewardItem().fillReward(mainActivity, rewardSeason, false);
    }

    @Override
    public int getGroupXp() {
        return seasonObjectiveGroup.getXp();
    }

    @Override
    public boolean isSeasonActive() {
        int active = getActiveSeason();
        // A milestone screen is always active. Otherwise the season must be the active one, so
        // with season 2 active, season 3 reports false.
        return milestone || active == seasonNum;
    }

    private int getActiveSeason() {
        return seasonsService.getActiveSeason(mainActivity);
    }

    @Override
    public void activateSeason() {
        // For a non-milestone screen this makes this screen's season the active one in the state
        // service and shows a short confirmation toast.
        if (!milestone) {
            mainActivity.getAppManager().getStateManager().getStateServiceSeasons()
                    .setActiveSeason(seasonNum);
            ToastDialog.makeText(mainActivity, R.string.season_activated, Toast.LENGTH_SHORT).show();
        }
    }
}
