/*
 * Stackable presenter that opens the card market by creating a new MarketCardFragment on each
 * request.
 */
package com.solvenix.dogefut22.market;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.framework.StackablePresenter;

public class MarketCardPresenter implements StackablePresenter {

    @Override
    public Fragment createFragment() {
        return new MarketCardFragment();
    }
}
