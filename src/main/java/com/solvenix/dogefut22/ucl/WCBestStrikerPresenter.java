/*
 * Connects the best-striker screen to the presenter stack. It creates the fragment with itself as
 * the data source and forwards each getBestStrikers call to the activity's World Cup manager.
 */
package com.solvenix.dogefut22.ucl;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.List;

public class WCBestStrikerPresenter implements StackablePresenter, WCBestStrikerFragment.ActivityInterface {

    private MainActivity mainActivity;

    public WCBestStrikerPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return WCBestStrikerFragment.newInstance(this);
    }

    @Override
    public List<StrikerGoals> getBestStrikers() {
        return mainActivity.getWorldCupManager().getBestStrikers();
    }
}
