/*
 * Runs the online FUT Champions match flow behind SimulationSearchOpponentFragment. It logs in
 * through the Firestore simulation DAO, starts and cancels the opponent search, and, once an
 * opponent is found, sends the player's squad and waits for the opponent's. The reply already
 * holds the simulated result, so the presenter only records it in the career match list, the
 * Champions counters, player stats and events. It then opens the replay screen or just toasts the
 * score.
 */
package com.solvenix.dogefut22.championssimulation;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.PlayerStatsService;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.app.StateServiceFutChampions;
import com.solvenix.dogefut22.career.CareerService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.simulation.SimulationMatchPresenter;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulationfirebase.FirestoreFutChampionsSimulationDao;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationResultInfo;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class SimulationSearchOpponentPresenter implements StackablePresenter, SimulationSearchOpponentFragment.SimulationOpponentInterface {

    private Fragment fragment;
    private MainActivity mainActivity;
    private FirestoreFutChampionsSimulationDao simulationDao;
    private SquadBuilder squadBuilder;
    private StateService stateService;

    public SimulationSearchOpponentPresenter(MainActivity mainActivity, SquadBuilder squadBuilder) {
        this.mainActivity = mainActivity;
        this.simulationDao = mainActivity.firebaseSimulationDao;
        this.squadBuilder = squadBuilder;
        stateService = mainActivity.getStateService();
    }

    @Override
    public Fragment createFragment() {
        fragment = SimulationSearchOpponentFragment.newInstance(this);
        return fragment;
    }

    @Override
    public void login(FirestoreFutChampionsSimulationDao.LoginCallBack loginCallBack) {
        // Without a Google Play player id no login is attempted: the connect dialog is shown, and
        // loginCallBack is not called in this branch.
        if (stateService.getPlayerId() == null) {
            mainActivity.showGooglePlayConnectDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            // Logs in with the stored player id and display name, and passes the DAO's connected
            // flag on to the fragment's callback unchanged.
            simulationDao.login(stateService.getPlayerId(), stateService.getDisplayPlayerName(), new FirestoreFutChampionsSimulationDao.LoginCallBack() {
                @Override
                public void onLogin(final boolean connected) {
                    loginCallBack.onLogin(connected);
                }
            });
        }
    }

    @Override
    public void searchForOpponent(FirestoreFutChampionsSimulationDao.StartGameCallBack startGameCallBack) {
        simulationDao.searchForOpponent(startGameCallBack);
    }

    @Override
    public void cancelSearchForOpponent() {
        // A search is cancelled by leaving the game in the DAO.
        simulationDao.leaveGame();
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public boolean canReturnToThisPresenter() {
        // Returning false marks this search screen as one not to come back to once it has been
        // left.
        return false;
    }

    @Override
    public void startGame(SimulationPlayer opponent) {
        // The player's own squad is sent first, then the DAO waits for the opponent's. The
        // callback receives the opponent squad together with the result and the standings that
        // were already computed.
        simulationDao.sendSquad(squadBuilder);
        simulationDao.waitForOpponentSquad(squadBuilder, new FirestoreFutChampionsSimulationDao.OpponentSquadCallBack() {
            @Override
            public void onSquadReceived(SimulationResultInfo gameInfo) {
                // Side 1 is always the local player, with badge, name and custom kit ids taken
                // from local state.
                TeamSquad teamSquad1 = new TeamSquad();
                teamSquad1.badgeId = stateService.getBadge();
                teamSquad1.proCard = null;
                teamSquad1.teamName = stateService.getDisplayPlayerName();
                teamSquad1.squadBuilder = squadBuilder;
                SerializedCustomKit serializedCustomKit = CustomKitHelper.getMyKitSerialized(mainActivity);
                teamSquad1.kitId = serializedCustomKit.firstLong;
                teamSquad1.kitCdId = serializedCustomKit.secondLong;

                // Side 2 takes badge, name and kit from the opponent's profile, but its squad
                // comes from gameInfo.
                TeamSquad teamSquad2 = new TeamSquad();
                teamSquad2.badgeId = opponent.badgeId;
                teamSquad2.proCard = null;
                teamSquad2.teamName = opponent.name;
                teamSquad2.squadBuilder = gameInfo.squadBuilder;
                teamSquad2.kitId = opponent.kitId;
                teamSquad2.kitCdId = opponent.kitCdId;

                Log.i("smok", "KitId: " + teamSquad2.kitId);
                Log.i("smok", "KitCdId: " + teamSquad2.kitCdId);

                AppManager appManager = mainActivity.getAppManager();

                MatchSimulationResult matchSimulationResult = gameInfo.matchSimulationResult;
                // All recording happens before the display choice below, so the result is stored
                // even when only a toast is shown.
                new CareerService(mainActivity, "fut").addFutChampionMatch(matchSimulationResult);

                StateServiceFutChampions stateServiceFutChampions = appManager.getStateManager().getStateServiceFutChampions();
                // The counters are overwritten with the values in gameInfo and not counted up
                // locally.
                stateServiceFutChampions.setWins(gameInfo.wins);
                stateServiceFutChampions.setScored(gameInfo.scored);
                stateServiceFutChampions.setDiff(gameInfo.diff);
                stateServiceFutChampions.setLoses(gameInfo.loses);
                stateServiceFutChampions.setForm(gameInfo.form);


                PlayerStatsService playerStatsService = new PlayerStatsService(mainActivity);
                playerStatsService.saveStats(squadBuilder, matchSimulationResult);

                EventManager.addMatchEvent(mainActivity, teamSquad1.squadBuilder, MatchType.FUT_CHAMPIONS_ONLINE, matchSimulationResult);

                // Read back after the setters, so it includes this match; 3 wins and 2 losses make
                // this match number 5 in its title.
                int totalMatches = stateServiceFutChampions.getWins() + stateServiceFutChampions.getLoses();

                SimulationMatchPresenter simulationMatchPresenter = new SimulationMatchPresenter(mainActivity, new MatchSimulation(teamSquad1, teamSquad2),
                        matchSimulationResult, false, mainActivity.getString(R.string.match_name_fut_champions, totalMatches));

                // Marks the game finished in the DAO before the result is shown.
                simulationDao.onGameCompleted();

                // When the opponent squad has fake players, the replay is skipped and only the
                // score goals1 to goals2 is toasted.
                if (gameInfo.squadBuilder.hasFutChampFakePlayers()) {

                    ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.champions_old_cards_score, gameInfo.score.goals1, gameInfo.score.goals2), Toast.LENGTH_SHORT).show();

                } else {
                    mainActivity.gotoPresenter(simulationMatchPresenter);
                }
            }
        });
    }
}
