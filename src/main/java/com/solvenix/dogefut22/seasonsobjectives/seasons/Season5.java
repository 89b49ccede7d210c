/*
 * Builds the content of season five: a list of objective groups and a ladder of rewards unlocked
 * at rising point totals. getSeasonGroupObjectives puts together three kinds of group: a daily
 * group drawn from DailyObjectivesDao for a day number shifted by the season, thirteen
 * single-objective groups made by the create* factory methods, and a four-tier champions group.
 * Each factory wraps one SeasonObjective that pays a pack in a SeasonObjectiveGroup that pays a
 * card. All user-facing text comes from the StringsProvider given to the constructor, which every
 * builder method reads. getSeasonRewards returns its thresholds in ascending order.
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
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutChampionsRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class Season5 implements Season {

    /**
     * Source of every translated title, description and nation name built here; it is stored as
     * given, so a null provider fails with a NullPointerException on the first getString or
     * getNation call.
     */
    private StringsProvider stringProvider;

    public Season5(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Builds a group holding one friendly-match objective whose id is key plus "_silver", for
     * example "abc" becomes "abc_silver". Progress comes from a SquadEventChecker wrapping
     * isWinFriendly2SilverInSquad, and a FriendlyMatchRelocator is attached. amount is both the
     * objective's target and the number formatted into its description. Finishing the group grants
     * the card cardId.
     */
    public SeasonObjectiveGroup createSilverStar(String key, int amount, PackReward packReward, String name, int cardId) {
        // The same 1000 goes as the second argument to both the objective and its group, as in
        // every factory below.
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        SeasonObjective objective = new SeasonObjective(key + "_silver",
                limit,
                stringProvider.getString(R.string.season_silver_selection),
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_silver_selection_desc, amount),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                new FriendlyMatchRelocator());
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    /**
     * Same shape as createSilverStar, but the title is the nation name that getNation returns for
     * nationCode, and that name also fills the win-friendly description. neededAmount is handed
     * unchanged to OneNationWinCheckiner together with MatchType.FRIENDLY. For example, key
     * "juniortots" gives the objective id "juniortots_nation".
     */
    public SeasonObjectiveGroup createNationWinObjective(String key, int amount, PackReward packReward, String name, int cardId, int neededAmount, String nationCode) {
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        String nationFormatted = stringProvider.getNation(nationCode);
        SeasonObjective objective = new SeasonObjective(key + "_nation",
                limit,
                nationFormatted,
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_win_friendly, nationFormatted),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, neededAmount)),
                new FriendlyMatchRelocator());
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    /**
     * Mirrors the nation factory with OneLeagueWinCheckiner, but the league string is shown as
     * given, not passed through the provider. It also builds the id as key plus "_nation", so only
     * the key tells league and nation objectives apart. Keys must therefore stay unique across
     * both factories.
     */
    public SeasonObjectiveGroup createLeagueWinObjective(String key, int amount, PackReward packReward, String name, int cardId, int neededAmount, String league) {
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        SeasonObjective objective = new SeasonObjective(key + "_nation",
                limit,
                league,
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_win_friendly, league),
                new SquadEventChecker(new OneLeagueWinCheckiner(MatchType.FRIENDLY, neededAmount)),
                new FriendlyMatchRelocator());
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    /**
     * Unlike the match factories, the checker here is the bare method reference
     * isMifielderGoalObjective, not wrapped in a SquadEventChecker. The relocator argument is
     * null. The objective id is key plus "_midfielder" and amount sets the goal target shown in
     * the description.
     */
    public SeasonObjectiveGroup createMidfielderGoals(String key, int amount, PackReward packReward, String name, int cardId) {
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        SeasonObjective objective = new SeasonObjective(key + "_midfielder",
                limit,
                stringProvider.getString(R.string.season_midfielder_goals),
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_midfielder_goals_desc, amount),
                SeasonObjectiveHelper::isMifielderGoalObjective,
                null);
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    /**
     * Defender version of the goal factory: id suffix "_defender", checker
     * isDefenderGoalObjective, null relocator.
     */
    public SeasonObjectiveGroup createDefenderGoals(String key, int amount, PackReward packReward, String name, int cardId) {
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        SeasonObjective objective = new SeasonObjective(key + "_defender",
                limit,
                stringProvider.getString(R.string.season_defender_goals),
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_defender_goals_desc, amount),
                SeasonObjectiveHelper::isDefenderGoalObjective,
                null);
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    /**
     * Winger version of the goal factory: id suffix "_winger", checker wingerGoalObjective, null
     * relocator.
     */
    public SeasonObjectiveGroup createWingerGoals(String key, int amount, PackReward packReward, String name, int cardId) {
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        SeasonObjective objective = new SeasonObjective(key + "_winger",
                limit,
                stringProvider.getString(R.string.season_winger_goals),
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_winger_goals_desc, amount),
                SeasonObjectiveHelper::wingerGoalObjective,
                null);
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    /**
     * Forward version of the goal factory: id suffix "_forward", checker isForwardGoalObjective,
     * null relocator.
     */
    public SeasonObjectiveGroup createForwardGoals(String key, int amount, PackReward packReward, String name, int cardId) {
        int limit = 1000;

        List<SeasonObjective> subobjectives = new ArrayList<>();
        SeasonObjective objective = new SeasonObjective(key + "_forward",
                limit,
                stringProvider.getString(R.string.season_forward_goals),
                new PackRewardItem(packReward),
                amount,
                stringProvider.getString(R.string.season_forward_goals_desc, amount),
                SeasonObjectiveHelper::isForwardGoalObjective,
                null);
        subobjectives.add(objective);

        return new SeasonObjectiveGroup(subobjectives, key, name, limit, stringProvider.getString(R.string.season_complete_objectives), new CardRewardItem(cardId));
    }

    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        // The order of adds below is the order of the returned list: daily group first, then the
        // thirteen player groups, then the champions group.
        List<SeasonObjectiveGroup> groupList = new ArrayList<>();

        int groupLimit = 1000;
        // Day index offset per season so daily objectives differ between seasons
        int day = SeasonsService.getCurrentDay() + getSeasonNum() * 2000;
        // A new DAO is made on each call, and it shares this season's string provider.
        DailyObjectivesDao dailyObjectivesDao = new DailyObjectivesDao(stringProvider);

        // The group key contains the shifted day, so it changes every day. For example, with
        // current day 10 the day is 10 + 5 * 2000 = 10010, which gives the key
        // "DAILY_GROUP_IV10010" and the daily objectives for 10010. Finishing the daily group pays
        // a PLUS_85 pack.
        groupList.add(new SeasonObjectiveGroup(dailyObjectivesDao.getOneDailyRewards(day),
                "DAILY_GROUP_IV" + day, stringProvider.getString(R.string.seasons_daily),
                groupLimit,
                stringProvider.getString(R.string.seasons_daily_desc),
                new PackRewardItem(PackReward.PLUS_85)));

        List<SeasonObjective> subobjectives = new ArrayList<>();

        // The argument order follows the factory signatures. For example, the nation call below
        // reads as key "juniortots", target 5, pack PLUS_87 per objective, name "TOTS Junior",
        // reward card 566016, neededAmount 54 and nation code "brazil". Groups are listed from
        // newest card id to oldest.
        groupList.add(createMidfielderGoals("sadilek", 5, PackReward.PLUS_87, "TOTS Moments Sadilek", 571023));
        groupList.add(createNationWinObjective("juniortots", 5, PackReward.PLUS_87, "TOTS Junior", 566016, 54, "brazil"));
        groupList.add(createNationWinObjective("pajerotots", 5, PackReward.PLUS_87, "TOTS Pajero", 566015, 45, "spain"));
        groupList.add(createNationWinObjective("medelgd", 3, PackReward.PLUS_86, "Captains Medel", 562723, 55, "chile"));
        groupList.add(createForwardGoals("sharpscapt", 5, PackReward.PLUS_86, "Captains Sharp", 562523));
        groupList.add(createNationWinObjective("stindl", 5, PackReward.PLUS_86, "Captains Stindl", 562013, 21, "germany"));
        groupList.add(createNationWinObjective("thuler", 4, PackReward.PLUS_86, "Showdown Thuler", 561331, 54, "brazil"));
        groupList.add(createWingerGoals("fuente", 5, PackReward.PLUS_86, "Showdown Fuente", 561330));
        // League calls pass the league's display name, such as "Ligue 1", rather than a code,
        // since createLeagueWinObjective shows it as given.
        groupList.add(createLeagueWinObjective("mendes", 5, PackReward.PLUS_86, "Showdown Mendes", 561224, 5, "Ligue 1"));
        groupList.add(createLeagueWinObjective("yarmolenko", 5, PackReward.PLUS_86, "Showdown Yarmolenko", 561225, 1, "Premier League"));
        groupList.add(createNationWinObjective("palmer_brown", 3, PackReward.PLUS_86, "Fantasy Palmer-Brown", 561223, 95, "usa"));
        groupList.add(createLeagueWinObjective("locelso", 5, PackReward.PLUS_85, "Fantasy Lo Celso", 561114, 2, "LaLiga"));
        groupList.add(createLeagueWinObjective("mihaila", 5, PackReward.PLUS_85, "Fantasy Mih\u0103il\u0103", 561023, 3, "Serie A"));

        // A fresh list for the champions tiers, so that the objectives added below belong only to
        // the champions group.
        subobjectives = new ArrayList<>();
        // The four tiers share the checker getCountIfScoredInChampionsMatch and a
        // FutChampionsRelocator. They differ only in key, pack and target: 10, 20, 40 and 60. Each
        // target is also the number formatted into that tier's title and description, so a change
        // to one number should be made in all three places.
        subobjectives.add(new SeasonObjective("fut5_champ_1",
                groupLimit,
                stringProvider.getString(R.string.season_fut_champ_1, 10),
                new PackRewardItem(PackReward.PLUS_86),
                10,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        subobjectives.add(new SeasonObjective("fut5_champ_2",
                groupLimit,
                stringProvider.getString(R.string.season_fut_champ_1, 20),
                new PackRewardItem(PackReward.PLUS_86),
                20,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        // From the third tier on, the per-objective pack rises from PLUS_86 to PLUS_87.
        subobjectives.add(new SeasonObjective("fut5_champ_3",
                groupLimit,
                stringProvider.getString(R.string.season_fut_champ_1, 40),
                new PackRewardItem(PackReward.PLUS_87),
                40,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        subobjectives.add(new SeasonObjective("fut5_champ_4",
                groupLimit,
                stringProvider.getString(R.string.season_fut_champ_1, 60),
                new PackRewardItem(PackReward.PLUS_87),
                60,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 60),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        // This key is fixed, unlike the daily key, so the champions group keeps the same identity
        // all season. Completing it pays a PLUS_88 pack.
        groupList.add(new SeasonObjectiveGroup(subobjectives, "SEASON5_FUT_CHAMP_I",
                stringProvider.getString(R.string.season_fut_champ_i),
                groupLimit,
                stringProvider.getString(R.string.season_fut_champ_i_desc),
                new PackRewardItem(PackReward.PLUS_88)));

        return groupList;
    }

    /**
     * Builds a friendly-match objective that uses key as given, with 1500 as its second argument
     * instead of 1000. cardId goes to OnePlayerPlayCheckiner to pick the card that must be played,
     * while href is the card granted as the reward. amount is both the target and the match count
     * formatted into the description, next to cardName.
     */
    private SeasonObjective getPlayedWithCardSeasonObjective(String key, String name, String cardName, int cardId, int href, int amount) {
        return new SeasonObjective(key,
                1500,
                name,
                new CardRewardItem(href),
                amount,
                stringProvider.getString(R.string.season_play_matches_using_desc, amount, cardName),
                new SquadEventChecker(new OnePlayerPlayCheckiner(MatchType.FRIENDLY, cardId)),
                new FriendlyMatchRelocator());
    }

    @Override
    public List<SeasonReward> getSeasonRewards() {
        // Each SeasonReward pairs a point threshold with one item. The thirty entries run in
        // ascending order from 300 to 100000, and they mix coins tagged CoinsSource.SEASONS, packs
        // and specific cards.
        List<SeasonReward> rewardList = new ArrayList<>();
        // Coin rewards grow along the ladder: 30000, 50000, 100000, 150000 and 250000.
        rewardList.add(new SeasonReward(300, new CoinsRewardItem(30000, CoinsSource.SEASONS)));
        rewardList.add(new SeasonReward(1100, new PackRewardItem(PackReward.PICK_82)));
        rewardList.add(new SeasonReward(2100, new PackRewardItem(PackReward.PICK_3)));
        rewardList.add(new SeasonReward(3100, new CardRewardItem(560329)));
        rewardList.add(new SeasonReward(4000, new CoinsRewardItem(50000, CoinsSource.SEASONS)));
        rewardList.add(new SeasonReward(5100, new PackRewardItem(PackReward.PICK_83)));
        rewardList.add(new SeasonReward(6100, new PackRewardItem(PackReward.PLUS_84)));
        rewardList.add(new SeasonReward(7600, new PackRewardItem(PackReward.BASE_ICON)));
        rewardList.add(new SeasonReward(9600, new PackRewardItem(PackReward.PICK_4)));
        rewardList.add(new SeasonReward(12600, new CardRewardItem(560328)));
        rewardList.add(new SeasonReward(15600, new PackRewardItem(PackReward.PLUS_85)));
        rewardList.add(new SeasonReward(18600, new CoinsRewardItem(100000, CoinsSource.SEASONS)));
        rewardList.add(new SeasonReward(21600, new PackRewardItem(PackReward.BASE_ICON)));
        rewardList.add(new SeasonReward(24600, new PackRewardItem(PackReward.BIRTHDAY)));
        rewardList.add(new SeasonReward(27600, new CardRewardItem(560327)));
        rewardList.add(new SeasonReward(30600, new PackRewardItem(PackReward.PLUS_86)));
        rewardList.add(new SeasonReward(32600, new CoinsRewardItem(150000, CoinsSource.SEASONS)));
        rewardList.add(new SeasonReward(36600, new PackRewardItem(PackReward.PICK_5)));
        rewardList.add(new SeasonReward(40600, new PackRewardItem(PackReward.PLUS_87)));
        rewardList.add(new SeasonReward(44600, new PackRewardItem(PackReward.PLUS_88)));
        // Card 560326 is the same id that getCardId returns.
        rewardList.add(new SeasonReward(49600, new CardRewardItem(560326)));
        rewardList.add(new SeasonReward(54600, new PackRewardItem(PackReward.HONOURABLE_PACK)));
        rewardList.add(new SeasonReward(59600, new PackRewardItem(PackReward.ICON_PACK)));
        rewardList.add(new SeasonReward(64600, new CoinsRewardItem(250000, CoinsSource.SEASONS)));
        rewardList.add(new SeasonReward(69600, new CardRewardItem(560324)));
        rewardList.add(new SeasonReward(74600, new PackRewardItem(PackReward.PLUS_89)));
        rewardList.add(new SeasonReward(79600, new PackRewardItem(PackReward.PLUS_90)));
        rewardList.add(new SeasonReward(85600, new PackRewardItem(PackReward.PRIME_ICON_PACK)));
        rewardList.add(new SeasonReward(91600, new PackRewardItem(PackReward.ICON_MOMENTS_PACK)));
        // The last threshold, 100000, pays card 560325.
        rewardList.add(new SeasonReward(100000, new CardRewardItem(560325)));
        return rewardList;
    }

    @Override
    public int getCardId() {
        // Returns 560326, the card also unlocked at the 49600 threshold in getSeasonRewards.
        return 560326;
    }

    @Override
    public int getSeasonNum() {
        // getSeasonGroupObjectives also uses this number to offset the daily day index by 2000 per
        // season. Changing it therefore changes which daily objectives are drawn and the daily
        // group key.
        return 5;
    }

    @Override
    public int getSeasonTextResId() {
        // An Android string resource id for the season's menu label, not the text itself.
        return R.string.menu_seasons_5;
    }
}
