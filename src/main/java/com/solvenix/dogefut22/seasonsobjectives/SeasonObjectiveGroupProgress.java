/*
 * Tracks a player's state for one objective group: a claimed flag for the group plus a
 * per-objective progress list. Static values such as name, code, XP and reward come from the
 * wrapped group. The progress list is set after construction, so it must be filled before any
 * method that reads it is called.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class SeasonObjectiveGroupProgress {
    private SeasonObjectiveGroup seasonObjectiveGroup;
    private List<SeasonObjectiveProgress> seasonObjectivesProgress;
    /**
     * Whether the group's own reward has been claimed, separate from the claimed flags of its
     * objectives.
     */
    private boolean claimed;

    public SeasonObjectiveGroupProgress(SeasonObjectiveGroup seasonObjectiveGroup) {
        this.seasonObjectiveGroup = seasonObjectiveGroup;
    }

    public void setSeasonObjectivesProgress(List<SeasonObjectiveProgress> seasonObjectivesProgress) {
        this.seasonObjectivesProgress = seasonObjectivesProgress;
    }

    public boolean isClaimed() {
        return claimed;
    }

    public void setClaimed(boolean claimed) {
        this.claimed = claimed;
    }

    public String getName() {
        return seasonObjectiveGroup.getName();
    }

    /**
     * Counts only claimed objectives, so an objective that reached its total but was not yet
     * claimed does not count; two claimed out of five gives 2.
     */
    public int getFinishedCount() {
        int tmpCount = 0;
        for(SeasonObjectiveProgress p : seasonObjectivesProgress) {
            if(p.isClaimed()) {
                tmpCount++;
            }
        }
        return tmpCount;
    }

    public String getGroupCode() {
        return seasonObjectiveGroup.getGroupCode();
    }

    public int getTotal() {
        // Total is the size of the group's objective list, not the length of the progress list.
        return seasonObjectiveGroup.getSeasonObjectives().size();
    }

    public int getXp() {
        return seasonObjectiveGroup.getXp();
    }

    public RewardItem getRewardItem() {
        return seasonObjectiveGroup.getRewardItem();
    }

    public String getDescription() {
        return seasonObjectiveGroup.getDescription();
    }

    public List<SeasonObjectiveProgress> getObjectivesProgress() {
        return seasonObjectivesProgress;
    }
}
