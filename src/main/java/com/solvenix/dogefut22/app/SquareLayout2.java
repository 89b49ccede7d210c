/*
 * A RelativeLayout that measures itself as a square whose side is the smaller of the offered width
 * and height.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout2 extends RelativeLayout {

    public SquareLayout2(Context context,
                        AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An offer of 300 wide by 200 high makes both sides 200; a side offered as 0 makes the
        // layout 0 by 0, whatever the spec mode.
        int size = Math.min(width, height);

        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }
}
