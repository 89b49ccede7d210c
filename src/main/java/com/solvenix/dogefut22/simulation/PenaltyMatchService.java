/*
 * Runs an online penalty shootout against another player through FirestorePenaltyDao and relays
 * what happens to a PenaltyMatchRemoteMessageReceiver. createRoom logs the user in and then starts
 * the opponent search. The shared start callback stores the opponent's match number, begins
 * listening for messages and reports when the match starts. Shots and saves travel as single ints
 * that pack type, number and round into separate bytes. onRealTimeMessageReceived unpacks them,
 * and the plain value 1 signals that the other player left.
 */
package com.solvenix.dogefut22.simulation;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.solvenix.dogefut22.ucl.FirestorePenaltyDao;
import com.solvenix.dogefut22.ucl.simulation.PenaltyMatchModel;
import com.solvenix.dogefut22.ucl.simulation.PenaltyMatchRemoteMessageReceiver;

import java.nio.ByteBuffer;

public class PenaltyMatchService implements PenaltyMatchModel {
    static final String TAG = "smok";
    private static final int LEAVE_MASSAGE_VAL = 1;
    private MainActivity mainActivity;
    private FirestorePenaltyDao firestorePenaltyDao;
    /**
     * Set in onOpponentMatched; every sendMessage call uses it as the target.
     */
    private String opponentMatchNum;
    private PenaltyMatchRemoteMessageReceiver matchRemoteMessageReceiver;

    FirestorePenaltyDao.StartGameCallBack startGameCallBack = new FirestorePenaltyDao.StartGameCallBack() {
        // Makes the outcome callbacks act only once: whichever of onMatchStarted,
        // onShouldUpgradeApp or onFailedToStartMatch runs first clears it, and later calls do
        // nothing. onProgress is not guarded.
        private boolean inProgress = true;

        @Override
        public void onOpponentMatched(String opponentMatchNum) {
            PenaltyMatchService.this.opponentMatchNum=opponentMatchNum;
            // Listening for opponent messages begins here, once the opponent's match number is
            // known.
            firestorePenaltyDao.startListening(new FirestorePenaltyDao.MessageCallBack() {
                @Override
                public void onMessageReceived(int message) {
                    onRealTimeMessageReceived(message);
                }
            });
        }

        @Override
        public void onMatchStarted(HelloMessage helloMessage, int firstPlayerNum) {
            if(inProgress){
                inProgress=false;
                PlayedPlayer playedPlayer = new PlayedPlayer();
                // Only the badge id and name from the hello message are copied into the player
                // handed to the receiver.
                playedPlayer.badgeId= helloMessage.badgeId;
                playedPlayer.name= helloMessage.name;
                matchRemoteMessageReceiver.onConnected(opponentMatchNum,playedPlayer,firstPlayerNum);
            }
        }

        @Override
        public void onShouldUpgradeApp() {
            if(inProgress){
                inProgress=false;
            }
        }

        @Override
        public void onFailedToStartMatch(String title, String message) {
            if(inProgress){
                inProgress=false;
                // The failure dialog is shown only when the current fragment is a
                // FiveDragonsFragment; dismissing it clears the back stack through goBack.
                Fragment currentFragment = mainActivity.getCurrentFragment();
                if (currentFragment instanceof FiveDragonsFragment) {
                    ((FiveDragonsFragment) currentFragment).showInfoDialog(message, () -> goBack());
                }
            }
        }

        @Override
        public void onProgress(String message) {
            matchRemoteMessageReceiver.onProgress(message);
        }
    };

    public PenaltyMatchService(MainActivity mainActivity, PenaltyMatchRemoteMessageReceiver matchRemoteMessageReceiver) {
        this.mainActivity = mainActivity;
        this.firestorePenaltyDao = mainActivity.firestorePenaltyDao;
        this.matchRemoteMessageReceiver=matchRemoteMessageReceiver;
    }

    public void createRoom() {
        final String userId = mainActivity.getStateService().getPlayerId();
        final String userName = mainActivity.getStateService().getDisplayPlayerName();
        firestorePenaltyDao.login(userId, userName, new FirestorePenaltyDao.LoginCallBack() {
            @Override
            public void onLogin(boolean success) {
                firestorePenaltyDao.searchForOpponent(startGameCallBack);
            }
        });
    }


    private void goBack() {
            mainActivity.clearPopStack();

    }


    public void onRealTimeMessageReceived(int message) {
        Log.i(TAG,"Message received: "+message);
        if(message==LEAVE_MASSAGE_VAL){
            matchRemoteMessageReceiver.secondPlayerDisconnectedFromRoom();
        }
        else {
            // Reverses the packing used by sendShoot and sendSave: the low byte is the type, the
            // next byte is the number and the third byte is the round. Any type other than 1 is
            // handled as a save.
            int messageType = (message) & 0xFF;
            int num = (message >> 8) & 0xFF;
            int round = (message >> 16) & 0xFF;
            Log.i(TAG,"messageType: "+messageType+" num: "+num+" round: "+round);
            if (messageType == 1) {
                matchRemoteMessageReceiver.opponentShoot(round, num);
            } else {
                matchRemoteMessageReceiver.opponentSave(round, num);
            }
        }
    }

    @Override
    public void sendSave(int round, int num) {
        // Each field must fit in one byte to decode correctly. For example, round 3 and num 2 give
        // 3<<16 | 2<<8 | 2 = 197122, which decodes back to type 2, num 2, round 3.
        int val = (round <<16) |(num <<8 ) | 2;
        firestorePenaltyDao.sendMessage(opponentMatchNum,val,null);
    }

    @Override
    public void sendShoot(int round, int num) {
        int val = (round <<16) |(num <<8 ) | 1;
        firestorePenaltyDao.sendMessage(opponentMatchNum,val,null);
    }

    @Override
    public void leaveGameRoom() {
        Log.i(TAG,"leaveTradeRoom");
        if(firestorePenaltyDao!=null){
            // The leave message is sent only while penalties are in progress, and always before
            // the DAO leaves the game.
            if(firestorePenaltyDao.isDuringPenalties()) {
                sendLeaveTrade();
            }
            firestorePenaltyDao.leaveGame();
        }
        mainActivity.stopKeepingScreenOn();
    }

    public void sendLeaveTrade() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(1);
        byteBuffer.put((byte) 2);
        firestorePenaltyDao.sendMessage(opponentMatchNum,LEAVE_MASSAGE_VAL,null);
    }


}
