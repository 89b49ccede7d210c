/*
 * Passes only when all eleven first slots hold a card and none of them has type PRO. The
 * requirement text is fixed and shows no count.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class NoProCardsRequirement implements SBCRequirement {

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_no_procards);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        int safePlayersCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            if(card != null) {
                // Only non-PRO cards in filled slots add to the count.
                if(card.getCardType() != CardType.PRO) safePlayersCnt++;
            }
        }

        // Empty slots are not counted, so ten non-PRO cards and one empty slot give 10 and fail,
        // just as a single PRO card would.
        return safePlayersCnt == 11;
    }

}
