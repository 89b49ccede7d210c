/*
 * Pairs an odds percentage with either an overall rating or a card type, depending on the
 * constructor; percent stays zero until setPercent is called.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.CardType;

public class ChanceOdds {
    private int overall;
    private int percent;
    private CardType cardType;
    private boolean forCardType = false;

    public ChanceOdds(int overall) {
        this.overall = overall;
    }

    public ChanceOdds(CardType cardType) {
        this.forCardType = true;
        this.cardType = cardType;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getOverall() {
        return overall;
    }

    public int getPercent() {
        return percent;
    }

    public CardType getCardType() {
        return cardType;
    }

    /**
     * Decided by a null card type rather than by forCardType, so constructing with a null type
     * counts as by-overall.
     */
    public boolean isForOverall() {
        return cardType == null;
    }
}
