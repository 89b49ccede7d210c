/*
 * AppCompatTextView subclass whose three standard constructors each call setFont after super, so
 * creation from code and both XML inflation paths run the same setup. The setFont body is empty.
 */
package com.solvenix.dogefut22.adventcalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AdventTextView extends AppCompatTextView {
    public AdventTextView(Context context) {
        super(context);
        setFont();

    }

    private static Typeface font;

    public AdventTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();

    }

    public AdventTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFont();

    }

    private void setFont(){
    }

}
