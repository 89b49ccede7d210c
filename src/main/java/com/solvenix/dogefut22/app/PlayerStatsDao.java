/*
 * Reads and adds up per-card match statistics in the SQLite table defined by PlayerStatsDbHelper.
 * getStatsForPlayers runs one IN query over a list of inventory ids and returns a map of the rows
 * it found. saveStats first calls it to learn which ids already have rows, then, in one
 * transaction, adds a match's counters onto those rows or inserts new ones. Each method opens and
 * closes its own database handle through the helper.
 */
package com.solvenix.dogefut22.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvenix.dogefut22.app.PlayerStatsDbHelper.InventoryEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerStatsDao {

    private PlayerStatsDbHelper mDbHelper;

    public PlayerStatsDao(Context context) {
        this.mDbHelper = new PlayerStatsDbHelper(context);
    }

    /**
     * Ids with no stored row are absent from the returned map, so callers test containsKey rather
     * than expecting a null value.
     */
    public Map<Integer, PlayerStats> getStatsForPlayers(List<Integer> integers) {
        SQLiteDatabase db = mDbHelper.getReadableDatabase();
        String[] projection = {
                InventoryEntry.COLUMN_INVENTORY_ID,
                InventoryEntry.COLUMN_YELLOWS,
                InventoryEntry.COLUMN_APPEARANCES,
                InventoryEntry.COLUMN_REDS,
                InventoryEntry.COLUMN_GOALS,
                InventoryEntry.COLUMN_ASSISTS,
                InventoryEntry.COLUMN_GOALS_LOST};

        // One "?" per id, comma-separated, so the ids are bound as arguments: ids [5, 9] give
        // "inventory_id IN ( ?,?)" with args {"5","9"}.
        StringBuilder sb = new StringBuilder();
        String[] args = new String[integers.size()];
        int i = 0;
        for (Integer playerId : integers) {
            int playerIdValue = playerId;
            if (sb.length() != 0) {
                sb.append(",");
            }
            sb.append("?");
            args[i] = String.valueOf(playerIdValue);
            i++;
        }

        Cursor cursor = db.query(
                InventoryEntry.TABLE_NAME,
                projection,
                InventoryEntry.COLUMN_INVENTORY_ID + " IN ( " + sb + ")",
                args,
                null,
                null,
                null
        );

        Map<Integer, PlayerStats> stats = new HashMap<>();

        // moveToFirst returns false for an empty result, leaving the map empty.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                int playerId = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_INVENTORY_ID));
                int yellow = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_YELLOWS));
                int reds = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_REDS));
                int goals = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_GOALS));
                int appearances = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_APPEARANCES));
                int assists = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_ASSISTS));
                int goalsLost = cursor.getInt(cursor.getColumnIndex(InventoryEntry.COLUMN_GOALS_LOST));

                PlayerStats playerStats = new PlayerStats();
                playerStats.inventoryId = playerId;
                playerStats.yellows = yellow;
                playerStats.reds = reds;
                playerStats.assists = assists;
                playerStats.goals = goals;
                playerStats.appearances = appearances;
                playerStats.goalsLost = goalsLost;

                // inventory_id is UNIQUE in the schema, so each key receives at most one row.
                stats.put(playerStats.inventoryId, playerStats);

                cursor.moveToNext();
            }

        }

        // The read handle is closed here; saveStats then asks the helper for a writable one.
        cursor.close();
        db.close();

        return stats;
    }

    /**
     * Each entry holds one match's increments. An existing row gets appearances +1 and every other
     * counter added, for example stored goals 3 plus match goals 2 stores 5. A missing row is
     * inserted with appearances 1. Duplicate ids in the list both see the same pre-read row.
     */
    public void saveStats(List<PlayerStats> playerStats) {
        List<Integer> integers = new ArrayList<>();
        for (PlayerStats playerStats1 : playerStats) {
            integers.add(playerStats1.inventoryId);
        }

        // The existing totals are read before the write transaction starts, because the update
        // needs them to compute the sums.
        Map<Integer, PlayerStats> stats = getStatsForPlayers(integers);

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        try {
            db.beginTransaction();

            for (PlayerStats p : playerStats) {
                ContentValues updateValues = new ContentValues();

                // The branch is chosen by the pre-read map, not by a lookup inside the
                // transaction.
                if (stats.containsKey(p.inventoryId)) {
                    PlayerStats existingStats = stats.get(p.inventoryId);
                    // p.appearances is ignored; each save counts as exactly one game.
                    updateValues.put(InventoryEntry.COLUMN_APPEARANCES, existingStats.appearances + 1);
                    updateValues.put(InventoryEntry.COLUMN_REDS, p.reds + existingStats.reds);
                    updateValues.put(InventoryEntry.COLUMN_YELLOWS, p.yellows + existingStats.yellows);
                    updateValues.put(InventoryEntry.COLUMN_GOALS, p.goals + existingStats.goals);
                    updateValues.put(InventoryEntry.COLUMN_ASSISTS, p.assists + existingStats.assists);
                    updateValues.put(InventoryEntry.COLUMN_GOALS_LOST, p.goalsLost + existingStats.goalsLost);

                    db.update(InventoryEntry.TABLE_NAME, updateValues, InventoryEntry.COLUMN_INVENTORY_ID + " = ? ",
                            new String[]{String.valueOf(p.inventoryId)}
                    );
                } else {
                    updateValues.put(InventoryEntry.COLUMN_INVENTORY_ID, p.inventoryId);
                    updateValues.put(InventoryEntry.COLUMN_APPEARANCES, 1);
                    updateValues.put(InventoryEntry.COLUMN_REDS, p.reds);
                    updateValues.put(InventoryEntry.COLUMN_YELLOWS, p.yellows);
                    updateValues.put(InventoryEntry.COLUMN_GOALS, p.goals);
                    updateValues.put(InventoryEntry.COLUMN_ASSISTS, p.assists);
                    updateValues.put(InventoryEntry.COLUMN_GOALS_LOST, p.goalsLost);

                    // insertOrThrow throws on failure, such as a UNIQUE clash on inventory_id. The
                    // exception skips setTransactionSuccessful, so endTransaction rolls back every
                    // write of this call.
                    db.insertOrThrow(InventoryEntry.TABLE_NAME, null, updateValues);
                }
            }


            // Without this flag, endTransaction discards all the updates and inserts above.
            db.setTransactionSuccessful();
        } finally {
            // Runs even when an exception is thrown, so the transaction is always ended and the
            // handle closed.
            db.endTransaction();
            db.close();
        }
    }
}
