/*
 * Opens the local Squad.db SQLite database and creates its single entry table the first time it is
 * opened. Each row holds a squad name, formation and score, plus 23 card id columns. Columns
 * card_id1 to card_id11 are required and card_id12 to card_id23 may be null. Upgrade and downgrade
 * both leave an existing database unchanged.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SquadDbHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this value with the version stored in the file to choose between
     * onCreate, onUpgrade and onDowngrade.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "Squad.db";

    private static final String COMMA_SEP = ",";

    /**
     * The type fragments begin and end with spaces so a concatenated name and type stay apart,
     * e.g. "name" + STRING_TYPE gives "name TEXT NOT NULL ".
     */
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String INT_TYPE_NULL = " INTEGER NULL ";

    /**
     * Card columns are named by suffixing COLUMN_NAME_CARD_ID, e.g. "card_id" + "12" gives
     * card_id12. An insert that leaves any of slots 1 to 11 null fails on NOT NULL. The last
     * column has no COMMA_SEP because a comma before " )" would be invalid SQL.
     */
    private static final String SQL_CREATE_DRAFT_TABLE = "CREATE TABLE " + SquadDbContract.InventoryEntry.TABLE_NAME + " (" +
            SquadDbContract.InventoryEntry._ID + " INTEGER NOT NULL PRIMARY KEY" + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_NAME + STRING_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_SCORE + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_FORMATION + STRING_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"1" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"2" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"3" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"4" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"5" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"6" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"7" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"8" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"9" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"10" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"11" + INT_TYPE + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"12" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"13" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"14" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"15" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"16" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"17" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"18" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"19" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"20" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"21" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"22" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbContract.InventoryEntry.COLUMN_NAME_CARD_ID+"23" + INT_TYPE_NULL +

            " )";

    public SquadDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file does not exist yet, so the table
        // is created once.
        db.execSQL(SQL_CREATE_DRAFT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
