/*
 * Holds a card type with counts of all its cards and of owned ones, both starting at zero.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.CardType;

public class CardTypeInfo {
    public CardType cardType;
    public int all;
    public int have;
    public CardTypeInfo(CardType cardType) {
        this.cardType = cardType;
    }
}
