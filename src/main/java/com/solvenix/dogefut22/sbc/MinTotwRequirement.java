/*
 * Counts the squad's TOTW cards across five card types, including both moments types, and checks
 * that the count reaches totw. The same count is appended to the requirement text whenever a squad
 * builder is supplied.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTotwRequirement implements SBCRequirement {

    private int totw;

    public MinTotwRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_min_totw, totw);

        // With a squad that holds two matching cards, the text ends in " (2)".
        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int totwCnt = 0;
        for(int i = 0; i < 11; i++) {
            SBCard card = squadBuilder.getCardAt(i);
            // Only slots 0 to 10 are examined, and a null slot adds nothing. With totw 1, a single
            // TOTW_MOMENTS card is enough.
            if(card != null && (card.getCardType() == CardType.TOTW_BRONZE || card.getCardType() == CardType.TOTW_MOMENTS  || card.getCardType() == CardType.TOTW_MOMENTS_SILVER || card.getCardType() == CardType.TOTW_SILVER || card.getCardType() == CardType.TOTW_GOLD)) totwCnt++;
        }
        return totwCnt;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) >= totw;
    }

}
