/*
 * Defines and opens the SQLite file that holds one row of counters per inventory id. The create
 * statement is put together from the column constants in InventoryEntry, making every column
 * INTEGER NOT NULL and inventory_id UNIQUE. SQLiteOpenHelper runs it on the first open of the
 * file. resetTable empties the table but keeps its schema.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class PlayerStatsDbHelper extends SQLiteOpenHelper {

    /**
     * The spaces around the type let it be appended directly after a column name.
     */
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * Produces "CREATE TABLE entry (inventory_id INTEGER NOT NULL ,..., UNIQUE (inventory_id))".
     * The comma after the last column separates it from the table constraint.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + InventoryEntry.TABLE_NAME + " (" +
                    InventoryEntry.COLUMN_INVENTORY_ID + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_YELLOWS + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_REDS + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_APPEARANCES + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_GOALS + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_ASSISTS + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_GOALS_LOST + INT_TYPE + COMMA_SEP +
                    " UNIQUE (" + InventoryEntry.COLUMN_INVENTORY_ID + ")" + ")";
    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "statsy.db";

    public PlayerStatsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }

    /**
     * A delete with no where clause removes every row; the handle it opened is closed afterwards.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(InventoryEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Empty, so a version increase leaves the existing table and data unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Overriding replaces SQLiteOpenHelper's default downgrade handling, which throws; here the
     * data is left as is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Names shared by the helper and PlayerStatsDao; the reds column is stored under the name
     * "red".
     */
    public static abstract class InventoryEntry implements BaseColumns {
        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_INVENTORY_ID = "inventory_id";
        public static final String COLUMN_YELLOWS = "yellows";
        public static final String COLUMN_REDS = "red";
        public static final String COLUMN_APPEARANCES = "appearances";
        public static final String COLUMN_GOALS = "goals";
        public static final String COLUMN_ASSISTS = "assists";
        public static final String COLUMN_GOALS_LOST = "goals_lost";
    }
}
