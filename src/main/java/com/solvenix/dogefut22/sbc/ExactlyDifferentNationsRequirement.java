/*
 * Requirement that a full squad of eleven cards spans exactly a given number of distinct nations;
 * the text shows only the target, not the current count.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class ExactlyDifferentNationsRequirement implements SBCRequirement {


    private int nationsCount;

    public ExactlyDifferentNationsRequirement(int nationsCount) {
        this.nationsCount = nationsCount;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_different_nations, nationsCount);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        Set<Integer> nations = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);

            if (sbCard != null) {
                nations.add(sbCard.getNationId());
            } else {
                // Any empty slot fails the check at once, so the distinct count is judged only on
                // a complete squad; eleven cards from four nations pass only when the target is 4.
                return false;
            }
        }
        return nations.size() == nationsCount;
    }
}
