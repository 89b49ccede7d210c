/*
 * Pairs a card with its owned copy count; 0 means not owned.
 */
package com.solvenix.dogefut22.collection;

import com.solvenix.dogefut22.gamemodel.Card;

public class CollectionCard {
    public Card card;
    public int count;
}
