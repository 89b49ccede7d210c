/*
 * Wraps Firebase callable functions in the fixed region, so callers pass a function name and a
 * parameter map and get back a Task holding the decoded reply. Both call methods chain a
 * continueWith that reads the callable's data as a string-keyed map. One returns the whole map,
 * the other only its "res" entry as an Integer. logException formats a failure for the log,
 * pulling out the Functions error code and details when they are present.
 */
package com.solvenix.dogefut22.app;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;

import java.util.Map;

public class CloudFunctionExecutor {

    private FirebaseFunctions firebaseFunctions;
    public static final String REGION = "europe-west2";

    public CloudFunctionExecutor(){
        firebaseFunctions = FirebaseFunctions.getInstance(REGION);
    }

    /**
     * Takes a ready instance, so a caller can choose a different region or client.
     */
    public CloudFunctionExecutor(FirebaseFunctions firebaseFunctions){
        this.firebaseFunctions = firebaseFunctions;
    }

    public Task<Integer> callFunctionIntResult(String functionName, Map<String, Object> map) {

        Log.i("smok", "call: " + functionName);
        return firebaseFunctions
                .getHttpsCallable(functionName)
                .call(map)
                .continueWith(task -> {
                    Log.i("smok", "getting result of cloud function 2");
                    // getResult throws when the call failed, so the returned task fails with that
                    // error instead of producing a value.
                    HttpsCallableResult result = task.getResult();
                    Map<String, Object> resultMap = (Map<String, Object>) result.getData();
                    // A reply with no "res" key yields null, and a non-Integer value there fails
                    // the task with a ClassCastException.
                    return (Integer) resultMap.get("res");
                });
    }

    public void logException(Exception e) {
        if (e instanceof FirebaseFunctionsException) {
            FirebaseFunctionsException firebaseException = (FirebaseFunctionsException) e;
            FirebaseFunctionsException.Code code = firebaseException.getCode();
            Object details = firebaseException.getDetails();
            Log.e("smok", "FirebaseFunctionException: " + code + " " + details);
        } else {
            Log.e("smok", "Exception: " + e);
        }
    }


    public Task<Map<String, Object>> callFunctionForResult(String functionName, Map<String, Object> map) {

        Log.i("smok", "call: " + functionName + " " + map);
        return firebaseFunctions
                .getHttpsCallable(functionName)
                .call(map)
                .continueWith(task -> {
                    Log.i("smok", "getting result of cloud function");
                    HttpsCallableResult result = task.getResult();
                    Map<String, Object> resultMap = (Map<String, Object>) result.getData();
                    Log.i("smok", "function result: " + resultMap);
                    return resultMap;
                });
    }
}
