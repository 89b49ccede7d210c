/*
 * Robolectric tests drive MainActivity through the others tab: content updates, the announcement
 * photo, the birthday calendar, rate, help and links, code redemption, records, language and the
 * daily reward. Each update check reads its server reply from a JSON file that a system property
 * names, and start() waits for the start-up check to finish before any test goes on. waitFor is
 * the one way the tests let cloud calls, background threads and posted main-thread work run to an
 * outcome. setUp resets the shared static state, and tearDown restores the JVM-wide defaults, so
 * that no test depends on what another one left behind.
 */
package com.solvenix.dogefut22.updatechecker;

import static com.solvenix.dogefut22.JobsTestBase.find;
import static com.solvenix.dogefut22.ScreenAsserts.assertShownInside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.MidDayTimeZone;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CodesUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SplashActivity;
import com.solvenix.dogefut22.calendar.OneMonthFragment;
import com.solvenix.dogefut22.cards.RecordsFragment;
import com.solvenix.dogefut22.dailybonus.DailyRewardFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.packs.PacksListFragment;
import com.google.firebase.functions.GameFunctionsStandIn;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The "others" tab, content updates, announcement, sign-in, driven from MainActivity. The
 * About/stats dialogs and the ad coins are StartJobsTest's.
 */
@RunWith(RobolectricTestRunner.class)
public class OthersJobsTest {

    /**
     * SBC codes that must be registered once the start-up update has been imported; the first
     * content-update test checks each one.
     */
    private static final String[] FUTURE_CODE_SBCS = {"swap_zidane", "eusebio", "garrincha", "puskas_moments", "gullit_moments"};
    /**
     * The JVM defaults as they were before the test, put back in tearDown so that a test which
     * changes them cannot leak into the next.
     */
    private Locale locale;
    private TimeZone timeZone;

    @Before
    public void setUp() throws Exception {
        // Called first so that settings an earlier test made through the static
        // GameFunctionsStandIn calls, such as putCode or setUnavailable, do not carry over.
        GameFunctionsStandIn.reset();
        // The one-check-at-a-time flag is static: a check an earlier test left unfinished would
        // keep this test's start-up check from running.
        java.lang.reflect.Field inProgress = UpdateCheckerService.class.getDeclaredField("inProgress");
        // setAccessible lets the reflective write go through whatever access modifier the field
        // has.
        inProgress.setAccessible(true);
        // The target is null because the field is static.
        inProgress.set(null, false);
        // The language test switches the app to Polish, so the locale in force before the test is
        // kept for tearDown.
        locale = Locale.getDefault();
        // The birthday calendar and the daily reward go by the day: it must not change mid-test.
        timeZone = TimeZone.getDefault();
        // The previous default is saved first, so tearDown can undo whatever default this leaves.
        MidDayTimeZone.pin();
    }

    @After
    public void tearDown() {
        // Without this, the next test's start-up check would read the reply file this test wrote.
        System.clearProperty("functions.checkForCards.file");
        Locale.setDefault(locale);
        TimeZone.setDefault(timeZone);
    }

