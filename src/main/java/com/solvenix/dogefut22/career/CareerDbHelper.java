/*
 * Opens the "career.db" SQLite database and creates its single stats table on first use. The
 * composite primary key (division, inventory_id) lets one player have a separate row in each
 * division. InventoryEntry supplies the table and column names that CareerDao builds its queries
 * from. resetTable empties the table, and the upgrade and downgrade hooks do nothing at schema
 * version 1.
 */
package com.solvenix.dogefut22.career;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class CareerDbHelper extends SQLiteOpenHelper {

    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "career.db";
    /**
     * Every stats column is declared NOT NULL, so an insert must give a value for all nine
     * columns.
     */
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String COMMA_SEP = ",";
    /**
     * The comma after the assists column is what lets the PRIMARY KEY table constraint follow as
     * the last item in the column list.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + InventoryEntry.TABLE_NAME + " (" +
                    InventoryEntry.COLUMN_INVENTORY_ID + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_DIVISION + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_YELLOWS + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_RED + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_INJURY + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_FATIGUE + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_MORALE + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_GOALS + INT_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_ASSISTS + INT_TYPE + COMMA_SEP +
                    " PRIMARY KEY (" + InventoryEntry.COLUMN_DIVISION + ", " + InventoryEntry.COLUMN_INVENTORY_ID + ")" +
                    ")";

    /**
     * Deletes rows for every division at once; the table and its schema remain.
     */
    public void resetTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(
                InventoryEntry.TABLE_NAME,
                null, null);
        db.close();
    }

    /**
     * The table built from these names declares no _id column, even though BaseColumns defines
     * one.
     */
    public abstract static class InventoryEntry implements BaseColumns {

        public static final String TABLE_NAME = "entry";
        public static final String COLUMN_DIVISION = "division";

        public static final String COLUMN_INVENTORY_ID = "inventory_id";
        public static final String COLUMN_YELLOWS = "yellows";
        public static final String COLUMN_RED = "red";
        public static final String COLUMN_INJURY = "injury";
        public static final String COLUMN_FATIGUE = "fatigue";
        public static final String COLUMN_MORALE = "morale";
        public static final String COLUMN_GOALS = "goals";
        public static final String COLUMN_ASSISTS = "assists";
    }

    public CareerDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    /**
     * Called only when the database file does not exist yet, so later schema changes would not
     * reach existing installs through this method.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
    }
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
    /**
     * SQLiteOpenHelper's default onDowngrade throws. This empty override lets a lower version open
     * the file unchanged.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
