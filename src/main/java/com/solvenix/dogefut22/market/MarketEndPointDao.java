/*
 * Provides static helpers for reaching the market backend: one builds a MyApi client, and the
 * other runs a version check through a cloud function and reports the outcome as a MyResponse.
 * checkDailyReward checks the network first and otherwise hands off to checkVersion. Either path
 * ends in one call to the listener, with null standing for no network or a failed call.
 */
package com.solvenix.dogefut22.market;

import android.app.Activity;

import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.market.myApi.MyApi;
import com.solvenix.market.myApi.model.MyResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MarketEndPointDao {
    public static final boolean TEST_ENV = false;
    public static final JsonFactory JSON_FACTORY = new AndroidJsonFactory();
    public static final HttpTransport HTTP_TRANSPORT = AndroidHttp.newCompatibleTransport();

    public interface OnPostExecuteRewardListener {
        void onPostExecute(MyResponse myResponse);
    }

    /**
     * The parameter shadows the TEST_ENV constant, so callers choose the environment on each call.
     * The test branch points at a local root and turns off GZip content on every request. The
     * other branch builds a fresh transport and JSON factory and reads its root from the
     * myapi.root.url system property, falling back to a built-in default.
     */
    public static MyApi getApiServiceHandle(boolean TEST_ENV) {
        return (TEST_ENV ? new MyApi.Builder(HTTP_TRANSPORT, JSON_FACTORY, null)
                //Only for localhost testing
                .setRootUrl("http://10.0.2.2:8080/_ah/api/")
                .setGoogleClientRequestInitializer(
                        new GoogleClientRequestInitializer() {
                            @Override
                            public void initialize(
                                    AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                                    throws IOException {
                                abstractGoogleClientRequest
                                        .setDisableGZipContent(true);
                            }
                        })
                :
                new MyApi.Builder(AndroidHttp.newCompatibleTransport(), new AndroidJsonFactory(), null)
                        .setRootUrl(System.getProperty("myapi.root.url", "https://market-backend.example/_ah/api/")))
                .build();

    }

    public static void checkDailyReward(Activity activity, OnPostExecuteRewardListener onPostExecuteListener) {
        if (!MarketService.isNetworkAvailable(activity)) {
            // Without a network the listener is called synchronously with null, before this method
            // returns.
            onPostExecuteListener.onPostExecute(null);
        } else {
            checkVersion(activity, onPostExecuteListener);
        }
    }

    private static void checkVersion(Activity activity, OnPostExecuteRewardListener onPostExecuteListener) {
        Map<String, Object> body = new HashMap<>();
        // The version number travels as the only entry of the request body sent to the sayHi
        // function.
        body.put("version", 670);

        CloudFunctionExecutor cfe = new CloudFunctionExecutor();
        cfe.callFunctionIntResult("sayHi", body)
                .addOnCompleteListener(activity, new OnCompleteListener<Integer>() {
                    @Override
                    public void onComplete(Task<Integer> task) {
                        // A failed task and a null result are treated alike; both give the
                        // listener null.
                        if (task.isSuccessful() && (task.getResult() != null)) {
                            int i = task.getResult();
                            MyResponse myResponse = new MyResponse();
                            // A result of 1 sets pic true and any other integer sets it false; nam
                            // is set true on every successful reply.
                            myResponse.setPic(i == 1);
                            myResponse.setNam(true);
                            onPostExecuteListener.onPostExecute(myResponse);
                        } else {
                            onPostExecuteListener.onPostExecute(null);
                        }
                    }

                });

    }
}
