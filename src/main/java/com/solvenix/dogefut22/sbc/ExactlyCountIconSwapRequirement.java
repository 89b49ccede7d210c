/*
 * Requirement that exactly a given number of squad cards have one particular card type; the text
 * shows the target and, when a builder is passed, the current count in parentheses.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyCountIconSwapRequirement implements SBCRequirement {

    /**
     * Target count; isFulfilled compares by equality, so more matching cards than this fail just
     * as fewer do.
     */
    private int cnt;
    private int swap;

    public ExactlyCountIconSwapRequirement(int cnt) {
        this.cnt = cnt;
        this.swap = swap;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String result = mainActivity.getString(R.string.req_exactly_icon_swap_count, cnt);

        if(squadBuilder != null) {
            result += " ("+ getRequirementCount(squadBuilder)+")";
        }

        return result;
    }

    /**
     * Counts filled slots whose type is CardType.SWAP2; one such card gives 1, shown as " (1)",
     * and empty slots are skipped.
     */
    private int getRequirementCount(SquadBuilder squadBuilder) {
        int playersCount = 0;
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);
            if (sbCard != null && sbCard.getCardType() == CardType.SWAP2) {
                playersCount++;
            }
        }
        return playersCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) == cnt;
    }
}
