/*
 * Saves and reads match scores in the seasons table. Each row holds a season number, goals scored
 * and goals conceded, and FUT Champions matches use season -1. addMatch inserts one match, and
 * getSeasonMatches returns a season's matches newest first. clearStats deletes every season, while
 * clearStatsFutChampions deletes only season -1. Each call opens its own database handle and
 * closes it.
 */
package com.solvenix.dogefut22.career;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.career.SeasonsDbContract.SeasonMatchEntry;

import java.util.ArrayList;
import java.util.List;

public class SeasonsDao {

    public static int FUT_CHAMPIONS_SEASON_NUM = -1;

    private SeasonsDbHelper mDbHelper;

    public SeasonsDao(Context c){
        mDbHelper = new SeasonsDbHelper(c);
    }

    public void addMatch(int seasonNum, int scored, int lost){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(SeasonMatchEntry.COLUMN_SEASON_NAME, seasonNum);
        contentValues.put(SeasonMatchEntry.COLUMN_SCORED_NAME, scored);
        contentValues.put(SeasonMatchEntry.COLUMN_LOST_NAME, lost);
        // match_num is left out because AUTOINCREMENT assigns it. Later inserts get larger
        // numbers, which getSeasonMatches relies on for ordering.
        db.insertOrThrow(SeasonMatchEntry.TABLE_NAME, null, contentValues);
        db.close();
    }

    public List<SeasonMatch> getFutChampionsMatches() {
        return getSeasonMatches(FUT_CHAMPIONS_SEASON_NUM);
    }

    public List<SeasonMatch> getSeasonMatches(int seasonNum){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Sorting match_num in descending order returns the latest first; matches numbered 5, 6
        // and 7 come back as 7, 6, 5.
        String sortOrder =
                SeasonMatchEntry.COLUMN_MATCH_NUM_NAME + " DESC";

        Cursor cursor = db.query(
                SeasonMatchEntry.TABLE_NAME,
                new String[] { SeasonMatchEntry.COLUMN_MATCH_NUM_NAME, SeasonMatchEntry.COLUMN_SCORED_NAME, SeasonMatchEntry.COLUMN_LOST_NAME },
                SeasonMatchEntry.COLUMN_SEASON_NAME + " = ? ",
                new String[] { String.valueOf(seasonNum) },
                null,
                null,
                sortOrder
        );

        List<SeasonMatch> list  = new ArrayList<SeasonMatch>();

        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                // match_num is selected only for sorting and is not copied into SeasonMatch.
                int matchScored = cursor.getInt(cursor.getColumnIndex(SeasonMatchEntry.COLUMN_SCORED_NAME));
                int matchLost = cursor.getInt(cursor.getColumnIndex(SeasonMatchEntry.COLUMN_LOST_NAME));

                SeasonMatch seasonMatch = new SeasonMatch();
                seasonMatch.scored = matchScored;
                seasonMatch.lost = matchLost;
                list.add(seasonMatch);
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * Removes the rows of all seasons, FUT Champions included.
     */
    public void clearStats() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        db.delete(
                SeasonMatchEntry.TABLE_NAME,
                null, null);
        db.close();
    }

    /**
     * Deletes only rows whose season is FUT_CHAMPIONS_SEASON_NUM; rows for other seasons are kept.
     */
    public void clearStatsFutChampions() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        db.delete(
                SeasonMatchEntry.TABLE_NAME,
                SeasonMatchEntry.COLUMN_SEASON_NAME + " = ? ",
                new String[] { String.valueOf(FUT_CHAMPIONS_SEASON_NUM) });
        db.close();
    }
}
