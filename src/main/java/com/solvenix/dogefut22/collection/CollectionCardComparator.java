/*
 * Orders card entries by passing their cards to a CardComparator, so the sort follows whatever
 * order that comparator defines for cards.
 */
package com.solvenix.dogefut22.collection;

import com.solvenix.dogefut22.app.CardComparator;

import java.util.Comparator;

public class CollectionCardComparator implements Comparator<CollectionCard> {
    private CardComparator cardComparator = new CardComparator();

    @Override
    public int compare(CollectionCard o1, CollectionCard o2) {
        return cardComparator.compare(o1.card, o2.card);
    }
}
