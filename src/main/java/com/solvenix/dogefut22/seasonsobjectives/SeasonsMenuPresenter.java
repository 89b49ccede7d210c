/*
 * Backs the season list screen: it passes itself to the fragment it creates and answers that
 * fragment's queries for the season list and each season's claimed-level progress from the seasons
 * service. Opening a season pushes a tabbed presenter for it. It also keeps the list's saved
 * state, because the presenter outlives the fragments it builds.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season;

import java.util.List;

public class SeasonsMenuPresenter implements StackablePresenter, SeasonsMenuFragment.DraftMenuFragmentInterface {

    private MainActivity mainActivity;
    private StateService stateService;

    /**
     * Saved list state, stored by the fragment through setRecyclerState and handed back when the
     * list is rebuilt; null until first saved.
     */
    private Parcelable recyclerState;

    private SeasonsService seasonsService;


    public SeasonsMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.stateService = mainActivity.getStateService();
        this.seasonsService = mainActivity.getAppManager().getSeasonsService();
    }

    @Override
    public Fragment createFragment() {
        return SeasonsMenuFragment.newInstance(this);
    }

    @Override
    public List<Season> getSeasons() {
        return mainActivity.getAppManager().getSeasonsService().getSeasons();
    }

    /**
     * Percentage of the season's rewards whose levels are claimed, truncated to an int; for
     * example 7 claimed of 20 rewards gives 700 / 20 = 35. Numbers above SEASONS_COUNT report 0,
     * and a season with no rewards reports 100 so there is no division by zero.
     */
    @Override
    public int getSeasonProgress(int seasonNum) {
        if(seasonNum > SeasonsService.SEASONS_COUNT) {
            return 0;
        }

        int totalRewards = seasonsService.getSeasonRewards(seasonNum).size();
        long claimedRewards = seasonsService.getClaimedLevels(seasonNum).size();

        if(totalRewards == 0) {
            return 100;
        }

        return (int)(claimedRewards * 100 / totalRewards);
    }

    /**
     * Uses the same counts as getSeasonProgress, formatted as claimed/total, e.g. "7/20".
     */
    @Override
    public String getSeasonLevelsFinished(int seasonNum) {
        if(seasonNum > SeasonsService.SEASONS_COUNT) {
            return "0/0";
        }

        int totalRewards = seasonsService.getSeasonRewards(seasonNum).size();
        long claimedRewards = mainActivity.getAppManager().getSeasonsService().getClaimedLevels(seasonNum).size();
        return claimedRewards + "/" + totalRewards;
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        this.recyclerState =recyclerState;
    }
    @Override
    public Parcelable getRecyclerStateCurrentSubType() {
        return this.recyclerState;
    }

    @Override
    public void gotoSeason(int seasonNum) {
        SeasonsMenuTabsPresenter presenter = new SeasonsMenuTabsPresenter(mainActivity, seasonNum);

        mainActivity.gotoPresenter(presenter);
    }
}
