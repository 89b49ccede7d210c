/*
 * A horizontal row holding a coin icon 20dp square and a text label, with the label's left padding
 * set to a quarter of the icon size; only the label's text can be changed afterwards.
 */
package com.solvenix.dogefut22.packs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

/**
 * A coin icon followed by an amount, built in code so any layout can hold it as a single view.
 */
public class CoinsView extends LinearLayout {

    private TextView valueView;

    public CoinsView(Context context) {
        super(context);
        // Both constructors go through init, so the view gets the same children whether it is
        // built from XML or in code.
        init(context);
    }

    public CoinsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // Converts 20dp to pixels. At a density of 2.0 this gives 40px, and the label's left
        // padding below becomes 40 / 4 = 10px.
        int iconSize = (int) (20 * getResources().getDisplayMetrics().density);
        ImageView iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.such_coins);
        addView(iconView, new LayoutParams(iconSize, iconSize));

        valueView = new TextView(context);
        valueView.setPadding(iconSize / 4, 0, 0, 0);
        addView(valueView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setValue(String value) {
        // Sets only the label text; the icon never changes after init.
        valueView.setText(value);
    }
}
