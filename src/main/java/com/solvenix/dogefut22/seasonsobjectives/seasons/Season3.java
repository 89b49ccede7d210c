/*
 * Builds the third season's content: the objective groups a player can work through and the ladder
 * of rewards unlocked along the way. getSeasonGroupObjectives assembles one daily group, several
 * single-objective player groups made by the create… helpers, and two multi-objective groups built
 * inline. Each helper wraps one SeasonObjective in a SeasonObjectiveGroup whose completion reward
 * is a CardRewardItem. Every visible title and description comes from the StringsProvider given to
 * the constructor, so that provider must be usable before any list is built. getSeasonRewards
 * derives ascending point thresholds from cumulative step increments.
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
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveHelper;
import com.solvenix.dogefut22.seasonsobjectives.events.SquadEventChecker;
import com.solvenix.dogefut22.seasonsobjectives.model.DailyObjectivesDao;
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftMasterRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.TournamentRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state besides the strings provider, so each call to the list methods builds fresh
 * objects.
 */
public class Season3 implements Season {

    /**
     * Source of every localized title and description, including formatted ones and nation display
     * names.
     */
    private StringsProvider stringProvider;

    /**
     * The provider is stored as given; every builder method reads it.
     */
    public Season3(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Creates a group with one friendly-match objective, checked by SquadEventChecker around
     * SeasonObjectiveHelper::isWinFriendly2SilverInSquad and paired with a FriendlyMatchRelocator.
     * The group completes with the card rewardCardId.
     */
    public SeasonObjectiveGroup createSilverStar(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId) {
        String selection = stringProvider.getString(R.string.season_silver_selection);
        List<SeasonObjective> objectives = new ArrayList<>();
        // The objective id is the group id plus "_silver", so "brobbey" yields "brobbey_silver".
        // maxDaysToComplete is both passed as an argument and formatted into the description, so
        // the two always agree.
        objectives.add(new SeasonObjective(seasonObjectiveId + "_" + "silver",
                1000, selection, new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_silver_selection_desc, maxDaysToComplete),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                new FriendlyMatchRelocator()));
        // The group reuses seasonObjectiveId unchanged, so objective and group ids differ only by
        // the suffix.
        return new SeasonObjectiveGroup(objectives,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Creates a single friendly-win objective checked by a OneNationWinCheckiner built from
     * MatchType.FRIENDLY and ratingMax.
     */
    public SeasonObjectiveGroup createNationWinObjective(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId, int ratingMax, String nation) {
        List<SeasonObjective> objectives = new ArrayList<>();


        // The nation key, for example "england", is turned into its display name, which becomes
        // both the objective title and the argument of the season_win_friendly description.
        String nationName = stringProvider.getNation(nation);
        // The objective id is the group id plus "_nation", so "gibbswhite" yields
        // "gibbswhite_nation".
        objectives.add(new SeasonObjective(seasonObjectiveId + "_" + "nation",
                1000, nationName, new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_win_friendly, nationName),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, ratingMax)),
                new FriendlyMatchRelocator()));
        return new SeasonObjectiveGroup(objectives,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Same shape as createNationWinObjective, but uses a OneLeagueWinCheckiner and shows
     * leagueName as given, with no provider lookup.
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId, int ratingMax, String leagueName) {
        List<SeasonObjective> seasonObjectiveList = new ArrayList<>();

        // The league name is used directly as the title and as the format argument of the
        // season_win_friendly description.
        seasonObjectiveList.add(new SeasonObjective(seasonObjectiveId + "_" + "nation",
                1000, leagueName, new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_win_friendly, leagueName),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, ratingMax)),
                new FriendlyMatchRelocator()));

        return new SeasonObjectiveGroup(seasonObjectiveList,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Builds a one-objective group around SeasonObjectiveHelper::isMifielderGoalObjective; the id
     * suffix is "_midfielder".
     */
    public SeasonObjectiveGroup createMidfielderGoals(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId) {
        List<SeasonObjective> seasonObjectiveList = new ArrayList<>();

        // Unlike the win objectives, the checker is a bare method reference with no
        // SquadEventChecker wrapper, and the relocator argument is null.
        seasonObjectiveList.add(new SeasonObjective(seasonObjectiveId + "_" + "midfielder",
                1000, stringProvider.getString(R.string.season_midfielder_goals), new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_midfielder_goals_desc, maxDaysToComplete),

                SeasonObjectiveHelper::isMifielderGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectiveList,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Same structure as createMidfielderGoals, with the "_defender" suffix and
     * SeasonObjectiveHelper::isDefenderGoalObjective.
     */
    public SeasonObjectiveGroup createDefenderGoals(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId) {
        List<SeasonObjective> seasonObjectiveList = new ArrayList<>();

        // The description formats maxDaysToComplete, matching the value passed as the int
        // argument.
        seasonObjectiveList.add(new SeasonObjective(seasonObjectiveId + "_" + "defender",
                1000, stringProvider.getString(R.string.season_defender_goals), new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_defender_goals_desc, maxDaysToComplete),
                SeasonObjectiveHelper::isDefenderGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectiveList,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Same structure as the other goal helpers, with the "_winger" suffix and
     * SeasonObjectiveHelper::wingerGoalObjective.
     */
    public SeasonObjectiveGroup createWingerGoals(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId) {
        List<SeasonObjective> seasonObjectiveList = new ArrayList<>();

        seasonObjectiveList.add(new SeasonObjective(seasonObjectiveId + "_" + "winger",
                1000, stringProvider.getString(R.string.season_winger_goals), new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_winger_goals_desc, maxDaysToComplete),
                SeasonObjectiveHelper::wingerGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectiveList,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Same structure as the other goal helpers, with the "_forward" suffix and
     * SeasonObjectiveHelper::isForwardGoalObjective.
     */
    public SeasonObjectiveGroup createForwardGoals(String seasonObjectiveId, int maxDaysToComplete, PackReward packReward, String objectiveGroupName, int rewardCardId) {
        List<SeasonObjective> seasonObjectiveList = new ArrayList<>();

        seasonObjectiveList.add(new SeasonObjective(seasonObjectiveId + "_" + "forward",
                1000, stringProvider.getString(R.string.season_forward_goals), new PackRewardItem(packReward), maxDaysToComplete,
                stringProvider.getString(R.string.season_forward_goals_desc, maxDaysToComplete),
                SeasonObjectiveHelper::isForwardGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectiveList,
                seasonObjectiveId, objectiveGroupName,
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCardId));
    }

    /**
     * Builds the full group list in display order: the daily group first, then the player groups,
     * then the two-step "trippier" group, and last the play-online ladder.
     */
    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> seasonObjectiveGroups = new ArrayList<>();
        // Offsets the current day by 400 so the daily group number changes each day. For example,
        // day 12 gives 412 and the group id "DAILY_GROUP_III412".
        final int dailyGroupNum = SeasonsService.getCurrentDay() + 400;

        // A new DAO is created on each call and fed the same provider, so daily objective text is
        // localized the same way.
        DailyObjectivesDao dailyObjectivesDao = new DailyObjectivesDao(stringProvider);
        // The daily objectives come from getOneDailyRewards for the computed number, and the group
        // reward is a PLUS_83 pack.
        seasonObjectiveGroups.add(new SeasonObjectiveGroup(
                dailyObjectivesDao.getOneDailyRewards(dailyGroupNum),
                "DAILY_GROUP_III" + dailyGroupNum, stringProvider.getString(R.string.seasons_daily),
                1000, stringProvider.getString(R.string.seasons_daily_desc), new PackRewardItem(PackReward.PLUS_83)));

        List<SeasonObjectiveGroup> seasonObjectiveGroupList2 = new ArrayList<>();

        // Every helper-built player group below shares this PLUS_85 pack as its per-objective
        // reward.
        final PackReward packReward = PackReward.PLUS_85;

        // Arguments are id, days, pack, group name, reward card id, ratingMax and nation key. Here
        // that is a 5-day window, ratingMax 14, and the "england" nation.
        seasonObjectiveGroups.add(createNationWinObjective("gibbswhite", 5, packReward, "Player Moments Gibbs-White", 556224, 14, "england"));

        // League groups pass the league name as display text; ratingMax here is 1.
        seasonObjectiveGroups.add(createLeagueWinObjective("shaw", 5, packReward, "Toty Honourable Shaw", 556122, 1, "Premier League"));

        seasonObjectiveGroups.add(createLeagueWinObjective("holtmann", 5, packReward, "Player Moments Holtmann", 555193, 4, "Bundesliga"));

        seasonObjectiveGroups.add(createNationWinObjective("verde3", 5, packReward, "Player Moments Verde", 554004, 27, "italy"));

        // The silver-star group has a 2-day window, and its description is formatted with that 2.
        seasonObjectiveGroups.add(createSilverStar("brobbey", 2, packReward, "TOTW Brobbey", 553123));

        // The defender and forward goal groups have windows of 2 and 15 days.
        seasonObjectiveGroups.add(createDefenderGoals("sarr", 2, packReward, "League Player Sarr", 553030));

        seasonObjectiveGroups.add(createForwardGoals("modeste", 15, packReward, "Headliners Modeste", 553023));

        seasonObjectiveGroups.add(createNationWinObjective("schlotterbeck", 5, packReward, "Headliners Schlotterbeck", 552600, 21, "germany"));

        seasonObjectiveGroups.add(createNationWinObjective("zakaria", 5, packReward, "Headliners Zakaria", 552604, 47, "switzerland"));

        seasonObjectiveGroups.add(createNationWinObjective("anderson", 5, packReward, "Headliners Anderson", 552422, 54, "brazil"));

        seasonObjectiveGroups.add(createNationWinObjective("dialo", 5, packReward, "Wildcard Diallo", 552211, 18, "france"));

        seasonObjectiveGroups.add(createNationWinObjective("montenegro", 5, packReward, "Wildcard Montenegro", 550140, 52, "argentina"));

        // Objectives for the "trippier" group, which is built inline because it needs two
        // different objective kinds.
        List<SeasonObjective> trippierObjectives = new ArrayList<>();

        // Draft objective with a 2-day window; the description is formatted with the same 2. It
        // uses DraftMasterRelocator and a PLUS_84 pack reward.
        trippierObjectives.add(new SeasonObjective("trippier1",
                1000, stringProvider.getString(R.string.season_draft_master), new PackRewardItem(PackReward.PLUS_84), 2,
                stringProvider.getString(R.string.season_draft_master_desc, 2),
                SeasonObjectiveHelper::isDraftMasterObjective,
                new DraftMasterRelocator()));

        // The int argument is 1 while the description is formatted with 10, matching the checker
        // SeasonObjectiveHelper::isFutQuizEvent10.
        trippierObjectives.add(new SeasonObjective("trippier2",
                1000, stringProvider.getString(R.string.season_quiz), new PackRewardItem(PackReward.PLUS_84), 1,
                stringProvider.getString(R.string.season_quiz_desc, 10),
                SeasonObjectiveHelper::isFutQuizEvent10,
                new FutQuizRelocator()));

        // Group id "trippier" has no suffix, and completing it awards card 552112.
        seasonObjectiveGroups.add(new SeasonObjectiveGroup(trippierObjectives,
                "trippier", "Wildcard Trippier", 1000, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(552112)));

        // Five tournament objectives that share the same checker and relocator and differ only in
        // their count, which is 10, 20, 30, 40 or 50.
        List<SeasonObjective> playOnline = new ArrayList<>();

        // The same count fills the title format, the description format and the int argument that
        // the helpers fill with maxDaysToComplete. These objectives pass 1500 where the helpers
        // pass 1000.
        playOnline.add(new SeasonObjective("play_online_5_1",
                1500, stringProvider.getString(R.string.season_play_online_5, 10), new PackRewardItem(PackReward.PLUS_85), 10,
                stringProvider.getString(R.string.season_play_online_5_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch),
                new TournamentRelocator()));

        playOnline.add(new SeasonObjective("play_online5_2",
                1500, stringProvider.getString(R.string.season_play_online_5, 20), new PackRewardItem(PackReward.PLUS_85), 20,
                stringProvider.getString(R.string.season_play_online_5_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch),
                new TournamentRelocator()));

        playOnline.add(new SeasonObjective("play_online5_3",
                1500, stringProvider.getString(R.string.season_play_online_5, 30), new PackRewardItem(PackReward.PLUS_85), 30,
                stringProvider.getString(R.string.season_play_online_5_desc, 30),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch),
                new TournamentRelocator()));

        playOnline.add(new SeasonObjective("play_online5_4",
                1500, stringProvider.getString(R.string.season_play_online_5, 40), new PackRewardItem(PackReward.PLUS_85), 40,
                stringProvider.getString(R.string.season_play_online_5_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch),
                new TournamentRelocator()));

        playOnline.add(new SeasonObjective("play_online5_5",
                1500, stringProvider.getString(R.string.season_play_online_5, 50), new PackRewardItem(PackReward.PLUS_85), 50,
                stringProvider.getString(R.string.season_play_online_5_desc, 50),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch),
                new TournamentRelocator()));

        // The group title and description both read season_play_online_v, and completion awards a
        // PLUS_86 pack.
        seasonObjectiveGroups.add(new SeasonObjectiveGroup(playOnline, "SEASON3_PLAY_ONLINE_V",
                stringProvider.getString(R.string.season_play_online_v), 1500,
                stringProvider.getString(R.string.season_play_online_v), new PackRewardItem(PackReward.PLUS_86)));

        // The caller receives a new mutable ArrayList on each call.
        return seasonObjectiveGroups;

    }

    /**
     * Returns 30 rewards in ascending point order. Each threshold is a cumulative step minus
     * startPoints, and every increment is positive, so list order and threshold order always
     * match.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {
        List<SeasonReward> seasonRewards = new ArrayList<>();

        // Subtracted from every step, so the first reward unlocks at 500 - 200 = 300 and the
        // second at 1300 - 200 = 1100.
        int startPoints = 200;

        // Each step adds its increment to the previous one. For example, step2 = 500 + 800 = 1300
        // and step3 = 1300 + 1000 = 2300.
        int step1 = 500;
        int step2 = step1 + 800;
        int step3 = step2 + 1000;
        int step4 = step3 + 1000;
        int step5 = step4 + 900;
        int step6 = step5 + 1100;
        int step7 = step6 + 1000;
        int step8 = step7 + 1500;
        int step9 = step8 + 2000;
        int step10 = step9 + 3000;

        // From step10 = 12800, six steps of 3000 reach step16 = 30800; step17 adds only 2000,
        // giving 32800.
        int step11 = step10 + 3000;
        int step12 = step11 + 3000;
        int step13 = step12 + 3000;
        int step14 = step13 + 3000;
        int step15 = step14 + 3000;
        int step16 = step15 + 3000;
        int step17 = step16 + 2000;
        int step18 = step17 + 4000;
        int step19 = step18 + 4000;
        int step20 = step19 + 4000;

        // From step20 = 44800, seven steps of 5000 reach step27 = 79800.
        int step21 = step20 + 5000;
        int step22 = step21 + 5000;
        int step23 = step22 + 5000;
        int step24 = step23 + 5000;
        int step25 = step24 + 5000;
        int step26 = step25 + 5000;
        int step27 = step26 + 5000;
        int step28 = step27 + 6000;
        int step29 = step28 + 6000;
        // step28 = 85800 and step29 = 91800, so this step gives 100200, and the final threshold is
        // 100000 after subtracting startPoints.
        int step30 = step29 + 8400;

        // Coin rewards are tagged CoinsSource.SEASONS.
        seasonRewards.add(new SeasonReward(step1 - startPoints, new CoinsRewardItem(15000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(step2 - startPoints, new PackRewardItem(PackReward.PLUS_81)));

        seasonRewards.add(new SeasonReward(step3 - startPoints, new PackRewardItem(PackReward.PLUS_82)));

        seasonRewards.add(new SeasonReward(step4 - startPoints, new CardRewardItem(552005)));

        seasonRewards.add(new SeasonReward(step5 - startPoints, new CoinsRewardItem(30000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(step6 - startPoints, new PackRewardItem(PackReward.ADI)));

        seasonRewards.add(new SeasonReward(step7 - startPoints, new PackRewardItem(PackReward.BF_PICK)));

        seasonRewards.add(new SeasonReward(step8 - startPoints, new PackRewardItem(PackReward.EVENT)));

        seasonRewards.add(new SeasonReward(step9 - startPoints, new PackRewardItem(PackReward.FREEZE)));

        // step10 - startPoints = 12600 points unlock card 552004.
        seasonRewards.add(new SeasonReward(step10 - startPoints, new CardRewardItem(552004)));

        seasonRewards.add(new SeasonReward(step11 - startPoints, new PackRewardItem(PackReward.ADI_PICK)));

        seasonRewards.add(new SeasonReward(step12 - startPoints, new CoinsRewardItem(60000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(step13 - startPoints, new PackRewardItem(PackReward.PLUS_84)));

        seasonRewards.add(new SeasonReward(step14 - startPoints, new PackRewardItem(PackReward.FREEZE_PICK)));

        seasonRewards.add(new SeasonReward(step15 - startPoints, new CardRewardItem(552003)));

        seasonRewards.add(new SeasonReward(step16 - startPoints, new PackRewardItem(PackReward.PLUS_85)));

        seasonRewards.add(new SeasonReward(step17 - startPoints, new CoinsRewardItem(50000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(step18 - startPoints, new PackRewardItem(PackReward.WILDCARD_PICK)));

        seasonRewards.add(new SeasonReward(step19 - startPoints, new PackRewardItem(PackReward.WILDCARD)));

        seasonRewards.add(new SeasonReward(step20 - startPoints, new PackRewardItem(PackReward.PLUS_86)));

        seasonRewards.add(new SeasonReward(step21 - startPoints, new CardRewardItem(552002)));

        seasonRewards.add(new SeasonReward(step22 - startPoints, new PackRewardItem(PackReward.TOTGS)));

        seasonRewards.add(new SeasonReward(step23 - startPoints, new PackRewardItem(PackReward.TOTGS_PICK)));

        seasonRewards.add(new SeasonReward(step24 - startPoints, new CoinsRewardItem(140000, CoinsSource.SEASONS)));

        // step25 - startPoints = 69600 points unlock card 552000, the same id getCardId returns.
        seasonRewards.add(new SeasonReward(step25 - startPoints, new CardRewardItem(552000)));

        seasonRewards.add(new SeasonReward(step26 - startPoints, new PackRewardItem(PackReward.PLUS_87)));

        seasonRewards.add(new SeasonReward(step27 - startPoints, new PackRewardItem(PackReward.MID_ICON_PACK)));

        seasonRewards.add(new SeasonReward(step28 - startPoints, new PackRewardItem(PackReward.PICK_5)));

        seasonRewards.add(new SeasonReward(step29 - startPoints, new PackRewardItem(PackReward.ICON_PACK)));

        // The last reward sits at exactly 100000 points.
        seasonRewards.add(new SeasonReward(step30 - startPoints, new CardRewardItem(552001)));

        return seasonRewards;
    }

    /**
     * Returns a fixed card id, 552000, which is also the card reward at step25.
     */
    @Override
    public int getCardId() {
        return 552000;
    }

    /**
     * Resource id of the season's menu title string.
     */
    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_3;
    }

    /**
     * Fixed season number 3, matching the class's "_III" and SEASON3 ids.
     */
    @Override
    public int getSeasonNum() {
        return 3;
    }


}
