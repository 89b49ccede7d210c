/*
 * Progress is the number of logos LevelLogoDao reports as finished, against a fixed target; a new
 * DAO is created on each count.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.logoquiz.db.LevelLogoDao;

public class ClubQuizProgressProvider implements ProgressProvider {
    private long total;

    ClubQuizProgressProvider(int progressTotal) {
        this.total = progressTotal;
    }

    @Override
    public long getCount(MainActivity mainActivity) {
        return new LevelLogoDao(mainActivity).getFinishedLogos().size();
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        return total;
    }
}
