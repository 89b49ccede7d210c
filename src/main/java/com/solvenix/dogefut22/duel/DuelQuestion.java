/*
 * Holds one question: its candidate cards, the correct card's index and the asked type.
 */
package com.solvenix.dogefut22.duel;

import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

public class DuelQuestion {
    List<Card> cards;
    int answerIndex;
    DuelQuestionType duelQuestionType;

    public List<Card> getCards() {
        return cards;
    }
}
