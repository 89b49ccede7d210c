/*
 * Base for a state service stored in one SharedPreferences file, whose name
 * FiveDragonsStateManager sets at registration. Subclasses implement readState. The nested holders
 * read their value from a given SharedPreferences, cache it, and write each change through at once
 * via the save helpers, which commit one key per call. The encrypted holders keep an AntiHackLong
 * built from a secret string, store its getEncryptedValue string, and must be read before use.
 */
package com.solvenix.dogefut22.framework;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.utils.AntiHackLong;

import java.util.Set;

public abstract class SharedPrefBase {
    private Context context;
    /**
     * The file name must be set before any read or write, because getSharedPreferences passes it
     * straight to the context.
     */
    private String prefName;

    public abstract void readState();

    public SharedPrefBase(Context ctx) {
        this.context = ctx;
    }

    public void resetState() {
        // Removes every key in this file synchronously; cached holder values stay as they were
        // until readState runs again.
        getSharedPreferences().edit().clear().commit();
    }

    public void setPrefName(String prefName) {
        this.prefName = prefName;
    }

    protected SharedPreferences getSharedPreferences() {
        return context.getSharedPreferences(prefName,
                Context.MODE_PRIVATE);
    }

    /**
     * Each save opens its own editor and calls commit, which writes synchronously; the boolean
     * result is ignored.
     */
    protected void saveIntParameter(String name, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(name, value);
        editor.commit();
    }

    protected void saveLongParameter(String name, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(name, value);
        editor.commit();
    }

    protected void saveSetParameter(String name, Set<String> value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putStringSet(name, value);
        editor.commit();
    }

    protected void removeKey(String key) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(key);
        editor.commit();
    }

    protected void saveStringParameter(String name, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(name, value);
        editor.commit();
    }

    protected void saveBooleanParameter(String prefName, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(prefName, value);
        editor.commit();
    }

    /**
     * Inner, not static, so its setValue can use the outer service's save helpers; it holds 0
     * until readValue is called.
     */
    public class IntPreferenceValue {
        private String prefName;
        private int defaultValue;
        private int value;

        public IntPreferenceValue(String prefName, int defaultValue) {
            this.prefName = prefName;
            this.defaultValue = defaultValue;
        }

        /**
         * An absent key yields defaultValue, which is cached but not written.
         */
        public void readValue(SharedPreferences pref) {
            value = pref.getInt(prefName, defaultValue);
        }

        /**
         * The cached value is updated before persisting, so getValue returns the new value whether
         * or not the commit succeeds.
         */
        public void setValue(int value) {
            this.value = value;
            saveIntParameter(prefName, value);
        }

        public int getValue() {
            return value;
        }
    }

    public class StringPreferenceValue {
        private String prefName;
        private String defaultValue;
        private String value;

        public StringPreferenceValue(String prefName, String defaultValue) {
            this.prefName = prefName;
            this.defaultValue = defaultValue;
        }

        /**
         * value stays null until read, and defaultValue may itself be null.
         */
        public void readValue(SharedPreferences pref) {
            value = pref.getString(prefName, defaultValue);
        }

        public void setValue(String value) {
            this.value = value;
            saveStringParameter(prefName, value);
        }

        public String getValue() {
            return value;
        }
    }

    public class BoolPreferenceValue {
        private String prefName;
        private boolean defaultValue;
        private boolean value;

        public BoolPreferenceValue(String prefName, boolean defaultValue) {
            this.prefName = prefName;
            this.defaultValue = defaultValue;
        }

        public void readValue(SharedPreferences pref) {
            value = pref.getBoolean(prefName, defaultValue);
        }

        public void setValue(boolean value) {
            this.value = value;
            saveBooleanParameter(prefName, value);
        }

        public boolean getValue() {
            return value;
        }
    }

    public class LongPreferenceValue {
        private String prefName;
        private long defaultValue;
        private long value;

        public LongPreferenceValue(String prefName, long defaultValue) {
            this.prefName = prefName;
            this.defaultValue = defaultValue;
        }

        public void readValue(SharedPreferences pref) {
            value = pref.getLong(prefName, defaultValue);
        }

        public void setValue(long value) {
            this.value = value;
            saveLongParameter(prefName, value);
        }

        public long getValue() {
            return value;
        }
    }

    /**
     * Reads the secret; if it reads as null, a new RandomString value is stored, so later reads
     * get the same secret.
     */
    public void readSecretValue(StringPreferenceValue secret, SharedPreferences pref) {
        secret.readValue(pref);

        if(secret.getValue() == null) {
            RandomString randomString = new RandomString();
            secret.setValue(randomString.nextString());
        }
    }

    /**
     * Stores a long as the string from AntiHackLong.getEncryptedValue under prefName, using the
     * secret passed to readValue.
     */
    public class EncryptedLongPreferenceValue {

        private String prefName;
        private long defaultValue;
        private AntiHackLong value;

        public EncryptedLongPreferenceValue(String prefName, long defaultValue) {
            this.prefName = prefName;
            this.defaultValue = defaultValue;
        }

        public void readValue(SharedPreferences preferences, String secret) {
            String encryptedValue = preferences.getString(prefName, null);

            // A fresh AntiHackLong is built on each read, so the secret passed now applies to the
            // stored string.
            value = new AntiHackLong(secret);

            if(encryptedValue == null) {
                // A missing key gives the default in memory only; nothing is written until
                // setValue.
                value.setValue(defaultValue);
            } else {
                value.setEncryptedValue(encryptedValue);
            }
        }

        /**
         * Throws until readValue has run and created the AntiHackLong; each successful call stores
         * the new string at once.
         */
        public void setValue(long newValue) {
            if(value == null) {
                throw new RuntimeException("Getting pref " + prefName + " without reading value first");
            }
            value.setValue(newValue);
            saveStringParameter(prefName, value.getEncryptedValue());
        }

        public long getValue() {
            if(value == null) {
                throw new RuntimeException("Getting pref " + prefName + " without reading value first");
            }
            return value.getTrueValue();
        }
    }

    /**
     * Uses the same scheme as the long holder; the int is widened on write and cast back on read.
     */
    public class EncryptedIntPreferenceValue {

        private String prefName;
        private int defaultValue;
        private AntiHackLong value;

        public EncryptedIntPreferenceValue(String prefName, int defaultValue) {
            this.prefName = prefName;
            this.defaultValue = defaultValue;
        }

        public void readValue(SharedPreferences preferences, String secret) {
            String encryptedValue = preferences.getString(prefName, null);

            value = new AntiHackLong(secret);

            if(encryptedValue == null) {
                value.setValue(defaultValue);
            } else {
                value.setEncryptedValue(encryptedValue);
            }
        }

        public void setValue(int newValue) {
            if(value == null) {
                throw new RuntimeException("Getting pref " + prefName + " without reading value first");
            }
            value.setValue(newValue);
            saveStringParameter(prefName, value.getEncryptedValue());
        }

        public int getValue() {
            if(value == null) {
                throw new RuntimeException("Getting pref " + prefName + " without reading value first");
            }
            // The cast keeps the low 32 bits; values written through setValue(int) always fit.
            return (int) value.getTrueValue();
        }
    }
}
