/*
 * Defines one achievement: its code, the resource ids for its image, name and description, its
 * type, the reward item, and a progress provider that gives the current and target counts. The
 * constructor that takes a total builds a StandardProgressProvider from the type and that total,
 * then passes it to the full constructor. Callers therefore give either a fixed target or their
 * own provider.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class Achievement {
    public String code;
    public int imageResId;
    public int nameResId;
    public int descResId;
    public ProgressProvider progressProvider;
    public RewardItem rewardItem;
    public AchievementType achievementType;

    public Achievement(String code, int imageResId, int nameResId, int descResId, AchievementType achievementType, int total, RewardItem rewardItem) {
        this(code, imageResId, nameResId, descResId, rewardItem, achievementType, new StandardProgressProvider(achievementType, total));
    }

    public Achievement(String code, int imageResId, int nameResId, int descResId, RewardItem rewardItem, AchievementType achievementType, ProgressProvider progressProvider) {
        this.code = code;
        this.imageResId = imageResId;
        this.nameResId = nameResId;
        this.descResId = descResId;
        this.progressProvider = progressProvider;
        this.rewardItem = rewardItem;
        this.achievementType = achievementType;
    }

    /**
     * Both getters ask the provider on every call and keep no value here.
     */
    public long getTotal(MainActivity mainActivity) {
        return progressProvider.getTotal(mainActivity);
    }

    public long getCount(MainActivity mainActivity) {
        return progressProvider.getCount(mainActivity);
    }
}
