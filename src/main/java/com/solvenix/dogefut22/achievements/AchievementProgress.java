/*
 * Pairs an achievement with its count and total; the constructor caps count at total, so count 12
 * with total 10 stores 10.
 */
package com.solvenix.dogefut22.achievements;

public class AchievementProgress {
    public Achievement achievement;
    public long count;
    public long total;

    public AchievementProgress(Achievement achievement, long count, long total) {
        this.achievement = achievement;
        this.count = Math.min(count, total);
        this.total = total;
    }
}
