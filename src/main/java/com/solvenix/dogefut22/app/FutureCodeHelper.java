/*
 * Creates FutureCodes.db with one table: an integer primary key and two text columns that may not
 * be null. onCreate runs the CREATE statement only when the file is first made. The upgrade and
 * downgrade hooks are empty, so a version change leaves the existing table as it is.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvenix.dogefut22.app.FutureCodeContract.InventoryEntry;

public class FutureCodeHelper extends SQLiteOpenHelper {


    // If you change the database schema, you must increment the database version.
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "FutureCodes.db";

    /**
     * Both type strings include NOT NULL and the surrounding spaces, so column names can be joined
     * onto them directly, giving for example "code TEXT NOT NULL ,".
     */
    private static final String STRING_TYPE = " TEXT NOT NULL ";
    private static final String INT_TYPE = " INTEGER NOT NULL ";

    private static final String COMMA_SEP = ",";
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE " + InventoryEntry.TABLE_NAME + " (" +
                    InventoryEntry._ID + INT_TYPE + "PRIMARY KEY," +
                    InventoryEntry.COLUMN_NAME_CODE + STRING_TYPE + COMMA_SEP +
                    InventoryEntry.COLUMN_NAME_GENERATED_CODE + STRING_TYPE +
                    " )";




    public FutureCodeHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }



    /**
     * This empty override replaces the default SQLiteOpenHelper behavior of throwing on a
     * downgrade, so a lower version opens without error.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
