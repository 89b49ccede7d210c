/*
 * Compares the builder's team chemistry with a stored threshold. When a builder is given, the
 * current chemistry is appended to the label in brackets.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyTeamChemistryRequirement implements SBCRequirement{

    private int minChemistry;

    public ExactlyTeamChemistryRequirement(int minChemistry) {
        this.minChemistry = minChemistry;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        String string = activity.getString(R.string.req_exactly_chemistry, minChemistry);
        if(squadBuilder != null ) {
            string += " (" + squadBuilder.getTeamChemistry()+")";
        }
        return string;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity activity) {
        // Chemistry equal to or above the threshold passes; with a threshold of 20, any value of
        // 20 or more is true.
        return squadBuilder.getTeamChemistry() >= minChemistry;
    }
}
