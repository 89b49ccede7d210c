/*
 * Reads and writes per-level logo results in LogoLevels.db, with one row per (level, logo) pair
 * that holds a fail count and a pass flag stored as 0 or 1. Each method opens a database through
 * the helper and closes it before returning, so calls never share a connection. Writes first look
 * up the existing row through getAllLogos and then either update it or insert a new one, because
 * the unique (logo, level) constraint makes insertOrThrow throw on a second row. The count methods
 * aggregate over all levels.
 */
package com.solvenix.dogefut22.dbc.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DBCLevelChallengeDao {

    private DBCLevelChallengeDbHelper mDbHelper;

    public DBCLevelChallengeDao(Context context) {
        mDbHelper = new DBCLevelChallengeDbHelper(context);
    }

    /**
     * Deletes every row of every level, while the table itself remains.
     */
    public void resetTable() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(DBCLevelChallengeContract.InventoryEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Marks a logo as passed. An existing row gets pass set to 1 and keeps its fail count, and a
     * missing row is inserted with fails 0 and pass 1.
     */
    public void insertLogoCompleted(int logoNum, int level) {
        if (hasRecordInDb(logoNum, level)) {
            updateLogoCompleted(logoNum, level);
        } else {
            insertLogoRecord(logoNum, level, false);
        }
    }

    /**
     * getNumberOfFails returns -1 when no row exists, which selects the insert branch. For
     * example, a stored row with fails 2 becomes fails 3, while a missing row is created with
     * fails 1 and pass 0. The pass flag of an existing row is left unchanged.
     */
    public void increaseLogoFails(int logoNum, int level) {
        int fails = getNumberOfFails(logoNum, level);
        if (fails >= 0) {
            updateLogoFail(logoNum, level, fails + 1);
        } else {
            insertLogoRecord(logoNum, level, true);
        }
    }

    /**
     * Stores either a first failure (fails 1, pass 0) or a first pass (fails 0, pass 1), and
     * returns the new row id cast to int.
     */
    private int insertLogoRecord(int logoNum, int level, boolean failed) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM, logoNum);
        values.put(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL, level);
        values.put(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS, failed ? 1 : 0);
        values.put(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS, failed ? 0 : 1);

        long newRowId = db.insertOrThrow(DBCLevelChallengeContract.InventoryEntry.TABLE_NAME, null, values);
        db.close();
        return (int) newRowId;
    }

    /**
     * Uses the id-and-level filter of getAllLogos with pass false, so rows that only hold failures
     * also count as records.
     */
    private boolean hasRecordInDb(int id, int level) {
        return getAllLogos(id, level, false).size() > 0;
    }

    /**
     * Returns the fail count of the matching row, or -1 when there is none. The unique constraint
     * allows at most one match.
     */
    private int getNumberOfFails(int id, int level) {
        List<DbLevelChallenge> entries = getAllLogos(id, level, false);
        if (entries.isEmpty()) {
            return -1;
        }
        return entries.get(0).fails;
    }

    /**
     * Filters by level in SQL and by the pass flag in Java, and returns the logo numbers of passed
     * rows. The set is empty if the level has no passed rows.
     */
    public Set<Integer> getLevelLogos(int level) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS,
        };

        Cursor cursor = db.query(
                DBCLevelChallengeContract.InventoryEntry.TABLE_NAME,
                projection,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? ",
                new String[]{String.valueOf(level)},
                null,
                null,
                null);

        Set<Integer> passedLogos = new HashSet<>();

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {

                int idLogo = cursor.getInt(cursor.getColumnIndex(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM));
                int isPass = cursor.getInt(cursor.getColumnIndex(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS));
                if (isPass == 1) {
                    passedLogos.add(idLogo);
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return passedLogos;
    }

    /**
     * Returns the passed rows of every level, ordered by level.
     */
    public List<DbLevelChallenge> getFinishedLogos() {
        return getAllLogos(null, null, true);
    }

    /**
     * A non-null id limits the query to that level and logo, so level must then be given as well;
     * a null id reads every row. When pass is true, rows with pass 0 are dropped after reading.
     * Results are ordered by level ascending.
     */
    private List<DbLevelChallenge> getAllLogos(Integer id, Integer level, boolean pass) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String[] projection = {
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS,
        };

        String where = null;
        String[] whereArgs = null;

        if (id != null) {
            where = DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? AND "
                    + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + " = ? ";

            whereArgs = new String[]{String.valueOf(level), String.valueOf(id)};
        }

        Cursor cursor = db.query(
                DBCLevelChallengeContract.InventoryEntry.TABLE_NAME,
                projection,
                where,
                whereArgs,
                null,
                null,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + " asc");

        List<DbLevelChallenge> levelChallenges = new ArrayList<>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int idLogo = cursor.getInt(cursor.getColumnIndex(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM));
                int levelId = cursor.getInt(cursor.getColumnIndex(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL));
                int fails = cursor.getInt(cursor.getColumnIndex(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS));
                int isPass = cursor.getInt(cursor.getColumnIndex(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS));

                DbLevelChallenge dbLevelChallenge = new DbLevelChallenge();
                dbLevelChallenge.level = levelId;
                dbLevelChallenge.logoNum = idLogo;
                dbLevelChallenge.fails = fails;
                dbLevelChallenge.pass = isPass == 1;

                // Keeps every row when pass is false, and only passed rows otherwise.
                if (!pass || dbLevelChallenge.pass) {
                    levelChallenges.add(dbLevelChallenge);
                }

                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return levelChallenges;
    }

    /**
     * Counts passed rows across all levels.
     */
    public long getFinishedLogoCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String query = "select count(*) from  " + DBCLevelChallengeContract.InventoryEntry.TABLE_NAME
                + " where " + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS + " = 1 ";

        SQLiteStatement stat = db.compileStatement(query);

        long count = stat.simpleQueryForLong();
        db.close();
        return count;
    }

    /**
     * Adds fails and pass for each row, so a row with 2 fails and a pass counts as 3 attempts.
     */
    public long getAttemptsCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String query = "select sum(" + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS
                + " + " + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS + ") from  " + DBCLevelChallengeContract.InventoryEntry.TABLE_NAME;
        SQLiteStatement stat = db.compileStatement(query);

        long count = stat.simpleQueryForLong();
        db.close();
        return count;
    }

    /**
     * Counts the rows that were passed with no recorded failure.
     */
    public long getPerfectTriesCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String query = "select count(*) from  " + DBCLevelChallengeContract.InventoryEntry.TABLE_NAME
                + " where " + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS + " = 0 and "
                + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS + " = 1 ";

        SQLiteStatement stat = db.compileStatement(query);

        long count = stat.simpleQueryForLong();
        db.close();
        return count;
    }

    /**
     * Sets only the pass column of the row matching the level and logo, and leaves its fail count
     * as stored.
     */
    private void updateLogoCompleted(int id, int level) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_PASS, 1);

        db.update(
                DBCLevelChallengeContract.InventoryEntry.TABLE_NAME,
                values,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? AND "
                        + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + " = ? ",
                new String[]{String.valueOf(level), String.valueOf(id)});
        db.close();
    }

    /**
     * Overwrites the fail count with the given value; increaseLogoFails computes that value as the
     * old count plus one.
     */
    private void updateLogoFail(int id, int level, int fails) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_FAILS, fails);

        db.update(
                DBCLevelChallengeContract.InventoryEntry.TABLE_NAME,
                values,
                DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? AND "
                        + DBCLevelChallengeContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + " = ? ",
                new String[]{String.valueOf(level), String.valueOf(id)});
        db.close();
    }


}
