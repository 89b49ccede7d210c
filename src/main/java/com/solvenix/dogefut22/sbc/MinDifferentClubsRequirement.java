/*
 * Requires at least min distinct clubs among the first 11 squad slots. The progress suffix and the
 * pass check both come from one distinct-club count, so what is shown always matches the result.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

public class MinDifferentClubsRequirement implements SBCRequirement {
    private int min;

    public MinDifferentClubsRequirement(int min) {
        this.min = min;
    }

    @Override
    public String getRequirementText(@Nullable SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_different_clubs, min);

        if(squadBuilder!=null)
            formatString+=" ("+getRequirementCount(squadBuilder)+")";

        return formatString;
    }

    /**
     * Club ids are gathered in a set, so duplicates collapse and only distinct clubs are counted.
     * Empty slots are skipped, so an empty squad gives 0.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        Set<Integer> clubSet = new HashSet<>();

        for(int i=0;i<11;i++){
            SBCard sbCard = squadBuilder.getCardAt(i);
            boolean match = sbCard!=null;
            if(match)
                clubSet.add(sbCard.getClubId());
        }

        return clubSet.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: clubs A, B, B, C give 3, which passes min 3 and fails min 4. This method needs
        // a non-null squad builder.
        return getRequirementCount(squadBuilder) >= min;
    }
}
