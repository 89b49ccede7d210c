/*
 * Keeps one integer progress counter per AchievementType in the AchPrg.db table, keyed by the
 * type's constant name. Counters can be added to, set or read one at a time, read all at once as a
 * map, or deleted. Writes first look up the current row, then insert when there is none and update
 * otherwise. Each step opens and closes its own database connection.
 */
package com.solvenix.dogefut22.achievements;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class AchievementTypeProgressDao {
    private AchievementTypeProgressDbHelper mDbHelper;

    public AchievementTypeProgressDao(Context context) {
        mDbHelper = new AchievementTypeProgressDbHelper(context);
    }

    /**
     * Rows whose code no longer maps to an AchievementType are logged as null and left out of the
     * map.
     */
    public Map<AchievementType, Integer> getProgressMap() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String projection[] = {
                AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_COUNT,
                AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_CODE
        };
        Cursor cursor = db.query(
                AchievementTypeProgressDbHelper.Entry.TABLE_NAME,
                projection,
                null,
                null,
                null,
                null,
                null
        );

        Map<AchievementType, Integer> achievementProgressMap = new HashMap<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int count = cursor.getInt(cursor.getColumnIndex(AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_COUNT));
                AchievementType achievementType = AchievementType.getValue(cursor.getString(cursor.getColumnIndex(AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_CODE)));

                Log.i("smok", "achievementType: " + achievementType);

                if(achievementType != null) {
                    achievementProgressMap.put(achievementType, count);
                }

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();

        return achievementProgressMap;
    }


    /**
     * Adds count to the stored value, or starts the counter at count when the type has no row yet.
     */
    public void increaseObjectiveCount(AchievementType achievementType, int count) {
        increaseObjectiveCount(achievementType.name(), count);
    }

    /**
     * Replaces the counter instead of adding to it, and inserts a row when none exists.
     */
    public void setObjectiveCount(AchievementType achievementType, int count) {
        String code = achievementType.name();
        if (getObjectiveCountOrNull(code) == null) {
            insertObjectiveCount(code, count);
        } else {
            updateObjectiveCount(code, count);
        }
    }

    /**
     * Stored 4 plus count 3 updates the row to 7; with no row the counter starts at 3. The sum is
     * plain int addition, so it wraps past Integer.MAX_VALUE.
     */
    private void increaseObjectiveCount(String code, int count) {
        Integer objectiveCountOrNull = getObjectiveCountOrNull(code);
        if (objectiveCountOrNull == null) {
            insertObjectiveCount(code, count);
        } else {
            updateObjectiveCount(code, objectiveCountOrNull + count);
        }
    }

    /**
     * A type with no row reads as 0, so callers can't tell a missing counter from one that is
     * zero.
     */
    public int getObjectiveCount(AchievementType achievementType) {
        return getObjectiveCount(achievementType.name());
    }

    private int getObjectiveCount(String code) {
        Integer objectiveCountOrNull = getObjectiveCountOrNull(code);
        if (objectiveCountOrNull == null)
            return 0;
        else
            return objectiveCountOrNull;
    }

    /**
     * Null means there is no row for the code; the write methods use this to choose between insert
     * and update.
     */
    private Integer getObjectiveCountOrNull(String code) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String projection[] = {
                AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_COUNT,
        };
        String[] selectionArgs = {
                code
        };
        String selection = AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_CODE + " = ? ";

        Cursor cursor = db.query(
                AchievementTypeProgressDbHelper.Entry.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isAfterLast()) {
                    return cursor.getInt(cursor.getColumnIndex(AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_COUNT));
                }
            }
            return null;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * insertOrThrow throws SQLException if the insert fails, including when the code already
     * exists under the table's UNIQUE constraint.
     */
    private void insertObjectiveCount(String code, int count) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            values.put(AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_COUNT, count);
            values.put(AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_CODE, code);
            db.insertOrThrow(AchievementTypeProgressDbHelper.Entry.TABLE_NAME, null, values);
        } finally {
            db.close();
        }
    }

    /**
     * Changes only the row whose code matches; if no row has that code, nothing changes.
     */
    private void updateObjectiveCount(String code, int count) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_COUNT, count);
        String selection = AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_CODE + " = ? ";
        String[] selectionArgs = {code};
        db.update(AchievementTypeProgressDbHelper.Entry.TABLE_NAME, values, selection, selectionArgs);
        db.close();
    }

    /**
     * Clears every counter; after this each type reads as 0.
     */
    public void removeAllProgress() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        db.delete(AchievementTypeProgressDbHelper.Entry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Takes the raw code text, so it must match the stored constant name exactly.
     */
    public void removeProgress(String code) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = AchievementTypeProgressDbHelper.Entry.COLUMN_NAME_CODE + " = ? ";
        String[] selectionArgs = {code};
        db.delete(AchievementTypeProgressDbHelper.Entry.TABLE_NAME, selection, selectionArgs);
        db.close();
    }
}
