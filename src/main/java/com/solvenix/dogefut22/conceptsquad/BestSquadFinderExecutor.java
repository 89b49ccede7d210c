/*
 * Finds, across every formation held by the formation DAO, the best squad or the highest chemistry
 * that a given set of cards can reach. Both public methods copy the cards into one list and build
 * a fresh BestSquadFinder for each formation over that shared list. calcMaxChemistry keeps the
 * largest maxPossibleChemistry value. findBestSquad keeps the SquadBuilder with the highest
 * getScore. Progress and failure messages go through the injected SquadFinderLogger, so the caller
 * decides where they end up.
 */
package com.solvenix.dogefut22.conceptsquad;

import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BestSquadFinderExecutor {

    public FormationDao formationDao;
    public SquadFinderLogger squadFinderLogger;

    public BestSquadFinderExecutor(FormationDao formationDao, SquadFinderLogger squadFinderLogger) {
        this.formationDao = formationDao;
        this.squadFinderLogger = squadFinderLogger;
    }

    public int calcMaxChemistry(Collection<SBCard> cards) {
        // One copy is made per call and handed to every finder built in the loop below.
        List<SBCard> cardList = new ArrayList<>(cards);
        // Starting at 0 means the result is never negative, and an empty formation map returns 0.
        // Example: chemistries 20, 33 and 28 across three formations give 33.
        int maxChemistry =0;
        for (SBFormation f : this.formationDao.getFormationMap().values()) {
            BestSquadFinder bestSquadFinder = new BestSquadFinder(f, cardList);
            int chemistry = bestSquadFinder.maxPossibleChemistry();
            if(chemistry> maxChemistry) {
                maxChemistry = chemistry;
            }
        }
        return maxChemistry;
    }

    public SquadBuilder findBestSquad(Collection<SBCard> cards) {
        List<SBCard> cardList = new ArrayList<>(cards);

        SquadBuilder best = null;
        for(SBFormation f : this.formationDao.getFormationMap().values()) {
            BestSquadFinder bestSquadFinder = new BestSquadFinder(f,cardList);
            SquadBuilder squadBuilder = this.trySquad(bestSquadFinder);

            if(squadBuilder!=null) {
                // The comparison is strict, so on equal scores the formation met first in the
                // map's iteration order is kept. Example: scores 80, 85, 85 keep the second squad.
                if(best ==null || best.getScore()<squadBuilder.getScore()) {
                    best = squadBuilder;
                }
                int teamChemistry = squadBuilder.getTeamChemistry();
                double teamRating = squadBuilder.getTeamRating();
            } else {
                squadFinderLogger.log("Nie znalazłem nic??");
            }
        }

        if(best!=null) {
            squadFinderLogger.log("Najlepszy możliwy squad to: " + best.getScore());
        } else {
            squadFinderLogger.log("Nie znalazłem nic lepszego... Sorry");
        }

        // This is null when no formation produced a squad, so callers must check for it.
        return best;
    }

    /**
     * Wraps findBestTeam and logs when the finder returns null; the squad or null is passed back
     * unchanged.
     */
    private SquadBuilder trySquad(BestSquadFinder bestSquadFinder) {
        SquadBuilder squadBuilder = bestSquadFinder.findBestTeam();
        if (squadBuilder != null) {
            for(int i=0; i<11; i++) {
                SBCard card = squadBuilder.getCardAt(i);
            }

            return squadBuilder;
        } else {
            squadFinderLogger.log("No squad :(");
            return null;
        }
    }
}
