// Stand-in for play-services-games' Player.
package com.google.android.gms.games;

public interface Player {

    String getPlayerId();

    String getDisplayName();
}
