/*
 * Maps match progress to rewards using fixed tables that are rebuilt on every call. Draft and
 * tournament prizes come from a switch on the round. The champions and Top 100 rewards scan a
 * threshold list from its last row down and take the first row whose threshold is at most the
 * score, falling back to the first row when none is. Those two also attach a drawable and a
 * display name chosen by the matched row's index. Draft master ranks are a separate ten-row table
 * indexed by division.
 */
package com.solvenix.dogefut22.match;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.championssimulation.RewardItems;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrizeGenerator {

    /**
     * One champions table row: a score qualifies for it once the combined points reach fromPoints,
     * and the prizes are the three packs given at that row.
     */
    private static class FutChampionsRank {
        int level;
        int fromPoints;
        PackReward prize1;
        PackReward prize2;
        PackReward prize3;

        public FutChampionsRank(int level, int fromPoints, PackReward prize1, PackReward prize2, PackReward prize3) {
            this.level = level;
            this.fromPoints = fromPoints;
            this.prize1 = prize1;
            this.prize2 = prize2;
            this.prize3 = prize3;
        }
    }

    /**
     * Result of getRewardForFutChampionsMatches: three pack codes, a drawable, a display name, and
     * fromWins, which holds the matched row's points threshold.
     */
    public static class Reward {
        public String prize1;
        public String prize2;
        public String prize3;
        public Drawable drawable;
        public String name;
        public int fromWins;
    }

    public static PackReward getPrizeForFriendlyMatch() {
        return PackReward.CLUB;
    }

    /**
     * isResign lowers the round by one before the switch, so round 0 with a resign gives SILVER,
     * GOLD, GOLD. Rounds 4 and above, and any below -1, take the default, which equals round 4.
     * The result comes from Arrays.asList, so it is fixed-size and add or remove throws.
     */
    public static List<PackReward> getDraftPrizesPacks(int round, boolean isResign) {
        List<PackReward> packRewards;
        if(isResign){
            round--;
        }
        switch (round) {
            case -1:
                packRewards = Arrays.asList(PackReward.SILVER, PackReward.GOLD, PackReward.GOLD);
                break;
            case 0:
                packRewards = Arrays.asList(PackReward.GOLD, PackReward.GOLD, PackReward.GOLD);
                break;
            case 1:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_82, PackReward.ALLGOLD);
                break;
            case 2:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_84, PackReward.ALLGOLD);
                break;
            case 3:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_85, PackReward.PLUS_86);
                break;
            case 4:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_87, PackReward.TOTY);
                break;
            default:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_87, PackReward.TOTY);
        }
        return packRewards;
    }


    /**
     * The pack count grows with the round: round 0 gives only CLUB, round 1 gives two packs, and
     * round 2 and up give three. Rounds above 4 and negative rounds use the round 4 packs. Pack
     * codes are returned in a new, modifiable ArrayList.
     */
    public static List<String> getTournamentPrizesPacks(int round, int totalRounds) {

        List<PackReward> packRewards;
        switch (round) {
            case 0:
                packRewards = Arrays.asList(PackReward.CLUB);
                break;
            case 1:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.ALLGOLD);
                break;
            case 2:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.ALLGOLD, PackReward.PLUS_83);
                break;
            case 3:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_84, PackReward.PLUS_86);
                break;
            case 4:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_87, PackReward.ICON_PACK);
                break;
            default:
                packRewards = Arrays.asList(PackReward.CLUB, PackReward.PLUS_87, PackReward.ICON_PACK);
        }

        List<String> strings = new ArrayList<>();

        for (PackReward packReward : packRewards) {
            strings.add(packReward.getPackCode());
        }

        return strings;
    }

    /**
     * The score is experience times four plus points. For experience 5 and points 15 that is 35.
     * Scanning down, 68, 56 and 44 are too high and 32 matches, so index 2 is picked. That gives
     * drawable reward3, name rank4, fromWins 32 and prizes CLUB, ALLGOLD, PLUS_87. With isStart,
     * the prizes come from the row below, here CLUB, ALLGOLD, PLUS_85, and the lowest row uses
     * GOLD, SILVER, SILVER instead.
     */
    public static Reward getRewardForFutChampionsMatches(Activity activity, int experience, int points, boolean isStart) {
        ActivityUtils activityUtils = new ActivityUtils(activity);

        List<FutChampionsRank> rewardRanks = new ArrayList<>();

        rewardRanks.add(new FutChampionsRank(1, 0, PackReward.SILVER, PackReward.CLUB, PackReward.ALLGOLD));
        rewardRanks.add(new FutChampionsRank(2, 20, PackReward.CLUB, PackReward.ALLGOLD, PackReward.PLUS_85));
        rewardRanks.add(new FutChampionsRank(3, 32, PackReward.CLUB, PackReward.ALLGOLD, PackReward.PLUS_87));
        rewardRanks.add(new FutChampionsRank(4, 44, PackReward.PICK_4, PackReward.PLUS_85, PackReward.PLUS_88));
        rewardRanks.add(new FutChampionsRank(5, 56, PackReward.PICK_4, PackReward.PLUS_86, PackReward.PLUS_89));
        rewardRanks.add(new FutChampionsRank(6, 68, PackReward.PLUS_83, PackReward.PLUS_90, PackReward.TOTY));

        int points2 = getPointsForFutChampions(experience, points);

        FutChampionsRank fcRank = null;
        for (int i = rewardRanks.size() - 1; i >= 0; i--) {
            FutChampionsRank currentFcRank = rewardRanks.get(i);
            if (currentFcRank.fromPoints <= points2) {
                fcRank = currentFcRank;
                break;
            }
        }

        int i = 0;
        // The first threshold is 0, so only a negative combined score reaches this fallback, which
        // treats it as the lowest row.
        if (fcRank == null) {
            i = 0;
            fcRank = rewardRanks.get(0);
        } else {
            // indexOf finds this exact instance because the row was taken from this list and
            // FutChampionsRank does not override equals.
            i = rewardRanks.indexOf(fcRank);
        }

        Reward res = new Reward();
        res.drawable = activityUtils.getPngPrize("reward" + (i + 1));
        res.name = activity.getString(RANK_NAMES[i]);
        res.fromWins = fcRank.fromPoints;

        if(isStart) {
            if (i > 0) {
                FutChampionsRank cards = rewardRanks.get(i - 1);
                res.prize1 = cards.prize1.getPackCode();
                res.prize2 = cards.prize2.getPackCode();
                res.prize3 = cards.prize3.getPackCode();
            } else {
                res.prize1 = PackReward.GOLD.getPackCode();
                res.prize2 = PackReward.SILVER.getPackCode();
                res.prize3 = PackReward.SILVER.getPackCode();
            }
        } else {
            res.prize1 = fcRank.prize1.getPackCode();
            res.prize2 = fcRank.prize2.getPackCode();
            res.prize3 = fcRank.prize3.getPackCode();
        }

        return res;
    }

    /**
     * Six entries, one per champions row, in reverse order: index 0, the lowest row, shows rank6
     * and index 5 shows rank1.
     */
    private static final int[] RANK_NAMES = new int[]{R.string.rank6, R.string.rank5, R.string.rank4, R.string.rank3, R.string.rank2, R.string.rank1};

    /**
     * Rows are built with 1, 2, 11, 26 and 51 as their first argument. When those are the fromWins
     * thresholds, 30 wins matches index 3, sets drawable top50 and names it Top 50, one less than
     * the next row's 51. In the same way, 1 win gives Top 1, 5 gives Top 10, 51 or more gives Top
     * 100, and 0 or below falls back to index 0. The returned RewardItems is created within this
     * call.
     */
    public static RewardItems getRewardForFutTop100(Activity activity, int wins) {

        ActivityUtils activityUtils = new ActivityUtils(activity);
        List<RewardItems> rewardRanks = new ArrayList<>();

        rewardRanks.add(new RewardItems(1, new PackRewardItem(PackReward.PLUS_90), new PackRewardItem(PackReward.TOTY), new PackRewardItem(PackReward.PICK_6)));
        rewardRanks.add(new RewardItems(2, new PackRewardItem(PackReward.PLUS_90), new PackRewardItem(PackReward.PLUS_89), new PackRewardItem(PackReward.PICK_6)));

        rewardRanks.add(new RewardItems(11, new PackRewardItem(PackReward.PLUS_89), new PackRewardItem(PackReward.PLUS_88), new PackRewardItem(PackReward.PICK_6)));
        rewardRanks.add(new RewardItems(26, new PackRewardItem(PackReward.PLUS_89), new PackRewardItem(PackReward.PLUS_88), new PackRewardItem(PackReward.PLUS_87)));
        rewardRanks.add(new RewardItems(51, new PackRewardItem(PackReward.PLUS_88), new PackRewardItem(PackReward.PLUS_88), new PackRewardItem(PackReward.PLUS_87)));

        RewardItems fcRank = null;
        for (int i = rewardRanks.size() - 1; i >= 0; i--) {
            RewardItems currentFcRank = rewardRanks.get(i);
            if (currentFcRank.fromWins <= wins) {
                fcRank = currentFcRank;
                break;
            }
        }

        int i = 0;
        if (fcRank == null) {
            i = 0;
            fcRank = rewardRanks.get(0);
        } else {
            i = rewardRanks.indexOf(fcRank);
        }

        switch (i) {
            case 0:
                fcRank.drawable = activityUtils.getDrawable(R.drawable.top1);
                break;
            case 1:
                fcRank.drawable = activityUtils.getDrawable(R.drawable.top10);
                break;
            case 2:
                fcRank.drawable = activityUtils.getDrawable(R.drawable.top25);
                break;
            case 3:
                fcRank.drawable = activityUtils.getDrawable(R.drawable.top50);
                break;
            case 4:
                fcRank.drawable = activityUtils.getDrawable(R.drawable.top100);
                break;
            default:
                fcRank.drawable = activityUtils.getDrawable(R.drawable.fc_shield);
        }

        // The label is the next row's threshold minus one; the last row has no next row, so it is
        // fixed at 100.
        int top;
        if (i == rewardRanks.size() - 1) {
            top = 100;
        } else {
            top = rewardRanks.get(i + 1).fromWins - 1;
        }

        fcRank.name = "Top " + top;
        return fcRank;
    }

    /**
     * Each experience unit counts as four points, so experience 3 with 10 points gives 22.
     */
    public static int getPointsForFutChampions(int experience, int points) {
        return experience * 4 + points;
    }

    /**
     * divisionIndex is 1-based: 1 returns division 1 with 375 points and 180000 coins, and 10
     * returns the last row. Values outside 1 to 10 throw IndexOutOfBoundsException.
     */
    public static DraftMasterRank getRewardForDraftMaster(int divisionIndex) {
        return getDraftMasterRanks().get(divisionIndex - 1);
    }

    /**
     * Ordered from division 1 down to 10, with points and coins falling at each step. A new list
     * is built per call, so callers may change it freely.
     */
    public static List<DraftMasterRank> getDraftMasterRanks() {
        List<DraftMasterRank> rewardRanks = new ArrayList<>();

        rewardRanks.add(new DraftMasterRank(1, 375, 180000, PackReward.TOTY, PackReward.PICK_6));
        rewardRanks.add(new DraftMasterRank(2, 315, 150000, PackReward.PLUS_89, PackReward.PICK_5));
         rewardRanks.add(new DraftMasterRank(3, 260, 130000, PackReward.PLUS_88, PackReward.PICK_5));
        rewardRanks.add(new DraftMasterRank(4, 210, 110000, PackReward.PLUS_87, PackReward.PICK_4));
        rewardRanks.add(new DraftMasterRank(5, 165, 90000, PackReward.PLUS_87, PackReward.PICK_3));
        rewardRanks.add(new DraftMasterRank(6, 125, 80000, PackReward.PLUS_86, PackReward.PICK_3));
        rewardRanks.add(new DraftMasterRank(7, 90, 70000, PackReward.PLUS_86, PackReward.PICK_2));
        rewardRanks.add(new DraftMasterRank(8, 60, 65000, PackReward.PLUS_85, PackReward.PICK_2));
        rewardRanks.add(new DraftMasterRank(9, 35, 50000, PackReward.PLUS_85, PackReward.PICK_2));
        rewardRanks.add(new DraftMasterRank(10, 15, 40000, PackReward.PLUS_84, PackReward.PICK));
        return rewardRanks;
    }


    /**
     * Read-only row of the draft master table holding division, points, coins and two pack prizes,
     * all set once in the constructor.
     */
    public static class DraftMasterRank {
        private int points;
        private int coins;
        private int division;
        private PackReward prize2;
        private PackReward prize3;

        public DraftMasterRank(int division, int points, int coins, PackReward prize2, PackReward prize3) {
            this.division = division;
            this.points = points;
            this.coins = coins;
            this.prize2 = prize2;
            this.prize3 = prize3;
        }

        public int getCoins() {
            return coins;
        }

        public PackReward getPrize3() {
            return prize3;
        }

        public int getPoints() {
            return points;
        }

        public int getDivision() {
            return division;
        }

        public PackReward getPrize2() {
            return prize2;
        }
    }

}
