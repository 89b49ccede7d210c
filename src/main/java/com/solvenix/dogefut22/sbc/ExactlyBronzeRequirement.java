/*
 * Requirement met when all eleven squad slots hold bronze cards, counting both the rare and the
 * non-rare bronze card types; the text is a fixed string resource.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyBronzeRequirement implements SBCRequirement {

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_exactly_bronze_players);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int bronzeCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Empty slots add nothing, so ten bronze cards and one gap give 10 and the check
            // returns false.
            if (sbCard != null && (sbCard.getCardType() == CardType.NONRARE_BRONZE || sbCard.getCardType() == CardType.RARE_BRONZE)) {
                bronzeCount++;
            }
        }
        return bronzeCount == 11;
    }
}
