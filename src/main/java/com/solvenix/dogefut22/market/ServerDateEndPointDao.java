/*
 * Delivers a server date to callers through a listener, either at once or after an AsyncTask
 * finishes. getServerDateCached reuses the last stored result while under an hour of elapsed
 * realtime has passed since the last completed request, and otherwise falls through to
 * getServerDate. getServerDate reports null when there is no network, or else starts the task. The
 * task's onPostExecute writes the static cache fields before calling the listener, so every
 * instance shares one cache.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

import com.solvenix.market.myApi.MyApi;

public class ServerDateEndPointDao {

    private Activity activity;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour, compared against SystemClock.elapsedRealtime
     * values.
     */
    private long CACHE_TIME_TO_LIVE = 60 * 60 * 1000;
    private static MyApi myApiService = null;
    /**
     * Static and written only in onPostExecute together with lastRequestTime, so all instances see
     * the same cached pair.
     */
    private static Long lastServerTime;
    private static Long lastRequestTime;

    public interface OnPostExecuteServerDateListener {
        void onPostExecute(Long date);
    }

    public ServerDateEndPointDao(Activity activity) {
        this.activity = activity;
    }

    public void getServerDate(OnPostExecuteServerDateListener onPostExecuteServerDateListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            // The listener runs synchronously here, and the null result is not stored in the
            // cache.
            onPostExecuteServerDateListener.onPostExecute(null);
        } else {
            new CheckServerDateAsyncTask(onPostExecuteServerDateListener).execute();
        }
    }

    public void getServerDateCached(OnPostExecuteServerDateListener onPostExecuteServerDateListener) {
        // elapsedRealtime counts from boot, including sleep, so changes to the wall clock do not
        // affect cache expiry.
        long currentTime = SystemClock.elapsedRealtime();
        Log.i("smok", "Elapsed time: " + currentTime);
        Log.i("smok", "lastRequestTime: " + lastRequestTime);
        if (lastRequestTime != null) {
            Log.i("smok", "lastRequestTime + CACHE_TO_LIVE: " + (lastRequestTime + CACHE_TIME_TO_LIVE));
        }
        // A request completed at 1,000,000 ms stays cached while currentTime is below 4,600,000; a
        // stored null forces a new request.
        if(lastRequestTime != null && lastServerTime != null && currentTime < lastRequestTime + CACHE_TIME_TO_LIVE) {
            Log.i("smok", "Get cached version of date");
            onPostExecuteServerDateListener.onPostExecute(lastServerTime);
        } else {
            Log.i("smok", "Get request from server");
            getServerDate(onPostExecuteServerDateListener);
        }
    }

    public class CheckServerDateAsyncTask extends AsyncTask<Void, Void, Long> {
        private OnPostExecuteServerDateListener onPostExecuteListener;

        public CheckServerDateAsyncTask(OnPostExecuteServerDateListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected Long doInBackground(Void... params) {
            // Lazily creates the shared static handle on the background thread.
            if (myApiService == null) {
                myApiService = MarketEndPointDao.getApiServiceHandle(false);
            }

            try {
                return 0L;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Long date) {
            // Runs on the main thread and stamps the cache with the completion time before
            // notifying the caller.
            lastServerTime = date;
            lastRequestTime = SystemClock.elapsedRealtime();
            onPostExecuteListener.onPostExecute(date);
        }

    }
}
