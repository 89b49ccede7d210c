/*
 * Robolectric tests of start-up and the home screen. Every test starts and ends with
 * GameFunctionsStandIn reset, and properties set by a test are cleared in tearDown or in a finally
 * block. runSplash polls in a loop: it waits for pending function calls, idles the main looper,
 * looks for a started activity and sleeps briefly until the deadline. startProgram chains that
 * into building MainActivity from the captured intent. The other tests build MainActivity
 * directly, click home buttons and dialogs, switch the functions to unavailable, or change the
 * opened-pack count to steer the splash path.
 */
package com.solvenix.dogefut22.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.menu.OfflineMenuFragment;
import com.google.firebase.functions.GameFunctionsStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * SplashActivity's startup task and "sayHi" lead to MainActivity, the first
 * start grants the seven starter packs, and the four home tabs open.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Resets before each test so that availability and recorded calls from an earlier test do
        // not carry over.
        GameFunctionsStandIn.reset();
    }

    @After
    public void tearDown() {
        GameFunctionsStandIn.reset();
        // Cleared so that only the test that sets the sayHi answer sees it.
        System.clearProperty("functions.sayHi.res");
    }

    /** Launches SplashActivity and waits until it starts the next activity (or the timeout passes). */
    static Intent runSplash(ActivityController<SplashActivity> splash, long timeoutMs) throws Exception {
        // Returns null when the deadline passes, which callers assert on. With the 50 ms budget
        // used by the retry test, only a few rounds fit, since each round sleeps at least 20 ms.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Waits for work on other threads first, so their answers are already posted when the
            // looper is idled.
            GameFunctionsStandIn.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** SplashActivity → startup task → "sayHi" → MainActivity, as a user starts the program. */
    static MainActivity startProgram() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = runSplash(splash, 20000);
        assertNotNull("SplashActivity did not start MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash activity finishes itself once it has started MainActivity.
        assertTrue(splash.get().isFinishing());
        // Built with the same intent the splash activity started, as the system would do.
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return mainActivity;
    }

    private static ViewPager pager(MainActivity mainActivity) {
        return mainActivity.menuFragment.getView().findViewById(R.id.viewpager);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startReachesHomeScreenWithFourTabs() throws Exception {
        MainActivity mainActivity = startProgram();

        // With no sayHi property set, the start leaves pictures on; compare the test that sets the
        // answer to 0.
        assertTrue(((OpenPackApplication) mainActivity.getApplication()).getShowPics());
        assertEquals(4, pager(mainActivity).getAdapter().getCount());
        assertEquals(0, pager(mainActivity).getCurrentItem());
        assertTrue(mainActivity.findViewById(R.id.menu_my_cards).isShown());
        assertEquals(View.VISIBLE, mainActivity.findViewById(R.id.main_menu_content_fragment).getVisibility());
        assertEquals(mainActivity.getString(R.string.tab_others),
                ((TextView) mainActivity.findViewById(R.id.tab_label4)).getText().toString());
        // The "Your top players" row shows whole above the bottom tab bar.
        View topPlayer = mainActivity.menuFragment.getPackAndCardsMenuFragment().getView().findViewById(R.id.season_player2);
        int[] player = new int[2];
        int[] tabs = new int[2];
        topPlayer.getLocationInWindow(player);
        // The top of button1 stands for the top of the bottom tab bar.
        mainActivity.findViewById(R.id.button1).getLocationInWindow(tabs);
        assertTrue(topPlayer.getHeight() > 0);
        // The row's bottom (top plus height) must not pass the tab bar's top; for example, a top
        // of 1500 and a height of 200 give 1700, which must be at most the tab top. The failure
        // message shows both numbers.
        assertTrue(player[1] + topPlayer.getHeight() + " > " + tabs[1], player[1] + topPlayer.getHeight() <= tabs[1]);
    }

    @Test
    public void signInScreenClosedWithoutAnswerIsNotReopened() throws Exception {
        // With silent sign-in off, MainActivity is expected to start a sign-in activity during
        // setup, as the next assertion checks.
        System.setProperty("games.signin.silent", "false");
        com.google.android.gms.auth.api.signin.GoogleSignIn.reset();
        try {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            Intent signIn = shadowOf(main.get()).getNextStartedActivity();
            assertNotNull("sign-in screen opened", signIn);
            // Pausing, delivering RESULT_CANCELED and resuming reproduces a user closing the
            // sign-in screen without an answer.
            main.pause();
            shadowOf(main.get()).receiveResult(signIn, android.app.Activity.RESULT_CANCELED, null);
            main.resume();
            shadowOf(Looper.getMainLooper()).idle();
            // No activity is started after the cancelled result, so the screen is not opened
            // again.
            assertNull(shadowOf(main.get()).getNextStartedActivity());
        } finally {
            // Cleared in finally so that later tests run with the default sign-in setting.
            System.clearProperty("games.signin.silent");
        }
    }

    @Test
    public void eachHomeTabOpens() throws Exception {
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        int[] tabButtons = {R.id.menu_my_cards, R.id.menu_collection, R.id.menu_draft_challenges, R.id.menu_birthdays};
        // Clicks go from the last tab to the first, so every click changes the page; the pager
        // starts on tab 0, where clicking tab 0 first would prove nothing.
        for (int i = 3; i >= 0; i--) {
            mainActivity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager(mainActivity).getCurrentItem());
            // isShown also requires the page's view to be attached and visible, which is more than
            // the pager index shows.
            assertTrue("tab " + i, mainActivity.findViewById(tabButtons[i]).isShown());
        }
        assertNotNull(mainActivity.menuFragment.getPackAndCardsMenuFragment());
        assertTrue(mainActivity.menuFragment.getOfflineMenuFragment() instanceof OfflineMenuFragment);
    }

    /** The dialog a home tab opened last (home tabs show dialogs in the tab pager's fragment manager). */
    private static View latestDialogView(MainActivity mainActivity) {
        // Idles first so that the transaction showing the dialog has run before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag returns the most recently added fragment with that tag, which is the
        // dialog opened last.
        return mainActivity.menuFragment.getChildFragmentManager().findFragmentByTag(MyDialogFragment.TAG).getView();
    }

    @Test
    public void othersTabOpensAboutStatsAndRewardVideoDialogs() {
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        mainActivity.findViewById(R.id.button4).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        mainActivity.findViewById(R.id.menu_help).performClick();
        View about = latestDialogView(mainActivity);
        TextView statsCell = about.findViewById(R.id.about3).findViewById(R.id.name);
        assertEquals(mainActivity.getString(R.string.statsistics), statsCell.getText().toString());
        // Clicking the statistics row opens a second dialog, which is found again by the same tag.
        about.findViewById(R.id.about3).performClick();
        ListView stats = latestDialogView(mainActivity).findViewById(R.id.striker_list);
        assertEquals(8, stats.getAdapter().getCount());

        // The balance is read before the reward so that the check is relative to it.
        long coins = mainActivity.getCoins();
        mainActivity.findViewById(R.id.menu_rewarded_video).performClick();
        latestDialogView(mainActivity).findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The balance must grow by exactly ADS_REWARD_COINS, and the header must show the new
        // amount formatted by ActivityUtils.formatPrice.
        assertEquals(coins + MainActivity.ADS_REWARD_COINS, mainActivity.getCoins());
        assertEquals(ActivityUtils.formatPrice(coins + MainActivity.ADS_REWARD_COINS),
                ((TextView) mainActivity.findViewById(R.id.suchCoinsCount)).getText().toString());
    }

    @Test
    public void firstStartGrantsSevenStarterPacksOnce() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppManager appManager = first.getAppManager();
        // Setup has already handled the first start, so the flag is off and the packs are in
        // place.
        assertFalse(appManager.getStateService().isFirstStart());
        assertEquals(7, appManager.getMyPacksDao().getMyCasesList().size());

        // A second MainActivity is set up, and the same appManager still holds 7 packs, so the
        // grant did not run twice.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(7, appManager.getMyPacksDao().getMyCasesList().size());
    }

    @Test
    public void splashWithoutServerShowsRetryDialogThenContinues() throws Exception {
        // While the functions are unavailable, the splash activity cannot finish its startup task.
        GameFunctionsStandIn.setUnavailable(true);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        long end = System.currentTimeMillis() + 20000;
        // runSplash is called in 50 ms slices, each asserting that no activity has started, until
        // a dialog appears or 20 seconds pass.
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < end) {
            assertNull(runSplash(splash, 50));
        }
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());

        // Made available before retry is pressed, so the retried startup can complete.
        GameFunctionsStandIn.setUnavailable(false);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(runSplash(splash, 20000));
    }

    @Test
    public void splashTakesPictureFlagFromServerUntilTenPacksOpened() throws Exception {
        // The sayHi answer "0" is expected to turn the pictures flag off.
        System.setProperty("functions.sayHi.res", "0");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(runSplash(splash, 20000));
        OpenPackApplication application = (OpenPackApplication) splash.get().getApplication();
        assertFalse(application.getShowPics());

        // More than 10 opened packs: no server check, pictures always on.
        for (int i = 0; i < 11; i++) {
            application.getAppManager().getStateService().increaseOpenedPackCount();
        }
        // With the functions unavailable, the second splash still proceeds and pictures are on,
        // showing that no server check is made at this count.
        GameFunctionsStandIn.setUnavailable(true);
        ActivityController<SplashActivity> again = Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(runSplash(again, 20000));
        assertTrue(application.getShowPics());
    }
}
