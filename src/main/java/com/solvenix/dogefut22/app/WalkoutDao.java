/*
 * Holds a fixed table of walkout definitions keyed by player id. The table is built once in the
 * private constructor and reached through the shared static instance. Lookups and counts read the
 * map, while getNextTestWalkout walks the list in insertion order and wraps around.
 */
package com.solvenix.dogefut22.app;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalkoutDao {

    /**
     * Insertion-ordered, so getAll iterates in the order the entries are added below. The ids
     * below are distinct, so the map and the list hold the same 21 entries.
     */
    private Map<Integer, WalkoutDef> walkouts = new LinkedHashMap<>();
    private List<WalkoutDef> list = new ArrayList<>();

    /**
     * Only grows; the modulo in getNextTestWalkout turns it into a valid list index.
     */
    private int testCardNum = 0;


    public static WalkoutDao sharedInstance = new WalkoutDao();




    private WalkoutDao() {

        list.add(new WalkoutDef(250, false, "beck"));
        list.add(new WalkoutDef(190045, false, "cruy"));
        list.add(new WalkoutDef(247555, true, "garr"));
        list.add(new WalkoutDef(238439, false, "maldi"));
        list.add(new WalkoutDef(993, false, "pusk"));
        list.add(new WalkoutDef(28130, false, "rdiho"));
        list.add(new WalkoutDef(208722, false, "man"));
        list.add(new WalkoutDef(190042, true, "mara"));
        list.add(new WalkoutDef(1397, true, "ziz"));
        list.add(new WalkoutDef(237067, false, "pel"));
        list.add(new WalkoutDef(237064, true, "ron2"));
        list.add(new WalkoutDef(20801, false, "ron"));
        list.add(new WalkoutDef(192985, false, "bru"));
        list.add(new WalkoutDef(231747, false, "mba"));
        list.add(new WalkoutDef(215914, false, "kant"));
        list.add(new WalkoutDef(202126, false, "harry"));
        list.add(new WalkoutDef(158023, true, "mess"));
        list.add(new WalkoutDef(188545, true, "lew"));
        list.add(new WalkoutDef(230621, true, "donn"));
        list.add(new WalkoutDef(190871, true, "ney"));
        list.add(new WalkoutDef(165153, true, "ben"));


        for (WalkoutDef card : list) {
            walkouts.put(card.playerId, card);
        }
    }

    public WalkoutDef findWalkoutById(int id) {

        // An id with no walkout gives null rather than an exception.
        if (walkouts.containsKey(id)) {
            return walkouts.get(id);
        } else {
            return null;
        }
    }

    public int getCount() {
        return walkouts.size();
    }

    public Map<Integer, WalkoutDef> getAll() {
        return walkouts;
    }

    public WalkoutDef getNextTestWalkout() {
        // With 21 entries, calls 1 to 21 return them in order. The 22nd call, with testCardNum at
        // 21, gets index 21 % 21 = 0 and starts over.
        WalkoutDef result = list.get(testCardNum % list.size());
        ++testCardNum;
        return result;
    }
}
