/*
 * A requirement that no single league supplies more than playersCnt of squad slots 0 to 10.
 * getRequirementCount tallies cards per league id and tracks the highest tally. isFulfilled
 * compares that tally with the limit, and getRequirementText appends it in brackets when a squad
 * is given.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.CounterBag;

public class SameLeagueMaxRequirement implements SBCRequirement {
    private int playersCnt;

    public SameLeagueMaxRequirement(int playersCnt) {
        this.playersCnt = playersCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String reqString = mainActivity.getString(R.string.req_same_league_max, playersCnt);
        if (squadBuilder != null) {
            reqString += " (" + getRequirementCount(squadBuilder) + ")";
        }
        return reqString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        CounterBag<Integer> squadLeagueSum = new CounterBag<>();
        int maxCount = 0;

        // Only slots 0 to 10 are counted and empty slots are skipped, so an empty squad gives 0.
        // For example, three cards from league 13 give a maximum of 3, which fails a limit of 2.
        for (int cardIndex = 0; cardIndex < 11; ++cardIndex) {
            SBCard card = squadBuilder.getCardAt(cardIndex);
            if (card != null) {
                int leaguePosition = card.getLeagueId();
                squadLeagueSum.add(leaguePosition);

                int leagueSum = squadLeagueSum.getCount(leaguePosition);
                if (leagueSum > maxCount) {
                    maxCount = leagueSum;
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
