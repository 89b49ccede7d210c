/*
 * Describes one season's data: its reward list, its objective groups, a card id, a season number
 * and a text resource id.
 */
package com.solvenix.dogefut22.seasonsobjectives.seasons;

import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectiveGroup;
import com.solvenix.dogefut22.seasonsobjectives.SeasonReward;

import java.util.List;

public interface Season {

    List<SeasonReward> getSeasonRewards();

    List<SeasonObjectiveGroup> getSeasonGroupObjectives();

    int getCardId();

    int getSeasonNum();

    int getSeasonTextResId();

}
