package com.solvenix.dogefut22.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Slides a sheet down from the top of the screen with a text and an image, like ToastHelper does
 * with the bottom sheet. Toasts asked for while one is showing wait in a queue and follow one by
 * one.
 */
public class TopSheetToaster {

    private static final int SHOW_DURATION = 2000;
    private static final int SLIDE_DURATION = 300;

    private final ViewGroup topSheetView;
    private final TextView textView;
    private final ImageView imageView;
    /**
     * Call only on the UI thread. The queue and the showing flag are shared with the animation
     * callbacks, which run there, and are not synchronized.
     */
    private final Queue<TopSheetToast> waitingToasts = new LinkedList<>();
    private boolean showing;

    public TopSheetToaster(ViewGroup topSheetView) {
        this.topSheetView = topSheetView;
        this.textView = topSheetView.findViewById(R.id.top_sheet_text);
        this.imageView = topSheetView.findViewById(R.id.top_sheet_image);
        // The sheet stays hidden until the first toast arrives.
        topSheetView.setVisibility(View.GONE);
    }

    public void showTopSheet(TopSheetToast topSheetToast) {
        // Queued first, so showNext always polls the oldest toast, including this one when nothing
        // is showing.
        waitingToasts.add(topSheetToast);
        if (!showing) {
            // While a toast is showing, the end action of hide picks up this one.
            showNext();
        }
    }

    private void showNext() {
        TopSheetToast topSheetToast = waitingToasts.poll();
        if (topSheetToast == null) {
            // The flag is cleared only when the queue is empty, so a later toast starts a new
            // cycle.
            showing = false;
            return;
        }
        showing = true;
        textView.setText(topSheetToast.text);
        imageView.setImageResource(topSheetToast.imageResId);
        topSheetView.setVisibility(View.VISIBLE);
        // The sheet starts above the screen edge and slides into place; its height is known only
        // after layout, so the slide starts from the next frame.
        topSheetView.post(() -> {
            // A negative full height places the sheet just above the top edge.
            topSheetView.setTranslationY(-topSheetView.getHeight());
            // Each toast takes about 2.6 s: 300 ms sliding in, 2000 ms shown and 300 ms sliding
            // out.
            topSheetView.animate().translationY(0).setDuration(SLIDE_DURATION).withEndAction(
                    () -> topSheetView.postDelayed(this::hide, SHOW_DURATION)).start();
        });
    }

    private void hide() {
        topSheetView.animate().translationY(-topSheetView.getHeight()).setDuration(SLIDE_DURATION).withEndAction(() -> {
            // Hidden before the next toast is taken, so that toast starts from a fresh layout
            // pass.
            topSheetView.setVisibility(View.GONE);
            showNext();
        }).start();
    }

    public static class TopSheetToast {
        private final String text;
        private final int imageResId;

        public TopSheetToast(String text, int imageResId) {
            this.text = text;
            this.imageResId = imageResId;
        }
    }
}
