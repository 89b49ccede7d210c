/*
 * Requires at least the number stored in totw of silver cards, rare or non-rare, among the first
 * 11 squad slots. The text and the pass check share one counting helper.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinSilverRequirement implements SBCRequirement {
    private int totw;

    public MinSilverRequirement(int totw) {
        this.totw = totw;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_silver, totw);

        if(squadBuilder!=null)
            formatString+=" ("+getRequirementCount(squadBuilder)+")";

        return formatString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int silverCount = 0;
        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            // Both NONRARE_SILVER and RARE_SILVER count, and no other type does. Example:
            // RARE_SILVER, NONRARE_SILVER and RARE_GOLD give 2.
            boolean silver = sbCard!=null && (sbCard.getCardType() == CardType.NONRARE_SILVER || sbCard.getCardType() == CardType.RARE_SILVER);
            if(silver)
                silverCount++;
        }

        return silverCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        int silverCount = getRequirementCount(squadBuilder);

        // A count equal to totw passes. This method needs a non-null squad builder.
        return silverCount >= totw;
    }
}
