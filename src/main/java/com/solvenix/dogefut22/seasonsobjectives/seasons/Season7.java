/*
 * Defines the seventh season: it builds the objective groups a player works through and the ladder
 * of rewards unlocked at rising thresholds. Factory methods wrap one objective in a group that
 * grants a card when completed. Each objective combines a localized title from the injected
 * StringsProvider, a pack reward, a target count, an event checker and, for match-based goals, a
 * relocator. getSeasonGroupObjectives assembles a new list on every call, starting with a daily
 * group keyed on the current day, and getSeasonRewards likewise rebuilds a fixed list of
 * thresholds. All text is resolved at call time through the stored provider, so it must be
 * non-null before either list is requested.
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
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.MemoryRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.TournamentRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class Season7 implements Season {

    /**
     * The only state; every title, description and nation name is looked up through it while the
     * lists are built, so this class keeps no localized text of its own.
     */
    private StringsProvider stringProvider;


    /**
     * Stores the provider without checking it, so a null provider fails only later, on the first
     * getString or getNation call.
     */
    public Season7(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Builds a one-objective group whose objective id is the group id plus "_silver". Count serves
     * as both the target and the description's format argument, so count 5 gives a target of 5 and
     * a description filled with 5. The squad predicate is wrapped in SquadEventChecker,
     * FriendlyMatchRelocator is attached, and the group grants the card rewardId.
     */
    public SeasonObjectiveGroup createSilverStar(String id, int count, PackReward packReward, String name,
                                                 int rewardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(id + "_silver", 1000, stringProvider.getString(R.string.season_silver_selection), new PackRewardItem(packReward), count, stringProvider.getString(R.string.season_silver_selection_desc, count), new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad), new FriendlyMatchRelocator()));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(rewardId));
    }

    /**
     * Resolves the nation key through getNation, so both the title and the friendly-win
     * description show the display name rather than a raw key such as "england". winCount goes
     * unchanged into OneNationWinCheckiner together with MatchType.FRIENDLY. The group name is the
     * caller's literal text, and the group reward is the card rewardId.
     */
    public SeasonObjectiveGroup createNationWinObjective(String id, int count, PackReward packReward, String name,
                                                         int rewardId, int winCount, String nation) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        String nationName = stringProvider.getNation(nation);
        seasonObjectives.add(new SeasonObjective(id + "_nation", 1000, nationName, new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_win_friendly, nationName),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, winCount)), new FriendlyMatchRelocator()));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardId));
    }

    /**
     * Same shape as the nation factory, but the league string is used directly as the title and
     * format argument without any lookup, so callers pass display text such as "Premier League".
     * The objective id suffix here is also "_nation", so a group id "x" yields the objective id
     * "x_nation".
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String id, int count, PackReward packReward, String name,
                                                         int rewardId, int winCount, String league) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(id + "_nation", 1000, league, new PackRewardItem(packReward), count,
                stringProvider.getString(R.string.season_win_friendly, league),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, winCount)), new FriendlyMatchRelocator()));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardId));
    }

    /**
     * Goal-count factory: the predicate is a method reference passed straight to SeasonObjective
     * without a SquadEventChecker wrapper, and the relocator argument is null. Count is both the
     * target and the description's format argument.
     */
    public SeasonObjectiveGroup createMidfielderGoals(String id, int count, PackReward packReward, String name, int rewardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(id + "_midfielder", 1000, stringProvider.getString(R.string.season_midfielder_goals),
                new PackRewardItem(packReward), count, stringProvider.getString(R.string.season_midfielder_goals_desc, count),
                SeasonObjectiveHelper::isMifielderGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardId));
    }

    /**
     * Differs from the midfielder factory only in its id suffix, string resources and predicate;
     * the winger and forward factories below follow the same pattern.
     */
    public SeasonObjectiveGroup createDefenderGoals(String id, int count, PackReward packReward, String name, int rewardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(id + "_defender", 1000, stringProvider.getString(R.string.season_defender_goals),
                new PackRewardItem(packReward), count, stringProvider.getString(R.string.season_defender_goals_desc, count),
                SeasonObjectiveHelper::isDefenderGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardId));
    }

    public SeasonObjectiveGroup createWingerGoals(String id, int count, PackReward packReward, String name, int rewardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(id + "_winger", 1000, stringProvider.getString(R.string.season_winger_goals),
                new PackRewardItem(packReward), count, stringProvider.getString(R.string.season_winger_goals_desc, count),
                SeasonObjectiveHelper::wingerGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardId));
    }

    /**
     * Same pattern again, with the "_forward" suffix and the forward goal predicate.
     */
    public SeasonObjectiveGroup createForwardGoals(String id, int count, PackReward packReward, String name, int rewardId) {
        List<SeasonObjective> seasonObjectives = new ArrayList<>();
        seasonObjectives.add(new SeasonObjective(id + "_forward", 1000, stringProvider.getString(R.string.season_forward_goals),
                new PackRewardItem(packReward), count, stringProvider.getString(R.string.season_forward_goals_desc, count),
                SeasonObjectiveHelper::isForwardGoalObjective, null));

        return new SeasonObjectiveGroup(seasonObjectives, id, name, 1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(rewardId));
    }

    /**
     * Builds a new list on each call. Groups appear in the order they are added, with the daily
     * group first and the online-play group last.
     */
    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> seasonObjectiveGroups = new ArrayList<>();
        // Offsets the day by the season number times 2000, so daily keys from different seasons
        // stay apart as long as the day is below 2000. For example, day 15 gives 15 + 7 * 2000 =
        // 14015. Because getSeasonNum supplies the multiplier, changing that method moves every
        // key.
        int nextDay = SeasonsService.getCurrentDay() + (getSeasonNum() * 2000);

        // The DAO receives the offset day, and the same value is appended to the group id, so day
        // 15 yields "DAILY_GROUP_VII14015" and every day produces a distinct group id. Unlike the
        // other groups, this one rewards a PLUS_87 pack rather than a card.
        seasonObjectiveGroups.add(new SeasonObjectiveGroup(new DailyObjectivesDao(stringProvider).getOneDailyRewards(nextDay), "DAILY_GROUP_VII" + nextDay, stringProvider.getString(
                R.string.seasons_daily), 1000, stringProvider.getString(
                R.string.seasons_daily_desc), new PackRewardItem(PackReward.PLUS_87)));


        // Factory arguments, in order: group id, target count, pack per objective, group name,
        // reward card id, the int forwarded to the checker, and the league or nation. League
        // entries pass display names, while nation entries pass keys for getNation.
        seasonObjectiveGroups.add(createLeagueWinObjective("mountfuttie", 3, PackReward.PLUS_87,
                "Futties Mount", 599037, 1, "Premier League"));
        seasonObjectiveGroups.add(createLeagueWinObjective("mbabufuttie", 3, PackReward.PLUS_87,
                "Futties Mbabu", 599039, 4, "Bundesliga"));

        seasonObjectiveGroups.add(createNationWinObjective("jamesfuttie", 3, PackReward.PLUS_88,
                "Futties James", 599035, 14, "england"));
        seasonObjectiveGroups.add(createNationWinObjective("rekikshape", 3, PackReward.PLUS_88,
                "Shapeshifters Rekik", 599033, 34, "the_netherlands"));

        // Built by hand because the factories only produce single-objective groups. Each objective
        // carries its own pack and target, and the group itself grants card 599026.
        List<SeasonObjective> objectives = new ArrayList<>();
        // The target of 2 and the description's format argument are kept equal by passing the same
        // literal twice.
        objectives.add(new SeasonObjective("iago1", 1200, stringProvider.getString(R.string.season_draft_master), new PackRewardItem(PackReward.PLUS_88), 2,
                stringProvider.getString(R.string.season_draft_master_desc, 2),
                SeasonObjectiveHelper::isDraftMasterObjective, new DraftMasterRelocator()));
        // The target passed is 1 while the description is formatted with 10. The 10 pairs with the
        // isFutQuizEvent10 checker, not with the target, so editing one does not change the other.
        objectives.add(new SeasonObjective("iago2", 1200, stringProvider.getString(R.string.season_quiz), new PackRewardItem(PackReward.PLUS_88), 1,
                stringProvider.getString(R.string.season_quiz_desc, 10),
                SeasonObjectiveHelper::isFutQuizEvent10, new FutQuizRelocator()));

        seasonObjectiveGroups.add(new SeasonObjectiveGroup(objectives, "iago", "Shapeshifters Iago",
                1000, stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(599026)));

        seasonObjectiveGroups.add(createNationWinObjective("jamesshape", 3, PackReward.PLUS_88,
                "Shapeshifters James", 599022, 50, "wales"));
        // This entry and the one at the later "pepeshape" call pass the same nation key and the
        // same int. They stay distinct only through their group ids, names, counts and reward
        // cards.
        seasonObjectiveGroups.add(createNationWinObjective("doumbiashape", 3, PackReward.PLUS_88,
                "Shapeshifters Doumbia", 598063, 108, "ivory_coast"));
        seasonObjectiveGroups.add(createNationWinObjective("contonzeshape", 5, PackReward.PLUS_88,
                "Shapeshifters Centonze", 598056, 18, "france"));
        seasonObjectiveGroups.add(createNationWinObjective("bebeshape", 5, PackReward.PLUS_87,
                "Shapeshifters Bebé", 597058, 38, "portugal"));
        seasonObjectiveGroups.add(createNationWinObjective("bartrashape", 5, PackReward.PLUS_87,
                "Shapeshifters Bartra", 598022, 45, "spain"));

        seasonObjectiveGroups.add(createLeagueWinObjective("delaneyshape", 3, PackReward.PLUS_87,
                "Shapeshifters Delaney", 597052, 2, "LaLiga"));
        seasonObjectiveGroups.add(createLeagueWinObjective("grandsir", 3, PackReward.PLUS_87,
                "Shapeshifters Grandsir", 596030, 11, "MLS"));
        seasonObjectiveGroups.add(createLeagueWinObjective("emersonshape", 5, PackReward.PLUS_87,
                "Shapeshifters Emerson", 596032, 1, "Premier League"));
        // Built with the nation factory like the Shapeshifters entries; only its id, name and
        // reward card set it apart.
        seasonObjectiveGroups.add(createNationWinObjective("redmaynetots", 5, PackReward.PLUS_87,
                "Player Moments Redmayne", 595024, 195, "australia"));
        seasonObjectiveGroups.add(createNationWinObjective("rerhardtshape", 5, PackReward.PLUS_87,
                "Shapeshifters Gerhardt", 596021, 21, "germany"));

        seasonObjectiveGroups.add(createNationWinObjective("pepeshape", 5, PackReward.PLUS_87,
                "Shapeshifters Pepe", 596020, 108, "ivory_coast"));
        seasonObjectiveGroups.add(createNationWinObjective("damiaotots", 5, PackReward.PLUS_87,
                "TOTS Moments Damiao", 594205, 54, "brazil"));



        // Two objectives with different checkers. Memory events use MemoryRelocator with a target
        // of 7, and pack-and-play events use no relocator with a target of 3. The first objective
        // rewards a PLUS_87 pack, the second a PLUS_88 pack.
        List<SeasonObjective> covaObjectives = new ArrayList<>();
        covaObjectives.add(new SeasonObjective("covatotgs1", 1500, stringProvider.getString(R.string.season_green_memory), new PackRewardItem(PackReward.PLUS_87), 7,
                stringProvider.getString(R.string.season_green_memory_desc, 7),
                SeasonObjectiveHelper::isMemoryPlayEvent, new MemoryRelocator()));
        covaObjectives.add(new SeasonObjective("covatotgs2", 1500, stringProvider.getString(R.string.season_pack_and_play),
                new PackRewardItem(PackReward.PLUS_88), 3,
                stringProvider.getString(R.string.season_pack_and_play_desc, 3),
                SeasonObjectiveHelper::isPackAndPlayEvent, null));

        seasonObjectiveGroups.add(new SeasonObjectiveGroup(covaObjectives, "covatotgs", "TOTGS Cova", 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(595020)));

        // Five objectives share one tournament-match counter wrapped in SquadEventChecker, and
        // each gets its own TournamentRelocator. Targets rise 10, 20, 30, 40, 50, and each value
        // is used for the target, the title and the description. Packs step up from PLUS_87 to
        // PLUS_88 at the target of 40.
        List<SeasonObjective> playOnlineV = new ArrayList<>();
        playOnlineV.add(new SeasonObjective("play_online_7_1", 1500, stringProvider.getString(R.string.season_play_online_5, 10),
                new PackRewardItem(PackReward.PLUS_87), 10,
                stringProvider.getString(R.string.season_play_online_5_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch), new TournamentRelocator() ));
        playOnlineV.add(new SeasonObjective("play_online7_2", 1500, stringProvider.getString(R.string.season_play_online_5, 20),
                new PackRewardItem(PackReward.PLUS_87), 20,
                stringProvider.getString(R.string.season_play_online_5_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch), new TournamentRelocator() ));
        playOnlineV.add(new SeasonObjective("play_online7_3", 1500, stringProvider.getString(R.string.season_play_online_5, 30),
                new PackRewardItem(PackReward.PLUS_87), 30,
                stringProvider.getString(R.string.season_play_online_5_desc, 30),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch), new TournamentRelocator() ));
        playOnlineV.add(new SeasonObjective("play_online7_4", 1500, stringProvider.getString(R.string.season_play_online_5, 40),
                new PackRewardItem(PackReward.PLUS_88), 40,
                stringProvider.getString(R.string.season_play_online_5_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch), new TournamentRelocator() ));
        playOnlineV.add(new SeasonObjective("play_online7_5", 1500, stringProvider.getString(R.string.season_play_online_5, 50),
                new PackRewardItem(PackReward.PLUS_88), 50,
                stringProvider.getString(R.string.season_play_online_5_desc, 50),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfPlayedTournamentMatch), new TournamentRelocator() ));

        // The group's reward is a PLUS_89 pack, and it passes 1500 where the other groups pass
        // 1000. The same string resource serves as both the group name and its description.
        seasonObjectiveGroups.add(new SeasonObjectiveGroup(playOnlineV, "SEASON7_PLAY_ONLINE_V", stringProvider.getString(
                R.string.season_play_online_v), 1500, stringProvider.getString(
                R.string.season_play_online_v), new PackRewardItem(PackReward.PLUS_89)));




        return seasonObjectiveGroups;
    }

    /**
     * Builds a single objective whose reward is a card rather than a pack, checked by
     * OnePlayerPlayCheckiner for friendly matches involving playerId. The description is formatted
     * with count and then playerName, so the argument order must match the resource's
     * placeholders.
     */
    private SeasonObjective getPlayedWithCardSeasonObjective(String id, String title, String playerName, int playerId, int cardResId, int count) {
        return new SeasonObjective(id, 1500, title, new CardRewardItem(cardResId), count, stringProvider.getString(R.string.season_play_matches_using_desc, count, playerName),
                new SquadEventChecker(new OnePlayerPlayCheckiner(MatchType.FRIENDLY, playerId)), new FriendlyMatchRelocator());
    }

    /**
     * Returns thirty rewards whose thresholds rise strictly from 300 to 100000, mixing coins,
     * packs and cards. Every coin reward is tagged CoinsSource.SEASONS. A new list is built on
     * each call; insert any new entry at its threshold to keep the ascending order.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {
        List<SeasonReward> seasonRewards = new ArrayList<>();
        seasonRewards.add(new SeasonReward(300, new CoinsRewardItem(50000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(1100, new PackRewardItem(PackReward.SAUDI_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(2100, new PackRewardItem(PackReward.TURKISH_LEAGUE_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(3100, new CardRewardItem(594196)));
        seasonRewards.add(new SeasonReward(4000, new CoinsRewardItem(100000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(5100, new PackRewardItem(PackReward.MLS_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(6100, new PackRewardItem(PackReward.EFL_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(7600, new PackRewardItem(PackReward.ERE_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(9600, new PackRewardItem(PackReward.COMMUNITY_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(12600, new CardRewardItem(594195)));
        seasonRewards.add(new SeasonReward(15600, new PackRewardItem(PackReward.PICK_TOTS)));
        seasonRewards.add(new SeasonReward(18600, new CoinsRewardItem(180000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(21600, new PackRewardItem(PackReward.PLUS_88)));
        seasonRewards.add(new SeasonReward(24600, new PackRewardItem(PackReward.PICK_TOTS)));
        seasonRewards.add(new SeasonReward(27600, new CardRewardItem(594194)));
        seasonRewards.add(new SeasonReward(30600, new PackRewardItem(PackReward.ICON_ATTACK)));
        seasonRewards.add(new SeasonReward(32600, new CoinsRewardItem(300000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(36600, new PackRewardItem(PackReward.NOS_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(40600, new PackRewardItem(PackReward.LIGUE1_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(44600, new PackRewardItem(PackReward.BUNDES_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(49600, new CardRewardItem(594193)));
        seasonRewards.add(new SeasonReward(54600, new PackRewardItem(PackReward.SERIEA_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(59600, new PackRewardItem(PackReward.LALIGA_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(64600, new CoinsRewardItem(400000, CoinsSource.SEASONS)));
        // This card id is the same value that getCardId returns.
        seasonRewards.add(new SeasonReward(69600, new CardRewardItem(594192)));
        seasonRewards.add(new SeasonReward(74600, new PackRewardItem(PackReward.PL_TOTS_PACK)));
        seasonRewards.add(new SeasonReward(79600, new PackRewardItem(PackReward.ICON_MOMENTS_PACK)));
        seasonRewards.add(new SeasonReward(85600, new PackRewardItem(PackReward.PLUS_90)));
        seasonRewards.add(new SeasonReward(91600, new PackRewardItem(PackReward.PLUS_91)));
        seasonRewards.add(new SeasonReward(100000, new CardRewardItem(594191)));
        return seasonRewards;
    }

    /**
     * Returns a fixed card id that also appears as the reward at threshold 69600 in
     * getSeasonRewards.
     */
    @Override
    public int getCardId() {
        return 594192;
    }

    /**
     * getSeasonGroupObjectives multiplies this by 2000 for the daily offset, so changing it shifts
     * both the day passed to the DAO and the daily group id.
     */
    @Override
    public int getSeasonNum() {
        return 7;
    }

    /**
     * Resource id of the label used for this season, resolved by the caller.
     */
    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_7;
    }
}
