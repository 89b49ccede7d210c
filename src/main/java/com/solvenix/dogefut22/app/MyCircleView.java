/*
 * Draws a ring split into six arc buttons, three in the upper half and three in the lower half,
 * and maps touches on the ring back to a slice index. Pressing down on a slice that has a listener
 * highlights it. Lifting the finger clears the highlight. The view's own click handling then
 * replays the last touch position through the same hit test, and that is what fires the slice's
 * listener. onDraw recomputes the geometry fields (rects, radius, strokeWidth) that the hit test
 * later reads, so hits only line up with what was last drawn.
 */
package com.solvenix.dogefut22.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;

public class MyCircleView extends View {

    /**
     * rect and rect2 hold the thick ring for the upper and lower halves. Their centres are offset
     * vertically in opposite directions. rect3 and rect4 are the matching ovals for the thin
     * accent line.
     */
    private RectF rect;
    private RectF rect2;
    private RectF rect3;
    private RectF rect4;

    private float radius;
    private float strokeWidth;

    private Paint paint = null;
    private Paint accentPaint = null;
    private Paint clickedPaint = null;

    /**
     * Index of the highlighted slice, or -1 when none is highlighted.
     */
    private int clickedButtonNum = -1;
    private static int SLICES = 6;

    /**
     * Indexed by slice. 0 is the upper right, 1 the top and 2 the upper left. 3 is the lower left,
     * 4 the bottom and 5 the lower right.
     */
    private OnClickListener[] onClickListeners = new OnClickListener[SLICES];
    /**
     * Updated on ACTION_DOWN and ACTION_UP. The no-argument onClick reads it because a View click
     * carries no coordinates.
     */
    private PointF lastClick = new PointF(0, 0);

    public MyCircleView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MyCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setOnClickListener(v -> onClick());

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Default stroke paint for unselected arcs
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor( Color.parseColor("#f0141b1e"));
        paint.setStyle(Paint.Style.STROKE);


        this.clickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clickedPaint.setColor( ResourcesCompat.getColor(this.getResources(), R.color.ColorPrimary, null));
        clickedPaint.setStyle(Paint.Style.STROKE);


        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setColor( ResourcesCompat.getColor(this.getResources(), R.color.ColorAccent, null));
        accentPaint.setStyle(Paint.Style.STROKE);


        this.rect = new RectF();
        this.rect2 = new RectF();
        this.rect3 = new RectF();
        this.rect4 = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int fullHeight = getHeight();
        // Despite its name, this holds the width, so the ring's diameter is the view width. Any
        // extra height is split evenly above and below.
        int height = getWidth();


        float strokePart = 6;
        float strokePart2 = 20;
        // For example, a width of 600 gives strokeWidth 100 and radius 300 - 50 = 250.
        strokeWidth = (int) (getWidth() / strokePart);
        radius = height / 2 - (strokeWidth / 2);

        double circumference = 2 * Math.PI * radius;
        // Three sweeps plus two 2 degree gaps fill 180 degrees exactly: 3 * 58.667 + 2 * 2 = 180.
        float sweep = 58.666668f;
        // Half of the arc length spanned by 2 degrees
        float rad = (float) circumference * 2 / 360 / 2;
        // With radius 250, rad is about 4.36. With a height of 700, (700 - 600) / 2 = 50 in
        // integer math, so padding is about 45.64 and padding2 about 54.36. The two halves
        // therefore sit about 2 * rad apart, which matches the gap between slices.
        float padding = (fullHeight - height) / 2 - rad;
        float padding2 = (fullHeight - height) / 2 + rad;
        float innerStrokeWidth = strokeWidth / strokePart2;

        // The thick ovals are inset by half the stroke, so the stroke stays inside the view.
        rect.set(strokeWidth / 2, strokeWidth / 2 + padding, height - strokeWidth / 2, height - strokeWidth / 2 + padding);
        rect2.set(strokeWidth / 2, strokeWidth / 2 + padding2, height - strokeWidth / 2, height - strokeWidth / 2 + padding2);
        // The accent ovals are inset only by half the thin stroke, so the accent line runs along
        // the outer rim of the thick arc.
        rect3.set(innerStrokeWidth / 2, innerStrokeWidth / 2 + padding, height - innerStrokeWidth / 2, height - innerStrokeWidth / 2 + padding);
        rect4.set(innerStrokeWidth / 2, innerStrokeWidth / 2 + padding2, height - innerStrokeWidth / 2, height - innerStrokeWidth / 2 + padding2);

        clickedPaint.setStrokeWidth(strokeWidth);
        accentPaint.setStrokeWidth(innerStrokeWidth);
        paint.setStrokeWidth(strokeWidth);

        for (int i = 0; i < SLICES / 2; i++) {
            boolean clickedFlag = i == clickedButtonNum;

            // Each step is the sweep plus a 2 degree gap. A negative sweep goes counter-clockwise
            // on screen, so slice 0 starts at 3 o'clock and slice 2 ends near 9 o'clock.
            float startAngle = i * -60.666666666666666666666666666667f;
            canvas.drawArc(rect, startAngle, -sweep, false, clickedFlag ? clickedPaint : paint);
            if (clickedFlag) {
                canvas.drawArc(rect3, startAngle, -sweep, false, accentPaint);
            }
        }

