// Stand-in for play-services-auth's GoogleSignInApi: reads the result of the stand-in sign-in
// screen. Any returned intent is a success unless it carries a non-zero int extra
// "googleSignInStatusCode" (how a test makes sign-in fail); no intent gives null.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public static final String EXTRA_STATUS_CODE = "googleSignInStatusCode";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        int statusCode = data.getIntExtra(EXTRA_STATUS_CODE, 0);
        if (statusCode != 0) {
            return new GoogleSignInResult(null, new Status(statusCode));
        }
        return new GoogleSignInResult(GoogleSignIn.signIn(), Status.RESULT_SUCCESS);
    }
}
