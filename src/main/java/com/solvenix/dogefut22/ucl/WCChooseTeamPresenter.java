/*
 * Presenter for team selection. When a team is chosen it sets up the World Cup manager, empties
 * the back stack and opens the World Cup menu.
 */
package com.solvenix.dogefut22.ucl;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class WCChooseTeamPresenter implements StackablePresenter, WCChooseTeamFragment.ActivityInterface {

    private MainActivity mainActivity;

    public WCChooseTeamPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public Fragment createFragment() {
        return WCChooseTeamFragment.newInstance(this);
    }

    @Override
    public void gotoMenu(int teamId, boolean singlePlayer) {
        // The manager is set first, so the menu presenter opened below already finds it; the stack
        // is cleared before navigating.
        mainActivity.setWorldCupManager(teamId, singlePlayer);
        mainActivity.clearPopStack();
        mainActivity.gotoPresenter(new WorldCupMenuPresenter(mainActivity));
    }
}
