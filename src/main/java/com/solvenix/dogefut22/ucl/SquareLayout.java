/*
 * Layout that measures itself at a fixed 3:2 width-to-height shape, as large as the available
 * space allows.
 */
package com.solvenix.dogefut22.ucl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // The width is capped at 1.5 times the height; for example, 900x400 gives min(900, 600) =
        // 600 wide and (int)(600 * 0.66) = 396 high, slightly under two thirds.
        int minSize = (int) Math.min(width, height * 3 / 2.0);

        int newWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(minSize, View.MeasureSpec.EXACTLY);
        int newHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (minSize * 0.66), View.MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec);
    }

}
