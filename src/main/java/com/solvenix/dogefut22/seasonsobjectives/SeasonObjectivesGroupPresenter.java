/*
 * Presenter for one season's list of objective groups: it creates the group fragment, serves it
 * that season's data from SeasonsService, and moves to either a single group's objectives or the
 * reward screen after a claim. Scroll positions are kept in a static array with one slot per
 * season, so they outlive the presenter and each season remembers its own.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.XPRewardItem;

import java.util.Arrays;
import java.util.List;

public class SeasonObjectivesGroupPresenter implements StackablePresenter, SeasonObjectivesGroupFragment.SeasonObjectivesInterface {
    private SeasonsService seasonsService;
    private MainActivity mainActivity;
    private int seasonNum;
    /**
     * Shared by every instance, with slot seasonNum - 1 for each season, so seasons 1 to 8 use
     * slots 0 to 7. Any other season number throws ArrayIndexOutOfBoundsException on save or read.
     */
    private static Parcelable[] recyclerState = new Parcelable[8];


    public SeasonObjectivesGroupPresenter(final MainActivity mainActivity, int seasonNum) {
        this.mainActivity = mainActivity;
        this.seasonNum = seasonNum;
        this.seasonsService = mainActivity.getAppManager().getSeasonsService();
    }

    @Override
    public Fragment createFragment() {
        return SeasonObjectivesGroupFragment.newInstance(this);
    }


    @Override
    public List<SeasonObjectiveGroupProgress> getObjectivesGroupProgress() {
        return seasonsService.getSeasonGroupProgress(seasonNum);
    }

    @Override
    public void gotoObjective(SeasonObjectiveGroupProgress objectiveProgress) {
       // Opens the group's objectives for this season as a non-milestone screen.
       mainActivity.gotoPresenter(
             new SeasonObjectivesPresenter(mainActivity, seasonNum, objectiveProgress, false));
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.recyclerState[seasonNum-1] = recyclerState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return recyclerState[seasonNum-1];
    }

    @Override
    public void finishObjectiveGroup(SeasonObjectiveGroupProgress objectiveProgress) {
        // The group is claimed in the service before the reward screen opens. The XP item, when
        // present, comes first, so an XP of 200 shows [XP 200, group reward], while an XP of 0
        // shows only the group reward.
        seasonsService.claimObjectiveGroup(seasonNum, mainActivity, objectiveProgress);

        List<RewardItem> rewardItems;
        if (objectiveProgress.getXp() > 0) {
            rewardItems = Arrays.asList(new XPRewardItem(objectiveProgress.getXp()), objectiveProgress.getRewardItem());
        } else {
            rewardItems = Arrays.asList(objectiveProgress.getRewardItem());
        }
        mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity,
                rewardItems, ShowRewardPresenter.RewardSource.SEASON_OBJECTIVE_GROUP));
    }

    @Override
    public boolean isSeasonObjectiveFinished(SeasonObjectiveGroupProgress objectiveProgress) {
        // Claimed state comes from the service, not from the progress object.
        return seasonsService.isGroupClaimed(objectiveProgress);
    }

    @Override
    public String getTitle() {
        return mainActivity.getString(R.string.season_objectives);
    }


    @Override
    public boolean showRestartAllObjectives() {
        // This list never offers to restart all objectives.
        return false;
    }

}
