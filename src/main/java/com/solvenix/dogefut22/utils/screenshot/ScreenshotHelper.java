package com.solvenix.dogefut22.utils.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvenix.dogefut22.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what the main view shows as a PNG in the app's pictures folder (its files folder when
 * there is no external storage). The band the ad banner covers, at the top or the bottom of the
 * main view, is left out of the picture.
 */
public class ScreenshotHelper {

    private static final String TAG = "ScreenshotHelper";

    public static void takeScreenShot(Activity activity, ViewGroup mainView, View adView, boolean adsOnTop) {
        int width = mainView.getWidth();
        int height = mainView.getHeight();
        int adHeight = getCoveredHeight(mainView, adView);
        // Example: a 1920 px view with a 150 px banner gives a 1770 px picture.
        int shotHeight = height - adHeight;
        if (width <= 0 || shotHeight <= 0) {
            Log.w(TAG, "Nothing to capture: " + width + "x" + shotHeight);
            return;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, shotHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // With the banner on top the picture starts below it.
        if (adsOnTop) {
            // Shifts the drawing up by the banner height so the band falls above the bitmap; a
            // bottom banner falls below it without any shift.
            canvas.translate(0, -adHeight);
        }
        mainView.draw(canvas);

        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), "screenshots");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "Cannot create " + dir);
            return;
        }
        // The time in milliseconds keeps each shot from overwriting an earlier one.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            Toast.makeText(activity, activity.getString(R.string.utils_screenshot_saved, file.getName()), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Log.e(TAG, "Cannot save screenshot", e);
        } finally {
            // Frees the pixels on success and failure alike; the bitmap is not used afterwards.
            bitmap.recycle();
        }
    }

    /**
     * Height of the part of the main view the visible ad view overlaps on screen, 0 without an ad.
     */
    private static int getCoveredHeight(View mainView, View adView) {
        if (adView == null || adView.getVisibility() != View.VISIBLE || adView.getHeight() == 0) {
            return 0;
        }
        int[] mainLocation = new int[2];
        int[] adLocation = new int[2];
        // Screen positions are compared because the ad view may sit in a different parent.
        mainView.getLocationOnScreen(mainLocation);
        adView.getLocationOnScreen(adLocation);
        int top = Math.max(mainLocation[1], adLocation[1]);
        int bottom = Math.min(mainLocation[1] + mainView.getHeight(), adLocation[1] + adView.getHeight());
        // Vertical overlap of the two views; an ad outside the main view gives 0.
        return Math.max(0, bottom - top);
    }
}
