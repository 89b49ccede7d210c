/*
 * Shows a bottom sheet as a toast. The shorter overloads fill in defaults and call the full
 * showToast, which refuses if the sheet is not hidden, optionally sets the text, and after 500 ms
 * expands the sheet through showToastInner. That method either hides the sheet again after
 * duration ms or leaves it open, and in both cases can register a one-shot callback that runs
 * onCloseRunnable once the sheet is hidden. The returned Handler is the one holding the delayed
 * expand, or null when nothing was scheduled.
 */
package com.solvenix.dogefut22.app;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ToastHelper {
    public static Handler showToast(BottomSheetBehavior toastBottomSheetBehavior, int duration) {
        return showToast(toastBottomSheetBehavior, null, null, duration, true, null);
    }

    /**
     * Auto-closes after duration ms and runs onCloseRunnable once the sheet is hidden.
     */
    public static Handler showToast(BottomSheetBehavior toastBottomSheetBehavior, int duration,
                                    Runnable onCloseRunnable) {
        return showToast(toastBottomSheetBehavior, null, null, duration, true, onCloseRunnable);
    }


    /**
     * duration is 0 here, so with autoCloseAfter true the sheet hides on the next handler turn
     * after expanding; with false it stays open until closed elsewhere.
     */
    public static Handler showToast(BottomSheetBehavior toastBottomSheetBehavior, boolean autoCloseAfter,
                                    Runnable onCloseRunnable) {
        return showToast(toastBottomSheetBehavior, null, null, 0, autoCloseAfter, onCloseRunnable);
    }


    public static Handler showToast(BottomSheetBehavior toastBottomSheetBehavior,
                                    String toastText, TextView toastTextView, int duration) {
        return showToast(toastBottomSheetBehavior, toastText, toastTextView, duration, true, null);

    }

    public static Handler showToast(BottomSheetBehavior toastBottomSheetBehavior,
                                    String toastText, TextView toastTextView, int duration,
                                    boolean autoCloseAfter, Runnable onCloseRunnable) {
        // Any state other than hidden, including collapsed or dragging, blocks the new toast.
        if (toastBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            //do not add toast if something is showed now
            return null;
        }
        // Text is set only when both the view and the string are given; otherwise the sheet shows
        // whatever it already held.
        if (toastTextView != null && toastText != null) {
            toastTextView.setText(
                    toastText
            );
        }
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        showToastInner(toastBottomSheetBehavior, duration, autoCloseAfter, onCloseRunnable);
                    }
                }, 500
        );
        return handler;
    }

    public static void showToastInner(BottomSheetBehavior toastBottomSheetBehavior, int duration, boolean autoCloseAfter, Runnable onCloseRunnable) {
        toastBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        if (autoCloseAfter) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            toastBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                            if (onCloseRunnable != null) {
                                addOnCloseCallback(toastBottomSheetBehavior, onCloseRunnable);
                            }
                        }
                    }, duration
            );
        } else {
            if (onCloseRunnable != null) {
                addOnCloseCallback(toastBottomSheetBehavior, onCloseRunnable);
            }
        }
    }

    /**
     * The listener checks the behavior's current state rather than newState, and removes itself
     * before running the runnable, so it fires at most once.
     */
    public static void addOnCloseCallback(final BottomSheetBehavior toastBottomSheetBehavior,final Runnable onCloseRunnable) {
        toastBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (toastBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                    toastBottomSheetBehavior.removeBottomSheetCallback(this);
                    onCloseRunnable.run();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }
}
