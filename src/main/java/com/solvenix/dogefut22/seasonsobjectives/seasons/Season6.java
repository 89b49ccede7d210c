/*
 * Builds the content of season 6 of the seasons-objective feature: the objective groups a player
 * can work through and the ladder of rewards. getSeasonGroupObjectives returns a new list on each
 * call. It holds a daily group keyed by the day, a run of one-objective groups made by the create*
 * factories, two hand-built two-objective groups and a five-tier offline-play group. Each
 * objective combines an id, a fixed numeric value, a title, a reward item, a target count, a
 * formatted description, an event checker and an optional relocator. The only state shared between
 * methods is the StringsProvider, which supplies every localized title and description.
 */
package com.solvenix.dogefut22.seasonsobjectives.seasons;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.sbc.StringsProvider;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjective;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjectiveGroup;
import com.solvenix.dogefut22.seasonsobjectives.SeasonReward;
import com.solvenix.dogefut22.seasonsobjectives.SeasonsService;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.seasonsobjectives.events.OneLeagueWinCheckiner;
import com.solvenix.dogefut22.seasonsobjectives.events.OneNationWinCheckiner;
import com.solvenix.dogefut22.seasonsobjectives.events.OnePlayerPlayCheckiner;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveHelper;
import com.solvenix.dogefut22.seasonsobjectives.events.SquadEventChecker;
import com.solvenix.dogefut22.seasonsobjectives.model.DailyObjectivesDao;
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftMasterRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.MemoryRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the strings provider, so each getter call rebuilds its lists from the
 * constants in this class.
 */
public class Season6 implements Season {

    /**
     * All factories and both list builders read localized text through this provider, so
     * constructing the season with null would fail with a NullPointerException on the first
     * getString call.
     */
    private StringsProvider stringProvider;

    public Season6(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Builds a group with one objective, "<idPrefix>_silver", that counts friendly wins checked by
     * isWinFriendly2SilverInSquad. The count is used both as the target and as the format argument
     * of the description. For example, idPrefix "x" and count 3 give objective "x_silver" with
     * target 3 inside group "x". The group's reward is the card for cardImageId.
     */
    public SeasonObjectiveGroup createSilverStar(String idPrefix, int count, PackReward packReward, String title, int cardImageId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        // The suffix keeps the objective id distinct from the group id, which reuses the bare
        // idPrefix.
        seasonObjectives.add(new SeasonObjective(idPrefix + "_silver", 1000,
                stringProvider.getString(R.string.season_silver_selection),
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_silver_selection_desc, count),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                new FriendlyMatchRelocator()));
        // Every factory in this class closes its group the same way: the group id is idPrefix, the
        // value is 1000, the description is the generic complete-objectives text and the reward is
        // a card item.
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }

