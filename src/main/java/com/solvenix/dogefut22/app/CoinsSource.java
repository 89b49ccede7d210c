/*
 * Lists where coin changes come from, each with a sign flag, a long limit and a short string code.
 * Incoming sources carry a positive limit, from 50,000 up to 100,000,000. The three outgoing ones
 * (PACK_BUY, MARKET_BUY, TRADE_OUTCOME) carry zero.
 */
package com.solvenix.dogefut22.app;

public enum CoinsSource {

    SEASON_BATTLES(true, 1_000_000, "cc_sb"),

    FROM_CODES(true, 1_500_000, "cc_co"),
    QUICK_SELL(true, 5_000_000, "cc_qs"),
    SOCIAL_REWARD(true, 50_000, "cc_sr"),
    SEASONS(true, 500_000, "cc_mos"),
    DRAFT_CHALLENGES(true, 400_000, "cc_moc"),
    SMOQ_GAMES_REWARD(true, 500_000, "cc_sg"),
    MARKET_SELL(true, 100_000_000, "cc_ms"),
    ACHIEVEMENT(true, 300_000, "cc_ac"),
    DAILY_REWARD(true, 50_000, "cc_dr"),
    DRAFT_MASTER(true, 200_000, "cc_dm"),

    PACK_BUY(false, 0, "cc_pb"),
    MARKET_BUY(false, 0, "cc_mb"),
    TRADE_INCOME(true, 50_000_000, "cc_ti"),
    TRADE_OUTCOME(false, 0, "cc_to");

    private boolean positive;
    /**
     * Held as a long, although every listed value fits in an int.
     */
    private long maxValue;
    private String prefCode;

    CoinsSource(boolean positive, long maxValue, String prefCode) {
        this.positive = positive;
        this.maxValue = maxValue;
        this.prefCode = prefCode;
    }

    public long getMaxValue() {
        return maxValue;
    }

    public boolean isPositive() {
        return positive;
    }

    public String getPrefCode() {
        return prefCode;
    }
}
