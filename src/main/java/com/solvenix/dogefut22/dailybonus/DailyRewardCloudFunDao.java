/*
 * Asks a cloud backend, keyed by the player's id, three things: which daily reward day is current,
 * whether a given day may be claimed, and to record a claim. Each public method first rejects a
 * missing player id (showing a login prompt) or an absent network. It then sends a parameter map
 * to a named cloud function and converts the result map for a listener. Failures reach the
 * getRewardDay and checkRewardDay listeners as null, while claim reports a skipped request through
 * its return value instead.
 */
package com.solvenix.dogefut22.dailybonus;

import android.app.Activity;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.market.MarketService;

import java.util.HashMap;
import java.util.Map;

public class DailyRewardCloudFunDao {
    private Activity activity;
    /**
     * Read once at construction; a player who signs in later needs a new instance to be seen here.
     */
    private String uid;
    private CloudFunctionExecutor cloudFunctionExecutor;

    public DailyRewardCloudFunDao(Activity activity, StateService stateService) {
        this.activity = activity;
        this.uid = stateService.getPlayerId();
        cloudFunctionExecutor = new CloudFunctionExecutor();
    }

    /**
     * The activity must be a MainActivity, since the cast is unchecked.
     */
    private void mustBeLogged() {
        ToastDialog.makeText(activity, R.string.not_logged, Toast.LENGTH_SHORT).show();
        ((MainActivity) activity).showGooglePlayConnectDialog();
    }

    /**
     * On either precheck failure the listener runs immediately, before this method returns, with
     * null.
     */
    public void getRewardDay(final OnPostExecuteListener onPostExecuteListener) {
        if (uid == null) {
            mustBeLogged();
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
            return;
        }

        getRewardDayResult(onPostExecuteListener);
    }

    public void checkRewardDay(final int dayNum, final OnPostExecuteBoolListener onPostExecuteListener) {
        if (uid == null) {
            mustBeLogged();
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
            return;
        }

        getCheckRewardDayResult(dayNum, onPostExecuteListener);
    }

    /**
     * Returns false without calling the listener when there is no player id or no network; true
     * only means the request was sent.
     */
    public boolean claim(final int dayNum, final OnPostExecuteBoolCoinsListener onPostExecuteListener) {
        if (uid == null) {
            mustBeLogged();
            return false;
        }
        if (!MarketService.isNetworkAvailable(activity)) {
            return false;
        }

        getClaimRewardDayResult(dayNum, onPostExecuteListener);
        return true;
    }

    private void getRewardDayResult(final OnPostExecuteListener onPostExecuteListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("uid", uid);
        cloudFunctionExecutor.callFunctionForResult("getRewardDay", parameters)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        Map<String, Object> result = task.getResult();
                        // Expects the result map to hold an integer "day" and a boolean "avail"; a
                        // missing key fails the cast or unboxing inside this callback.
                        int day = (int) result.get("day");
                        boolean avail = (boolean) result.get("avail");
                        // Availability is folded into the sign: day 3 not yet claimed is passed as
                        // 3, already claimed as -3.
                        if (avail) {
                            onPostExecuteListener.onPostExecute(day);
                        } else {
                            onPostExecuteListener.onPostExecute(-day);
                        }
                    } else {
                        onPostExecuteListener.onPostExecute(null);
                    }
                });
    }

    private void getCheckRewardDayResult(final int dayNum, final OnPostExecuteBoolListener onPostExecuteListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("uid", uid);
        parameters.put("day", dayNum);
        cloudFunctionExecutor.callFunctionForResult("checkDailyRewardDay", parameters)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        Map<String, Object> result = task.getResult();
                        // The fragment treats true as meaning the day can still be claimed.
                        boolean res = (boolean) result.get("res");
                        onPostExecuteListener.onPostExecute(res);
                    } else {
                        onPostExecuteListener.onPostExecute(null);
                    }
                });
    }

    private void getClaimRewardDayResult(final int dayNum, final OnPostExecuteBoolCoinsListener onPostExecuteListener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("uid", uid);
        parameters.put("day", dayNum);
        cloudFunctionExecutor.callFunctionForResult("claimDailyRewardDay", parameters)
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        Map<String, Object> result = task.getResult();
                        boolean res = (boolean) result.get("res");
                        // coins is passed on as the server returned it and may be null.
                        Integer coins = (Integer) result.get("coins");
                        onPostExecuteListener.onPostExecute(res, coins);
                    } else {
                        onPostExecuteListener.onPostExecute(null, null);
                    }
                });
    }


    /**
     * Receives the signed day described in getRewardDayResult, or null on failure.
     */
    public interface OnPostExecuteListener {
        void onPostExecute(Integer result);
    }

    public interface OnPostExecuteBoolListener {
        void onPostExecute(Boolean result);
    }

    public interface OnPostExecuteBoolCoinsListener {
        void onPostExecute(Boolean result, Integer coins);
    }
}
