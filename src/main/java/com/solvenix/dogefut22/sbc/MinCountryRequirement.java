/*
 * Requires at least minPlayers cards of one nation among the first 11 squad slots. The public
 * constructor looks the nation up once, stores its name in countryCode and fails with a
 * RuntimeException for an unknown id. When the text is shown, that stored name is passed to
 * ActivityUtils.getStringResourceByName to get the displayed label. The progress count and the
 * pass check share getRequirementCount.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class MinCountryRequirement implements SBCRequirement{
    private int countryId;
    private String countryCode;
    private int minPlayers;

    public MinCountryRequirement(int countryId, int minPlayers, NationDao nationDao) {
        // The nation's name field is what ends up in countryCode, and later it is used as a
        // resource name for lookup.
        this(getCountry(countryId, nationDao).name, countryId, minPlayers);
    }

    private MinCountryRequirement(String countryCode, int countryId, int minPlayers) {
        this.countryId = countryId;
        this.countryCode = countryCode;
        this.minPlayers = minPlayers;
    }

    private static Nation getCountry(int nationId, NationDao nationDao) {
        Nation nation = nationDao.findById(nationId);
        if(nation == null)
            throw new RuntimeException("No nation for id: " + nationId);
        return nation;
    }

    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity context) {
        // A new ActivityUtils is created on each call from the given context; nothing is kept
        // between calls.
        ActivityUtils activityUtils = new ActivityUtils(context);
        String formatString;
        // A minimum of 11 picks the "exactly 11" wording. Otherwise req_country_min takes the
        // looked-up label first and then the count.
        if(minPlayers == 11)
            formatString = context.getString(R.string.req_exactly_11_country, activityUtils.getStringResourceByName(countryCode));
        else
            formatString = context.getString(R.string.req_country_min, activityUtils.getStringResourceByName(countryCode), minPlayers);
        // Without a squad no count is appended; 6 matching cards, for example, append " (6)".
        if(squadBuilder != null)
            formatString += " ("+getRequirementCount(squadBuilder)+")";
        return formatString;
    }

    private int getRequirementCount(SquadBuilder squadBuilder){
        int matchCount = 0;
        for(int i=0;i<11;i++){
            SBCard playerCard = squadBuilder.getCardAt(i);
            // Matches on nation id only; empty slots never count.
            boolean match = playerCard!=null && (playerCard.getNationId() == countryId);
            if(match)
                matchCount++;
        }
        return matchCount;
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity context) {
        // Example: minPlayers 4 with 4 or more matches passes, and with 3 it fails.
        return getRequirementCount(squadBuilder) >= minPlayers;
    }
}
