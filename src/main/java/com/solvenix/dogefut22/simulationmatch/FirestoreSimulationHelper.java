package com.solvenix.dogefut22.simulationmatch;

import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;

/**
 * Hands out the Firestore and Functions instances of the Android project, which the online modes
 * (simulation, trade, penalty) share.
 */
public class FirestoreSimulationHelper {

    /**
     * This is the Firestore instance of the default Firebase app, the same object on every call.
     */
    public static FirebaseFirestore getFirestoreInstance(MainActivity mainActivity) {
        return FirebaseFirestore.getInstance();
    }

    /**
     * Functions live in the same region the CloudFunctionExecutor uses by default.
     */
    public static FirebaseFunctions getFirestoreFunctionsInstance(MainActivity mainActivity) {
        // The region must match the one the functions are deployed in, or the calls fail.
        return FirebaseFunctions.getInstance(CloudFunctionExecutor.REGION);
    }
}
