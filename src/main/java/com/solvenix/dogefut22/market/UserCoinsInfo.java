/*
 * Plain holder for a user's coin figures: a total, a best overall value with a count of how many
 * reach it, one long per coin source, a diff value and two trade totals. It has no logic besides
 * toString. Its fields are package-private, so only classes in this package can read or fill them.
 */
package com.solvenix.dogefut22.market;

public class UserCoinsInfo {
    long coins;
    int bestOverall;
    int howManyWithBestOverall;
    long fromCodesCoins;
    long quickSellCoins;
    long socialRewardCoins;
    long seasonsCoins;
    long draftChallengesCoins;
    long smoqGamesRewardCoins;
    long marketSellCoins;
    long achievementCoins;
    long dailyRewardCoins;
    long draftMasterCoins;
    long packBuyCoins;
    long marketBuyCoins;

    long diff;

    long tradeOutcome;
    long tradeIncome;

    @Override
    public String toString() {
        // Joins the fields into one line, in declaration order, wrapped as
        // UserCoinsInfo{name=value, ...}, with numbers printed as plain decimals.
        return "UserCoinsInfo{" +
                "coins=" + coins +
                ", bestOverall=" + bestOverall +
                ", howManyWithBestOverall=" + howManyWithBestOverall +
                ", fromCodesCoins=" + fromCodesCoins +
                ", quickSellCoins=" + quickSellCoins +
                ", socialRewardCoins=" + socialRewardCoins +
                ", seasonsCoins=" + seasonsCoins +
                ", draftChallengesCoins=" + draftChallengesCoins +
                ", smoqGamesRewardCoins=" + smoqGamesRewardCoins +
                ", marketSellCoins=" + marketSellCoins +
                ", achievementCoins=" + achievementCoins +
                ", dailyRewardCoins=" + dailyRewardCoins +
                ", draftMasterCoins=" + draftMasterCoins +
                ", packBuyCoins=" + packBuyCoins +
                ", marketBuyCoins=" + marketBuyCoins +
                ", diff=" + diff +
                '}';
    }
}
