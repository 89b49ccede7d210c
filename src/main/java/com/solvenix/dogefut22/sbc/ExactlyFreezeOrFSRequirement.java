/*
 * Requirement met when all eleven slots hold cards whose type is FUTMAS, FS or FS2, in any mix;
 * the text is a fixed string resource.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyFreezeOrFSRequirement implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_freeze_or_fs);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int cardsCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // The three types count together, e.g. six FUTMAS and five FS2 cards reach 11 and
            // pass.
            if (sbCard != null && (sbCard.getCardType() == CardType.FUTMAS || sbCard.getCardType()==CardType.FS || sbCard.getCardType()==CardType.FS2 )) {
                cardsCount++;
            }
        }
        return cardsCount == 11;
    }
}
