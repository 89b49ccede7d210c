package com.solvenix.dogefut22;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

/** Checks of what a screen shows, shared by the job tests. */
public final class ScreenAsserts {

    private ScreenAsserts() {
    }

    /** Where the view is drawn in its window. */
    public static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates, so views in different parents can be compared.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The view has a height and lies inside the container on the screen, not cut off by it. */
    public static void assertShownInside(View view, View container) {
        // Only the vertical extent is checked, so the view may overflow sideways.
        Rect at = box(view);
        Rect box = box(container);
        // The view needs an id, because getResourceEntryName throws for a view without one.
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has a height", view.getHeight() > 0);
        assertTrue(name + " lies inside " + container.getHeight() + " px: " + (at.top - box.top) + "+" + view.getHeight(),
                at.top >= box.top && at.bottom <= box.bottom);
    }
}
