/*
 * Draws a card bitmap either whole or revealed through diagonal stripes that widen from their
 * centre lines as the animation advances. Before setStarted(true), onDraw stretches the bitmap
 * over the whole view. After that, each frame paints the stripes into an offscreen mask and keeps
 * only the card pixels under it. The caller supplies the bitmap through initView and drives
 * progress with setAnimatedFraction and setStarted. Neither setter triggers a redraw, so the
 * caller must also cause one.
 */
package com.solvenix.dogefut22.pick;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class PickAnimationView extends View {

    private Bitmap bitmap;
    /**
     * Progress value. A stripe's percent is 2 × animatedFraction minus its delay, clamped to
     * 0..100. With the largest delay at 100, every stripe is fully open once this reaches 100.
     */
    private int animatedFraction = 0;
    private boolean started = false;

    /**
     * Stripe heights in percent of the view height, in drawing order. They sum to 164, so the
     * bands reach x + y = 1.64 × height and keep covering the diagonal past the bottom-left
     * corner.
     */
    private static final int[] stripesParts = {20, 20, 10, 20, 5, 10, 10, 5, 30, 10, 24};
    /**
     * Per-stripe start offset on the doubled progress scale. For example, a delay of 100 means the
     * stripe starts opening only when animatedFraction passes 50.
     */
    private static final int[] stripesDelay = {50, 0, 100, 50, 50, 0, 100, 0, 50, 0, 100};
    private static final int stripesCount = stripesParts.length;

    private final Paint plainPaint = new Paint();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public void initView(Bitmap scaledCardBitmap) {
        this.bitmap = scaledCardBitmap;
        invalidate();
    }

    public PickAnimationView(Context context) {
        super(context);
    }

    public PickAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();

        Log.i("pickanim", "animatedFraction " + animatedFraction + " started " + started + " w " + w + "  h " + h + " " + bitmap);

        // Nothing is drawn until a bitmap is set and the view has a non-zero size.
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }

        Rect rect = new Rect(0, 0, w, h);
        if (!started) {
            canvas.drawBitmap(bitmap, null, rect, plainPaint);
            return;
        }
        float onePercentY = h / 100f;
        // Fresh transparent mask for this frame. Only the bands drawn into it will let the card
        // show through.
        Bitmap stripesBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas stripesCanvas = new Canvas(stripesBitmap);

        for (int i = 0; i < stripesCount; i++) {
            // Example: animatedFraction 40 gives 80. Stripe 0 (delay 50) is then at 30%, stripe 1
            // (delay 0) at 80%, and stripe 2 (delay 100) at 0%.
            int currentPercent = animatedFraction * 2 < stripesDelay[i] ? 0 : (animatedFraction * 2 > stripesDelay[i] + 100 ? 100 : animatedFraction * 2 - stripesDelay[i]);
            // Thickness is the stripe's pixel height scaled by its percent. The start is offset by
            // half the unopened height, so the band grows outward from its middle. With h = 1000,
            // stripe 1 at 80% is 160 px thick and starts at 200 + (200 − 160) / 2 = 220.
            drawTiltedRectangle(stripesCanvas, (int) Math.ceil(stripesParts[i] * onePercentY * currentPercent / 100f),
                    (int) Math.ceil(getStartCurrentStripe(i) * onePercentY + (stripesParts[i] * onePercentY - stripesParts[i] * onePercentY * currentPercent / 100f) / 2), paint);
        }

        Bitmap resultBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas resultCanvas = new Canvas(resultBitmap);

        Paint mPaint = new Paint();
        // DST_IN keeps the card pixels already on resultCanvas only where the mask has alpha,
        // scaled by that alpha. Everywhere else becomes transparent.
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        resultCanvas.drawBitmap(bitmap, null, rect, plainPaint);
        resultCanvas.drawBitmap(stripesBitmap, 0, 0, mPaint);

        canvas.drawBitmap(resultBitmap, 0f, 0f, new Paint());

    }

    /**
     * Offset of a stripe in percent, taken as the sum of the heights before it. For example,
     * stripe 3 starts at 20 + 20 + 10 = 50.
     */
    private int getStartCurrentStripe(int currentStripe) {
        int result = 0;
        for (int i = 0; i < currentStripe; i++) {
            result += stripesParts[i];
        }
        return result;
    }

    // Draws a diagonal band between the lines x + y = startPoint and x + y = startPoint + length
    private void drawTiltedRectangle(Canvas canvas, int length, int startPoint, Paint paint) {
        // The quadrilateral runs from (0, start) and (start, 0) to (start + length, 0) and (0,
        // start + length). Drawing clips whatever falls outside the canvas, and a length of 0
        // leaves nothing visible.
        Path path = new Path();
        path.moveTo(0, startPoint);
        path.lineTo(startPoint, 0);
        path.lineTo(startPoint + length, 0);
        path.lineTo(0, startPoint + length);
        path.lineTo(0, startPoint);

        path.close();
        canvas.drawPath(path, paint);
    }

    public void setAnimatedFraction(int animatedFraction) {
        this.animatedFraction = animatedFraction;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

}
