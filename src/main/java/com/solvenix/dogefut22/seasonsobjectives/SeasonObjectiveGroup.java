/*
 * Holds a named group of season objectives along with the group's code, description, XP and the
 * reward granted when the group is claimed. Progress objects read the group's texts and its
 * objective count from this holder.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;

import java.util.List;

public class SeasonObjectiveGroup {
    private String name;
    private RewardItem rewardItem;
    private String description;
    private String groupCode;
    /**
     * The number of entries here is what group progress reports as its total.
     */
    private List<SeasonObjective> seasonObjectives;
    private int xp;

    public SeasonObjectiveGroup(List<SeasonObjective> seasonObjectives, String groupCode, String groupName, int xp, String description,
                                RewardItem rewardItem) {
        this.rewardItem = rewardItem;
        this.name = groupName;
        this.description = description;
        this.xp = xp;
        this.groupCode = groupCode;
        this.seasonObjectives = seasonObjectives;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public List<SeasonObjective> getSeasonObjectives() {
        return seasonObjectives;
    }

    public int getXp() {
        return xp;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }
}
