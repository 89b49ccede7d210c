/*
 * Persists an install identifier, a random UUID created on the first readState, along with flags
 * for redeemed codes. Each flag is stored as 1 under "used_" plus the code, for example "used_ABC"
 * for the code "ABC".
 */
package com.solvenix.dogefut22.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class StateServiceCodes extends SharedPrefBase {
    private static final String PREF_USER_ID = "userId";
    private static final String PREF_USED_CODES = "used_";
    private String userId;

    public StateServiceCodes(Context ctx) {
        super(ctx);
    }

    @Override
    public void readState() {
        SharedPreferences pref = getSharedPreferences();
        userId = pref.getString(PREF_USER_ID, null);

        if(userId == null) {
            userId = UUID.randomUUID().toString();
            saveStringParameter(PREF_USER_ID, userId);
        }
    }

    public void useCode(String code) {
        saveIntParameter(PREF_USED_CODES + code, 1);
    }

    public boolean wasCodeUsed(String code) {
        SharedPreferences pref = getSharedPreferences();
        return pref.getInt(PREF_USED_CODES + code, 0) == 1;
    }

    public String getInstallNumber() {
        // Needs readState first; a UUID string starts with eight hex digits, so this returns the
        // first five of them.
        return userId.substring(0, 5);
    }

}
