/*
 * Progress is the coin balance MainActivity reports at call time, measured against a fixed target
 * set at construction.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;

public class CoinsAmountProgressProvider implements ProgressProvider {
    private long total;

    CoinsAmountProgressProvider(int progressTotal) {
        this.total = progressTotal;
    }


    @Override
    public long getCount(MainActivity mainActivity) {
        return mainActivity.getCoins();
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        return total;
    }
}
