package com.solvenix.dogefut22.seasonsobjectives;

/**
 * Builder types, each handled by a single case of SeasonObjectivesBuilder's build switch.
 */
public enum SeasonObjectivesBuilderType {

    NATION_FRIENDLY_WIN,
    LEAGUE_FRIENDLY_WIN,
    FORWARD_GOALS,
    MIDFIELDER_GOALS,
    DEFENDER_GOALS,
    FUT_QUIZ,
    WINGER_GOALS,

    DRAFT_MASTER,
    SILVER_MATCHES,
}
