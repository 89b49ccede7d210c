/*
 * Defines the second season's content: objective groups to complete, a list of season rewards, and
 * the season's card id, number and menu title resource. getSeasonGroupObjectives builds a new list
 * on each call. It starts with a daily group whose objectives depend on the current day, then adds
 * many one-objective groups made by the create helpers, then two multi-objective groups built
 * inline. Every helper and the daily DAO use the StringsProvider given to the constructor for
 * titles and descriptions, so it must be set before any text is formatted. getSeasonRewards also
 * returns a new list on each call, ordered by its rising first argument.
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
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Season with fixed data. The only state is the strings provider, so an instance holds
 * no player progress; the lists it returns are rebuilt from constants each time.
 */
public class Season2 implements Season {
    /**
     * Source of every localized title and description, and of the mapped nation names from
     * getNation; shared by all builders below and passed into DailyObjectivesDao.
     */
    private StringsProvider stringProvider;

    public Season2(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Builds a group holding one friendly-match objective keyed key + "_silver". Its progress is
     * checked by a SquadEventChecker wrapping isWinFriendly2SilverInSquad. count is both the
     * objective's target and the number formatted into the description; e.g. "dodo" with count 1
     * gives key "dodo_silver" and a target of 1. The objective pays the pack and the group pays
     * the card rewardCard.
     */
    public SeasonObjectiveGroup createSilverStar(String key, int count, PackReward packReward, String title, int rewardCard) {
        List<SeasonObjective> objectives = new ArrayList<>();

        objectives.add(new SeasonObjective(key + "_silver", 1000,
                stringProvider.getString(R.string.season_silver_selection), new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_silver_selection_desc, count),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                new FriendlyMatchRelocator()));

        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }

