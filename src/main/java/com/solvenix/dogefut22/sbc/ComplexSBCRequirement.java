/*
 * Requirement whose displayed text comes from a string resource id chosen at construction, so one
 * class can describe different conditions.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class ComplexSBCRequirement implements SBCRequirement {
    /**
     * Android string resource id, resolved through the main activity each time the text is
     * requested.
     */
    private int stringId;

    public ComplexSBCRequirement(int stringId) {
        this.stringId = stringId;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        ActivityUtils activityUtils = new ActivityUtils(mainActivity);
        return mainActivity.getString(this.stringId);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return true;
    }

}
