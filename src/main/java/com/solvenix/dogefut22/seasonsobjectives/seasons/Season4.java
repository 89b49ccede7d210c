/*
 * Season4 supplies the objectives and reward track for season 4, building every item from
 * localized strings through the injected StringsProvider. getSeasonGroupObjectives builds a new
 * list of SeasonObjectiveGroup on each call. It starts with a daily group that depends on the
 * current day, then adds card-reward groups made by the factory helpers below, a four-step card
 * chain and a five-tier offline draft group. Each factory wraps one SeasonObjective, pairing a
 * checker that decides what counts with an optional relocator, in a group that grants a card.
 * getSeasonRewards returns thirty point thresholds, in ascending order from 300 to 100000, each
 * paired with a coins, pack or card reward.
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
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class Season4 implements Season {

    /**
     * Set only by the constructor and read by every method that builds titles or descriptions, so
     * it must be non-null before either list-building method runs.
     */
    private StringsProvider stringProvider;

    public Season4(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    @Override
    public int getSeasonNum() {
        return 4;
    }

    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_4;
    }

    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        // Groups appear in the order they are added below, so the daily group is always first.
        List<SeasonObjectiveGroup> result = new ArrayList<>();

        // The same offset day is passed to the daily DAO and appended to the group key, so both
        // change together each day; for example, current day 12 gives 5012, and the group key
        // becomes "DAILY_GROUP_IV5012".
        int dailyDay = SeasonsService.getCurrentDay() + 5000;

        result.add(
                new SeasonObjectiveGroup(
                        new DailyObjectivesDao(stringProvider).getOneDailyRewards(dailyDay),
                        "DAILY_GROUP_IV" + dailyDay,
                        stringProvider.getString(R.string.seasons_daily),
                        1000,
                        stringProvider.getString(R.string.seasons_daily_desc),
                        new PackRewardItem(PackReward.PLUS_85)
                )
        );

        // Five friendly wins with the league whose image id is 2; "LaLiga" is passed as written
        // and used for both the title and the description text.
        result.add(createLeagueWinObjective("lamela", 5, PackReward.PLUS_85, "Fut Birthday Lamela", 560121,2,"LaLiga"));

        List<SeasonObjective> objectives = new ArrayList<>();
        // Target is 1, so a single event accepted by isFutQuizEvent10 completes it; the
        // description is formatted with 10 to match that check.
        objectives.add(
                new SeasonObjective("kelleher_quiz",
                        1000,
                        stringProvider.getString(R.string.season_quiz),
                        new PackRewardItem(PackReward.PLUS_85),
                        1,
                        stringProvider.getString(R.string.season_quiz_desc, 10),
                        SeasonObjectiveHelper::isFutQuizEvent10,
                        new FutQuizRelocator())
        );
        // The group key "kelleher" differs from its only objective's key "kelleher_quiz";
        // completing the group grants card 560323.
        result.add(new SeasonObjectiveGroup(objectives, "kelleher", "Fut Birthday Kelleher", 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(560323)));

        objectives = new ArrayList<>();
        // Each of these helpers produces a one-objective group; the trailing int and string pick
        // the nation or league the friendly win must involve.
        result.add(createNationWinObjective("omobamidele", 4, PackReward.PLUS_85, "Fut Birthday Omobamidele", 560023,25,"republic_of_ireland"));
        // Ten goals by forwards unlock card 559011; this objective has no relocator.
        result.add(createForwardGoals("abraham", 10, PackReward.PLUS_85, "Fut Birthday Abraham", 559011));

        result.add(createNationWinObjective("lledget", 3, PackReward.PLUS_85, "Fundations Lledget", 558564, 95,"usa"));
        result.add(createLeagueWinObjective("robinson", 5, PackReward.PLUS_85, "Fundations Robinson", 558565, 11,"Major League Soccer"));
        result.add(createNationWinObjective("moreno", 5, PackReward.PLUS_85, "Fundations Moreno", 558563, 52,"argentina"));
        result.add(createNationWinObjective("shaquiri", 3, PackReward.PLUS_85, "Fundations Shaquiri", 558566, 47,"switzerland"));

        result.add(createLeagueWinObjective("podolski", 3, PackReward.PLUS_85, "Silver Star Podolski", 557946, 16, "Ekstraklasa"));
        result.add(createNationWinObjective("cooper", 5, PackReward.PLUS_85, "Silver Star Cooper", 557943, 14,"england"));
        result.add(createLeagueWinObjective("baker", 5, PackReward.PLUS_85, "Silver Star Baker", 558324, 31,"Championship"));
        // Five wins under the silver-squad check; the reward card is 558323.
        result.add(createSilverStar("rutter", 5, PackReward.PLUS_85, "Silver Star Rutter", 558323));

        result.add(createNationWinObjective("zedadka", 5, PackReward.PLUS_85, "TOTW Zedadka", 557524, 18,"france"));
        result.add(createNationWinObjective("thommy", 5, PackReward.PLUS_85, "League Player Thommy", 557440, 21,"germany"));
        result.add(createNationWinObjective("martinez6", 5, PackReward.PLUS_85, "RTTF Martínez", 557418, 52,"argentina"));
        result.add(createNationWinObjective("nunes", 5, PackReward.PLUS_85, "Future Star Nunes", 557227, 38,"portugal"));
        result.add(createNationWinObjective("hrgota", 5, PackReward.PLUS_85, "TOTW Hrgota", 557223, 46,"sweden"));
        result.add(createNationWinObjective("gouiri", 5, PackReward.PLUS_85, "Future Star Gouiri", 556548, 18,"france"));
        result.add(createNationWinObjective("chukwueze", 5, PackReward.PLUS_85, "Future Star Chukwueze", 556549, 133,"nigeria"));
        // Five midfielder goals unlock card 556523.
        result.add(createMidfielderGoals("pedrinho", 5, PackReward.PLUS_85, "TOTW Pedrinho", 556523));

        // The steps chain card ids: each step's required player card is the previous step's reward
        // card (502701, then 556414, 556415 and 556416), while the required matches drop 10, 8, 6,
        // 4; finishing all four grants card 556418.
        List<SeasonObjective> chalobahObjectives = new ArrayList<>();
        chalobahObjectives.add(getPlayedWithCardSeasonObjective("chalobah1", "A Future Star", "Chalobah 73", 502701, 556414, 10));
        chalobahObjectives.add(getPlayedWithCardSeasonObjective("chalobah2", "A Promising Start", "Chalobah 79", 556414, 556415, 8));
        chalobahObjectives.add(getPlayedWithCardSeasonObjective("chalobah3", "Climbing the Ranks", "Chalobah 83", 556415, 556416, 6));
        chalobahObjectives.add(getPlayedWithCardSeasonObjective("chalobah4", "Consistent Performer", "Chalobah 85", 556416, 556417, 4));
        result.add(new SeasonObjectiveGroup(chalobahObjectives, "chalobahGroup", "Future Star Chalobah", 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(556418)));

        objectives = new ArrayList<>();
        // Five tiers share one checker and relocator and differ only in key and target (10, 20,
        // 30, 40, 50); the same number fills both format strings, so text and target match.
        objectives.add(new SeasonObjective("play_offline41_1", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 10),
                new PackRewardItem(PackReward.PLUS_85), 10,
                stringProvider.getString(R.string.season_play_offline_2_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));
        objectives.add(new SeasonObjective("play_offline41_2", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 20),
                new PackRewardItem(PackReward.PLUS_85), 20,
                stringProvider.getString(R.string.season_play_offline_2_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));
        objectives.add(new SeasonObjective("play_offline41_3", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 30),
                new PackRewardItem(PackReward.PLUS_85), 30,
                stringProvider.getString(R.string.season_play_offline_2_desc, 30),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));
        // The last two tiers give PLUS_86 instead of PLUS_85, and the group itself grants PLUS_87.
        objectives.add(new SeasonObjective("play_offline41_4", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 40),
                new PackRewardItem(PackReward.PLUS_86), 40,
                stringProvider.getString(R.string.season_play_offline_2_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));
        objectives.add(new SeasonObjective("play_offline41_5", 1000,
                stringProvider.getString(R.string.season_play_offline_2, 50),
                new PackRewardItem(PackReward.PLUS_86), 50,
                stringProvider.getString(R.string.season_play_offline_2_desc, 50),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));
        result.add(new SeasonObjectiveGroup(objectives,
                "SEASON2_PLAY_OFFLINE_IV",
                stringProvider.getString(R.string.season_play_offline_ii),
                1000,
                stringProvider.getString(R.string.season_play_offline_ii_desc),
                new PackRewardItem(PackReward.PLUS_87)));


        return result;
    }

    /**
     * Builds one step of the card chain: a friendly match counts only when OnePlayerPlayCheckiner
     * accepts the given playerCardId, and matchesCount is both the target and the number shown in
     * the description. Unlike the other objectives here, which pass 1000 as the second argument,
     * this one passes 1500.
     */
    private SeasonObjective getPlayedWithCardSeasonObjective(String key, String name,String cardName, int playerCardId, int rewardCardId, int matchesCount) {
        return new SeasonObjective(key,
                1500,
                name,
                new CardRewardItem(rewardCardId), matchesCount,
                stringProvider.getString(R.string.season_play_matches_using_desc, matchesCount, cardName),
                new SquadEventChecker(new OnePlayerPlayCheckiner(MatchType.FRIENDLY, playerCardId)),
                new FriendlyMatchRelocator());
    }



    /**
     * Wraps one silver-selection objective, keyed key + "_silver" and judged by
     * isWinFriendly2SilverInSquad through SquadEventChecker, in a group keyed by the bare key that
     * grants rewardCardId; matchCount is both the target and the description number.
     */
    public SeasonObjectiveGroup createSilverStar(String key, int matchCount, PackReward reward,
                                                 String name, int rewardCardId) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(
                new SeasonObjective(key + "_silver", 1000, stringProvider.getString(R.string.season_silver_selection),
                        new PackRewardItem(reward), matchCount,
                        stringProvider.getString(R.string.season_silver_selection_desc, matchCount),
                        new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                        new FriendlyMatchRelocator()));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }

    /**
     * The nation name is looked up once through getNation and used as both the objective title and
     * the description argument. For example, "omobamidele" with 4 gives the objective key
     * "omobamidele_nation", a target of 4 and the group key "omobamidele", with nationImageId 25
     * passed to the win checker.
     */
    public SeasonObjectiveGroup createNationWinObjective(String key, int matchCount, PackReward reward,
                                                         String name, int rewardCardId, int nationImageId, String nationName) {
        List<SeasonObjective> objectives = new ArrayList<>();
        // nationName is a lookup name such as "republic_of_ireland", not display text; only the
        // value returned here is shown.
        String nationNameString = stringProvider.getNation(nationName);
        objectives.add(
                new SeasonObjective(key + "_nation", 1000, nationNameString,
                        new PackRewardItem(reward), matchCount,
                        stringProvider.getString(R.string.season_win_friendly, nationNameString),
                        new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, nationImageId)),
                        new FriendlyMatchRelocator()));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }

    /**
     * Same shape as the nation variant, but leagueName is shown as passed, with no lookup, and
     * leagueImageId goes to OneLeagueWinCheckiner; the objective key also ends in "_nation".
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String key, int matchCount, PackReward reward,
                                                         String name, int rewardCardId, int leagueImageId, String leagueName) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(
                new SeasonObjective(key + "_nation", 1000, leagueName,
                        new PackRewardItem(reward), matchCount,
                        stringProvider.getString(R.string.season_win_friendly, leagueName),
                        new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, leagueImageId)),
                        new FriendlyMatchRelocator()));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }

    /**
     * The goal factories pass the SeasonObjectiveHelper predicate directly rather than through
     * SquadEventChecker, and pass null as the relocator; goalsCount is both the target and the
     * description number.
     */
    public SeasonObjectiveGroup createMidfielderGoals(String key, int goalsCount, PackReward reward,
                                                      String name, int rewardCardId) {
        List<SeasonObjective> objectives = new ArrayList<>();
        // Key suffix "_midfielder" keeps this objective's key distinct from the group key.
        objectives.add(new SeasonObjective(key + "_midfielder", 1000, stringProvider.getString(R.string.season_midfielder_goals),
                new PackRewardItem(reward), goalsCount,
                stringProvider.getString(R.string.season_midfielder_goals_desc, goalsCount),
                SeasonObjectiveHelper::isMifielderGoalObjective,
                null));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }

    /**
     * Same as the midfielder version, with the defender strings, the "_defender" suffix and
     * isDefenderGoalObjective as the check.
     */
    public SeasonObjectiveGroup createDefenderGoals(String key, int goalsCount, PackReward reward,
                                                    String name, int rewardCardId) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(key + "_defender", 1000, stringProvider.getString(R.string.season_defender_goals),
                new PackRewardItem(reward), goalsCount,
                stringProvider.getString(R.string.season_defender_goals_desc, goalsCount),
                SeasonObjectiveHelper::isDefenderGoalObjective,
                null));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }

    /**
     * Same pattern, with the winger strings, the "_winger" suffix and wingerGoalObjective as the
     * check.
     */
    public SeasonObjectiveGroup createWingerGoals(String key, int goalsCount, PackReward reward,
                                                  String name, int rewardCardId) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(key + "_winger", 1000, stringProvider.getString(R.string.season_winger_goals),
                new PackRewardItem(reward), goalsCount,
                stringProvider.getString(R.string.season_winger_goals_desc, goalsCount),
                SeasonObjectiveHelper::wingerGoalObjective,
                null));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }

    /**
     * Same pattern, with the forward strings, the "_forward" suffix and isForwardGoalObjective as
     * the check.
     */
    public SeasonObjectiveGroup createForwardGoals(String key, int goalsCount, PackReward reward,
                                                   String name, int rewardCardId) {
        List<SeasonObjective> objectives = new ArrayList<>();
        objectives.add(new SeasonObjective(key + "_forward", 1000, stringProvider.getString(R.string.season_forward_goals),
                new PackRewardItem(reward), goalsCount,
                stringProvider.getString(R.string.season_forward_goals_desc, goalsCount),
                SeasonObjectiveHelper::isForwardGoalObjective,
                null));
        return new SeasonObjectiveGroup(objectives, key, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardCardId));
    }


    @Override
    public List<SeasonReward> getSeasonRewards() {

        // Entries are added in ascending threshold order; the first number of each SeasonReward is
        // its threshold, and the gaps widen from about 1000 early on to 5000 or more near the end.
        List<SeasonReward> seasonRewards = new ArrayList<>();
        // Coin rewards carry CoinsSource.SEASONS, tagging the coins as coming from the season
        // track; coin amounts rise from 20000 to 200000 over the track.
        seasonRewards.add(new SeasonReward(300, new CoinsRewardItem(20000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(1100, new PackRewardItem(PackReward.PLUS_82)));
        seasonRewards.add(new SeasonReward(2100, new PackRewardItem(PackReward.PLUS_83)));
        // Five card rewards appear on the track (556305, 556304, 556303, 556300 and 556302), plus
        // 556301 as the last entry.
        seasonRewards.add(new SeasonReward(3100, new CardRewardItem(556305)));


        seasonRewards.add(new SeasonReward(4000, new CoinsRewardItem(40000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(5100, new PackRewardItem(PackReward.PICK_81)));
        seasonRewards.add(new SeasonReward(6100, new PackRewardItem(PackReward.HEADLINERS)));

        seasonRewards.add(new SeasonReward(7600, new PackRewardItem(PackReward.EVENT)));
        seasonRewards.add(new SeasonReward(9600, new PackRewardItem(PackReward.PICK_4)));
        seasonRewards.add(new SeasonReward(12600, new CardRewardItem(556304)));


        seasonRewards.add(new SeasonReward(15600, new PackRewardItem(PackReward.PLUS_84)));
        seasonRewards.add(new SeasonReward(18600, new CoinsRewardItem(80000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(21600, new PackRewardItem(PackReward.BASE_ICON)));
        seasonRewards.add(new SeasonReward(24600, new PackRewardItem(PackReward.FREEZE_PICK)));
        seasonRewards.add(new SeasonReward(27600, new CardRewardItem(556303)));

        seasonRewards.add(new SeasonReward(30600, new PackRewardItem(PackReward.PLUS_85)));
        seasonRewards.add(new SeasonReward(32600, new CoinsRewardItem(100000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(36600, new PackRewardItem(PackReward.PICK_5)));
        seasonRewards.add(new SeasonReward(40600, new PackRewardItem(PackReward.PLUS_86)));

        seasonRewards.add(new SeasonReward(44600, new PackRewardItem(PackReward.PLUS_87)));
        seasonRewards.add(new SeasonReward(49600, new CardRewardItem(556302)));

        seasonRewards.add(new SeasonReward(54600, new PackRewardItem(PackReward.HONOURABLE_PACK)));
        seasonRewards.add(new SeasonReward(59600, new PackRewardItem(PackReward.MID_ICON_PACK)));
        seasonRewards.add(new SeasonReward(64600, new CoinsRewardItem(200000, CoinsSource.SEASONS)));
        // Card 556300 here is the same id that getCardId returns.
        seasonRewards.add(new SeasonReward(69600, new CardRewardItem(556300)));
        seasonRewards.add(new SeasonReward(74600, new PackRewardItem(PackReward.PLUS_88)));
        seasonRewards.add(new SeasonReward(79600, new PackRewardItem(PackReward.PLUS_89)));
        seasonRewards.add(new SeasonReward(85600, new PackRewardItem(PackReward.ICON_PACK)));
        seasonRewards.add(new SeasonReward(91600, new PackRewardItem(PackReward.TOTY)));

        // The final threshold, 100000, is the highest value on this track.
        seasonRewards.add(new SeasonReward(100000, new CardRewardItem(556301)));
        return seasonRewards;
    }

    /**
     * Returns a fixed card id, the same one granted at the 69600 threshold in getSeasonRewards.
     */
    @Override
    public int getCardId() {
        return 556300;
    }
}
