/*
 * Builds the three daily season objectives for a given season day. One FixedSecureRandom built
 * from the day feeds every draw. The distinct objective types are drawn first, then each type's
 * detail method draws its mode and target count, in the order the types were chosen, so adding,
 * removing or reordering any draw shifts every later value. Each detail method pairs a target
 * count and localized name and description with an event checker and a relocator, and every
 * objective grants DAY_XP and the same pack reward item.
 */
package com.solvenix.dogefut22.seasonsobjectives.model;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.sbc.StringsProvider;
import com.solvenix.dogefut22.seasonsobjectives.SeasonObjective;
import com.solvenix.dogefut22.seasonsobjectives.events.GoalsWithModeEventChecker;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.seasonsobjectives.events.PlayWithModeEventChecker;
import com.solvenix.dogefut22.seasonsobjectives.events.SeasonObjectiveHelper;
import com.solvenix.dogefut22.seasonsobjectives.relocators.DraftRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.ExchangeRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FriendlyMatchRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.FutChampionsRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.MarketRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.ObjectiveRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.PacksRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.SBCRelocator;
import com.solvenix.dogefut22.seasonsobjectives.relocators.TournamentRelocator;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.CollectionUtils;
import com.solvenix.dogefut22.utils.FixedSecureRandom;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class DailyObjectivesDao {
    private StringsProvider stringsProvider;

    /**
     * Experience points granted by every daily objective, whatever its type or target.
     */
    private static final int DAY_XP = 500;
    /**
     * One static reward item, shared by every objective this class creates.
     */
    private static final PackRewardItem stdPackReward = new PackRewardItem(PackReward.PLUS_82);

    public DailyObjectivesDao(StringsProvider stringsProvider) {
        this.stringsProvider = stringsProvider;
    }

    /**
     * Returns exactly three objectives, one per distinct type, in the order the types were drawn.
     */
    public List<SeasonObjective> getOneDailyRewards(int seasonDay) {
        FixedSecureRandom random = new FixedSecureRandom(seasonDay);
        List<SeasonObjective> seasonObjectives = new ArrayList<>();

        List<DailyObjectiveType> choices = new ArrayList<>();

        List<DailyObjectiveType> list = new ArrayList<>(Arrays.asList(DailyObjectiveType.values()));

        // Draws from all five types and skips any type already chosen, looping until three
        // distinct types are held; a duplicate draw just costs another random value.
        do {
            DailyObjectiveType randomObjective = CollectionUtils.randomListItem(list, random);
            if (!choices.contains(randomObjective)) {
                choices.add(randomObjective);
            }
        } while (choices.size() < 3);

        for (DailyObjectiveType c : choices) {
            SeasonObjective rewardItem;
            switch (c) {
                case DAILY_OPEN_PACKS:
                    rewardItem = getRandomOpenPacksObjectiveDetail(seasonDay, random);
                    break;
                case DAILY_MADE_SBC:
                    rewardItem = getRandomMadeSBCObjectiveDetail(seasonDay, random);
                    break;
                case DAILY_BUY_CARDS:
                    rewardItem = getRandomBuyCardsObjectiveDetail(seasonDay, random);
                    break;
                case DAILY_WIN_MATCHES:
                    rewardItem = getRandomPlayMatchesObjectiveDetail(seasonDay, random);
                    break;
                case DAILY_SCORE_GOALS:
                    rewardItem = getRandomScoreGoalsObjectiveDetail(seasonDay, random);
                    break;
                // Reached only if a constant is added to DailyObjectiveType without a matching
                // case here.
                default:
                    throw new RuntimeException("Unkown DailyObjectiveType: " + c.name());
            }

            seasonObjectives.add(rewardItem);
        }

        return seasonObjectives;
    }

    private SeasonObjective getRandomOpenPacksObjectiveDetail(int seasonDay, Random rand) {
        // Target is a multiple of five from 5 to 50, e.g. a draw of 3 gives 3 * 5 + 5 = 20 packs.
        int cntArg = rand.nextInt(10) * 5 + 5;
        // The code appends the season day, so day 12 gives "day_pack12" and each day's objective
        // has its own code; the count also fills the description's format argument.
        return new SeasonObjective("day_pack" + seasonDay, DAY_XP, stringsProvider.getString(R.string.season_daily_pack_name),
                stdPackReward, cntArg, stringsProvider.getString(R.string.season_daily_pack_desc, cntArg), SeasonObjectiveHelper::isPackOpenEvent, new PacksRelocator());
    }

    private SeasonObjective getRandomMadeExchangesObjectiveDetail(int seasonDay, Random rand) {
        // Target runs from 2 to 6.
        int cntArg = rand.nextInt(5) + 2;
        return new SeasonObjective("day_exchange" + seasonDay, DAY_XP, stringsProvider.getString(R.string.season_daily_exchange_name),
                stdPackReward, cntArg, stringsProvider.getString(R.string.season_daily_exchange_desc, cntArg), SeasonObjectiveHelper::isTradeFinishedEvent, new ExchangeRelocator());
    }

    private SeasonObjective getRandomBuyCardsObjectiveDetail(int seasonDay, Random rand) {
        // Target runs from 2 to 6 purchases.
        int cntArg = rand.nextInt(5) + 2;
        return new SeasonObjective("day_buy" + seasonDay, DAY_XP, stringsProvider.getString(R.string.season_daily_buy_name),
                stdPackReward, cntArg, stringsProvider.getString(R.string.season_daily_buy_desc, cntArg), SeasonObjectiveHelper::isBuyFinishEvent, new MarketRelocator());
    }

    private SeasonObjective getRandomScoreGoalsObjectiveDetail(int seasonDay, Random rand) {
        // The mode is drawn before the count, so this objective consumes two random values, mode
        // first.
        RandomModeResult randModeResult = new RandomModeResult(rand).invoke();
        List<MatchType> matchTypes = randModeResult.getMatchTypes();
        String mode = randModeResult.getMode();
        ObjectiveRelocator objectiveRelocator = randModeResult.getObjectiveRelocator();

        // Target is a multiple of ten from 10 to 50, e.g. a draw of 2 gives 2 * 10 + 10 = 30
        // goals.
        int cntArg = rand.nextInt(5) * 10 + 10;
        // The description gets both the count and the mode's display text, and the checker is
        // given the drawn match types.
        return new SeasonObjective("day_score" + seasonDay, DAY_XP, stringsProvider.getString(R.string.season_daily_score_name),
                stdPackReward, cntArg, stringsProvider.getString(R.string.season_daily_score_desc, cntArg, mode), new GoalsWithModeEventChecker(matchTypes), objectiveRelocator);
    }

    private SeasonObjective getRandomMadeSBCObjectiveDetail(int seasonDay, Random rand) {
        // Target is 2 or 3.
        int cntArg = rand.nextInt(2) + 2;
        return new SeasonObjective("day_sbc" + seasonDay, DAY_XP, stringsProvider.getString(R.string.season_daily_sbc_name),
                stdPackReward, cntArg, stringsProvider.getString(R.string.season_daily_sbc_desc, cntArg), SeasonObjectiveHelper::isSBCFinishEvent, new SBCRelocator());
    }

    private SeasonObjective getRandomPlayMatchesObjectiveDetail(int seasonDay, Random rand) {
        RandomModeResult randModeResult = new RandomModeResult(rand).invoke();
        List<MatchType> matchTypes = randModeResult.getMatchTypes();
        ObjectiveRelocator objectiveRelocator = randModeResult.getObjectiveRelocator();
        String mode = randModeResult.getMode();

        // The mode was drawn just above, so this draw comes second; the target runs from 6 to 13
        // matches, e.g. a draw of 0 gives 6.
        int cntArg = rand.nextInt(8) + 6;
        // The checker is given the drawn match types, and the description takes the count and the
        // mode's display text.
        return new SeasonObjective("day_win" + seasonDay, DAY_XP, stringsProvider.getString(R.string.season_daily_play_name),
                stdPackReward, cntArg, stringsProvider.getString(R.string.season_daily_play_desc, cntArg, mode), new PlayWithModeEventChecker(matchTypes), objectiveRelocator);
    }

    /**
     * The five objective kinds; getOneDailyRewards picks three of them each day and maps each one
     * to its detail method.
     */
    public enum DailyObjectiveType {
        DAILY_WIN_MATCHES,
        DAILY_SCORE_GOALS,
        DAILY_MADE_SBC,
        DAILY_OPEN_PACKS,
        DAILY_BUY_CARDS;
    }

    /**
     * Picks a random match mode and holds its match types, display text and relocator. It is an
     * inner class because it reads the outer stringsProvider. Its fields stay null until invoke
     * runs, so callers must call invoke before any getter.
     */
    private class RandomModeResult {
        private Random rand;
        private List<MatchType> matchTypes;
        private ObjectiveRelocator objectiveRelocator;
        private String mode;

        public RandomModeResult(Random rand) {
            this.rand = rand;
        }

        public List<MatchType> getMatchTypes() {
            return matchTypes;
        }

        public String getMode() {
            return mode;
        }

        public ObjectiveRelocator getObjectiveRelocator() {
            return objectiveRelocator;
        }

        /**
         * Draws a value from 0 to 3 and fills all three results for that mode, returning this so
         * construction and the draw can be chained.
         */
        public RandomModeResult invoke() {
            matchTypes = new ArrayList<>();
            mode = "";
            int randVal = rand.nextInt(4);

            switch (randVal) {
                // Draft and FUT Champions each accept both the offline and online match types,
                // while friendly and tournament accept one type. Draft's mode text is a fixed
                // literal rather than a string resource.
                case 0:
                    matchTypes.add(MatchType.DRAFT_OFFLINE);
                    matchTypes.add(MatchType.DRAFT_ONLINE);
                    mode = "Draft";
                    objectiveRelocator = new DraftRelocator();
                    break;
                case 1:
                    matchTypes.add(MatchType.FUT_CHAMPIONS_OFFLINE);
                    matchTypes.add(MatchType.FUT_CHAMPIONS_ONLINE);
                    mode = stringsProvider.getString(R.string.fut_champions);
                    objectiveRelocator = new FutChampionsRelocator();
                    break;
                case 2:
                    matchTypes.add(MatchType.FRIENDLY);
                    mode = stringsProvider.getString(R.string.friendly_match);
                    objectiveRelocator = new FriendlyMatchRelocator();
                    break;
                // Only the value 3 lands here, giving tournaments.
                default:
                    matchTypes.add(MatchType.TOURNAMENT);
                    mode = stringsProvider.getString(R.string.tournaments);
                    objectiveRelocator = new TournamentRelocator();
                    break;
            }

            return this;
        }
    }
}
