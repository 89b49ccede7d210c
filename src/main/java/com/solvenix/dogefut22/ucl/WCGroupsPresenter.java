/*
 * Adapts MainActivity to the group fragment's ActivityInterface: every lookup is forwarded to the
 * activity's world cup manager at call time, so results follow that manager's current state.
 * createFragment returns the tab fragment built with this presenter rather than a single group
 * page.
 */
package com.solvenix.dogefut22.ucl;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class WCGroupsPresenter implements StackablePresenter, WCGroupsFragment.ActivityInterface {

    private MainActivity mainActivity;

    public WCGroupsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return WCGroupTabsFragment.newInstance(this);
    }

    @Override
    public Group getGroup(int groupNum) {
        return mainActivity.getWorldCupManager().getGroup(groupNum);
    }

    @Override
    public Drawable getFlagOf(int nationId) {
        return mainActivity.getWorldCupManager().getFlagOf(nationId);
    }

    @Override
    public int getMyGroupNum() {
        return mainActivity.getWorldCupManager().getMyGroupNum();
    }

    @Override
    public int getMyTeamId() {
        // The team id asked for by the fragment is answered with the manager's nation id.
        return mainActivity.getWorldCupManager().getMyNationId();
    }
}
