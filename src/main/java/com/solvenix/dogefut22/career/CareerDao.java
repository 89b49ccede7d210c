/*
 * Keeps per-player match stats (yellow cards, red card, injury counter) for each division in the
 * career database, and reads them back. getStatsForDivision loads one division's rows into
 * CareerSquadPlayer objects. clearStats zeroes the card and injury columns for a division.
 * finalizeMatch first reads the current stats through getStatsForDivision, then updates or inserts
 * one row per squad member inside a single transaction. Each method gets its own database handle
 * and closes it before returning, so finalizeMatch's read has finished before it opens the
 * writable handle.
 */
package com.solvenix.dogefut22.career;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.solvenix.dogefut22.career.CareerDbHelper.InventoryEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CareerDao {

    /**
     * Every method asks this helper for a fresh handle and closes it when done; no handle is kept
     * between calls.
     */
    private CareerDbHelper mDbHelper;
    public CareerDao(Context c){
        mDbHelper = new CareerDbHelper(c);
    }

    /**
     * Returns an empty list when the division has no rows. Only inventoryId, yellows, red and
     * injury are filled; the other CareerSquadPlayer fields stay 0, including division.
     */
    public List<CareerSquadPlayer> getStatsForDivision(int division){
        Log.i("smok", "getStatsForDivision: "+division);
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        Cursor cursor = db.query(
                InventoryEntry.TABLE_NAME,
                new String[] { InventoryEntry.COLUMN_INVENTORY_ID, InventoryEntry.COLUMN_YELLOWS,
                        InventoryEntry.COLUMN_RED, InventoryEntry.COLUMN_INJURY },
                InventoryEntry.COLUMN_DIVISION + " = ? ",
                new String[] { String.valueOf(division)},
                null,
                null,
                null
        );

        List<CareerSquadPlayer> list  = new ArrayList<CareerSquadPlayer>();

        // moveToFirst returns false on an empty result, so the loop is skipped and the list stays
        // empty.
        if (cursor.moveToFirst()) {
            while (cursor.isAfterLast() == false) {
                int inventoryId = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_INVENTORY_ID));
                int yellows = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_YELLOWS));
                int red = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_RED));
                int injury = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_INJURY));

                CareerSquadPlayer sp = new CareerSquadPlayer();
                sp.inventoryId = inventoryId;
                sp.yellows = yellows;
                sp.red = red;
                sp.injury = injury;
                list.add(sp);
                // Without this step isAfterLast never turns true and the loop would not end.
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return list;
    }

    /**
     * Resets cards and injury for every row in the division. Goals, assists, fatigue and morale
     * are left as they are, and no rows are deleted.
     */
    public void clearStats(int division) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();

        ContentValues values = new ContentValues();
        values.put(InventoryEntry.COLUMN_RED, 0);
        values.put(InventoryEntry.COLUMN_YELLOWS, 0);
        values.put(InventoryEntry.COLUMN_INJURY, 0);

        db.update(InventoryEntry.TABLE_NAME,
                values,
                InventoryEntry.COLUMN_DIVISION + " = ? ",
                new String[] { String.valueOf(division) });
        db.close();
    }

    /**
     * squadInventoryIds lists the players to record, and an id of 0 is skipped. A player found in
     * injuryMap has its injury set to the mapped value. Membership in yellowsInventoryIds or
     * redInventoryIds means that card was shown in this match.
     */
    public void finalizeMatch(int division, List<Integer> squadInventoryIds, Map<Integer, Integer> injuryMap, List<Integer> yellowsInventoryIds, List<Integer> redInventoryIds) {
        List<CareerSquadPlayer> stats = getStatsForDivision(division);

        // Indexes the stored rows by inventory id. The primary key (division, inventory_id) allows
        // at most one row per id within a division.
        Map<Integer, CareerSquadPlayer> people = new HashMap<>();
        for(CareerSquadPlayer p: stats){
            people.put(p.inventoryId, p);
        }

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            for (int inventoryId: squadInventoryIds){
                // Entries equal to 0 are passed over and get no row.
                if(inventoryId != 0) {
                    if (people.containsKey(inventoryId)) {
                        CareerSquadPlayer p = people.get(inventoryId);

                        ContentValues contentValues = new ContentValues();
                        // A red card lasts only until the player's next recorded match. Without a
                        // new red the flag returns to 0.
                        contentValues.put(InventoryEntry.COLUMN_RED, redInventoryIds.contains(inventoryId) ? 1 : 0);
                        // A booking adds one. Without one, the count becomes yellows % 2. For
                        // example, 1 stays 1, but 2 (the suspended state) drops to 0, and a
                        // booking at 2 gives 3.
                        contentValues.put(InventoryEntry.COLUMN_YELLOWS, yellowsInventoryIds.contains(inventoryId) ? p.yellows + 1 : (p.yellows % 2));


                        // A new injury replaces the counter; otherwise it drops by one per match,
                        // e.g. 3 becomes 2. There is no floor, so 0 becomes -1, which the injury
                        // checks (injury > 0) treat as healthy.
                        contentValues.put(InventoryEntry.COLUMN_INJURY, injuryMap.containsKey(inventoryId) ? injuryMap.get(inventoryId) : (p.injury - 1));

                        db.update(InventoryEntry.TABLE_NAME,
                                contentValues,
                                InventoryEntry.COLUMN_DIVISION + " = ? AND " + InventoryEntry.COLUMN_INVENTORY_ID + " = ? ",
                                new String[]{String.valueOf(division), String.valueOf(inventoryId)});
                    } else {
                        // This is the player's first row in this division. Cards start at 1 or 0
                        // from this match, and injury comes from the map or is 0. Every other
                        // column is set to 0 because the schema declares them NOT NULL.
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(InventoryEntry.COLUMN_DIVISION, division);
                        contentValues.put(InventoryEntry.COLUMN_INVENTORY_ID, inventoryId);

                        contentValues.put(InventoryEntry.COLUMN_RED, redInventoryIds.contains(inventoryId) ? 1 : 0);
                        contentValues.put(InventoryEntry.COLUMN_YELLOWS, yellowsInventoryIds.contains(inventoryId) ? 1 : 0);
                        contentValues.put(InventoryEntry.COLUMN_INJURY, injuryMap.containsKey(inventoryId) ? injuryMap.get(inventoryId) : 0);

                        contentValues.put(InventoryEntry.COLUMN_ASSISTS, 0);
                        contentValues.put(InventoryEntry.COLUMN_FATIGUE, 0);
                        contentValues.put(InventoryEntry.COLUMN_GOALS, 0);
                        contentValues.put(InventoryEntry.COLUMN_MORALE, 0);

                        // insertOrThrow raises on a constraint failure. The exception skips
                        // setTransactionSuccessful, so the finally block rolls back all rows
                        // written so far.
                        db.insertOrThrow(InventoryEntry.TABLE_NAME, null, contentValues);
                    }
                }
            }
            // Only this call makes endTransaction commit; otherwise every update and insert in the
            // loop is discarded.
            db.setTransactionSuccessful();
        } finally {
            // Ends the transaction (commit or rollback) before closing, including when an
            // exception was thrown.
            db.endTransaction();
            db.close();
        }
    }
}
