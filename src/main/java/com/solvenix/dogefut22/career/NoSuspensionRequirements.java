/*
 * Squad requirement using the current battles division. It blocks the squad when any member's
 * stats row shows exactly two yellows or a red flag of 1. Rows are read fresh from the career
 * database on every call.
 */
package com.solvenix.dogefut22.career;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.sbc.SBCRequirement;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.List;

public class NoSuspensionRequirements implements SBCRequirement {
    @Override
    public String getRequirementText(SquadBuilder squadBuilder, MainActivity mainActivity) {
        return mainActivity.getString(R.string.req_no_suspension);
    }

    @Override
    public boolean isFulfilled(SquadBuilder squadBuilder, MainActivity mainActivity) {
        CareerDao careerDao = new CareerDao(mainActivity);
        int division = mainActivity.getAppManager().getStateManager().getStateServiceBattles().getDivision();
        List<CareerSquadPlayer> stats = careerDao.getStatsForDivision(division);
        List<Integer> inventoryIds = squadBuilder.getInventoryIds();
        for(CareerSquadPlayer p: stats){
            if(inventoryIds.contains(p.inventoryId)){
                // Only the exact value 2 counts as a yellow-card suspension; 1 or 3 passes.
                if(p.yellows == 2 || p.red == 1){
                    return false;
                }
            }
        }
        return true;
    }
}
