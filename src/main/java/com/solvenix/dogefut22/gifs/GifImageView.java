/*
 * setBytes prepares the image: a decodable animation is kept as a Movie and the still image is
 * cleared, otherwise the bytes are shown as a bitmap. startAnimation shows the view and starts the
 * playback clock. While animating, onDraw draws the Movie frame for the elapsed time, scaled and
 * centered, and invalidates itself so drawing repeats each frame.
 */
package com.solvenix.dogefut22.gifs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Plays a GIF given as bytes. The frames are drawn through android.graphics.Movie, scaled to fit
 * the view; where the platform cannot decode the animation the first frame is shown as a still
 * image.
 */
public class GifImageView extends AppCompatImageView {

    private static final String TAG = "GifImageView";

    private Movie movie;
    private long movieStart;
    /**
     * True only between startAnimation and the next setBytes; onDraw draws Movie frames only while
     * it is set.
     */
    private boolean animating;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void setBytes(byte[] bytes) {
        // Reset first so a new set of bytes never keeps playing the previous animation.
        animating = false;
        movie = null;
        try {
            movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable e) {
            Log.w(TAG, "No GIF decoder, showing the first frame", e);
        }
        // A duration of 0 would make the modulo in onDraw divide by zero, so such an animation is
        // shown as a still image.
        if (movie != null && movie.duration() <= 0) {
            movie = null;
        }
        // With a Movie the bitmap is cleared, so nothing shows until startAnimation.
        Bitmap firstFrame = movie == null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
        setImageBitmap(firstFrame);
    }

    public void startAnimation() {
        setAlpha(1f);
        setVisibility(VISIBLE);
        if (movie != null) {
            // Frame times count from this moment.
            movieStart = SystemClock.uptimeMillis();
            animating = true;
            invalidate();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDraw(Canvas canvas) {
        if (!animating || movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        // Elapsed time wraps at the duration to loop: with a 1000 ms GIF, 2350 ms elapsed shows
        // the frame at 350 ms.
        int time = (int) ((SystemClock.uptimeMillis() - movieStart) % movie.duration());
        movie.setTime(time);
        // A 200×100 GIF in a 400×400 view gets scale min(2, 4) = 2, is drawn 400×200 and moved
        // down by 100 to center it.
        float scale = Math.min((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        canvas.save();
        canvas.translate((getWidth() - movie.width() * scale) / 2, (getHeight() - movie.height() * scale) / 2);
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Asks for the next redraw at once, keeping the animation running while it is visible.
        invalidate();
    }
}
