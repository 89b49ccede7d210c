/*
 * Click listener that passes only the first click to onOneClick and ignores later ones until
 * reset() re-arms it.
 */
package com.solvenix.dogefut22.app;

import android.view.View;

public abstract class OnOneOffClickListener implements View.OnClickListener {
    private boolean clickable = true;

    @Override
    public void onClick(View v) {
        if(clickable) {
            clickable = false;
            onOneClick(v);
        }
    }

    public abstract void onOneClick(View v);

    public void reset() {
        clickable = true;
    }
}
