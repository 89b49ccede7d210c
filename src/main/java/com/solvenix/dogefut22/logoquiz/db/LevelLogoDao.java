/*
 * Reads and writes per-logo progress rows in the table defined by LevelLogoDbHelper. Every method
 * opens its own database handle and closes it before returning, so no connection is held between
 * calls. save replaces the row for a (level, logo) pair, getLevelLogos maps rows into DbLevelLogo
 * objects for one level or for all levels, and the two finished-queries filter that list in memory
 * rather than in SQL. getLevelLogo fetches one row by its pair and returns null when none exists.
 */
package com.solvenix.dogefut22.logoquiz.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LevelLogoDao {
    private LevelLogoDbHelper mDbHelper;

    public LevelLogoDao(Context context) {
        mDbHelper = new LevelLogoDbHelper(context);
    }

    /**
     * Deletes every row in all levels; the table itself remains.
     */
    public void resetTable(){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(LevelLogoDbHelper.LogoEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Acts as an insert-or-replace: any row with the same level and logo number is removed first,
     * because the UNIQUE (logo, level) constraint would make insertOrThrow throw on a second save
     * for the same pair.
     */
    public void save(int logoNum, int level, String data, boolean finished){
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        String selection =   LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL + " = ? AND "
                + LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM + " = ? ";
        String[] selectionArgs = {String.valueOf(level),  String.valueOf(logoNum)};
        // On a first save this deletes nothing, and the insert below adds the only row for the
        // pair.
        db.delete(LevelLogoDbHelper.LogoEntry.TABLE_NAME, selection,  selectionArgs );

        ContentValues values = new ContentValues();
        values.put(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM, logoNum);
        values.put(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL, level);
        values.put(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_DATA, data);
        // SQLite has no boolean column, so finished is stored as 1 or 0 and read back by comparing
        // with 1.
        values.put(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_FINISHED,(finished)?1:0);

        // Insert the new row
        db.insertOrThrow(LevelLogoDbHelper.LogoEntry.TABLE_NAME, null, values);
        db.close();
    }

    /**
     * Returns the logo numbers of finished rows in one level, e.g. rows (3 done), (5 not done), (7
     * done) give {3, 7}; the set is empty if none are finished.
     */
    public Set<Integer> getFinishedLevelLogos(int level){
        Set<Integer> logoNums = new HashSet<>();
        List<DbLevelLogo> levelLogos = getLevelLogos(level);
        for(DbLevelLogo levelLogo: levelLogos){
            if(levelLogo.finished){
                logoNums.add(levelLogo.logoNum);
            }
        }
        return logoNums;
    }

    /**
     * Same filter over every level, but keeps whole rows so callers still see each row's level and
     * data.
     */
    public List<DbLevelLogo> getFinishedLogos(){

        List<DbLevelLogo> levelLogos = new ArrayList<>();
        // null means no level filter in getLevelLogos.
        List<DbLevelLogo> logos = getLevelLogos(null);
        for(DbLevelLogo levelLogo: logos){
            if(levelLogo.finished){
                levelLogos.add(levelLogo);
            }
        }
        return levelLogos;
    }

    /**
     * A null level queries every row; otherwise only rows of that level are returned. No sort
     * order is given, so list order is whatever SQLite returns.
     */
    public List<DbLevelLogo> getLevelLogos(Integer level){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL,
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM,
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_DATA,
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_FINISHED
        };

        String selection = null;
        String[] selectionArgs = null;

        if(level != null){
            selection = LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL + " = ? ";
            selectionArgs = new String[]{String.valueOf(level)};
        }


        Cursor cursor = db.query(
                LevelLogoDbHelper.LogoEntry.TABLE_NAME,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,             // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        List<DbLevelLogo> result = new ArrayList<>();
        // moveToFirst is false for an empty result, which leaves the list empty.
        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                // Columns are looked up by name, so the order of the projection array does not
                // matter.
                int levelTmp = cursor.getInt(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL));
                int logoNumTmp = cursor.getInt(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM));
                String data = cursor.getString(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_DATA));
                int finished = cursor.getInt(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_FINISHED));

                DbLevelLogo logo = new DbLevelLogo();
                logo.logoNum = logoNumTmp;
                logo.level = levelTmp;
                logo.data = data;
                // Any stored value other than 1 reads as not finished.
                logo.finished = finished == 1;
                result.add(logo);

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return result;
    }

    /**
     * Looks up a single row by level and logo number and returns null when no row matches.
     */
    public DbLevelLogo getLevelLogo(int level, int logo){
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL,
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM,
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_DATA,
                LevelLogoDbHelper.LogoEntry.COLUMN_NAME_FINISHED
        };

        String selection =   LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL + " = ? AND "
                + LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM + " = ? ";
        String[] selectionArgs = {String.valueOf(level),  String.valueOf(logo)};


        Cursor cursor = db.query(
                LevelLogoDbHelper.LogoEntry.TABLE_NAME,   // The table to query
                projection,             // The array of columns to return (pass null to get all)
                selection,             // The columns for the WHERE clause
                selectionArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );

        // Only the first row is read; the UNIQUE pair means there is at most one.
        DbLevelLogo result = null;
        if (cursor.moveToFirst()) {
            if (cursor.isAfterLast() == false) {
                int levelTmp = cursor.getInt(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LEVEL));
                int logoNumTmp = cursor.getInt(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_LOGO_NUM));
                String data = cursor.getString(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_DATA));
                int finished = cursor.getInt(cursor.getColumnIndex(LevelLogoDbHelper.LogoEntry.COLUMN_NAME_FINISHED));

                result = new DbLevelLogo();
                result.logoNum = logoNumTmp;
                result.level = levelTmp;
                result.data = data;
                result.finished = finished == 1;

                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return result;
    }
}
