/*
 * Checks that no single nation supplies more than a set number of the squad's cards, and shows the
 * current highest nation count next to the rule text. getRequirementText and isFulfilled both use
 * getRequirementCount, which tallies nations across the squad's eleven slots.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.CounterBag;

public class SameNationMaxRequirement implements SBCRequirement {

    private int playersCnt;

    public SameNationMaxRequirement(int playersCnt) {
        this.playersCnt = playersCnt;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String text = mainActivity.getString(R.string.req_same_nation_max, playersCnt);
        if (squadBuilder != null) {
            // The live count is appended only when a squad is given, so the bare rule text can be
            // shown without one.
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }

        return text;
    }

    // Highest number of cards in the squad sharing one nation
    private int getRequirementCount(SquadBuilder squadBuilder) {
        int max = 0;
        CounterBag<Integer> nationCounter = new CounterBag<>();
        // Only slots 0 to 10 are scanned and empty slots are skipped; the running maximum is
        // checked after each add, so nations 5, 5, 7 give counts 1, 2, 1 and a result of 2.
        for (int i = 0; i < 11; ++i) {
            SBCard card = squadBuilder.getCardAt(i);
            if (card != null) {
                int nationId = card.getNationId();
                nationCounter.add(nationId);
                int cardForNation = nationCounter.getCount(nationId);
                if (cardForNation > max) {
                    max = cardForNation;
                }
            }
        }
        return max;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        // An empty squad counts 0 and so passes for any non-negative limit.
        return getRequirementCount(squadBuilder) <= playersCnt;
    }
}
