/*
 * Progress is the player's total card count from CardService, measured against a fixed target
 * given at construction.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;

public class CardsAmountProgressProvider implements ProgressProvider {
    long total;

    CardsAmountProgressProvider(int total) {
        this.total = total;
    }

    @Override
    public long getCount(MainActivity mainActivity) {
        return mainActivity.getAppManager().getCardService().getAllCardsCount();
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        return total;
    }
}
