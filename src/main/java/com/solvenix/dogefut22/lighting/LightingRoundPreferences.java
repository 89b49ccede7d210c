/*
 * Keeps a per-round count of opened packs in private shared preferences. Keys join the round id
 * and the pack id, so each new round id starts every pack's count at zero.
 */
package com.solvenix.dogefut22.lighting;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class LightingRoundPreferences {
    private Context context;
    private static final String PREF_NAME = "lr_file";

    public LightingRoundPreferences(Context context) {
        this.context = context;
    }

    /**
     * Reads the current value, defaulting to 0, adds one and writes it synchronously with commit,
     * so a count read straight after sees the increment.
     */
    public void incPackOpened(String round, String packId) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String id = getPrefId(round, packId);
        editor.putInt(id, sharedPreferences.getInt(id, 0) + 1);
        editor.commit();
    }

    /**
     * Returns a list parallel to packs, where index i is the opened count for packs[i] and a pack
     * never opened gives 0.
     */
    public List<Integer> getOpenedPackCounts(String round, List<LightingRoundPack> packs) {
        List<Integer> counts = new ArrayList<>();
        for(LightingRoundPack lightingRoundPack : packs) {
            counts.add(getSharedPreferences().getInt(getPrefId(round, lightingRoundPack.pack), 0));
        }
        return counts;
    }

    private String getPrefId(String round, String packId) {
        // For example, round "r1" and pack "gold" give the key "r1_gold".
        return round + "_" + packId;
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
