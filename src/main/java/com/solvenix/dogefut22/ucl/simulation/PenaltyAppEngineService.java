/*
 * Sends penalty queue join and cancel requests through a static SimulationApi handle on AsyncTask
 * worker threads. Each entry point reports to its listener with the response, or with null when
 * the network is unavailable or the request throws IOException, so listeners must treat null as
 * failure. When the network is down, the listener runs at once on the caller's thread and no task
 * starts. Otherwise the result arrives later in onPostExecute on the main thread.
 */
package com.solvenix.dogefut22.ucl.simulation;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.solvenix.dogefut22.market.MarketService;
import com.solvenix.dogefut22.simulationApi.SimulationApi;
import com.solvenix.dogefut22.simulationApi.model.AddToQueueResponse;
import com.solvenix.dogefut22.simulationApi.model.QueuePlayer;
import com.solvenix.dogefut22.simulationApi.model.SimpleResponse;

import java.io.IOException;

public abstract class PenaltyAppEngineService {

    /**
     * Shared by both tasks. getApiServiceHandle returns it unchanged, whether it is set or null.
     */
    private static SimulationApi myApiService = null;


    public static SimulationApi getApiServiceHandle() {
        if (myApiService == null) {
            return null;
        }
        return myApiService;
    }

    public static void addToQueue(Activity activity, QueuePlayer queuePlayer, OnPostExecuteAddToQueueListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        new AddToQueueAsyncTask(onPostExecuteListener).execute(queuePlayer);
    }

    public static class AddToQueueAsyncTask extends AsyncTask<QueuePlayer, Void, AddToQueueResponse> {
        private OnPostExecuteAddToQueueListener onPostExecuteListener;

        public AddToQueueAsyncTask(OnPostExecuteAddToQueueListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected AddToQueueResponse doInBackground(QueuePlayer... params) {
            QueuePlayer queuePlayer = params[0];
            myApiService = getApiServiceHandle();

            try {
                return myApiService.penaltyAddToQueue(queuePlayer).execute();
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


    public interface OnPostExecuteAddToQueueListener {
        void onPostExecute(AddToQueueResponse simpleResponse);
    }

    /**
     * Works like addToQueue, but reports a SimpleResponse to an OnPostExecuteListener.
     */
    public static void cancelAddToQueue(Activity activity, QueuePlayer queuePlayer, OnPostExecuteListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            onPostExecuteListener.onPostExecute(null);
            return;
        }
        new CancelAddToQueueAsyncTask(onPostExecuteListener).execute(queuePlayer);
    }


    public static class CancelAddToQueueAsyncTask extends AsyncTask<QueuePlayer, Void, SimpleResponse> {
        private OnPostExecuteListener onPostExecuteListener;

        public CancelAddToQueueAsyncTask(OnPostExecuteListener onPostExecuteListener) {
            this.onPostExecuteListener = onPostExecuteListener;
        }

        @Override
        protected SimpleResponse doInBackground(QueuePlayer... params) {
            QueuePlayer queuePlayer = params[0];
            myApiService = getApiServiceHandle();

            try {
                return myApiService.penaltyCancelAddToQueue(queuePlayer).execute();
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

    public interface OnPostExecuteListener {
        void onPostExecute(SimpleResponse simpleResponse);
    }
}
