/*
 * Presenter that builds the ranks fragment and passes itself as that fragment's activity callback,
 * keeping the main activity it was constructed with.
 */
package com.solvenix.dogefut22.ranks;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class RanksPresenter implements StackablePresenter, RanksFragment.ActivityInterface {
    private MainActivity mainActivity;

    public RanksPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return RanksFragment.newInstance(this);
    }
}
