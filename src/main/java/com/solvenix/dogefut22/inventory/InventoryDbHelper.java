/*
 * Creates the inventory SQLite file "Players.db" at version 1, with three tables named in
 * InventoryContract: card entries, player ids and items. SQLiteOpenHelper runs onCreate only when
 * the file does not exist yet. Every column is NOT NULL except changed_position. The upgrade and
 * downgrade hooks do nothing, so existing tables stay as they are, and resetTable empties all
 * three tables without dropping them.
 */
package com.solvenix.dogefut22.inventory;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class InventoryDbHelper extends SQLiteOpenHelper {

    /**
     * The type fragments have spaces on both sides so they can be joined directly after a column
     * name.
     */
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";

    /**
     * Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an insert without _id
     * gets the next rowid.
     */
    private static final String SQL_CREATE_CARD_TABLE =
            "CREATE TABLE " + InventoryContract.InventoryEntry.TABLE_NAME +" (" +
                    InventoryContract.InventoryEntry._ID +
                    INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    InventoryContract.InventoryEntry.COLUMN_NAME_CARD_ID + INT_TYPE + COMMA_SEP +
                    InventoryContract.InventoryEntry.COLUMN_NAME_GUID + STRING_TYPE + COMMA_SEP +
                    InventoryContract.InventoryEntry.COLUMN_NAME_CONTROL_SUM + INT_TYPE + COMMA_SEP +
                    InventoryContract.InventoryEntry.COLUMN_NAME_FAVORITE + INT_TYPE + COMMA_SEP +
                    InventoryContract.InventoryEntry.COLUMN_NAME_ON_SALE + INT_TYPE + COMMA_SEP +
                    InventoryContract.InventoryEntry.COLUMN_CHANGED_POSITION+ " TEXT NULL " +
                    " )";

    private static final String SQL_CREATE_PLAYERS_TRUE_NAMES_TABLE =
            "CREATE TABLE " + InventoryContract.PlayerEntry.TABLE_NAME +" (" +
                    InventoryContract.PlayerEntry._ID +
                    INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    InventoryContract.PlayerEntry.COLUMN_NAME_PLAYER_ID + INT_TYPE +
                    " )";

    private static final String SQL_CREATE_INVENTORY_CLUB_TABLE =
            "CREATE TABLE " + InventoryContract.InventoryItemEntry.TABLE_NAME +" (" +
                    InventoryContract.InventoryItemEntry._ID +
                    INT_TYPE + "PRIMARY KEY" + COMMA_SEP +
                    InventoryContract.InventoryItemEntry.COLUMN_NAME_ITEM_ID + INT_TYPE + COMMA_SEP +
                    InventoryContract.InventoryItemEntry.COLUMN_NAME_ON_SALE + INT_TYPE + COMMA_SEP +
                    InventoryContract.InventoryItemEntry.COLUMN_NAME_TYPE_ID + INT_TYPE +
                    " )";

    public static final String DATABASE_NAME = "Players.db";
    public static final int DATABASE_VERSION = 1;

    public InventoryDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_CARD_TABLE);
        db.execSQL(SQL_CREATE_PLAYERS_TRUE_NAMES_TABLE);
        db.execSQL(SQL_CREATE_INVENTORY_CLUB_TABLE);
    }

    public void resetTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(InventoryContract.InventoryEntry.TABLE_NAME, null, null);
        db.delete(InventoryContract.InventoryItemEntry.TABLE_NAME, null, null);
        db.delete(InventoryContract.PlayerEntry.TABLE_NAME, null, null);
        db.close();
    }



    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * An empty override stops the default downgrade exception, so opening with a lower version
     * keeps the file unchanged.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
