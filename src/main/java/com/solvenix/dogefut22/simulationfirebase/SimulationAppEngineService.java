/*
 * Wraps the champions backend client so that UI code can run each remote call off the main thread
 * and get the reply through a typed listener. Every entry method except getApiServiceHandle first
 * checks network availability through MarketService. When offline it calls the listener at once
 * with null; otherwise it starts one AsyncTask subclass that makes the blocking call in
 * doInBackground and passes the reply to the listener in onPostExecute. All tasks share the static
 * myApiService client, which is stored by whichever task runs first. Listeners get null both when
 * offline and when the call throws IOException, so each must handle null.
 */
package com.solvenix.dogefut22.simulationfirebase;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.solvenix.dogefut22.championsApi.ChampionsApi;
import com.solvenix.dogefut22.championsApi.model.AddToQueueResponse;
import com.solvenix.dogefut22.championsApi.model.FormResponse;
import com.solvenix.dogefut22.championsApi.model.FutChampResponse;
import com.solvenix.dogefut22.championsApi.model.MatchPlayer;
import com.solvenix.dogefut22.championsApi.model.QueuePlayer;
import com.solvenix.dogefut22.championsApi.model.SendSquadInfo;
import com.solvenix.dogefut22.championsApi.model.SimpleResponse;
import com.solvenix.dogefut22.championsApi.model.StartMatchResponse;
import com.solvenix.dogefut22.championsApi.model.TopRankResponse;
import com.solvenix.dogefut22.market.MarketService;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;

import java.io.IOException;
import java.util.ArrayList;

public abstract class SimulationAppEngineService {
    /**
     * Shared client, null until a task's doInBackground stores the handle; every later task reuses
     * the stored instance.
     */
    private static ChampionsApi myApiService = null;

    /**
     * Returns the cached client if there is one. Otherwise it builds a fresh one without storing
     * it, pointed at the root URL from the championsapi.root.url system property, or a built-in
     * default when that property is unset. Callers that want the client reused assign the result
     * to myApiService themselves, as each task here does.
     */
    public static ChampionsApi getApiServiceHandle() {
        return (myApiService == null) ?
                new ChampionsApi.Builder(AndroidHttp.newCompatibleTransport(),
                        new AndroidJsonFactory(), null)
                        .setRootUrl(System.getProperty("championsapi.root.url", "https://game-backend.example/_ah/api/"))
                        .build() : SimulationAppEngineService.myApiService;
    }

    /**
     * When offline, the listener is called synchronously on the caller's thread with null. When
     * online, it is called later on the main thread with the reply, or with null on IOException.
     * The uid becomes params[0] of the task.
     */
    public static void finishChampions(Activity activity, String uid, OnFinishChampExecuteListener secondAsyncTask) {
        if (!MarketService.isNetworkAvailable(activity)) {
            secondAsyncTask.onPostExecute(null);
        } else {
            FinishChampionsTask task = new FinishChampionsTask(secondAsyncTask);
            task.execute(uid);
        }
    }


    /**
     * Launched with no params; TestMatchTask sends a fixed argument of its own instead.
     */
    public static void testMatch(Activity activity, OnPostExecuteListener secondAsyncTask) {
        if (!MarketService.isNetworkAvailable(activity)) {
            secondAsyncTask.onPostExecute(null);
        } else {
            TestMatchTask task = new TestMatchTask(secondAsyncTask);
            task.execute();
        }
    }

    /**
     * Follows the same offline and online contract as finishChampions; the QueuePlayer is the
     * task's single param.
     */
    public static void addToQueue(Activity activity, QueuePlayer queuePlayer, OnPostExecuteAddToQueueListener asyncTask) {
        if (!MarketService.isNetworkAvailable(activity)) {
            asyncTask.onPostExecute(null);
        } else {
            AddToQueueAsyncTask task = new AddToQueueAsyncTask(asyncTask);
            task.execute(queuePlayer);
        }
    }

