/*
 * Asks a cloud function for the current server time and reports it through a callback, where null
 * means no time. The network check short-circuits before any call. Otherwise the result arrives
 * asynchronously through a listener scoped to the activity.
 */
package com.solvenix.dogefut22.calendar;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.market.MarketService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class CalendarCloudFunDao {

    public interface OnGetDateCallback {
        void onPostExecute(Long time);
    }

    public static void checkCurrentDate(Activity activity, OnGetDateCallback callBack) {
        if (!MarketService.isNetworkAvailable(activity)) {
            // When offline, the callback runs at once, before checkCurrentDate returns.
            callBack.onPostExecute(null);
            return;
        }
        getCheckCurrentDateResult(activity, callBack);
    }

    private static void getCheckCurrentDateResult(Activity activity, OnGetDateCallback callBack) {
        CloudFunctionExecutor client = new CloudFunctionExecutor();
        // The function takes no parameters, so an empty body is sent.
        HashMap<String, Object> body = new HashMap<>();

        client.callFunctionForResult("getCurrentDate", body).addOnCompleteListener(activity, new OnCompleteListener<Map<String, Object>>() {
            @Override
            public void onComplete(@NonNull Task<Map<String, Object>> task) {
                if (task.isSuccessful()) {
                    Log.i("smok", "success");
                    Map<String, Object> items = task.getResult();
                    // The time is read from the "res" entry as a Long; if that entry is absent,
                    // null reaches the callback.
                    Long time = (Long) items.get("res");
                    callBack.onPostExecute(time);
                } else {
                    Exception e = task.getException();
                    Log.e("smok", e.toString());
                    callBack.onPostExecute(null);
                }
            }
        });
    }
}
