/*
 * Requirement that the squad holds exactly a given number of cards of one card type; the text
 * shows the type name and target, plus the current count when a builder is supplied.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyCardTypeRequirement implements SBCRequirement {

    private int cards;
    private CardType cardType;

    public ExactlyCardTypeRequirement(CardType cardType, int cards) {
        this.cards = cards;
        this.cardType = cardType;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // Formats the type name and target into the resource string; with a null builder only that
        // text is returned, so it can be shown without a squad.
        String result = mainActivity.getString(R.string.req_exactly_card_type, cardType.getName(), cards);
        if(squadBuilder != null) {
            result += " ("+ getRequirementCount(squadBuilder)+")";
        }
        return result;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int cardCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            if (sbCard != null && sbCard.getCardType() == cardType) {
                cardCount++;
            }
        }
        return cardCount == cards;
    }

    /**
     * Counts filled slots of the configured type; with a target of 3 and 4 matching cards the text
     * shows "(4)" and isFulfilled fails, since it tests equality, not a minimum.
     */
    public int getRequirementCount(SquadBuilder squadBuilder) {
        int cardCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            if (sbCard != null && sbCard.getCardType() == cardType) {
                cardCount++;
            }
        }
        return cardCount;
    }
}
