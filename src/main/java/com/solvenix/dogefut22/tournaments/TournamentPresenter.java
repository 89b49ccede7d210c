/*
 * Connects the tournament screen to the current tournament held by
 * mainActivity.firebaseTournamentDao, and forwards most queries straight to it. gotoSimulation
 * first checks that the opponent's eleven card ids exist locally. It then builds a TeamSquad for
 * each side and turns the stored next score to the user's point of view. It runs MatchSimulator
 * toward that score and pushes a SimulationMatchPresenter. When the match finishes, the listener
 * advances the round and records stats and events. On a loss or after round 3 it also stores and
 * inserts prize packs, which goToRewards later reads back for the reward screen.
 */
package com.solvenix.dogefut22.tournaments;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.PlayerStatsService;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.seasonsobjectives.ShowRewardPresenter;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.simulation.SimulationMatchPresenter;
import com.solvenix.dogefut22.simulation.SimulatorSquadFromBuilder;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MatchSimulator;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.updatechecker.UpdateCheckerService;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the screen's presenter and as the callback interface that TournamentFragment calls
 * into.
 */
public class TournamentPresenter implements StackablePresenter, TournamentFragment.TournamentFragmentInterface {
    private MainActivity mainActivity;
    private StateService stateService;

    public TournamentPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.stateService = mainActivity.getAppManager().getStateService();
    }

    @Override
    public Fragment createFragment() {
        return TournamentFragment.newInstance(this);
    }

    @Override
    public ChampionPlayer getNextOpponent() {
        return mainActivity.firebaseTournamentDao.getCurrentTournament().getNextOpponent();
    }

    @Override
    public void calcTournament(List<Score> scores) {
        mainActivity.firebaseTournamentDao.getCurrentTournament().calcTournament(scores);
    }

    @Override
    public ChampionPlayer getMyTeam() {
        return mainActivity.firebaseTournamentDao.getCurrentTournament().getMyTeam();
    }

    @Override
    public String getTournamentPhase() {
        return getTournamentPhaseName(mainActivity, mainActivity.firebaseTournamentDao.getCurrentTournament().getActiveTournament().status);
    }

    /**
     * Maps each status to a label resource; FINISHED and any status not listed fall through to the
     * finished label.
     */
    private String getTournamentPhaseName(Activity activity, TournamentStatus status) {
        String phaseName = null;
        switch (status) {
            case READY_TO_ADD:
                phaseName = activity.getString(R.string.add_your_team);
                break;
            case WAIT_FOR_PLAYERS:
                phaseName = activity.getString(R.string.final_1_8);
                break;
            case WATCHED1:
                phaseName = activity.getString(R.string.quarterfinal);
                break;
            case WATCHED2:
                phaseName = activity.getString(R.string.semi_final);
                break;
            case WATCHED3:
                phaseName = activity.getString(R.string.final_final);
                break;
            default:
                phaseName = activity.getString(R.string.finished);
        }
        return phaseName;
    }

    @Override
    public void gotoSimulation() {
        final AppManager appManager = mainActivity.getAppManager();
        CardService cardService = appManager.getCardService();
        CardDao cardDao = appManager.getCardDao();
        ChampionPlayer opponent = getNextOpponent();

        // Only the first eleven entries of opponent.players are checked, so the list must hold at
        // least eleven ids. If any card is not found in the local CardDao, an update dialog is
        // shown and no match starts.
        for (int i = 0; i < 11; i++) {
            Integer id = opponent.players.get(i);
            if (cardDao.findById(id) == null) {
                UpdateCheckerService updateCheckerService = new UpdateCheckerService(mainActivity, true);
                updateCheckerService.showUpdateDialog();
                return;
            }
        }
        final ChampionPlayer myTeam = getMyTeam();
        final TeamSquad t1 = new TeamSquad();
        t1.teamName = myTeam.name;
        // flagImg is read as a numeric badge id. Any value that Integer.parseInt rejects,
        // including null, gives badge 0.
        try {
            Log.i("smok", "Badge: " + myTeam.flagImg);
            t1.badgeId = Integer.parseInt(myTeam.flagImg);
        } catch (NumberFormatException e) {
            t1.badgeId = 0;
        }
        t1.squadBuilder = championPlayerToSquadBuilder(appManager.getFormationDao(), cardService, appManager.getCardDao(), myTeam);
        // The user's kit comes from the locally saved custom kit, while the opponent's kit comes
        // from the kit fields stored on its ChampionPlayer.
        SerializedCustomKit myKitSerialized = CustomKitHelper.getMyKitSerialized(mainActivity);
        t1.kitId = myKitSerialized.firstLong;
        t1.kitCdId = myKitSerialized.secondLong;

        TeamSquad t2 = new TeamSquad();
        t2.teamName = opponent.name;
        try {
            Log.i("smok", "Badge opponent: " + opponent.flagImg);
            t2.badgeId = Integer.parseInt(opponent.flagImg);
        } catch (NumberFormatException e) {
            t2.badgeId = 0;
        }
        t2.squadBuilder = championPlayerToSquadBuilder(appManager.getFormationDao(), cardService, appManager.getCardDao(), opponent);
        t2.kitId = opponent.kitId;
        t2.kitCdId = opponent.kitCdId;
        // The stored next score is ordered by the tournament pairing. When the opponent is listed
        // first, the goals are swapped so goals1 is always the user's team: a stored 2-1 becomes
        // 1-2, a loss.
        boolean myTeamFirstInNextMatch = mainActivity.firebaseTournamentDao.getCurrentTournament().isMyTeamFirstInNextMatch();
        Score nextScore = mainActivity.firebaseTournamentDao.getCurrentTournament().getNextScore();
        if(!myTeamFirstInNextMatch) {
            nextScore = new Score(nextScore.goals2, nextScore.goals1);
        }

        // Adding the two seeds gives the same seed whichever team is listed first. The simulator
        // then plays out a match that ends in the predetermined nextScore.
        long seed = myTeam.seed + opponent.seed;
        MatchSimulation matchSimulation = new MatchSimulation(t1, t2);
        SimulatorSquadFromBuilder simulatorSquad1 = new SimulatorSquadFromBuilder(appManager, t1.squadBuilder);
        SimulatorSquadFromBuilder simulatorSquad2 = new SimulatorSquadFromBuilder(appManager, t2.squadBuilder);
        MatchSimulator matchSimulator = new MatchSimulator(simulatorSquad1, simulatorSquad2, seed, myTeam.uid, opponent.uid, true);
        MatchSimulationResult matchSimulationResult = matchSimulator.simulate(nextScore);

        final int currentRound = mainActivity.firebaseTournamentDao.getCurrentTournament().getCurrentRound();
        // The doubleShow flag is true only for a win in round 0.
        boolean doubleShow = nextScore.goals1 > nextScore.goals2;
        doubleShow = doubleShow && currentRound == 0;
        SimulationMatchPresenter simulationMatchPresenter = new SimulationMatchPresenter(mainActivity, matchSimulation, matchSimulationResult, doubleShow, ActiveTournamentAdapter.getTournamentStatusName(mainActivity, mainActivity.firebaseTournamentDao.getCurrentTournament().getActiveTournament().status));
        simulationMatchPresenter.setOnFinishMatchListener(new SimulationMatchPresenter.OnFinishMatchListener() {
            @Override
            public void onFinishMatch(MatchSimulationResult matchSimulationResult) {
                // The round is read again before increaseCurrentRound, so the checks below use the
                // round just played.
                int currentRound = mainActivity.firebaseTournamentDao.getCurrentTournament().getCurrentRound();
                mainActivity.firebaseTournamentDao.increaseCurrentRound();
                boolean iWon = matchSimulationResult.goals1 > matchSimulationResult.goals2;
                // The tournament ends on a loss or after the final
                if (!iWon || currentRound == 3) {
                    // A loss in round 1 gives reachedRound 1, a loss in round 0 gives 0, and
                    // winning the final in round 3 gives 4.
                    int reachedRound = currentRound + (iWon ? 1 : 0);
                    List<String> prizesPacks = PrizeGenerator.getTournamentPrizesPacks(reachedRound, mainActivity.firebaseTournamentDao.getCurrentTournament().getActiveTournament().num);
                    // The packs are saved on the DAO so goToRewards can show them later, and each
                    // pack is also inserted into the user's packs right away.
                    mainActivity.firebaseTournamentDao.setPrizes(prizesPacks);
                    for (String pack : prizesPacks) {
                        appManager.getMyPacksDao().insertCase(pack);
                    }
                    if (currentRound == 3) {
                        if (iWon) {
                            // Only a win in the final bumps the trophy counter, unlocks champions
                            // and fires the tournament-won event.
                            mainActivity.firebaseTournamentDao.increaseTrophyCounter();
                            mainActivity.getAppManager().getStateManager().getStateServiceFutChampions().setChampionsLocked(false);
                            new EventService(mainActivity).onTournamentWon();
                        }
                    }

                    EventManager.addTournamentFinishedEvent(mainActivity, reachedRound);
                }
                // Stats and the match event are recorded for every finished match, whether it was
                // won or lost.
                PlayerStatsService playerStatsService = new PlayerStatsService(mainActivity);
                playerStatsService.saveStats(t1.squadBuilder, matchSimulationResult);
                EventManager.addMatchEvent(mainActivity, t1.squadBuilder, MatchType.TOURNAMENT, matchSimulationResult);
            }
        });

        mainActivity.gotoPresenter(simulationMatchPresenter);
    }

    @Override
    public Tournament getCurrentTournament() {
        return mainActivity.firebaseTournamentDao.getCurrentTournament();
    }

    @Override
    public void goToRewards() {
        // Since null slots are skipped, the rewards list ends up with the prizes in their original
        // order for one to three prizes. Zero prizes, or more than three, give an empty list.
        List<String> prizes = mainActivity.firebaseTournamentDao.getPrizes();
        String pack1 = null;
        String pack2 = null;
        String pack3 = null;
        if (prizes.size() == 1) {
            pack2 = prizes.get(0);
        } else if (prizes.size() == 2) {
            pack1 = prizes.get(0);
            pack2 = prizes.get(1);
        } else if (prizes.size() == 3) {
            pack1 = prizes.get(0);
            pack2 = prizes.get(1);
            pack3 = prizes.get(2);
        }
        List<RewardItem> rewards = new ArrayList<>();
        if (pack1 != null) {
            rewards.add(new PackRewardItem(pack1));
        }
        if (pack2 != null) {
            rewards.add(new PackRewardItem(pack2));
        }
        if (pack3 != null) {
            rewards.add(new PackRewardItem(pack3));
        }
        // Replaces the current presenter instead of pushing a new one.
        mainActivity.replacePresenter(new ShowRewardPresenter(mainActivity, rewards, ShowRewardPresenter.RewardSource.TOURNAMENT));
        return;
    }

    @Override
    public FirebaseTournamentDao.RetrievePlayersTask retrievePlayers(FirebaseTournamentDao.RetrievePlayersCallBack callBack) {
        return mainActivity.firebaseTournamentDao.retrievePlayers(callBack);
    }

    /**
     * Looks up the formation by its id and fills squad slots 0 to 10 with the team's first eleven
     * cards, each with its stored position string. The counters i and index always stay equal.
     */
    private SquadBuilder championPlayerToSquadBuilder(FormationDao sbFormationDao, CardService cardService, CardDao cardDao, ChampionPlayer championPlayer) {
        SBFormation formation = sbFormationDao.get(championPlayer.formation);
        SquadBuilder squadBuilder = new SquadBuilder(formation, false);
        int i = 0;
        for (int index = 0; index < 11; index++) {
            Integer id = championPlayer.players.get(index);
            String pos = championPlayer.positions.get(index);
            squadBuilder.putCard(i++, CardUtils.cardToSBCard(cardService, cardDao.findById(id), 0, false, pos));
        }
        return squadBuilder;
    }

    @Override
    public boolean shouldHideTopBar() {
        return true;
    }
}
