/*
 * Requires at least min cards whose nation is one of two given nations, counted over the squad's
 * first eleven slots. The constructor fetches both nations through the DAO and stores their names.
 * The text converts those names through ActivityUtils before formatting and, when a squad is
 * given, appends the current count that isFulfilled also compares.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class MinTwoCountriesRequirement implements SBCRequirement {

    private int min;
    private int country1Id;
    private int country2Id;
    private String country1Name;
    private String country2Name;

    /**
     * The ids are stored before each lookup. A missing nation throws a RuntimeException, so
     * construction either fully succeeds or fails.
     */
    public MinTwoCountriesRequirement(int min, int country1Id, int country2Id, NationDao nationDao) {
        this.min = min;
        this.country1Id = country1Id;
        country1Name = getCountry(country1Id, nationDao).name;
        this.country2Id = country2Id;
        country2Name = getCountry(country2Id, nationDao).name;
    }

    private Nation getCountry(int nationId, NationDao nationDao) {
        Nation nation = nationDao.findById(nationId);
        if(nation == null) {
            throw new RuntimeException("Can't find nation for MinTwoCountriesRequirement. NationId: "  + nationId);
        }
        return nation;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity activity) {
        // A new ActivityUtils is created on each call. Each stored nation name is passed to
        // getStringResourceByName, so the text shows the result of that lookup rather than the raw
        // name.
        ActivityUtils activityUtils = new ActivityUtils(activity);
        String text = activity.getString(R.string.req_min_two_countries, min, activityUtils.getStringResourceByName(country1Name), activityUtils.getStringResourceByName(country2Name));

        if(squadBuilder != null) {
            text += " (" + getRequirementCount(squadBuilder) + ")";
        }
        return text;
    }

    private int getRequirementCount(SquadBuilder squadBuilder) {
        int i = 0;

        for(int j = 0; j < 11; j++) {
            SBCard card = squadBuilder.getCardAt(j);
            // A card matching either nation adds one, and empty slots add nothing. With min 6,
            // four cards of the first nation and two of the second pass.
            if(card != null && (card.getNationId() == country1Id || card.getNationId() == country2Id)) i++;
        }

        return i;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return getRequirementCount(squadBuilder) >= min;
    }

}
