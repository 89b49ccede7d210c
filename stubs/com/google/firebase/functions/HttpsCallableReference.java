// Stand-in for Firebase Cloud Functions' HttpsCallableReference: call() runs the named
// GameFunctionsStandIn handler on a background thread and completes a gms Task with its answer.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {

    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    /**
     * Firebase also offers call() without data.
     */
    public Task<HttpsCallableResult> call(Object data) {
        return Tasks.call(GameFunctionsStandIn.EXECUTOR,
                () -> new HttpsCallableResult(GameFunctionsStandIn.dispatch(name, data)));
    }
}
