/*
 * Toast-like wrapper: makeText resolves the message text, and show hands it to
 * MainActivity.showToast rather than to a platform toast.
 */
package com.solvenix.dogefut22.dialogs;

import android.app.Activity;

import com.solvenix.dogefut22.app.MainActivity;

public class ToastDialog {
    private String message;
    private MainActivity mainActivity;

    public ToastDialog(MainActivity activity, String message) {
        this.message = message;
        this.mainActivity = activity;
    }

    public static ToastDialog makeText(Activity activity, String message,
                                       int toastLength) {
        // The activity must be a MainActivity, or this cast throws ClassCastException.
        return new ToastDialog((MainActivity) activity, message);
    }

    public static ToastDialog makeText(Activity activity, int messageId,
                                       int toastLength) {
        return new ToastDialog((MainActivity) activity, activity.getString(messageId));
    }

    public void show() {
        mainActivity.showToast(message);
    }
}
