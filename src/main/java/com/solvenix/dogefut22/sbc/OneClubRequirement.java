/*
 * Passes only when all eleven first slots are filled and every card shares one club id. The ids
 * are gathered in a set, and its size is checked after the loop.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class OneClubRequirement implements SBCRequirement {


    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_one_club);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        Set<Integer> clubIds = new HashSet<Integer>();

        for(int j = 0; j < 11; j++) {
            SBCard card = squadBuilder.getCardAt(j);
            if(card != null) {
                // cards with club id 112658 never satisfy this requirement
                if(card.getClubId() == 112658) return false;
            } else {
                // An empty slot fails at once, before its id could be added or the remaining slots
                // read.
                return false;
            }
            clubIds.add(card.getClubId());
        }

        // A set size of 1 means every card has the same club; cards from two clubs give a size of
        // 2 and fail.
        return clubIds.size() == 1;
    }

}
