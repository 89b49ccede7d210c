package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;

/**
 * Only its nested helper is used: it gives the trade DAO the instances of the project shared with
 * iOS players.
 */
public class CardFilterManager {

    /**
     * Same shape as FirestoreSimulationHelper, for the iOS-compatible trade.
     */
    public static class FirestoreTradeIosHelper {

        public static FirebaseFirestore getFirestoreInstance(MainActivity mainActivity) {
            // This is the default Firebase app's instance, the same one FirestoreSimulationHelper
            // returns.
            return FirebaseFirestore.getInstance();
        }

        public static FirebaseFunctions getFirestoreFunctionsInstance(MainActivity mainActivity) {
            // This uses the same region as the simulation helper, so both reach the same
            // functions.
            return FirebaseFunctions.getInstance(CloudFunctionExecutor.REGION);
        }
    }
}
