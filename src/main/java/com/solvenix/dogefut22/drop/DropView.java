/*
 * Animates a horizontal reel of item bitmaps that scrolls with a decelerating speed for six
 * seconds, stops under a semi-transparent center line, and then tells a FinishDrawListener once.
 * start() stores the images and the scroll length, builds the blend paints, a circular mask over
 * the central three-quarters of the view and a scratch bitmap, then starts a DropLoopThread on
 * this view. Each call to onDrawGameView maps elapsed time to a scroll distance. It draws the
 * items that overlap the circle at full size, clipped to it. It then draws shrunk, fading copies
 * of the neighbouring items behind it on both sides. killRenderThread is reached from
 * stopRendering or when the surface is destroyed; it clears the thread's running flag and waits
 * for the thread to end.
 */
package com.solvenix.dogefut22.drop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Map;
import java.util.Random;

public class DropView extends SurfaceView {
    public static interface FinishDrawListener {
        void onFinish();
    }

    public static interface TickerPlayer {
        public void startPlayingTick();
    }

    /**
     * Scroll length in milliseconds. Elapsed time is clamped to it, and reaching it exactly marks
     * the last frame.
     */
    private int mAnimDuration = 6 * 1000;
    private DropLoopThread gameLoopThread;
    private SurfaceHolder holder;
    private boolean started = false;
    private boolean finished = false;

    private long delayedTime;
    /**
     * Total scroll distance, in slots of half the center width. Its whole part picks the final
     * item and its fraction sets where that item sits under the line.
     */
    private float passes;
    private Map<Integer, Bitmap> images;
    private int[] imagesIndexes;
    private int currentIndex;

    private Paint paint;
    private Paint paintSrcIn;
    private Paint paintClear;
    private Paint paintDstOver;
    private Paint paintDstOut;
    private Paint paintDstIn;
    private Paint paintDstIn2;
    private Paint paintCenterLine;

    /**
     * Red filled circle the size of the central region. Full-size items are drawn into it with
     * SRC_IN, and it is cut out of the side copies with DST_OUT.
     */
    private Bitmap clip;

    private Canvas canvasTemp;
    /**
     * Scratch bitmap at 4/5 of the first item's size. Each shrunk side copy is built here before
     * it is composited onto the view.
     */
    private Bitmap canvasTempBitmap;
    private Canvas offscreen;

    private Interpolator anim = new DecelerateInterpolator();

    public void setOnFinishDrawListener(FinishDrawListener finishDrawListener) {
        this.finishDrawListener = finishDrawListener;
    }

    private FinishDrawListener finishDrawListener;

    private TickerPlayer tickerPlayer;
    private boolean playTickEnabled;

    public DropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void stopRendering() {
        killRenderThread();
    }

    public DropView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.holder = this.getHolder();

