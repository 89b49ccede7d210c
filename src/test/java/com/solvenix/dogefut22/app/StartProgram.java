package com.solvenix.dogefut22.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start as a user sees it: `mvn -B test -Dtest=StartProgram` launches SplashActivity,
 * lets its startup task and the "sayHi" call finish, reaches MainActivity and prints the home
 * screen (the four bottom tabs and the first tab's content), and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void run() throws Exception {
        MainActivity mainActivity = StartJobsTest.startProgram();
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("\n===== Home screen of " + mainActivity.getString(R.string.app_name) + " =====\n");
        out.append("Coins: ").append(((TextView) mainActivity.findViewById(R.id.suchCoinsCount)).getText()).append('\n');
        out.append("Bottom tabs:");
        int[] labels = {R.id.tab_label1, R.id.tab_label2, R.id.tab_label3, R.id.tab_label4};
        for (int i = 0; i < labels.length; i++) {
            // Only the first label is bracketed: it marks tab 0, the pager's starting tab.
            out.append(i == 0 ? " [" : "  ").append(((TextView) mainActivity.findViewById(labels[i])).getText()).append(i == 0 ? "]" : "");
        }
        out.append("\nFirst tab:\n");
        View firstTab = mainActivity.menuFragment.getPackAndCardsMenuFragment().getView();
        dump(firstTab, "  ", out);
        System.out.println(out);

        // A picture of the screen, drawn by Robolectric's native graphics (file name: setting start.png).
        View screen = mainActivity.getWindow().getDecorView();
        // The decor view has been laid out by setup, so its size is above zero; createBitmap
        // throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The system property "start.png" overrides the output path. The parent folder must
        // already exist, or FileOutputStream throws.
        File png = new File(System.getProperty("start.png", "target/home-screen.png"));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }

    /**
     * One line per shown text, and one line per shown view group with an id (a menu tile or a card
     * slot) holding the texts inside it.
     */
    private static void dump(View view, String indent, StringBuilder out) {
        // Hidden and gone views are skipped together with everything inside them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view group with an id becomes one line holding all its texts, and its children are not
        // printed again on their own lines.
        if (view instanceof ViewGroup && view.getId() != View.NO_ID) {
            StringBuilder texts = new StringBuilder();
            collectTexts(view, texts);
            // The texts are joined with trailing spaces, so trim removes the last one. "(empty)"
            // marks a group with no shown text.
            out.append(indent).append('[').append(view.getResources().getResourceEntryName(view.getId())).append("] ")
                    .append(texts.length() > 0 ? texts.toString().trim() : "(empty)").append('\n');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent, out);
            }
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(indent).append(((TextView) view).getText()).append('\n');
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView's text is taken once; only view groups are searched further.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
