/*
 * Builds one fixed, in-memory catalogue of achievements and answers lookups over it. The private
 * constructor registers each entry through addAchievement, which files it into three structures
 * kept in step: a list in registration order, a map keyed by achievement code, and a map from
 * achievement type to the entries of that type. getInstance creates the shared instance lazily on
 * its first successful call, so the catalogue is built once. That includes the trophy thresholds,
 * which are computed from the tournament count at that moment. The three public getters only read
 * these structures, and no method here removes or replaces an entry.
 */
package com.solvenix.dogefut22.achievements;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.tournaments.TournamentDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the achievement catalogue. Callers get an instance only through getInstance, because the
 * constructor is private.
 */
public class AchievementDao {

    /**
     * Set by getInstance. It stays null until a constructor run finishes without throwing.
     */
    private static AchievementDao INSTANCE;
    /**
     * Every registered achievement in the order the constructor adds it. getAchievementsList
     * exposes this order, so the last entry added ends the list.
     */
    private List<Achievement> achievementsList = new ArrayList<>();
    /**
     * Index from achievement code to entry. addAchievement checks it before anything else, so a
     * code can appear only once across the whole catalogue, not just within one type.
     */
    private Map<String, Achievement> achievementsMap = new HashMap<>();
    /**
     * Groups entries by achievement type. A type gets a key only when its first achievement is
     * added, so a type with no entries has no key and no list here.
     */
    private Map<AchievementType, List<Achievement>> achievementTypeListMap = new HashMap<>();

