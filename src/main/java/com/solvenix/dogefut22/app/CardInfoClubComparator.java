/*
 * Orders entries only by their club field, leaving the whole comparison to a ClubComparator.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.cards.CardInfo;

import java.util.Comparator;

public class CardInfoClubComparator implements Comparator<CardInfo> {

    private ClubComparator clubComparator = new ClubComparator();

    @Override
    public int compare(CardInfo card1, CardInfo card2) {
        return clubComparator.compare(card1.club, card2.club);
    }
}