        for (int i = 0; i < SLICES / 2; i++) {
            boolean clickedFlag = SLICES / 2 + i == clickedButtonNum;
            // Starting at -180, which is 9 o'clock, puts slice 3 at the lower left and slice 5 at
            // the lower right.
            float startAngle = i * -60.666666666666666666666666666667f - 180;
            canvas.drawArc(rect2, startAngle, -sweep, false, clickedFlag ? clickedPaint : paint);
            if (clickedFlag) {
                canvas.drawArc(rect4, startAngle, -sweep, false, accentPaint);
            }
        }
    }

    @ColorInt
    public int adjustAlpha(@ColorInt int color, float factor) {
        // For example, alpha 240 with factor 0.5 gives 120. The colour channels are kept
        // unchanged.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public void onClick() {
        onClick(lastClick.x, lastClick.y, false);
    }

    private void onClick(float x, float y, boolean longClick) {
        // Touches in the strip between the two centres match neither branch and are ignored.
        if (y <= rect.centerY()) {
            double distance = calculateDistance(x, y, rect.centerX(), rect.centerY());
            Log.i("smok", "distance: " + distance);
            Log.i("smok", "radius: " + radius);

            // A hit must fall strictly inside the thick stroke band, between radius minus and plus
            // half the stroke width.
            if (distance > radius - strokeWidth/2 && distance < radius + strokeWidth/2) {

                double angle = calculateAngle(x, y, rect.centerX(), rect.centerY());
                // The angle is cast to int before dividing. For example, 135.7 becomes 135, and
                // 135 / 60 = 2, the upper-left slice.
                int num = (int) angle / 60;
                Log.i("smok", "chosen num: " + num);
                // Angles from 180 to 360 give indexes 3 to 5 and belong to the lower half, so they
                // are rejected here.
                if(num < 0 || num  > 2) {
                    return;
                }
                onClick(num, longClick);
            }
        } else if (y >= this.rect2.centerY()) {
            double distance = calculateDistance(x, y, rect2.centerX(), rect2.centerY());
            Log.i("smok", "distance: " + distance);
            Log.i("smok", "radius: " + radius);
            if (distance > radius - strokeWidth/2 && distance < radius + strokeWidth/2) {

                double angle = calculateAngle(x, y, rect2.centerX(), rect2.centerY());
                int num = (int) angle / 60;
                Log.i("smok", "chosen num: " + num);
                if(num < 3 || num  > 5) {
                    return;
                }
                onClick(num, longClick);
            }
        }
    }

    private void onClick(int num, boolean longClick) {
        Log.i("smok", "Click: " + num);

        // Slices without a listener neither highlight nor fire. A long click only highlights,
        // while a normal click fires the listener and then clears the highlight.
        OnClickListener onClickListener = onClickListeners[num];
        if (onClickListener != null) {
            if(longClick) {
                this.clickedButtonNum = num;
            } else {
                onClickListeners[num].onClick(this);
                this.clickedButtonNum = -1;
            }
            this.invalidate();
        }
    }

    /**
     * Returns degrees counter-clockwise from 3 o'clock, as seen on screen. A point straight above
     * the centre gives atan2(0, positive) = 0, plus 90, so 90. A point straight below gives 180 +
     * 90 = 270. A point to the right gives -90 + 90 + 360, which is 360 % 360 = 0.
     */
    public static double calculateAngle(double x1, double y1, double x2, double y2) {
        double angle = Math.toDegrees(Math.atan2(x2 - x1, y2 - y1)) + 90.0 + 360;
        return angle % 360;
    }

    public double calculateDistance( double x, double y, double x1, double y1) {
        return Math.sqrt( Math.pow(x - x1, 2) + Math.pow(y - y1, 2) ) ;
    }


    private void onActionDown(float x, float y) {
        onClick(x, y, true);
    }

    private void onActionUp(float x, float y) {
        this.clickedButtonNum = -1;
        this.invalidate();
    }

    /**
     * index must be 0 to 5, or the array access throws.
     */
    public void setOnClickArcListener(int index, OnClickListener listener) {
        this.onClickListeners[index] = listener;
    }

    public boolean isOnClickListenerEnabled(int index) {
        return this.onClickListeners[index] != null;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // handleTouch runs before super.onTouchEvent, so lastClick already holds the up position
        // when the View's own click handling calls onClick().
        handleTouch(event);
        return super.onTouchEvent(event);
    }

    private void handleTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastClick.x = (event.getX());
            lastClick.y = (event.getY());
            onActionDown(lastClick.x, lastClick.y);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            lastClick.x = (event.getX());
            lastClick.y = (event.getY());
            onActionUp(lastClick.x, lastClick.y);
        }
    }

    /**
     * Fires slice index as a normal click, but only when a listener is registered for it.
     */
    public void runClickListener(int index) {
        if (this.isOnClickListenerEnabled(index)) {
            this.onClick(index, false);
        }
    }
}
