package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Ad banner state kept in the "ads" preferences file: a per-install seed sent with the update
 * check and whether the banner sits at the top of the screen.
 */
public class AdsStateService {

    private static final String PREF_NAME = "ads";
    private static final String PREF_ADS_SEED = "adsSeed";
    private static final String PREF_ADS_DIRECTION_UP = "adsDirectionUp";

    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The seed is drawn once, on the first request, and kept afterwards.
     */
    public static int getAdsSeed(Context context) {
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        // Drawn only when the key is missing, so the seed is fixed for the life of the install.
        // nextInt(100) gives a value from 0 to 99.
        if (!sharedPreferences.contains(PREF_ADS_SEED)) {
            // commit writes synchronously, so the read below and every later call see this same
            // seed.
            sharedPreferences.edit().putInt(PREF_ADS_SEED, new Random().nextInt(100)).commit();
        }
        return sharedPreferences.getInt(PREF_ADS_SEED, 0);
    }

    /**
     * False until the update check stores another direction, so the banner starts at the bottom.
     */
    public static boolean getAdsDirectionUp(Context context) {
        return getSharedPreferences(context).getBoolean(PREF_ADS_DIRECTION_UP, false);
    }

    public static void setAdsDirectionUp(Context context, boolean directionUp) {
        // commit blocks the calling thread until the value is written, rather than writing in the
        // background.
        getSharedPreferences(context).edit().putBoolean(PREF_ADS_DIRECTION_UP, directionUp).commit();
    }
}
