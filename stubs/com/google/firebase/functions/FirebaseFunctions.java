// Stand-in for Firebase Cloud Functions (com.google.firebase:firebase-functions): callable
// references answered in this process by GameFunctionsStandIn instead of the game's servers.
package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFunctions {

    private static final Map<String, FirebaseFunctions> INSTANCES = new HashMap<>();
    private final String region;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static synchronized FirebaseFunctions getInstance(String region) {
        FirebaseFunctions instance = INSTANCES.get(region);
        if (instance == null) {
            instance = new FirebaseFunctions(region);
            INSTANCES.put(region, instance);
        }
        return instance;
    }

    public static FirebaseFunctions getInstance() {
        return getInstance("us-central1");
    }

    /**
     * The region is ignored here; Firebase calls that region's endpoint.
     */
    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
