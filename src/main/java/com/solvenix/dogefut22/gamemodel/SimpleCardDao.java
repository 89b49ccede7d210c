/*
 * Looks up cards by id through a map built once from the given list. Cards with the same id leave
 * only the last one, and an unknown id returns null.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleCardDao implements CardLookupProvider {

    private List<Card> cards;

    private Map<Integer, Card> cardIds = new HashMap<Integer, Card>();

    public SimpleCardDao(List<Card> cards) {
        this.cards = cards;
        for (Card card : cards) {
            this.cardIds.put(card.id, card);
        }
    }

    @Override
    public Card findById(int cardId) {
        return this.cardIds.get(cardId);
    }
}
