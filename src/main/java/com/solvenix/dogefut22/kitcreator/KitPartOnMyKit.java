/*
 * Records which part a saved kit uses for one type, by name, with its colors; getKitPart looks
 * that name up in CustomKitDao on each call.
 */
package com.solvenix.dogefut22.kitcreator;

import java.util.List;

public class KitPartOnMyKit {
    public String kitPartName;
    public List<Integer> colors;

    public KitPartOnMyKit(String kitPartName, List<Integer> colors) {
        this.kitPartName = kitPartName;
        this.colors = colors;
    }

    public KitPart getKitPart() {
        return CustomKitDao.getKitPart(kitPartName);
    }
}
