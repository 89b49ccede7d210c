/*
 * Validates a typed game code and applies it. checkCode resolves a code by one of three routes:
 * the built-in list in CodesUtils, an install-bound code that is verified locally before the
 * server is asked, or a plain code sent straight to the server. Every route answers through the
 * same callback. useCode then acts on the resolved kind and records used codes in the codes state.
 */
package com.solvenix.dogefut22.app;

import android.util.Log;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.StateServiceCodes;

public class CodeManager {

    private MainActivity mainActivity;
    private MyDialogFragment myDialogFragment;
    private StateServiceCodes stateServiceCodes;
    private AppManager appManager;
    private StateService stateService;

    public CodeManager(MainActivity mainActivity, MyDialogFragment myDialogFragment) {
        this.mainActivity = mainActivity;
        this.myDialogFragment = myDialogFragment;
        stateServiceCodes = mainActivity.getAppManager().getStateManager().getCodesStateCodes();
        appManager = mainActivity.getAppManager();
        stateService = mainActivity.getStateService();
    }

    public void checkCode(String code, CodesCloudFunDao.OnCheckCodeCallback callback) {
        CodesUtils.GameCode gameCode = CodesUtils.checkCode(code);


        if (gameCode != null) {
            callback.onPostExecute(gameCode, false);
        } else {
            String code2 = code.toUpperCase();
            int i = code2.indexOf("X");
            if (i != -1) {
                String shortCode = code2.substring(0, i);
                String installCode = stateServiceCodes.getInstallNumber();
                String codeHash = CodesUtils.generateCode(shortCode, installCode);
                Log.i("smok", "code: " + code2 + " shortCode: " + shortCode + " installCode:" + installCode);
                // A mismatch means the code was not made for this install, so it is rejected
                // without a network call and without the network-error flag.
                if (!codeHash.equals(code2)) {
                    callback.onPostExecute(null, false);
                } else {
                    CodesCloudFunDao.checkCode(mainActivity, false, shortCode, callback);
                }
            } else {
                // A code with no X is not bound to an install; full=true makes the server path
                // refuse codes that are not marked for all players.
                CodesCloudFunDao.checkCode(mainActivity, true, code2, callback);
            }
        }
    }

    public void useCode(CodesUtils.GameCode gameCode, String code) {
        // Only TESTUPDATE and REWARD are recorded as used; the informational kinds just show a
        // toast and can be entered again.
        switch (gameCode.gameCodeKind) {
            case UID:
                myDialogFragment.showToast(mainActivity.getString(R.string.google_games_number, stateService.getPlayerId()));
                break;
            case VERSION:
                myDialogFragment.showToast(mainActivity.getString(R.string.version, "670 6.70"));
                break;
            case INSTALL:
                myDialogFragment.showToast(mainActivity.getString(R.string.install_num, mainActivity.getAppManager().getStateManager().getCodesStateCodes().getInstallNumber()));
                break;
            case TESTUPDATE:
                myDialogFragment.showToast("Test update mode = " + true + "!");
                stateServiceCodes.useCode(code);
                break;
            case REWARD:
                // The code is recorded before the reward is inserted, and it is also recorded when
                // the reward is null.
                stateServiceCodes.useCode(code);
                if (gameCode.rewardItem != null) {
                    gameCode.rewardItem.insertReward(mainActivity);
                } else {
                    myDialogFragment.showToast("Empty reward!");
                }
                break;
        }
    }

    public boolean wasCodeUsed(String code) {
        return stateServiceCodes.wasCodeUsed(code);
    }




}
