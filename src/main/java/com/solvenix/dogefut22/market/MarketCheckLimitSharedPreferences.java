/*
 * Counts uses per day in private SharedPreferences. The day key is "dday" plus the number of days
 * since a fixed reference date, so each day starts at zero. incLimit adds one to today's count,
 * and isBeyondLimit reports whether today's count has passed the cap.
 */
package com.solvenix.dogefut22.market;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class MarketCheckLimitSharedPreferences {

    private static final String PREF_NAME = "mcl_file";
    private static final String PREF_DAY = "dday";
    /**
     * The count is an int compared against this float, so isBeyondLimit is false up to 421 uses
     * and true from 422.
     */
    private static final float MAX_CHECK_LIMIT = 421.33f;

    private Context context;

    public MarketCheckLimitSharedPreferences(Context context) {
        this.context = context;
    }

    public boolean isBeyondLimit() {
        int limitUsed = getLimitUsed();
        return limitUsed > MAX_CHECK_LIMIT;
    }

    public void incLimit() {
        int currentDay = getCurrentDay();
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Read-modify-write of today's count: a stored 5 becomes 6. commit writes synchronously
        // before returning.
        edit.putInt(PREF_DAY + currentDay, getLimitUsed() + 1);
        edit.commit();
    }

    private int getLimitUsed() {
        int currentDay = getCurrentDay();
        SharedPreferences sharedPreferences = getSharedPreferences();
        // A day with no entry yet counts as 0 uses.
        int result = sharedPreferences.getInt(PREF_DAY + currentDay, 0);
        Log.i("smok", "getLimitUsed: " + result);
        return result;
    }

    private int getCurrentDay() {
        Date c = new Date();
        // The pattern parses in the default locale and time zone, so the day boundary follows the
        // device's local midnight.
        SimpleDateFormat df = new SimpleDateFormat("dd MM yyyy");
        try {
            Date dateOfRef = df.parse("01 01 2000");
            long diff = c.getTime() - dateOfRef.getTime();
            // Whole days between now and the reference instant, truncated toward zero; the int
            // cast is wide enough for this range.
            int daysTo2000 = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);

            // A clock set before the reference date gives a negative count; taking the absolute
            // value keeps the key positive, while day 0 stays 0.
            return daysTo2000 < 1 ? Math.abs(daysTo2000) : daysTo2000;
        } catch (ParseException e) {
            Log.i("warn", "parse error");
            // On a parse failure a random day index up to 9999 is used, so the count is kept under
            // an unpredictable key.
            return new Random().nextInt(10000);
        }
    }

    private SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(
                PREF_NAME, Context.MODE_PRIVATE);
    }


}
