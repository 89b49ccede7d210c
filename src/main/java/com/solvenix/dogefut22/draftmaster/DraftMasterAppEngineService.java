/*
 * Runs each DraftMasterApi call (cancel a queue entry, join the queue, send a squad, start a
 * match, fetch player form) off the main thread and hands the parsed response to a listener
 * supplied by the caller. Each public static method first checks connectivity through
 * MarketService. When offline it calls the listener at once with null; otherwise it starts an
 * AsyncTask whose doInBackground executes the request and whose onPostExecute forwards the result.
 * All tasks share one static client field, which each task sets from getApiServiceHandle before
 * use. A null result therefore means either no network or a failed request, and every listener
 * must handle it.
 */
package com.solvenix.dogefut22.draftmaster;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.solvenix.dogefut22.draftMasterApi.DraftMasterApi;
import com.solvenix.dogefut22.draftMasterApi.model.AddToQueueResponse;
import com.solvenix.dogefut22.draftMasterApi.model.FormResponse;
import com.solvenix.dogefut22.draftMasterApi.model.MatchPlayer;
import com.solvenix.dogefut22.draftMasterApi.model.QueuePlayer;
import com.solvenix.dogefut22.draftMasterApi.model.SendSquadInfo;
import com.solvenix.dogefut22.draftMasterApi.model.SimpleResponse;
import com.solvenix.dogefut22.draftMasterApi.model.StartMatchResponse;
import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.market.myApi.model.SeasonBattleSquadInfo;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.http.HttpTransport;

import java.io.IOException;

public abstract class DraftMasterAppEngineService {

    /**
     * Shared by every task; it stays null until the first doInBackground assigns the handle, and
     * later tasks then get this same instance back.
     */
    private static DraftMasterApi myApiService = null;

    // Builds a new handle when none is cached; callers store the result
    public static DraftMasterApi getApiServiceHandle() {
        if (myApiService == null) {
            // AndroidHttp chooses an HTTP transport that suits the device's Android version.
            HttpTransport transport = AndroidHttp.newCompatibleTransport();
            DraftMasterApi.Builder builder = new DraftMasterApi.Builder(transport,
                    new AndroidJsonFactory(), null)
                    .setRootUrl("https://draft-service.example/_ah/api/");

            return builder.build();
        }
        return myApiService;
    }

