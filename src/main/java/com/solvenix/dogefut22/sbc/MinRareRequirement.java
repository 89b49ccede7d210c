/*
 * Requires at least rareCnt rare cards among the first 11 squad slots. Rarity is decided by
 * exclusion: any card type other than the three non-rare types counts. The text and the pass check
 * share one counting helper.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinRareRequirement implements SBCRequirement {
    private int rareCnt;

    public MinRareRequirement(int rareCnt) {
        this.rareCnt = rareCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_rare, rareCnt);

        if(squadBuilder!=null)
            formatString+=" ("+getRequirementCount(squadBuilder)+")";

        return formatString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int rareCount = 0;
        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            // A card counts as rare unless its type is NONRARE_SILVER, NONRARE_BRONZE or
            // NONRARE_GOLD. Example: types RARE_SILVER, SCREAM and NONRARE_GOLD give 2. Empty
            // slots are skipped.
            boolean rare = sbCard!=null && sbCard.getCardType()!= CardType.NONRARE_SILVER && sbCard.getCardType()!= CardType.NONRARE_BRONZE && sbCard.getCardType()!= CardType.NONRARE_GOLD;
            if(rare)
                rareCount++;
        }

        return rareCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        int rareCount = getRequirementCount(squadBuilder);

        // A count equal to rareCnt passes. This method needs a non-null squad builder.
        return rareCount >= rareCnt;
    }
}
