// Stand-in for play-services-auth's GoogleSignInAccount: the local player's account (the player
// itself comes from Games.getPlayersClient).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    GoogleSignInAccount() {
    }
}
