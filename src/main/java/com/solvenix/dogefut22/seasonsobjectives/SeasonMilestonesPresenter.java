/*
 * Serves the season milestone groups to the shared objectives-group screen and reacts to its
 * actions. The fragment calls back through the group-screen interface to read group progress from
 * the seasons service, open one group's objectives, or claim a finished group. Claiming asks the
 * service to claim the group first and then pushes a reward screen showing that group's reward
 * item. The list scroll state lives in a static field, so every instance of this presenter shares
 * one saved position.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.Arrays;
import java.util.List;

public class SeasonMilestonesPresenter implements StackablePresenter, SeasonObjectivesGroupFragment.SeasonObjectivesInterface {
    private SeasonsService seasonsService;
    private MainActivity mainActivity;
    /**
     * Static so the saved scroll state outlives any one presenter instance and is restored when
     * milestones are opened again.
     */
    private static Parcelable recyclerState;

    public SeasonMilestonesPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.seasonsService = mainActivity.getAppManager().getSeasonsService();
    }

    @Override
    public Fragment createFragment() {
        return SeasonObjectivesGroupFragment.newInstance(this);
    }

    @Override
    public List<SeasonObjectiveGroupProgress> getObjectivesGroupProgress() {
        return seasonsService.getMilestonesProgress();
    }

    @Override
    public void gotoObjective(SeasonObjectiveGroupProgress item) {
        mainActivity.gotoPresenter(new SeasonObjectivesPresenter(mainActivity, 0, item, true));
    }

    @Override
    public void setRecyclerState(Parcelable layoutManagerState) {
        SeasonMilestonesPresenter.recyclerState = layoutManagerState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return recyclerState;
    }

    @Override
    public void finishObjectiveGroup(SeasonObjectiveGroupProgress item) {
        // The claim runs before the reward screen is pushed, so the group's claimed state is
        // already updated when the new screen is shown.
        seasonsService.claimObjectiveGroup(0, mainActivity, item);
        // A group has a single reward item, wrapped here as a one-element list because the reward
        // screen takes a list.
        List<RewardItem> rewards = Arrays.asList(item.getRewardItem());
        mainActivity.gotoPresenter(new ShowRewardPresenter(mainActivity, rewards, ShowRewardPresenter.RewardSource.SEASON_OBJECTIVE_GROUP));
    }

    @Override
    public boolean isSeasonObjectiveFinished(SeasonObjectiveGroupProgress item) {
        return seasonsService.isGroupClaimed(item);
    }

    @Override
    public String getTitle() {
        return mainActivity.getString(R.string.milestones);
    }

    @Override
    public boolean showRestartAllObjectives() {
        // Milestones never offer the restart-all-objectives option.
        return false;
    }
}
