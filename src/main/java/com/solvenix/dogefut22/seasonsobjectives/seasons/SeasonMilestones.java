/*
 * Supplies a milestones entry through the same Season interface: one group of ten
 * tournament-finish objectives with rising targets, and no reward track. The second numeric
 * argument is 0 for every objective and for the group, and getCardId and getSeasonNum both return
 * 0.
 */
package com.solvenix.dogefut22.seasonsobjectives.seasons;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.sbc.StringsProvider;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjective;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectiveGroup;
import com.solvenix.dogefut22.seasonsobjectives.SeasonReward;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveHelper;
import com.solvenix.dogefut22.seasonsobjectives.relocators.TournamentRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class SeasonMilestones implements Season {

    private StringsProvider stringsProvider;

    public SeasonMilestones(StringsProvider stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> groups = new ArrayList<>();

        {
            List<SeasonObjective> seasonObjectives = new ArrayList<>();
            // Targets run 5, 10, ... 50 via cnt = i * 5; for example i = 3 gives id "mil_tour3",
            // target 15, and 15 in both title and description. Each tier rewards a PLUS_82 pack
            // and gets its own TournamentRelocator.
            for (int i = 1; i <= 10; i++) {
                int cnt = i * 5;
                seasonObjectives.add(new SeasonObjective("mil_tour" + i, 0,
                        stringsProvider.getString(R.string.season_name14, cnt),
                        new PackRewardItem(PackReward.PLUS_82),
                        cnt, stringsProvider.getString(R.string.season_desc14, cnt),
                        SeasonObjectiveHelper::isTournamentFinishedEvent,
                        new TournamentRelocator()));
            }

            // Finishing all ten tiers adds the group's PLUS_85 pack.
            groups.add(new SeasonObjectiveGroup(seasonObjectives,
                    "MIL_TOURNAMENT_GROUP", stringsProvider.getString(R.string.milestone_tournament_master), 0,
                    stringsProvider.getString(R.string.milestone_tournament_master_desc), new PackRewardItem(PackReward.PLUS_85)));
        }
        return groups;
    }

    /**
     * Always returns an empty list, so this entry has no reward track.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {
        List<SeasonReward> seasonRewards = new ArrayList<>();
        return seasonRewards;
    }

    @Override
    public int getCardId() {
        return 0;
    }

    @Override
    public int getSeasonNum() {
        return 0;
    }

    @Override
    public int getSeasonTextResId() {
        return R.string.milestones;
    }
}
