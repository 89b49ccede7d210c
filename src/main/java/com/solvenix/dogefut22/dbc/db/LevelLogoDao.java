/*
 * Records and reads per-logo results in LogoLevels.db, one row per level and logo pair, each
 * holding a fail count and a pass flag. The public write methods first read the row to choose
 * between an update and an insert. The query methods build DbLevelLogo lists, sets of logo numbers
 * or single counts. Every method opens its own database handle and closes it before returning, so
 * calls need no setup order.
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

public class LevelLogoDao {

    private LevelLogoDbHelper mDbHelper;

    public LevelLogoDao(Context context) {
        mDbHelper = new LevelLogoDbHelper(context);
    }

    /**
     * Deletes every row but keeps the table, so the next insert starts on an empty table.
     */
    public void resetTable() {
        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        db.delete(LevelLogoContract.InventoryEntry.TABLE_NAME, null, null);
        db.close();
    }

    /**
     * Marks a logo passed. An existing row keeps its fails and gets pass = 1; a new row starts
     * with fails 0 and pass 1.
     */
    public void insertLogoCompleted(int logoNum, int level) {
        if (hasRecordInDb(logoNum, level)) {
            updateLogoCompleted(logoNum, level);
        } else {
            insertLogoRecord(logoNum, level, false);
        }
    }

    /**
     * Adds one fail. With 2 stored fails the row is updated to 3. With no row, getNumberOfFails
     * returns -1 and a row with fails 1 and pass 0 is inserted. The pass flag of an existing row
     * is left as it was.
     */
    public void increaseLogoFails(int logoNum, int level) {
        int fails = getNumberOfFails(logoNum, level);
        if (fails >= 0) {
            updateLogoFail(logoNum, level, ++fails);
        } else {
            insertLogoRecord(logoNum, level, true);
        }
    }

    /**
     * @return newRowId
     */
    private int insertLogoRecord(int logoNum, int level, boolean fail) {
        // Gets the data repository in write mode
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        // Every column is NOT NULL, so all four values are set; fail chooses between a first
        // failed try and a first pass.
        values.put(LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM, logoNum);
        values.put(LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL, level);
        values.put(LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS, fail ? 1 : 0);
        values.put(LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS, fail ? 0 : 1);
        // This throws on a duplicate level and logo pair, so callers check for a row first.
        long newRowId = db.insertOrThrow(LevelLogoContract.InventoryEntry.TABLE_NAME, null, values);
        db.close();

        return (int) newRowId;
    }

    private boolean hasRecordInDb(int logoNum, int level) {
        // Failed rows count too, since onlyFinishedLogos is false.
        List<DbLevelLogo> logos = getAllLogos(logoNum, level, false);

        return logos.size() > 0;
    }

    /**
     * @return -1 if there is no record
     */
    private int getNumberOfFails(int logoNum, int level) {
        // -1 cannot clash with a stored count, which this class only sets to 0, 1 or a previous
        // count plus one.
        List<DbLevelLogo> logos = getAllLogos(logoNum, level, false);

        if (logos.isEmpty()) {
            return -1;
        }

        // The UNIQUE level and logo key allows at most one matching row.
        return logos.get(0).fails;
    }

    /**
     * Returns the logo numbers passed on the given level, or an empty set if none. The pass test
     * is done while reading rows, not in the query.
     */
    public Set<Integer> getLevelLogos(int level) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? ";

        String[] selectionArgs = {String.valueOf(level)};

        // How you want the results sorted in the resulting Cursor
        String sortOrder = null;

        String[] projection = {LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM,
                LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS};

        Cursor c = db.query(LevelLogoContract.InventoryEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
        Set<Integer> logos = new HashSet<>();
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int logoNum = c.getInt(c.getColumnIndex(LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM));

                int pass = c.getInt(c.getColumnIndex(LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS));

                if (pass == 1) {
                    logos.add(logoNum);
                }

                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return logos;
    }

    /**
     * All passed rows from every level, ordered by level ascending.
     */
    public List<DbLevelLogo> getFinishedLogos() {
        return getAllLogos(null, null, true);
    }

    /**
     * Filters on both level and logo only when logoNum is given; otherwise every row is read.
     * onlyFinishedLogos drops unpassed rows after reading.
     */
    private List<DbLevelLogo> getAllLogos(Integer logoNum, Integer level, boolean onlyFinishedLogos) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        String selection = null;

        String[] selectionArgs = null;

        if (logoNum != null) {
            selection = LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? AND "
                    + LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + " = ? ";
            selectionArgs = new String[]{String.valueOf(level), String.valueOf(logoNum)};
        }

        String[] projection = {LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM,
                LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL,
                LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS,
                LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS};

        // SQL applies the level order; rows within the same level have no set order.
        String sortOrder = LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL + " asc";

        Cursor c = db.query(LevelLogoContract.InventoryEntry.TABLE_NAME, projection, selection, selectionArgs, null, null, sortOrder);
        List<DbLevelLogo> logos = new ArrayList<>();
        if (c.moveToFirst()) {
            while (!c.isAfterLast()) {
                int logoN = c.getInt(c.getColumnIndex(LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM));
                int levelN = c.getInt(c.getColumnIndex(LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL));
                int fails = c.getInt(c.getColumnIndex(LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS));

                int pass = c.getInt(c.getColumnIndex(LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS));
                DbLevelLogo levelLogo = new DbLevelLogo();
                levelLogo.level = levelN;
                levelLogo.logoNum = logoN;
                levelLogo.fails = fails;
                levelLogo.pass = (pass == 1);
                // Keeps every row when not filtering, and only passed rows otherwise.
                if (!onlyFinishedLogos || levelLogo.pass) {
                    logos.add(levelLogo);
                }

                c.moveToNext();
            }
        }
        c.close();
        db.close();
        return logos;
    }

    public long getFinishedLogoCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Counts passed rows, one per logo, whatever their fails.
        String selectCount = "select count(*) from  " +
                LevelLogoContract.InventoryEntry.TABLE_NAME +
                " where " + LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS + " = " + 1 + " ";
        SQLiteStatement statement = db.compileStatement(selectCount);
        // count(*) always yields one row, so simpleQueryForLong gets a value even on an empty
        // table.
        long count = statement.simpleQueryForLong();
        db.close();
        return count;
    }

    public long getAttemptsCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // Each row adds its fails plus 1 if passed; for example, 2 fails and a pass give 3
        // attempts.
        String selectCount = "select sum(" +
                LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS +
                " + " + LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS + ")"
                + " from  " +
                LevelLogoContract.InventoryEntry.TABLE_NAME;
        SQLiteStatement statement = db.compileStatement(selectCount);
        long count = statement.simpleQueryForLong();
        db.close();
        return count;
    }

    public long getPerfectTriesCount() {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        // A perfect try is a passed row with no fails recorded.
        String selectCount = "select count(*) from  " +
                LevelLogoContract.InventoryEntry.TABLE_NAME +
                " where " + LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS
                + " = " + 0 + " and " + LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS
                + " = " + 1 + " ";
        SQLiteStatement statement = db.compileStatement(selectCount);
        long count = statement.simpleQueryForLong();
        db.close();
        return count;
    }

    /**
     * Sets only pass; fails stay as stored.
     */
    private void updateLogoCompleted(int logoNum, int level) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // New value for one column
        ContentValues values = new ContentValues();
        values.put(LevelLogoContract.InventoryEntry.COLUMN_NAME_PASS, 1);

        // Which row to update, based on level and logo
        String selection = LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? AND "
                + LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + " = ? ";
        String[] selectionArgs = {String.valueOf(level), String.valueOf(logoNum)};

        db.update(
                LevelLogoContract.InventoryEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
        db.close();
    }

    /**
     * Writes newCount as given rather than adding to it. pass is untouched, so a failed retry of a
     * passed logo stays passed.
     */
    private void updateLogoFail(int logoNum, int level, int newCount) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        // New value for one column
        ContentValues values = new ContentValues();
        values.put(LevelLogoContract.InventoryEntry.COLUMN_NAME_FAILS, newCount);

        // Which row to update, based on level and logo
        String selection = LevelLogoContract.InventoryEntry.COLUMN_NAME_LEVEL + " = ? AND "
                + LevelLogoContract.InventoryEntry.COLUMN_NAME_LOGO_NUM + " = ? ";
        String[] selectionArgs = {String.valueOf(level), String.valueOf(logoNum)};

        db.update(
                LevelLogoContract.InventoryEntry.TABLE_NAME,
                values,
                selection,
                selectionArgs);
        db.close();
    }
}
