/*
 * Sorts entries holding a card by CardComparator's default descending overall order, and places
 * entries that are not cards after them.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.cards.CardInfo;

import java.util.Comparator;

public class CardInfoCardComparator implements Comparator<CardInfo> {

    private CardComparator cardComparator = new CardComparator();

    @Override
    public int compare(CardInfo card1, CardInfo card2) {
        // Two non-cards compare as equal.
        if (!card1.isCard()){
            return card2.isCard() ? 1 : 0;
        }
        if (!card2.isCard()){
            return -1;
        }
        return cardComparator.compare(card1.card, card2.card);
    }
}