    /**
     * nationId drives the win checker, while nationName only feeds the text. For example, "rossi"
     * with count 5, id 27 and "italy" yields key "rossi_nation", a target of 5 checked by
     * OneNationWinCheckiner(FRIENDLY, 27), and a title taken from getNation("italy").
     */
    public SeasonObjectiveGroup createNationWinObjective(String key, int count, PackReward packReward, String title, int rewardCard, int nationId, String nationName) {
        List<SeasonObjective> objectives = new ArrayList<>();

        // Reassigns the parameter, so both the objective title and the season_win_friendly
        // description below receive the mapped name rather than the raw key passed in.
        nationName = stringProvider.getNation(nationName);
        objectives.add(new SeasonObjective(key + "_nation", 1000,
                nationName, new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_win_friendly, nationName),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, nationId)),
                new FriendlyMatchRelocator()));


        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }

    /**
     * Same shape as the nation builder, but the checker is OneLeagueWinCheckiner with leagueId,
     * and leagueName goes into the title and description as passed, without a getNation lookup.
     * The key is built with the "_nation" suffix, so "richter" gives "richter_nation".
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String key, int count, PackReward packReward, String title, int rewardCard, int leagueId, String leagueName) {
        List<SeasonObjective> objectives = new ArrayList<>();

        objectives.add(new SeasonObjective(key + "_nation", 1000,
                leagueName, new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_win_friendly, leagueName),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, leagueId)),
                new FriendlyMatchRelocator()));


        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }

    /**
     * Goal objectives differ from the win objectives in two ways. The predicate method reference
     * is passed directly instead of wrapped in SquadEventChecker, and null is passed where the
     * others give a relocator. "rafa" with count 8 gives key "rafa_midfielder" and a target of 8,
     * which is also formatted into season_midfielder_goals_desc.
     */
    public SeasonObjectiveGroup createMidfielderGoals(String key, int count, PackReward packReward, String title, int rewardCard) {
        List<SeasonObjective> objectives = new ArrayList<>();

        objectives.add(new SeasonObjective(key + "_midfielder", 1000,
                stringProvider.getString(R.string.season_midfielder_goals), new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_midfielder_goals_desc, count),
                SeasonObjectiveHelper::isMifielderGoalObjective, null));

        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }

    /**
     * Same pattern as createMidfielderGoals, with the "_defender" suffix and
     * isDefenderGoalObjective. "davies" and "mac" both call it with a target of 1.
     */
    public SeasonObjectiveGroup createDefenderGoals(String key, int count, PackReward packReward, String title, int rewardCard) {
        List<SeasonObjective> objectives = new ArrayList<>();

        objectives.add(new SeasonObjective(key + "_defender", 1000,
                stringProvider.getString(R.string.season_defender_goals), new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_defender_goals_desc, count),
                SeasonObjectiveHelper::isDefenderGoalObjective, null));

        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }

    /**
     * Same pattern as the other goal builders, with the "_winger" suffix and
     * SeasonObjectiveHelper::wingerGoalObjective as the predicate.
     */
    public SeasonObjectiveGroup createWingerGoals(String key, int count, PackReward packReward, String title, int rewardCard) {
        List<SeasonObjective> objectives = new ArrayList<>();

        objectives.add(new SeasonObjective(key + "_winger", 1000,
                stringProvider.getString(R.string.season_winger_goals), new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_winger_goals_desc, count),
                SeasonObjectiveHelper::wingerGoalObjective, null));

        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }

    /**
     * Same pattern as the other goal builders, with the "_forward" suffix; "openda" with count 10
     * gives key "openda_forward" and a target of 10.
     */
    public SeasonObjectiveGroup createForwardGoals(String key, int count, PackReward packReward, String title, int rewardCard) {
        List<SeasonObjective> objectives = new ArrayList<>();

        objectives.add(new SeasonObjective(key + "_forward", 1000,
                stringProvider.getString(R.string.season_forward_goals), new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_forward_goals_desc, count),
                SeasonObjectiveHelper::isForwardGoalObjective, null));

        return new SeasonObjectiveGroup(objectives, key, title, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardCard));
    }


    /**
     * Returns the groups in insertion order: the daily group first, then the helper-built
     * single-objective groups, then the two-objective bergwin group, and last the play-offline
     * group.
     */
    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> elements = new ArrayList<>();

        // current day offset by 2000 for this season's daily objectives
        int daySeasonLevel = SeasonsService.getCurrentDay() + 2000;
        // The group key appends the offset day, so each day yields a different key. For example,
        // if getCurrentDay returns 15, the level is 2015, the key is "DAILY_GROUP_II2015", and the
        // same 2015 selects the objectives from DailyObjectivesDao. This group passes 1200 where
        // the other groups pass 1000, and its reward is a PLUS_82 pack.
        elements.add(new SeasonObjectiveGroup(
                new DailyObjectivesDao(stringProvider).getOneDailyRewards(daySeasonLevel),
                "DAILY_GROUP_II" + daySeasonLevel,
                stringProvider.getString(R.string.seasons_daily), 1200, stringProvider.getString(R.string.seasons_daily_desc),
                new PackRewardItem(PackReward.PLUS_82)));

        // Created here but filled only later with the two bergwin objectives. The helper calls in
        // between build their own lists and do not touch this one.
        List<SeasonObjective> objectives = new ArrayList<>();
        // Each helper call adds one group with a single objective. For nation calls, the last
        // three arguments are the reward card id, the nation id given to the checker, and the
        // nation name key given to getNation.
        elements.add(createNationWinObjective("bertchomier", 5, PackReward.PLUS_85, "League Player Berthomier", 550229, 18, "france"));

        elements.add(createLeagueWinObjective("richter", 5, PackReward.PLUS_85, "TOTW Richter", 551030, 4, "Bundesliga"));

        elements.add(createNationWinObjective("leneis", 5, PackReward.PLUS_85, "Wilcard Leneis", 550145, 21, "germany"));
        elements.add(createNationWinObjective("rossi", 5, PackReward.PLUS_85, "Wildcard Rossi", 550139, 27, "italy"));
        elements.add(createNationWinObjective("gauseth", 2, PackReward.PLUS_85, "Silver Star Gauseth", 550000, 36, "norway"));
        elements.add(createLeagueWinObjective("messias", 5, PackReward.PLUS_85, "Wildcard Messias", 550220, 3, "Serie A"));


        // The paired variants here share a title but use distinct keys and reward cards. One is
        // checked by nation win and the other by league win.
        elements.add(createNationWinObjective("everton_ice", 5, PackReward.PLUS_85, "Versus Everton", 540021, 54, "brazil"));
        elements.add(createLeagueWinObjective("everton_fire", 5, PackReward.PLUS_85, "Versus Everton", 540020, 7, "Liga NOS"));

        elements.add(createNationWinObjective("taglifico_ice", 5, PackReward.PLUS_85, "Versus Versus Tagliafico", 540023, 52, "argentina"));
        elements.add(createLeagueWinObjective("taglifico_fire", 5, PackReward.PLUS_85, "Versus Versus Tagliafico", 540022, 10, "Eredivisie"));

        elements.add(createNationWinObjective("wittek", 5, PackReward.PLUS_85, "TOTGS Wittek", 531023, 21, "germany"));
        elements.add(createNationWinObjective("osimhen", 5, PackReward.PLUS_85, "TOTGS Osimhen", 530020, 133, "nigeria"));

        // The only createSilverStar call, with a target of 1 and a PLUS_84 pack rather than the
        // PLUS_85 used by the groups above.
        elements.add(createSilverStar("dodo", 1, PackReward.PLUS_84, "Silver Star Dodô", 529000));

        elements.add(createNationWinObjective("manquillo", 5, PackReward.PLUS_84, "League Player Manquillo", 527156, 45, "spain"));

        elements.add(createNationWinObjective("baku", 5, PackReward.PLUS_84, "Signature Signings Baku", 527152, 21, "germany"));

        elements.add(createNationWinObjective("defrel", 5, PackReward.PLUS_84, "League Player Defrel", 527100, 18, "france"));

        elements.add(createNationWinObjective("dennis", 3, PackReward.PLUS_84, "Fundation Dennis", 526023, 133, "nigeria"));
        elements.add(createNationWinObjective("cavalerio", 4, PackReward.PLUS_84, "Fundation Cavalerio", 525125, 38, "portugal"));
        elements.add(createLeagueWinObjective("lowe", 4, PackReward.PLUS_84, "Fundation Lowe", 525123, 31, "Championship"));
        elements.add(createDefenderGoals("davies", 1, PackReward.PLUS_84, "Fundation Davies", 525124));

        elements.add(createNationWinObjective("laurent", 4, PackReward.PLUS_84, "Fundation Laurent", 525126, 14, "england"));
        elements.add(createNationWinObjective("soares", 4, PackReward.PLUS_84, "Fundation Soares", 525100, 38, "portugal"));
        elements.add(createLeagueWinObjective("incio", 4, PackReward.PLUS_84, "Fundation Inácio", 525101, 7, "Liga NOS"));
        elements.add(createMidfielderGoals("rafa", 8, PackReward.PLUS_84, "Fundation Rafa", 525102));
        elements.add(createNationWinObjective("uribe", 4, PackReward.PLUS_84, "Fundation Uribe", 525103, 56, "colombia"));

        elements.add(createNationWinObjective("owuso", 4, PackReward.PLUS_84, "Fundation Owusu", 525001, 34, "the_netherlands"));
        elements.add(createLeagueWinObjective("bijlow", 4, PackReward.PLUS_84, "Fundation Bijlow", 525002, 10, "Eredivisie"));
        elements.add(createForwardGoals("openda", 10, PackReward.PLUS_84, "Fundation Openda", 525003));
        elements.add(createDefenderGoals("mac", 1, PackReward.PLUS_84, "Fundation Mac-Inthosh", 525004));


        // Uses a PLUS_83 pack where its neighbours use PLUS_84; the pack is only the per-objective
        // reward, and the group still pays its own card.
        elements.add(createMidfielderGoals("gordon", 8, PackReward.PLUS_83, "Numbersup Gordon", 522223));

        elements.add(createNationWinObjective("milla", 5, PackReward.PLUS_84, "League Player Milla", 522136, 45, "spain"));

        elements.add(createNationWinObjective("cavallo", 1, PackReward.PLUS_83, "Player Moments Cavallo", 520923, 195, "australia"));
        elements.add(createNationWinObjective("oxford", 5, PackReward.PLUS_84, "League Player Oxford", 521015, 14, "england"));

        // Draft master objective with a target of 2, and the same 2 is formatted into its
        // description. Like the goal objectives, its predicate is passed unwrapped, but it is
        // given a DraftMasterRelocator instead of null.
        objectives.add(new SeasonObjective("bergwin1", 1000, stringProvider.getString(R.string.season_draft_master),
                new PackRewardItem(PackReward.PLUS_83), 2, stringProvider.getString(R.string.season_draft_master_desc, 2),
                SeasonObjectiveHelper::isDraftMasterObjective, new DraftMasterRelocator()));

        // count is 10 while the quiz objective's target is 1. The 10 only reaches the description
        // text, and isFutQuizEvent10 is the predicate that checks the event. The same variable is
        // reused below for the first offline objective's title and description.
        int count = 10;
        objectives.add(new SeasonObjective("bergwin2", 1000, stringProvider.getString(R.string.season_quiz),
                new PackRewardItem(PackReward.PLUS_83), 1, stringProvider.getString(R.string.season_quiz_desc, count),
                SeasonObjectiveHelper::isFutQuizEvent10, new FutQuizRelocator()));

        // Both objectives above belong to this group. Each pays a PLUS_83 pack and the group pays
        // card 522111.
        elements.add(new SeasonObjectiveGroup(objectives, "bergwin", "Numbersup Bergwijn", 1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(522111)));

        // Starts a new list so the play-offline objectives are not appended to the list already
        // handed to the bergwin group.
        objectives = new ArrayList<>();
        // The five offline objectives form a ladder with targets of 10, 20, 30, 40 and 50. All use
        // the same checker and a new DraftRelocator. Each target is a literal written separately
        // from its countN variable, so a change to one step needs both the literal and the
        // variable updated to keep the text matching.
        objectives.add(new SeasonObjective("play_offline6_1", 1000, stringProvider.getString(R.string.season_play_offline_2, count),
                new PackRewardItem(PackReward.PLUS_83), 10, stringProvider.getString(R.string.season_play_offline_2_desc, count),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));

        int count2 = 20;
        objectives.add(new SeasonObjective("play_offline6_2", 1000, stringProvider.getString(R.string.season_play_offline_2, count2),
                new PackRewardItem(PackReward.PLUS_83), 20, stringProvider.getString(R.string.season_play_offline_2_desc, count2),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));

        int count3 = 30;
        objectives.add(new SeasonObjective("play_offline6_3", 1000, stringProvider.getString(R.string.season_play_offline_2, count3),
                new PackRewardItem(PackReward.PLUS_83), 30, stringProvider.getString(R.string.season_play_offline_2_desc, count3),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));

        int count4 = 40;
        objectives.add(new SeasonObjective("play_offline6_4", 1000, stringProvider.getString(R.string.season_play_offline_2, count4),
                new PackRewardItem(PackReward.PLUS_83), 40, stringProvider.getString(R.string.season_play_offline_2_desc, count4),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));

        int count5 = 50;
        objectives.add(new SeasonObjective("play_offline6_5", 1000, stringProvider.getString(R.string.season_play_offline_2, count5),
                new PackRewardItem(PackReward.PLUS_83), 50, stringProvider.getString(R.string.season_play_offline_2_desc, count5),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInDraftOffline),
                new DraftRelocator()));

        // Wraps the five offline objectives. The group reward is a PLUS_84 pack, while each
        // objective carries a PLUS_83 pack.
        elements.add(new SeasonObjectiveGroup(objectives, "SEASON2_PLAY_OFFLINE_I|", stringProvider.getString(R.string.season_play_offline_ii), 1000,
                stringProvider.getString(R.string.season_play_offline_ii_desc),
                new PackRewardItem(PackReward.PLUS_84)));

        return elements;
    }

    /**
     * Returns 30 rewards in rising order of the first argument, from 300 to 100000. They mix five
     * coin amounts, all tagged CoinsSource.SEASONS, with packs and six cards. The steps widen
     * along the list: 3100 to 4000 is 900, while 85600 to 91600 is 6000.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {
        List<SeasonReward> elements = new ArrayList<>();
        elements.add(new SeasonReward(300, new CoinsRewardItem(10000, CoinsSource.SEASONS)));
        elements.add(new SeasonReward(1100, new PackRewardItem(PackReward.ALLGOLD)));
        elements.add(new SeasonReward(2100, new PackRewardItem(PackReward.PLUS_81)));
        elements.add(new SeasonReward(3100, new CardRewardItem(522035)));
        elements.add(new SeasonReward(4000, new CoinsRewardItem(20000, CoinsSource.SEASONS)));
        elements.add(new SeasonReward(5100, new PackRewardItem(PackReward.PICK_OTW)));
        elements.add(new SeasonReward(6100, new PackRewardItem(PackReward.PICK_HEROES)));
        elements.add(new SeasonReward(7600, new PackRewardItem(PackReward.HEROES)));
        elements.add(new SeasonReward(9600, new PackRewardItem(PackReward.RTTK)));
        elements.add(new SeasonReward(12600, new CardRewardItem(522034)));
        elements.add(new SeasonReward(15600, new PackRewardItem(PackReward.RULEBREAKERS)));
        elements.add(new SeasonReward(18600, new CoinsRewardItem(40000, CoinsSource.SEASONS)));
        elements.add(new SeasonReward(21600, new PackRewardItem(PackReward.PLUS_83)));
        elements.add(new SeasonReward(24600, new PackRewardItem(PackReward.PLUS_84)));
        elements.add(new SeasonReward(27600, new CardRewardItem(522033)));
        elements.add(new SeasonReward(30600, new PackRewardItem(PackReward.PLUS_84)));
        elements.add(new SeasonReward(32600, new CoinsRewardItem(50000, CoinsSource.SEASONS)));
        elements.add(new SeasonReward(36600, new PackRewardItem(PackReward.PICK_4)));
        elements.add(new SeasonReward(40600, new PackRewardItem(PackReward.PICK_4)));
        elements.add(new SeasonReward(44600, new PackRewardItem(PackReward.PLUS_85)));
        // Card 522032 here is the same id that getCardId returns.
        elements.add(new SeasonReward(49600, new CardRewardItem(522032)));
        elements.add(new SeasonReward(54600, new PackRewardItem(PackReward.PLUS_85)));
        elements.add(new SeasonReward(59600, new PackRewardItem(PackReward.PLUS_86)));
        elements.add(new SeasonReward(64600, new CoinsRewardItem(90000, CoinsSource.SEASONS)));
        elements.add(new SeasonReward(69600, new CardRewardItem(522031)));
        elements.add(new SeasonReward(74600, new PackRewardItem(PackReward.PLUS_86)));
        elements.add(new SeasonReward(79600, new PackRewardItem(PackReward.BASE_ICON)));
        elements.add(new SeasonReward(85600, new PackRewardItem(PackReward.PICK_5)));
        elements.add(new SeasonReward(91600, new PackRewardItem(PackReward.PLUS_87)));
        elements.add(new SeasonReward(100000, new CardRewardItem(522030)));
        return elements;
    }

    /**
     * Fixed card id for this season, equal to the card reward listed at 49600 in getSeasonRewards.
     */
    @Override
    public int getCardId() {
        return 522032;
    }

    /**
     * Season number 2, consistent with the SEASON2 prefix on the play-offline group key.
     */
    @Override
    public int getSeasonNum() {
        return 2;
    }

    /**
     * String resource used as this season's menu title.
     */
    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_2;
    }
}
