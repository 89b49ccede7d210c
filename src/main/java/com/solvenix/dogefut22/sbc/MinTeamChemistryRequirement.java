/*
 * Passes when the squad builder's team chemistry is at least minChemistry. The text shows the
 * minimum and, given a squad, the current chemistry in parentheses.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class MinTeamChemistryRequirement implements SBCRequirement {
    private int minChemistry;

    public MinTeamChemistryRequirement(int minChemistry) {
        // Rejects any minimum below 30 at construction with a RuntimeException, so every instance
        // holds a value of 30 or more.
        if(minChemistry<30)
            throw new RuntimeException("MinChemistry < 30: "+minChemistry);

        this.minChemistry = minChemistry;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        String formatString = context.getString(R.string.req_min_chemistry, minChemistry);
        if(squadBuilder!=null)
            formatString += " (" + squadBuilder.getTeamChemistry() + ")";
        return formatString;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Chemistry equal to the minimum passes. This method needs a non-null squad builder.
        return squadBuilder.getTeamChemistry() >= minChemistry;
    }
}
