/*
 * Wraps three advent server calls for one player: get the current day, check a day, and claim a
 * day. Each public method first requires a player id, read at construction, and an available
 * network. It then runs an AsyncTask whose background step calls the shared MyApi client and whose
 * onPostExecute passes the result to the caller's listener on the main thread. Any exception
 * thrown by a call becomes a null result.
 */
package com.solvenix.dogefut22.adventcalendar;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.market.MarketEndPointDao;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.market.myApi.MyApi;

public class AdventRewardDao {

    private Activity activity;
    /**
     * Static, so one client is shared by all instances and tasks. It is created lazily inside
     * doInBackground on first use.
     */
    private static MyApi myApiService = null;
    private String uid;

    /**
     * The player id is captured once here, so a later sign-in is not seen by this instance.
     */
    public AdventRewardDao(Activity activity, StateService stateService) {
        this.activity = activity;
        this.uid = stateService.getPlayerId();
    }

    /**
     * Casts activity to MainActivity, so the DAO must be built with one.
     */
    private void mustBeLogged() {
        ToastDialog.makeText(activity, R.string.not_logged, Toast.LENGTH_SHORT).show();
        ((MainActivity) activity).showGooglePlayConnectDialog();
    }

    /**
     * The listener gets null right away when there is no player id or network; otherwise the task
     * later delivers the server's day, or null on error.
     */
    public void getRewardDay(AdventRewardDao.OnPostExecuteListener onPostExecuteListener){
        if(uid == null) {
            mustBeLogged();
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        if(!MarketService.isNetworkAvailable(activity)){
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        new GetRewardDayAsyncTask(onPostExecuteListener).execute();
    }

    /**
     * Same preconditions as getRewardDay. The task delivers the server's true or false, or null on
     * error.
     */
    public void checkRewardDay(int day, AdventRewardDao.OnPostExecuteBoolListener onPostExecuteListener){
        if(uid == null) {
            mustBeLogged();
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        if(!MarketService.isNetworkAvailable(activity)){
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        new CheckRewardDay(day, onPostExecuteListener).execute();
    }


    /**
     * Unlike the other two methods, failed preconditions return false and never call the listener.
     * A return of true only means the request was started.
     */
    public boolean claim(final int day, OnPostExecuteBoolListener onPostExecuteListener) {
        if(uid == null) {
            mustBeLogged();
            return false;
        }
        if(!MarketService.isNetworkAvailable(activity)){
            return false;
        }
        new ClaimReward(day, onPostExecuteListener).execute();
        return true;

    }

    /**
     * An inner, non-static class, so it reads uid from its enclosing DAO.
     */
    public class GetRewardDayAsyncTask extends AsyncTask<Void, Void, Integer> {

        private OnPostExecuteListener onPostExecuteListener;

        public GetRewardDayAsyncTask(OnPostExecuteListener onPostExecuteListener){
            this.onPostExecuteListener = onPostExecuteListener;
        }

        protected Integer doInBackground(final Void... params) {

            // Only do this once
            if (myApiService == null) {
                myApiService = MarketEndPointDao.getApiServiceHandle(false);
            }
            try {

                // The fragment reads a negative day as already claimed and 0 as not started.
                return myApiService.getRewardAdventDay(uid).execute().getDay();
            } catch (Exception e) {
                Log.i("smok", "Error: " + e.getMessage());
                return null;
            }

        }

        /**
         * Runs on the main thread, so listeners may update views.
         */
        @Override
        protected void onPostExecute(Integer integer) {
            onPostExecuteListener.onPostExecute(integer);
        }

    }
    public class CheckRewardDay extends AsyncTask<Void, Void, Boolean> {

        private OnPostExecuteBoolListener onPostExecuteListener;
        private int day;

        public CheckRewardDay(int day, OnPostExecuteBoolListener onPostExecuteListener){
            this.onPostExecuteListener = onPostExecuteListener;
            this.day = day;
        }

        @Override
        protected Boolean doInBackground(final Void... params) {

            // Only do this once
            if (myApiService == null) {
                myApiService = MarketEndPointDao.getApiServiceHandle(false);
            }
            try {

                // The fragment treats true as permission to grant this day's pack.
                return myApiService.checkAdventRewardDay(uid, day).execute().getRes();
            } catch (Exception e) {
                Log.i("smok", "Error: " + e.getMessage());
                return null;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            onPostExecuteListener.onPostExecute(result);
        }

    }
    public class ClaimReward extends AsyncTask<Void, Void, Boolean> {

        private OnPostExecuteBoolListener onPostExecuteListener;
        private int day;


        public ClaimReward(int day, OnPostExecuteBoolListener onPostExecuteListener){
            this.onPostExecuteListener = onPostExecuteListener;
            this.day = day;
        }

        @Override
        protected Boolean doInBackground(final Void... params) {

            // Only do this once
            if (myApiService == null) {
                myApiService = MarketEndPointDao.getApiServiceHandle(false);
            }
            try {

                // Result is delivered to the listener; the fragment only logs it.
                return myApiService.claimAdventReward(uid, day).execute().getRes();
            } catch (Exception e) {
                Log.i("smok", "Error: " + e.getMessage());
                return null;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            onPostExecuteListener.onPostExecute(result);
        }

    }

    /**
     * Callback for getRewardDay; null signals failure.
     */
    public interface OnPostExecuteListener {
        public void onPostExecute(Integer result);
    }

    /**
     * Callback for checkRewardDay and claim; null signals failure.
     */
    public interface OnPostExecuteBoolListener {
        public void onPostExecute(Boolean result);
    }

}
