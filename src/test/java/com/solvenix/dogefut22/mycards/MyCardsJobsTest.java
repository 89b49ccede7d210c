/*
 * Robolectric tests that drive MainActivity through the my-cards grid, the card popup, my club,
 * the kit creator, badges, items, the friendly squad builder and multi-sell. Each test seeds the
 * inventory through CardService and navigates by clicking real menu buttons. It then asserts on
 * the views it finds and on the service and state afterwards. The idle and settle helpers set how
 * far queued work has run before an assertion. The shown and dialogView helpers search the whole
 * fragment tree, including child fragments, for the popup or a confirm dialog.
 */
package com.solvenix.dogefut22.mycards;

import static com.solvenix.dogefut22.ScreenAsserts.assertShownInside;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.MultiSellFragment;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.app.MyCircleView;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.cards.InventoryItem;
import com.solvenix.dogefut22.cards.MyItemsFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;
import com.solvenix.dogefut22.kitcreator.CustomKitFragment;
import com.solvenix.dogefut22.kitcreator.MyKitsListFragment;
import com.solvenix.dogefut22.squadbuilder.SavedSquad;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFriendlyFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFriendlyPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyCardsJobsTest {

    /**
     * Rebuilt for every test in setUp, so no screen or back stack carries over between tests.
     */
    private MainActivity activity;
    /**
     * Taken from the activity's app manager only after the first idle, so it is the service the
     * screens under test use.
     */
    private CardService cardService;

    @Before
    public void setUp() {
        // Reset before the activity is built, so every test starts with GameFunctionsStandIn in
        // the same state.
        GameFunctionsStandIn.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work the activity posted while starting up before any test clicks a menu.
        idle();
        cardService = activity.getAppManager().getCardService();
    }

    private void idle() {
        // Runs every task now due on the main looper, so posted click handlers and fragment
        // transactions take effect before the next lookup or assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the background task (AsyncTask or cloud function) has finished and posted. */
    private void settle(java.util.function.BooleanSupplier done) throws Exception {
        // A time limit, not a count of rounds: a slow machine needs more of them.
        long end = System.currentTimeMillis() + 30000;
        // Each round waits for GameFunctionsStandIn's pending work, drains the looper so its
        // results reach the UI, then sleeps 10 ms to give background threads time. The loop ends
        // when the condition holds or 30 s pass; a timeout does not fail here, the caller's
        // assertions catch it.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            GameFunctionsStandIn.awaitIdle();
            idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted by the work that made the condition true.
        idle();
    }

    /** Idles for a while when there is nothing to wait for but the answers of calls already made. */
    private void settleFor(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition only becomes true by time, so settleFor(2000) keeps pumping for about two
        // seconds whatever happens.
        settle(() -> System.currentTimeMillis() >= end);
    }

    private Card card(java.util.function.Predicate<Card> which, int skip) {
        for (Card c : activity.getAppManager().getCardDao().getList()) {
            // The skip counter only goes down for a card that matches and has a positive price,
            // because && stops earlier. For example, skip 1 returns the second such card in list
            // order.
            if (which.test(c) && c.getPrice() > 0 && skip-- == 0) {
                return c;
            }
        }
        // Reached when fewer than skip + 1 cards qualify, which fails the test instead of
        // returning null.
        throw new AssertionError("no such card in cards.txt");
    }

    private Card gold(int skip) {
        // Tradable standard gold under 100, so gold(0) and gold(1) are two different cards.
        return card(c -> c.isStdGold() && c.isTradable() && c.overall < 100, skip);
    }

    private void clickMenu(int fragmentIndex, int buttonId) {
        // Index 0 selects the packs-and-cards menu; any other value selects the offline menu.
        Fragment menu = fragmentIndex == 0 ? activity.menuFragment.getPackAndCardsMenuFragment()
                : activity.menuFragment.getOfflineMenuFragment();
        menu.getView().findViewById(buttonId).performClick();
        idle();
    }

    private View screen() {
        // Read afresh on every call, because each navigation replaces the current fragment and its
        // view.
        return activity.getCurrentFragment().getView();
    }

    private static List<Fragment> allFragments(FragmentManager fm) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            all.add(f);
            if (f.isAdded()) {
                // Depth-first, with a parent listed before its children. It descends only into
                // added fragments, since a fragment with no host cannot give a child
                // FragmentManager.
                all.addAll(allFragments(f.getChildFragmentManager()));
            }
        }
        return all;
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T shown(Class<T> type) {
        // Returns the first added fragment of the type in allFragments order, or null when none is
        // added.
        for (Fragment f : allFragments(activity.getSupportFragmentManager())) {
            if (type.isInstance(f) && f.isAdded()) {
                return (T) f;
            }
        }
        return null;
    }

    private View dialogView() {
        for (Fragment f : allFragments(activity.getSupportFragmentManager())) {
            // The card popup is left out so that only a confirm dialog is found. A dialog with no
            // fragment view falls back to its window's decor view. Null means no such dialog is
            // open, which the settle conditions use to see that a dialog closed.
            if (f instanceof DialogFragment && !(f instanceof MyCircleDialogFragment) && f.isAdded()) {
                return f.getView() != null ? f.getView() : ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private GridView openMyCards() {
        clickMenu(0, R.id.menu_my_cards);
        return screen().findViewById(R.id.gridview);
    }

    private void openMyClub() {
        clickMenu(0, R.id.menu_squad_builder);
        assertTrue(activity.getCurrentFragment() instanceof MyClubFragment);
    }

    private View openPopup(GridView grid, int position) {
        // The item view is built by the adapter and passed in, so the click does not depend on the
        // grid having laid out its children.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        idle();
        MyCircleDialogFragment popup = shown(MyCircleDialogFragment.class);
        assertNotNull("the card popup opens", popup);
        return popup.getView();
    }


    private static void arc(View popup, int index) {
        MyCircleView circle = popup.findViewById(R.id.oval_buttons);
        // Asserting that the button is enabled first makes a disabled arc button fail the test
        // instead of running a listener that should not run.
        assertTrue(circle.isOnClickListenerEnabled(index));
        circle.runClickListener(index);
    }

    // Browse my cards, filter favourites, sort.
    @Test
    public void browseMyCardsWithFavouritesFilter() {
        // The returned inventory id, not the card id, identifies this copy in later service calls.
        int a = cardService.addToInventory(gold(0));
        cardService.addToInventory(gold(1));
        GridView grid = openMyCards();
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(View.GONE, screen().findViewById(R.id.no_cards_text).getVisibility());

        // Only the first copy is marked favourite, through the service rather than the popup, so
        // the filter must leave exactly that one.
        cardService.updateFavorities(cardService.getInventoryCard(a), true);
        screen().findViewById(R.id.button1).performClick(); // favourites filter
        idle();
        grid = screen().findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(a, ((InventoryCard) grid.getAdapter().getItem(0)).inventoryId);
    }

    // Long-press, select all, sell the selection.
    @Test
    public void multiSelectQuickSell() throws Exception {
        // One non-rare 75 and one rare 80, so the sale total exercises the rare bonus.
        Card c1 = card(c -> c.cardType == CardType.NONRARE_GOLD && c.overall == 75, 0);
        Card c2 = card(c -> c.cardType == CardType.RARE_GOLD && c.overall == 80, 0);
        cardService.addToInventory(c1);
        cardService.addToInventory(c2);
        long coins = activity.getCoins();
        GridView grid = openMyCards();
        // The listener is called directly with a null view to enter selection mode, which must
        // show the bottom menu.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        assertEquals(View.VISIBLE, screen().findViewById(R.id.bottom_menu).getVisibility());
        screen().findViewById(R.id.select_all).performClick();
        screen().findViewById(R.id.sell_selected).performClick();
        idle();
        View dialog = dialogView();
        assertNotNull("the confirm dialog opens", dialog);
        // The confirm text must mention the selection count of 2.
        assertTrue(((TextView) dialog.findViewById(R.id.sell_text)).getText().toString().contains("2"));
        dialog.findViewById(R.id.ok_button).performClick();
        // The sale finishes in the background, so this waits until the inventory is empty and the
        // dialog has closed.
        settle(() -> cardService.getInventoryList().isEmpty() && dialogView() == null);
        // prices.json: overall 75 sells for 800, overall 80 for 4550, plus 10% for a rare card.
        assertEquals(coins + 800 + 5005, activity.getCoins());
        assertTrue(cardService.getInventoryList().isEmpty());
    }

    // The card popup of a card rated 90 or more (drawn with its sheen): favourite, price
    // check, quick-sell.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes: the cards are measured as drawn
    public void cardPopupFavouritePriceCheckAndQuickSell() throws Exception {
        // A tradable card rated 90 to 99, the range the popup draws with a sheen.
        Card c = card(x -> x.isTradable() && x.overall >= 90 && x.overall < 100, 0);
        int id = cardService.addToInventory(c);
        GridView grid = openMyCards();
        View popup = openPopup(grid, 0);
        assertEquals(c.name, ((TextView) popup.findViewById(R.id.upper_name)).getText().toString());
        assertNotNull("the 90+ card is drawn with its sheen", popup.findViewById(R.id.sheen_card));
        assertEquals(String.valueOf(c.overall), ((TextView) popup.findViewById(R.id.card).findViewById(R.id.rating)).getText().toString());
        // the whole card shows inside the ring: from the rating down to the last stat
        View ring = (View) popup.findViewById(R.id.card).getParent();
        for (int part : new int[]{R.id.rating, R.id.position, R.id.name, R.id.att_pas, R.id.att_phy}) {
            assertShownInside(popup.findViewById(R.id.card).findViewById(part), ring);
        }

        arc(popup, 0); // favourite
        idle();
        assertTrue(cardService.getInventoryCard(id).favorite);
        // Arc index 4 is quick sell. While the card is a favourite the card must stay in the
        // inventory.
        arc(popup, 4); // quick sell is refused for a favourite
        idle();
        assertTrue(cardService.cardExistsInInventroy(id));
        // Toggling the favourite off again lets the later quick sell at index 4 go ahead.
        arc(popup, 0);
        idle();
        assertFalse(cardService.getInventoryCard(id).favorite);

        arc(popup, 5); // market price check through the cloud functions
        idle();
        // The price check fills dialog_content at once; the answers of its calls come in during
        // the wait that follows.
        assertTrue(((ViewGroup) popup.findViewById(R.id.dialog_content)).getChildCount() > 0);
        settleFor(2000);

        // Coins are read only after the favourite toggles and the price check, so the comparison
        // counts only the sale.
        long coins = activity.getCoins();
        arc(popup, 4);
        idle();
        View sheet = popup.findViewById(R.id.dialog_content);
        // The sheet may show either a confirm button or a decision text. clickOk then insists on
        // the button.
        assertTrue(sheet.findViewById(R.id.ok_button) != null || sheet.findViewById(R.id.decision_text) != null);
        clickOk(sheet);
        idle();
        // The gain must equal exactly the price CardService reports for this card.
        assertEquals(coins + cardService.getCardPrice(c), activity.getCoins());
        assertFalse(cardService.cardExistsInInventroy(id));
    }

    private static void clickOk(View sheet) {
        View ok = sheet.findViewById(R.id.ok_button);
        // Fails with a message when the sheet has no confirm button, instead of a
        // NullPointerException.
        assertNotNull("a confirm button in the sheet", ok);
        ok.performClick();
    }

    // Change a card's position with a position-change item (the item is used up).
    @Test
    public void changePositionUsesTheItem() {
        // The first priced card whose position is ST, matching the item's positionFrom.
        Card st = card(x -> "ST".equals(x.position), 0);
        int id = cardService.addToInventory(st);
        PositionChangeCard item = new PositionChangeCard();
        item.positionFrom = "ST";
        item.positionTo = "CF";
        // The item's id comes from ChangePositionCardDao for the ST to CF pair, the same numbering
        // the service uses to match items.
        item.id = com.solvenix.dogefut22.gamemodel.ChangePositionCardDao.getCardNumber("ST", "CF");
        cardService.addToInventoryItemInner(item);
        // Exactly one position-change item is owned before use, so the empty list at the end shows
        // it was consumed.
        assertEquals(1, cardService.getInventoryCardPosList().size());

        GridView grid = openMyCards();
        View popup = openPopup(grid, 0);
        arc(popup, 1);
        idle();
        View sheet = popup.findViewById(R.id.dialog_content);
        sheet.findViewById(R.id.cancel_button).performClick(); // the first offered position: CF
        idle();
        // Choosing a position first shows a confirmation; nothing changes until ok is pressed.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.confirmation_text).getVisibility());
        sheet.findViewById(R.id.ok_button).performClick();
        idle();
        assertEquals("CF", ((TextView) popup.findViewById(R.id.card).findViewById(R.id.position)).getText().toString());
        assertEquals("CF", cardService.getInventoryCard(id).changedPosition);
        // Both the popup's card and the stored inventory card show CF, and the item list is now
        // empty.
        assertTrue(cardService.getInventoryCardPosList().isEmpty());
    }

    // My club shows the badge, kit and the best three squad cards.
    @Test
    public void myClubShowsSquad() {
        int id = cardService.addToInventory(gold(0));
        // Puts the card in slot 0 of the squad stored under the empty key. The club screen is
        // expected to show its rating in player2.
        activity.getStateService().setMySquadCard("", 0, id);
        openMyClub();
        View player2 = screen().findViewById(R.id.player2);
        assertEquals(String.valueOf(cardService.getInventoryCard(id).card.overall), ((TextView) player2.findViewById(R.id.rating)).getText().toString());
    }

    // Create a kit, it is saved to kits.db and listed; select it as the club's kit.
    @Test
    public void kitCreatorSavesKit() {
        openMyClub();
        screen().findViewById(R.id.kit).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof MyKitsListFragment);
        // An adapter that is still null counts as zero kits, so the later check works on a first
        // run with no kits.
        int before = ((GridView) screen().findViewById(R.id.gridview)).getAdapter() == null ? 0
                : ((GridView) screen().findViewById(R.id.gridview)).getAdapter().getCount();
        screen().findViewById(R.id.create_kit).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof CustomKitFragment);
        // No save button is pressed: the test expects reset and going back from the creator to
        // leave one more kit in the list.
        screen().findViewById(R.id.reset).performClick();
        idle();
        activity.goBack();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof MyKitsListFragment);
        assertEquals(before + 1, ((GridView) screen().findViewById(R.id.gridview)).getAdapter().getCount());
    }

    // Club badges list, set the club badge from the popup.
    @Test
    public void setClubBadge() {
        // The second club in the DAO list is added as an owned item.
        Club club = activity.getAppManager().getClubDao().getList().get(1);
        cardService.addToInventoryItemInner(club);
        openMyClub();
        screen().findViewById(R.id.badge).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof MyItemsFragment);
        GridView grid = screen().findViewById(R.id.gridview);
        View popup = openPopup(grid, 0);
        arc(popup, 1);
        idle();
        // The popup's arc index 1 must store the club's id as the badge.
        assertEquals(club.id, activity.getStateService().getBadge());
    }

    // Position-change items are listed; none shows the empty text.
    @Test
    public void positionChangeItemsListed() {
        openMyClub();
        screen().findViewById(R.id.my_items).performClick();
        idle();
        // With no items owned, the empty-list text is visible.
        assertEquals(View.VISIBLE, screen().findViewById(R.id.no_packs_info).getVisibility());
        // The test goes back, adds the item, then reopens the screen, so the list is built again
        // with the new item.
        activity.goBack();
        idle();
        PositionChangeCard item = new PositionChangeCard();
        item.positionFrom = "LB";
        item.positionTo = "LWB";
        item.id = com.solvenix.dogefut22.gamemodel.ChangePositionCardDao.getCardNumber("LB", "LWB");
        cardService.addToInventoryItemInner(item);
        screen().findViewById(R.id.my_items).performClick();
        idle();
        GridView grid = screen().findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        // openPopup asserts that the popup opens for a position-change item.
        openPopup(grid, 0);
    }

    // Friendly squad builder: a squad is saved under a name and loaded back.
    @Test
    public void friendlySquadSavedAndLoaded() {
        int id = cardService.addToInventory(gold(0));
        activity.getStateService().setMySquadCard("", 0, id);
        openMyClub();
        screen().findViewById(R.id.squad).performClick();
        idle();
        assertTrue(activity.getCurrentFragment() instanceof SquadBuilderFriendlyFragment);
        // A separate presenter on the same activity works through the shared state service, so its
        // saved squads are visible here.
        SquadBuilderFriendlyPresenter presenter = new SquadBuilderFriendlyPresenter(activity);
        // Builds a squad from the inventory for the current formation and stores it under the name
        // mine.
        presenter.saveSavedSquad("mine", com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory.createSquadFromInventory(
                activity.getAppManager().getFormationDao().get(presenter.getFormation()),
                presenter.getMySquad(), cardService, false, false));
        List<SavedSquad> saved = presenter.getSavedSquads();
        assertEquals(1, saved.size());
        // Overwriting all 11 slots with 0 makes restoreSavedSquad the only way the card's id can
        // return to slot 0.
        activity.getStateService().setMySquad("", Arrays.asList(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        presenter.restoreSavedSquad(saved.get(0));
        idle();
        assertEquals(id, (int) activity.getStateService().getMySquad("").get(0));
        assertTrue(activity.getCurrentFragment() instanceof SquadBuilderFriendlyFragment);
    }

    // Multi-sell duplicates by category sells all copies but one.
    @Test
    public void multiSellGoldDuplicates() throws Exception {
        Card c = gold(0);
        cardService.addToInventory(c);
        cardService.addToInventory(c);
        cardService.addToInventory(c);
        long coins = activity.getCoins();
        clickMenu(1, R.id.menu_multisell);
        assertTrue(activity.getCurrentFragment() instanceof MultiSellFragment);
        // cell3's button2 is the gold-duplicates entry. Three copies with one kept gives the count
        // 2.
        ViewGroup goldDups = screen().findViewById(R.id.cell3).findViewById(R.id.button2);
        assertEquals("2", ((TextView) goldDups.findViewById(R.id.cards_text)).getText().toString());
        goldDups.performClick();
        idle();
        View dialog = dialogView();
        assertNotNull(dialog);
        dialog.findViewById(R.id.ok_button).performClick();
        // Selling runs in the background, so this waits until one copy is left and the dialog has
        // closed.
        settle(() -> cardService.getInventoryList().size() == 1 && dialogView() == null);
        assertEquals(1, cardService.getInventoryList().size());
        // Two copies are sold at the card's price each; at a price of 1000 the gain is 2000.
        assertEquals(coins + 2L * c.getPrice(), activity.getCoins());
        // The same button view now shows 0, so the counter is refreshed in place after the sale.
        assertEquals("0", ((TextView) goldDups.findViewById(R.id.cards_text)).getText().toString());
    }

    // Rules: empty selection asks to choose cards; duplicates filter lists later copies only;
    // sort by overall puts the best first.
    @Test
    public void selectionDuplicatesAndSortRules() {
        // Both start at gold(0). The scan then finds the lowest and highest overall among all
        // standard gold cards, without the price or tradable checks.
        Card low = gold(0), high = gold(0);
        for (Card c : activity.getAppManager().getCardDao().getList()) {
            if (c.isStdGold() && c.overall > high.overall) high = c;
            if (c.isStdGold() && c.overall < low.overall) low = c;
        }
        cardService.addToInventory(low);
        cardService.addToInventory(high);
        // The low card is added twice, so its second copy is the later duplicate.
        cardService.addToInventory(low);
        MyCardsPresenter presenter = new MyCardsPresenter(activity, false);
        List<InventoryCard> items = presenter.getItems();
        assertEquals(3, items.size());
        // The default order puts the highest overall first.
        assertEquals(high.id, items.get(0).card.id);
        presenter.getItemFilterInfo().setDuplicates(true);
        items = presenter.getItems();
        // With duplicates on, only the later copy of the low card is listed.
        assertEquals(1, items.size());
        assertEquals(low.id, items.get(0).card.id);
        // Duplicates is turned off again before the screen opens, so the grid shows all three
        // cards for select-all.
        presenter.getItemFilterInfo().setDuplicates(false);

        GridView grid = openMyCards();
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 0, 0);
        screen().findViewById(R.id.select_all).performClick();
        screen().findViewById(R.id.select_all).performClick(); // second press clears the selection
        screen().findViewById(R.id.sell_selected).performClick();
        idle();
        assertNull("no dialog for an empty selection", dialogView());
        // All three cards remain because nothing was sold.
        assertEquals(3, cardService.getInventoryList().size());
    }
}
