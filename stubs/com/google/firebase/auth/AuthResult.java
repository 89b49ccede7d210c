// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication SDK).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
