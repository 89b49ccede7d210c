/*
 * Drives the running app under Robolectric. Each test builds a MainActivity, taps through the pack
 * store, the my-packs grid, the lightning round and the player pick screens, then checks coins,
 * inventory counts, opened-pack counters and the card cells shown. Every helper works on the
 * shared activity field and advances the main looper after each tap, so fragment transactions and
 * posted work settle before the next view lookup. setUp clears static state that would otherwise
 * carry over between tests: the GameFunctionsStandIn, LeaderboardsClient, the lightning packs
 * system property, the remembered store tab and LightingRoundPresenter's cached result. tearDown
 * puts back the default time zone saved before MidDayTimeZone.pin(). The last test draws every
 * pack in the data, each on its own thread with a time limit.
 */
package com.solvenix.dogefut22.packs;

import static com.solvenix.dogefut22.ScreenAsserts.assertShownInside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.MidDayTimeZone;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.DrawPackService;
import com.solvenix.dogefut22.cards.Pack;
import com.solvenix.dogefut22.cards.PackOpen22Fragment;
import com.solvenix.dogefut22.cards.PackType;
import com.solvenix.dogefut22.cards.ShowPackFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.lighting.LightingRoundFragment;
import com.solvenix.dogefut22.lighting.LightingRoundPresenter;
import com.solvenix.dogefut22.mycases.MyPack;
import com.solvenix.dogefut22.pick.BetterPlayerPickFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class PacksJobsTest {

    /**
     * A fresh activity for each test, built in setUp only after the static state is reset; every
     * helper reads it.
     */
    private MainActivity activity;
    /**
     * The JVM default zone from before pinning, restored in tearDown so later tests run in their
     * usual zone.
     */
    private TimeZone timeZone;

    @Before
    public void setUp() throws Exception {
        GameFunctionsStandIn.reset();
        // A lightning round lasts until midnight: it must not end mid-test.
        timeZone = TimeZone.getDefault();
        MidDayTimeZone.pin();
        // Cleared so the single leaderboard submission checked in the first test can only come
        // from that test.
        LeaderboardsClient.reset();
        // The lightning-round test sets this property; clearing it keeps that value out of the
        // no-round test, which expects it unset.
        System.clearProperty("functions.lighting.packs");
        // The store keeps its selected tab in a static field; resetting it to 0 makes openPacksTab
        // start from the first tab every time.
        PacksMenuTabsPresenter.tabIndex = 0;
        // The private static lastRequestResult is cleared by reflection so that a result cached by
        // an earlier test is not reused.
        Field cached = LightingRoundPresenter.class.getDeclaredField("lastRequestResult");
        cached.setAccessible(true);
        cached.set(null, null);
        // setup() takes the activity through its start-up lifecycle; the idle that follows lets
        // work posted during start-up run.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(timeZone);
    }

    private void idle() {
        // Runs main-looper tasks due within the next 500 ms of Robolectric clock time. That covers
        // click handlers and fragment transactions, but not the walkout, which gets its own 20 s
        // in walkoutThenShowPack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private long coins() {
        return activity.getCoins();
    }

    private CardService cards() {
        return activity.getAppManager().getCardService();
    }

    private int inventorySize() {
        // Players, club badges and position cards are summed, so every drawn item adds one; a
        // nine-card pack raises the total by 9.
        return cards().getPlayersCount() + cards().getInventoryClubList().size() + cards().getInventoryCardPosList().size();
    }

    private int myPacksCount() {
        int count = 0;
        // Each row's count is added up, so several copies of one pack code all count.
        for (MyPack myPack : activity.getAppManager().getMyPacksDao().getMyCasesList()) {
            count += myPack.count;
        }
        return count;
    }

    /** Home screen → packs button → the store tabs, then the given bottom tab. */
    private void openPacksTab(int tab) {
        // Looked up across the whole activity, so the home screen must be showing.
        View menuPacks = activity.findViewById(R.id.menu_packs);
        assertNotNull("home shows the packs button", menuPacks);
        menuPacks.performClick();
        idle();
        // Tab 0 is the store that the packs button already shows, so only other tabs need a tap on
        // the tab layout's child at that index.
        if (tab != 0) {
            ViewGroup tabs = activity.findViewById(R.id.tab_layout);
            tabs.getChildAt(tab).performClick();
            idle();
        }
    }

    /** In the store menu: one of the eight pack-group buttons (cell 1..4, button 1..2). */
    private void clickStoreGroup(int cellId, int buttonId) {
        // The cell id narrows the lookup because every cell reuses the same button ids.
        activity.findViewById(cellId).findViewById(buttonId).performClick();
        idle();
    }

    private void clickPackInList(String code) {
        // The lightning round has its own list. Elsewhere the visible PacksAdapter list is
        // searched for, because hidden fragments' lists can still be attached.
        RecyclerView list = activity.getCurrentFragment() instanceof LightingRoundFragment
                ? activity.getCurrentFragment().getView().findViewById(R.id.list)
                : findVisibleList();
        // Rows show the pack's name, not its code, so the name is read from the pack DAO for the
        // comparison.
        String name = activity.getAppManager().getPackDao().findByKey(code).name;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling gets row i laid out and bound; before that,
            // findViewHolderForAdapterPosition has no holder to return.
            list.scrollToPosition(i);
            idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        // Reached only when no row's name matched.
        fail("pack " + code + " is not listed");
    }

    private RecyclerView findVisibleList() {
        List<RecyclerView> lists = new ArrayList<>();
        // Walks the whole decor view tree, hidden fragments included, so isShown picks the list on
        // screen.
        collect(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            if (list.isShown() && list.getAdapter() instanceof PacksAdapter) {
                return list;
            }
        }
        throw new AssertionError("no pack list shown");
    }

    /**
     * Depth-first: the view is added before its descendants.
     */
    private static <T> void collect(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /**
     * Searches fragments and then each fragment's child manager, depth-first, and returns the
     * first MyDialogFragment, so a dialog opened from a nested fragment is still found.
     */
    private MyDialogFragment findDialog(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof MyDialogFragment) {
                return (MyDialogFragment) fragment;
            }
            MyDialogFragment inner = findDialog(fragment.getChildFragmentManager().getFragments());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private View dialogView() {
        MyDialogFragment dialog = findDialog(activity.getSupportFragmentManager().getFragments());
        // Fails right here with a clear message instead of a NullPointerException later on.
        assertNotNull("the buy dialog is open", dialog);
        return dialog.getView();
    }

    /** Pack-open screen: the walkout plays, then a tap shows the pack. */
    private ShowPackFragment walkoutThenShowPack() {
        // Precondition: the previous tap must already have moved to the pack-open screen.
        assertTrue(activity.getCurrentFragment() instanceof PackOpen22Fragment);
        // Twenty seconds of looper time lets the walkout run to its end before the tap that moves
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        activity.getCurrentFragment().getView().performClick();
        idle();
        Fragment current = activity.getCurrentFragment();
        // The current fragment goes into the message to show where navigation stopped.
        assertTrue("pack shown after the walkout: " + current, current instanceof ShowPackFragment);
        return (ShowPackFragment) current;
    }

    private GridView myPacksGrid() {
        List<GridView> grids = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), GridView.class, grids);
        for (GridView candidate : grids) {
            // Returns the first visible GridView, or null when none is shown; the my-packs test
            // asserts it is not null.
            if (candidate.isShown()) {
                return candidate;
            }
        }
        return null;
    }


    /**
     * A cell counts when it holds a child view and is VISIBLE; after sell_all the quick-sell test
     * expects zero here.
     */
    private int filledCells(View showPack) {
        ViewGroup panel = showPack.findViewById(R.id.pack_panel);
        int filled = 0;
        // The nine card cells of the pack panel, three per row.
        for (int id : new int[]{R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8, R.id.card9}) {
            ViewGroup cell = panel.findViewById(id);
            if (cell.getChildCount() > 0 && cell.getVisibility() == View.VISIBLE) {
                filled++;
            }
        }
        return filled;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the cards are measured as drawn
    public void buyAndOpenAPack_coinsGoDown_cardsLandInTheInventory() {
        // Baselines are read before any tap, so the later checks are relative and the starting
        // coins and cards don't matter.
        long coinsBefore = coins();
        int inventoryBefore = inventorySize();
        openPacksTab(0);
        clickStoreGroup(R.id.cell1, R.id.button2);  // classic packs
        clickPackInList("gold");
        View dialog = dialogView();
        // The buy dialog names the pack that was tapped.
        assertEquals("Gold Pack", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        idle();

        View shown = walkoutThenShowPack().getView();
        // Buying the gold pack has cost exactly 9000 coins by the time the pack is shown.
        assertEquals(coinsBefore - 9000, coins());
        assertEquals(9, filledCells(shown));
        // each of the three rows gets its share of the panel: all nine cards can be seen and tapped
        // (the gold pack's last slot may hold a club badge, which has no rating, position or name)
        int lastCard = shown.findViewById(R.id.card9).findViewById(R.id.rating) != null ? R.id.card9 : R.id.card8;
        // card1, card4 and card7 each start a row, so every row of the panel gets checked, plus
        // the last card.
        for (int id : new int[]{R.id.card1, R.id.card4, R.id.card7, lastCard}) {
            assertTrue("card cell " + activity.getResources().getResourceEntryName(id) + " has a height",
                    shown.findViewById(id).getHeight() > 0);
            // and its card shows the rating, position and name inside the cell
            for (int part : new int[]{R.id.rating, R.id.position, R.id.name}) {
                assertShownInside(shown.findViewById(id).findViewById(part), shown.findViewById(id));
            }
        }
        // One inventory item per drawn card: +9.
        assertEquals(inventoryBefore + 9, inventorySize());
        // The opened-pack counter and the best-pack leaderboard each record this one opening.
        assertEquals(1, cards().getOpenedPackCount());
        assertEquals(1, LeaderboardsClient.getSubmittedScores(activity.getString(R.string.leaderboard_best_pack)).size());

        // keep them all, then the next pack is offered
        shown.findViewById(R.id.save_all).performClick();
        idle();
        // A pack bought in the store offers the next paid pack once the cards are saved.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.goto_next_pack).getVisibility());
        // the 200th pack asks for an in-app review
        while (cards().getOpenedPackCount() < 199) {
            // The counter is raised straight to 199, so the next opening is the 200th.
            activity.getStateService().increaseOpenedPackCount();
        }
        // The count is read before, so the later +1 can only come from the 200th opening.
        int reviewsBefore = ReviewManager.getLaunchCount();
        // the bonus card is due: opening the next pack offers it first
        activity.getStateService().setPacksToBonus(0);
        shown.findViewById(R.id.goto_next_pack).performClick();
        idle();
        View bonus = dialogView();
        TextView rating = bonus.findViewById(R.id.card).findViewById(R.id.rating);
        assertTrue("the bonus card shows its rating", rating.getText().length() > 0);
        // the two buttons swap at random: the one reading "OK" claims the card and stays here
        TextView claim = bonus.findViewById(R.id.ok_button);
        // Whichever button reads the R.string.ok text is the one pressed.
        if (!claim.getText().toString().equals(activity.getString(R.string.ok))) {
            claim = bonus.findViewById(R.id.cancel_button);
        }
        claim.performClick();
        idle();
        // The countdown to the next bonus restarts somewhere in 49..99, inclusive.
        int nextBonus = activity.getStateService().getPacksToBonus();
        assertTrue("the countdown starts again: " + nextBonus, nextBonus >= 49 && nextBonus <= 99);
        // After the bonus is claimed, the paid pack still opens.
        walkoutThenShowPack();
        assertEquals(reviewsBefore + 1, ReviewManager.getLaunchCount());
        // 18000 = two gold packs at 9000 each; 19 items = 9 + 9 + the bonus card.
        assertEquals(coinsBefore - 18000, coins());
        assertEquals(inventoryBefore + 19, inventorySize());
    }

    @Test
    public void jumboPack_moreThanNineCards_isShownInTabs() {
        // Gives the player one jumbo_silver pack directly, with no purchase.
        activity.getAppManager().getMyPacksDao().insertCase("jumbo_silver");
        int inventoryBefore = inventorySize();
        List<MyPack> owned = activity.getAppManager().getMyPacksDao().getMyCasesList();
        int index = 0;
        // Grid positions follow getMyCasesList order, so the pack's index is found by its code; an
        // absent code would throw IndexOutOfBoundsException.
        while (!owned.get(index).caseCode.equals("jumbo_silver")) {
            index++;
        }
        openPacksTab(PacksMenuTabsPresenter.TAB_MY_PACKS);
        // With a null view, performItemClick still calls the grid's item-click listener for that
        // position.
        myPacksGrid().performItemClick(null, index, 0);
        idle();
        assertTrue(activity.getCurrentFragment() instanceof PackOpen22Fragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        activity.getCurrentFragment().getView().performClick();
        idle();
        // With more than nine cards, a BottomMenuTabsFragmentNoSpace is shown, and its child
        // fragments are ShowPackFragment pages.
        assertTrue(activity.getCurrentFragment() instanceof BottomMenuTabsFragmentNoSpace);
        // Eighteen items reach the inventory.
        assertEquals(inventoryBefore + 18, inventorySize());
        List<ShowPackFragment> pages = new ArrayList<>();
        for (Fragment page : activity.getCurrentFragment().getChildFragmentManager().getFragments()) {
            if (page instanceof ShowPackFragment) {
                pages.add((ShowPackFragment) page);
            }
        }
        // The first page holds a full nine cards.
        assertEquals(9, filledCells(pages.get(0).getView()));
    }

    @Test
    public void playerPick_theChosenCardIsKept() {
        // A million extra coins make the 60000 pick affordable whatever the starting balance.
        activity.addCoins(1_000_000, CoinsSource.FROM_CODES);
        long coinsBefore = coins();
        int playersBefore = cards().getPlayersCount();
        openPacksTab(0);
        clickStoreGroup(R.id.cell4, R.id.button2);  // player picks
        clickPackInList("pick_81");
        dialogView().findViewById(R.id.ok_button).performClick();
        idle();

        Fragment pick = activity.getCurrentFragment();
        assertTrue(pick instanceof BetterPlayerPickFragment);
        // The price is charged on confirming, before any card is picked.
        assertEquals(coinsBefore - 60000, coins());
        // Five seconds of looper time lets the pick's cards appear before card1 is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        View card1 = pick.getView().findViewById(R.id.card1);
        assertEquals(View.VISIBLE, card1.getVisibility());
        card1.performClick();
        idle();
        assertEquals(playersBefore + 1, cards().getPlayersCount());
        // Once a card is taken, the buttons container is shown.
        assertEquals(View.VISIBLE, pick.getView().findViewById(R.id.buttonsContainer).getVisibility());
        // a second tap on another card picks nothing more
        pick.getView().findViewById(R.id.card2).performClick();
        idle();
        assertEquals(playersBefore + 1, cards().getPlayersCount());
    }

    @Test
    public void myPacks_opensAStarterPackForFree_thenAgainForAnAd() {
        long coinsBefore = coins();
        int packsBefore = myPacksCount();
        // Start-up hands out at least seven starter packs; the test relies on having one to open.
        assertTrue("starter packs were given", packsBefore >= 7);
        int inventoryBefore = inventorySize();
        openPacksTab(PacksMenuTabsPresenter.TAB_MY_PACKS);

        GridView grid = myPacksGrid();
        assertNotNull("my packs grid shown", grid);
        assertTrue(grid.getAdapter().getCount() > 0);
        // Opens the pack in the first grid position.
        grid.performItemClick(null, 0, 0);
        idle();

        View shown = walkoutThenShowPack().getView();
        // An owned pack opens for free and its owned count drops by one.
        assertEquals(coinsBefore, coins());
        assertEquals(packsBefore - 1, myPacksCount());
        // The inventory grows by however many cells this pack filled.
        assertEquals(inventoryBefore + filledCells(shown), inventorySize());

        // "open again for an ad": an owned pack offers one more for a rewarded video
        shown.findViewById(R.id.save_all).performClick();
        idle();
        // An owned pack offers no paid next pack, only one more opening through the ad button.
        assertEquals(View.GONE, shown.findViewById(R.id.goto_next_pack).getVisibility());
        View again = shown.findViewById(R.id.next_pack_ads);
        assertEquals(View.VISIBLE, again.getVisibility());
        int inventoryAfterFirst = inventorySize();
        // The extra opening charges no coins and uses no owned pack.
        again.performClick();
        idle();
        View second = walkoutThenShowPack().getView();
        assertEquals(coinsBefore, coins());
        assertEquals(packsBefore - 1, myPacksCount());
        assertEquals(inventoryAfterFirst + filledCells(second), inventorySize());
    }

    @Test
    public void adPacks_openAfterTheRewardedVideo() {
        long coinsBefore = coins();
        int inventoryBefore = inventorySize();
        // Tab index 2 lists the ad packs, including the "donthaveads" pack tapped next.
        openPacksTab(2);
        clickPackInList("donthaveads");
        View dialog = dialogView();
        // The dialog's confirm button reads "ADS" rather than a price.
        assertEquals("ADS", ((TextView) dialog.findViewById(R.id.ok_button_text)).getText().toString());
        dialog.findViewById(R.id.ok_button).performClick();
        idle();

        View shown = walkoutThenShowPack().getView();
        assertEquals(coinsBefore, coins());
        assertEquals(inventoryBefore + filledCells(shown), inventorySize());
        shown.findViewById(R.id.save_all).performClick();
        idle();
        // an ad pack offers no paid next pack
        assertEquals(View.GONE, shown.findViewById(R.id.goto_next_pack).getVisibility());
        // After saving, this screen offers a way back to my packs instead.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.goto_my_packs).getVisibility());
    }

    @Test
    public void lightningRound_listsTheServerPacks_andOpensOne() throws Exception {
        // Two entries, one naming a pack code the data doesn't have; the round should list only
        // gold.
        System.setProperty("functions.lighting.packs", "gold:2,nosuchpack:3");
        long coinsBefore = coins();
        openPacksTab(0);
        clickStoreGroup(R.id.cell1, R.id.button1);
        // The request started by the tap has to settle before the looper runs what it posted.
        GameFunctionsStandIn.awaitIdle();
        idle();

        View round = activity.getCurrentFragment().getView();
        assertTrue(activity.getCurrentFragment() instanceof LightingRoundFragment);
        assertEquals(View.VISIBLE, round.findViewById(R.id.header).getVisibility());
        assertTrue(((TextView) round.findViewById(R.id.remaining_text)).getText().length() > 0);
        RecyclerView list = round.findViewById(R.id.list);
        // The unknown code is left out, so only one row remains.
        assertEquals("an unknown pack is left out", 1, list.getAdapter().getItemCount());

        clickPackInList("gold");
        dialogView().findViewById(R.id.ok_button).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof PackOpen22Fragment);
        // The charge happens on confirm. Checking again after the walkout shows that opening the
        // pack charges nothing more.
        assertEquals(coinsBefore - 9000, coins());
        walkoutThenShowPack();
        assertEquals(coinsBefore - 9000, coins());
    }

    @Test
    public void lightningRound_noRoundAndNoServer_showAMessage() throws Exception {
        openPacksTab(0);
        clickStoreGroup(R.id.cell1, R.id.button1);
        GameFunctionsStandIn.awaitIdle();
        idle();
        View round = activity.getCurrentFragment().getView();
        // With no packs configured, the round shows its no-round message.
        assertEquals(View.VISIBLE, round.findViewById(R.id.no_lighting_round).getVisibility());
        assertEquals(activity.getString(R.string.no_lighting_round),
                ((TextView) round.findViewById(R.id.no_lighting_round_text)).getText().toString());

        activity.goBack();
        idle();
        // The same button then shows the network error text while the server functions are
        // unavailable.
        GameFunctionsStandIn.setUnavailable(true);
        clickStoreGroup(R.id.cell1, R.id.button1);
        GameFunctionsStandIn.awaitIdle();
        idle();
        round = activity.getCurrentFragment().getView();
        assertEquals(activity.getString(R.string.network_error),
                ((TextView) round.findViewById(R.id.no_lighting_round_text)).getText().toString());
    }

    @Test
    public void notEnoughCoins_thePackIsNotOpened() {
        // Adds the negative of (coins − 8999), which leaves exactly 8999 coins, one short of the
        // gold pack's 9000.
        activity.addCoins((int) -(coins() - 8999), CoinsSource.PACK_BUY);
        int inventoryBefore = inventorySize();
        openPacksTab(0);
        clickStoreGroup(R.id.cell1, R.id.button2);
        clickPackInList("gold");
        dialogView().findViewById(R.id.ok_button).performClick();
        idle();
        // The purchase is refused: the list stays on screen, no coins are taken and no cards are
        // added.
        assertTrue(activity.getCurrentFragment() instanceof PacksListFragment);
        assertEquals(8999L, coins());
        assertEquals(inventoryBefore, inventorySize());
    }

    @Test
    public void quickSellAll_paysEachCardsPrice_andEmptiesThePackFromTheInventory() {
        long coinsBefore = coins();
        int inventoryBefore = inventorySize();
        openPacksTab(0);
        clickStoreGroup(R.id.cell1, R.id.button2);
        // The silver pack costs 1000, as the final balance check shows.
        clickPackInList("silver");
        dialogView().findViewById(R.id.ok_button).performClick();
        idle();
        View shown = walkoutThenShowPack().getView();
        // prices.json prices every overall from 65 to 74 at 400 coins; a rare silver card adds 10%.
        int value = 0;
        // Sums over the whole inventory, so the asserts also fail if any card not drawn from this
        // pack is present.
        for (com.solvenix.dogefut22.cards.CardInfo info : cards().getInventoryCards()) {
            assertTrue("a silver card: " + info.card.overall, info.card.overall >= 65 && info.card.overall <= 74);
            assertTrue("a standard silver card: " + info.card.cardType, info.card.isStdSilver());
            // 10% of 400 is 40, so a rare silver card is worth 440.
            value += info.card.cardType == CardType.RARE_SILVER ? 440 : 400;
        }
        // A drawn club badge is priced with Club.getClubPrice.
        for (com.solvenix.dogefut22.cards.InventoryItem badge : cards().getInventoryClubList()) {
            value += com.solvenix.dogefut22.gamemodel.Club.getClubPrice(badge.club);  // the pack's bonus badge, when drawn
        }
        shown.findViewById(R.id.sell_all).performClick();
        idle();
        assertEquals(inventoryBefore, inventorySize());
        assertEquals(0, filledCells(shown));
        // For example, nine standard silver cards sell for 9 × 400 = 3600, which leaves
        // coinsBefore + 2600.
        assertEquals(coinsBefore - 1000 + value, coins());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void everyStorePack_drawsItsCardsFromTheData_andAnEmptyPoolIsRefused() throws Exception {
        List<String> failing = new ArrayList<>();
        for (Pack pack : activity.getAppManager().getPackDao().getList()) {
            Object[] result = new Object[1];
            // Each draw runs on its own daemon thread, so a draw that never ends can be abandoned
            // after 20 s without blocking the suite; the one-element array carries the size or the
            // exception back.
            Thread draw = new Thread(() -> {
                try {
                    result[0] = pack.packType == PackType.PLAYER_PICK
                            ? cards().generatePickDraw(pack.code).size()
                            : cards().generatePack(pack, false).cards.size();
                } catch (RuntimeException e) {
                    result[0] = e;
                }
            });
            draw.setDaemon(true);
            draw.start();
            draw.join(20000);
            // A player pick passes with at least 2 cards and any other pack with at least 1; an
            // exception or a missing result fails it.
            if (!(result[0] instanceof Integer) || (Integer) result[0] < (pack.packType == PackType.PLAYER_PICK ? 2 : 1)) {
                // A thread still alive after the join is reported as an endless draw; otherwise
                // the exception or the too-small count is reported.
                failing.add(pack.code + "=" + (draw.isAlive() ? "endless draw" : result[0]));
                // Thread.stop is deprecated, hence the SuppressWarnings on this method.
                draw.stop();
            }
        }
        // Comparing against an empty list makes the failure message list every failing pack at
        // once.
        assertEquals("packs that can't draw their cards", Collections.emptyList(), failing);
        try {
            // Drawing from empty lists, with a fixed seed, must throw a RuntimeException.
            DrawPackService.drawRandomCard(Collections.emptyList(), Collections.emptyList(), new Random(1));
            fail("an empty pool can't be drawn from");
        } catch (RuntimeException expected) {
        }
    }
}
