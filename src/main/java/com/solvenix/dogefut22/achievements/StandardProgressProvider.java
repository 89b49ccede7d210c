/*
 * Progress is the per-type counter stored by AchievementTypeProgressDao for one AchievementType,
 * measured against a fixed total; each call opens a new DAO and reads the stored value.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;

public class StandardProgressProvider implements ProgressProvider {

    private AchievementType achievementType;
    private int total;

    public StandardProgressProvider(AchievementType achievementType, int total) {
        this.achievementType = achievementType;
        this.total = total;
    }

    @Override
    public long getCount(MainActivity mainActivity) {
        AchievementTypeProgressDao achievementTypeProgressDao = new AchievementTypeProgressDao(mainActivity);
        return achievementTypeProgressDao.getObjectiveCount(achievementType);
    }

    @Override
    public long getTotal(MainActivity mainActivity) {
        return total;
    }
}
