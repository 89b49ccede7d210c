/*
 * A StackablePresenter that creates the market menu fragment, passing itself in as that fragment's
 * activity interface.
 */
package com.solvenix.dogefut22.market;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class MarketMenuPresenter implements StackablePresenter, MarketMenuFragment.ActivityInterface {
    private MainActivity mainActivity;

    public MarketMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return MarketMenuFragment.newInstance(this);
    }
}
