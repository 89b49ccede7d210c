/*
 * Builds the data for season 1: a list of objective groups and a list of rewards, both created new
 * on every call. getSeasonGroupObjectives puts a daily group first, whose objectives and key come
 * from the current day, then fixed groups. Each objective pairs a checker, which judges results,
 * with a relocator of the matching kind: friendly, draft master, quiz or champions.
 * getSeasonRewards returns thirty rewards ending with card 500529, the same id getCardId returns.
 * Localized text comes through the StringsProvider given to the constructor.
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
import com.solvenix.dogefut22.seasonsobjectives.events.LeagueSquadWinChecker;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.seasonsobjectives.events.OneNationWinCheckiner;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveHelper;
import com.solvenix.dogefut22.seasonsobjectives.events.SquadEventChecker;
import com.solvenix.dogefut22.seasonsobjectives.model.DailyObjectivesDao;
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftMasterRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutChampionsRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutQuizRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.List;

public class Season1 implements Season {

    /**
     * Supplies every localized string and nation name built here. The same provider is also handed
     * to DailyObjectivesDao for the daily group.
     */
    private StringsProvider stringProvider;

    /**
     * Nothing is built here. Lists are created only when the getters are called, so they read
     * strings from the provider at that time.
     */
    public Season1(StringsProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    /**
     * Assembles thirteen groups in list order: the daily group first, then ten single-objective
     * groups, then the two four-tier groups. A new list is built on each call, so a caller that
     * keeps a result sees a later day's daily group only after calling again.
     */
    @Override
    public List<SeasonObjectiveGroup> getSeasonGroupObjectives() {
        List<SeasonObjectiveGroup> objectiveGroupList = new ArrayList<>();
        // The day number drives both the daily objectives and the group key. The same day always
        // gives the same key, e.g. day 5 gives "DAILY_GROUP_I5", and a new day gives a different
        // key.
        int currentDay = SeasonsService.getCurrentDay();
        // A new DAO is made on each call, built on the same provider as this season.
        DailyObjectivesDao dailyObjectivesDao = new DailyObjectivesDao(stringProvider);
        // This group passes 1200 where every other group passes 1000. Its completion reward is a
        // PLUS_82 pack.
        objectiveGroupList.add(new SeasonObjectiveGroup(dailyObjectivesDao.getOneDailyRewards(currentDay), "DAILY_GROUP_I" + currentDay, stringProvider.getString(R.string.seasons_daily), 1200,
                stringProvider.getString(R.string.seasons_daily_desc),
                new PackRewardItem(PackReward.PLUS_82)));

        List<SeasonObjectiveGroup> typeObjectiveGroupList = new ArrayList<>();

        // Each of the next five groups holds one nation objective built the same way. The name
        // from getNation is the objective title and is also formatted into the season_win_friendly
        // description. The checker is OneNationWinCheckiner for friendly matches, wrapped in
        // SquadEventChecker. Only the nation key, the checker's integer, the count, the pack tier
        // and the reward card differ between them.
        List<SeasonObjective> fellaniOb = new ArrayList<>();
        String fellaniNation = stringProvider.getNation("belgium");
        // The count after the pack reward is 5 here. It is 3 for jotta, 2 for antonio and layun,
        // and 5 for kruse.
        fellaniOb.add(new SeasonObjective("fellani_nation", 1000, fellaniNation, new PackRewardItem(PackReward.PLUS_83), 5,
                stringProvider.getString(R.string.season_win_friendly, fellaniNation),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, 7)),
                new FriendlyMatchRelocator()));
        // Every nation group uses season_complete_objectives as its description and is completed
        // by a card reward.
        objectiveGroupList.add(new SeasonObjectiveGroup(fellaniOb, "fellani", stringProvider.getString(R.string.season_fellani), 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(521020)));

        List<SeasonObjective> jottaOb = new ArrayList<>();
        String jottaNation = stringProvider.getNation("portugal");
        jottaOb.add(new SeasonObjective("jotta_nation", 1000, jottaNation, new PackRewardItem(PackReward.PLUS_83), 3,
                stringProvider.getString(R.string.season_win_friendly, jottaNation),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, 38)),
                new FriendlyMatchRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(jottaOb, "jotta", stringProvider.getString(R.string.season_jotta), 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(522023)));


        List<SeasonObjective> antonioOb = new ArrayList<>();
        String antonioNation = stringProvider.getNation("jamaica");
        // This is the only nation objective with a PLUS_84 pack; the other four give PLUS_83.
        antonioOb.add(new SeasonObjective("antonio_nation", 1000, antonioNation, new PackRewardItem(PackReward.PLUS_84), 2,
                stringProvider.getString(R.string.season_win_friendly, antonioNation),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, 82)),
                new FriendlyMatchRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(antonioOb, "antonio", stringProvider.getString(R.string.season_antonio), 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(520811)));


        List<SeasonObjective> layunOb = new ArrayList<>();
        String layunNation = stringProvider.getNation("mexico");
        layunOb.add(new SeasonObjective("layun_nation", 1000, layunNation, new PackRewardItem(PackReward.PLUS_83), 2,
                stringProvider.getString(R.string.season_win_friendly, layunNation),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, 83)),
                new FriendlyMatchRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(layunOb, "layun", stringProvider.getString(R.string.season_layun), 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(520723)));


        List<SeasonObjective> kruseOb = new ArrayList<>();
        String kruseNation = stringProvider.getNation("germany");
        kruseOb.add(new SeasonObjective("kruse_nation", 1000, kruseNation, new PackRewardItem(PackReward.PLUS_83), 5,
                stringProvider.getString(R.string.season_win_friendly, kruseNation),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, 21)),
                new FriendlyMatchRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(kruseOb, "kruse", stringProvider.getString(R.string.season_kruse), 1000,
                stringProvider.getString(R.string.season_complete_objectives),
                new CardRewardItem(520399)));

        // Unlike the friendly objectives, the draft and quiz objectives pass a
        // SeasonObjectiveHelper method reference directly as the checker, without a
        // SquadEventChecker wrapper. Here the count 2 is also the number formatted into the
        // description, so the two should change together.
        List<SeasonObjective> andreObjectives = new ArrayList<>();
        andreObjectives.add(new SeasonObjective("andre_dm", 1000, stringProvider.getString(R.string.season_draft_master),
                new PackRewardItem(PackReward.PLUS_83), 2,
                stringProvider.getString(R.string.season_draft_master_desc, 2),
                SeasonObjectiveHelper::isDraftMasterObjective,
                new DraftMasterRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(andreObjectives, "andre",
                stringProvider.getString(R.string.season_andre), 1000,
                stringProvider.getString(R.string.season_andre_desc),
                new CardRewardItem(520404)));

        // The count passed is 1, while 10 is only formatted into the description. The two numbers
        // are independent here, unlike in the draft objective above.
        List<SeasonObjective> olsenObjectives = new ArrayList<>();
        olsenObjectives.add(new SeasonObjective("olsen_quiz", 1000, stringProvider.getString(R.string.season_quiz),
                new PackRewardItem(PackReward.PLUS_80), 1,
                stringProvider.getString(R.string.season_quiz_desc, 10),
                SeasonObjectiveHelper::isFutQuizEvent10,
                new FutQuizRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(olsenObjectives, "olsen",
                stringProvider.getString(R.string.season_olsen), 1000,
                stringProvider.getString(R.string.season_olsen_desc),
                new CardRewardItem(520321)));

        // The count 3 matches the 3 formatted into the description. The helper check is wrapped in
        // SquadEventChecker like the nation objectives and is paired with FriendlyMatchRelocator.
        List<SeasonObjective> sulemanaObjectives = new ArrayList<>();
        sulemanaObjectives.add(new SeasonObjective("sulemana", 1000, stringProvider.getString(R.string.season_silver_selection),
                new PackRewardItem(PackReward.PLUS_80), 3,
                stringProvider.getString(R.string.season_silver_selection_desc, 3),
                new SquadEventChecker(SeasonObjectiveHelper::isWinFriendly2SilverInSquad),
                new FriendlyMatchRelocator()));
        // The group key "sulemana_silver" is a different string from the objective id "sulemana".
        objectiveGroupList.add(new SeasonObjectiveGroup(sulemanaObjectives, "sulemana_silver",
                stringProvider.getString(R.string.season_sulemana), 1000,
                stringProvider.getString(R.string.season_sulemana_desc),
                new CardRewardItem(520223)));


        // Uses LeagueSquadWinChecker with arguments 2 and 7 for friendly matches. Its description
        // is season_desc6 rather than a resource named for this group.
        List<SeasonObjective> camavingaSulemanaObjectives = new ArrayList<>();
        camavingaSulemanaObjectives.add(new SeasonObjective("camavinga1", 1000, stringProvider.getString(R.string.season_camavinga_1),
                new PackRewardItem(PackReward.PLUS_81), 3,
                stringProvider.getString(R.string.season_desc6),
                new SquadEventChecker(new LeagueSquadWinChecker(2, 7, MatchType.FRIENDLY)),
                new FriendlyMatchRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(camavingaSulemanaObjectives, "SEASON_CAMAVINGA",
                stringProvider.getString(R.string.season_camavinga), 1000,
                stringProvider.getString(R.string.season_camavinga_desc),
                new CardRewardItem(520127)));

        // A count of 1 with a friendly-match nation check. Unlike the five nation groups above,
        // its title and description are fixed resources, not built from getNation.
        List<SeasonObjective> kluivertObjectives = new ArrayList<>();
        kluivertObjectives.add(new SeasonObjective("kluivert1", 1000, stringProvider.getString(R.string.season_kluivert_1),
                new PackRewardItem(PackReward.PLUS_81), 1,
                stringProvider.getString(R.string.season_kluivert_1_desc),
                new SquadEventChecker(new OneNationWinCheckiner(MatchType.FRIENDLY, 34)),
                new FriendlyMatchRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(kluivertObjectives, "SEASON_KLUIVERT",
                stringProvider.getString(R.string.season_kluivert), 1000,
                stringProvider.getString(R.string.season_kluivert_desc),
                new CardRewardItem(520129)));

        // The four tiers share one check, getCountIfScoredInFriendlyMatch, each in its own
        // SquadEventChecker. Each tier's count equals the number formatted into its title and
        // description (10, 20, 40, 60), so changing a tier means updating all three places. The
        // first two tiers give PLUS_81 packs and the last two give PLUS_82.
        List<SeasonObjective> playOnlineObjectives = new ArrayList<>();
        playOnlineObjectives.add(new SeasonObjective("play_online_1", 1000, stringProvider.getString(R.string.season_play_online_1, 10),
                new PackRewardItem(PackReward.PLUS_81), 10,
                stringProvider.getString(R.string.season_play_online_1_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInFriendlyMatch),
                new FriendlyMatchRelocator()));
        playOnlineObjectives.add(new SeasonObjective("play_online_2", 1000, stringProvider.getString(R.string.season_play_online_1, 20),
                new PackRewardItem(PackReward.PLUS_81), 20,
                stringProvider.getString(R.string.season_play_online_1_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInFriendlyMatch),
                new FriendlyMatchRelocator()));
        playOnlineObjectives.add(new SeasonObjective("play_online_3", 1000, stringProvider.getString(R.string.season_play_online_1, 40),
                new PackRewardItem(PackReward.PLUS_82), 40,
                stringProvider.getString(R.string.season_play_online_1_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInFriendlyMatch),
                new FriendlyMatchRelocator()));
        playOnlineObjectives.add(new SeasonObjective("play_online_4", 1000, stringProvider.getString(R.string.season_play_online_1, 60),
                new PackRewardItem(PackReward.PLUS_82), 60,
                stringProvider.getString(R.string.season_play_online_1_desc, 60),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInFriendlyMatch),
                new FriendlyMatchRelocator()));
        // This group completes with a PLUS_82 pack rather than a card, as does the champions group
        // below.
        objectiveGroupList.add(new SeasonObjectiveGroup(playOnlineObjectives, "SEASON1_PLAY_ONLINE_I",
                stringProvider.getString(R.string.season_play_online_i), 1000,
                stringProvider.getString(R.string.season_play_online_i_desc),
                new PackRewardItem(PackReward.PLUS_82)));

        // Mirrors the play-online tiers with the same counts and packs. It counts with
        // getCountIfScoredInChampionsMatch and relocates with FutChampionsRelocator instead.
        List<SeasonObjective> futChampObjectives = new ArrayList<>();
        futChampObjectives.add(new SeasonObjective("fut_champ_1", 1000, stringProvider.getString(R.string.season_fut_champ_1, 10),
                new PackRewardItem(PackReward.PLUS_81), 10,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 10),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        futChampObjectives.add(new SeasonObjective("fut_champ_2", 1000, stringProvider.getString(R.string.season_fut_champ_1, 20),
                new PackRewardItem(PackReward.PLUS_81), 20,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 20),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        futChampObjectives.add(new SeasonObjective("fut_champ_3", 1000, stringProvider.getString(R.string.season_fut_champ_1, 40),
                new PackRewardItem(PackReward.PLUS_82), 40,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 40),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        futChampObjectives.add(new SeasonObjective("fut_champ_4", 1000, stringProvider.getString(R.string.season_fut_champ_1, 60),
                new PackRewardItem(PackReward.PLUS_82), 60,
                stringProvider.getString(R.string.season_fut_champ_1_desc, 60),
                new SquadEventChecker(SeasonObjectiveHelper::getCountIfScoredInChampionsMatch),
                new FutChampionsRelocator()));
        objectiveGroupList.add(new SeasonObjectiveGroup(futChampObjectives, "SEASON1_FUT_CHAMP_I",
                stringProvider.getString(R.string.season_fut_champ_i), 1000,
                stringProvider.getString(R.string.season_fut_champ_i_desc),
                new PackRewardItem(PackReward.PLUS_82)));

        // The caller gets a mutable ArrayList. Changing it affects only that caller's list,
        // because each call builds a new one.
        return objectiveGroupList;
    }

    /**
     * Returns thirty rewards in a new list, with first arguments rising strictly from 300 to
     * 100000. The gaps widen along the way: 3100 to 4000 is 900, while 79600 to 85600 is 6000. The
     * list is returned exactly as built, so an entry added out of order is returned out of order.
     */
    @Override
    public List<SeasonReward> getSeasonRewards() {
        List<SeasonReward> seasonRewards = new ArrayList<>();

        // Every coin reward names CoinsSource.SEASONS. They sit at 300, 4000, 18600, 32600 and
        // 64600, with 5000, 10000, 20000, 30000 and 50000 coins.
        seasonRewards.add(new SeasonReward(300, new CoinsRewardItem(5000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(1100, new PackRewardItem(PackReward.GOLD)));
        seasonRewards.add(new SeasonReward(2100, new PackRewardItem(PackReward.PLUS_80)));

        seasonRewards.add(new SeasonReward(3100, new PackRewardItem(PackReward.PLUS_80)));
        seasonRewards.add(new SeasonReward(4000, new CoinsRewardItem(10000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(5100, new PackRewardItem(PackReward.PLUS_81)));
        seasonRewards.add(new SeasonReward(6100, new PackRewardItem(PackReward.PLUS_81)));

        // This is the only PICK_2 pack in the list.
        seasonRewards.add(new SeasonReward(7600, new PackRewardItem(PackReward.PICK_2)));
        seasonRewards.add(new SeasonReward(9600, new PackRewardItem(PackReward.PLUS_81)));

        // Card rewards appear only at 12600, 44600 and 100000.
        seasonRewards.add(new SeasonReward(12600, new CardRewardItem(500514)));

        seasonRewards.add(new SeasonReward(15600, new PackRewardItem(PackReward.PLUS_82)));
        seasonRewards.add(new SeasonReward(18600, new CoinsRewardItem(20000, CoinsSource.SEASONS)));
        seasonRewards.add(new SeasonReward(21600, new PackRewardItem(PackReward.PLUS_82)));
        seasonRewards.add(new SeasonReward(24600, new PackRewardItem(PackReward.PLUS_83)));

        seasonRewards.add(new SeasonReward(27600, new PackRewardItem(PackReward.PLUS_83)));
        seasonRewards.add(new SeasonReward(30600, new PackRewardItem(PackReward.PLUS_83)));
        seasonRewards.add(new SeasonReward(32600, new CoinsRewardItem(30000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(36600, new PackRewardItem(PackReward.PLUS_83)));
        seasonRewards.add(new SeasonReward(40600, new PackRewardItem(PackReward.PLUS_84)));

        seasonRewards.add(new SeasonReward(44600, new CardRewardItem(500515)));
        seasonRewards.add(new SeasonReward(49600, new PackRewardItem(PackReward.PLUS_84)));

        seasonRewards.add(new SeasonReward(54600, new PackRewardItem(PackReward.PLUS_84)));

        seasonRewards.add(new SeasonReward(59600, new PackRewardItem(PackReward.PLUS_84)));
        seasonRewards.add(new SeasonReward(64600, new CoinsRewardItem(50000, CoinsSource.SEASONS)));

        seasonRewards.add(new SeasonReward(69600, new PackRewardItem(PackReward.PLUS_84)));
        seasonRewards.add(new SeasonReward(74600, new PackRewardItem(PackReward.PLUS_84)));

        seasonRewards.add(new SeasonReward(79600, new PackRewardItem(PackReward.PLUS_85)));
        seasonRewards.add(new SeasonReward(85600, new PackRewardItem(PackReward.PLUS_85)));

        seasonRewards.add(new SeasonReward(91600, new PackRewardItem(PackReward.PLUS_86)));


        // This final entry's card id, 500529, is the same literal that getCardId returns. Changing
        // one without the other makes them disagree.
        seasonRewards.add(new SeasonReward(100000, new CardRewardItem(500529)));

        return seasonRewards;
    }

    /**
     * Returns the final reward's card id as a separate literal.
     */
    @Override
    public int getCardId() {
        return 500529;
    }

    @Override
    public int getSeasonNum() {
        return 1;
    }

    /**
     * Returns a string resource id, not the text itself.
     */
    @Override
    public int getSeasonTextResId() {
        return R.string.menu_seasons_1;
    }
}
