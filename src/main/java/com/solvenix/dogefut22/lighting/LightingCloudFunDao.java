/*
 * Asks a cloud function whether a lighting round is running and returns the answer through
 * OnPostExecuteListener. If the device has no network, the listener gets null at once without a
 * call. Otherwise a request carrying a system field and the VERSION constant is sent, and the
 * listener gets null on failure or the response's "res" entry mapped to a LightingRoundResult.
 */
package com.solvenix.dogefut22.lighting;

import android.app.Activity;

import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.utils.MapToBeanUtil;

import java.util.HashMap;
import java.util.Map;

public class LightingCloudFunDao {

    private String uid;
    private CloudFunctionExecutor cloudFunctionExecutor;
    private Activity activity;
    private static final int VERSION = 670;

    public interface OnPostExecuteListener {
        /**
         * Receives null for both the no-network and the failed-call cases, so callers can't tell
         * those two apart.
         */
        void onPostExecute(LightingRoundResult result);
    }

    public LightingCloudFunDao(Activity activity, StateService stateService) {
        this.activity = activity;
        // The player id is read once here and stored, but the request payload below doesn't
        // include it.
        uid = stateService.getPlayerId();
        cloudFunctionExecutor = new CloudFunctionExecutor();
    }

    public void checkLightingRound(final OnPostExecuteListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            getLightingRoundResult(onPostExecuteListener);
        }
    }

    private void getLightingRoundResult(final OnPostExecuteListener onPostExecuteListener) {
        Map<String, Object> data = new HashMap<>();
        data.put("system", 0);
        data.put("version", VERSION);

        cloudFunctionExecutor
                .callFunctionForResult("checkLightingRound", data)
                .addOnCompleteListener(activity, task -> {
                    if (!task.isSuccessful()) {
                        onPostExecuteListener.onPostExecute(null);
                    } else {
                        Map<String, Object> result = task.getResult();
                        // Only the "res" entry of the result map is converted; the other entries
                        // are ignored.
                        LightingRoundResult lightingRoundResult = MapToBeanUtil.toBean(result.get("res"), LightingRoundResult.class);
                        onPostExecuteListener.onPostExecute(lightingRoundResult);
                    }
                });
    }
}
