/*
 * Holds one selectable kit part: its index, its name, its type, and the image resources for its
 * layers, matched by position to the type's view ids.
 */
package com.solvenix.dogefut22.kitcreator;

import java.util.ArrayList;
import java.util.List;

public class KitPart {

    public int index;
    public String name;
    public List<Integer> images;
    public KitPartType kitPartType;

    public KitPart(int index, String name, KitPartType kitPartType, ArrayList<Integer> images) {
        this.index = index;
        this.name = name;
        this.images = images;
        this.kitPartType = kitPartType;
    }

    public KitPartType getKitPartType() {
        return kitPartType;
    }
}
