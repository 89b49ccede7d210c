/*
 * Squad requirement for FUT Champions, always checked against division 0. It fails as soon as a
 * squad player has a stored injury count above 0. Players with no stats row, or with a count of 0
 * or below, pass.
 */
package com.solvenix.dogefut22.career;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.sbc.SBCRequirement;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.List;

public class FutChampionsHealthyRequirements implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_healthy);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        CareerDao careerDao = new CareerDao(mainActivity);
        int division = 0;
        List<CareerSquadPlayer> stats = careerDao.getStatsForDivision(division);
        List<Integer> inventoryIds = squadBuilder.getInventoryIds();
        // Only stored rows are checked, so an empty stats table passes any squad.
        for(CareerSquadPlayer p: stats){
            if(inventoryIds.contains(p.inventoryId)){
                if(p.injury > 0){
                    return false;
                }
            }
        }
        return true;
    }
}
