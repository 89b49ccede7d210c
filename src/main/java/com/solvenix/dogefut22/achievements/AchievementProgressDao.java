/*
 * Stores one status per achievement code in the cla.db table through AchievementProgressDbHelper:
 * 0 once an achievement is marked shown, 1 once it is claimed, and no row when neither has
 * happened. Each public method opens the database, runs its queries or writes and closes it again,
 * so no connection is shared between calls. setStatus reads the current status first and then
 * inserts or updates. isAchievementFinished combines the stored status with the counts in an
 * AchievementProgress.
 */
package com.solvenix.dogefut22.achievements;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.HashMap;
import java.util.Map;

public class AchievementProgressDao {
    private AchievementProgressDbHelper mDbHelper;
    /**
     * These are the values of the status column. getStatus reports -1 for a code with no row,
     * which matches neither value, so getClaimed and getShown both return false in that case.
     */
    public static final int STATUS_SHOWN = 0;
    public static final int STATUS_CLAIMED = 1;

    public AchievementProgressDao(Context context) {
        mDbHelper = new AchievementProgressDbHelper(context);
    }

    /**
     * Builds a code-to-status map from every row; if a code appears in more than one row, the row
     * read last wins.
     */
    public Map<String, Integer> getAchievementStatuses() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String projection[] = {
                AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_CODE,
                AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS
        };
        Cursor cursor = db.query(
                AchievementProgressDbHelper.ObjectivesEntry.TABLE_NAME,
                projection,
                null,
                null,
                null,
                null,
                null
        );

        Map<String, Integer> achievementProgressMap = new HashMap<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String code = cursor.getString(cursor.getColumnIndex(AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_CODE));
                int status = cursor.getInt(cursor.getColumnIndex(AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS));

                achievementProgressMap.put(code, status);
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();

        return achievementProgressMap;
    }

    public void setStatusClaimed(String code) {
        setStatus(code, STATUS_CLAIMED);
    }

    public void setStatusShown(String code) {
        setStatus(code, STATUS_SHOWN);
    }

    public boolean getClaimed(String code) {
        return getStatus(code) == STATUS_CLAIMED;
    }

    public boolean getShown(String code) {
        return getStatus(code) == STATUS_SHOWN;
    }

    /**
     * Inserts or updates. A missing code (status -1) gets a new row; otherwise every row with that
     * code has its status replaced. The lookup and the write are separate database calls.
     */
    private void setStatus(String code, int status) {
        if (getStatus(code) == -1) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();
            try {
                ContentValues values = new ContentValues();
                values.put(AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_CODE, code);
                values.put(AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS, status);
                db.insertOrThrow(AchievementProgressDbHelper.ObjectivesEntry.TABLE_NAME, null, values);
            } finally {
                db.close();
            }
        } else {
            SQLiteDatabase db = mDbHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put(AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS, status);
            String selection = AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_CODE + " = ? ";
            String[] selectionArgs = {code};
            db.update(AchievementProgressDbHelper.ObjectivesEntry.TABLE_NAME, values, selection, selectionArgs);
        }
    }

    // Returns -1 when there is no entry for the code
    private int getStatus(String code) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String projection[] = {
                AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS,
        };
        String[] selectionArgs = {
                code
        };
        String selection = AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_CODE + " = ? ";

        Cursor cursor = db.query(
                AchievementProgressDbHelper.ObjectivesEntry.TABLE_NAME,
                projection,
                selection,
                selectionArgs,
                null,
                null,
                null
        );

        try {
            // Only the first matching row's status is returned.
            if (cursor.moveToFirst()) {
                if (!cursor.isAfterLast()) {
                    return cursor.getInt(cursor.getColumnIndex(AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS));
                }
            }
            return -1;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * Counts the rows whose status equals STATUS_CLAIMED; rows marked shown are not counted.
     */
    public long getClaimedCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        SQLiteStatement s = db.compileStatement("select count(*) from "
                + " " + AchievementProgressDbHelper.ObjectivesEntry.TABLE_NAME
                + " where " + AchievementProgressDbHelper.ObjectivesEntry.COLUMN_NAME_STATUS + " = " + " " + STATUS_CLAIMED);
        long count = s.simpleQueryForLong();
        db.close();
        return count;
    }

    /**
     * An achievement counts as finished when its count has reached the total, or when its code is
     * stored as shown even if the count is lower. A claimed code passes only on the count test;
     * total 10 and count 10 is finished whatever the status.
     */
    public boolean isAchievementFinished(AchievementProgress achievementProgress) {
        return (achievementProgress.total <= achievementProgress.count) || getShown(achievementProgress.achievement.code);
    }
}
