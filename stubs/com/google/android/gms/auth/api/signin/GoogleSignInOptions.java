// Stand-in for play-services-auth's GoogleSignInOptions (games sign-in options only).
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public Scope[] getScopeArray() {
        return new Scope[]{new Scope("https://www.googleapis.com/auth/games_lite")};
    }
}
