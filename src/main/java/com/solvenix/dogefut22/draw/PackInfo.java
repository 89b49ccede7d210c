/*
 * Result of opening one pack: its cards, its price and a best-pack flag.
 */
package com.solvenix.dogefut22.draw;

import com.solvenix.dogefut22.cards.CardInfo;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public class PackInfo {
    public List<CardInfo> cards;
    public int price;
    public boolean isBest;

    /**
     * Treats the first card as the best one, so an empty list throws.
     */
    public Card getBestCard() {
        return cards.get(0).card;
    }

    /**
     * Returns true as soon as any card is not new; returns false for an empty list.
     */
    public boolean hasDups() {
        for (CardInfo cardInfo : cards) {
            if (!cardInfo.isNew) {
                return true;
            }
        }
        return false;
    }
}
