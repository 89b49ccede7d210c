package com.solvenix.dogefut22;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves what a view draws (an activity's decor view, or a dialog's window) to target/screens/NAME.png, so
 * that a screen reached by a test's taps can be looked at. Pictures show only under GraphicsMode NATIVE.
 */
public final class ScreenPicture {

    private ScreenPicture() {
    }

    public static File save(View view, String name) throws IOException {
        // At least 1 px each way, since createBitmap rejects a zero size, as for a view not yet
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Relative to the working directory. An existing picture of the same name is overwritten.
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return png;
    }
}
