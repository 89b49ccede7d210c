/*
 * Connects the level-list screen to app state. It creates LogoLevelsFragment with itself as the
 * interface and rebuilds levels from saved progress through GameLevelsHelper. It reads hints from
 * the state service and opens a level or the rewards screen through MainActivity. It also holds
 * the list's scroll state, so a recreated fragment can restore it.
 */
package com.solvenix.dogefut22.logoquiz;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;

public class LogoLevelsPresenter implements StackablePresenter, LogoLevelsFragment.LevelsFragmentInterface {

    private MainActivity mainActivity;
    /**
     * Last saved RecyclerView layout state; null until the fragment first stops.
     */
    private Parcelable parcelable;

    public LogoLevelsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return LogoLevelsFragment.newInstance(this);
    }

    @Override
    public List<GameLevel> getLevels() {
        // Rebuilt from the database on each call, so a new adapter reflects the latest progress.
        return GameLevelsHelper.getGameLevels(mainActivity);
    }

    @Override
    public void gotoLevel(int position) {
        // position is the 0-based level index.
        mainActivity.gotoPresenter(new LogosPresenter(this.mainActivity, position));
    }

    @Override
    public void setRecyclerState(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    @Override
    public Parcelable getRecyclerState() {
        return this.parcelable;
    }

    @Override
    public int getHints() {
        return this.mainActivity.getStateService().getHints();
    }

    @Override
    public void goToLogoLevelsRewards() {
        mainActivity.gotoPresenter(new RewardsLogoPresenter());
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
