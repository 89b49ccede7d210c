/*
 * A requirement that no single club supplies more than playersCnt of squad slots 0 to 10.
 * getRequirementCount tallies cards per club and tracks the highest tally. isFulfilled compares
 * that tally with the limit, and getRequirementText appends it in brackets when a squad is given.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.CounterBag;

public class SameClubMaxRequirement implements SBCRequirement {
    private int playersCnt;

    public SameClubMaxRequirement(int playersCnt) {
        this.playersCnt = playersCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String reqString = mainActivity.getString(R.string.req_same_club_max, playersCnt);
        if (squadBuilder != null) {
            reqString += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return reqString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        CounterBag<Integer> squadClubSum = new CounterBag<>();
        int maxCount = 0;

        // Only slots 0 to 10 are counted and empty slots are skipped, so an empty squad gives 0.
        // For example, cards from clubs 5, 5 and 7 give running tallies of 1, 2 and 1, for a
        // maximum of 2.
        for (int cardIndex = 0; cardIndex < 11; ++cardIndex) {
            SBCard card = squadBuilder.getCardAt(cardIndex);
            if (card != null) {
                int clubId = card.getClubId();
                squadClubSum.add(clubId);

                int clubSum = squadClubSum.getCount(clubId);
                if (clubSum > maxCount) {
                    maxCount = clubSum;
                }
            }
        }

        return maxCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) <= playersCnt;
    }
}
