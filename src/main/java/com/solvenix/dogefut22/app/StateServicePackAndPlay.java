/*
 * Persists a single form integer for pack-and-play under the key "form" with default 0, loaded by
 * readState and read or written through the wrapper's getter and setter.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvenix.dogefut22.framework.SharedPrefBase;

public class StateServicePackAndPlay extends SharedPrefBase {

    private IntPreferenceValue form = new IntPreferenceValue("form", 0);

    public StateServicePackAndPlay(Context context) {
        super(context);
    }

    @Override
    public void readState() {
        SharedPreferences prefs = getSharedPreferences();
        form.readValue(prefs);
    }

    public void setForm(int _form) {
        form.setValue(_form);
    }

    public int getForm() {
        return form.getValue();
    }

}
