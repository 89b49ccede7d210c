/*
 * Presenter for a level's logo grid that holds the state its fragment cannot keep itself. That
 * state is the GameLevel, looked up once at construction, and the grid's saved scroll state. The
 * presenter outlives its fragment, so the saved Parcelable is still there when a tapped logo opens
 * a LogosPagerPresenter and the user comes back.
 */
package com.solvenix.dogefut22.logoquiz;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class LogosPresenter implements StackablePresenter, LogosFragment.ActivityInterface {

    private MainActivity mainActivity;
    /**
     * Stays null until the fragment's first onPause; while it is null the fragment skips
     * restoring.
     */
    private Parcelable parcelable;
    private int levelPosition;
    private GameLevel gameLevel;

    public LogosPresenter(MainActivity mainActivity, int levelPosition) {
        this.mainActivity = mainActivity;
        // levelPosition must be a valid index into the level list, or List.get throws
        // IndexOutOfBoundsException.
        this.gameLevel = GameLevelsHelper.getGameLevels(mainActivity).get(levelPosition);
        this.levelPosition = levelPosition;
    }

    @Override
    public Fragment createFragment() {
        return LogosFragment.newInstance(this);
    }

    @Override
    public GameLevel getGameLevel() {
        return gameLevel;
    }

    @Override
    public void gotoLogo(int pos) {
        // The tapped grid index becomes the pager's start position.
        mainActivity.gotoPresenter(new LogosPagerPresenter(mainActivity, levelPosition, pos));
    }

    @Override
    public int getLevelPosition() {
        return levelPosition;
    }

    @Override
    public void saveState(Parcelable parcelable) {
        this.parcelable = parcelable;
    }

    @Override
    public Parcelable getSavedState() {
        return parcelable;
    }

    @Override
    public int getHints() {
        return mainActivity.getStateService().getHints();
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
