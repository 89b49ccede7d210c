/*
 * An abstract activity base that keeps the user signed in to Google Play Games and exposes
 * leaderboards on top of that. onResume tries a silent sign-in unless an earlier sign-in has
 * failed, and it falls back to the interactive sign-in intent when the code's sign-in-required
 * status (4) comes back. That intent's result returns through onActivityResult under RC_SIGN_IN. A
 * successful connection fetches the current player, stores its id and passes the Player to the
 * app's state service. isSignInToGoogleGame gates leaderboard display and score submission, and
 * handleException turns Games status codes into error dialogs.
 */
package com.solvenix.dogefut22.googlegames;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AdvertisementActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesClientStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayersClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public abstract class MultiplayerGameActivity extends AdvertisementActivity {
    /**
     * This is package-private so ChooseOpponentFragment logs under the same tag.
     */
    static final String TAG = "smok";

    // request codes
    private final static int RC_SIGN_IN = 9001;
    private final static int REQUEST_ACHIEVEMENTS = 1;
    /**
     * onActivityResult has no case for this code, so the result of the leaderboard screen only
     * reaches super.
     */
    private final static int REQUEST_LEADERBOARD = 2;

    /**
     * This is non-null only after getCurrentPlayer has succeeded once, and onDisconnected does not
     * clear it.
     */
    private String mPlayerId;

    // are we already signed in?
    private GoogleSignInAccount mSignedInAccount = null;

    /**
     * A sticky flag: once a sign-in fails, onResume stops trying silent sign-in until onConnected
     * clears it. Without it, a resume after a cancelled sign-in screen could start the silent
     * attempt and the sign-in intent again in a loop.
     */
    private boolean signInFailure = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Call when the sign-in button is clicked
    public void startSignInIntent() {
        GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this,
                signInOptions);
        Intent intent = mGoogleSignInClient.getSignInIntent();
        // The account comes back later in onActivityResult and is handled by handleSingIn.
        startActivityForResult(intent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        // Only the sign-in request is handled here; every other request code is left to super.
        switch (requestCode) {

            case RC_SIGN_IN:
                handleSingIn(intent);
                break;
        }
    }

    private void handleSingIn(Intent intent) {
        Log.i(TAG, "handleSingIn");
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);

        // A null result, for example when no intent comes back, counts as a failed sign-in.
        if (result == null) {
            signInFailure = true;
            return;
        }

        // On success the flow continues exactly as a silent sign-in does, through onConnected.
        if (result.isSuccess()) {
            GoogleSignInAccount signedInAccount = result.getSignInAccount();
            onConnected(signedInAccount);
        } else {
            signInFailure = true;
            String message = result.getStatus().getStatusMessage();
            // When the status has no message of its own, the code builds one: a generic error, a
            // line about the internet if no network is found, then "Status: " followed by the
            // numeric status code.
            if (message == null || message.isEmpty()) {
                message = getString(R.string.signin_other_error);
                if(!activityUtils.isNetworkAvailable()) {
                    message += "\n" + getString(R.string.turn_on_internet_google_games);
                }
                message += "\nStatus: " + result.getStatus().getStatusCode();
            }
            // The account is cleared before the dialog shows, so isSignInToGoogleGame reports
            // false from here on.
            onDisconnected();

            new AlertDialog.Builder(this).setMessage(message)
                    .setNeutralButton(android.R.string.ok, null).show();

        }
    }

    public void signInSilently() {
        Log.i(TAG, "signInSilently()");
        GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        // This returns null when nobody has signed in, and the permission check below then fails,
        // leading to the client path.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        // Fast path: if the cached account already holds the games scopes, no silent sign-in
        // request is made.
        if (GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray())) {
            Log.i(TAG, "hasPermissions");
            onConnected(account);
        } else {
            GoogleSignInClient signInClient = GoogleSignIn.getClient(this,
                    signInOptions);
            // The listener is bound to this activity, so the Tasks API drops it when the activity
            // stops.
            signInClient.silentSignIn().addOnCompleteListener(this,
                    new OnCompleteListener<GoogleSignInAccount>() {
                        @Override
                        public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                            if (task.isSuccessful()) {
                                Log.i(TAG, "task.isSuccessful()", task.getException());
                                onConnected(task.getResult());
                            } else {
                                Log.i(TAG, task.getException().getLocalizedMessage());
                                Log.i(TAG, "signInSilently(): failure", task.getException());
                                onDisconnected();

                                Exception e = task.getException();
                                if(e instanceof ApiException){
                                    int statusCode = ((ApiException) e).getStatusCode();
                                    // Only sign-in-required escalates to the interactive screen;
                                    // any other failure just leaves the user disconnected.
                                    if(statusCode == 4){ //sign in required
                                        startSignInIntent();
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume()");

        // A sign-in is attempted on every resume, not only on create, so returning to the activity
        // reconnects.
        if (!signInFailure) {
            signInSilently();
        }
    }

    public void onDisconnected() {
        Log.i(TAG, "onDisconnected()");
        // Only the account is cleared, but that alone makes isSignInToGoogleGame return false.
        mSignedInAccount = null;
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        // Any successful connection re-enables the silent sign-in attempts in onResume.
        signInFailure = false;
        Log.i(TAG, "onConnected(): connected to Google APIs");
        // This compares references: if the same account object comes back, the player fetch is
        // skipped, so repeated calls with it make no extra request.
        if (mSignedInAccount != googleSignInAccount) {

            mSignedInAccount = googleSignInAccount;

            PlayersClient playersClient = Games.getPlayersClient(this,
                    googleSignInAccount);

            playersClient.getCurrentPlayer()
                    .addOnCompleteListener(this,
                            new OnCompleteListener<Player>() {
                                @Override
                                public void onComplete(@NonNull Task<Player> task) {
                                    if (task.isSuccessful()) {
                                        Player player = task.getResult();
                                        mPlayerId = player.getPlayerId();
                                        // The app's shared state gets the whole Player, not just
                                        // the id kept here.
                                        application.getAppManager().getStateService().setPlayer(player);
                                    } else {
                                        onDisconnected();

                                        Exception e = task.getException();
                                        if (e instanceof ApiException) {
                                            ApiException apiException = (ApiException) e;

                                            int statusCode = apiException.getStatusCode();

                                            // Sign-in-required restarts the interactive sign-in,
                                            // while other API errors go to handleException; a
                                            // failure that is not an ApiException only
                                            // disconnects, with no message.
                                            if(statusCode == 4){ //sign in required
                                                startSignInIntent();
                                            } else {
                                                handleException(e, "There was a problem getting the player id!");
                                            }
                                        }
                                    }
                                }
                            });

        }

    }

    public boolean isSignInToGoogleGame() {
        // Both halves of onConnected must have finished: the account is set and the player id
        // fetched.
        if (mPlayerId == null || mSignedInAccount == null) {
            return false;
        }
        GoogleSignInOptions signInOptions = GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN;
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);

        // The cached account is checked again, so scopes lost since connecting also count as
        // signed out.
        return account != null && GoogleSignIn.hasPermissions(account, signInOptions.getScopeArray());
    }

    public AlertDialog showGooglePlayConnectDialog() {
        return showGooglePlayConnectDialog(R.string.sign_in);
    }

    /**
     * resource is the string id used as the message; Connect starts the interactive sign-in, and
     * Cancel just closes the dialog.
     */
    public AlertDialog showGooglePlayConnectDialog(int resource) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_in_title);
        builder.setMessage(resource);
        builder.setPositiveButton(R.string.connect, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startSignInIntent();
            }
        });
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public PlayersClient getPlayerClient() {
        // No sign-in check is made here, so the account passed on may be null.
        return Games.getPlayersClient(this, GoogleSignIn.getLastSignedInAccount(this));
    }

    public void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void stopKeepingScreenOn() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void showActivityNotFoundError() {
        if(!isFinishing()) {
            makeSimpleDialog(this, "Problem with Google Play Games (our game uses this app for Leaderboards, Achivements and Multiplayer features).\n" +
                    "Try again later. If problem persists check if your 'Google Play Games' app is up to date or clear the cache of the 'Google Play Games' app.").show();
        }
    }

    /**
     * resource is a string resource that holds the leaderboard id. The outer catch covers building
     * the client and request, and the inner one covers launching the returned intent; both show
     * the same toast. A user who is not signed in gets the connect dialog instead.
     */
    public void showLeaderboards(int resource) {
        if(isSignInToGoogleGame()) {
            try {
                Games.getLeaderboardsClient(this,
                        GoogleSignIn.getLastSignedInAccount(this))
                        .getLeaderboardIntent(getString(resource))
                        .addOnSuccessListener(this,
                                new OnSuccessListener<Intent>() {
                                    @Override
                                    public void onSuccess(Intent intent) {
                                        try {
                                            startActivityForResult(intent, REQUEST_LEADERBOARD);
                                        } catch (Exception e) {
                                            ToastDialog.makeText(MultiplayerGameActivity.this, "Can't show leaderboard. Problem with Google Games. Try later.", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
            } catch (Exception e) {
                ToastDialog.makeText(MultiplayerGameActivity.this, "Can't show leaderboard. Problem with Google Games. Try later.", Toast.LENGTH_SHORT).show();
            }

        } else {
            showGooglePlayConnectDialog();
        }
    }

    /**
     * The score is sent only while signed in; otherwise it is neither stored nor retried, and
     * errors from submitScore are not reported.
     */
    public void submitScore(String id, long score) {
        if(isSignInToGoogleGame()) {
            try {
                Games.getLeaderboardsClient(this,
                        GoogleSignIn.getLastSignedInAccount(this))
                        .submitScore(id, score);
            } catch (Exception e){}
        }
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    @Override
    public void onStop() {
        Log.d(TAG, "**** got onStop");

        // stop trying to keep the screen on
        stopKeepingScreenOn();
        // Whatever keepScreenOn set is cleared each time the activity leaves the screen.
        super.onStop();
    }

    public static Dialog makeSimpleDialog(Activity activity, String text) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity)
                .setMessage(text)
                .setNeutralButton(android.R.string.ok, null);
        // The dialog is only created here; callers call show(), as showActivityNotFoundError does.
        return alertDialogBuilder.create();
    }

    /**
     * The string passed in becomes the details line of the error dialog, so a task failure can
     * name the action that failed.
     */
    public OnFailureListener createFailureListener(final String string) {
        return new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                handleException(e, string);
            }
        };
    }

    private void handleException(Exception e, String details) {
        // Zero stands for a failure that is not an ApiException; it falls to the default case,
        // leaves message null, and no dialog is shown.
        int status = 0;

        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            status = apiException.getStatusCode();
        }

        String message = null;
        switch (status) {
            case GamesClientStatusCodes.NETWORK_ERROR_OPERATION_FAILED:
                message = getString(R.string.network_error_operation_failed);
                break;

            case GamesClientStatusCodes.INTERNAL_ERROR:
                message = getString(R.string.internal_error);
                break;

            default:
                // Other non-zero codes show a generic text that contains the code's name from
                // GamesClientStatusCodes.
                if(status != 0) {
                    message = getString(R.string.unexpected_status,
                            GamesClientStatusCodes.getStatusCodeString(status));
                }
                break;
        }

        if (message == null) {
            return;
        }

        // The header is formatted from the details, the numeric status and the exception, in that
        // order.
        String errorString = getString(R.string.status_exception_error, details,
                status, e);

        // A dialog on a finishing activity would be attached to a window that is going away, so it
        // is skipped.
        if(!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("Error")
                    .setMessage(errorString + "\n" + message)
                    .setNeutralButton(android.R.string.ok, null)
                    .show();
        }
    }

}
