/*
 * Points an objective at a newly built MarketMenuPresenter and gives the goto_market string
 * resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.market.MarketMenuPresenter;

public class MarketRelocator implements ObjectiveRelocator {
    public MarketRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new MarketMenuPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_market;
    }
}
