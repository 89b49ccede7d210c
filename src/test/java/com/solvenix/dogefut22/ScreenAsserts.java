package com.solvenix.dogefut22;

import static org.junit.Assert.assertTrue;

import android.view.View;

/** Checks of what a screen shows, shared by the job tests. */
public final class ScreenAsserts {

    private ScreenAsserts() {
    }

    /** The view has a height and lies inside the container on the screen, not cut off by it. */
    public static void assertShownInside(View view, View container) {
        int[] at = new int[2];
        int[] box = new int[2];
        view.getLocationInWindow(at);
        container.getLocationInWindow(box);
        String name = view.getResources().getResourceEntryName(view.getId());
        assertTrue(name + " has a height", view.getHeight() > 0);
        assertTrue(name + " lies inside " + container.getHeight() + " px: " + (at[1] - box[1]) + "+" + view.getHeight(),
                at[1] >= box[1] && at[1] + view.getHeight() <= box[1] + container.getHeight());
    }
}
