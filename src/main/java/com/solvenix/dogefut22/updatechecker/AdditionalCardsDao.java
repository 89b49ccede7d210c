/*
 * Stores versioned upgrade data as JSON strings in a SQLite table called "entry", each row guarded
 * by a number computed from its data and version. insertData writes that number next to the data,
 * and getAdditionalCardsAndSBC recomputes it and parses only the rows that match into UpgradePack
 * objects, in version order. deleteCards prunes old versions, and getMaxVersion reports the newest
 * version stored.
 */
package com.solvenix.dogefut22.updatechecker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvenix.dogefut22.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdditionalCardsDao {
    private AdditionalCardsDbHelper mDbHelper;
    private Gson gson = new Gson();

    public AdditionalCardsDao(Context context) {
        mDbHelper =  new AdditionalCardsDbHelper(context);
    }

    /**
     * Returns the rows with version strictly above versionFromDb, sorted ascending by version. A
     * row whose stored "sc" differs from the recomputed value is logged and skipped rather than
     * failing the whole read. An empty result gives an empty list.
     */
    public List<UpgradePack> getAdditionalCardsAndSBC(int versionFromDb) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                "version",
                "data",
                "sc",
        };

        String sortOrder =
                "version";


        Cursor cursor = db.query(
                "entry",        // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "version > ? ",              // The columns for the WHERE clause
                new String[]{String.valueOf(versionFromDb)},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                sortOrder               // The sort order
        );

        List<UpgradePack> upgradePacks = new ArrayList<>();

        if(cursor.moveToFirst()) {
            while(!cursor.isAfterLast()) {
                int version = cursor.getInt(cursor.getColumnIndex("version"));
                String data = cursor.getString(cursor.getColumnIndex("data"));
                int scFromDb = cursor.getInt(cursor.getColumnIndex("sc"));

                // Recomputing the value from the same version and data lets a row whose data or
                // version changed since insertData fail this check.
                if(scFromDb == getControlSum(version, data)) {
                    upgradePacks.add(new Gson().fromJson(data, UpgradePack.class));
                } else {
                    Log.e("onthefly", "Wrong cs");
                }

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return upgradePacks;
    }

    /**
     * Hashes the data, one space and the version as a single string; for version 4 the input is
     * data + " 4". Both the writer and the reader call this, so its form has to stay the same or
     * every stored row stops matching.
     */
    private int getControlSum(int version, String data) {
        return StringUtils.deterministicHashCode(data + " " + version);
    }

    /**
     * Stores the data together with its check value. replaceOrThrow throws an SQLException on
     * failure, and the finally block still closes the database.
     */
    public void insertData(int newVersionToDb, String data) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put("version", newVersionToDb);
            values.put("data", data);
            values.put("sc", getControlSum(newVersionToDb, data));

            db.replaceOrThrow("entry", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * Deletes rows whose version is strictly below newVersionFromDb; rows at that version or above
     * stay.
     */
    public void deleteCards(int newVersionFromDb) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = "version < ? ";
        String[] selectionArgs = { String.valueOf(newVersionFromDb) };
        db.delete("entry", selection, selectionArgs);

        db.close();
    }

    /**
     * Returns defaultVal in place of null.
     */
    private String isNull(String value, String defaultVal) {
        return value == null ? defaultVal : value;
    }

    /**
     * Formats a non-null array with Arrays.toString, so {1, 2} becomes "[1, 2]".
     */
    private String isNull(int[] value, String defaultVal) {
        return value == null ? defaultVal : Arrays.toString(value);
    }

    /**
     * Reads the highest stored version with one aggregate query, and returns 0 when moveToFirst
     * finds no row.
     */
    public int getMaxVersion() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selectQuery = "SELECT MAX(version) as res FROM entry";

        Cursor cursor = db.rawQuery(selectQuery, null);

        int maxVersion;

        if (cursor.moveToFirst()) {
            maxVersion = cursor.getInt(cursor.getColumnIndex("res"));
        } else {
            maxVersion = 0;
        }

        cursor.close();
        db.close();
        return maxVersion;
    }
}