    /**
     * Field initializers have already created the three empty collections before these calls run.
     * Entries use two constructor shapes. The first passes the type, then a plain integer, then
     * the reward item. The second passes the reward item, then the type, then a progress provider
     * object built with its own numeric argument. Registration order inside each type is the order
     * getAchievementsByType returns. For example, collection and squad tiers run from highest to
     * lowest, while pack-opening tiers run from lowest to highest.
     */
    private AchievementDao() {
        // PACK_OPEN tiers use the integer form, from 1 upward. Rewards switch between pack items
        // and coin items, and each coin item is credited with CoinsSource.ACHIEVEMENT.
        addAchievement(new Achievement("open_pack_1", R.drawable.achv_pack_bronze, R.string.achievement1_name, R.string.achievement1_desc, AchievementType.PACK_OPEN, 1, new PackRewardItem(PackReward.GOLD)));
        addAchievement(new Achievement("open_pack_50", R.drawable.achv_packs_bronze_silver, R.string.achievement2_name, R.string.achievement2_desc, AchievementType.PACK_OPEN, 50, new PackRewardItem(PackReward.GOLD)));
        addAchievement(new Achievement("open_pack_200", R.drawable.achv_pack_silver, R.string.achievement3_name, R.string.achievement3_desc, AchievementType.PACK_OPEN, 200, new CoinsRewardItem(15000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("open_pack_500", R.drawable.achv_packs_silver_gold, R.string.achievement4_name, R.string.achievement4_desc, AchievementType.PACK_OPEN, 500, new CoinsRewardItem(30000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("open_pack_1000", R.drawable.achv_pack_gold, R.string.achievement5_name, R.string.achievement5_desc, AchievementType.PACK_OPEN, 1000, new PackRewardItem(PackReward.PLUS_84)));
        addAchievement(new Achievement("open_pack_2000", R.drawable.achv_packs_gold_pro, R.string.achievement6_name, R.string.achievement6_desc, AchievementType.PACK_OPEN, 2000, new CoinsRewardItem(60000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("open_pack_5000", R.drawable.achv_pack_pro, R.string.achievement7_name, R.string.achievement7_desc, AchievementType.PACK_OPEN, 5000, new PackRewardItem(PackReward.PLUS_86)));
        addAchievement(new Achievement("open_pack_20000", R.drawable.achv_pack_pro_ultra, R.string.achievement_name_8, R.string.achievement_desc_8, AchievementType.PACK_OPEN, 10000, new PackRewardItem(PackReward.PLUS_88)));

        // Each squad tier has its own type, SQUAD_195 down to SQUAD_180, with an integer of 1. So
        // each of these four types maps to a list holding a single entry.
        addAchievement(new Achievement("squad_195", R.drawable.achv_team_pro, R.string.achievement_name_squad_pro, R.string.achievement_desc_squad_pro, AchievementType.SQUAD_195, 1, new CoinsRewardItem(40000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("squad_190", R.drawable.achv_team_gold, R.string.achievement8_name, R.string.achievement8_desc, AchievementType.SQUAD_190, 1, new CoinsRewardItem(15000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("squad_185", R.drawable.achv_team_silver, R.string.achievement_name_squad_silver, R.string.achievement_desc_squad_silver, AchievementType.SQUAD_185, 1, new CoinsRewardItem(10000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("squad_180", R.drawable.achv_team_bronze, R.string.achievement_name_squad_bronze, R.string.achievement_desc_squad_bronze, AchievementType.SQUAD_180, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));

        // Coin tiers use the provider form. The amount given to CoinsAmountProgressProvider rises
        // from 25000 to 50000000 and is held by the provider rather than passed as a plain
        // integer. Rewards climb from PLUS_81 to PLUS_88 packs.
        addAchievement(new Achievement("credits_1", R.drawable.achv_coins_bronze, R.string.achievement9_name, R.string.achievement9_desc, new PackRewardItem(PackReward.PLUS_81), AchievementType.COINS, new CoinsAmountProgressProvider(25000)));
        addAchievement(new Achievement("credits_2", R.drawable.achv_coins_bronze_silver, R.string.achievement10_name, R.string.achievement10_desc, new PackRewardItem(PackReward.PLUS_82), AchievementType.COINS, new CoinsAmountProgressProvider(50000)));
        addAchievement(new Achievement("credits_3", R.drawable.achv_coins_silver, R.string.achievement11_name, R.string.achievement11_desc, new PackRewardItem(PackReward.PLUS_83), AchievementType.COINS, new CoinsAmountProgressProvider(100000)));
        addAchievement(new Achievement("credits_4", R.drawable.achv_coins_silver_gold, R.string.achievement12_name, R.string.achievement12_desc, new PackRewardItem(PackReward.PLUS_84), AchievementType.COINS, new CoinsAmountProgressProvider(500000)));
        addAchievement(new Achievement("credits_5", R.drawable.achv_coins_gold, R.string.achievement_name_coins_5, R.string.achievement_desc_coins_5, new PackRewardItem(PackReward.PLUS_86), AchievementType.COINS, new CoinsAmountProgressProvider(1000000)));
        addAchievement(new Achievement("credits_6", R.drawable.achv_coins_gold_pro, R.string.achievement_name_coins_6, R.string.achievement_desc_coins_6, new PackRewardItem(PackReward.PLUS_87), AchievementType.COINS, new CoinsAmountProgressProvider(20000000)));
        addAchievement(new Achievement("credits_7", R.drawable.achv_coins_pro, R.string.achievement_name_coins_7, R.string.achievement_desc_coins_7, new PackRewardItem(PackReward.PLUS_88), AchievementType.COINS, new CoinsAmountProgressProvider(50000000)));

        // These four collection entries use the public code constants declared below, so other
        // code can find them with findByCode without repeating the strings. They are added in the
        // order 100, 75, 50, 25 of the AllCardsProgressProvider argument, and the
        // COLLECTION_PERCENT list keeps that order.
        addAchievement(new Achievement(FULL_CARDS_COLLECTION, R.drawable.achv_card_pro, R.string.achievement13_name, R.string.achievement13_desc, new CoinsRewardItem(100000, CoinsSource.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new AllCardsProgressProvider(100)));
        addAchievement(new Achievement(CARDS_COLLECTION_75, R.drawable.achv_card_gold, R.string.achievement14_name, R.string.achievement14_desc, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new AllCardsProgressProvider(75)));
        addAchievement(new Achievement(CARDS_COLLECTION_50, R.drawable.achv_card_silver, R.string.achievement15_name, R.string.achievement15_desc, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new AllCardsProgressProvider(50)));
        addAchievement(new Achievement(CARDS_COLLECTION_25, R.drawable.achv_card_bronze, R.string.achievement16_name, R.string.achievement16_desc, new CoinsRewardItem(10000, CoinsSource.ACHIEVEMENT), AchievementType.COLLECTION_PERCENT, new AllCardsProgressProvider(25)));

        // Read once, during construction. Every trophy threshold below is fixed from this value,
        // so a later change in the tournament count is not reflected, since getInstance never
        // rebuilds the catalogue. TournamentDao.sharedInstance must be non-null here. Otherwise
        // the constructor throws a NullPointerException and no instance is stored.
        int trophiesTotal = TournamentDao.sharedInstance.getCount();
        // The top trophy tier uses the full tournament count as its integer, with no scaling.
        addAchievement(new Achievement("100_trophies", R.drawable.achv_trophy_pro, R.string.achievement_name_trophy_100, R.string.achievement_desc_trophy_100, AchievementType.TROPHIES, trophiesTotal, new PackRewardItem(PackReward.PLUS_86)));
        // The partial tiers round up. With 30 tournaments: 30 * 0.75f = 22.5 becomes 23 here, 30 *
        // 0.5f = 15.0 stays 15, and 30 * 0.25f = 7.5 becomes 8. With a count of 0, all four
        // integers are 0. Math.ceil returns a double, which the cast turns back into an int.
        addAchievement(new Achievement("75_trophies", R.drawable.achv_trophy_gold, R.string.achievement14_name, R.string.achievement_desc_trophy_75, AchievementType.TROPHIES, (int)Math.ceil(trophiesTotal * 0.75f), new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("50_trophies", R.drawable.achv_trophy_silver, R.string.achievement15_name, R.string.achievement_desc_trophy_50, AchievementType.TROPHIES, (int)Math.ceil(trophiesTotal *0.5f), new PackRewardItem(PackReward.PLUS_83)));
        addAchievement(new Achievement("25_trophies", R.drawable.achv_trophy_bronze, R.string.achievement16_name, R.string.achievement_desc_trophy_25, AchievementType.TROPHIES, (int)Math.ceil(trophiesTotal *0.25f), new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        // WIN_TOURNAMENT is a separate type from TROPHIES. So these two entries form their own
        // group, even though the first one shares the bronze trophy drawable with the 25 tier
        // above.
        addAchievement(new Achievement("win_1_tournament", R.drawable.achv_trophy_bronze, R.string.achievement_name_win_1_tournament, R.string.achievement_desc_win_1_tournament, AchievementType.WIN_TOURNAMENT, 1, new PackRewardItem(PackReward.PLUS_81)));
        addAchievement(new Achievement("win_100_tournament", R.drawable.achv_trophy_ultra, R.string.achievement_name_win_100_tournament, R.string.achievement_desc_win_100_tournament, AchievementType.WIN_TOURNAMENT, 100, new PackRewardItem(PackReward.PLUS_88)));

        // The CODES_CLAIMED tiers use integers 1, 10, 50 and 100. Each one pays coins credited
        // with CoinsSource.ACHIEVEMENT, rising from 5000 to 50000.
        addAchievement(new Achievement("codes_claimed_1", R.drawable.achv_star_bronze, R.string.achievement_name_codes_claimed_1, R.string.achievement_desc_codes_claimed_1, AchievementType.CODES_CLAIMED, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("codes_claimed_10", R.drawable.achv_star_silver, R.string.achievement_name_codes_claimed_10, R.string.achievement_desc_codes_claimed_10, AchievementType.CODES_CLAIMED, 10, new CoinsRewardItem(10000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("codes_claimed_50", R.drawable.achv_star_gold, R.string.achievement_name_codes_claimed_50, R.string.achievement_desc_codes_claimed_50, AchievementType.CODES_CLAIMED, 50, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("codes_claimed_100", R.drawable.achv_star_pro, R.string.achievement_name_codes_claimed_100, R.string.achievement_desc_codes_claimed_100, AchievementType.CODES_CLAIMED, 100, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));

        // The day-5 entry has its own type, DAILY_REWARDS_5, with integer 1. The three entries
        // after it share DAILY_REWARDS_CLAIMED with 25, 50 and 100, so they form one three-item
        // list.
        addAchievement(new Achievement("daily_rewards_day_5", R.drawable.achv_reward_bronze, R.string.achievement_name_rewards_day5, R.string.achievement_desc_rewards_day5, AchievementType.DAILY_REWARDS_5, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("daily_rewards_25", R.drawable.achv_reward_silver, R.string.achievement_name_rewards_25, R.string.achievement_desc_rewards_25, AchievementType.DAILY_REWARDS_CLAIMED, 25, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("daily_rewards_50", R.drawable.achv_reward_gold, R.string.achievement_name_rewards_50, R.string.achievement_desc_rewards_50, AchievementType.DAILY_REWARDS_CLAIMED, 50, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("daily_rewards_100", R.drawable.achv_reward_pro, R.string.achievement_name_rewards_100, R.string.achievement_desc_rewards_100, AchievementType.DAILY_REWARDS_CLAIMED, 100, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));

        // MEMORY_11 and TILE_2048 each hold a single achievement with integer 1. Each of those
        // types therefore gets a list with one element.
        addAchievement(new Achievement("memory_11", R.drawable.achv_memory_pro, R.string.achievement_name_memory_11, R.string.achievement_desc_memory_11, AchievementType.MEMORY_11, 1, new PackRewardItem(PackReward.PLUS_81)));
        addAchievement(new Achievement("tile_2048", R.drawable.achv_2048_gold, R.string.achievement_name_2048_tile, R.string.achievement_desc_2048_tile, AchievementType.TILE_2048, 1, new PackRewardItem(PackReward.PLUS_88)));

        // OVERALL_90 and OVERALL_95 are two distinct types rather than two tiers of one type. Each
        // gets its own one-item list and its own coin reward.
        addAchievement(new Achievement("overall_90_card", R.drawable.achv_card_90, R.string.achievement_name_card_90_overall, R.string.achievement_desc_card_90_overall, AchievementType.OVERALL_90, 1, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("overall_95_card", R.drawable.achv_card_95, R.string.achievement_name_card_95_overall, R.string.achievement_desc_card_95_overall, AchievementType.OVERALL_95, 1, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));

        // The WIN_DRAFT tiers use integers 1, 10, 25 and 100. Their pack rewards step from PLUS_80
        // through PLUS_82 and PLUS_84 to PLUS_88.
        addAchievement(new Achievement("draft_win_1", R.drawable.ach_draft_bronze, R.string.achievement_name_draft_win_1, R.string.achievement_desc_draft_win_1, AchievementType.WIN_DRAFT, 1, new PackRewardItem(PackReward.PLUS_80)));
        addAchievement(new Achievement("draft_win_10", R.drawable.ach_draft_silver, R.string.achievement_name_draft_win_10, R.string.achievement_desc_draft_win_10, AchievementType.WIN_DRAFT, 10, new PackRewardItem(PackReward.PLUS_82)));
        addAchievement(new Achievement("draft_win_25", R.drawable.ach_draft_gold, R.string.achievement_name_draft_win_25, R.string.achievement_desc_draft_win_25, AchievementType.WIN_DRAFT, 25, new PackRewardItem(PackReward.PLUS_84)));
        addAchievement(new Achievement("draft_win_100", R.drawable.ach_draft_pro, R.string.achievement_name_draft_win_100, R.string.achievement_desc_draft_win_100, AchievementType.WIN_DRAFT, 100, new PackRewardItem(PackReward.PLUS_88)));

        // The FINISH_SBC tiers run from 1 to 100. Coin rewards rise from 5000 to 120000, and all
        // are credited with CoinsSource.ACHIEVEMENT.
        addAchievement(new Achievement("sbc_1", R.drawable.ach_sbc_bronze, R.string.achievement_name_sbc_1, R.string.achievement_desc_sbc_1, AchievementType.FINISH_SBC, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("sbc_10", R.drawable.ach_sbc_silver, R.string.achievement_name_sbc_10, R.string.achievement_desc_sbc_10, AchievementType.FINISH_SBC, 10, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("sbc_25", R.drawable.ach_sbc_gold, R.string.achievement_name_sbc_25, R.string.achievement_desc_sbc_25, AchievementType.FINISH_SBC, 25, new CoinsRewardItem(40000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("sbc_50", R.drawable.ach_sbc_pro, R.string.achievement_name_sbc_50, R.string.achievement_desc_sbc_50, AchievementType.FINISH_SBC, 50, new CoinsRewardItem(80000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("sbc_100", R.drawable.ach_sbc_ultra, R.string.achievement_name_sbc_100, R.string.achievement_desc_sbc_100, AchievementType.FINISH_SBC, 100, new CoinsRewardItem(120000, CoinsSource.ACHIEVEMENT)));

        // FUT_CHAMPIONS_TOP_100 has only this one entry, with integer 1 and a PLUS_86 pack.
        addAchievement(new Achievement("fut_champions_top_100", R.drawable.achv_top_100, R.string.achievement_name_fut_champions_top_100, R.string.achievement_desc_fut_champions_top_100, AchievementType.FUT_CHAMPIONS_TOP_100, 1, new PackRewardItem(PackReward.PLUS_86)));

        // The SEASON_FINISHED tiers use integers 1, 2 and 3. Their codes need distinct suffixes,
        // because a repeated code would make addAchievement throw and abort the whole constructor.
        addAchievement(new Achievement("season_finished", R.drawable.ach_season_bronze, R.string.achievement_name_season_finished, R.string.achievement_desc_season_finished, AchievementType.SEASON_FINISHED, 1, new PackRewardItem(PackReward.PLUS_86)));
        addAchievement(new Achievement("season_finished_2", R.drawable.ach_season_silver, R.string.achievement_name_season_finished_2, R.string.achievement_desc_season_finished_2, AchievementType.SEASON_FINISHED, 2, new PackRewardItem(PackReward.PLUS_87)));
        addAchievement(new Achievement("season_finished_3", R.drawable.ach_season_gold, R.string.achievement_name_season_finished_3, R.string.achievement_desc_season_finished_3, AchievementType.SEASON_FINISHED, 3, new PackRewardItem(PackReward.PLUS_88)));


        // The FRIENDLIES_WON type has five tiers, from 1 to 200, each paid in coins rising from
        // 5000 to 50000.
        addAchievement(new Achievement("friendlies_won_1", R.drawable.achv_pitch_bronze, R.string.achievement_name_friendlies_1, R.string.achievement_desc_friendlies_1, AchievementType.FRIENDLIES_WON, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("friendlies_won_25", R.drawable.achv_pitch_silver, R.string.achievement_name_friendlies_25, R.string.achievement_desc_friendlies_25, AchievementType.FRIENDLIES_WON, 25, new CoinsRewardItem(10000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("friendlies_won_50", R.drawable.achv_pitch_gold, R.string.achievement_name_friendlies_50, R.string.achievement_desc_friendlies_50, AchievementType.FRIENDLIES_WON, 50, new CoinsRewardItem(15000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("friendlies_won_100", R.drawable.achv_pitch_pro, R.string.achievement_name_friendlies_100, R.string.achievement_desc_friendlies_100, AchievementType.FRIENDLIES_WON, 100, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("friendlies_won_200", R.drawable.achv_pitch_ultra, R.string.achievement_name_friendlies_200, R.string.achievement_desc_friendlies_200, AchievementType.FRIENDLIES_WON, 200, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));

        // FUT_QUIZ tiers use the provider form, with FutQuizHighscoreProgressProvider given 10,
        // 25, 50 and 75. Rewards are packs from PLUS_81 to PLUS_88.
        addAchievement(new Achievement("fut_quiz_10", R.drawable.achv_quiz_bronze, R.string.achievement_name_fut_quiz_10, R.string.achievement_desc_fut_quiz_10, new PackRewardItem(PackReward.PLUS_81), AchievementType.FUT_QUIZ, new FutQuizHighscoreProgressProvider(10)));
        addAchievement(new Achievement("fut_quiz_25", R.drawable.achv_quiz_silver, R.string.achievement_name_fut_quiz_25, R.string.achievement_desc_fut_quiz_25, new PackRewardItem(PackReward.PLUS_83), AchievementType.FUT_QUIZ, new FutQuizHighscoreProgressProvider(25)));
        addAchievement(new Achievement("fut_quiz_50", R.drawable.achv_quiz_gold, R.string.achievement_name_fut_quiz_50, R.string.achievement_desc_fut_quiz_50, new PackRewardItem(PackReward.PLUS_86), AchievementType.FUT_QUIZ, new FutQuizHighscoreProgressProvider(50)));
        addAchievement(new Achievement("fut_quiz_75", R.drawable.achv_quiz_pro, R.string.achievement_name_fut_quiz_100, R.string.achievement_desc_fut_quiz_100, new PackRewardItem(PackReward.PLUS_88), AchievementType.FUT_QUIZ, new FutQuizHighscoreProgressProvider(75)));

        // PACK_AND_PLAY_WON has five tiers, from 1 to 100, with coin rewards rising from 10000 to
        // 150000.
        addAchievement(new Achievement("pack_and_play_1", R.drawable.achv_play_bronze, R.string.achievement_name_pack_and_play_1, R.string.achievement_desc_pack_and_play_1, AchievementType.PACK_AND_PLAY_WON, 1, new CoinsRewardItem(10000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("pack_and_play_10", R.drawable.achv_play_silver, R.string.achievement_name_pack_and_play_10, R.string.achievement_desc_pack_and_play_10, AchievementType.PACK_AND_PLAY_WON, 10, new CoinsRewardItem(30000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("pack_and_play_25", R.drawable.achv_play_gold, R.string.achievement_name_pack_and_play_25, R.string.achievement_desc_pack_and_play_25, AchievementType.PACK_AND_PLAY_WON, 25, new CoinsRewardItem(60000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("pack_and_play_50", R.drawable.achv_play_pro, R.string.achievement_name_pack_and_play_50, R.string.achievement_desc_pack_and_play_50, AchievementType.PACK_AND_PLAY_WON, 50, new CoinsRewardItem(90000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("pack_and_play_100", R.drawable.achv_play_ultra, R.string.achievement_name_pack_and_play_100, R.string.achievement_desc_pack_and_play_100, AchievementType.PACK_AND_PLAY_WON, 100, new CoinsRewardItem(150000, CoinsSource.ACHIEVEMENT)));

        // DRAFT_MASTER has only this one entry, with integer 1 and a 50000-coin reward.
        addAchievement(new Achievement("draft_master", R.drawable.achv_crown_pro, R.string.achievement_name_draft_master, R.string.achievement_desc_draft_master, AchievementType.DRAFT_MASTER, 1, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));

        // The MARKET_SELL tiers run 1, 10, 25, 50 and 200. Rewards switch between pack items and
        // coin items from one tier to the next.
        addAchievement(new Achievement("market_sell_1", R.drawable.achv_market_coins_bronze, R.string.achievement_name_market_sell_1, R.string.achievement_desc_market_sell_1, AchievementType.MARKET_SELL, 1, new PackRewardItem(PackReward.GOLD)));
        addAchievement(new Achievement("market_sell_10", R.drawable.achv_market_coins_silver, R.string.achievement_name_market_sell_10, R.string.achievement_desc_market_sell_10, AchievementType.MARKET_SELL, 10, new CoinsRewardItem(15000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("market_sell_25", R.drawable.achv_market_coins_gold, R.string.achievement_name_market_sell_25, R.string.achievement_desc_market_sell_25, AchievementType.MARKET_SELL, 25, new PackRewardItem(PackReward.PLUS_82)));
        addAchievement(new Achievement("market_sell_50", R.drawable.achv_market_coins_pro, R.string.achievement_name_market_sell_50, R.string.achievement_desc_market_sell_50, AchievementType.MARKET_SELL, 50, new CoinsRewardItem(30000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("market_sell_200", R.drawable.achv_market_coins_ultra, R.string.achievement_name_market_sell_200, R.string.achievement_desc_market_sell_200, AchievementType.MARKET_SELL, 200, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));

        // The MARKET_BUY tiers run 1, 10, 25, 50 and 200, again mixing coin and pack rewards.
        addAchievement(new Achievement("market_buy_1", R.drawable.achv_market_cards_bronze, R.string.achievement_name_market_buy_1, R.string.achievement_desc_market_buy_1, AchievementType.MARKET_BUY, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("market_buy_10", R.drawable.achv_market_cards_silver, R.string.achievement_name_market_buy_10, R.string.achievement_desc_market_buy_10, AchievementType.MARKET_BUY, 10, new PackRewardItem(PackReward.PLUS_84)));
        addAchievement(new Achievement("market_buy_25", R.drawable.achv_market_cards_gold, R.string.achievement_name_market_buy_25, R.string.achievement_desc_market_buy_25, AchievementType.MARKET_BUY, 25, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("market_buy_50", R.drawable.achv_market_cards_pro, R.string.achievement_name_market_buy_50, R.string.achievement_desc_market_buy_50, AchievementType.MARKET_BUY, 50, new PackRewardItem(PackReward.PLUS_84)));
        addAchievement(new Achievement("market_buy_200", R.drawable.achv_market_cards_ultra, R.string.achievement_name_market_buy_200, R.string.achievement_desc_market_buy_200, AchievementType.MARKET_BUY, 200, new PackRewardItem(PackReward.PLUS_86)));

        // The LIGHTNING_ROUND_PACKS tiers run from 1 to 2000. The lower three pay coins and the
        // top two pay PLUS_86 and PLUS_88 packs.
        addAchievement(new Achievement("lightning_round_1", R.drawable.achv_lightning_bronze, R.string.achievement_name_lightning_packs_1, R.string.achievement_desc_lightning_packs_1, AchievementType.LIGHTNING_ROUND_PACKS, 1, new CoinsRewardItem(5000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("lightning_round_100", R.drawable.achv_lightning_silver, R.string.achievement_name_lightning_packs_100, R.string.achievement_desc_lightning_packs_100, AchievementType.LIGHTNING_ROUND_PACKS, 100, new CoinsRewardItem(20000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("lightning_round_250", R.drawable.achv_lightning_gold, R.string.achievement_name_lightning_packs_250, R.string.achievement_desc_lightning_packs_250, AchievementType.LIGHTNING_ROUND_PACKS, 250, new CoinsRewardItem(50000, CoinsSource.ACHIEVEMENT)));
        addAchievement(new Achievement("lightning_round_500", R.drawable.achv_lightning_pro, R.string.achievement_name_lightning_packs_500, R.string.achievement_desc_lightning_packs_500, AchievementType.LIGHTNING_ROUND_PACKS, 500, new PackRewardItem(PackReward.PLUS_86)));
        addAchievement(new Achievement("lightning_round_2000", R.drawable.ach_lightning_ultra, R.string.achievement_name_lightning_packs_2000, R.string.achievement_desc_lightning_packs_2000, AchievementType.LIGHTNING_ROUND_PACKS, 2000, new PackRewardItem(PackReward.PLUS_88)));

        // DRAFT_CHALLENGE uses the provider form, with DraftChallengeProgressProvider given 1, 5
        // and 20.
        addAchievement(new Achievement("draft_challenge_1", R.drawable.ach_challenge_bronze, R.string.achievement_name_draft_challenge_1, R.string.achievement_desc_draft_challenge_1, new PackRewardItem(PackReward.PLUS_81), AchievementType.DRAFT_CHALLENGE, new DraftChallengeProgressProvider(1)));
        addAchievement(new Achievement("draft_challenge_5", R.drawable.ach_challenge_silver, R.string.achievement_name_draft_challenge_5, R.string.achievement_desc_draft_challenge_5, new PackRewardItem(PackReward.PLUS_82), AchievementType.DRAFT_CHALLENGE, new DraftChallengeProgressProvider(5)));
        addAchievement(new Achievement("draft_challenge_20", R.drawable.ach_challenge_gold, R.string.achievement_name_draft_challenge_20, R.string.achievement_desc_draft_challenge_20, new PackRewardItem(PackReward.PLUS_84), AchievementType.DRAFT_CHALLENGE, new DraftChallengeProgressProvider(20)));

        // LOGO_QUIZ uses the provider form, with ClubQuizProgressProvider given 1, 100, 200 and
        // 300. These are the last entries added, so logo_300 is the final element of
        // achievementsList.
        addAchievement(new Achievement("logo_1", R.drawable.achv_logoquiz_bronze, R.string.achievement_name_logo_1, R.string.achievement_desc_logo_1, new PackRewardItem(PackReward.PLUS_81), AchievementType.LOGO_QUIZ, new ClubQuizProgressProvider(1)));
        addAchievement(new Achievement("logo_100", R.drawable.achv_logoquiz_silver, R.string.achievement_name_logo_100, R.string.achievement_desc_logo_100, new PackRewardItem(PackReward.PLUS_83), AchievementType.LOGO_QUIZ, new ClubQuizProgressProvider(100)));
        addAchievement(new Achievement("logo_200", R.drawable.achv_logoquiz_gold, R.string.achievement_name_logo_200, R.string.achievement_desc_logo_200, new PackRewardItem(PackReward.PLUS_85), AchievementType.LOGO_QUIZ, new ClubQuizProgressProvider(200)));
        addAchievement(new Achievement("logo_300", R.drawable.achv_logoquiz_pro, R.string.achievement_name_logo_300, R.string.achievement_desc_logo_300, new PackRewardItem(PackReward.PLUS_87), AchievementType.LOGO_QUIZ, new ClubQuizProgressProvider(300)));
    }

    /**
     * These are compile-time string constants, so the constructor above can use them even though
     * they are declared after it. They let callers of findByCode reach the collection entries
     * without repeating the literal codes.
     */
    public static final String FULL_CARDS_COLLECTION = "full_cards_collection";
    public static final String CARDS_COLLECTION_75 = "75_cards_collection";
    public static final String CARDS_COLLECTION_50 = "50_cards_collection";
    public static final String CARDS_COLLECTION_25 = "25_cards_collection";

    /**
     * Builds the catalogue on the first call and returns that same object on later calls. If the
     * constructor throws, for example on a duplicate code or a null TournamentDao.sharedInstance,
     * INSTANCE stays null. The next call then attempts the whole construction again.
     */
    public static AchievementDao getInstance() {
        if(INSTANCE == null) {
            INSTANCE= new AchievementDao();
        }
        return INSTANCE;
    }

    /**
     * Files one entry into all three structures. The duplicate check comes first, so a repeated
     * code throws a RuntimeException carrying that code before any map or list is touched. On
     * success, the entry goes into the code map, then its type's list, then the flat list, which
     * keeps the three in step.
     */
    private void addAchievement(Achievement achievement) {
        String code = achievement.code;
        if(achievementsMap.containsKey(code)) {
            throw new RuntimeException("powielony klucz:"+code);
        }
        achievementsMap.put(code, achievement);
        // The type's list is created and stored on first use. Later entries of the same type
        // append to that same list object, which preserves their registration order.
        List<Achievement> achievements = achievementTypeListMap.get(achievement.achievementType);
        if(achievements == null) {
            achievements = new ArrayList<>();
            achievementTypeListMap.put(achievement.achievementType, achievements);
        }
        achievements.add(achievement);
        achievementsList.add(achievement);
    }

    /**
     * Returns the backing list field itself rather than a copy. It reflects registration order,
     * with entries of different types interleaved as the constructor added them.
     */
    public List<Achievement> getAchievementsList() {
        return achievementsList;
    }

    /**
     * Returns the stored list for that type, in registration order, or null when no achievement of
     * that type was added. Code that iterates the result should check for null. The list is the
     * same object addAchievement filled, not a copy.
     */
    public List<Achievement> getAchievementsByType(AchievementType achievementType) {
        return achievementTypeListMap.get(achievementType);
    }

    /**
     * Looks up a single HashMap entry by code. It returns null when the code was never registered.
     * The constants above are the codes other classes can pass here without spelling out the
     * strings.
     */
    public Achievement findByCode(String code) {
        return achievementsMap.get(code);
    }
}
