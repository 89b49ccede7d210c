package com.solvenix.dogefut22.updatechecker;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The answer of the card update check: whether the app must be upgraded, the ads banner direction
 * and the new card packs, if any.
 */
public class UpgradeRequestResult {
    public boolean upgrade;
    public boolean directionUp;
    public UpgradeRequestPack[] data;

    /**
     * The cloud function result is a tree of maps and lists with the same keys as the fields here
     * and in UpgradeRequestPack, so Gson copies it over as it stands.
     */
    public static UpgradeRequestResult fromMap(Map<String, Object> map) {
        Gson gson = new Gson();
        // Keys with no matching field are dropped. Missing keys leave false or null, so a result
        // without packs has a null data array.
        return gson.fromJson(gson.toJsonTree(map), UpgradeRequestResult.class);
    }
}
