// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication SDK): a locally made anonymous user.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
