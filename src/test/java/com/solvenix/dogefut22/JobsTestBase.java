package com.solvenix.dogefut22;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.app.MainActivity;

/**
 * What the job tests share: the started MainActivity, waiting for the stand-ins and the main looper, the shown
 * screen and its views, and the taps that reach a screen from the home screen.
 */
public abstract class JobsTestBase {

    protected MainActivity mainActivity;

    /** Lets the stand-ins' background work and the main looper run until both are idle. */
    protected static void settle() throws Exception {
        // Four rounds let work handed back and forth between the background and the main looper
        // finish. A longer chain may still be pending on return.
        for (int i = 0; i < 4; i++) {
            GameFunctionsStandIn.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected Fragment current() {
        return mainActivity.getCurrentFragment();
    }

    protected View view(int id) {
        // Throws if no fragment is current or if its view is not created yet.
        View view = current().getView().findViewById(id);
        assertNotNull("view " + mainActivity.getResources().getResourceEntryName(id), view);
        return view;
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected void click(int id) throws Exception {
        view(id).performClick();
        settle();
    }

    /** Back to the home screen, its first tab (packs and cards), then a tap on one of its tiles. */
    protected void tapHomeTile(int tile) throws Exception {
        // No current fragment means the home screen. There are at most ten steps back, so a screen
        // that never leaves cannot loop forever.
        for (int i = 0; i < 10 && current() != null; i++) {
            mainActivity.goBack();
            settle();
        }
        mainActivity.findViewById(R.id.button1).performClick();
        settle();
        View tileView = mainActivity.findViewById(tile);
        // performClick would run on a hidden view too, so the tile is checked first.
        assertTrue(mainActivity.getResources().getResourceEntryName(tile) + " is shown", tileView.isShown());
        tileView.performClick();
        settle();
    }

    /** Looks through every fragment manager for an added fragment of the given type. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return type.cast(fragment);
            }
            // Depth first: a fragment's children are searched before its next sibling. Children of
            // fragments that are not added are skipped.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The added fragment of the given type, which must be shown. */
    public static <T extends Fragment> T shown(MainActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        assertNotNull(type.getSimpleName() + " is not shown", found);
        return found;
    }
}