    /**
     * Builds a one-objective group that counts friendly wins judged by OneNationWinCheckiner for
     * nationId. For example, the call for "stormtots" passes count 4, nationId 7 and key
     * "belgium", which gives objective "stormtots_nation" with target 4 in group "stormtots".
     */
    public SeasonObjectiveGroup createNationWinObjective(String idPrefix, int count, PackReward packReward, String title, int cardImageId, int nationId, String nation) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        // The nation key is resolved once, so the title and the description show the same display
        // text.
        String nationText = stringProvider.getNation(nation);
        seasonObjectives.add(new SeasonObjective(idPrefix + "_nation", 1000,
                nationText,
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_win_friendly, nationText),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, nationId)),
                new FriendlyMatchRelocator()));
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }

    /**
     * Same shape as createNationWinObjective, but wins are checked against leagueId through
     * OneLeagueWinCheckiner. For example, "fabregastots" with count 5, leagueId 5 and "Ligue 1"
     * gives objective "fabregastots_nation" titled "Ligue 1" with target 5. Two groups may share a
     * league ("ajorquetots" also uses 5), because the prefix alone keeps their ids apart.
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String idPrefix, int count, PackReward packReward, String title, int cardImageId, int leagueId, String league) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        // The league name is passed through as given, unlike createNationWinObjective, which turns
        // its key into display text through stringProvider.getNation.
        // The objective id uses the "_nation" suffix even for leagues. Renaming it would change
        // the stored key and drop progress already recorded under the existing id.
        seasonObjectives.add(new SeasonObjective(idPrefix + "_nation", 1000,
                league,
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_win_friendly, league),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, leagueId)),
                new FriendlyMatchRelocator()));
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }

    /**
     * Counts goals accepted by isMifielderGoalObjective. Here the helper method is passed directly
     * as the checker instead of being wrapped in a SquadEventChecker, and no relocator is
     * supplied. The objective id ends in "_midfielder".
     */
    public SeasonObjectiveGroup createMidfielderGoals(String idPrefix, int count, PackReward packReward, String title, int cardImageId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idPrefix + "_midfielder", 1000,
                stringProvider.getString(R.string.season_midfielder_goals),
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_midfielder_goals_desc, count),
                SeasonObjectiveHelper::isMifielderGoalObjective,
                null));
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }

    /**
     * Same pattern as createMidfielderGoals, with isDefenderGoalObjective as the checker and
     * "_defender" as the id suffix. It is used for "navastots" with target 3.
     */
    public SeasonObjectiveGroup createDefenderGoals(String idPrefix, int count, PackReward packReward, String title, int cardImageId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idPrefix + "_defender", 1000,
                stringProvider.getString(R.string.season_defender_goals),
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_defender_goals_desc, count),
                SeasonObjectiveHelper::isDefenderGoalObjective,
                null));
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }

    /**
     * Same pattern as createMidfielderGoals, with wingerGoalObjective as the checker, "_winger" as
     * the suffix and the winger title and description strings.
     */
    public SeasonObjectiveGroup createWingerGoals(String idPrefix, int count, PackReward packReward, String title, int cardImageId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idPrefix + "_winger", 1000,
                stringProvider.getString(R.string.season_winger_goals),
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_winger_goals_desc, count),
                SeasonObjectiveHelper::wingerGoalObjective,
                null));
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }

    /**
     * Same pattern as createMidfielderGoals, with isForwardGoalObjective as the checker,
     * "_forward" as the suffix and the forward title and description strings.
     */
    public SeasonObjectiveGroup createForwardGoals(String idPrefix, int count, PackReward packReward, String title, int cardImageId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idPrefix + "_forward", 1000,
                stringProvider.getString(R.string.season_forward_goals),
                new PackRewardItem(packReward),
                count, stringProvider.getString(R.string.season_forward_goals_desc, count),
                SeasonObjectiveHelper::isForwardGoalObjective,
                null));
        return new SeasonObjectiveGroup(seasonObjectives,
                idPrefix,
                title,
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(cardImageId));
    }


    /**
     * Assembles the groups in a fixed order, and the returned list keeps that order. Group ids
     * must be unique within the season, since each objective id is derived from its group's
     * prefix.
     */
    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> seasonObjectives = new ArrayList<>();
        // Offsets the current day by season number times 2000, so on day 35 the value is 35 + 6 *
        // 2000 = 12035. Season 6 and season 7 ids cannot collide while the day stays below 2000,
        // because the offsets differ by exactly 2000.
        int seasonDay = SeasonsService.getCurrentDay() + (getSeasonNum() * 2000);
        // The daily objectives come from DailyObjectivesDao for the offset day, and the group id
        // "DAILY_GROUP_IV" + seasonDay changes every day. On day 35, for example, the id is
        // "DAILY_GROUP_IV12035", so each day gets its own group id.
        seasonObjectives.add(new SeasonObjectiveGroup(
                new DailyObjectivesDao(stringProvider).getOneDailyRewards(seasonDay),
                "DAILY_GROUP_IV" + seasonDay,
                stringProvider.getString(R.string.seasons_daily),
                1000,
                stringProvider.getString(R.string.seasons_daily_desc),
                new PackRewardItem(PackReward.PLUS_87)));

        // Each line adds one single-objective card group. The numeric arguments after the title
        // are, in order, the card image id and then the nation or league id. Reusing a nation (for
        // example, 14 "england" for both "nketiahtotw" and "willocktots") is fine as long as the
        // prefixes differ.
        seasonObjectives.add(createMidfielderGoals("matatots", 8, PackReward.PLUS_87, "End of Era Mata", 594207));
        seasonObjectives.add(createLeagueWinObjective("fabregastots", 5, PackReward.PLUS_87, "End of Era Fabregas", 594208, 5, "Ligue 1"));
        seasonObjectives.add(createLeagueWinObjective("strefezzatots", 2, PackReward.PLUS_87, "TOTS Strefezza", 593022, 36, "Calcio B"));
        seasonObjectives.add(createLeagueWinObjective("lopeztots", 5, PackReward.PLUS_87, "TOTS Lopez", 592020, 3, "Serie A"));
        seasonObjectives.add(createNationWinObjective("stormtots", 4, PackReward.PLUS_87, "TOTS Storm", 591024, 7, "belgium"));
        seasonObjectives.add(createLeagueWinObjective("hoedttots", 4, PackReward.PLUS_87, "TOTS Hoedt", 591021, 12, "Jupiter Pro League"));
        seasonObjectives.add(createLeagueWinObjective("maximtots", 4, PackReward.PLUS_87, "TOTS Maxim", 590048, 8, "Süper Lig"));
        seasonObjectives.add(createLeagueWinObjective("ajorquetots", 5, PackReward.PLUS_87, "TOTS Ajorque", 590021, 5, "Ligue 1"));
        seasonObjectives.add(createNationWinObjective("dantetots", 5, PackReward.PLUS_87, "TOTS Dante", 590022, 54, "brazil"));
        seasonObjectives.add(createNationWinObjective("vieiratots", 5, PackReward.PLUS_87, "TOTS Vieira", 580023, 38, "portugal"));
        seasonObjectives.add(createLeagueWinObjective("sarabiatots", 5, PackReward.PLUS_87, "TOTS Sarabia", 579020, 7, "Liga NOS"));
        seasonObjectives.add(createNationWinObjective("fatitots", 5, PackReward.PLUS_87, "TOTS Fati", 578018, 45, "spain"));
        seasonObjectives.add(createDefenderGoals("navastots", 3, PackReward.PLUS_87, "TOTS Navas", 578019));
        seasonObjectives.add(createNationWinObjective("sagourtots", 2, PackReward.PLUS_87, "TOTS Sagour", 577023, 183, "saudi_arabia"));
        seasonObjectives.add(createNationWinObjective("nketiahtotw", 5, PackReward.PLUS_87, "TOTW Nketiah", 563023, 14, "england"));
        seasonObjectives.add(createLeagueWinObjective("suletotw", 5, PackReward.PLUS_87, "Flashback Sule", 575016, 4, "Bundesliga"));
        seasonObjectives.add(createNationWinObjective("grifototw", 5, PackReward.PLUS_87, "TOTS Grifo", 575015, 27, "italy"));
        seasonObjectives.add(createNationWinObjective("tawambatots", 3, PackReward.PLUS_87, "TOTS Tawamba", 576014, 103, "cameroon"));
        seasonObjectives.add(createNationWinObjective("hamertots", 5, PackReward.PLUS_87, "TOTS Hamer", 574023, 34, "the_netherlands"));


        // Hand-built group whose two objectives use the value 1200 instead of 1000. The first
        // counts 2 draft-master events. The second has target 1, so a single event accepted by
        // isFutQuizEvent10 completes it, while 10 is only the number formatted into its
        // description.
        List<SeasonObjective> sakaTotsList = new ArrayList<>();
        sakaTotsList.add(new SeasonObjective("sakatots1", 1200,
                stringProvider.getString(R.string.season_draft_master),
                new PackRewardItem(PackReward.PLUS_87),
                2, stringProvider.getString(R.string.season_draft_master_desc, 2),
                SeasonObjectiveHelper::isDraftMasterObjective, new DraftMasterRelocator()));
        sakaTotsList.add(new SeasonObjective("sakatots2", 1200,
                stringProvider.getString(R.string.season_quiz),
                new PackRewardItem(PackReward.PLUS_87),
                1, stringProvider.getString(R.string.season_quiz_desc, 10),
                SeasonObjectiveHelper::isFutQuizEvent10, new FutQuizRelocator()));

        // The group id "sakatots" matches the prefix of its objective ids, which is the same
        // convention the factory methods follow.
        seasonObjectives.add(new SeasonObjectiveGroup(
                sakaTotsList,
                "sakatots",
                "TOTS Saka",
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(572016)));

        // Second hand-built group, with the value 1500: 7 memory plays sent through
        // MemoryRelocator, and 3 pack-and-play events with no relocator. The second objective pays
        // a PLUS_88 pack instead of PLUS_87.
        List<SeasonObjective> deaGroupGoals = new ArrayList<>();
        deaGroupGoals.add(new SeasonObjective("geatots1", 1500,
                stringProvider.getString(R.string.season_green_memory),
                new PackRewardItem(PackReward.PLUS_87),
                7, stringProvider.getString(R.string.season_green_memory_desc, 7),
                SeasonObjectiveHelper::isMemoryPlayEvent, new MemoryRelocator()));
        deaGroupGoals.add(new SeasonObjective("geatots2", 1500,
                stringProvider.getString(R.string.season_pack_and_play),
                new PackRewardItem(PackReward.PLUS_88),
                3, stringProvider.getString(R.string.season_pack_and_play_desc, 3),
                SeasonObjectiveHelper::isPackAndPlayEvent, null));
        seasonObjectives.add(new SeasonObjectiveGroup(
                deaGroupGoals,
                "geatots",
                "TOTS Moments De Gea",
                1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(572015)));

        // Added after the hand-built groups, so it appears after them in the returned list.
        seasonObjectives.add(createNationWinObjective("willocktots", 6, PackReward.PLUS_87, "TOTS Willock", 573016, 14, "england"));

        // Five tiers share the checker getCountIfScoredInDraftOffline and DraftRelocator. Each
        // tier's number (10, 20, 30, 40, 50) is used for the title, the target and the description
        // alike. The tiers are separate objectives with their own ids, and the first three pay
        // PLUS_85 while the last two pay PLUS_86.
        List<SeasonObjective> playofflineEventsList = new ArrayList<>();
        playofflineEventsList.add(new SeasonObjective("play_offline61_1", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 10),
                new PackRewardItem(PackReward.PLUS_85),
                10, stringProvider.getString(R.string.season_play_offline_2_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));

        playofflineEventsList.add(new SeasonObjective("play_offline61_2", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 20),
                new PackRewardItem(PackReward.PLUS_85),
                20, stringProvider.getString(R.string.season_play_offline_2_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));

        playofflineEventsList.add(new SeasonObjective("play_offline61_3", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 30),
                new PackRewardItem(PackReward.PLUS_85),
                30, stringProvider.getString(R.string.season_play_offline_2_desc, 30),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));

        playofflineEventsList.add(new SeasonObjective("play_offline61_4", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 40),
                new PackRewardItem(PackReward.PLUS_86),
                40, stringProvider.getString(R.string.season_play_offline_2_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));

        playofflineEventsList.add(new SeasonObjective("play_offline61_5", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 50),
                new PackRewardItem(PackReward.PLUS_86),
                50, stringProvider.getString(R.string.season_play_offline_2_desc, 50),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));


        // The group id "SEASON6_PLAY_OFFLINE_IV" is fixed rather than day-based, so progress on
        // these tiers runs for the whole season. Completing the group pays one more PLUS_87 pack.
        seasonObjectives.add(new SeasonObjectiveGroup(playofflineEventsList,
                "SEASON6_PLAY_OFFLINE_IV",
                stringProvider.getString(R.string.season_play_offline_ii),
                1000,
                stringProvider.getString(R.string.season_play_offline_ii_desc),
                new PackRewardItem(PackReward.PLUS_87)));

        return seasonObjectives;
    }

    /**
     * Builds an objective that counts friendly matches played with playerCardId in the squad,
     * checked by OnePlayerPlayCheckiner, with the value 1500 and a card reward. The description
     * receives targetCount first and cardName second, so the string resource must take its format
     * arguments in that order.
     */
    private SeasonObjective getPlayedWithCardSeasonObjective(String id, String title, String cardName, int playerCardId,
                                                             int cardImageId, int targetCount) {
        return new SeasonObjective(id, 1500,
                title,
                new CardRewardItem(cardImageId),
                targetCount, stringProvider.getString(R.string.season_play_matches_using_desc,
                targetCount, cardName),
                new SquadEventChecker(new OnePlayerPlayCheckiner(MatchType.FRIENDLY, playerCardId)), new FriendlyMatchRelocator());
    }

    /**
     * Returns a new list of 30 rewards whose thresholds rise strictly, from 300 to 100000. Coin
     * rewards use CoinsSource.SEASONS, and card rewards are given by card image id.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {

        List<SeasonReward> seasonRewards = new ArrayList<>();
        seasonRewards.add(new SeasonReward(300, new CoinsRewardItem(40000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(1100, new PackRewardItem(PackReward.MOTM)));
        seasonRewards.add(new SeasonReward(2100, new PackRewardItem(PackReward.PICK_4)));
        seasonRewards.add(new SeasonReward(3100, new CardRewardItem(564005)));
        seasonRewards.add(new SeasonReward(4000, new CoinsRewardItem(80000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(5100, new PackRewardItem(PackReward.PLUS_86)));
        seasonRewards.add(new SeasonReward(6100, new PackRewardItem(PackReward.TOTS)));
        seasonRewards.add(new SeasonReward(7600, new PackRewardItem(PackReward.CAPTAINS)));
        seasonRewards.add(new SeasonReward(9600, new PackRewardItem(PackReward.FANTASY)));
        seasonRewards.add(new SeasonReward(12600, new CardRewardItem(564004)));
        seasonRewards.add(new SeasonReward(15600, new PackRewardItem(PackReward.PICK_TOTS)));
        seasonRewards.add(new SeasonReward(18600, new CoinsRewardItem(150000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(21600, new PackRewardItem(PackReward.PICK_FANTASY)));
        seasonRewards.add(new SeasonReward(24600, new PackRewardItem(PackReward.PICK_CAPTAINS)));
        seasonRewards.add(new SeasonReward(27600, new CardRewardItem(564003)));
        seasonRewards.add(new SeasonReward(30600, new PackRewardItem(PackReward.PLUS_87)));
        seasonRewards.add(new SeasonReward(32600, new CoinsRewardItem(250000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(36600, new PackRewardItem(PackReward.PLUS_88)));
        seasonRewards.add(new SeasonReward(40600, new PackRewardItem(PackReward.PICK_5)));
        seasonRewards.add(new SeasonReward(44600, new PackRewardItem(PackReward.TOTY)));
        seasonRewards.add(new SeasonReward(49600, new CardRewardItem(564002)));
        seasonRewards.add(new SeasonReward(54600, new PackRewardItem(PackReward.PLUS_89)));
        seasonRewards.add(new SeasonReward(59600, new PackRewardItem(PackReward.ICON_PACK)));
        seasonRewards.add(new SeasonReward(64600, new CoinsRewardItem(350000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(69600, new CardRewardItem(564000)));
        seasonRewards.add(new SeasonReward(74600, new PackRewardItem(PackReward.PRIME_ICON_PACK)));
        seasonRewards.add(new SeasonReward(79600, new PackRewardItem(PackReward.PLUS_90)));
        seasonRewards.add(new SeasonReward(85600, new PackRewardItem(PackReward.PLUS_91)));
        seasonRewards.add(new SeasonReward(91600, new PackRewardItem(PackReward.ICON_MOMENTS_PACK)));
        seasonRewards.add(new SeasonReward(100000, new CardRewardItem(564001)));
        return seasonRewards;
    }

    /**
     * Returns the same card id that the reward ladder grants at the 69600 threshold.
     */
    @Override
    public int getCardId() {
        return 564000;
    }

    /**
     * This number feeds the day offset in getSeasonGroupObjectives (6 * 2000 = 12000), so changing
     * it would change every daily group id.
     */
    @Override
    public int getSeasonNum() {
        return 6;
    }

    /**
     * Resource id of the season's menu label, resolved by whoever reads it.
     */
    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_6;
    }
}