    /**
     * Cancel reuses the QueuePlayer type from addToQueue but replies through the plain
     * SimpleResponse listener. A null result looks the same whether the device was offline or the
     * request failed.
     */
    public static void cancelAddToQueue(Activity activity, QueuePlayer queuePlayer, OnPostExecuteListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            CancelAddToQueueAsyncTask task = new CancelAddToQueueAsyncTask(onPostExecuteListener);
            task.execute(queuePlayer);
        }
    }

    /**
     * The squad info travels as the task's only param; the reply is a SimpleResponse, or null when
     * offline or on IOException.
     */
    public static void sendSquad(Activity activity, SendSquadInfo queuePlayer, OnPostExecuteListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            SendSquadAsyncTask task = new SendSquadAsyncTask(onPostExecuteListener);
            task.execute(queuePlayer);
        }
    }

    /**
     * The MatchPlayer is the task's single param; the listener gets a StartMatchResponse, or null.
     */
    public static void startMatch(Activity activity, MatchPlayer queuePlayer, OnPostExecuteStartMatchListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            StartMatchAsyncTask task = new StartMatchAsyncTask(onPostExecuteListener);
            task.execute(queuePlayer);
        }
    }

    public static void getForm(Activity activity, String uid, OnPostExecuteFormListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            GetFormAsyncTask task = new GetFormAsyncTask(onPostExecuteListener);
            task.execute(uid);
        }
    }

    /**
     * today and uid go into the task constructor rather than into execute params, so
     * GetTopAsyncTask is started with no params.
     */
    public static void getTop100(Activity activity, boolean today, String uid, OnPostExecuteTopListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            GetTopAsyncTask task = new GetTopAsyncTask(onPostExecuteListener, today, uid);
            task.execute();
        }
    }

    /**
     * Started with no params; the backend call uses the literal argument "test".
     */
    public static class TestMatchTask extends AsyncTask<String, Void, SimpleResponse> {


        private OnPostExecuteListener onPostExecuteListener;

        public TestMatchTask(OnPostExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SimpleResponse doInBackground(String... params) {
            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                // execute() blocks until the backend answers, which is why the call sits in
                // doInBackground and not on the main thread.
                return myApiService.testMatch("test").execute();
            } catch (IOException e) {
                e.printStackTrace();
                // Log.i is given the exception message as text, "null" when there is none.
                Log.i("smok", String.valueOf(e.getMessage()));
                // Returning null sends a failed request to the listener in the same form as the
                // offline case.
                return null;
            }
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            // AsyncTask runs this on the main thread, so listeners can update views directly.
            onPostExecuteListener.onPostExecute(result);
        }
    }

    public static class FinishChampionsTask extends AsyncTask<String, Void, FutChampResponse> {


        private OnFinishChampExecuteListener onPostExecuteListener;

        public FinishChampionsTask(OnFinishChampExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected FutChampResponse doInBackground(String... params) {
            // Expects execute to have been given at least one uid; a call with no params would
            // throw ArrayIndexOutOfBoundsException here.
            String uid = params[0];

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.finishChampions2(uid).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(FutChampResponse result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * Keeps its two backend arguments in fields because a flag and a uid do not fit one params
     * type.
     */
    public static class GetTopAsyncTask extends AsyncTask<Void, Void, TopRankResponse> {


        private OnPostExecuteTopListener onPostExecuteListener;
        private boolean today;
        private String uid;

        public GetTopAsyncTask(OnPostExecuteTopListener onPostExecuteListener, boolean today, String uid) {
            this.onPostExecuteListener = onPostExecuteListener;
            this.today = today;
            this.uid = uid;
        }

        @Override
        protected TopRankResponse doInBackground(Void... params) {

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.getTopAndRank(today, uid).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(TopRankResponse result) {
            // A successful reply with no ranks list gets an empty list, so listeners can iterate
            // without a null check. A null result from offline or a failed call is passed on
            // unchanged.
            if (result != null) {
                if (result.getRanks() == null) {
                    result.setRanks(new ArrayList<>());
                }
            }
            onPostExecuteListener.onPostExecute(result);
        }
    }

    public static class GetFormAsyncTask extends AsyncTask<String, Void, FormResponse> {


        private OnPostExecuteFormListener onPostExecuteListener;

        public GetFormAsyncTask(OnPostExecuteFormListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected FormResponse doInBackground(String... params) {
            String uid = params[0];

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.getPlayerForm(uid).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(FormResponse result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    public static class CancelAddToQueueAsyncTask extends AsyncTask<QueuePlayer, Void, SimpleResponse> {


        private OnPostExecuteListener onPostExecuteListener;

        public CancelAddToQueueAsyncTask(OnPostExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SimpleResponse doInBackground(QueuePlayer... params) {
            // Only the first QueuePlayer passed to execute is sent.
            QueuePlayer queuePlayer = params[0];

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.cancelAddToQueue(queuePlayer).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    public static class AddToQueueAsyncTask extends AsyncTask<QueuePlayer, Void, AddToQueueResponse> {


        private OnPostExecuteAddToQueueListener onPostExecuteListener;

        public AddToQueueAsyncTask(OnPostExecuteAddToQueueListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected AddToQueueResponse doInBackground(QueuePlayer... params) {
            QueuePlayer queuePlayer = params[0];

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.addToQueue(queuePlayer).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(AddToQueueResponse result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    public static class StartMatchAsyncTask extends AsyncTask<MatchPlayer, Void, StartMatchResponse> {


        private OnPostExecuteStartMatchListener onPostExecuteListener;

        public StartMatchAsyncTask(OnPostExecuteStartMatchListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected StartMatchResponse doInBackground(MatchPlayer... params) {
            // Only the first MatchPlayer passed to execute is sent.
            MatchPlayer queuePlayer = params[0];

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.startMatch(queuePlayer).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(StartMatchResponse result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    public static class SendSquadAsyncTask extends AsyncTask<SendSquadInfo, Void, SimpleResponse> {


        private OnPostExecuteListener onPostExecuteListener;

        public SendSquadAsyncTask(OnPostExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SimpleResponse doInBackground(SendSquadInfo... params) {
            SendSquadInfo queuePlayer = params[0];

            if (myApiService == null) {  // Only do this once
                myApiService = SimulationAppEngineService.getApiServiceHandle();
            }

            try {
                return myApiService.sendSquad(queuePlayer).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * Shared by the test, cancel-queue and send-squad calls, which all reply with SimpleResponse.
     * Implementations must accept null.
     */
    public static interface OnPostExecuteListener {
        void onPostExecute(SimpleResponse result);
    }

    /**
     * Each listener interface matches one reply type, and its result is null when offline or on
     * IOException.
     */
    public static interface OnFinishChampExecuteListener {
        void onPostExecute(FutChampResponse result);
    }

    public static interface OnPostExecuteFormListener {
        void onPostExecute(FormResponse result);
    }

    /**
     * When the result is not null, its ranks list has already been made non-null by
     * GetTopAsyncTask.
     */
    public static interface OnPostExecuteTopListener {
        void onPostExecute(TopRankResponse result);
    }

    public static interface OnPostExecuteStartMatchListener {
        void onPostExecute(StartMatchResponse result);
    }

    public static interface OnPostExecuteAddToQueueListener {
        void onPostExecute(AddToQueueResponse result);
    }
}
