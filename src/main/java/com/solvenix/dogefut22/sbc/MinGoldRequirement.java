/*
 * Requires at least the number stored in totw of cards with an overall rating of 75 or more among
 * the first 11 squad slots. The text and the pass check share one counting helper.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinGoldRequirement implements SBCRequirement {
    private int totw;

    public MinGoldRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_gold_players, totw);

        if(squadBuilder!=null)
            formatString+=" ("+getRequirementCount(squadBuilder)+")";

        return formatString;
    }

    /**
     * A card counts here when its overall is 75 or higher, whatever its card type. Example:
     * overalls 74, 75 and 80 give a count of 2. Empty slots are skipped.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        int goldCount = 0;
        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            boolean gold = sbCard!=null && sbCard.getOverall()>=75;
            if(gold)
                goldCount++;
        }

        return goldCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        int goldCount = getRequirementCount(squadBuilder);

        // Passes when the count is at least totw; a count equal to totw passes.
        return goldCount >= totw;
    }
}
