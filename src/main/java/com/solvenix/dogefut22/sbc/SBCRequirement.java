package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import javax.annotation.Nullable;

/**
 * Requirement to satisfy to finish a SbcChallenge.
 * Defines additional checks that have to be made on a squad.
 */
public interface SBCRequirement {
    /**
     * Human-readable requirement description, including eventual current progress.
     *
     * @param squadBuilder Current working squad (may be null!).
     */
    String getRequirementText(@Nullable SquadBuilder squadBuilder, MainActivity mainActivity);

    /**
     * Checks whether the requirement is satisfied in the given squad.
     */
    boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity);
}
