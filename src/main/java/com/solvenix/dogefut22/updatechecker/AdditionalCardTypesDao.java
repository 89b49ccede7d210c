/*
 * Stores extra card types in their own SQLite table and reads them back. Each method opens the
 * helper's database, does one query, insert or delete, and closes it again, so no connection
 * outlives a call. Rows carry a version number: reads return only versions above a given one, and
 * deletes remove those below one, which allows newer types to be added before older ones are
 * pruned.
 */
package com.solvenix.dogefut22.updatechecker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.updatechecker.AdditionalCardTypesDbHelper.Entry;

import java.util.HashMap;
import java.util.Map;

public class AdditionalCardTypesDao {
    private AdditionalCardTypesDbHelper mDbHelper;

    public AdditionalCardTypesDao(Context context) {
        mDbHelper =  new AdditionalCardTypesDbHelper(context);
    }

    /**
     * Returns every row whose version is strictly greater than versionFromDb, keyed by that
     * version. The query has no sort order and the map is a HashMap, so iteration order is not by
     * version. When two rows share a version, the later one read replaces the earlier in the map.
     * An empty result gives an empty map.
     */
    public Map<Integer, AdditionalCardType> getAdditionalCardTypes(int versionFromDb) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // Lists every column except the row id, and each one is read below by name through
        // getColumnIndex.
        String[] projection = {
                Entry.COLUMN_VERSION,
                Entry.COLUMN_CODE,
                Entry.COLUMN_NAME,
                Entry.COLUMN_NAME_COLOR,
                Entry.COLUMN_OVR_AND_POS_COLOR,
                Entry.COLUMN_PROP_COLOR,
                Entry.COLUMN_POS_COLOR,
                Entry.COLUMN_BANNER_COLOR,
                Entry.COLUMN_STEP_COLOR,
                Entry.COLUMN_TEXT_COLOR_BANNER,
                Entry.COLUMN_BANNER_TEST,
                Entry.COLUMN_SPARK,
                Entry.COLUMN_GRAIN,
                Entry.COLUMN_SMOKE,
                Entry.COLUMN_CARD_BLOB,
                Entry.COLUMN_MINI_BLOB,
        };


        Cursor cursor = db.query(
                Entry.TABLE_NAME,        // The table to query
                projection,             // The array of columns to return (pass null to get all)
                Entry.COLUMN_VERSION + " > ? ",              // The columns for the WHERE clause
                new String[]{String.valueOf(versionFromDb)},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        Map<Integer, AdditionalCardType> additionalCardTypes = new HashMap<>();

        // moveToFirst is false when no row matches, which skips the loop and leaves the map empty.
        if(cursor.moveToFirst()) {
            while(!cursor.isAfterLast()) {
                int version = cursor.getInt(cursor.getColumnIndex(Entry.COLUMN_VERSION));

                AdditionalCardType additionalCardType = new AdditionalCardType();
                additionalCardType.code = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_CODE));
                additionalCardType.name = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME));

                additionalCardType.nameColor = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME_COLOR));
                additionalCardType.overallAndPositionColor = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_OVR_AND_POS_COLOR));
                additionalCardType.sbPositionColor = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_POS_COLOR));
                additionalCardType.propertiesColor = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_PROP_COLOR));

                additionalCardType.miniCard = cursor.getBlob(cursor.getColumnIndex(Entry.COLUMN_MINI_BLOB));
                additionalCardType.bigCard = cursor.getBlob(cursor.getColumnIndex(Entry.COLUMN_CARD_BLOB));

                additionalCardType.bannerColor = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_BANNER_COLOR));
                additionalCardType.stepColor = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_STEP_COLOR));
                additionalCardType.textColorBanner = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_TEXT_COLOR_BANNER));
                additionalCardType.bannerText = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_BANNER_TEST));
                additionalCardType.spark = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_SPARK));
                additionalCardType.grain = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_GRAIN));
                additionalCardType.smoke = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_SMOKE));

                additionalCardTypes.put(version, additionalCardType);

                cursor.moveToNext();
            }
        }

        // The cursor and database are closed only after the loop, so an exception while reading a
        // row leaves both open.
        cursor.close();
        db.close();
        return additionalCardTypes;
    }

    /**
     * Adds one row carrying the given version. The only key is the _ID column, which is not set
     * here, so the replace conflict rule never matches an existing row and each call adds a new
     * one. Every column is NOT NULL, so any null field makes replaceOrThrow throw an SQLException;
     * the finally block still closes the database.
     */
    public void insertCardType(int versionToDb, AdditionalCardType additionalCardType) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(Entry.COLUMN_VERSION, versionToDb);
            values.put(Entry.COLUMN_CODE, additionalCardType.code);
            values.put(Entry.COLUMN_NAME, additionalCardType.name);
            values.put(Entry.COLUMN_NAME_COLOR, additionalCardType.nameColor);
            values.put(Entry.COLUMN_OVR_AND_POS_COLOR, additionalCardType.overallAndPositionColor);
            values.put(Entry.COLUMN_PROP_COLOR, additionalCardType.propertiesColor);
            values.put(Entry.COLUMN_POS_COLOR, additionalCardType.sbPositionColor);
            values.put(Entry.COLUMN_CARD_BLOB, additionalCardType.bigCard);
            values.put(Entry.COLUMN_MINI_BLOB, additionalCardType.miniCard);

            values.put(Entry.COLUMN_BANNER_COLOR, additionalCardType.bannerColor);
            values.put(Entry.COLUMN_STEP_COLOR, additionalCardType.stepColor);
            values.put(Entry.COLUMN_TEXT_COLOR_BANNER, additionalCardType.textColorBanner);
            values.put(Entry.COLUMN_BANNER_TEST, additionalCardType.bannerText);
            values.put(Entry.COLUMN_SPARK, additionalCardType.spark);
            values.put(Entry.COLUMN_GRAIN, additionalCardType.grain);
            values.put(Entry.COLUMN_SMOKE, additionalCardType.smoke);

            db.replaceOrThrow(Entry.TABLE_NAME, null, values);
        } finally {
            db.close();
        }
    }

    /**
     * Removes rows whose version is strictly below newVersionFromDb and keeps that version itself;
     * for example, with versions 3, 4 and 5 stored and an argument of 5, only 3 and 4 are deleted.
     */
    public void deleteCardTypes(int newVersionFromDb) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = AdditionalCardTypesDbHelper.Entry.COLUMN_VERSION + " < ? ";
        String[] selectionArgs = { String.valueOf(newVersionFromDb) };
        db.delete(AdditionalCardTypesDbHelper.Entry.TABLE_NAME, selection, selectionArgs);

        db.close();
    }
}
