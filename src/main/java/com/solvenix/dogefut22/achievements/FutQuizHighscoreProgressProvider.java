/*
 * Progress is the best duel score held by the state service, compared with a fixed target, so one
 * high score, not a running total, decides it.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;

public class FutQuizHighscoreProgressProvider implements ProgressProvider {
    private long total;

    FutQuizHighscoreProgressProvider(int progressTotal) {
        this.total = progressTotal;
    }


    @Override
    public long getCount(MainActivity mainActivity) {
        return mainActivity.getStateService().getBestScoreDuel();
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        return total;
    }
}
