/*
 * Holds a static table of which positions each base position can switch to, plus group numbers for
 * related positions. Each (base, target) pair gets a number from the insertion order of the
 * LinkedHashMap, and getCardNumber and getCardByNum convert between pair and number. The static
 * block fills both maps once when the class loads, and later calls only read them.
 */
package com.solvenix.dogefut22.gamemodel;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangePositionCardDao {

    /**
     * Insertion order matters: it fixes the number each pair gets in getCardNumber and
     * getCardByNum.
     */
    private static LinkedHashMap<String, List<String>> cardsForPosition =  new LinkedHashMap<>();
    /**
     * Positions with the same number count as one group: 1 left back, 2 right back, 3 left wide, 4
     * right wide, 5 central and striker.
     */
    private static Map<String, Integer> positionGroups = new HashMap<>();

    static {
        cardsForPosition.put("LWB", Arrays.asList("LB"));
        cardsForPosition.put("LB", Arrays.asList("LWB"));
        positionGroups.put("LWB", 1);
        positionGroups.put("LB", 1);
        cardsForPosition.put("RWB", Arrays.asList("RB"));
        cardsForPosition.put("RB", Arrays.asList("RWB"));
        positionGroups.put("RWB", 2);
        positionGroups.put("RB", 2);

        cardsForPosition.put("LM", Arrays.asList("LW"));
        cardsForPosition.put("LW", Arrays.asList("LM", "LF"));
        cardsForPosition.put("LF", Arrays.asList("LW"));
        positionGroups.put("LM", 3);
        positionGroups.put("LW", 3);
        positionGroups.put("LF", 3);


        cardsForPosition.put("RF", Arrays.asList("RW"));
        cardsForPosition.put("RM", Arrays.asList("RW"));
        cardsForPosition.put("RW", Arrays.asList("RM", "RF"));
        positionGroups.put("RF", 4);
        positionGroups.put("RM", 4);
        positionGroups.put("RW", 4);

        cardsForPosition.put("CM", Arrays.asList("CAM", "CDM"));
        cardsForPosition.put("CAM", Arrays.asList("CM", "CF"));
        cardsForPosition.put("CDM", Arrays.asList("CM"));
        cardsForPosition.put("CF", Arrays.asList("CAM", "ST"));
        cardsForPosition.put("ST", Arrays.asList("CF"));

        positionGroups.put("CM", 5);
        positionGroups.put("CAM", 5);
        positionGroups.put("CDM", 5);
        positionGroups.put("CM", 5);
        positionGroups.put("CF", 5);
        positionGroups.put("ST", 5);
    }

    /**
     * Any position missing from positionGroups gives false; e.g. ("LM", "LF") is true, ("LB",
     * "RB") is false.
     */
    public static boolean isInOneGroup(String position1, String position2) {
        Integer group1 = ChangePositionCardDao.positionGroups.get(position1);
        Integer group2 = ChangePositionCardDao.positionGroups.get(position2);
        return group1 != null && group2 != null && group1.equals(group2);
    }

    /**
     * Unknown positions get a new empty ArrayList; known ones get the shared fixed-size list from
     * the table.
     */
    public static List<String> getModifiers(String position) {
        List<String> list = cardsForPosition.get(position);
        return list != null ? list : new ArrayList<String>();
    }

    /**
     * Counts pairs in table order: LWB to LB is 0, LB to LWB is 1, RWB to RB is 2, up to ST to CF
     * at 19. Returns -1 if the pair is not in the table, and basePosition must not be null.
     */
    public static int getCardNumber(String basePosition, String modifierPosition) {
        int counter = 0;
        for (Map.Entry<String, List<String>> entry : cardsForPosition.entrySet()) {
            String position = entry.getKey();
            for (String pos : entry.getValue()) {
                if (basePosition.equals(position) && modifierPosition.equals(pos)) {
                   return counter;
                }
                counter++;
            }
        }

        return -1;
    }

    /**
     * Inverse of getCardNumber; e.g. 6 gives (LW, LF). Numbers below 0 or at least getCardCount
     * give null.
     */
    public static Pair<String, String>  getCardByNum(int cardNum) {
        int counter = 0;
        for (Map.Entry<String, List<String>> entry : cardsForPosition.entrySet()) {
            String position = entry.getKey();
            for (String pos : entry.getValue()) {
                if (counter == cardNum) {
                    return new Pair<>(position, pos);
                }
                counter++;
            }
        }
        return null;
    }

    /**
     * Total of all target lists, 20 for the current table, one more than the highest valid card
     * number.
     */
    public static int getCardCount() {
        int counter = 0;
        for (List<String> modifiers : cardsForPosition.values()) {
           counter +=  modifiers.size();
        }
        return counter;
    }
}
