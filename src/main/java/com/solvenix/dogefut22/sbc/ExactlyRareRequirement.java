/*
 * Compares the number of rare cards among the eleven slots with an exact target, and appends the
 * current count to the label. A card counts as rare when it is non-null and its type is none of
 * NONRARE_BRONZE, NONRARE_GOLD or NONRARE_SILVER, so any other card type counts as rare.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyRareRequirement implements SBCRequirement{

    private int rare;

    public ExactlyRareRequirement(int rare) {
        this.rare = rare;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        String string = activity.getString(R.string.req_exactly_rare, rare);
        if(squadBuilder != null ) {
            string += " (" + getRequirementCount(squadBuilder) + ")";
        }
        return string;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int rareCount = 0;
        for (int i=0; i<11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card != null && ! (card.getCardType() == CardType.NONRARE_BRONZE || card.getCardType() == CardType.NONRARE_GOLD || card.getCardType() == CardType.NONRARE_SILVER) ) {
                rareCount++;
            }
        }
        return rareCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        // Both too few and too many rare cards fail; with rare = 3, a squad holding 4 rare cards
        // gives false.
        return getRequirementCount(squadBuilder) == rare;
    }
}
