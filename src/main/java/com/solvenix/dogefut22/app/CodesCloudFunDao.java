/*
 * Asks the checkCode cloud function about a code and turns its reply into a GameCode carrying a
 * reward, or into null. Each outcome ends in one call to OnCheckCodeCallback.onPostExecute. The
 * networkError flag is set when the device is offline or the call fails. It stays clear when the
 * server rejects the code or names a reward that the local data does not hold. The activity must
 * be a MainActivity, because the reward lookups cast it to reach the pack and card DAOs.
 */
package com.solvenix.dogefut22.app;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.MapToBeanUtil;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class CodesCloudFunDao {
    public static void checkCode(Activity activity, boolean full, String code, OnCheckCodeCallback callback) {
        // When the device is offline, this is reported as a network error straight away, without
        // creating a function call.
        if (!MarketService.isNetworkAvailable(activity)) {
            callback.onPostExecute(null, true);
        } else {
            getCheckCodeResult(activity, full, code, callback);
        }
    }


    public static void getCheckCodeResult(Activity activity, boolean full, String code, OnCheckCodeCallback callback) {
        Log.i("smok", "getCheckCodeResult start");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        new CloudFunctionExecutor().callFunctionForResult("checkCode", params)
                .addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
                    @Override
                    public void onComplete(@NonNull Task<Map<String, Object>> task) {
                        if (task.isSuccessful()) {
                            CodeResult resultMap = MapToBeanUtil.toBean(task.getResult(), CodeResult.class);
                            Log.i("smok", "Result: " + task.getResult());
                            if (resultMap.res) {
                                // A code not marked for all players is valid only through the
                                // install-bound path (full=false); if it is typed bare, it is
                                // refused.
                                if (!resultMap.forAll && full) {
                                    callback.onPostExecute(null, false);
                                } else if (resultMap.pack != null) {
                                    // A pack key or card id that the local DAOs do not know is
                                    // treated as an invalid code, not as a network error.
                                    if (((MainActivity) activity).getAppManager().getPackDao().findByKey(resultMap.pack) != null) {
                                        callback.onPostExecute(new CodesUtils.GameCode(code, CodesUtils.GameCodeKind.REWARD, !resultMap.forAll, new PackRewardItem(resultMap.pack)), false);
                                    } else {
                                        callback.onPostExecute(null, false);
                                    }
                                } else if (resultMap.cardId != null) {
                                    if (((MainActivity) activity).getAppManager().getCardDao().findById(resultMap.cardId) != null) {
                                        callback.onPostExecute(new CodesUtils.GameCode(code, CodesUtils.GameCodeKind.REWARD, !resultMap.forAll, new CardRewardItem(resultMap.cardId)), false);
                                    } else {
                                        callback.onPostExecute(null, false);
                                    }
                                } else if (resultMap.coins != null) {
                                    callback.onPostExecute(new CodesUtils.GameCode(code, CodesUtils.GameCodeKind.REWARD, !resultMap.forAll, new CoinsRewardItem(resultMap.coins, CoinsSource.FROM_CODES)), false);
                                } else {
                                    callback.onPostExecute(null, false);
                                }
                            } else {
                                Log.i("smok", "getCheckCodeResult no code - res false ");
                                callback.onPostExecute(null, false);
                            }
                        } else {
                            Log.i("smok", "getCheckCodeResult error" + task.getException());
                            callback.onPostExecute(null, true);
                        }
                    }
                });
    }


    public interface OnCheckCodeCallback {
        void onPostExecute(CodesUtils.GameCode gameCode, boolean networkError);
    }


    /**
     * Filled from the function's reply map by MapToBeanUtil. The boxed coins and cardId stay null
     * when they are absent, while res and forAll are primitives.
     */
    public static class CodeResult {
        public boolean res;
        public boolean forAll;
        public String pack;
        public Integer coins;
        public Integer cardId;
    }

}
