package com.solvenix.dogefut22.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * A drop-down menu opened by a button. While it is open a glass view covers the screen behind it;
 * tapping the glass or the button again closes it.
 */
public class QuickMenu {

    private static final int ANIMATION_DURATION = 200;

    private final ViewGroup menu;
    private final View glass;
    private boolean shown;

    public QuickMenu(View button, ViewGroup menu, View glass) {
        this.menu = menu;
        this.glass = glass;
        button.setOnClickListener(v -> {
            if (shown) {
                hideAdditionalFilters();
            } else {
                showAdditionalFilters();
            }
        });
        if (glass != null) {
            glass.setOnClickListener(v -> hideAdditionalFilters());
        }
    }

    /**
     * Closes the menu at once; called after layout, when the menu's height is known.
     */
    public void hideOnGlobalLayout() {
        shown = false;
        // The menu sits one full height above its place, so the next show slides down from there.
        menu.setTranslationY(-menu.getHeight());
        menu.setVisibility(View.GONE);
        if (glass != null) {
            glass.setVisibility(View.GONE);
        }
    }

    private void showAdditionalFilters() {
        shown = true;
        menu.setVisibility(View.VISIBLE);
        // Starts the slide from above even if a hide animation was half done.
        menu.setTranslationY(-menu.getHeight());
        // No end action is set, so this animation does not hide the view when it finishes.
        menu.animate().translationY(0).setDuration(ANIMATION_DURATION).withEndAction(null).start();
        if (glass != null) {
            glass.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdditionalFilters() {
        // Repeated taps on the glass after closing do nothing.
        if (!shown) {
            return;
        }
        shown = false;
        if (glass != null) {
            glass.setVisibility(View.GONE);
        }
        menu.animate().translationY(-menu.getHeight()).setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    // The menu may have been reopened while sliding up; it then stays visible.
                    if (!shown) {
                        menu.setVisibility(View.GONE);
                    }
                }).start();
    }
}
