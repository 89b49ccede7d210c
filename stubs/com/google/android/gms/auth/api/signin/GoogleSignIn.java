// Stand-in for play-services-auth's GoogleSignIn: one local account, signed in by silentSignIn or
// by the stand-in sign-in screen's result; reset() signs it out (for tests).
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.common.api.Scope;

public final class GoogleSignIn {

    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }

    /**
     * Ignores scopes; the library checks the account granted them.
     */
    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        return account != null;
    }

    static synchronized GoogleSignInAccount signIn() {
        if (lastSignedInAccount == null) {
            lastSignedInAccount = new GoogleSignInAccount();
        }
        return lastSignedInAccount;
    }

    public static synchronized void reset() {
        lastSignedInAccount = null;
    }
}
