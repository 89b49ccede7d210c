/*
 * Runs one logo-guessing round: the player moves letters from a pool of choice slots into answer
 * positions, and hints can fill, lock or prune letters. answerLetters holds the letter at each
 * answer position, empty when unfilled. usedIndexes holds the choice slot that supplied that
 * letter, or -1. Both lists have the answer's length and change together through setAnswerLetter
 * and clearAnswerLetter. Positions whose answer character is a space, '*' or '#' are never filled
 * and always count as correct.
 */
package com.solvenix.dogefut22.logoquiz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LogoEngine {
    private String answer;
    private List<String> answerLetters = new ArrayList<>();
    /**
     * Maps answer position to choice slot, -1 when empty; chooseLetter searches these values to
     * refuse a slot already placed.
     */
    private List<Integer> usedIndexes = new ArrayList<>();

    /**
     * Answer positions fixed by the random-letter hint; removeLetter refuses to clear them.
     */
    private Set<Integer> blockedIndexes = new HashSet<>();
    /**
     * Choice slots removed by the bomb hint; chooseLetter refuses them.
     */
    private Set<Integer> hiddenIndexes = new HashSet<>();

    private List<String> toChooseLetters = new ArrayList<>();
    /**
     * Set by the solve hint; makes isWin report a win regardless of the letters.
     */
    boolean forceSolve = false;

    /**
     * Starts every answer position empty, special ones included; findEmptyIndex and the
     * correctness check then skip the special ones.
     */
    LogoEngine(String answer, List<String> toChooseLetters) {
        this.answer = answer;
        this.toChooseLetters = toChooseLetters;
        for (int i = 0; i < answer.length(); i++) {
            answerLetters.add("");
            usedIndexes.add(-1);
        }
    }

    /**
     * Returns the engine's own collections rather than copies, so the state keeps reflecting later
     * moves.
     */
    public LogoState getState() {
        LogoState logoState = new LogoState();
        logoState.answerLetters = answerLetters;
        logoState.blockedIndexes = blockedIndexes;
        logoState.usedIndexes = usedIndexes;
        logoState.hiddenIndexes = hiddenIndexes;
        return logoState;
    }

    /**
     * Restores only the four per-position collections; the answer and choice letters stay as
     * constructed, so the state must come from an engine with the same answer.
     */
    public void setState(LogoState state) {
        this.answerLetters = state.answerLetters;
        this.usedIndexes = state.usedIndexes;
        this.blockedIndexes = state.blockedIndexes;
        this.hiddenIndexes = state.hiddenIndexes;
    }

    /**
     * Returns the freed choice slot so the caller can show it again. Returns -1 when the round is
     * won, the position is hint-locked or the position is already empty.
     */
    public synchronized int removeLetter(int indexToClear) {
        if(isWin() || blockedIndexes.contains(indexToClear)) {
            return -1;
        }

        int usedIndex = usedIndexes.get(indexToClear);
        if (usedIndex == -1) {
            return -1;
        }
        clearAnswerLetter(indexToClear);
        return usedIndex;
    }

    /**
     * Puts the letter from choice slot index at the lowest empty answer position and returns that
     * position. Returns -1 if the round is won, the slot is already used or hidden, or no position
     * is empty.
     */
    public synchronized int chooseLetter(int index) {
        if (isWin()) {
            return -1;
        }

        if (usedIndexes.contains(index)) {
            return -1;
        }
        if(hiddenIndexes.contains(index)) {
            return -1;
        }

        int indexToSet = findEmptyIndex();
        if (indexToSet != -1) {
            setAnswerLetter(index, indexToSet);
        }
        return indexToSet;
    }

    /**
     * Needs at least one wrong non-special position, since nextInt on an empty list size of 0
     * throws.
     */
    public synchronized RandomLetterHintResult doRandomLetterHint() {
        RandomLetterHintResult result = new RandomLetterHintResult();

        List<Integer> indexesToFill = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            if (isAnswerLetterAtIndexNotOK(i)) {
                indexesToFill.add(i);
            }
        }

        int randomIndexToChose = indexesToFill.get(new Random().nextInt(indexesToFill.size()));
        result.indexToSet = randomIndexToChose;

        // The choice slot that was at the chosen position, or -1, so the caller can return it to
        // the pool before it is cleared.
        result.lowerIndexToShow = usedIndexes.get(randomIndexToChose);
        removeLetter(randomIndexToChose);
        // Locking the position before placing the proper letter stops a later removeLetter from
        // undoing the hint.
        blockedIndexes.add(result.indexToSet);
        String properLetter = String.valueOf(answer.charAt(randomIndexToChose));
        result.properLetter = properLetter;
        answerLetters.set(randomIndexToChose, properLetter);

        int indexToChooseLetter = -1;
        // Scans the first 14 choice slots for a free one holding the proper letter; the slot just
        // freed above counts as free.
        for (int i = 0; i < 16 - 2; i++) {
            if (toChooseLetters.get(i).equals(properLetter)) {
                if (!usedIndexes.contains(i)) {
                    indexToChooseLetter = i;
                    break;
                }
            }
        }


        // Binding the slot records it in usedIndexes, so the same letter cannot be placed twice.
        if (indexToChooseLetter != -1) {
            setAnswerLetter(indexToChooseLetter, randomIndexToChose);

            result.upperIndexToClear = -1;
            result.lowerIndexToClear = indexToChooseLetter;
        } else {
            // The letter is already placed at a wrong answer position; move it from there
            int upperIndex = -1;
            // Keeps the last wrong position that holds the proper letter.
            for (int i = 0; i < answer.length(); i++) {
                if (answerLetters.get(i).equals(properLetter)) {
                    if (isAnswerLetterAtIndexNotOK(i)) {
                        upperIndex = i;
                    }
                }
            }
            // Takes that position's choice slot and binds it to the hinted position, so the letter
            // moves rather than being duplicated. Example: answer "AB" filled as "BA" with one A
            // in the pool; hinting position 0 frees B, finds the A at position 1 and moves its
            // slot to position 0.
            int index = removeLetter(upperIndex);
            setAnswerLetter(index, randomIndexToChose);
            result.lowerIndexToClear = -1;
            result.upperIndexToClear = upperIndex;
        }
        return result;
    }

    public synchronized void doSolveHint() {
        this.forceSolve = true;
    }

    /**
     * Treats the answer's non-special letters as a multiset, ignoring position. Each placed letter
     * with a match consumes one. Any other position, empty ones included, is cleared and reported.
     * Each free slot then consumes a match or is hidden. Example: answer "CAT" filled C, X, empty
     * with free slots A, T, Q: X's position and the empty position are reported, A and T stay, and
     * Q and X's freed slot are hidden.
     */
    public synchronized BombHintResult doBombHint() {
        BombHintResult result = new BombHintResult();
        List<String> toHide = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            String aLetter = String.valueOf(answer.charAt(i));
            if (!isSpecialChar(i)) {
                toHide.add(aLetter);
            }
        }

        for (int i = 0; i < answerLetters.size(); i++) {
            String s = answerLetters.get(i);
            if (!isSpecialChar(i)) {
                if (toHide.contains(s)) {
                    toHide.remove(toHide.indexOf(s));
                } else {
                    clearAnswerLetter(i);
                    result.answerIndexesToClear.add(i);
                }
            }
        }

        for (int i = 0; i < toChooseLetters.size(); i++) {
            if(!usedIndexes.contains(i)) {
                String s = toChooseLetters.get(i);
                if (toHide.contains(s)) {
                    toHide.remove(toHide.indexOf(s));
                } else {
                    result.toChooseLettersIndexesToHide.add(i);
                    hiddenIndexes.add(i);
                }
            }
        }

        return result;
    }


    public List<String> getAnswerLetters() {
        return answerLetters;
    }

    /**
     * True when no non-special position is empty, even if some letters are wrong.
     */
    public boolean isFull() {
        int i = findEmptyIndex();
        return i == -1;
    }

    public boolean isWin() {
        if (forceSolve) {
            return true;
        }

        for (int i = 0; i < answerLetters.size(); i++) {
            if (isAnswerLetterAtIndexNotOK(i)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Space, '*' and '#' mark answer characters the player never fills.
     */
    public static boolean isSpecialChar(String s) {
        return s.equals(" ") || s.equals("*") || s.equals("#");
    }


    private void setAnswerLetter(int index, int indexToSet) {
        String letter = toChooseLetters.get(index);
        answerLetters.set(indexToSet, letter);
        usedIndexes.set(indexToSet, index);
    }

    /**
     * Returns the lowest empty non-special position, so letters fill from the left and skip
     * special characters.
     */
    private int findEmptyIndex() {
        for (int i = 0; i < answerLetters.size(); i++) {
            String s = answerLetters.get(i);
            if (s.isEmpty() && !isSpecialChar(i)) {
                return i;
            }
        }
        return -1;
    }

    private boolean isAnswerLetterAtIndexNotOK(int i) {
        return !answerLetters.get(i).equals(String.valueOf(answer.charAt(i))) && !isSpecialChar(i);
    }

    private boolean isSpecialChar(int i) {
        return isSpecialChar(String.valueOf(this.answer.charAt(i)));
    }

    private void clearAnswerLetter(int indexToClear) {
        answerLetters.set(indexToClear, "");
        usedIndexes.set(indexToClear, -1);
    }

    /**
     * indexToSet is the hinted position and properLetter its letter, and lowerIndexToShow is the
     * slot previously there. One of lowerIndexToClear (a pool slot now used) and upperIndexToClear
     * (the answer position the letter moved from) is set; the other is -1.
     */
    static class RandomLetterHintResult {
        int indexToSet;
        int lowerIndexToShow;
        String properLetter;

        int lowerIndexToClear;

        int upperIndexToClear;
    }

    /**
     * Pool slots newly hidden and answer positions cleared by doBombHint.
     */
    static class BombHintResult {
        List<Integer> toChooseLettersIndexesToHide = new ArrayList<>();
        List<Integer> answerIndexesToClear = new ArrayList<>();
    }

    public List<Integer> getUsedIndexes() {
        return usedIndexes;
    }

    public Set<Integer> getBlockedIndexes() {
        return blockedIndexes;
    }

    public Set<Integer> getHiddenIndexes() {
        return hiddenIndexes;
    }
}
