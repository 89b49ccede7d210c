/*
 * Backs the summary fragment with MainActivity: data and leaderboard screens are forwarded to the
 * activity, and the two submit methods choose the leaderboard by resolving a string resource
 * before calling submitScore with the points. The world cup manager is fetched from the activity
 * on each call.
 */
package com.solvenix.dogefut22.ucl;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class WCSummaryPresenter implements StackablePresenter, WCSummaryFragment.ActivityInterface {

    private MainActivity mainActivity;

    public WCSummaryPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return WCSummaryFragment.newInstance(this);
    }

    @Override
    public WorldCupManager getWorldCupManager() {
        return mainActivity.getWorldCupManager();
    }

    @Override
    public void showWCBestPointsLeaderboard() {
        mainActivity.showWCBestPointsLeaderboard();
    }

    @Override
    public void showWCBestPointsSingleLeaderboard() {
        mainActivity.showWCBestPointsSingleLeaderboard();
    }

    @Override
    public AppManager getAppManager() {
        return mainActivity.getAppManager();
    }

    @Override
    public void submitScoreMultiPlayer(int pts) {
        // The multiplayer and single-player paths differ only in which leaderboard string is
        // passed.
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_ucl_multiplayer), pts);
    }

    @Override
    public void submitScoreSinglePlayer(int pts) {
        mainActivity.submitScore(mainActivity.getString(R.string.leaderboard_ucl_single_player), pts);
    }
}
