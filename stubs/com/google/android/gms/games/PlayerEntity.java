// Stand-in for play-services-games' PlayerEntity: a player that travels in intents (the player
// search screen returns a list of them under PlayersClient.EXTRA_PLAYER_SEARCH_RESULTS).
package com.google.android.gms.games;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerEntity implements Player, Parcelable {

    private final String playerId;
    private final String displayName;

    public PlayerEntity(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "PlayerEntity{" + playerId + ", " + displayName + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id and display name are parcelled here; the Play Games SDK's PlayerEntity
        // carries many more player fields.
        dest.writeString(playerId);
        dest.writeString(displayName);
    }

    public static final Creator<PlayerEntity> CREATOR = new Creator<PlayerEntity>() {
        @Override
        public PlayerEntity createFromParcel(Parcel source) {
            return new PlayerEntity(source.readString(), source.readString());
        }

        @Override
        public PlayerEntity[] newArray(int size) {
            return new PlayerEntity[size];
        }
    };
}