        SurfaceHolder.Callback callback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                killRenderThread();
            }
        };
        holder.addCallback(callback);

    }

    /**
     * Joins in a loop, swallowing interrupts, so it returns only after the thread has ended.
     */
    private void killRenderThread() {
        boolean retry = true;
        if (gameLoopThread != null) {
            gameLoopThread.setRunning(false);
            while (retry) {
                try {
                    gameLoopThread.join();
                    retry = false;
                } catch (InterruptedException e) {
                }
            }
        }
    }

    public void start(Map<Integer, Bitmap> images, int[] imagesIndexes, Random random) {
        float value = 30+ (Math.abs(random.nextFloat()) * 0.85f + 0.05f);
        start(images, imagesIndexes, value);
    }

    /**
     * The view must already be laid out, because createBitmap rejects a zero width or height.
     * imagesIndexes[0] must also map to a bitmap. The array must cover every index read on the
     * last frame: with passes 30.x and five slots, that is up to 34.
     */
    public void start(Map<Integer, Bitmap> images, int[] imagesIndexes, float passes) {
        this.images = images;
        this.imagesIndexes = imagesIndexes;
        this.currentIndex = 0;
        this.finished = false;
        // -1 means "not started". The first drawn frame sets the real start time.
        this.mStartTime = -1;
        this.passes = passes;
        this.started = true;
        this.paint = new Paint();

        paintSrcIn = new Paint();
        paintSrcIn.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));

        paintClear = new Paint();
        paintClear.setXfermode(new PorterDuffXfermode(Mode.CLEAR));

        paintDstOver = new Paint();
        paintDstOver.setXfermode(new PorterDuffXfermode(Mode.DST_OVER));

        paintDstOut = new Paint();
        paintDstOut.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));

        paintDstIn = new Paint();
        paintDstIn.setXfermode(new PorterDuffXfermode(Mode.DST_IN));

        paintDstIn2 = new Paint();
        paintDstIn2.setXfermode(new PorterDuffXfermode(Mode.DST_IN));

        paintCenterLine = new Paint();
        paintCenterLine.setColor(Color.parseColor("#80FFFF00"));

        int width = getCenterWidth();
        int height = getHeight();

        Bitmap bitmap = Bitmap.createBitmap(width, height, Config.ARGB_8888);
        Canvas newCanvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Style.FILL);
        paint.setAntiAlias(true);

        newCanvas.drawARGB(0, 0, 0, 0); // we assume target is a ARGB_8888 bitmap!
        newCanvas.drawCircle(getCenterWidth() / 2, getHeight() / 2, getCenterWidth() / 2, paint);

        clip = bitmap;

        // Only item 0's size is used, so items of other sizes are cropped to this scratch area.
        Bitmap currentBm = getImageAt(0);
        canvasTempBitmap = Bitmap.createScaledBitmap(currentBm, currentBm.getWidth() * 4 / 5, currentBm.getHeight() * 4 / 5, false);
        canvasTemp = new Canvas(canvasTempBitmap);
        offscreen = new Canvas(canvasTempBitmap);

        gameLoopThread = new DropLoopThread(this);
        gameLoopThread.setRunning(true);
        gameLoopThread.start();

    }

    /**
     * Index -1 returns null so the caller can skip the slot before the first item. Indexes past
     * the array's end are not checked here.
     */
    private Bitmap getImageAt(int currentIndex) {
        if (currentIndex < 0) return null;
        return images.get(imagesIndexes[currentIndex]);
    }

    private long mStartTime = -1;

    private void playTick() {
        if (playTickEnabled) {
            tickerPlayer.startPlayingTick();
        }
    }

    public void onDrawGameView(Canvas canvas) {
        if (!started) {
            return;
        }

        // The clock starts on the first frame drawn, not when start() is called.
        if (mStartTime == -1) {
            mStartTime = SystemClock.uptimeMillis();
        }

        delayedTime = SystemClock.uptimeMillis() - mStartTime;

        if (mAnimDuration < delayedTime) {
            delayedTime = mAnimDuration;
        }

        int width = getCenterWidth();

        float interpolation = anim.getInterpolation((float) delayedTime / mAnimDuration);

        int divisor = width / 2;
        // Example: a view 800 wide gives a center width of 600 and a divisor of 300. With passes
        // 30.5 the final distance is 9150.
        int distance = (int) ((int) (divisor * passes) * interpolation);
        // Guards the modulo and divisions below against a view narrower than 4 pixels.
        if(divisor==0){
            return;
        }

        // Continuing the example, 9150 gives currentIndex 30 and offset -150. Slot 1 spans
        // 150..450 and covers the center at 300, so imagesIndexes[31] ends under the line.
        int offset = -(distance % divisor);
        int currentIndex = distance / divisor;

        canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR); //clear
        int centerOffset = getCenterOffset();

        // The circle must be on the canvas first, because SRC_IN keeps the item only where the
        // circle is opaque.
        canvas.drawBitmap(clip, centerOffset, 0, paint);

        int incrementPassesCount = 3;
        // width/divisor is 2 for any center width of at least 4. The extra 3 slots feed the
        // right-hand side copies.
        int count = width / divisor;
        count += incrementPassesCount;

        float percentagePader = 1f/16f;

        // Width of the fade strip inside the central region: divisor/16, for example 18 pixels.
        int padPixelsForShaderRaw = (int) (divisor * percentagePader);

        int endShaderRawForRight = width - padPixelsForShaderRaw;
        int endShaderIfberger = getMaxOffset();
        int beginInf = getMinOffset();
        int calculated1 = 0;
        int calculated2 = 0;
        // the image at index 0 is drawn before the one at index -1
        for (int i = -1; i < count; i++) {
            int nextIndex = i;
            if (i == -1) {
                nextIndex = 0;
            } else if (i == 0 ) {
                nextIndex = -1;
            }

            int x1 = divisor * nextIndex + offset;
            int x2 = divisor * (nextIndex + 1) + offset;

            Bitmap bitmap = getImageAt(currentIndex + nextIndex);
            if(bitmap==null){continue;}
            // oneIsOutside means the slot starts left of the region and bothOutside means it ends
            // past the right edge. A slot can be in view and outside at once.
            boolean inView = x1 <= width && x2 > 0;
            boolean bothOutside = x2 > width;
            boolean oneIsOutside = x1 < 0;

            if (inView) {
                // Clears the part of the slot that a bitmap narrower than the slot leaves
                // uncovered, so no red circle shows through.
                canvas.drawBitmap(bitmap, x1 + centerOffset, 0, paintSrcIn);
                int x = bitmap.getWidth() + x1  +centerOffset;
                canvas.drawRect(x, 0, x1 + divisor  +centerOffset, bitmap.getHeight(), paintClear);
            }

            if (oneIsOutside) {
                if (inView) {
                    // Example with offset -150: x1=-150 and x2=150 give calculated1=30. x1 becomes
                    // -120 and x2 becomes 180-60=120, a copy 4/5 of a slot wide.
                    calculated1 = (divisor - x2) / 5;
                    x1 += calculated1;
                    x2 += calculated1;

                    x2 -= divisor / 5;
                    if (x1 > 0) {
                        continue;
                    }
                } else {
                    // Continuing the example for slot -1: x1=-450+90=-360 and x2=-150+30=-120.
                    // This ends exactly where slot 0's copy starts, but it is skipped because -120
                    // is below -100.
                    x1 += calculated1 + divisor / 5;
                    x2 += calculated1;
                    if (x2 < getMinOffset()) {
                        continue;
                    }
                }

                int borderX1 = x1;
                if (x1 < beginInf) {
                    borderX1 = beginInf;
                }

                int borderX2 = x2;
                if(x2 > padPixelsForShaderRaw) {
                    borderX2 = padPixelsForShaderRaw;
                }

                // Example: borderX1=-100 and borderX2=18 give getShader(0, 118, 118, 20, true).
                // Alpha rises from 20 at the outer edge to 220 next to the circle.
                paintDstIn.setShader(getShader( borderX1 - beginInf, borderX2 - beginInf,padPixelsForShaderRaw - beginInf, borderX1 - x1, true  ));
                canvasTemp.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                canvasTemp.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5), paint);
                // The copy sits h/10 lower on the view. Shifting the circle up by the same amount
                // lines it up, and DST_OUT then removes the part that would overlap the circle.
                canvasTemp.drawBitmap(clip, -x1, -bitmap.getHeight() / 10, paintDstOut);

                canvasTemp.drawRect(borderX1 - x1, 0, borderX2 - x1, canvasTemp.getHeight(), paintDstIn);
                // DST_OVER paints the copy only where the view is still transparent, so it stays
                // behind the circle's content.
                canvas.drawBitmap(canvasTempBitmap, x1 + centerOffset, bitmap.getHeight() / 10, paintDstOver);
            }
            if (bothOutside) {
                if (inView) {
                    // Example with offset -150: slot 2 spans 450..750, giving calculated2=30. It
                    // becomes 480..720, and the fade strip runs from 582 to 700.
                    calculated2 = (divisor - (x2 - width)) / 5;
                    x1 += calculated2;
                    x2 += calculated2;

                    x2 -= divisor / 5;
                    if (x2 < width) {
                        continue;
                    }
                } else {
                    // Continuing the example for slot 3: 750..1050 becomes 720..960, adjacent to
                    // slot 2's copy. It is skipped because 720 exceeds 700.
                    x1 += calculated2 - divisor / 5;
                    x2 += calculated2 - divisor / 5 - divisor / 5;
                    if (x1 > getMaxOffset()) {
                        continue;
                    }
                }

                int borderX2 = x2;
                if(x2 > endShaderIfberger){
                    borderX2 = endShaderIfberger;
                }

                int borderX1 = x1;
                if(x1 < endShaderRawForRight) {
                    borderX1 = endShaderRawForRight;
                }

                // Here alpha is taken directly from the position, so it falls from 220 next to the
                // circle to 20 at the view's right edge.
                paintDstIn2.setShader(getShader( borderX1 - endShaderRawForRight,  borderX2 -endShaderRawForRight, endShaderIfberger - endShaderRawForRight, borderX1 - x1, false ));
                canvasTemp.drawColor(Color.TRANSPARENT, Mode.CLEAR);
                canvasTemp.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Rect(0, 0, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5), paint);
                canvasTemp.drawBitmap(clip, -x1, -bitmap.getHeight() / 10, paintDstOut);

                canvasTemp.drawRect(borderX1 - x1, 0, borderX2 - x1, offscreen.getHeight(), paintDstIn2);

                canvas.drawBitmap(canvasTempBitmap, x1 + centerOffset, bitmap.getHeight() / 10, paintDstOver);

            }
        }

        // Yellow line at half alpha, about 2/250 of the view width, marking the stop point.
        int middle = getWidth()/2;
        int lineWidth = getWidth()/250;
        canvas.drawRect(middle + lineWidth, 0, middle - lineWidth, getHeight(), paintCenterLine);


        // Runs once per start(). It clears the loop flag without joining, because this may run on
        // the loop thread itself.
        if (mAnimDuration == delayedTime) {
            if(!finished) {
                finished = true;
                gameLoopThread.setRunning(false);
                finishDrawListener.onFinish();
            }
        }
    }


    /**
     * Builds a horizontal black gradient spanning the border strip in scratch-bitmap coordinates.
     * With DST_IN, its alpha scales the copy. leftToRight mirrors the alpha so that both sides
     * fade toward the view edge.
     */
    private Shader getShader(int x1, int x2, int maxInf, int translateX, boolean leftToRight) {
        int shaderAlpha1;
        int shaderAlpha2;
        if(leftToRight) {
            shaderAlpha1 = getShaderAlpha(maxInf-x1, maxInf );
            shaderAlpha2 = getShaderAlpha(maxInf -x2, maxInf);
        }else{
            shaderAlpha1 = getShaderAlpha(x1, maxInf);
            shaderAlpha2 = getShaderAlpha(x2, maxInf);
        }

        return new LinearGradient(translateX, 0, translateX+ (x2 - x1), 0, Color.argb(shaderAlpha1, 0, 0, 0),
                Color.argb(shaderAlpha2, 0, 0, 0),  TileMode.CLAMP);
    }

    // alpha falls linearly from 220 to 20 as x goes from 0 to maxPadPixels
    private int getShaderAlpha(int x, int maxPadPixels) {
        // Example: x=59 with maxPadPixels=118 gives 20+200*59/118 = 120.
        int initialAlpha = 200;

        if (x < 0) {
            return 200+20;
        }

        if (x <= maxPadPixels) {
            return 20 + (initialAlpha * (maxPadPixels - x) / (maxPadPixels));
        }

        return 20;
    }

    /**
     * These helpers split the view into eighths. The center region spans from width/8 to 7/8 of
     * the width. The min and max offsets, in center-region coordinates, fall on the view's left
     * and right edges.
     */
    private int getCenterWidth() {
        return getWidth() * 3/4;
    }

    private int getCenterOffset() {
        return getWidth()/8;
    }

    private int getMaxOffset() {
        return getWidth()*7/8;
    }

    private int getMinOffset() {
        return -getWidth()/8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the same drawing path as the render thread.
        onDrawGameView(canvas);

    }


}
