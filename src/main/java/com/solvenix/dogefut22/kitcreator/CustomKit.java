/*
 * Holds a custom kit as a map from part type to the chosen part and its colors, and converts it to
 * and from two longs of eight bytes each. One long has a byte per part type, in enum order, giving
 * the part's index within its type or -1 when absent. The other holds the palette indexes of all
 * colors in that same order. getKitPartsOnMyKit rebuilds the map from both longs and relies on the
 * same enum order and per-type color counts that the encoders used.
 */
package com.solvenix.dogefut22.kitcreator;

import com.solvenix.dogefut22.utils.BytesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomKit {
    public final static byte EMPTY_VALUE = -1;
    public int id;
    public Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit;

    public CustomKit(int id, Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit) {
        this.id = id;
        this.kitPartsOnMyKit = kitPartsOnMyKit;
    }

    public long kitColorsToLong() {
        // Each present part writes one byte per color it holds, and each absent part writes
        // getColorsNum() copies of -1. The total across all types must stay within eight, or the
        // array write throws. Any leftover bytes are set to 0.
        byte [] colorsBytes = new byte[8];
        int i = 0;
        for (KitPartType kitPartType : KitPartType.values()) {
            KitPartOnMyKit kitPartOnMyKit = kitPartsOnMyKit.get(kitPartType);
            if(kitPartOnMyKit != null) {
                if(kitPartOnMyKit.colors != null) {
                    for(Integer color: kitPartOnMyKit.colors) {
                        colorsBytes[i] = ColorsAdapter.getColorIndexFromColor(color);
                        i++;
                    }
                }
            } else {
                for(int l = 0; l < kitPartType.getColorsNum(); l++) {
                    colorsBytes[i] = EMPTY_VALUE;
                    i++;
                }
            }
        }
        while (i < 8) {
            colorsBytes[i] = 0;
            i++;
        }
        return BytesUtils.bytesToLong(colorsBytes);
    }

    public long kitPartsToLong() {
        // This writes one byte per enum constant, so KitPartType must have no more than eight
        // values.
        byte [] positions = new byte[8];
        int i = 0;
        for (KitPartType kitPartType : KitPartType.values()) {
            KitPartOnMyKit kitPartOnMyKit = kitPartsOnMyKit.get(kitPartType);
            if(kitPartOnMyKit != null) {
                positions[i] = (byte) kitPartOnMyKit.getKitPart().index;
                i++;
            } else {
                positions[i] = EMPTY_VALUE;
                i++;
            }
        }
        return BytesUtils.bytesToLong(positions);
    }

    public static List<Integer> longToKitColors(byte[] colorIndexes) {
        List<Integer> colorList = new ArrayList<>();

        // Each byte widens to an int with its sign. -1 is skipped, so only present parts
        // contribute colors. Other negatives are read as unsigned by adding 256; for example, -2
        // becomes 254. The trailing 0 padding is not skipped and decodes to extra palette entries.
        for (int i : colorIndexes) {
            if(i == EMPTY_VALUE) {
                continue;
            }
            if(i < 0) {
                i += 256;
            }
            Integer colorFromNumber = ColorsAdapter.getColorFromNumber(i);
            colorList.add(colorFromNumber);
        }
        return colorList;
    }

    public static List<String> longToKitPartNames(byte[] colorIndexes) {
        List<String> kitPartList = new ArrayList<>();

        int i = 0;
        for (KitPartType kitPartType : KitPartType.values()) {
            // The bytes here are part positions, not colors. A position past the end of the type's
            // list gives null, the same as -1.
            if(colorIndexes[i] == EMPTY_VALUE) {
                kitPartList.add(null);
            } else {
                KitPart kitPart = CustomKitDao.getKitPartFromPosition(colorIndexes[i], kitPartType);
                if (kitPart != null) {
                    kitPartList.add(kitPart.name);
                } else {
                    kitPartList.add(null);
                }
            }
            i++;
        }
        return kitPartList;
    }

    public static Map<KitPartType, KitPartOnMyKit> getKitPartsOnMyKit(long primaryCustomKitId, long primaryCustomKitColors) {
        byte[] primaryKitParts = BytesUtils.longToBytes(primaryCustomKitId);
        byte[] primaryKitColors = BytesUtils.longToBytes(primaryCustomKitColors);

        Map<KitPartType, KitPartOnMyKit> kitPartsOnMyKit  = new HashMap<>();

        List<String> kitParts = CustomKit.longToKitPartNames(primaryKitParts);
        List<Integer> myKitColors = CustomKit.longToKitColors(primaryKitColors);
        int partIndex = 0;

        for(KitPartType kitPartType : KitPartType.values()) {
            String kitPartName = kitParts.get(partIndex);
            List<Integer> colorsList = new ArrayList<>();
            if(kitPartName != null) {
                for(int i = 0; i < kitPartType.getColorsNum(); i++) {
                    // Colors are taken from the front in type order. If the first present type
                    // needs one color and the next needs three, the first gets entry 0 and the
                    // second gets entries 1 to 3. Leftover padding entries are never used.
                    colorsList.add(myKitColors.remove(0));
                }
                KitPartOnMyKit kitPartOnMyKit = new KitPartOnMyKit(kitPartName, colorsList);
                kitPartsOnMyKit.put(kitPartType, kitPartOnMyKit);
            }
            partIndex++;
        }
        return kitPartsOnMyKit;
    }
}
