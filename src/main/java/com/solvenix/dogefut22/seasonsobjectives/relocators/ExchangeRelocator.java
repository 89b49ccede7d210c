/*
 * Points an objective at a newly built TradeMenuPresenter and gives the goto_exchange string
 * resource as its label.
 */
package com.solvenix.dogefut22.seasonsobjectives.relocators;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.trading.TradeMenuPresenter;

public class ExchangeRelocator implements ObjectiveRelocator {
    public ExchangeRelocator() {
    }

    /**
     * Creates a new presenter on each call rather than reusing one.
     */
    @Override
    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        return new TradeMenuPresenter(mainActivity);
    }

    @Override
    public int getRelocateTextResId() {
        return R.string.goto_exchange;
    }
}
