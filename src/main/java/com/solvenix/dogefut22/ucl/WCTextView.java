/*
 * A compat text view whose three constructors, covering creation in code and layout inflation with
 * or without a style, each end by calling the same private setFont step.
 */
package com.solvenix.dogefut22.ucl;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WCTextView extends AppCompatTextView {

    public WCTextView(Context context) {
        super(context);
        setFont();
    }

    public WCTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public WCTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
    }

}
