/*
 * Stores and reads pairs of code and generated code in the table defined by FutureCodeContract,
 * through a FutureCodeHelper. Each method opens the database, does one operation and closes it
 * again, so no connection stays open between calls.
 */
package com.solvenix.dogefut22.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.app.FutureCodeContract.InventoryEntry;

import java.util.HashSet;
import java.util.Set;

public class FutureCodeDao {

    private FutureCodeHelper mDbHelper;

    public FutureCodeDao(Context context) {
        mDbHelper=new FutureCodeHelper(context);
    }

    public void resetTable() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // A null where clause deletes every row but keeps the table.
        db.delete(InventoryEntry.TABLE_NAME, null, null);

        db.close();
    }

    public int insertFutureCode(String code, String generatedCode) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryEntry.COLUMN_NAME_GENERATED_CODE, generatedCode);
        values.put(InventoryEntry.COLUMN_NAME_CODE, code);

        // insertOrThrow throws an SQLException on failure instead of returning -1, for example
        // when a null value breaks a NOT NULL column.
        long newRowId = db.insertOrThrow(
                InventoryEntry.TABLE_NAME,
                null,
                values);

        db.close();

        return (int)newRowId;
    }

    /**
     * Reads every row into a set, so the order of the rows is not kept; an empty table gives an
     * empty set.
     */
    public Set<FutureGeneratedCode> getFutureCodes() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {InventoryEntry.COLUMN_NAME_CODE,
                InventoryEntry.COLUMN_NAME_GENERATED_CODE };
        String selection = null;
        String[] selectionArgs = null;
        String sortOrder = null;

        Cursor cursor = db.query(
                InventoryEntry.TABLE_NAME,  // The table to query
                projection,            // The array of columns to return (pass null to get all)
                selection,              // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        Set<FutureGeneratedCode> futureGeneratedCodes = new HashSet<>();

        // moveToFirst returns false on an empty table, which skips the loop.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                FutureGeneratedCode futureGeneratedCode=new FutureGeneratedCode();

                String code = cursor.getString(
                        cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_CODE)
                );

                String generatedCode = cursor.getString(
                        cursor.getColumnIndex(InventoryEntry.COLUMN_NAME_GENERATED_CODE)
                );

                futureGeneratedCode.code=code;
                futureGeneratedCode.generatedCode=generatedCode;

                futureGeneratedCodes.add(futureGeneratedCode);

                cursor.moveToNext();
            }

        }
        // The cursor is closed before the database that owns it.
        cursor.close();
        db.close();

        return futureGeneratedCodes;
    }
}
