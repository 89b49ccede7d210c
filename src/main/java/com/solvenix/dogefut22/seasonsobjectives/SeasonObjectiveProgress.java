/*
 * Pairs one season objective with the player's current count and whether its reward has been
 * claimed. Every other getter reads through to the wrapped objective, so screens can take all they
 * need from this one object.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

public class SeasonObjectiveProgress {
    private SeasonObjective seasonObjective;
    /**
     * Current progress toward the objective's total; no bound against the total is applied here.
     */
    private int count;
    /**
     * Set once the objective's reward has been claimed, and counted by the group when it works out
     * finished objectives.
     */
    private boolean claimed;

    public SeasonObjectiveProgress(SeasonObjective seasonObjective) {
        this.seasonObjective = seasonObjective;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public SeasonObjective getSeasonObjective() {
        return seasonObjective;
    }

    public String getName() {
        return seasonObjective.getName();
    }

    public int getTotal() {
        return seasonObjective.getTotal();
    }

    public RewardItem getRewardItem() {
        return seasonObjective.getRewardItem();
    }

    public int getXp() {
        return seasonObjective.getXp();
    }

    public String getCode() {
        return seasonObjective.getCode();
    }

    public String getDescription() {
        return seasonObjective.getDescription();
    }

    public int getGotoDescription() {
        // Returns a string resource id for the button label, falling back to OK when the objective
        // has no relocator.
        return seasonObjective.getGotoDescription();
    }

    public StackablePresenter getRelocatePresenter(MainActivity mainActivity) {
        // May return null when the objective has no relocator.
        return seasonObjective.getRelocatePresenter(mainActivity);
    }
}
