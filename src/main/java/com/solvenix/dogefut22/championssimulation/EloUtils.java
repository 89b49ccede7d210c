/*
 * Packs a form history of up to five match results into one decimal int, one digit per match.
 * Index 0 of the list becomes the leftmost digit and holds the newest match.
 */
package com.solvenix.dogefut22.championssimulation;

import java.util.ArrayList;
import java.util.List;

public class EloUtils {


    public static List<Integer> formToList(int form) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            int single = form % 10;
            if (single > 0) {
                // Digits above 3 are stored as 0.
                if (single > 3) {
                    single = 0;
                }
                result.add(0, single);
            } else {
                result.add(0);
            }
            form /= 10;
        }
        return result;
    }

    /**
     * The newest result goes in at index 0 and the sixth entry is dropped. For example,
     * [1,2,3,2,1] plus 3 gives [3,1,2,3,2].
     */
    public static void addMatchToForm(List<Integer> result, int ticks) {
        result.add(0, ticks);
        if (result.size() > 5) {
            result.remove(5);
        }
    }

    /**
     * Overwrites the newest digit only. formToList always returns five entries, so the size check
     * always passes.
     */
    public static int replaceMatchToForm(int form, int ticks) {
        List<Integer> result = formToList(form);

        if (result.size() > 0 ) {
            result.set(0, ticks);
        }
        return listToForm(result);
    }

    public static int addMatchToForm(int form, int ticks) {
        List<Integer> result = formToList(form);
        addMatchToForm(result, ticks);
        return listToForm(result);
    }

    /**
     * Builds the digits leftmost-first and reads at most five entries. For example, [3,1,2,3,2]
     * becomes 31232.
     */
    public static int listToForm(List<Integer> form) {
        int result = 0;
        for (int i = 0; i < Math.min(form.size(), 5); i++) {
            result *= 10;
            result += form.get(i);
        }
        return result;
    }

    public static int arrayToForm(int[] form) {
        int result = 0;
        // A null array gives form 0.
        if (form != null) {
            for (int i = 0; i < Math.min(form.length, 5); i++) {
                result *= 10;
                result += form[i];
            }
        }
        return result;
    }
}
