/*
 * Requires at least min distinct nations among the first 11 squad slots. The text adds the current
 * distinct count when a squad is given, and it uses the same helper as the pass check.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class MinDifferentCountryRequirement implements SBCRequirement {
    private int min;

    public MinDifferentCountryRequirement(int min) {
        this.min = min;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_different_nations, min);
        if(squadBuilder!=null)
            formatString+=" ("+getRequirementCount(squadBuilder)+")";
        return formatString;
    }

    /**
     * Nation ids go into a set, so several players of one nation count once. Empty slots
     * contribute nothing, so an empty squad gives 0.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        Set<Integer> nationSet = new HashSet<>();

        for(int i=0;i<11;i++){
            SBCard playerCard = squadBuilder.getCardAt(i);
            boolean match = playerCard!=null;
            if(match)
                nationSet.add(playerCard.getNationId());
        }

        return nationSet.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: nations P, P, Q, R give 3, which passes min 3 and fails min 4. This method
        // needs a non-null squad builder.
        return getRequirementCount(squadBuilder) >= min;
    }
}
