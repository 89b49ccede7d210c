/*
 * Autocomplete text field that catches the back key before the soft keyboard handles it, so that
 * one back press clears focus and hides the keyboard. The press is tracked from its first down
 * event to its up event through the window's key dispatcher state, and only a tracked, uncanceled
 * up event hides the keyboard. setImeVisibility shows or hides the keyboard. When the input method
 * is not yet active for this view, it only sets imeShowPending.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class SearchAutoComplete extends AppCompatAutoCompleteTextView {

    /**
     * True while a show request is waiting for the input method to become active; any hide, or an
     * actual show, clears it.
     */
    public boolean imeShowPending;

    public SearchAutoComplete(Context context) {
        super(context);
    }

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchAutoComplete(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        Log.i("smok", "onKeyPreIme:  " +  keyCode + " " + event.getAction() + " " + event.getRepeatCount());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down, not key repeats, starts tracking. Returning true consumes the
            // event so the keyboard does not act on back.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Log.i("smok", "onKeyPreIme 2");
                // Tell the framework to start tracking this event.
                final KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    Log.i("smok", "onKeyPreIme 3");
                    state.startTracking(event, this);
                }

                return true;

            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                Log.i("smok", "onKeyPreIme 4");
                // Stop tracking the back key.
                final KeyEvent.DispatcherState state = getKeyDispatcherState();
                if (state != null) {
                    Log.i("smok", "onKeyPreIme 5");
                    // handleUpEvent marks the up event as tracking when it matches the tracked
                    // down.
                    state.handleUpEvent(event);
                }
                // Untracked or canceled up events fall through to the default handling.
                if (event.isTracking() && !event.isCanceled()) {
                    Log.i("smok", "onKeyPreIme 6");
                    clearFocus();
                    setImeVisibility(false);
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setImeVisibility(final boolean visible) {
        Log.i("smok", "setImeVisibility:  " + visible);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!visible) {
            imeShowPending = false;
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        } else {
            if(imm.isActive(this)) {
                imeShowPending = false;
                imm.showSoftInput(this, 0);
            } else {
                imeShowPending = true;
            }
        }
    }
}
