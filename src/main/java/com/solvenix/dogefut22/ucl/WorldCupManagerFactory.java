/*
 * Builds a WorldCupManager either fresh for a chosen nation or restored from saved score lists,
 * and both paths end in the five-argument method. That method wires a ScoresManager to name and
 * code lookups in NationDao, squad generation through ClubSquadFinder, and a ScorerFinderImpl
 * using the activity's random source. When both saved lists are given they are loaded into the
 * ScoresManager; otherwise the serializer starts over for the nation. Any exception during
 * construction or loading falls back to a new tournament for the nation at groups[0][0].
 */
package com.solvenix.dogefut22.ucl;

import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.SimulatorSquad;
import com.solvenix.dogefut22.squadbuilder.ClubSquadFinder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.List;

public class WorldCupManagerFactory {

    public static WorldCupManager createWorldCupManager(MainActivity mainActivity, int nationId, boolean singlePlayer) {
        return createWorldCupManager(mainActivity, nationId, singlePlayer, null, null);
    }

    /**
     * Returns null when nothing is saved. The first saved score value is used as the player's
     * nation id.
     */
    public static WorldCupManager createWorldCupManagerFromSave(MainActivity mainActivity) {
        ScoresSerializerImpl scoresSerializer = new ScoresSerializerImpl(mainActivity);

        if(scoresSerializer.hasScores()) {
            List<Integer> scores = scoresSerializer.deserializeScores();
            List<Integer> goalScorers = scoresSerializer.deserializeGoalScorers();
            boolean singlePlayer = scoresSerializer.isSinglePlayer();
            return createWorldCupManager(mainActivity, scores.get(0), singlePlayer, scores, goalScorers);
        } else {
            return null;
        }
    }

    public static WorldCupManager createWorldCupManager(MainActivity mainActivity, int nationId, boolean singlePlayer, List<Integer> scores, List<Integer> goalScorers) {
        AppManager appManager = mainActivity.getAppManager();
        NationDao nationDao = appManager.getNationDao();
        CardDao cardDao = appManager.getCardDao();

        ScoresSerializerImpl scoresSerializer = new ScoresSerializerImpl(mainActivity);
        // Both methods compute the best squads for a nation from the current regular cards and
        // formation map, then pick one at random using the activity's rand. An empty result throws
        // a RuntimeException naming the nation id.
        ScoresManager.SimulatorSquadGenerator simulatorSquadGenerator = new ScoresManager.SimulatorSquadGenerator() {
            @Override
            public SimulatorSquad getSimulatorSquad(int nationId, boolean myHostTeam) {
                List<SquadBuilder> squadBuilderList = ClubSquadFinder.calcBestSquadForNation(appManager.getCardService(), cardDao.getCurrentRegularCards(),
                        appManager.getFormationDao().getFormationMap(), nationId, false);

                if(squadBuilderList.isEmpty()) {
                    throw new RuntimeException("No squad for nation:"+nationId);
                }

                SimulatorSquadFromBuilder simulatorSquad = new SimulatorSquadFromBuilder(appManager,
                        CollectionUtils.randomListItem(squadBuilderList, mainActivity.rand));
                // Passes through whether this squad plays as host, as the caller requests.
                simulatorSquad.setHostTeam(myHostTeam);
                return simulatorSquad;
            }

            @Override
            public SquadBuilder getSquadBuilder(int nationId) {
                List<SquadBuilder> squadBuilderList = ClubSquadFinder.calcBestSquadForNation(appManager.getCardService(), cardDao.getCurrentRegularCards(),
                        appManager.getFormationDao().getFormationMap(), nationId, false);

                if(squadBuilderList.isEmpty()) {
                    throw new RuntimeException("No squad for nation:"+nationId);
                }

                return CollectionUtils.randomListItem(squadBuilderList, mainActivity.rand);
            }
        };

        ScoresManager.NameLocalizer nameLocalizer = new ScoresManager.NameLocalizer() {
            @Override
            public String getName(int nationId) {
                // The result of findById is dereferenced directly, so an id unknown to NationDao
                // throws here.
                return nationDao.findById(nationId).name;
            }

            @Override
            public String getCode(int nationId) {
                return nationDao.findById(nationId).code;
            }
        };

        ScoresManager scoresManager;
        try {
            scoresManager = new ScoresManager(nationId, nameLocalizer, scoresSerializer,
                    new ScorerFinderImpl(cardDao, mainActivity.rand), simulatorSquadGenerator);
            // Saved state is restored only when both lists are present; if either is null the game
            // counts as new and the serializer's stored data is reset.
            if(scores != null && goalScorers != null) {
                scoresManager.setScores(scores, goalScorers, scoresSerializer.isAborted());
            } else {
                scoresSerializer.startOver(nationId, singlePlayer);
            }
        } catch (Exception e) {
            // The catch covers both the first construction and setScores. The fallback overwrites
            // saved progress with a new tournament for the first team of the first group. The
            // second construction is outside the try, so a failure there propagates.
            nationId = ScoresManager.groups[0][0];
            scoresSerializer.startOver(nationId, singlePlayer);
            scoresManager = new ScoresManager(nationId, nameLocalizer, scoresSerializer,
                    new ScorerFinderImpl(cardDao, mainActivity.rand), simulatorSquadGenerator);
        }


        WorldCupManager worldCupManager = new WorldCupManager(mainActivity, scoresManager, cardDao);
        // For restored games this flag comes from the serializer; for new games it comes from the
        // caller.
        worldCupManager.setSinglePlayer(singlePlayer);
        return worldCupManager;
    }
}
