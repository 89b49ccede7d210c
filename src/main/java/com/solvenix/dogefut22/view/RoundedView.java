/*
 * Paints a rounded border over a FrameLayout's children. The radius and stroke width are fixed
 * from screen density in the constructor, and only the colour can change later. dispatchDraw
 * paints the stroke after the children, so it stays on top of them.
 */
package com.solvenix.dogefut22.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A container drawn as a rounded box with a coloured border over its content.
 */
public class RoundedView extends FrameLayout {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;

    public RoundedView(Context context) {
        this(context, null);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density, so on a density-2 screen the radius is 16 px and the
        // stroke is 4 px.
        cornerRadius = 8 * density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        borderPaint.setColor(Color.GRAY);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the view; a 4 px stroke runs from 2 to width minus 2.
        float inset = borderPaint.getStrokeWidth() / 2;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
    }
}
