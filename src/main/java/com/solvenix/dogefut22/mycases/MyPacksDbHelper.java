/*
 * Opens MyCases.db at version 1 and creates the mycases table the first time the database is
 * opened: integer primary key _id, text case_code and guid, and integer sc, all NOT NULL. The
 * upgrade and downgrade handlers are empty, so a version change leaves the existing schema and
 * rows as they are. resetTable removes every row but keeps the table.
 */
package com.solvenix.dogefut22.mycases;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MyPacksDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "MyCases.db";
    public static final int DATABASE_VERSION = 1;
    private static final String INT_TYPE = " INTEGER NOT NULL ";
    private static final String COMMA_SEP = ",";
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    /**
     * Expands to CREATE TABLE mycases (_id INTEGER NOT NULL PRIMARY KEY, case_code TEXT NOT NULL,
     * guid TEXT NOT NULL, sc INTEGER NOT NULL).
     */
    private static final String SQL_CREATE_PACK_TABLE =
            "CREATE TABLE " + MyPacksDao.InventoryEntry.TABLE_NAME + " (" +
                    MyPacksDao.InventoryEntry._ID + INT_TYPE+"PRIMARY KEY" + COMMA_SEP +
                    MyPacksDao.InventoryEntry.COLUMN_NAME_CASE_CODE + STRING_TYPE+ COMMA_SEP +
                    MyPacksDao.InventoryEntry.COLUMN_NAME_GUID + STRING_TYPE+ COMMA_SEP +
                    MyPacksDao.InventoryEntry.COLUMN_NAME_CONTROL_SUM + " INTEGER NOT NULL "+
                    " )";

    public MyPacksDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_PACK_TABLE);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Overridden so that a lower version does not hit the default onDowngrade, which throws
     * SQLiteException.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Passing a null where clause deletes all rows.
     */
    public void resetTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(MyPacksDao.InventoryEntry.TABLE_NAME,null, null);
        db.close();
    }
}
