// Stand-in for play-services-games' PlayersClient. The local player's id and name are the system
// properties "games.player.id" / "games.player.name" (defaults "local-player" / "Player").
// getPlayerSearchIntent gives an intent for a search screen that does not exist here; its result
// (RESULT_OK, a PlayerEntity list under EXTRA_PLAYER_SEARCH_RESULTS) is supplied by a test.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PlayersClient {

    public static final String EXTRA_PLAYER_SEARCH_RESULTS = "player_search_results";
    public static final String ACTION_PLAYER_SEARCH = "com.google.android.gms.games.PLAYER_SEARCH";

    private final GoogleSignInAccount account;

    PlayersClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public Task<Player> getCurrentPlayer() {
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(new PlayerEntity(System.getProperty("games.player.id", "local-player"),
                System.getProperty("games.player.name", "Player")));
    }

    public Task<Intent> getPlayerSearchIntent() {
        if (account == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(new Intent(ACTION_PLAYER_SEARCH));
    }
}
