/*
 * Requires at least scream cards of type CardType.SCREAM among the first 11 squad slots.
 * getScreamCount supplies both the progress suffix in the text and the value checked by
 * isFulfilled.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinScreamRequirement implements SBCRequirement {
    private int scream;

    public MinScreamRequirement(int scream) {
        this.scream = scream;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_scream_players, scream);
        if(squadBuilder!=null)
            formatString+=" ("+getScreamCount(squadBuilder)+")";

        return formatString;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        int screamCount = getScreamCount(squadBuilder);

        // Example: with scream set to 2, two or more SCREAM cards pass and one fails.
        return screamCount >= scream;
    }

    /**
     * Only an exact SCREAM card type matches; empty slots and any other type are skipped. The
     * local flag shadows the field of the same name inside this loop.
     */
    private int getScreamCount(SquadBuilder squadBuilder) {
        int screamCount = 0;
        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            boolean scream = sbCard!=null && sbCard.getCardType()== CardType.SCREAM;
            if(scream)
                screamCount++;
        }
        return screamCount;
    }
}
