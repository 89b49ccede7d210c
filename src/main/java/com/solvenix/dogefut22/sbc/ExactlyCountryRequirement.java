/*
 * Requirement that all eleven slots hold cards of one nation; the nation is matched by id, while
 * its name in the text comes from a separate string resource id.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class ExactlyCountryRequirement implements SBCRequirement {

    private final int countryId;
    private final int countryResId;

    public ExactlyCountryRequirement(int countryId, int countryResId) {
        this.countryId = countryId;
        this.countryResId = countryResId;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_country_players_from, mainActivity.getString(countryResId));
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);

            // Returns false at the first empty slot or card of another nation, so reaching the end
            // of the loop means every slot matched.
            if (sbCard == null || sbCard.getNationId() != countryId) {
                return false;
            }
        }

        return true;
    }
}
