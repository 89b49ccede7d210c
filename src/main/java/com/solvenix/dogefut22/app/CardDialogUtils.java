/*
 * Declares a click callback that receives the Dialog the click came from.
 */
package com.solvenix.dogefut22.app;

import android.app.Dialog;

public class CardDialogUtils {

    public interface OnDialogClickListener {
        void onClick(Dialog dialog);
    }
}