    /**
     * Cancels the player's queue entry. The listener gets a SimpleResponse, or null when offline
     * or on an IOException. The offline null is delivered synchronously, before this method
     * returns, while the online result arrives later.
     */
    public static void cancelAddToQueue(Activity activity, QueuePlayer query, OnPostExecuteListener onPostExecuteListener) {
        boolean networkAvailable = MarketService.isNetworkAvailable(activity);
        if (!networkAvailable) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            new CancelAddToQueueAsyncTask(onPostExecuteListener).execute(query);
        }
    }
    /**
     * An AsyncTask instance can run only once, so each call creates a new task that holds its
     * listener until onPostExecute.
     */
    public static class CancelAddToQueueAsyncTask extends AsyncTask<QueuePlayer, Void, SimpleResponse> {
        private OnPostExecuteListener onPostExecuteListener;

        public CancelAddToQueueAsyncTask(OnPostExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SimpleResponse doInBackground(QueuePlayer... params) {
            // Only the first argument is read; cancelAddToQueue always passes exactly one query.
            QueuePlayer queryParam = params[0];
            // This assignment is what caches the client: the first task builds it, and later tasks
            // receive the stored instance.
            myApiService = getApiServiceHandle();
            try {
                return myApiService.cancelAddToQueue(queryParam).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
            }
            // Reached only after an IOException; the null then reaches the listener just as in the
            // offline case.
            return null;
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            // Runs on the UI thread, so the listener may update views directly.
            this.onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * Same flow as cancelAddToQueue, but the response carries the maintenance and okVersion flags.
     * Null again stands for offline or failure.
     */
    public static void addToQueue(Activity activity, QueuePlayer query, OnPostExecuteAddToQueueListener onPostExecuteListener) {
        boolean networkAvailable = MarketService.isNetworkAvailable(activity);
        if (!networkAvailable) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            new AddToQueueAsyncTask(onPostExecuteListener).execute(query);
        }
    }
    public static class AddToQueueAsyncTask extends AsyncTask<QueuePlayer, Void, AddToQueueResponse> {
        private OnPostExecuteAddToQueueListener onPostExecuteListener;

        public AddToQueueAsyncTask(OnPostExecuteAddToQueueListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected AddToQueueResponse doInBackground(QueuePlayer... params) {
            QueuePlayer queryParam = params[0];
            myApiService = getApiServiceHandle();
            try {
                return myApiService.addToQueue(queryParam).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(AddToQueueResponse result) {
            this.onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * Uploads the squad description; its listener uses the same SimpleResponse callback type as
     * cancelAddToQueue.
     */
    public static void sendSquad(Activity activity, SendSquadInfo query, OnPostExecuteListener onPostExecuteListener) {
        boolean networkAvailable = MarketService.isNetworkAvailable(activity);
        if (!networkAvailable) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            new SendSquadAsyncTask(onPostExecuteListener).execute(query);
        }
    }
    public static class SendSquadAsyncTask extends AsyncTask<SendSquadInfo, Void, SimpleResponse> {
        private OnPostExecuteListener onPostExecuteListener;

        public SendSquadAsyncTask(OnPostExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SimpleResponse doInBackground(SendSquadInfo... params) {
            SendSquadInfo queryParam = params[0];
            myApiService = getApiServiceHandle();
            try {
                return myApiService.sendSquad(queryParam).execute();
            } catch (IOException e) {
                // This task only prints the stack trace and writes nothing through Log.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(SimpleResponse result) {
            this.onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * Starts a match for the given MatchPlayer. The StartMatchResponse carries eloRating and form,
     * or the listener gets null when offline or on failure.
     */
    public static void startMatch(Activity activity, MatchPlayer query, OnPostExecuteStartMatchListener onPostExecuteListener) {
        boolean networkAvailable = MarketService.isNetworkAvailable(activity);
        if (!networkAvailable) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            new StartMatchAsyncTask(onPostExecuteListener).execute(query);
        }
    }
    public static class StartMatchAsyncTask extends AsyncTask<MatchPlayer, Void, StartMatchResponse> {
        private OnPostExecuteStartMatchListener onPostExecuteListener;

        public StartMatchAsyncTask(OnPostExecuteStartMatchListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected StartMatchResponse doInBackground(MatchPlayer... params) {
            MatchPlayer queryParam = params[0];
            myApiService = getApiServiceHandle();
            try {
                return myApiService.startMatch(queryParam).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(StartMatchResponse result) {
            this.onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * The query string is passed unchanged to getPlayerForm, and the FormResponse holds eloRating
     * and form.
     */
    public static void getForm(Activity activity, String query, OnPostExecuteFormListener onPostExecuteListener) {
        boolean networkAvailable = MarketService.isNetworkAvailable(activity);
        if (!networkAvailable) {
            onPostExecuteListener.onPostExecute(null);
        } else {
            new GetFormAsyncTask(onPostExecuteListener).execute(query);
        }
    }
    /**
     * Takes a plain String parameter rather than a model object, unlike the other tasks.
     */
    public static class GetFormAsyncTask extends AsyncTask<String, Void, FormResponse> {
        private OnPostExecuteFormListener onPostExecuteListener;

        public GetFormAsyncTask(OnPostExecuteFormListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected FormResponse doInBackground(String... params) {
            String queryParam = params[0];
            myApiService = getApiServiceHandle();
            try {
                return myApiService.getPlayerForm(queryParam).execute();
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("smok", String.valueOf(e.getMessage()));
            }
            return null;
        }

        @Override
        protected void onPostExecute(FormResponse result) {
            this.onPostExecuteListener.onPostExecute(result);
        }
    }

    /**
     * There is one callback type per response model, so each task passes its typed result without
     * casting.
     */
    public interface OnPostExecuteListener {
        void onPostExecute(SimpleResponse result);
    }

    public interface OnPostExecuteAddToQueueListener {
        void onPostExecute(AddToQueueResponse result);
    }

    public interface OnPostExecuteStartMatchListener {
        void onPostExecute(StartMatchResponse result);
    }

    public interface OnPostExecuteFormListener {
        void onPostExecute(FormResponse result);
    }

    public interface OnPostExecuteSeasonBattleListener {
        void onPostExecute(SeasonBattleSquadInfo result);
    }
}
