/*
 * Drives a friendly match against another player, acting as the fragment's
 * SimulationOpponentInterface. The constructor used picks the mode: a plain search for a random
 * opponent, an invitation to a previously played player, or accepting a received invitation. login
 * and searchForOpponent forward to the activity's friendly simulation DAO. When a match starts,
 * startGame builds both team squads, records the opponent in invite mode and opens a
 * SimulationMatchPresenter with the result that came with the opponent. Its finish listener awards
 * a pack on a win and saves stats and events.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.content.DialogInterface;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.PlayerStatsService;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.kitcreator.CustomKitHelper;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.seasonsobjectives.events.MatchType;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.simulation.SimulationMatchPresenter;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulationfirebase.model.SimulationPlayer;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.tournaments.Score;
import com.google.firebase.firestore.DocumentReference;

public class SimulationFriendlySearchOpponentPresenter implements StackablePresenter, SimulationFriendlySearchOpponentFragment.SimulationOpponentInterface {

    private MainActivity mainActivity;
    private FirestoreMatchSimulationDao simulationDao;
    private SquadBuilder squadBuilder;
    /**
     * Set together with friendlyInvitation, and only by the four-argument constructor.
     */
    private DocumentReference invitationDoc;
    private FriendlyInvitation friendlyInvitation;
    /**
     * Set only by the constructor that takes a PlayedPlayer; its uid is reused in startGame.
     */
    private PlayedPlayer playedPlayer;
    private StateService stateService;

    public SimulationFriendlySearchOpponentPresenter(MainActivity mainActivity, SquadBuilder squadBuilder) {
        this.mainActivity = mainActivity;
        this.simulationDao = mainActivity.firebaseFriendlySimulationDao;
        this.squadBuilder = squadBuilder;
        stateService = mainActivity.getStateService();
    }

    public SimulationFriendlySearchOpponentPresenter(MainActivity mainActivity, SquadBuilder squadBuilder, PlayedPlayer playedPlayer) {
        this.mainActivity = mainActivity;
        this.simulationDao = mainActivity.firebaseFriendlySimulationDao;
        this.squadBuilder = squadBuilder;
        this.playedPlayer = playedPlayer;
        stateService = mainActivity.getStateService();
    }

    public SimulationFriendlySearchOpponentPresenter(MainActivity mainActivity, SquadBuilder squadBuilder, FriendlyInvitation friendlyInvitation, DocumentReference invitationDoc) {
        this.mainActivity = mainActivity;
        this.simulationDao = mainActivity.firebaseFriendlySimulationDao;
        this.squadBuilder = squadBuilder;
        this.invitationDoc = invitationDoc;
        this.friendlyInvitation = friendlyInvitation;
        stateService = mainActivity.getStateService();
    }

    @Override
    public Fragment createFragment() {
        return SimulationFriendlySearchOpponentFragment.newInstance(this);
    }

    @Override
    public void login(FirestoreMatchSimulationDao.LoginCallBack installedCallBack) {
        // With no player id, only the connect dialog is shown; installedCallBack is not called on
        // this path, and the empty dismiss listener adds no action.
        if(stateService.getPlayerId() == null) {
            mainActivity.showGooglePlayConnectDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
        } else {
            String cutName = stateService.getDisplayPlayerName();
            // The DAO's login result is passed straight through to the fragment's callback.
            simulationDao.login(stateService.getPlayerId(), cutName, new FirestoreMatchSimulationDao.LoginCallBack() {
                @Override
                public void onLogin(boolean success) {
                    installedCallBack.onLogin(success);
                }
            });
        }
    }

    @Override
    public void searchForOpponent(FirestoreMatchSimulationDao.StartGameCallBack startGameCallBack) {
        // An accepted invitation is checked first, then an invitation to a played player. With
        // neither set, random matchmaking is used. Each constructor sets at most one of these, so
        // only one branch can apply.
        if(friendlyInvitation != null) {
            simulationDao.acceptInvitation(invitationDoc, friendlyInvitation, startGameCallBack);
        } else if(playedPlayer != null) {
            simulationDao.addInvitation(playedPlayer.name, playedPlayer.uid, startGameCallBack);
        } else {
            simulationDao.searchForOpponent(startGameCallBack);
        }
    }

    @Override
    public void cancelSearchForOpponent() {
        simulationDao.leaveGame();
    }

    @Override
    public void startGame(SimulationPlayer playerGame) {
        // The local variable shadows the field. The new record takes badge and name from the
        // opponent data just received, but its uid comes from the stored this.playedPlayer.
        if(playedPlayer != null) {
            PlayedPlayer playedPlayer = new PlayedPlayer();
            playedPlayer.badgeId = playerGame.badgeId;
            playedPlayer.name = playerGame.name;
            playedPlayer.uid = this.playedPlayer.uid;
            new PlayedPlayerDao(mainActivity).insertPlayedPlayer(playedPlayer);
        }

        // Team 1 is always the local player, built from StateService and the squad given to the
        // constructor.
        TeamSquad teamSquad1 = new TeamSquad();
        teamSquad1.badgeId = stateService.getBadge();
        teamSquad1.proCard = null;
        teamSquad1.teamName = stateService.getDisplayPlayerName();
        teamSquad1.squadBuilder = squadBuilder;

        SerializedCustomKit myKitSerialized = CustomKitHelper.getMyKitSerialized(mainActivity);
        // The saved custom kit gives two longs: firstLong becomes kitId and secondLong becomes
        // kitCdId.
        teamSquad1.kitId = myKitSerialized.firstLong;
        teamSquad1.kitCdId = myKitSerialized.secondLong;

        // Team 2 is built entirely from the opponent's SimulationPlayer, including its squad and
        // kit ids.
        TeamSquad teamSquad2 = new TeamSquad();
        teamSquad2.badgeId = playerGame.badgeId;
        teamSquad2.proCard = null;
        teamSquad2.teamName = playerGame.name;
        teamSquad2.squadBuilder = playerGame.squadBuilder;
        teamSquad2.kitId = playerGame.kitId;
        teamSquad2.kitCdId = playerGame.kitCdId;

        // The match result comes with the opponent data; it is not computed here.
        MatchSimulationResult matchSimulationResult = playerGame.matchSimulationResult;

        SimulationMatchPresenter simulationMatchPresenter = new SimulationMatchPresenter(mainActivity,
                new MatchSimulation(teamSquad1, teamSquad2), matchSimulationResult, false, mainActivity.getString(R.string.friendly_match));

        AppManager appManager = mainActivity.getAppManager();
        simulationMatchPresenter.setOnFinishMatchListener(new SimulationMatchPresenter.OnFinishMatchListener() {
            @Override
            public void onFinishMatch(MatchSimulationResult result) {
                // Team 1 is the local player, so only a strict win pays out. For example, 2-1
                // inserts a friendly-match pack, while 1-1 or 0-2 does not.
                if(result.goals1 > result.goals2) {
                    PackReward prizeForFriendlyMatch = PrizeGenerator.getPrizeForFriendlyMatch();
                    appManager.getMyPacksDao().insertCase(prizeForFriendlyMatch);
                    // The reward toast is posted 1000 ms after the match finishes.
                    new Handler().postDelayed(()->{
                        mainActivity.showRewardToast(new PackRewardItem(prizeForFriendlyMatch.getPackCode()), null);}, 1000);
                }

                // Stats are saved from the result captured from playerGame, while the event calls
                // below use the result passed to this listener.
                new PlayerStatsService(mainActivity).saveStats(teamSquad1.squadBuilder, matchSimulationResult);
                EventManager.addMatchEvent(mainActivity, teamSquad1.squadBuilder, MatchType.FRIENDLY, result);
                new EventService(mainActivity).onFriendlyMatch(new Score(result.goals1, result.goals2));

            }
        });
        // The DAO is told the game is complete before the match screen is shown.
        simulationDao.onGameCompleted();
        mainActivity.gotoPresenter(simulationMatchPresenter);
    }

    @Override
    public void goBack() {
        mainActivity.goBack();
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }
}
