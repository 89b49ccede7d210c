/*
 * Acts as both the stacked presenter and the menu fragment's callback, handing itself to
 * newInstance. Each menu action pushes a newly built WC presenter through
 * MainActivity.gotoPresenter. The manager is read live from MainActivity, so the menu shows
 * whichever tournament the activity currently holds.
 */
package com.solvenix.dogefut22.ucl;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class WorldCupMenuPresenter implements StackablePresenter, WorldCupMenuFragment.ActivityInterface {

    private MainActivity mainActivity;

    public WorldCupMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return WorldCupMenuFragment.newInstance(this);
    }

    @Override
    public WorldCupManager getWorldCupManager() {
        return mainActivity.getWorldCupManager();
    }

    @Override
    public void gotoKnockoutStage() {
        mainActivity.gotoPresenter(new WCKnockOutPresenter(mainActivity));
    }

    @Override
    public void gotoGroups() {
        mainActivity.gotoPresenter(new WCGroupsPresenter(mainActivity));
    }

    @Override
    public void gotoChooseNation() {
        // Only opens the team chooser; no score state is reset here.
        mainActivity.gotoPresenter(new WCChooseTeamPresenter(mainActivity));
    }

    @Override
    public void gotoBestStriker() {
        mainActivity.gotoPresenter(new WCBestStrikerPresenter(mainActivity));
    }

    @Override
    public void gotoSummary() {
        mainActivity.gotoPresenter(new WCSummaryPresenter(mainActivity));
    }

    @Override
    public void gotoGablota() {

    }
}
