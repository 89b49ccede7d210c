/*
 * Presenter that opens the pager at a chosen logo of a level. createFragment() wraps itself in a
 * LogosPagerFragment, and each page comes from a new OneLogoPresenter for the same level and page
 * index. The page count is fixed at LogoManager.LOGOS_IN_LEVEL.
 */
package com.solvenix.dogefut22.logoquiz;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class LogosPagerPresenter implements StackablePresenter, LogosPagerFragment.LogosPagerFragmentInterface {
    private int levelPosition;
    private int startPosition;
    private MainActivity mainActivity;

    public LogosPagerPresenter(MainActivity mainActivity, int levelPosition, int startPosition) {
        this.mainActivity = mainActivity;
        this.levelPosition = levelPosition;
        this.startPosition = startPosition;
    }

    @Override
    public Fragment createFragment(int position) {
        // The page position doubles as the logo index within the level, so page 2 shows the
        // level's third logo.
        return new OneLogoPresenter(mainActivity, levelPosition, position).createFragment();
    }

    @Override
    public int getStartPosition() {
        return startPosition;
    }

    @Override
    public Fragment createFragment() {
        return LogosPagerFragment.newInstance(this);
    }

    @Override
    public int getHints() {
        // Reads the live value on each call, so the fragment's setHintsText can show an updated
        // count.
        return mainActivity.getStateService().getHints();
    }

    @Override
    public int getPagesCount() {
        return LogoManager.LOGOS_IN_LEVEL;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }

}
