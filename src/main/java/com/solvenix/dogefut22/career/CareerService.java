/*
 * Records a finished FUT Champions match in two places. Card and injury results are written to
 * division 0 through CareerDao.finalizeMatch, using the player's squad and bench. The score is
 * then stored as a row in the FUT Champions season through SeasonsDao.addMatch.
 */
package com.solvenix.dogefut22.career;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;

import java.util.List;

public class CareerService {
    private MainActivity mainActivity;
    private String sbcPrefix;

    public CareerService(MainActivity mainActivity, String sbcPrefix) {
        this.mainActivity = mainActivity;
        this.sbcPrefix = sbcPrefix;
    }

    public void addFutChampionMatch(MatchSimulationResult result) {
        int seasonNum = SeasonsDao.FUT_CHAMPIONS_SEASON_NUM;
        CareerDao careerDao = new CareerDao(mainActivity);

        List<Integer> mySquadWithBench = mainActivity.getStateService().getMySquadWithBench(sbcPrefix);
        List<Integer> redsInventoryIds = result.getRedsInventoryIds();
        // Division 0 is the one the FutChampions requirement checks read, so suspensions and
        // injuries recorded here affect them.
        careerDao.finalizeMatch(0, mySquadWithBench, result.getInjuryMapIds(), result.getYellowsInventoryIds(), redsInventoryIds);


        SeasonsDao seasonsDao = new SeasonsDao(mainActivity);
        // goals1 is stored as scored and goals2 as lost, so SeasonMatch.isWin treats goals1 as
        // this side's score.
        seasonsDao.addMatch(seasonNum, result.goals1, result.goals2);
    }
}