    private static void idle() {
        // Runs the tasks already posted to the paused main looper that are due now; delayed ones
        // wait for idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the cloud calls, background threads and posted work until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // A 30-second wall-clock limit, so a condition that never holds fails with "timed out"
        // instead of hanging the run.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Order matters: the cloud calls finish first, then idle runs the callbacks they
            // posted on the main thread, and the short sleep gives background threads time before
            // the next poll.
            GameFunctionsStandIn.awaitIdle();
            idle();
            Thread.sleep(10);
        }
    }

    /** Starts MainActivity and lets its start-up update check finish. */
    private static MainActivity start() throws Exception {
        // setup() takes the activity through create, start and resume, which starts the start-up
        // update check.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start-up check counts as done once the stored packs reach at least version 671.
        waitFor(() -> new AdditionalCardsDao(a).getMaxVersion() >= 671);
        // Runs the UI work that the finished import posted.
        idle();
        return a;
    }

    private static MainActivity othersTab() throws Exception {
        MainActivity a = start();
        // button4 opens the others tab that most of these tests start from.
        a.findViewById(R.id.button4).performClick();
        idle();
        return a;
    }

    private static View dialog(MainActivity a) {
        idle();
        // idle first so that a dialog fragment just committed is attached; the lookup goes through
        // menuFragment's child fragment manager by MyDialogFragment.TAG, and with no dialog open
        // getView is called on null and throws.
        return a.menuFragment.getChildFragmentManager().findFragmentByTag(MyDialogFragment.TAG).getView();
    }

    private static View aboutCell(MainActivity a, int cellId) {
        // menu_help opens the about dialog, whose cells start most of the actions tested here.
        a.findViewById(R.id.menu_help).performClick();
        return dialog(a).findViewById(cellId);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void writeUpdate(String json) throws Exception {
        // deleteOnExit removes the file when the JVM ends, and tearDown clears the property, so
        // each test sees only its own reply.
        File file = File.createTempFile("update", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // The update check reads the checkForCards reply from the file this property names.
        System.setProperty("functions.checkForCards.file", file.getPath());
    }

    // ---- 3: content updates ----

    @Test
    public void startImportsTheServersUpdateAndCheckForUpdateAddsItsCards() throws Exception {
        MainActivity a = othersTab();
        for (String code : FUTURE_CODE_SBCS) {
            assertNotNull(code, a.getAppManager().getSBCService().getSBC(code));
        }
        // othersTab already ran the start-up check, so the stored maximum is 671, and it stays 671
        // because that pack is not fetched again.
        assertEquals("the stored pack is not asked for again", 671, new AdditionalCardsDao(a).getMaxVersion());

        // Version 672 is above the stored 671, so the next check takes this pack and adds card
        // 399001.
        writeUpdate("{\"data\": [{\"version\": 672, \"players\": \"399001,tseT weN,ST,90,90,90,90,90,50,90,IF,799001,14,10\"}]}");
        // The about4 cell runs a manual update check.
        aboutCell(a, R.id.about4).performClick();
        waitFor(() -> a.getAppManager().getCardDao().findById(399001) != null);
        idle();
        Card card = a.getAppManager().getCardDao().findById(399001);
        assertEquals("New Test", card.name);
        assertTrue(a.getAppManager().getCardDao().getList().contains(card));

        // A later start applies the stored packs again from the local store.
        AppManager restarted = new AppManager();
        // A fresh AppManager, initialized from the activity, rebuilds its cards and SBCs from the
        // local store alone.
        restarted.initialize(a);
        assertNotNull(restarted.getCardDao().findById(399001));
        assertNotNull(restarted.getSBCService().getSBC("eusebio"));
    }

    @Test
    public void anUpToDateCheckSaysSoAndAFailedOneChangesNothing() throws Exception {
        MainActivity a = othersTab();
        // No reply file has been written yet, so the check finds nothing newer than 671 and shows
        // the up_to_date toast.
        aboutCell(a, R.id.about4).performClick();
        waitFor(() -> a.getString(R.string.up_to_date).equals(toast(a)));

        // With the functions unavailable, the version 680 pack written next is never read: the
        // check reports FAILED, card 399002 stays unknown and the maximum stays 671.
        GameFunctionsStandIn.setUnavailable(true);
        writeUpdate("{\"data\": [{\"version\": 680, \"players\": \"399002,tseT weN,ST,90,90,90,90,90,50,90,IF,799002,14,10\"}]}");
        // A one-element array lets the callback lambda hand the result out, and waitFor polls it
        // until it is set.
        UpdateCheckerService.UpgradeResult[] result = new UpdateCheckerService.UpgradeResult[1];
        new UpdateCheckerService(a, false).checkForUpdate(r -> result[0] = r);
        waitFor(() -> result[0] != null);
        assertEquals(UpdateCheckerService.UpgradeResultType.FAILED, result[0].upgradeResultType);
        assertNull(a.getAppManager().getCardDao().findById(399002));
        assertEquals(671, new AdditionalCardsDao(a).getMaxVersion());
    }

    /** The game's own toasts: a bottom sheet text in the activity, or in the open dialog. */
    private static String toast(MainActivity a) {
        // The activity's toast is a TextView with the id toast_text; dialogToast reads the same id
        // inside the open dialog's view instead.
        return text(a, R.id.toast_text);
    }

    private static String dialogToast(MainActivity a) {
        return text(dialog(a), R.id.toast_text);
    }

    @Test
    public void aPackWithAnUnknownRewardCardIsRefusedWhole() throws Exception {
        // start() is enough here because the check is run directly on UpdateCheckerService and no
        // menu is needed.
        MainActivity a = start();
        // The pack adds a player but also an SBC whose reward card id 1 is unknown, and the test
        // expects the whole pack to fail: the SBC is not registered and the maximum stays at 671.
        writeUpdate("{\"data\": [{\"version\": 673, \"players\": \"399003,tseT weN,ST,90,90,90,90,90,50,90,IF,799003,14,10\","
                + " \"sbcs\": [{\"code\": \"broken\", \"cardId\": 1, \"shield\": \"sbc_shield_heroes\"}]}]}");
        UpdateCheckerService.UpgradeResult[] result = new UpdateCheckerService.UpgradeResult[1];
        new UpdateCheckerService(a, false).checkForUpdate(r -> result[0] = r);
        waitFor(() -> result[0] != null);
        assertEquals(UpdateCheckerService.UpgradeResultType.FAILED, result[0].upgradeResultType);
        assertNull(a.getAppManager().getSBCService().getSBC("broken"));
        assertEquals("a failed pack is not stored", 671, new AdditionalCardsDao(a).getMaxVersion());
    }

    // ---- 4: announcement photo ----

    @Test
    public void anAnnouncementFromAnUpdateShowsOnceAtTheNextStart() throws Exception {
        // A 4 by 4 PNG is put into FirebaseStorage's local bytes under the same path that the
        // update's messageImg names.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        FirebaseStorage.putLocalBytes("messages/news.png", png.toByteArray());
        writeUpdate("{\"data\": [{\"version\": 674, \"messageImg\": \"messages/news.png\", \"messageLink\": \"https://social.example/news\"}]}");
        // The start-up check imports version 674 with its message; waitFor holds until
        // AdditionalMessageDao has stored it.
        MainActivity a = start();
        waitFor(() -> new AdditionalMessageDao(a).getAdditionalMessage() != null);

        // The second start finds the stored message and shows it as the photo dialog.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        Dialog photo = ShadowDialog.getLatestDialog();
        assertTrue(photo.isShowing());
        // Tapping the photo starts a view intent for the stored link, dismisses the dialog and
        // clears the stored message.
        photo.findViewById(R.id.photo).performClick();
        idle();
        assertEquals("https://social.example/news", shadowOf(second).getNextStartedActivity().getDataString());
        assertFalse(photo.isShowing());
        assertNull(new AdditionalMessageDao(a).getAdditionalMessage());

        // A third start opens no new dialog, so the latest dialog is still the first one: the
        // message is shown once.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(photo, ShadowDialog.getLatestDialog());
    }

    // ---- 54: birthday calendar ----

    /** The day cell of the month grid that shows the given day. */

    private static View dayCell(OneMonthFragment month, int day) {
        // Only cells attached to the RecyclerView are searched; a day that is not laid out ends in
        // the AssertionError below.
        androidx.recyclerview.widget.RecyclerView days = month.getView().findViewById(R.id.recyclerView);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            if (text(cell, R.id.name).equals(String.valueOf(day))) {
                return cell;
            }
        }
        throw new AssertionError("day " + day + " is not in the month grid");
    }

    /**
     * NATIVE graphics mode gives the day cells real sizes, so the visibility and bounds checks
     * below are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the cards and day cells are measured as drawn
    public void todaysBirthdayPlayerIsDrawnOncePerDay() throws Exception {
        MainActivity a = othersTab();
        a.findViewById(R.id.menu_birthdays).performClick();
        waitFor(() -> find(a.getSupportFragmentManager(), OneMonthFragment.class) != null);
        OneMonthFragment month = find(a.getSupportFragmentManager(), OneMonthFragment.class);
        Calendar now = Calendar.getInstance();
        int today = now.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based; getItems takes months from 1 to 12, so for March the value
        // 2 becomes 3.
        int thisMonth = now.get(Calendar.MONTH) + 1;
        // The bundled players have a birthday card on every day of the year.
        assertFalse(month.getItems(today, thisMonth).isEmpty());
        View panel = month.getView().findViewById(R.id.button_panel);
        // On opening, today's cards are shown, with the draw button visible.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(a.getString(R.string.calendar_draw_player), text(panel, R.id.ok_button_text));

        // Another day tapped: its birthday cards are listed, and only today's can be drawn.
        int otherDay = today == 1 ? 2 : 1;
        // Day 1 or 2 exists in every month and always differs from today: for example, today 1
        // gives 2, and today 15 gives 1.
        View otherCell = dayCell(month, otherDay);
        assertTrue("the day cell can be seen", otherCell.getHeight() > 0 && otherCell.isShown());
        assertShownInside(otherCell.findViewById(R.id.circle_day), otherCell);
        assertShownInside(otherCell.findViewById(R.id.name), otherCell);
        otherCell.findViewById(R.id.name).performClick();
        idle();
        GridView cards = month.getView().findViewById(R.id.gridview);
        // The grid now lists the other day's birthday cards, and the draw panel is hidden because
        // only today's player can be drawn.
        assertEquals(month.getItems(otherDay, thisMonth).size(), cards.getAdapter().getCount());
        assertEquals(View.GONE, panel.getVisibility());
        dayCell(month, today).findViewById(R.id.name).performClick();
        idle();
        assertEquals(month.getItems(today, thisMonth).size(), cards.getAdapter().getCount());
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Drawing today's player adds exactly one player to the collection.
        int playerCount = a.getAppManager().getCardService().getPlayersCount();
        panel.findViewById(R.id.ok_button).performClick();
        idle();
        assertEquals(playerCount + 1, a.getAppManager().getCardService().getPlayersCount());
        // A calendar date above zero records that today's draw is used.
        assertTrue(a.getStateService().getCalendarDate() > 0);
        a.onBackPressed();
        idle();
        a.findViewById(R.id.menu_birthdays).performClick();
        waitFor(() -> find(a.getSupportFragmentManager(), OneMonthFragment.class) != null);
        month = find(a.getSupportFragmentManager(), OneMonthFragment.class);
        // Once the calendar is reopened after the draw, the panel stays hidden: one draw per day.
        assertEquals(View.GONE, month.getView().findViewById(R.id.button_panel).getVisibility());
    }

    // ---- 55, 57, 58, 60: rate, help, social links, special thanks ----

    @Test
    public void rateHelpSocialLinksAndThanksOpen() throws Exception {
        MainActivity a = othersTab();
        a.findViewById(R.id.menu_rate_this_app).performClick();
        idle();
        // Rate this app starts the store's details page for this package.
        assertEquals("market://details?id=" + a.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());

        // about1 starts a plain ACTION_VIEW intent, and the about9 cell is hidden.
        aboutCell(a, R.id.about1).performClick();
        Intent instagram = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, instagram.getAction());
        assertEquals(View.GONE, dialog(a).findViewById(R.id.about9).getVisibility());

        dialog(a).findViewById(R.id.about2).performClick();
        // The help names each home tab and what it offers, in the menus' own words.
        String help = text(dialog(a), R.id.info_text);
        for (int word : new int[]{R.string.tab_packs_and_cards, R.string.tab_offline, R.string.tab_online, R.string.tab_others,
                R.string.home_menu_my_cards, R.string.home_menu_sbc, R.string.home_menu_tournaments, R.string.home_menu_achivements}) {
            assertTrue(help, help.contains(a.getString(word)));
        }
        // ok closes the help text before the next about cell is opened.
        dialog(a).findViewById(R.id.ok_button).performClick();

        aboutCell(a, R.id.about5).performClick();
        // about5 shows the special thanks title over a non-empty text.
        assertEquals(a.getString(R.string.special_thanks), text(dialog(a), R.id.faq_text));
        assertTrue(text(dialog(a), R.id.info_text).length() > 0);
    }

    // ---- 56: redeem a code ----

    private static void redeem(MainActivity a, String code) throws Exception {
        // The dialog opened by menu_codes: the code is typed, ok pressed, then the cloud call
        // finishes and its main-thread result runs.
        View codes = dialog(a);
        ((EditText) codes.findViewById(R.id.edit_text_field)).setText(code);
        codes.findViewById(R.id.ok_button).performClick();
        GameFunctionsStandIn.awaitIdle();
        idle();
    }

    @Test
    public void aCodeGivesItsRewardOnceAndAWrongCodeIsRefused() throws Exception {
        Map<String, Object> answer = new HashMap<>();
        answer.put("forAll", true);
        answer.put("coins", 5000);
        // The redeem call answers this code with its map: forAll true, worth 5000 coins.
        GameFunctionsStandIn.putCode("GOAL5000", answer);
        MainActivity a = othersTab();
        long coins = a.getCoins();
        a.findViewById(R.id.menu_codes).performClick();
        // Lower case with a trailing space is still accepted and pays 5000, so this code is
        // matched regardless of case and the trailing space.
        redeem(a, "goal5000 ");
        assertEquals(coins + 5000, a.getCoins());
        // A second redemption is refused with code_used_already, and an unknown code with
        // wrong_code; the coins never move past the first 5000.
        redeem(a, "GOAL5000");
        assertEquals(a.getString(R.string.code_used_already), dialogToast(a));
        redeem(a, "NOSUCHCODE");
        assertEquals(a.getString(R.string.wrong_code), dialogToast(a));
        assertEquals(coins + 5000, a.getCoins());
    }

    @Test
    public void aPersonalCodeCountsOnlyWithThisInstallsChecksumAndOnlyIfPrivate() throws Exception {
        Map<String, Object> personal = new HashMap<>();
        personal.put("forAll", false);
        personal.put("coins", 700);
        // forAll false makes the code personal, valid only combined with this install's number.
        GameFunctionsStandIn.putCode("FRIEND", personal);
        MainActivity a = othersTab();
        long coins = a.getCoins();
        a.findViewById(R.id.menu_codes).performClick();
        // Without the checksum the private code is refused by the full check.
        redeem(a, "FRIEND");
        assertEquals(a.getString(R.string.wrong_code), dialogToast(a));
        // The install number from the codes state, which CodesUtils.generateCode combines with the
        // base code.
        String install = a.getAppManager().getStateManager().getCodesStateCodes().getInstallNumber();
        String good = CodesUtils.generateCode("FRIEND", install);
        char last = good.charAt(good.length() - 1);
        // The last character is changed to one that always differs: 'A' becomes 'B', anything else
        // becomes 'A'; the checksum no longer matches and no coins are added.
        redeem(a, good.substring(0, good.length() - 1) + (last == 'A' ? 'B' : 'A'));
        assertEquals(coins, a.getCoins());
        redeem(a, good);
        // Only the exact generated code pays the 700 coins.
        assertEquals(coins + 700, a.getCoins());
    }

    // ---- 61: records ----

    /** The nine record slots that hold a card. */
    private static int filledSlots(View records) {
        ViewGroup panel = records.findViewById(R.id.pack_panel);
        // A slot counts as filled when its container holds at least one child view.
        int filled = 0;
        for (int id : new int[]{R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8, R.id.card9}) {
            if (((ViewGroup) panel.findViewById(id)).getChildCount() > 0) {
                filled++;
            }
        }
        return filled;
    }

    /** Home → packs → classic packs → the gold pack, bought; the walkout tapped away, its cards kept; back home. */
    private static void openGoldPack(MainActivity a) {
        a.findViewById(R.id.menu_packs).performClick();
        idle();
        // cell1's button2 opens the classic packs list.
        a.findViewById(R.id.cell1).findViewById(R.id.button2).performClick();
        idle();
        RecyclerView list = find(a.getSupportFragmentManager(), PacksListFragment.class).getView().findViewById(R.id.list);
        String gold = a.getAppManager().getPackDao().findByKey("gold").name;
        // Scrolls row by row so each ViewHolder is bound before its name is read; the loop ends
        // only on a match, and past the last row findViewHolderForAdapterPosition returns null and
        // the test throws.
        for (int i = 0; ; i++) {
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (gold.equals(text(row, R.id.name))) {
                row.performClick();
                break;
            }
        }
        idle();
        // ok confirms the purchase.
        find(a.getSupportFragmentManager(), MyDialogFragment.class).getView().findViewById(R.id.ok_button).performClick();
        // Moves the main looper's clock 20 seconds ahead so the timed steps of the pack opening
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The tap skips the walkout; save_all keeps every card before goBack returns home.
        a.getCurrentFragment().getView().performClick();
        idle();
        a.getCurrentFragment().getView().findViewById(R.id.save_all).performClick();
        a.goBack();
        idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the cards and day cells are measured as drawn
    public void recordsShowTheBestPackAndTheTop9() throws Exception {
        MainActivity a = start();
        // A gold pack opened by the user: it is the best pack, its cards the top 9.
        openGoldPack(a);
        AppManager appManager = a.getAppManager();
        // Exactly one opened pack, so that pack is the best pack.
        assertEquals(1, appManager.getCardService().getOpenedPackCount());
        // start() leaves the home screen, so the others tab is opened here.
        a.findViewById(R.id.button4).performClick();
        idle();
        aboutCell(a, R.id.about6).performClick();
        idle();
        RecordsFragment records = find(a.getSupportFragmentManager(), RecordsFragment.class);
        assertNotNull(records);
        assertEquals(a.getString(R.string.best_pack), text(records.getView(), R.id.upper_name));
        // about6 opens the records on the best pack, with all nine slots filled.
        assertEquals(9, filledSlots(records.getView()));
        // All nine cards fit on the screen, each showing its rating, position and name
        // (the gold pack's last slot may hold a club badge instead, which has none of them).
        View last = records.getView().findViewById(R.id.card9);
        // When card9 holds a badge without a rating view, card8 is checked instead.
        if (last.findViewById(R.id.rating) == null) {
            last = records.getView().findViewById(R.id.card8);
        }
        for (int id : new int[]{R.id.rating, R.id.position, R.id.name}) {
            assertShownInside(last.findViewById(id), records.getView());
        }
        // The value text is the best pack score in the app's currency format.
        assertEquals(com.solvenix.dogefut22.utils.ActivityUtils.formatCurrency(appManager.getCardService().getBestPackScore()),
                text(records.getView(), R.id.value));

        // 6: signed in silently at the start, the leaderboard opens through Play Games.
        assertTrue(a.isSignInToGoogleGame());
        records.getView().findViewById(R.id.leaderboard).performClick();
        idle();
        // The leaderboard opens through an activity started for a result.
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());

        a.onBackPressed();
        idle();
        aboutCell(a, R.id.about7).performClick();
        idle();
        records = find(a.getSupportFragmentManager(), RecordsFragment.class);
        assertEquals(a.getString(R.string.top9), text(records.getView(), R.id.upper_name));
        // One slot per different player owned, nine at most (a pack may hold a card twice).
        java.util.Set<Integer> owned = new java.util.HashSet<>();
        for (com.solvenix.dogefut22.cards.CardInfo card : appManager.getCardService().getInventoryCards()) {
            owned.add(card.card.id);
        }
        assertEquals(Math.min(9, owned.size()), filledSlots(records.getView()));
        String top9 = a.getString(R.string.leaderboard_best_top_9_players);
        // Opening the top 9 leaderboard also submits one score to it, so the count rises by one.
        int submitted = com.google.android.gms.games.LeaderboardsClient.getSubmittedScores(top9).size();
        records.getView().findViewById(R.id.leaderboard).performClick();
        idle();
        assertEquals(submitted + 1, com.google.android.gms.games.LeaderboardsClient.getSubmittedScores(top9).size());
        assertNotNull(shadowOf(a).getNextStartedActivityForResult());
    }

    // ---- 62: language ----

    @Test
    public void aChosenLanguageIsStoredAndApplied() throws Exception {
        MainActivity a = othersTab();
        aboutCell(a, R.id.about8).performClick();
        GridView grid = dialog(a).findViewById(R.id.grid_view);
        // The grid position is taken from the enum ordinal, so the test relies on the grid listing
        // languages in Language order.
        int polish = com.solvenix.dogefut22.app.Language.POLISH.ordinal();
        // performItemClick needs a view for the row, so one is built from the adapter.
        grid.performItemClick(grid.getAdapter().getView(polish, null, grid), polish, polish);
        idle();
        assertEquals("pl", a.getStateService().getLanguage());
        // The choice is both stored and applied to the running activity's configuration.
        assertEquals("pl", a.getResources().getConfiguration().locale.getLanguage());

        // At the next start the home screen's texts are Polish.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen goes on to MainActivity; waitFor holds until that intent is started,
        // and it is then used to build the restarted activity.
        waitFor(() -> shadowOf(splash.get()).peekNextStartedActivity() != null);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup().get();
        idle();
        assertEquals("Paczki i karty", text(restarted, R.id.tab_label1));
        assertEquals("Inne", text(restarted, R.id.tab_label4));
    }

    // ---- 63: daily reward ----

    private static View dailyRewardDay1(MainActivity a) throws Exception {
        a.findViewById(R.id.menu_daily_reward).performClick();
        waitFor(() -> {
            DailyRewardFragment f = find(a.getSupportFragmentManager(), DailyRewardFragment.class);
            return f != null && f.getView().findViewById(R.id.scrollView).getVisibility() == View.VISIBLE;
        });
        // Day 1's button in the first cell, found once the fragment's scroll view is shown.
        return find(a.getSupportFragmentManager(), DailyRewardFragment.class).getView().findViewById(R.id.cell1).findViewById(R.id.button1);
    }

    @Test
    public void theDailyRewardIsClaimedOnceADay() throws Exception {
        MainActivity a = othersTab();
        long coins = a.getCoins();
        View day1 = dailyRewardDay1(a);
        // Selected marks day 1 as today's claimable day.
        assertTrue(day1.findViewById(R.id.background).isSelected());
        day1.performClick();
        // the coins come once the server has recorded the claim
        waitFor(() -> a.getCoins() > coins);
        // After the claim, the day's background is disabled.
        assertFalse(day1.findViewById(R.id.background).isEnabled());
        long after = a.getCoins();

        a.onBackPressed();
        idle();
        day1 = dailyRewardDay1(a);
        // After reopening, the day is still disabled; a tap only shows reward_already_granted and
        // the coins stay at the claimed total.
        assertFalse(day1.findViewById(R.id.background).isEnabled());
        day1.performClick();
        idle();
        assertEquals(a.getString(R.string.reward_already_granted), toast(a));
        assertEquals(after, a.getCoins());
    }
}
