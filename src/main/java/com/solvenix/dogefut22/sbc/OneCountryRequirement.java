/*
 * Passes only when all eleven first slots are filled and every card has the same nation id. The
 * ids are collected in a set whose size is checked at the end, and the text is fixed.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class OneCountryRequirement implements SBCRequirement {

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_one_country);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        Set<Integer> nationIds = new HashSet<>();

        for(int j = 0; j < 11; j++) {
            SBCard card = squadBuilder.getCardAt(j);
            if(card != null) {
                nationIds.add(card.getNationId());
            } else {
                // Any empty slot ends the check with false, so a partial squad never passes.
                return false;
            }
        }

        // For example, ten cards of one nation and one card of another give a set size of 2, so
        // the check fails.
        return nationIds.size() == 1;
    }

}
