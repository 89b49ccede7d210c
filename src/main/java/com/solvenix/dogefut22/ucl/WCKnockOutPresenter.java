/*
 * Connects MainActivity to the knockout bracket fragment: createFragment builds WCKnockOutFragment
 * with this presenter, which then reads the activity's world cup manager directly, and amIChampion
 * forwards to that same manager.
 */
package com.solvenix.dogefut22.ucl;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class WCKnockOutPresenter implements StackablePresenter, WCKnockOutFragment.ActivityInterface {

    private MainActivity mainActivity;

    public WCKnockOutPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return WCKnockOutFragment.newInstance(this);
    }

    @Override
    public boolean amIChampion() {
        return mainActivity.getWorldCupManager().amIChampion();
    }

    @Override
    public WorldCupManager getWorldCupManager() {
        return mainActivity.getWorldCupManager();
    }
}
