package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.cards.CardInfo;

import java.util.Comparator;

/**
 * Entries that are not cards sort after real cards.
 */
public class CardInfoCardComparator implements Comparator<CardInfo> {

    private CardComparator cardComparator = new CardComparator();

    @Override
    public int compare(CardInfo card1, CardInfo card2) {
        // Two non-cards return 1 either way, so their relative order is not consistent.
        if (!card1.isCard()){
            return 1;
        }
        if (!card2.isCard()){
            return -1;
        }
        return cardComparator.compare(card1.card, card2.card);
    }
}
