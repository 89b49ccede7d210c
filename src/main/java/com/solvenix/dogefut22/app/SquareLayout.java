/*
 * A RelativeLayout that forces a square by measuring with an exact size on both sides, taken from
 * the width.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // both sides follow the width
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The incoming height spec is never read, so a 300-pixel width gives 300 by 300 even when
        // the parent offers only 200 in height.
        int height = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
