package com.solvenix.dogefut22.seasonsobjectives.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

public class SeasonObjectivesGroupDao {

    private SeasonObjectivesGroupDbHelper mDbHelper;

    public SeasonObjectivesGroupDao(Context context) {
        mDbHelper = new SeasonObjectivesGroupDbHelper(context);
    }

    /**
     * The table and column names here are literals and have to match those in
     * SeasonObjectivesGroupDbHelper.
     */
    public Set<String> getClaimedGroups() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor c = db.query(
                "entry",  // The table to query
                new String[]{
                        "group_code",
                        "claimed"
                },                     // The array of columns to return (pass null to get all)
                null,              // The columns for the WHERE clause
                null,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        Set<String > claimedCodes = new HashSet<>();

        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                String groupCode = c.getString(c.getColumnIndex("group_code"));
                int claimedInt = c.getInt(c.getColumnIndex("claimed"));
                boolean claimed = claimedInt != 0;

                if(claimed) {
                    claimedCodes.add(groupCode);
                }

                c.moveToNext();
            }
        }

        c.close();
        db.close();
        return claimedCodes;
    }

    /**
     * Inserts a claimed row only when the group does not already read as claimed, which avoids a
     * duplicate insert failing with insertOrThrow.
     */
    public void updateSeasonObjectiveGroupClaimed(String groupCode) {

        boolean claimed = getClaimed(groupCode);

        if(!claimed) {
            SQLiteDatabase db = mDbHelper.getWritableDatabase();

            try {
                ContentValues values = new ContentValues();
                values.put("group_code", groupCode);
                values.put("claimed", 1);

                db.insertOrThrow("entry", null, values);
            } finally {
                db.close();
            }
        }

    }

    public void removeAllProgress() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        db.delete("entry", null, null);
    }

    /**
     * Returns whether one group is claimed. It gives false when no row exists.
     */
    public boolean getClaimed(String code) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String whereClause = "group_code = ? ";

        Cursor c = db.query(
                "entry",  // The table to query
                new String[]{"claimed"},                     // The array of columns to return (pass null to get all)
                whereClause,              // The columns for the WHERE clause
                new String[]{code},          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        boolean claimed = false;
        try {
            if (c.moveToFirst() && !c.isAfterLast()) {
                int claimedInt = c.getInt(c.getColumnIndex("claimed"));
                claimed = claimedInt != 0;
            }
        } finally {
            c.close();
            db.close();
        }
        return claimed;
    }

    /**
     * Deleting the group's row makes it read as unclaimed again.
     */
    public void removeProgress(String groupCode) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String selection = "group_code = ? ";
        db.delete(
                "entry",
                selection,
                new String[]{groupCode});
    }
}
