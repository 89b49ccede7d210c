/*
 * Builds a static catalog of every kit part once, at class initialization, keyed by unique name
 * and kept in insertion order, and looks parts up by name or by position within a part type.
 * getKitPartFromPosition finds a part's position by filtering the catalog to its type. The index
 * each KitPart is created with follows that same sequence, so CustomKit can store the index and
 * later decode it as a position. Adding a part anywhere but the end of its type's run shifts the
 * positions already stored in existing kits.
 */
package com.solvenix.dogefut22.kitcreator;

import com.solvenix.dogefut22.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomKitDao {

    public static final String SPONSOR1 = "SPONSOR1";
    public static final String SPONSOR2 = "SPONSOR2";
    public static final String SPONSOR3 = "SPONSOR3";
    public static final String SPONSOR4 = "SPONSOR4";
    public static final String SPONSOR5 = "SPONSOR5";
    public static final String SPONSOR6 = "SPONSOR6";
    public static final String PATTERN1 = "PATTERN1";
    public static final String PATTERN2 = "PATTERN2";
    public static final String PATTERN3 = "PATTERN3";
    public static final String PATTERN4 = "PATTERN4";
    public static final String PATTERN5 = "PATTERN5";
    public static final String PATTERN6 = "PATTERN6";
    public static final String PATTERN7 = "PATTERN7";
    public static final String PATTERN8 = "PATTERN8";
    public static final String PATTERN9 = "PATTERN9";
    public static final String PATTERN10 = "PATTERN10";
    public static final String PATTERN11 = "PATTERN11";
    public static final String PATTERN12 = "PATTERN12";
    public static final String PATTERN13 = "PATTERN13";
    public static final String PATTERN14 = "PATTERN14";
    public static final String PATTERN15 = "PATTERN15";
    public static final String PATTERN16 = "PATTERN16";
    public static final String PATTERN17 = "PATTERN17";
    public static final String PATTERN18 = "PATTERN18";
    public static final String PATTERN19 = "PATTERN19";
    public static final String PATTERN20 = "PATTERN20";
    public static final String BACKGROUND = "BACKGROUND";
    public static final String COLLAR1 = "COLLAR1";
    public static final String COLLAR2 = "COLLAR2";
    public static final String COLLAR3 = "COLLAR3";

    /**
     * LinkedHashMap keeps insertion order, and getFilteredKitParts relies on that order to produce
     * positions.
     */
    private static Map<String, KitPart> kitParts;

    static {
        kitParts = new LinkedHashMap<>();
        List<KitPart> kitPartList = new ArrayList<>();
        kitPartList.add(new KitPart(0, BACKGROUND, KitPartType.BACKGROUND, new ArrayList<>(Arrays.asList(R.drawable.kit_background))));

        kitPartList.add(new KitPart(0, COLLAR1, KitPartType.COLLAR, new ArrayList<>(Arrays.asList(R.drawable.collar1_inside, R.drawable.collar1_outside, R.drawable.collar1_obw))));
        kitPartList.add(new KitPart(1, COLLAR2, KitPartType.COLLAR, new ArrayList<>(Arrays.asList(R.drawable.collar2_inside, R.drawable.collar2_outside, R.drawable.collar2_obw))));
        kitPartList.add(new KitPart(2, COLLAR3, KitPartType.COLLAR, new ArrayList<>(Arrays.asList(R.drawable.collar3_inside, R.drawable.collar3_outside, R.drawable.collar3_obw))));

        int patternNum = 0;
        // This loop runs three times and creates the same seventeen patterns for PATTERN, PATTERN2
        // and PATTERN3. The suffix _1, _2 or _3 keeps names unique across the three types, because
        // a repeated name would throw in addKitPart.
        for(int i = 0; i < 3; i++) {
            KitPartType patternType;
            if(i == 0) {
                patternType = KitPartType.PATTERN;
            } else if(i == 1) {
                patternType = KitPartType.PATTERN2;
            } else {
                patternType = KitPartType.PATTERN3;
            }
            // patternNum is incremented before the adds, so the first pass uses the suffix _1.
            patternNum++;
            kitPartList.add(new KitPart(0, PATTERN1 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.pattern1))));
            kitPartList.add(new KitPart(1, PATTERN2 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.pattern2))));
            kitPartList.add(new KitPart(2, PATTERN3 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.juve_middle))));
            kitPartList.add(new KitPart(3, PATTERN4 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.side_stripes_juve))));
            kitPartList.add(new KitPart(4, PATTERN5 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.sides))));
            kitPartList.add(new KitPart(5, PATTERN6 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.side_bars))));
            kitPartList.add(new KitPart(6, PATTERN7 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.barca))));
            kitPartList.add(new KitPart(7, PATTERN8 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.croatian_pattern))));
            kitPartList.add(new KitPart(8, PATTERN9 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.croatian_pattern2))));
            kitPartList.add(new KitPart(9, PATTERN10 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.kit_part_gradient))));
            kitPartList.add(new KitPart(10, PATTERN11 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.zygzaki))));
            kitPartList.add(new KitPart(11, PATTERN12 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.dziwne_zygzaki))));
            kitPartList.add(new KitPart(12, PATTERN13 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.boczne_gradienty))));
            kitPartList.add(new KitPart(13, PATTERN14 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.middle_stripe))));
            kitPartList.add(new KitPart(14, PATTERN15 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.light))));
            kitPartList.add(new KitPart(15, PATTERN16 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.stripes2))));
            kitPartList.add(new KitPart(16, PATTERN17 + "_" + patternNum, patternType, new ArrayList<>(Arrays.asList(R.drawable.rekawki))));
        }


        kitPartList.add(new KitPart(0, SPONSOR1, KitPartType.SPONSOR, new ArrayList<>(Arrays.asList(R.drawable.about_menu))));
        kitPartList.add(new KitPart(1, SPONSOR2, KitPartType.SPONSOR, new ArrayList<>(Arrays.asList(R.drawable.fut_champions_menu))));
        kitPartList.add(new KitPart(2, SPONSOR3, KitPartType.SPONSOR, new ArrayList<>(Arrays.asList(R.drawable.splash))));
        kitPartList.add(new KitPart(3, SPONSOR4, KitPartType.SPONSOR, new ArrayList<>(Arrays.asList(R.drawable.insta_icon))));
        kitPartList.add(new KitPart(4, SPONSOR5, KitPartType.SPONSOR, new ArrayList<>(Arrays.asList(R.drawable.doge_sponsor))));

        // Parts are registered only after the whole list is built. A duplicate name throws here,
        // inside the static initializer, so the class fails to initialize.
        for (KitPart kitPart : kitPartList) {
            addKitPart(kitPart.name, kitPart);
        }
    }

    private static void addKitPart(String key, KitPart kitPart) {
        if(kitParts.containsKey(key)) {
            throw new RuntimeException("powielony klucz:" + key);
        }
        kitParts.put(key, kitPart);
    }

    public static KitPart getKitPart(String key) {
        return kitParts.get(key);
    }

    /**
     * The whole catalog is filtered on every call. A position equal to or beyond the number of
     * parts of that type returns null.
     */
    public static KitPart getKitPartFromPosition(int position, KitPartType type) {
        List<KitPart> kitParts = getFilteredKitParts(type);
        if(kitParts.size() > position) {
            return kitParts.get(position);
        }
        return null;
    }

    /**
     * Each call returns a new list, so callers can change it without affecting the catalog, though
     * the KitPart objects themselves are shared.
     */
    public static List<KitPart> getKitParts() {
        return new ArrayList<>(kitParts.values());
    }

    /**
     * A linear scan over all parts that keeps catalog order. A type with no parts gives an empty
     * list.
     */
    public static List<KitPart> getFilteredKitParts(KitPartType kitPartType) {
        List<KitPart> kitParts = new ArrayList<>();
        for (KitPart kitPart : CustomKitDao.kitParts.values()) {
            if(kitPart.getKitPartType() == kitPartType) {
                kitParts.add(kitPart);
            }
        }
        return kitParts;
    }
}
