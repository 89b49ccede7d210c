/*
 * Maps each predictor squad category to the card type used for it, with OTHER falling back to
 * CONCEPT_RARE.
 */
package com.solvenix.dogefut22.predictor;

import com.solvenix.dogefut22.gamemodel.CardType;

public enum PredictorSquadType {
    TOTY(CardType.CONCEPT_TOTY),
    TOTW(CardType.CONCEPT_TOTW),
    TOTS(CardType.TOTS_GOLD),
    OTHER(CardType.CONCEPT_RARE);

    private CardType cardType;

    PredictorSquadType(CardType cardType) {
        this.cardType = cardType;
    }

    public CardType getCardType() {
        return cardType;
    }
}
