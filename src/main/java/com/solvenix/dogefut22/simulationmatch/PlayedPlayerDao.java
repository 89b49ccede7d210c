/*
 * Stores recently played opponents in the played_players SQLite table through a supplied or
 * default open helper. Inserting first deletes any row with the same uid, so a player re-added
 * through this class keeps one row with a fresh time. The list is read newest first. Every method
 * opens the database, does its work and closes it.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PlayedPlayerDao{

    private SQLiteOpenHelper mDbHelper;

    /**
     * Same DAO, but built over PlayedPlayerIosDbHelper instead of the default helper.
     */
    public static PlayedPlayerDao createForIos(Context context) {
        return new PlayedPlayerDao(new PlayedPlayerIosDbHelper(context));
    }

    public PlayedPlayerDao(Context context){
        mDbHelper = new PlayedPlayerDbHelper(context);
    }

    public PlayedPlayerDao(SQLiteOpenHelper helper) {
        mDbHelper = helper;
    }

    public void resetTable() {
        SQLiteDatabase writableDatabase = mDbHelper.getWritableDatabase();
        // A null where clause removes every row.
        writableDatabase.delete("played_players", null, null);
        writableDatabase.close();
    }

    /**
     * Returns the new row id cast to int; insertOrThrow throws on failure instead of returning -1.
     */
    public int insertPlayedPlayer(PlayedPlayer playedPlayer) {

        deleteLastPlayed(playedPlayer.uid);
        Log.i("smok", "insertPlayedPlayer in");
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("uid", playedPlayer.uid);
        values.put("name", playedPlayer.name);
        values.put("badge_id", playedPlayer.badgeId);
        // The stored time is the current time, not playedPlayer.timestamp, so the player becomes
        // the newest entry.
        values.put("last_played", System.currentTimeMillis());

        long id = db.insertOrThrow("played_players", null, values);
        Log.i("smok", "insertPlayedPlayer " + id);
        db.close();
        return (int) id;
    }

    public List<PlayedPlayer> getLastPlayedList() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Newest first: a row played at 2000 ms is listed before one at 1000 ms.
        String sortOrder =
                "last_played DESC";

        Cursor c = db.query(
                "played_players",
                new String[]{"uid",
                        "name",
                        "badge_id",
                        "last_played"
                },                                          // The columns to return
                null,                                // The columns for the WHERE clause
                null,                            // The values for the WHERE clause
                null,                                     // don't group the rows
                null,                                     // don't filter by row groups
                sortOrder                                 // The sort order
        );

        List<PlayedPlayer> playedPlayers = new ArrayList<>();

        // An empty table makes moveToFirst return false, giving an empty list.
        if (c.moveToFirst()) {
           while (!c.isAfterLast()){
               PlayedPlayer playedPlayer = new PlayedPlayer();
               // Column indexes are looked up by name for each row, so the projection order does
               // not matter.
               int badgeId = c.getInt(c.getColumnIndex("badge_id"));
               playedPlayer.badgeId = badgeId;
               String uid = c.getString(c.getColumnIndex("uid"));
               playedPlayer.uid = uid;
               String name = c.getString(c.getColumnIndex("name"));
               playedPlayer.name = name;
               long timestamp = c.getLong(c.getColumnIndex("last_played"));
               playedPlayer.timestamp = timestamp;

               playedPlayers.add(playedPlayer);
               c.moveToNext();
           }
        }
        c.close();
        db.close();

        return playedPlayers;
    }

    /**
     * Removes all rows with this uid; a uid with no row changes nothing.
     */
    public void deleteLastPlayed(String uid) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "uid = ? ";
        // Specify arguments in placeholder order.
        String[] selectionArgs = { uid };
        // Issue SQL statement.
        db.delete("played_players", selection, selectionArgs);
        db.close();
    }
}
