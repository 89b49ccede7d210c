// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Cloud Firestore SDK); the in-memory
// store never fails, so listeners always get null.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Takes no error Code, unlike the public class, whose constructors require one.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
