/*
 * Describes one reward row: a hologram drawable plus either an overall range, a single overall or
 * a card type. Fields a constructor does not set keep their defaults, so a null card type marks a
 * rating-based reward.
 */
package com.solvenix.dogefut22.game2048;

import com.solvenix.dogefut22.gamemodel.CardType;

public class Reward2048 {
    int hologramDrawableId;
    int overallOne;
    int overallTwo;
    CardType cardType;
    public Reward2048(int hologramDrawableId, int overallOne, int overallTwo) {
        this.overallOne = overallOne;
        this.overallTwo = overallTwo;
        this.hologramDrawableId = hologramDrawableId;
    }

    /**
     * Sets both bounds to the same value, which the adapter then shows as a single rating.
     */
    public Reward2048(int hologramDrawableId, int overall) {
        this.overallOne = overall;
        this.overallTwo = overall;
        this.hologramDrawableId = hologramDrawableId;
    }

    /**
     * Leaves both overalls at 0, so the card type alone describes the reward.
     */
    public Reward2048(int hologramDrawableId, CardType cardType) {
        this.cardType = cardType;
        this.hologramDrawableId = hologramDrawableId;
    }

    public int getHologramDrawableId() {
        return hologramDrawableId;
    }

    public int getOverallOne() {
        return overallOne;
    }

    public int getOverallTwo() {
        return overallTwo;
    }

    public CardType getCardType() {
        return cardType;
    }
}
