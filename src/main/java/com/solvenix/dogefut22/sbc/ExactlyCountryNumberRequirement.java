/*
 * Requirement that the squad's cards come from exactly a given number of distinct nations, with
 * the current number appended to the text when a builder is given.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.HashSet;
import java.util.Set;

public class ExactlyCountryNumberRequirement implements SBCRequirement {


    private int countryNumber;

    public ExactlyCountryNumberRequirement(int countryNumber) {
        this.countryNumber = countryNumber;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        String result = mainActivity.getString(R.string.req_country_exactly, countryNumber);

        if(squadBuilder != null) {
            result += " ("+ getRequirementCount(squadBuilder)+")";
        }

        return result;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        // Nation ids go into a set so repeats collapse, e.g. nations 5, 5, 7 and 9 give 3; empty
        // slots are skipped rather than failing, so a partial squad can match.
        Set<Integer> countries = new HashSet<>();
        for (int i = 0; i < 11; i++) {
            SBCard sbCard = squadBuilder.getCardAt(i);

            if (sbCard != null) {
                countries.add(sbCard.getNationId());
            }
        }
        return countries.size();
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) == countryNumber;
    }
}
