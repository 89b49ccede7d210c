/*
 * Requirement met when all eleven slots hold cards from a fixed group of six champions-related
 * card types; any other type or an empty slot keeps the count below 11.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyChampionsRequirement implements SBCRequirement {

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_champions);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int championsCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // A card counts if its type is RTTF, RTTK, UCL_TOTGS, RARE_CHAMP, NONRARE_CHAMP or
            // UCL_MOMENTS; adding a type to the group means extending this condition.
            if (sbCard != null && (sbCard.getCardType() == CardType.RTTF || sbCard.getCardType() == CardType.RTTK || sbCard.getCardType()==CardType.UCL_TOTGS || sbCard.getCardType() == CardType.RARE_CHAMP || sbCard.getCardType() == CardType.NONRARE_CHAMP || sbCard.getCardType() == CardType.UCL_MOMENTS)) {
                championsCount++;
            }
        }
        return championsCount == 11;
    }
}
