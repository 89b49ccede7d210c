/*
 * Opens a second SQLite file, PlayedPlayersIos.db, whose played_players table is built from the
 * CREATE statement in PlayedPlayerDbHelper, so both files share one schema.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlayedPlayerIosDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "PlayedPlayersIos.db";

    public PlayedPlayerIosDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when this database file does not exist yet.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(PlayedPlayerDbHelper.getCreateSql());
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
