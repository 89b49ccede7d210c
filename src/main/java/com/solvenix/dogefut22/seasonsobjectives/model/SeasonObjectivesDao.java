/*
 * Stores progress for season objectives in the Objectives.db table, one row per objective code
 * holding a running count and a claimed flag. increaseObjectiveCount reads the current value and
 * then either inserts or updates, while the claim, reset and removal calls act on rows by code.
 * Public reads turn a missing row into 0 or false. The private lookup instead returns null, which
 * the increment needs to tell an insert from an update.
 */
package com.solvenix.dogefut22.seasonsobjectives.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SeasonObjectivesDao {

    private SeasonObjectivesDbHelper mDbHelper;

    public SeasonObjectivesDao(Context context) {
        mDbHelper = new SeasonObjectivesDbHelper(context);
    }

    /**
     * Returns one record per stored row, in no set order since the query has no sort; an empty
     * table gives an empty list.
     */
    public List<SeasonObjectiveRecord> getObjectivesList() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();



        Cursor c = db.query(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,  // The table to query
                new String[]{
                        SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_COUNT,
                        SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE,
                        SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED
                },                     // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
               null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        List<SeasonObjectiveRecord> records = new ArrayList<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int cnt = c.getInt(c.getColumnIndex(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_COUNT));
                String code = c.getString(c.getColumnIndex(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE));
                int claimedInt = c.getInt(c.getColumnIndex(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED));
                // Any nonzero stored value counts as claimed.
                boolean claimed = claimedInt != 0;

                SeasonObjectiveRecord r = new SeasonObjectiveRecord();
                r.cnt = cnt;
                r.code = code;
                r.claimed = claimed;
                records.add(r);
                c.moveToNext();
            }
        }

        c.close();
        db.close();
        return records;
    }

    /**
     * With no row yet, a new row starts at number; otherwise number is added, e.g. a stored 3 plus
     * 2 writes 5. A negative number lowers the count.
     */
    public void increaseObjectiveCount(String objectiveCode, int number) {
        Integer existingCnt = getObjectiveCountOrNull(objectiveCode);

        if(existingCnt == null) {
            insertObjectiveCount(objectiveCode, number);
        } else {
            updateObjectiveCount(objectiveCode, existingCnt + number);
        }
    }

    /**
     * A code with no row reads as 0 progress.
     */
    public int getObjectiveCount(String objectiveCode) {
        Integer existingCnt = getObjectiveCountOrNull(objectiveCode);
        return existingCnt == null ? 0 : existingCnt;
    }

    /**
     * Returns null, not 0, when the code has no row; UNIQUE(obj_code) means at most one row can
     * match.
     */
    private Integer getObjectiveCountOrNull(String objectiveCode) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE + " = ? ";

        Cursor c = db.query(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,  // The table to query
                new String[]{SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_COUNT},                     // The array of columns to return (pass null to get all)
                whereClause,              // The columns for the WHERE clause
                new String[]{objectiveCode},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        Integer count = null;
        try {
            // moveToFirst is false on an empty cursor, so count stays null.
            if (c.moveToFirst() && !c.isAfterLast()) {
                count = c.getInt(c.getColumnIndex(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_COUNT));
            }
        } finally {
            // Closing in finally releases the cursor and database even if reading throws.
            c.close();
            db.close();
        }
        return count;
    }


    /**
     * False when the code has no row.
     */
    public boolean getClaimed(String objectiveCode) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE + " = ? ";

        Cursor c = db.query(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,  // The table to query
                new String[]{SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED},                     // The array of columns to return (pass null to get all)
                whereClause,              // The columns for the WHERE clause
                new String[]{objectiveCode},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        boolean claimed = false;
        try {
            if (c.moveToFirst() && !c.isAfterLast()) {
                int claimedInt = c.getInt(c.getColumnIndex(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED));
                claimed = claimedInt != 0;
            }
        } finally {
            c.close();
            db.close();
        }
        return claimed;
    }

    /**
     * Sets no claimed value, so the column's DEFAULT(0) marks new rows unclaimed; insertOrThrow
     * throws if the code already exists.
     */
    private void insertObjectiveCount(String code, int number) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_COUNT, number);
            values.put(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE, code);

            db.insertOrThrow(SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME, null, values);
        } finally {
            db.close();
        }

    }

    /**
     * Overwrites the count with the given total rather than adding to it.
     */
    private void updateObjectiveCount(String code, int number) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_COUNT, number);

        String selection = SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE + " = ? ";
        String[] selectionArgs = {code};

        db.update(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
    }


    /**
     * Changes only an existing row. For a code with no row yet, the update matches nothing and no
     * claim is stored, so a claim must follow at least one count increase for the same code.
     */
    public void updateSeasonObjectiveClaimed(String objCode) {

        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        // Only the claimed column is written, so the row's count is left as it was.
        values.put(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED, 1);

        String whereArg = SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE
                + " = ? ";

        db.update(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,
                values,
                whereArg,
                new String[]{objCode});
    }

    /**
     * Deletes every objective row, resetting all counts and claims.
     */
    public void removeAllProgress() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED, 1);

        db.delete(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,
                null,
                null);
    }

    /**
     * Deletes one code's row, after which its count reads 0 and its claimed flag reads false.
     */
    public void removeProgress(String code) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = SeasonObjectivesDbHelper.ObjectivesEntry.COLUMN_NAME_OBJECTIVE_CODE + " = ? ";
        db.delete(
                SeasonObjectivesDbHelper.ObjectivesEntry.TABLE_NAME,
                selection,
                new String[]{code});
    }
}
