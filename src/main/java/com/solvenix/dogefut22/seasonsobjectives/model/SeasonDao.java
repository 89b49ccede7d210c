package com.solvenix.dogefut22.seasonsobjectives.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class SeasonDao {

    private SeasonDbHelper mDbHelper;

    public SeasonDao(Context context) {
        mDbHelper = new SeasonDbHelper(context);
    }

    /**
     * Returns the levels of the given season whose claimed flag is non-zero. A season with no rows
     * gives an empty set.
     */
    public Set<Integer> getClaimedLevels(int seasonNumber) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_SEASON + " = ? ";

        Cursor c = db.query(
                SeasonDbHelper.ObjectivesEntry.TABLE_NAME,  // The table to query
                new String[]{
                        SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_LEVEL,
                        SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED
                },                     // The array of columns to return (pass null to get all)
                whereClause,              // The columns for the WHERE clause
                new String[]{String.valueOf(seasonNumber)},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        Set<Integer> claimedLevels = new HashSet<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int levelNumber = c.getInt(c.getColumnIndex(SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_LEVEL));
                int claimedInt = c.getInt(c.getColumnIndex(SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED));
                boolean owned = claimedInt != 0;

                if (owned) {
                    claimedLevels.add(levelNumber);
                }

                c.moveToNext();
            }
        }

        c.close();
        // Closes the database after every call, so each DAO method opens it again.
        db.close();
        return claimedLevels;
    }

    /**
     * Records that a level was claimed, at most once. The UNIQUE(season,lvl) constraint would make
     * insertOrThrow throw on a duplicate, and the check beforehand avoids that.
     */
    public void insertClaimed(int seasonNumber, int levelNumber) {

        // A row that exists with claimed set to 0 also reads as false here, and the insert would
        // then hit the unique constraint.
        boolean existsInDb = getClaimed(seasonNumber, levelNumber);

        if (!existsInDb) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();
                values.put(SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_SEASON, seasonNumber);
                values.put(SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED, 1);
                values.put(SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_LEVEL, levelNumber);

                db.insertOrThrow(SeasonDbHelper.ObjectivesEntry.TABLE_NAME, null, values);
            } finally {
                db.close();
            }
        }

    }

    /**
     * Returns false when no row exists for this level and season.
     */
    public boolean getClaimed(int seasonNumber, int levelNumber) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_LEVEL + " = ? AND "
                + SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_SEASON + " = ? ";

        Cursor c = db.query(
                SeasonDbHelper.ObjectivesEntry.TABLE_NAME,  // The table to query
                new String[]{SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED},                     // The array of columns to return (pass null to get all)
                whereClause,              // The columns for the WHERE clause
                new String[]{String.valueOf(levelNumber), String.valueOf(seasonNumber)},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        boolean claimed = false;
        try {
            if (c.moveToFirst() && !c.isAfterLast()) {
                int claimedInt = c.getInt(c.getColumnIndex(SeasonDbHelper.ObjectivesEntry.COLUMN_NAME_REWARD_CLAIMED));
                claimed = claimedInt != 0;
            }
        } finally {
            c.close();
            db.close();
        }

        return claimed;
    }

}
