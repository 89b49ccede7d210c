/*
 * Connects the draft search screen to the draft Firestore DAO held by MainActivity; login, search,
 * cancel and game completion all go to that one DAO. When an opponent is found, startGame builds
 * two TeamSquad objects. One comes from local state, the given squad builder and the saved custom
 * kit; the other comes from the opponent's SimulationPlayer. It then plays the match with the
 * result already carried by the opponent record and reports completion to the DAO.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.championssimulation.DraftSimulationService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public class SimulationDraftSearchOpponentPresenter implements StackablePresenter, SimulationDraftSearchOpponentFragment.SimulationOpponentInterface {

    private MainActivity mainActivity;
    private SquadBuilder squadBuilder;
    private StateService stateService;
    private FirestoreMatchSimulationDao simulationDao;

    public SimulationDraftSearchOpponentPresenter(MainActivity mainActivity, SquadBuilder squadBuilder) {
        this.mainActivity = mainActivity;
        // Uses the draft DAO from MainActivity, not the friendly one used by the invitations
        // screen.
        this.simulationDao = mainActivity.firebaseDraftSimulationDao;
        this.squadBuilder = squadBuilder;
        stateService = mainActivity.getStateService();
    }

    @Override
    public Fragment createFragment() {
        return SimulationDraftSearchOpponentFragment.newInstance(this);
    }

    @Override
    public void login(FirestoreMatchSimulationDao.LoginCallBack loginCallBack) {
        // With no player id, only the Google Play connect dialog is shown. loginCallBack is not
        // called on this path, so the fragment gets no login outcome from it.
        if (stateService.getPlayerId() == null) {
            mainActivity.showGooglePlayConnectDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        } else {
            // Forwards the DAO's success flag unchanged to the fragment's callback.
            simulationDao.login(stateService.getPlayerId(), stateService.getDisplayPlayerName(), new FirestoreMatchSimulationDao.LoginCallBack() {
                @Override
                public void onLogin(boolean success) {
                    loginCallBack.onLogin(success);
                }
            });
        }
    }

    @Override
    public void searchForOpponent(FirestoreMatchSimulationDao.StartGameCallBack startGameCallBack) {
        simulationDao.searchForOpponent(startGameCallBack);
    }

    @Override
    public void startGame(SimulationPlayer simulationPlayer) {
        // Both squads are built field by field in the same order; proCard is null on both sides.
        TeamSquad teamSquadMine = new TeamSquad();
        teamSquadMine.badgeId = stateService.getBadge();
        teamSquadMine.proCard = null;
        teamSquadMine.teamName = stateService.getDisplayPlayerName();
        teamSquadMine.squadBuilder = squadBuilder;
        // The saved kit is held as two longs: the first becomes kitId and the second kitCdId,
        // matching the opponent's two kit fields below.
        SerializedCustomKit myKit = CustomKitHelper.getMyKitSerialized(mainActivity);
        teamSquadMine.kitId = myKit.firstLong;
        teamSquadMine.kitCdId = myKit.secondLong;

        TeamSquad teamSquadHis = new TeamSquad();
        teamSquadHis.badgeId = simulationPlayer.badgeId;
        teamSquadHis.proCard = null;
        teamSquadHis.teamName = simulationPlayer.name;
        teamSquadHis.squadBuilder = simulationPlayer.squadBuilder;
        teamSquadHis.kitId = simulationPlayer.kitId;
        teamSquadHis.kitCdId = simulationPlayer.kitCdId;
        // The match result is not computed here; it comes ready-made with the opponent record and
        // is passed to playDraftMatch.
        MatchSimulationResult simulationResult = simulationPlayer.matchSimulationResult;

        DraftSimulationService.playDraftMatch(mainActivity, teamSquadMine, teamSquadHis, simulationResult, false);
        // Runs after playDraftMatch returns, so the DAO learns the game is done only once the
        // match call has finished.
        simulationDao.onGameCompleted();
    }

    @Override
    public void cancelSearchForOpponent() {
        // The fragment calls this only from onStop while no search outcome has been handled yet.
        simulationDao.leaveGame();
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public boolean canReturnToThisPresenter() {
        // Returns false on every call.
        return false;
    }
}
