/*
 * Tracks the coin balance and, for each CoinsSource, a running total of the coins that came from
 * it. readState loads the balance, 50000 when none is stored, and creates a user id on first run.
 * addCoins serialises updates on the instance and commits the balance and the source total
 * together. getCoinsSources reads every source total from storage, with 0 for any never recorded.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.framework.SharedPrefBase;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StateServiceCoins extends SharedPrefBase {

    private static final String PREF_USER_ID = "usi";
    private static final String PREF_COINS = "clng";
    private static final int START_COINS = 50000;

    private long coins;
    private String userId;

    public StateServiceCoins(Context context) {
        super(context);
    }


    @Override
    public void readState() {
        SharedPreferences pref = getSharedPreferences();

        coins = pref.getLong(PREF_COINS, START_COINS);

        userId = pref.getString(PREF_USER_ID, null);
        if(userId == null) {
            userId = UUID.randomUUID().toString();
            saveStringParameter(PREF_USER_ID, userId);
        }
    }

    public long getCoins() {
        return coins;
    }

    public void addCoins(long amount, CoinsSource source) {
        synchronized (this) {
            persistCoinsInner(amount, source);
        }
    }

    /**
     * A non-positive source only accepts negative amounts; any other amount is ignored. A positive
     * source has its amount capped at getMaxValue; for example, a cap of 1000 with an amount of
     * 5000 adds 1000.
     */
    private void persistCoinsInner(long amount, CoinsSource source) {
        if(!source.isPositive() && amount >= 0L) {
            return;
        }
        if(source.isPositive() && amount > source.getMaxValue()) {
            amount = source.getMaxValue();
        }

        SharedPreferences pref = getSharedPreferences();

        long coinsSum = pref.getLong(source.getPrefCode(), 0);

        // The balance is recomputed from the stored value rather than the field; for example, a
        // stored 50000 plus 1000 gives 51000, which also refreshes the cached field.
        coins = pref.getLong(PREF_COINS, START_COINS) + amount;

        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(PREF_COINS, coins);
        editor.putLong(source.getPrefCode(), coinsSum + amount);
        editor.commit();
    }

    public Map<CoinsSource, Long> getCoinsSources() {
        SharedPreferences pref = getSharedPreferences();
        Map<CoinsSource, Long> result = new HashMap<>();
        for(CoinsSource s : CoinsSource.values()) {
            result.put(s, pref.getLong(s.getPrefCode(), 0));
        }
        return result;
    }
}
