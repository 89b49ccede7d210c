/*
 * Defines season 8's content: getSeasonGroupObjectives assembles five objective groups (a daily
 * group whose objectives come from DailyObjectivesDao, a nation-win group, two two-objective card
 * groups, and a five-tier offline draft ladder), and getSeasonRewards lists the unlocks. Every
 * title and description goes through the injected StringsProvider, so text is resolved again each
 * time the lists are built. The public create* helpers each wrap one objective in a group whose
 * completion reward is a card; within this class only createNationWinObjective is called.
 * getSeasonNum feeds the daily group id, so changing it shifts those ids.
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

public class Season8 implements Season {

    /**
     * Source of every localized title and description, and of nation display names through
     * getNation; it is set once in the constructor and read by all builder methods.
     */
    private StringsProvider stringProvider;

    public Season8(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Builds a fresh list on every call, with groups in the order they are added. Each group after
     * the daily one sits in its own brace block, so local names such as seasonObjectives can be
     * declared again without clashing.
     */
    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> groups = new ArrayList<>();
        // Mixes the day with the season so daily ids differ between seasons: for season 8 the
        // offset is 8 * 2000 = 16000, so on day 5 the id is 16005 and the group key below becomes
        // "DAILY_GROUP_IV16005".
        int groupId = SeasonsService.getCurrentDay() + this.getSeasonNum() * 2000;
        DailyObjectivesDao dailyObjectivesDao = new DailyObjectivesDao(this.stringProvider);
        // The DAO receives the same day-derived id that forms the group key, so the objectives and
        // the key change together when the day changes.
        List<SeasonObjective> objectives = dailyObjectivesDao.getOneDailyRewards(groupId);
        groups.add(new SeasonObjectiveGroup(objectives,
                "DAILY_GROUP_IV" + groupId,
                this.stringProvider.getString(R.string.seasons_daily), 1000,
                this.stringProvider.getString(R.string.seasons_daily_desc), new PackRewardItem(PackReward.PLUS_87)));

        {
            int nat_objCount = 5;
            // Arguments map to createNationWinObjective's parameters in order: 5 becomes the
            // objective's target count, PLUS_88 its pack reward, 599045 the group's card reward,
            // 38 goes to OneNationWinCheckiner with the FRIENDLY match type, and "portugal" is
            // turned into a display name by getNation.
            SeasonObjectiveGroup objectiveGroup = createNationWinObjective("djalofuttie", nat_objCount, PackReward.PLUS_88,
                    "Futties Djalo", 599045,
                    38, "portugal");
            groups.add(objectiveGroup);
        }

        {
            // Two objectives under the "cuhnafuttie" key; each gives a PLUS_88 pack, while the
            // group carries its own separate reward, card 599060.
            List<SeasonObjective> seasonObjectives = new ArrayList<>();
            // The target 2 is passed both as the count and into the description format, so the
            // text states the same number as the goal; DraftMasterRelocator is attached as this
            // objective's relocator.
            seasonObjectives.add(new SeasonObjective("cuhnafuttie2", 1200,
                    stringProvider.getString(R.string.season_draft_master),
                    new PackRewardItem(PackReward.PLUS_88),
                    2, stringProvider.getString(R.string.season_draft_master_desc, 2),
                    SeasonObjectiveHelper::isDraftMasterObjective, new DraftMasterRelocator()));
            // Target 7, repeated in the description, with MemoryRelocator attached.
            seasonObjectives.add(new SeasonObjective("cuhnafuttie1", 1500,
                    stringProvider.getString(R.string.season_green_memory),
                    new PackRewardItem(PackReward.PLUS_88),
                    7, stringProvider.getString(R.string.season_green_memory_desc, 7),
                    SeasonObjectiveHelper::isMemoryPlayEvent, new MemoryRelocator()));

            groups.add(new SeasonObjectiveGroup(seasonObjectives,
                    "cuhnafuttie", "Futties c", 1000,
                    stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(599060)));
        }
        {
            List<SeasonObjective> seasonObjectives = new ArrayList<>();
            // Shared by the count argument and the description format below, so the target and the
            // text stay equal at 3.
            int pack_and_play_count = 3;
            // The target count is 1 while the description is formatted with 10; that 10 goes with
            // the isFutQuizEvent10 checker, not with the count.
            seasonObjectives.add(new SeasonObjective("lodifuttie1", 1200,
                    stringProvider.getString(R.string.season_quiz),
                    new PackRewardItem(PackReward.PLUS_88),
                    1, stringProvider.getString(R.string.season_quiz_desc, 10),
                    SeasonObjectiveHelper::isFutQuizEvent10, new FutQuizRelocator()));
            // The relocator argument is null, as in the goal-scoring factories further down, so no
            // relocator object is attached to this objective.
            seasonObjectives.add(new SeasonObjective("lodifuttie2", 1500,
                    stringProvider.getString(R.string.season_pack_and_play),
                    new PackRewardItem(PackReward.PLUS_88),
                    pack_and_play_count, stringProvider.getString(R.string.season_pack_and_play_desc, pack_and_play_count),
                    SeasonObjectiveHelper::isPackAndPlayEvent,
                    null));

            // Group card reward 599044 sits apart from the two objectives' PLUS_88 packs.
            groups.add(new SeasonObjectiveGroup(seasonObjectives,
                    "lodifuttie", "Futties Lodi", 1000,
                    stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(599044)));
        }
        {
            // Five tiers of the same offline draft checker with targets 10, 20, 30, 40 and 50;
            // packs step up PLUS_87, PLUS_87, PLUS_88, PLUS_88, PLUS_89, and each tier repeats its
            // target in both the title and description formats. Every tier gets its own
            // SquadEventChecker wrapping getCountIfScoredInDraftOffline and its own DraftRelocator
            // instance.
            List<SeasonObjective> seasonObjectives = new ArrayList<>();
            seasonObjectives.add(new SeasonObjective("play_offline81_1", 1000,
                    stringProvider.getString(R.string.season_play_offline_2, 10),
                    new PackRewardItem(PackReward.PLUS_87),
                    10,
                    stringProvider.getString(R.string.season_play_offline_2_desc, 10), new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));
            seasonObjectives.add(new SeasonObjective("play_offline81_2", 1000,
                    stringProvider.getString(R.string.season_play_offline_2, 20),
                    new PackRewardItem(PackReward.PLUS_87),
                    20,
                    stringProvider.getString(R.string.season_play_offline_2_desc, 20), new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));
            seasonObjectives.add(new SeasonObjective("play_offline81_3", 1000,
                    stringProvider.getString(R.string.season_play_offline_2, 30),
                    new PackRewardItem(PackReward.PLUS_88),
                    30,
                    stringProvider.getString(R.string.season_play_offline_2_desc, 30), new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));
            seasonObjectives.add(new SeasonObjective("play_offline81_4", 1000,
                    stringProvider.getString(R.string.season_play_offline_2, 40),
                    new PackRewardItem(PackReward.PLUS_88),
                    40,
                    stringProvider.getString(R.string.season_play_offline_2_desc, 40), new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));
            seasonObjectives.add(new SeasonObjective("play_offline81_5", 1000,
                    stringProvider.getString(R.string.season_play_offline_2, 50),
                    new PackRewardItem(PackReward.PLUS_89),
                    50,
                    stringProvider.getString(R.string.season_play_offline_2_desc, 50), new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline), new DraftRelocator()));

            // Completing the ladder adds the group reward, a PLUS_90 pack; this key is a fixed
            // string, unlike the daily key, so it stays the same from day to day.
            groups.add(new SeasonObjectiveGroup(seasonObjectives,
                    "SEASON8_PLAY_OFFLINE_IV", this.stringProvider.getString(R.string.season_play_offline_ii), 1000,
                    this.stringProvider.getString(R.string.season_play_offline_ii_desc), new PackRewardItem(PackReward.PLUS_90)));
        }


        return groups;
    }

    /**
     * Builds one friendly-match objective whose reward is card cardId. objCount is the target and
     * fills the description together with playername, while count goes only to
     * OnePlayerPlayCheckiner with the FRIENDLY match type. Unlike the create* helpers it returns a
     * bare objective rather than a group.
     */
    private SeasonObjective getPlayedWithCardSeasonObjective(String id, String name, String playername, int count, int cardId, int objCount) {
        SeasonObjective objective = new SeasonObjective(id, 1500,
                name,
                new CardRewardItem(cardId),
                objCount,
                this.stringProvider.getString(R.string.season_play_matches_using_desc, objCount, playername),
                new SquadEventChecker(new OnePlayerPlayCheckiner(MatchType.FRIENDLY, count)),
                new FriendlyMatchRelocator());
        return objective;
    }

    /**
     * Wraps a single league-win objective in a group keyed by idpref that rewards card cardId. The
     * id parameter is the objective's target count, and count goes to OneLeagueWinCheckiner. The
     * league string is shown as given, as title and inside the description, whereas
     * createNationWinObjective first resolves its code through getNation.
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String idpref, int id, PackReward reward, String groupName, int cardId, int count, String league) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idpref + "_nation", 1000,
                league,
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_win_friendly, league),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, count)),
                new FriendlyMatchRelocator()));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Same shape as createLeagueWinObjective, but nationCode is first resolved to a display name
     * that serves as both title and the season_win_friendly argument. The objective id is idpref
     * plus "_nation", so the call above yields "djalofuttie_nation" inside group "djalofuttie".
     */
    public SeasonObjectiveGroup createNationWinObjective(String idpref, int id, PackReward reward, String groupName, int cardId, int count, String nationCode) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        String nat = stringProvider.getNation(nationCode);
        seasonObjectives.add(new SeasonObjective(idpref + "_nation", 1000,
                nat,
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_win_friendly, nat),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, count)),
                new FriendlyMatchRelocator()));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Single-objective group: id is the target count and the number in the description; wins are
     * judged by isWinFriendly2SilverInSquad wrapped in a SquadEventChecker, with
     * FriendlyMatchRelocator attached.
     */
    public SeasonObjectiveGroup createSilverStar(String idpref, int id, PackReward reward, String groupName, int cardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idpref + "_silver", 1000,
                stringProvider.getString(R.string.season_silver_selection),
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_silver_selection_desc, id),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                new FriendlyMatchRelocator()));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Same pattern as createSilverStar, but the predicate isMifielderGoalObjective is passed
     * directly rather than wrapped in a SquadEventChecker, and the relocator is null.
     */
    public SeasonObjectiveGroup createMidfielderGoals(String idpref, int id, PackReward reward, String groupName, int cardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idpref + "_midfielder", 1000,
                stringProvider.getString(R.string.season_midfielder_goals),
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_midfielder_goals_desc, id),
                SeasonObjectiveHelper::isMifielderGoalObjective,
                null));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Defender counterpart of createMidfielderGoals; the objective id ends in "_defender" and the
     * predicate is isDefenderGoalObjective.
     */
    public SeasonObjectiveGroup createDefenderGoals(String idpref, int id, PackReward reward, String groupName, int cardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idpref + "_defender", 1000,
                stringProvider.getString(R.string.season_defender_goals),
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_defender_goals_desc, id),
                SeasonObjectiveHelper::isDefenderGoalObjective,
                null));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Winger counterpart; the objective id ends in "_winger" and the predicate is
     * wingerGoalObjective.
     */
    public SeasonObjectiveGroup createWingerGoals(String idpref, int id, PackReward reward, String groupName, int cardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idpref + "_winger", 1000,
                stringProvider.getString(R.string.season_winger_goals),
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_winger_goals_desc, id),
                SeasonObjectiveHelper::wingerGoalObjective,
                null));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Forward counterpart; the objective id ends in "_forward" and the predicate is
     * isForwardGoalObjective.
     */
    public SeasonObjectiveGroup createForwardGoals(String idpref, int id, PackReward reward, String groupName, int cardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(idpref + "_forward", 1000,
                stringProvider.getString(R.string.season_forward_goals),
                new PackRewardItem(reward), id,
                stringProvider.getString(R.string.season_forward_goals_desc, id),
                SeasonObjectiveHelper::isForwardGoalObjective,
                null));

        SeasonObjectiveGroup objectiveGroup = new SeasonObjectiveGroup(seasonObjectives,
                idpref, groupName, 1000,
                stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));

        return objectiveGroup;
    }

    /**
     * Returns 30 rewards listed in ascending order of their first argument, from 300 to 100000,
     * mixing coins credited under CoinsSource.SEASONS, packs and cards. A new list is built on
     * each call.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {
        List<SeasonReward> seasonRewards = new ArrayList<>();
        seasonRewards.add(new SeasonReward(300, new CoinsRewardItem(50000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(1100, new PackRewardItem(PackReward.SHAPESHIFTERS)));
        seasonRewards.add(new SeasonReward(2100, new PackRewardItem(PackReward.PICK_4)));
        seasonRewards.add(new SeasonReward(3100, new CardRewardItem(599050)));
        seasonRewards.add(new SeasonReward(4000, new CoinsRewardItem(100000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(5100, new PackRewardItem(PackReward.GER_SPA_BRA_ICON_PACK)));

        seasonRewards.add(new SeasonReward(6100, new PackRewardItem(PackReward.ICON_PACK)));
        seasonRewards.add(new SeasonReward(7600, new PackRewardItem(PackReward.PICK_CAPTAINS)));
        seasonRewards.add(new SeasonReward(9600, new PackRewardItem(PackReward.PICK_FANTASY)));
        seasonRewards.add(new SeasonReward(12600, new CardRewardItem(599051)));
        seasonRewards.add(new SeasonReward(15600, new PackRewardItem(PackReward.PICK_TOTS)));
        seasonRewards.add(new SeasonReward(18600, new CoinsRewardItem(200000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(21600, new PackRewardItem(PackReward.PICK_HEROES)));
        seasonRewards.add(new SeasonReward(24600, new PackRewardItem(PackReward.PICK_RULEBREAKERS)));
        seasonRewards.add(new SeasonReward(27600, new CardRewardItem(599052)));
        seasonRewards.add(new SeasonReward(30600, new PackRewardItem(PackReward.PLUS_87)));
        seasonRewards.add(new SeasonReward(32600, new CoinsRewardItem(350000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(36600, new PackRewardItem(PackReward.PLUS_88)));
        seasonRewards.add(new SeasonReward(40600, new PackRewardItem(PackReward.PICK_5)));
        seasonRewards.add(new SeasonReward(44600, new PackRewardItem(PackReward.TOTY)));
        seasonRewards.add(new SeasonReward(49600, new CardRewardItem(599047)));
        seasonRewards.add(new SeasonReward(54600, new PackRewardItem(PackReward.PLUS_89)));
        seasonRewards.add(new SeasonReward(59600, new PackRewardItem(PackReward.PICK_SHAPESHIFTERS_3)));
        seasonRewards.add(new SeasonReward(64600, new CoinsRewardItem(500000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(69600, new CardRewardItem(599048)));
        seasonRewards.add(new SeasonReward(74600, new PackRewardItem(PackReward.ICON_MOMENTS_PACK)));
        seasonRewards.add(new SeasonReward(79600, new PackRewardItem(PackReward.PLUS_90)));
        seasonRewards.add(new SeasonReward(85600, new PackRewardItem(PackReward.PLUS_91)));
        seasonRewards.add(new SeasonReward(91600, new PackRewardItem(PackReward.PICK_6)));

        // The last entry gives card 599049, the same id getCardId returns.
        seasonRewards.add(new SeasonReward(100000, new CardRewardItem(599049)));

        return seasonRewards;
    }

    /**
     * Matches the final reward card in getSeasonRewards; changing one without the other makes them
     * differ.
     */
    @Override
    public int getCardId() {
        return 599049;
    }

    /**
     * Also used in getSeasonGroupObjectives as the multiplier for the daily group id (8 * 2000 =
     * 16000).
     */
    @Override
    public int getSeasonNum() {
        return 8;
    }

    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_8;
    }
}
