/*
 * Opens the local squadsm.db SQLite database and builds its entry table on first open. The table
 * has the same layout as Squad.db, plus a required squad_prefix text column stored with each row's
 * name, formation, score and card ids. Slots card_id1 to card_id11 must be set, and card_id12 to
 * card_id23 may be null. Version changes in either direction leave an existing file as it is,
 * because both callbacks are empty.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SquadDbMultiHelper extends SQLiteOpenHelper {

    /**
     * Compared by SQLiteOpenHelper with the version stored in squadsm.db to decide whether
     * onCreate, onUpgrade or onDowngrade runs.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "squadsm.db";

    private static final String COMMA_SEP = ",";

    /**
     * The leading and trailing spaces keep each name and type separate after concatenation, e.g.
     * "squad_prefix" + STRING_TYPE gives "squad_prefix TEXT NOT NULL ".
     */
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String INT_TYPE_NULL = " INTEGER NULL ";

    /**
     * squad_prefix is declared NOT NULL, so every insert must supply it. Card columns come from
     * suffixing COLUMN_NAME_CARD_ID, e.g. "card_id" + "1" gives card_id1. Only the last column
     * omits COMMA_SEP, keeping the statement valid before the closing " )".
     */
    private static final String SQL_CREATE_DRAFT_TABLE = "CREATE TABLE " + SquadDbMultiContract.InventoryEntry.TABLE_NAME + " (" +
            SquadDbMultiContract.InventoryEntry._ID + " INTEGER NOT NULL PRIMARY KEY" + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_SQUAD_PREFIX + STRING_TYPE + COMMA_SEP +

            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_NAME + STRING_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_SCORE + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_FORMATION + STRING_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"1" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"2" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"3" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"4" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"5" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"6" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"7" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"8" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"9" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"10" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"11" + INT_TYPE + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"12" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"13" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"14" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"15" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"16" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"17" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"18" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"19" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"20" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"21" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"22" + INT_TYPE_NULL + COMMA_SEP +
            SquadDbMultiContract.InventoryEntry.COLUMN_NAME_CARD_ID+"23" + INT_TYPE_NULL +

            " )";

    public SquadDbMultiHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when squadsm.db does not exist yet, so the table is created once per install.
        db.execSQL(SQL_CREATE_DRAFT_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
