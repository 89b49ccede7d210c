/*
 * Implements 2048 board logic on a 4×4 grid that stores tile exponents rather than face values. A
 * swipe treats each row or column as a line read in the swipe direction. swipeLine merges that
 * line and either writes it back or only reports whether any cell would change, which is how
 * canSwipe tests a move without mutating the board. In write mode, addTranslations, addTranslation
 * and addPopup record tile moves and merge cells in a SwipeResult, and swipe then adds points for
 * each merge. drawTwoOrFour places new tiles, and clone and setState copy or restore the grid,
 * score and tile seed.
 */
package com.solvenix.dogefut22.game2048.logic;

import com.solvenix.dogefut22.utils.FixedSecureRandom;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Board {
    public static final int COL = 4;

    /**
     * Indexed [row][col]; each cell holds an exponent (1 means a 2-tile, 2 a 4-tile) and 0 means
     * empty.
     */
    private int[][] board = new int[COL][COL];

    public static final int ANTI_HACK = 3532;

    /**
     * Kept offset by ANTI_HACK: getPoints subtracts the offset and setState adds it, so the stored
     * value starts at 3532 for a score of 0.
     */
    private int points = ANTI_HACK;

    private Random rand = new SecureRandom();

    /**
     * Seed for the next drawTwoOrFour call, exposed by getNextSeedTwoOrFour and restored by
     * setState.
     */
    private int nextSeedTwoOrFour = rand.nextInt();


    /**
     * True when at least one direction would change at least one cell; false means no move is
     * possible.
     */
    public boolean canSwipe() {

        return canSwipe(SwipeType.SWIPE_LEFT) || canSwipe(SwipeType.SWIPE_RIGHT)
                ||  canSwipe(SwipeType.SWIPE_UP) || canSwipe(SwipeType.SWIPE_DOWN);
    }

    public SwipeResult swipeLeft() {
        return swipe(SwipeType.SWIPE_LEFT);
    }

    public SwipeResult swipeRight() {
        return swipe(SwipeType.SWIPE_RIGHT);
    }

    public SwipeResult swipeUp() {
        return swipe(SwipeType.SWIPE_UP);
    }

    public SwipeResult swipeDown() {
        return swipe(SwipeType.SWIPE_DOWN);
    }

    /**
     * Collapses every line in the given direction, writing the board and collecting moves and
     * merge cells for the caller.
     */
    public synchronized SwipeResult swipe(SwipeType swipeType) {
        SwipeResult result = new SwipeResult();
        result.popUpList = new ArrayList<PopUpInfo>();
        result.translationList = new ArrayList<TranslationInfo>();
        for (int i = 0; i < COL; i++) {
            swipeLine(i, swipeType, false, result);
        }

        // Runs only after all lines are written, so getValue reads the merged exponent; merging
        // two exponent-1 tiles gives 2 and adds 2^2 = 4 points.
        for (PopUpInfo popUpInfo : result.popUpList) {
            points = (int) (points + Math.pow(2, getValue(popUpInfo.row, popUpInfo.column)));
        }
        return result;
    }

    public boolean canSwipe(SwipeType swipeType) {
        for (int i = 0; i < COL; i++) {
            if(canSwipeLine(i, swipeType)) {
                return true;
            }
        }
        return false;
    }

    private boolean canSwipeLine(int num, SwipeType swipeType) {
        return swipeLine(num, swipeType, true, null);
    }

    /**
     * Places a new tile on a random empty cell, a 4-tile (exponent 2) when four is true and
     * otherwise a 2-tile (exponent 1). The cell comes from the stored seed, which is
     * then replaced. The loop never ends on a full board, so callers must ensure an empty cell
     * exists.
     */
    public PopUpInfo drawTwoOrFour(boolean four) {
        FixedSecureRandom r = new FixedSecureRandom(nextSeedTwoOrFour);
        // The seed is replaced right after use, so the next call starts from a different seed.
        nextSeedTwoOrFour = rand.nextInt();
        int c;
        int row;
        do {
            c = r.nextInt(COL);
            row = r.nextInt(COL);
        } while (board[row][c] != 0);

        board[row][c] = four ? 2 : 1;
        PopUpInfo popUpInfo = new PopUpInfo();
        popUpInfo.row = row;
        popUpInfo.column = c;
        return popUpInfo;
    }

    /**
     * Both arrays hold one line in swipe order, newLine already merged and zero-padded; newC walks
     * newLine once per surviving tile. Example: old [1,0,1,2] and new [2,2,0,0] give a merge popup
     * at 0, a move 2→0 for the partner, then a move 3→1.
     */
    private void addTranslations(int[] oldLine, int[] newLine, SwipeResult result, SwipeType swipeType, int num) {
        int newC = 0;
        for (int oldC = 0; oldC < COL; oldC++) {
            if (oldLine[oldC] != 0) {
                // An unchanged value means the tile slid without merging, since a merge always
                // yields a larger exponent; a tile that stays in place records nothing.
                if (oldLine[oldC] == newLine[newC]) {
                    if (oldC != newC) {
                        addTranslation(oldC, newC, result, swipeType, num, oldLine[oldC]);
                    }
                } else {
                    if (oldC != newC) {
                        addTranslation(oldC, newC, result, swipeType, num, oldLine[oldC]);
                    }
                    // A changed value means this tile and the next nonzero one merged into newC.
                    addPopup(newC, result, swipeType, num);
                    // Skips empty cells to reach the merge partner, relying on swipeLine having
                    // paired this tile with a later nonzero cell.
                    do {
                        oldC++;
                    } while (oldLine[oldC] == 0);
                    addTranslation(oldC, newC, result, swipeType, num, oldLine[oldC]);
                }

                newC++;
            }
        }
    }

    /**
     * Maps line positions back to board coordinates for the swipe's direction; number is the
     * exponent of the moving tile.
     */
    private void addTranslation(int oldC, int newC, SwipeResult result, SwipeType swipeType, int num, int number) {
        TranslationInfo translationInfo = new TranslationInfo();
        switch (swipeType) {
            case SWIPE_LEFT:
                translationInfo.oldRow = num;
                translationInfo.oldCol = oldC;
                translationInfo.newRow = num;
                translationInfo.newCol = newC;
                break;
            // Right and down lines are read reversed, so line index i is board index COL - i - 1;
            // oldC 0 while swiping right is column 3.
            case SWIPE_RIGHT:
                translationInfo.oldRow = num;
                translationInfo.oldCol = COL - oldC - 1;
                translationInfo.newRow = num;
                translationInfo.newCol = COL - newC - 1;
                break;
            case SWIPE_UP:
                translationInfo.oldRow = oldC;
                translationInfo.oldCol = num;
                translationInfo.newRow = newC;
                translationInfo.newCol = num;
                break;
            case SWIPE_DOWN:
                translationInfo.oldRow = COL - oldC - 1;
                translationInfo.oldCol = num;
                translationInfo.newRow = COL - newC - 1;
                translationInfo.newCol = num;
                break;
            default:
                break;
        }
        translationInfo.number = number;
        result.translationList.add(translationInfo);
    }

    /**
     * Turns a merge position in line coordinates into a board cell, using the same reversal as
     * addTranslation.
     */
    private void addPopup(int newC, SwipeResult result, SwipeType swipeType, int num) {
        PopUpInfo popUpInfo = new PopUpInfo();
        switch (swipeType) {
            case SWIPE_LEFT:
                popUpInfo.row = num;
                popUpInfo.column = newC;
                break;
            case SWIPE_RIGHT:
                popUpInfo.row = num;
                popUpInfo.column = COL - newC - 1;
                break;
            case SWIPE_UP:
                popUpInfo.row = newC;
                popUpInfo.column = num;
                break;
            case SWIPE_DOWN:
                popUpInfo.row = COL - newC - 1;
                popUpInfo.column = num;
                break;
            default:
                break;
        }
        result.popUpList.add(popUpInfo);
    }

    /**
     * With opinion true this only checks and returns true once a cell would differ, and result may
     * be null. With opinion false it needs a non-null result, writes every cell and returns false.
     */
    private boolean swipeLine(int num, SwipeType swipeType, boolean opinion, SwipeResult result) {
        List<Integer> lineValues = new ArrayList<Integer>();
        List<Integer> newlineValues = new ArrayList<Integer>();
        // The raw line including zeros, in swipe order, used only for the translation records.
        int swipeValues[] = new int[COL];
        switch (swipeType) {
            case SWIPE_LEFT:
                for (int i = 0; i < COL; i++) {
                    if (board[num][i] != 0) {
                        lineValues.add(board[num][i]);
                    }
                    swipeValues[i] = board[num][i];
                }
                break;
            case SWIPE_RIGHT:
                for (int i = 0; i < COL; i++) {
                    if (board[num][COL - i - 1] != 0) {
                        lineValues.add(board[num][COL - i - 1]);
                    }
                    swipeValues[i] = board[num][COL - i - 1];
                }
                break;
            case SWIPE_UP:
                for (int i = 0; i < COL; i++) {
                    if (board[i][num] != 0) {
                        lineValues.add(board[i][num]);
                    }
                    swipeValues[i] = board[i][num];
                }
                break;
            case SWIPE_DOWN:
                for (int i = 0; i < COL; i++) {
                    if (board[COL - i - 1][num] != 0) {
                        lineValues.add(board[COL - i - 1][num]);
                    }
                    swipeValues[i] = board[COL - i - 1][num];
                }
                break;
            default:
                break;
        }

        int i = 0;
        // Merges adjacent equal exponents left to right, each tile at most once: [1,1,1] becomes
        // [2,1], and [1,1,1,1] becomes [2,2].
        for (i = 0; i < lineValues.size() - 1; ) {
             if (lineValues.get(i).intValue() == lineValues.get(i + 1).intValue()) {
                newlineValues.add(lineValues.get(i) + 1);
                i += 2;
            } else {
                newlineValues.add(lineValues.get(i));
                i++;
            }
        }
        // Adds the last tile when the loop stopped on it unpaired; for an empty line size - 1 is
        // -1, so nothing is added.
        if (i == lineValues.size() - 1) {
            newlineValues.add(lineValues.get(i));
        }

        if(!opinion) {
            int swipeValues2[] = new int[COL];
            for (i = 0; i < newlineValues.size(); i++) {
                swipeValues2[i] = newlineValues.get(i);
            }
            for (i = newlineValues.size(); i < COL; i++) {
                swipeValues2[i] = 0;
            }
            addTranslations(swipeValues, swipeValues2, result, swipeType, num);
        }

        // Writes the merged values first, then zeros to the far end of the line, in the same order
        // as the line was read.
        switch (swipeType) {
            case SWIPE_LEFT:
                for (i = 0; i < newlineValues.size(); i++) {
                    if(changeCell(num, i,  newlineValues.get(i),  opinion )) return true;
                }
                for (i = newlineValues.size(); i < COL; i++) {
                    if(changeCell(num, i,  0,  opinion )) return true;
                }
                break;
            case SWIPE_RIGHT:
                for (i = 0; i < newlineValues.size(); i++) {
                    if(changeCell(num, COL - i - 1,  newlineValues.get(i),  opinion )) return true;
                }
                for (i = newlineValues.size(); i < COL; i++) {
                    if(changeCell(num, COL - i - 1,  0,  opinion )) return true;
                }
                break;
            case SWIPE_UP:
                for (i = 0; i < newlineValues.size(); i++) {
                    if(changeCell(i, num,  newlineValues.get(i),  opinion )) return true;
                }
                for (i = newlineValues.size(); i < COL; i++) {
                    if(changeCell(i, num,  0,  opinion )) return true;
                }
                break;
            case SWIPE_DOWN:
                for (i = 0; i < newlineValues.size(); i++) {
                    if(changeCell(COL - i - 1, num,  newlineValues.get(i),  opinion )) return true;
                }
                for (i = newlineValues.size(); i < COL; i++) {
                    if(changeCell(COL - i - 1, num,  0,  opinion )) return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Returns whether the cell would change in check mode; in write mode it always returns false,
     * so swipeLine visits every cell.
     */
    private boolean changeCell(int row, int col, int value, boolean opinion) {
        int current = board[row][col];
        if(!opinion) {
            board[row][col] = value;
        } else {
            return current != value;
        }
        return false;
    }

    /**
     * Returns the stored exponent, not the face value.
     */
    public int getValue(int row, int col) {
        return board[row][col];
    }

    public int getPoints() {
        return points - ANTI_HACK;
    }

    /**
     * Copies score, seed and every cell into a new Board; the copy keeps its own new SecureRandom.
     */
    @Override
    public Board clone() {
        Board board = new Board();
        board.points = this.points;
        board.nextSeedTwoOrFour = this.nextSeedTwoOrFour;
        for (int i = 0; i < COL; i++) {
            for (int j = 0; j < COL; j++) {
                board.board[i][j] = this.board[i][j];
            }
        }
        return board;
    }

    /**
     * Returns the live array, so edits by the caller change this board.
     */
    public int[][] getBoard() {
        return board;
    }

    /**
     * Keeps the given array reference and takes points without the offset, adding ANTI_HACK
     * itself.
     */
    public void setState(int[][] board, int points, int nextSeedTwoOrFour) {
        this.board = board;
        this.points = points + ANTI_HACK;
        this.nextSeedTwoOrFour = nextSeedTwoOrFour;
    }

    public int getNextSeedTwoOrFour() {
        return nextSeedTwoOrFour;
    }

    /**
     * Highest exponent on the board, or 0 when every cell is empty.
     */
    public int getMaxTile() {
        int max = 0;
        for (int row = 0; row < COL; row++) {
            for (int col = 0; col < COL; col++) {
                if(board[row][col] > max) {
                    max = board[row][col];
                }
            }
        }
        return max;
    }
}
