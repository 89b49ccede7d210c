/*
 * Saves a 4x4 game board to a private preferences file and restores it from there, with a CRC32
 * checksum over the cells, points and seed. serializeBoard writes every value and commits.
 * deserializeBoard rebuilds a Board only when the stored checksum matches, and returns null
 * otherwise. clearBoard removes the key whose presence marks a saved game, which makes later
 * restores return null.
 */
package com.solvenix.dogefut22.game2048;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.game2048.logic.Board;

import java.util.zip.CRC32;

public class BoardSharedPreferences {

    private static final String PREF_NAME = "board_file";
    private static final String PREF_BOARD = "board";
    private static final String PREF_SEED = "seed";
    private static final String PREF_CRC = "player";
    private Context context;

    public BoardSharedPreferences(Context context) {
        this.context = context;
    }

    /**
     * Each cell gets its own key made of "board" plus row and column, so cell (2,3) is stored
     * under "board23". The board must be at least 4x4, or indexing throws.
     */
    private void saveList(int[][] board, SharedPreferences.Editor editor) {
        for (int i = 0; i < 4; i++) {
            for (int x = 0; x < 4; x++) {
                editor.putInt(PREF_BOARD + i + x, board[i][x]);
            }
        }
    }

    public void serializeBoard(Board board) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        saveList(board.getBoard(), editor);
        // The bare "board" key holds the points and also serves as the saved-game marker tested in
        // deserializeBoard.
        editor.putInt(PREF_BOARD, board.getPoints());
        editor.putInt(PREF_SEED, board.getNextSeedTwoOrFour());
        editor.putLong(PREF_CRC, crc(board.getBoard(), board.getPoints(), board.getNextSeedTwoOrFour()));
        // commit writes synchronously, so the values are stored when this returns.
        editor.commit();
    }

    public void clearBoard() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        // Only the marker key is removed; the cell keys stay, but deserializeBoard ignores them
        // because it checks this key first.
        editor.remove(PREF_BOARD);
        editor.commit();
    }

    public Board deserializeBoard() {
        Board board = new Board();

        SharedPreferences savedBoard = getSharedPreferences();
        if (savedBoard.contains(PREF_BOARD)) {
            //restore
            int[][] grid = new int[4][4];
            for (int i = 0; i < 4; i++) {
                for (int x = 0; x < 4; x++) {
                    grid[i][x] = savedBoard.getInt(PREF_BOARD + i + x, 0);
                }
            }

            int points = savedBoard.getInt(PREF_BOARD, 0);
            int seed = savedBoard.getInt(PREF_SEED, 0);


            long crc = savedBoard.getLong(PREF_CRC, 0);
            long calculatedCrc = crc(grid, points, seed);
            // A changed cell, points value, seed or stored checksum gives a mismatch and null, the
            // same result as having no saved game.
            if (crc == calculatedCrc) {
                board.setState(grid, points, seed);
                return board;
            } else {
                // checksum mismatch
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Hashes a text form of the board: the sixteen cells row by row, each followed by a comma,
     * then points, a comma, the seed and "&". For example, an empty board with 0 points and seed 2
     * hashes sixteen "0," followed by "0,2&".
     */
    public static long crc(int[][] tab, int points, int seed) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            for (int x = 0; x < 4; x++) {
                sb.append(tab[i][x]).append(",");
            }
        }
        sb.append(points).append(",").append(seed).append("&");

        CRC32 checkSum = new CRC32();
        checkSum.update(sb.toString().getBytes());
        return checkSum.getValue();
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
