/*
 * Loads, creates and converts custom kits. findCustomKit decodes a stored record's JSON with Gson,
 * and falls back to an empty kit with a white background and a white two-colour COLLAR1 when no
 * record exists. getMyKitSerialized packs the active kit into two longs, and deserializeKit
 * rebuilds a kit from such a pair.
 */
package com.solvenix.dogefut22.kitcreator;

import android.graphics.Color;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SerializedCustomKit;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CustomKitHelper {

    public static CustomKit findCustomKit(MainActivity mainActivity, int id) {
        MyKitsDao myKitsDao = new MyKitsDao(mainActivity);
        CustomKitRecord myCustomKit = myKitsDao.getMyCustomKit(id);
        if (myCustomKit != null) {
            Gson gson = new Gson();
            return gson.fromJson(myCustomKit.getData(), CustomKit.class);
        } else {
            return getEmptyCustomKit();
        }
    }

    public static CustomKit getEmptyCustomKit() {
        Map<KitPartType, KitPartOnMyKit> kitPartOnMyKitMap = new HashMap<>();
        kitPartOnMyKitMap.put(KitPartType.BACKGROUND, new KitPartOnMyKit("BACKGROUND", Arrays.asList(Color.WHITE)));
        kitPartOnMyKitMap.put(KitPartType.COLLAR, new KitPartOnMyKit("COLLAR1", Arrays.asList(Color.WHITE, Color.WHITE)));
        return new CustomKit(0, kitPartOnMyKitMap);
    }

    public static SerializedCustomKit getMyKitSerialized(MainActivity mainActivity) {
        CustomKit myCustomKit = findCustomKit(mainActivity, mainActivity.getStateService().getKit());
        return new SerializedCustomKit(myCustomKit.kitPartsToLong(), myCustomKit.kitColorsToLong());
    }

    /**
     * Rebuilt kits get id 0 rather than a record id.
     */
    public static CustomKit deserializeKit(long parts, long colors) {

        return new CustomKit(0, CustomKit.getKitPartsOnMyKit(parts, colors));
    }
}
