/*
 * Progress is the total number of logo entries across every DBC level, against a fixed target.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dbc.DBCLevelManager;
import com.solvenix.dogefut22.dbc.db.DBCLevelChallengeDao;

public class DraftChallengeProgressProvider implements ProgressProvider {
    private long total;

    DraftChallengeProgressProvider(int progressTotal) {
        this.total = progressTotal;
    }

    @Override
    public long getCount(MainActivity mainActivity) {
        int c = 0;
        // Levels are indexed 0 to getLevelCount()-1; with 3 levels holding 2, 0 and 4 entries, the
        // count is 6.
        for (int i = 0; i < DBCLevelManager.getLevelCount(); i++) {
            c += new DBCLevelChallengeDao(mainActivity).getLevelLogos(i).size();
        }
        return c;
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        return total;
    }
}
