/*
 * Creates and opens a local SQLite database with one played_players table. Each row has an integer
 * primary key, a unique uid string, a badge number, a name and a last-played integer.
 * SQLiteOpenHelper calls onCreate when the database file is first made. The same CREATE statement
 * is also returned by a static getter, so another helper can build an identical table in a
 * separate file.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class PlayedPlayerDbHelper extends SQLiteOpenHelper {

    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String COMMA_SEP = ",";
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "PlayedPlayers.db";

    /**
     * Every column is declared NOT NULL through the type fragments, so an insert must supply all
     * of them. The UNIQUE clause on uid means a second row with an existing uid is refused or
     * resolved by the insert's SQLite conflict rule.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + PlayedPlayersEntry.TABLE_NAME + " (" +
                    PlayedPlayersEntry._ID + INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    PlayedPlayersEntry.COLUMN_UID + STRING_TYPE + COMMA_SEP +
                    PlayedPlayersEntry.COLUMN_BADGE_ID + INT_TYPE + COMMA_SEP +
                    PlayedPlayersEntry.COLUMN_NAME + STRING_TYPE + COMMA_SEP +
                    PlayedPlayersEntry.COLUMN_LAST_PLAYED + INT_TYPE + COMMA_SEP +
                    " UNIQUE ( " + PlayedPlayersEntry.COLUMN_UID + ") " +
                    " )";

    public PlayedPlayerDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Lets PlayedPlayerIosDbHelper create its table from this exact statement, so the two database
     * files keep one schema.
     */
    public static String getCreateSql() {
        return SQL_CREATE_ENTRIES;
    }


    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Names shared by the CREATE statement and by code that reads or writes rows; BaseColumns
     * supplies the _ID name used as the primary key.
     */
    public static abstract class PlayedPlayersEntry implements BaseColumns {
        public static final String TABLE_NAME = "played_players";
        public static final String COLUMN_UID = "uid";
        public static final String COLUMN_BADGE_ID = "badge_id";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_LAST_PLAYED = "last_played";
    }
}
