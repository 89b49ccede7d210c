/*
 * Keeps experience totals for eight seasons as AntiHackLong values, persisted as the strings from
 * getEncryptedValue under keys "pxpx" plus the season number, together with an active season
 * number that defaults to 1. Seasons are numbered from 1 and map to array index season - 1.
 * readState builds all eight holders, and addSeasonsXP updates one and saves its string at once.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.framework.SharedPrefBase;
import com.solvenix.dogefut22.utils.AntiHackLong;

public class StateServiceSeasons extends SharedPrefBase {

    private static final String PREF_SEASON_XP = "pxpx";

    private static final int MAX_XP_TO_ADD = 5000;

    private SharedPrefBase.IntPreferenceValue activeSeason = new SharedPrefBase.IntPreferenceValue("activeSeason", 1);

    private AntiHackLong[] seasonXp = new AntiHackLong[8];

    public StateServiceSeasons(Context context) {
        super(context);
    }

    @Override
    public void readState() {
        SharedPreferences prefs = getSharedPreferences();
        for (int i = 0; i < seasonXp.length; i++) {
            AntiHackLong ahl= readAntiHackLong(prefs, getXPParamName(i + 1), 0);
            seasonXp[i] = ahl;
        }

        activeSeason.readValue(prefs);
    }

    public void setActiveSeason(int _activeSeason) {
        activeSeason.setValue(_activeSeason);
    }

    public int getActiveSeason() {
        return activeSeason.getValue();
    }

    /**
     * A negative stored total reads as 0, and addSeasonsXP builds on this clamped value.
     */
    public long getSeasonsXP(int season) {
        long trueValue = seasonXp[season -1].getTrueValue();
        if (trueValue < 0) {
            return 0;
        }
        return trueValue;
    }

    /**
     * A single call adding more than 5000 is ignored entirely. Example: 1200 stored plus 300 gives
     * 1500, saved under "pxpx" plus the season number.
     */
    public void addSeasonsXP(int season, long xpToAdd) {
        if (xpToAdd > MAX_XP_TO_ADD) {
            return;
        }
        seasonXp[season - 1].setValue(Long.valueOf(getSeasonsXP(season) + xpToAdd));

        saveStringParameter(getXPParamName(season), seasonXp[season - 1].getEncryptedValue());
    }

    private String getXPParamName(int season) {
        return PREF_SEASON_XP + season;
    }

    /**
     * A stored key is handed to setValue in its string form, otherwise the default is set as a
     * Long, so both paths leave the holder with a value.
     */
    public AntiHackLong readAntiHackLong(SharedPreferences prefs, String codeName, long defaultValue) {
        AntiHackLong ahl = new AntiHackLong("nometter");
        if (prefs.contains(codeName)) {
            ahl.setValue(prefs.getString(codeName, ""));
        } else {
            ahl.setValue(Long.valueOf(defaultValue));
        }
        return ahl;
    }

}
