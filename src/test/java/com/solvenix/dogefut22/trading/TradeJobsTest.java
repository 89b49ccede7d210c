/*
 * Robolectric tests that drive MainActivity through the trade and market screens and check the
 * inventory, coins, saved wishlists and Firestore messages that result. setUp builds a fresh
 * activity for each test, and tearDown restores the time zone and clears the update-file property.
 * The nested Bot class plays the second player. It writes and listens on the same Firestore
 * collections the app uses (TResp for queue responses, Trade/{tradeId}/{receiverUid} for messages,
 * Invitations for invites) and calls the same callable functions. Market listings and purchases by
 * other players are created through `call`, which waits for the functions to finish before the
 * test looks at the screen. Every step that taps a view is followed by settle(), so the listeners
 * and posted work run before the next assertion.
 */
package com.solvenix.dogefut22.trading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.GameFunctionsStandIn;
import com.solvenix.dogefut22.JobsTestBase;
import com.solvenix.dogefut22.MidDayTimeZone;
import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CloudFunctionExecutor;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.conceptsquad.AllCardsFragment;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MyCircleDialogFragment;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.market.MarketBadgesFragment;
import com.solvenix.dogefut22.market.MarketCardFragment;
import com.solvenix.dogefut22.market.MarketMenuFragment;
import com.solvenix.dogefut22.market.MarketWishListFragment;
import com.solvenix.dogefut22.market.MySaleFragment;
import com.solvenix.dogefut22.market.WishListDao;
import com.solvenix.dogefut22.gamemodel.Club;
import com.shawnlin.numberpicker.NumberPicker;
import com.solvenix.dogefut22.simulationmatch.FriendlyInvitation;
import com.solvenix.dogefut22.simulationmatch.InvitePlayerFragment;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayerDao;
import com.solvenix.dogefut22.simulationmatch.ShowFriendlyInvitationsFragment;
import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.solvenix.dogefut22.trading.model.IosMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest extends JobsTestBase {

    /**
     * Read from the app manager only after the activity is set up; owned() and the
     * inventory-adding tests go through it.
     */
    private CardService cardService;
    /**
     * The default zone from before pin(), kept so tearDown can put it back for the tests that
     * follow.
     */
    private TimeZone timeZone;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so the new activity starts from the state that reset
        // leaves.
        GameFunctionsStandIn.reset();
        // The market's daily check limit is kept per day: the day must not change mid-test.
        timeZone = TimeZone.getDefault();
        MidDayTimeZone.pin();
        // setup() takes the activity through its lifecycle to the resumed state, and settle() then
        // lets the work it posted finish before the card service is read.
        mainActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        cardService = mainActivity.getAppManager().getCardService();
    }

    @After
    public void tearDown() {
        // soldListingAboveTheUpdatedMaximumIsNotPaidAndTheCardCloses points this property at a
        // temporary update file; clearing it keeps later tests from reading that file.
        System.clearProperty("functions.checkForCards.file");
        TimeZone.setDefault(timeZone);
    }

    // ---- helpers ----

    private void openTradeMenu() throws Exception {
        // tapHomeTile comes from JobsTestBase; the assertion makes every later helper start from
        // the trade menu.
        tapHomeTile(R.id.menu_trade);
        assertTrue(current() instanceof TradeMenuFragment);
    }

    private String myUid() {
        // This player id serves as the uid in function calls and as the document and collection
        // names in the Firestore paths the bots use.
        return mainActivity.getStateService().getPlayerId();
    }

    /**
     * Walks the whole card list in order and keeps the first `count` cards rated from 75 up to
     * TradeService.getMaxOverall() inclusive. If too few cards qualify, the list is shorter than
     * `count`, and callers that index into it throw.
     */
    private List<Card> tradableCards(int count) {
        List<Card> cards = new ArrayList<>();
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (card.overall <= TradeService.getMaxOverall() && card.overall >= 75 && cards.size() < count) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * Returns the first inventory entry for the card id, or null; the tests use null to mean the
     * card is no longer owned.
     */
    private InventoryCard owned(int cardId) {
        for (InventoryCard inventoryCard : cardService.getInventoryList()) {
            if (inventoryCard.card.id == cardId) {
                return inventoryCard;
            }
        }
        return null;
    }

    /**
     * Pairs the arguments as key, value, key, value. For example map("uid", "a", "price", 5) gives
     * {uid=a, price=5}. An odd count throws ArrayIndexOutOfBoundsException on the missing value,
     * and a repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    private static void call(String name, Map<String, Object> data) throws Exception {
        // The returned task is ignored; awaitIdle blocks until the function's work has run, so its
        // writes are visible when call returns.
        FirebaseFunctions.getInstance(CloudFunctionExecutor.REGION).getHttpsCallable(name).call(data);
        GameFunctionsStandIn.awaitIdle();
    }

    /** A second player: another client of the Firestore and functions stand-ins, under its own uid. */
    private static class Bot {
        final String uid;
        final String name;
        final FirebaseFirestore firestore = FirebaseFirestore.getInstance();
        /**
         * Stays null until a TResp document with a matchId arrives; the listener uses it as the
         * guard that starts the trade only once.
         */
        String tradeId;
        String opponentUid;
        /**
         * Each entry is the "m" list of one message the app sent to this bot, in timestamp order.
         */
        final List<List<Long>> inbox = new ArrayList<>();
        final List<String> hellos = new ArrayList<>();
        /**
         * Sent inside the hello, so ids must be added before the trade starts (before
         * startRandomTrade).
         */
        final List<Long> wishlist = new ArrayList<>();

        Bot(String uid, String name) {
            this.uid = uid;
            this.name = name;
        }

        void joinQueue() throws Exception {
            // The response key is uid + "-resp"; rand and version are fixed. The listener is
            // attached after the call, but a Firestore snapshot listener also delivers the
            // document's current state, so an answer already written is still seen.
            call("addToQueryTrade", map("uid", uid, "responseKey", uid + "-resp", "rand", 7, "version", 3));
            listenForResponse(uid + "-resp");
        }

        void listenForResponse(String responseKey) {
            firestore.collection("TResp").document(responseKey).addSnapshotListener((snapshot, e) -> {
                // Ignores snapshots of a missing document and documents without a matchId, and
                // ignores every response after the first match.
                if (snapshot.exists() && tradeId == null && snapshot.contains("matchId")) {
                    tradeId = snapshot.get("matchId", String.class);
                    opponentUid = snapshot.get("uid", String.class);
                    startTrade();
                }
            });
        }

        void startTrade() {
            // Messages addressed to a player live in the sub-collection named by the receiver's
            // uid. The bot reads its own sub-collection and writes to the opponent's. Only ADDED
            // changes are counted, so each message is recorded once.
            firestore.collection("Trade").document(tradeId).collection(uid)
                    .orderBy("timestamp", Query.Direction.ASCENDING).addSnapshotListener((snapshots, e) -> {
                        for (DocumentChange change : snapshots.getDocumentChanges()) {
                            if (change.getType() == DocumentChange.Type.ADDED) {
                                // Documents carrying a "name" field are hellos; any other document
                                // is treated as a status list.
                                if (change.getDocument().contains("name")) {
                                    hellos.add(change.getDocument().get("name", String.class));
                                } else {
                                    inbox.add((List<Long>) change.getDocument().get("m"));
                                }
                            }
                        }
                    });
            // The listener is registered before the hello goes out, so the app's reply hello
            // cannot be missed. The wishlist is passed as the bot's own list object.
            HelloMessage hello = new HelloMessage();
            hello.name = name;
            hello.badgeId = 0;
            hello.wishlist = wishlist;
            firestore.collection("Trade").document(tradeId).collection(opponentUid).add(hello);
        }

        /** Same list layout TradeService sends: status, id, money, emoticon, then cardId, inventoryId, position per card. */
        void send(char status, long money, int... cardIdInventoryIdPairs) {
            // For example send('P', 300, 42, 9001) builds [80, 0, 300, 0, 42, 9001, 100]: 'P' is
            // 80, money is cast to int, and each card adds a fixed position of 100. An odd number
            // of card arguments throws.
            IosMessage message = new IosMessage();
            message.m = new ArrayList<>(Arrays.asList((int) status, 0, (int) money, 0));
            for (int i = 0; i < cardIdInventoryIdPairs.length; i += 2) {
                message.m.addAll(Arrays.asList(cardIdInventoryIdPairs[i], cardIdInventoryIdPairs[i + 1], 100));
            }
            firestore.collection("Trade").document(tradeId).collection(opponentUid).add(message);
        }

        /**
         * Turns the first element of each received message into its character, e.g. 88 becomes
         * 'X', in arrival order.
         */
        List<Character> statuses() {
            List<Character> statuses = new ArrayList<>();
            for (List<Long> message : inbox) {
                statuses.add((char) message.get(0).intValue());
            }
            return statuses;
        }

        /**
         * The result lands in a one-element array so the lambda can write it. awaitIdle finishes
         * the function, and idling the main looper runs the success listener, which Tasks posts to
         * the main thread. If the call never succeeds, the method returns 0.
         */
        int confirm() throws Exception {
            final int[] result = new int[1];
            FirebaseFunctions.getInstance(CloudFunctionExecutor.REGION).getHttpsCallable("confirmAndCheckTrade")
                    .call(map("uid", uid, "tradeId", tradeId, "cardGuids", new ArrayList<>()))
                    .addOnSuccessListener(r -> result[0] = ((Number) ((Map<String, Object>) r.getData()).get("res")).intValue());
            GameFunctionsStandIn.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
            return result[0];
        }
    }

    /** Opens a random trade from the trade menu and lets the bot join the queue; returns when both sides are in. */
    private TradeFragment startRandomTrade(Bot bot) throws Exception {
        // The app joins the queue first by tapping quick game; the bot joins afterwards and must
        // be paired with this player, which the opponentUid check proves.
        openTradeMenu();
        click(R.id.button_quick_game);
        assertTrue(current() instanceof TradeFragment);
        bot.joinQueue();
        settle();
        assertEquals(myUid(), bot.opponentUid);
        assertEquals(View.VISIBLE, view(R.id.screen_trade).getVisibility());
        // The right-hand name shows the bot's name only after the bot's hello has reached the app.
        assertEquals(bot.name, ((TextView) view(R.id.nameRight)).getText().toString());
        return (TradeFragment) current();
    }

    /** Looks through every fragment manager for a shown fragment of the given type. */
    private <T extends Fragment> T find(Class<T> type) {
        // Delegates to the JobsTestBase overload, starting from the activity's support fragment
        // manager.
        return find(mainActivity.getSupportFragmentManager(), type);
    }

    private void clickIn(Fragment fragment, int id) throws Exception {
        View view = fragment.getView().findViewById(id);
        // The message carries the resource entry name, so a missing view is reported by name
        // rather than by number.
        assertNotNull("view " + mainActivity.getResources().getResourceEntryName(id), view);
        view.performClick();
        settle();
    }

    /** Taps one arc of the card circle: 3 put on / remove from market, 4 quick sell / finalize sale, 5 check price. */
    private void tapArc(MyCircleDialogFragment circle, int arc) throws Exception {
        ((com.solvenix.dogefut22.app.MyCircleView) circle.getView().findViewById(R.id.oval_buttons)).runClickListener(arc);
        settle();
    }

    /**
     * Eight wheels, numberPicker1 for the lowest digit, so prices up to 99,999,999 can be dialled.
     */
    private static final int[] PRICE_DIGITS = {R.id.numberPicker1, R.id.numberPicker2, R.id.numberPicker3, R.id.numberPicker4,
            R.id.numberPicker5, R.id.numberPicker6, R.id.numberPicker7, R.id.numberPicker8};

    /** Turns the price dialog's digit wheels (lowest digit first) to the price: only the wheels not already showing their digit, all of them shown. */
    private void setPrice(MyCircleDialogFragment circle, int price) {
        // For example 25000 sets wheels 1–3 to 0, wheel 4 to 5, wheel 5 to 2, and leaves wheels
        // 6–8 at 0. Digits above the eighth are dropped.
        for (int id : PRICE_DIGITS) {
            NumberPicker picker = circle.getView().findViewById(id);
            // A hidden wheel that already shows the right digit is accepted; only a wheel that
            // must change has to be visible.
            if (picker.getValue() != price % 10) {
                assertTrue("digit wheel " + mainActivity.getResources().getResourceEntryName(id) + " is shown", picker.isShown());
                picker.setValue(price % 10);
            }
            price /= 10;
        }
    }

    private String textIn(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** A toast is not replaced while it shows: let the clock run past it. */
    private void letToastGo() throws Exception {
        // Advances Robolectric's main-looper clock by three seconds without real waiting, so the
        // next toast's text replaces the current one and can be read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        settle();
    }

    private String toast() {
        // Reads the activity's own bottom-sheet toast; market dialogs keep theirs inside the
        // circle and are read with textIn instead.
        return ((TextView) mainActivity.findViewById(R.id.toast_bottom_sheet).findViewById(R.id.toast_text)).getText().toString();
    }

    private void clickGridItem(GridView grid, int position) throws Exception {
        // The item view passed in is a fresh one from the adapter, and the position doubles as the
        // row id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        settle();
    }

    /** A card the market lets anyone list and buy (tradable, below the market's overall limit). */
    private Card marketCard() {
        // Ratings 75 to 84.
        return marketCard(75, 85);
    }

    /** A tradable card rated from min to below max, whose name no other card has. */
    private Card marketCard(int min, int max) {
        // Counts every name first, so cards sharing a name are skipped; the market tests search by
        // name and need one unambiguous match.
        Map<String, Integer> names = new HashMap<>();
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            names.merge(card.name, 1, Integer::sum);
        }
        // Returns the first qualifying card in card-list order. If none qualifies, it throws
        // AssertionError so the test fails at once.
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (card.isTradable() && card.overall >= min && card.overall < max && names.get(card.name) == 1) {
                return card;
            }
        }
        throw new AssertionError("no market card");
    }

    private static void listForSale(String sellerUid, String guid, int itemId, int price) throws Exception {
        // Creates a listing as if sellerUid had put it up; the guid is whatever string the test
        // picks, and itemId can be a card id or a club id.
        call("putOnSale2", map("uid", sellerUid, "itemGuid", guid, "itemId", itemId, "price", price));
    }

    private void openMarketMenu() throws Exception {
        tapHomeTile(R.id.menu_market);
        assertTrue(current() instanceof MarketMenuFragment);
    }

    // ---- jobs ----

    /** The trade wishlist is filled from the card picker and read back from WishlistTrade.db. */
    @Test
    public void tradeWishlistIsPickedAndSaved() throws Exception {
        openTradeMenu();
        click(R.id.wishlist);
        assertTrue(current() instanceof TradeWishListFragment);
        // An empty wishlist shows the no-cards text.
        assertEquals(View.VISIBLE, view(R.id.no_cards_text).getVisibility());

        click(R.id.add_card);
        assertTrue(current() instanceof AllCardsFragment);
        GridView grid = (GridView) view(R.id.gridview);
        assertTrue(grid.getCount() > 2);
        // the first card rated 90 or more, and the grid's first card
        int best = 0;
        while (((Card) grid.getAdapter().getItem(best)).overall < 90) {
            best++;
        }
        Card first = (Card) grid.getAdapter().getItem(best);
        // Picks two distinct cards: the 90+ card, then position 1 if that card was at 0, otherwise
        // position 0. For example, if best is 3, it clicks 3 and then 0.
        for (int position : new int[]{best, best == 0 ? 1 : 0}) {
            grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        }
        // Going back from the picker returns to the wishlist, which must by then hold both picks.
        mainActivity.onBackPressed();
        settle();

        assertTrue(current() instanceof TradeWishListFragment);
        // Reads the DAO directly, so the check covers what was stored and not only what the grid
        // shows.
        List<Integer> saved = new TradeWishListDao(mainActivity).getWishList();
        assertEquals(2, saved.size());
        assertTrue(saved.contains(first.id));
        assertEquals(View.GONE, view(R.id.no_cards_text).getVisibility());
        GridView wishGrid = (GridView) view(R.id.gridview);
        assertEquals(2, wishGrid.getCount());

        // the 90+ card's popup shows the card
        int shown = ((Integer) wishGrid.getAdapter().getItem(0)) == first.id ? 0 : 1;
        clickGridItem(wishGrid, shown);
        MyCircleDialogFragment circle = find(MyCircleDialogFragment.class);
        assertNotNull("the card popup opens", circle);
        assertNotNull(circle.getView().findViewById(R.id.sheen_card));
        // The popup's rating text must equal the card's overall.
        assertEquals(String.valueOf(first.overall), ((TextView) circle.getView().findViewById(R.id.card).findViewById(R.id.rating)).getText().toString());
    }

    /** A wishlist id the game data no longer has is left out of the trade menu and the wishlist. */
    @Test
    public void tradeWishlistSkipsCardsNoLongerInTheGame() throws Exception {
        Card card = tradableCards(1).get(0);
        // Confirms first that id 999999 is not in the game data, so it really is a missing card.
        assertNull(mainActivity.getAppManager().getCardDao().findById(999999));
        // Both ids go straight into the DAO before the menu opens, so the wishlist screen loads
        // them as saved entries.
        new TradeWishListDao(mainActivity).insertCard(card.id);
        new TradeWishListDao(mainActivity).insertCard(999999);
        openTradeMenu();
        click(R.id.wishlist);
        assertTrue(current() instanceof TradeWishListFragment);
        GridView wishGrid = (GridView) view(R.id.gridview);
        // Only the real card is shown; the unknown id is dropped.
        assertEquals(1, wishGrid.getCount());
        assertEquals(card.id, wishGrid.getAdapter().getItem(0));
    }

    /** Two players meet in the queue, offer cards and coins, accept, confirm; inventory and coins change. */
    @Test
    public void randomTradeSwapsCardsAndCoins() throws Exception {
        // Only `mine` enters the inventory; `theirs` comes from the bot under inventory id 9001.
        List<Card> cards = tradableCards(2);
        Card mine = cards.get(0);
        Card theirs = cards.get(1);
        cardService.addToInventory(mine.id);
        // The 5000 coins make the 1000-coin offer affordable.
        mainActivity.addCoins(5000, CoinsSource.FROM_CODES);
        long coinsBefore = mainActivity.getCoins();
        Bot bot = new Bot("bot-17", "Second Player");
        startRandomTrade(bot);
        // The app sends exactly one hello, carrying its display name.
        assertEquals(Arrays.asList(mainActivity.getStateService().getDisplayPlayerName()), bot.hellos);

        InventoryCard myCard = owned(mine.id);
        click(R.id.add_cards);
        InventoryCardsSelectorFragment selector = find(InventoryCardsSelectorFragment.class);
        GridView grid = (GridView) selector.getView().findViewById(R.id.gridview);
        // The selector is expected to offer exactly one card, the one just added.
        assertEquals(1, grid.getCount());
        clickGridItem(grid, 0);
        clickIn(selector, R.id.add_skins);
        // Confirming with add_skins closes the selector panel.
        assertEquals(View.GONE, view(R.id.fragment_item_selector).getVisibility());
        ((EditText) view(R.id.coinsButtonLeft).findViewById(R.id.editText)).setText("1000");
        click(R.id.send_proposal);
        // The bot offers its card and 300 coins.
        bot.send('P', 300, theirs.id, 9001);
        settle();
        // The app's messages so far are 'X' and then its proposal 'P'.
        assertEquals(Arrays.asList('X', 'P'), bot.statuses());
        assertEquals(View.VISIBLE, view(R.id.accept_trade).getVisibility());

        // The order is: app accepts, bot accepts, bot confirms through the function (result 1),
        // bot completes with 'C'.
        click(R.id.accept_trade);
        bot.send('A', 0);
        settle();
        assertEquals(1, bot.confirm());
        bot.send('C', 0);
        settle();

        assertEquals(Arrays.asList('X', 'P', 'A', 'C'), bot.statuses());
        assertNotNull(owned(theirs.id));
        assertEquals(null, owned(mine.id));
        // The player pays 1000 and receives 300, so the balance falls by 700.
        assertEquals(coinsBefore - 700, mainActivity.getCoins());
        assertEquals(mainActivity.getString(R.string.trade_completed), ((TextView) view(R.id.my_info_text)).getText().toString());
        // The guid of the card given away is recorded among the used card guids.
        assertTrue(GameFunctionsStandIn.getUsedCardGuids().contains(myCard.guid));
    }

    /** A recent player is invited from the list; when he answers, the trade screen opens with him. */
    @Test
    public void invitationToRecentPlayerStartsTrade() throws Exception {
        PlayedPlayer recent = new PlayedPlayer();
        recent.uid = "bot-18a";
        recent.name = "Recent Friend";
        recent.timestamp = System.currentTimeMillis();
        // Saving him as a played player is what puts him in the invite list.
        new PlayedPlayerDao(mainActivity).insertPlayedPlayer(recent);
        openTradeMenu();
        click(R.id.button_invite_players);
        assertTrue(current() instanceof InvitePlayerFragment);
        RecyclerView list = (RecyclerView) view(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The row is created and bound by hand, so its text can be read without depending on
        // layout.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Recent Friend", ((TextView) row.itemView.findViewById(R.id.login_name)).getText().toString());

        // Tapping the row opens a confirmation dialog; OK sends the invitation and opens the trade
        // screen.
        row.itemView.performClick();
        settle();
        clickIn(find(MyDialogFragment.class), R.id.ok_button);
        assertTrue(current() instanceof TradeFragment);

        // The invited player finds the invitation under his uid and answers it as acceptInvitation does.
        final FriendlyInvitation[] received = new FriendlyInvitation[1];
        // The invitation is expected at Invitations/{invitee}/Trades/{inviter}.
        FirebaseFirestore.getInstance().collection("Invitations").document("bot-18a").collection("Trades").document(myUid())
                .addSnapshotListener((snapshot, e) -> {
                    if (snapshot.exists()) {
                        received[0] = snapshot.toObject(FriendlyInvitation.class);
                    }
                });
        settle();
        assertNotNull(received[0]);
        Bot bot = new Bot("bot-18a", "Recent Friend");
        bot.opponentUid = myUid();
        // document().getId() only generates a fresh id; no Trade document is written here.
        bot.tradeId = FirebaseFirestore.getInstance().collection("Trade").document().getId();
        Map<String, Object> response = map("num", 1, "matchId", bot.tradeId, "uid", bot.uid);
        // Writing matchId and the bot's uid under the invitation's responseKey is the answer the
        // app waits for.
        FirebaseFirestore.getInstance().collection("TResp").document(received[0].responseKey).set(response);
        // The bot already knows the match, so it starts the trade directly instead of listening
        // for a response.
        bot.startTrade();
        settle();

        assertEquals(View.VISIBLE, view(R.id.screen_trade).getVisibility());
        assertEquals("Recent Friend", ((TextView) view(R.id.nameRight)).getText().toString());
        // Exactly one hello from the app arrives.
        assertEquals(1, bot.hellos.size());
    }

    /** An invitation sent to my uid is listed and accepting it starts the trade on both sides. */
    @Test
    public void receivedInvitationIsAcceptedIntoTrade() throws Exception {
        Bot bot = new Bot("bot-18b", "Inviting Friend");
        FriendlyInvitation invitation = new FriendlyInvitation();
        invitation.uid = bot.uid;
        invitation.name = bot.name;
        invitation.version = 3;
        invitation.responseKey = "bot-18b-resp";
        // The invitation is written under this player's uid, keyed by the inviter's uid, with the
        // key the bot will listen on.
        FirebaseFirestore.getInstance().collection("Invitations").document(myUid()).collection("Trades").document(bot.uid).set(invitation);
        // The bot listens before the app accepts, so the acceptance starts the bot's side too.
        bot.listenForResponse(invitation.responseKey);
        openTradeMenu();
        click(R.id.button_see_invitations);
        assertTrue(current() instanceof ShowFriendlyInvitationsFragment);
        assertEquals(View.GONE, view(R.id.no_invitations).getVisibility());
        RecyclerView list = (RecyclerView) view(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(bot.name, ((TextView) row.itemView.findViewById(R.id.login_name)).getText().toString());

        // Accepting writes the response the bot is listening for, which sets its opponentUid and
        // starts its trade.
        row.itemView.findViewById(R.id.accept_button).performClick();
        settle();

        assertTrue(current() instanceof TradeFragment);
        assertEquals(myUid(), bot.opponentUid);
        assertEquals(View.VISIBLE, view(R.id.screen_trade).getVisibility());
        assertEquals(bot.name, ((TextView) view(R.id.nameRight)).getText().toString());
        // The inviter becomes the most recent played player.
        assertEquals(bot.name, new PlayedPlayerDao(mainActivity).getLastPlayedList().get(0).name);
    }

    /** A card another player listed is found by its price and bought; coins and inventory change. */
    @Test
    public void marketCardIsFoundAndBought() throws Exception {
        Card card = marketCard(90, 100);
        // At least 1500, and 500 above the card's price. For example, price 800 gives 1500 and
        // price 4000 gives 4500.
        int price = Math.max(card.price, 1000) + 500;
        listForSale("seller-19", "guid-19", card.id, price);
        // The balance covers the listing with 1000 to spare.
        mainActivity.addCoins(price + 1000, CoinsSource.FROM_CODES);
        long coinsBefore = mainActivity.getCoins();
        openMarketMenu();
        click(R.id.cards);
        assertTrue(current() instanceof MarketCardFragment);
        assertTrue(((GridView) view(R.id.gridview)).getCount() > 0);
        android.widget.AutoCompleteTextView search = (android.widget.AutoCompleteTextView) view(R.id.player_autocomplete);
        search.setText(card.name);
        // Calls the suggestion click handler directly, with a null parent and position -1, after
        // the card's name has been typed.
        search.getOnItemClickListener().onItemClick(null, search, -1, 0);
        settle();
        MyCircleDialogFragment circle = find(MyCircleDialogFragment.class);
        assertEquals(String.valueOf(card.overall), ((TextView) circle.getView().findViewById(R.id.card).findViewById(R.id.rating)).getText().toString());
        tapArc(circle, 5);
        // Checks only that the price's leading digit appears, e.g. "4" for 4500, so grouping
        // separators do not matter.
        assertTrue(textIn(circle, R.id.decision_text).contains(String.valueOf(price).substring(0, 1)));
        clickIn(circle, R.id.ok_button);

        assertNotNull(owned(card.id));
        assertEquals(coinsBefore - price, mainActivity.getCoins());
        // The circle's toast reports the purchase with the formatted price.
        assertEquals(mainActivity.getString(R.string.you_have_bought_card, com.solvenix.dogefut22.utils.ActivityUtils.formatCurrency(price)),
                textIn(circle, R.id.toast_text));
    }

    /** A club badge another player listed is bought from the badges market. */
    @Test
    public void marketBadgeIsBought() throws Exception {
        Club club = mainActivity.getAppManager().getClubDao().getList().get(0);
        // Listed 100 above the club's own price, and the player receives exactly that many coins.
        int price = Club.getClubPrice(club) + 100;
        listForSale("seller-20", "guid-20", club.id, price);
        mainActivity.addCoins(price, CoinsSource.FROM_CODES);
        long coinsBefore = mainActivity.getCoins();
        openMarketMenu();
        click(R.id.badges);
        assertTrue(current() instanceof MarketBadgesFragment);
        GridView grid = (GridView) view(R.id.gridview);
        // The grid position is taken from a copy of the club list sorted with ClubComparator, on
        // the assumption that it matches the grid's order.
        List<Club> sorted = new ArrayList<>(mainActivity.getAppManager().getClubDao().getList());
        java.util.Collections.sort(sorted, new com.solvenix.dogefut22.app.ClubComparator());
        clickGridItem(grid, sorted.indexOf(club));
        MyCircleDialogFragment circle = find(MyCircleDialogFragment.class);
        tapArc(circle, 5);
        clickIn(circle, R.id.ok_button);

        // The bought badge is found in the inventory by club id.
        assertTrue(cardService.itemExistsInInventroy(club.id));
        assertEquals(coinsBefore - price, mainActivity.getCoins());
    }

    /** My card is listed, another player buys it, my transfers show it sold and finalizing pays me. */
    @Test
    public void listedCardIsSoldAndFinalized() throws Exception {
        Card card = marketCard();
        int price = 25000;
        // The circle stays open afterwards, so its toast can be read.
        MyCircleDialogFragment circle = listOnTheMarketByTaps(card, price);
        assertEquals(mainActivity.getString(R.string.card_has_been_added_to_market), textIn(circle, R.id.toast_text));
        assertTrue(owned(card.id).onSale);

        // The buyer pays exactly the listed price.
        call("buyItem", map("uid", "buyer-21", "itemId", card.id, "price", price));
        // Read after the purchase and before finalizing, so the difference is only the payout.
        long coinsBefore = mainActivity.getCoins();
        // The circle is dismissed so the market menu is current again for my transfers.
        circle.dismiss();
        settle();
        collectTheOneSoldListing();

        // The full price is paid and the card leaves the inventory.
        assertEquals(coinsBefore + price, mainActivity.getCoins());
        assertEquals(null, owned(card.id));
    }

    /** A listing of mine whose card is no longer in my inventory shows sold and pays me when finalized. */
    @Test
    public void soldListingWithoutItsLocalCardIsFinalized() throws Exception {
        Card card = marketCard();
        int price = 25000;
        // The listing is made under this player's uid, with no card added to the local inventory.
        listForSale(myUid(), "guid-21", card.id, price);
        call("buyItem", map("uid", "buyer-21", "itemId", card.id, "price", price));
        long coinsBefore = mainActivity.getCoins();
        openMarketMenu();
        collectTheOneSoldListing();

        // Finalizing still pays the full price.
        assertEquals(coinsBefore + price, mainActivity.getCoins());
    }

    /** An update rates my listed card lower before it sells: the sale above its new maximum is not paid, and the card closes instead of waiting. */
    @Test
    public void soldListingAboveTheUpdatedMaximumIsNotPaidAndTheCardCloses() throws Exception {
        // Rated 80 to 84, and priced above the maximum its lowered rating will allow.
        Card card = marketCard(80, 85);
        int price = 500000;
        MyCircleDialogFragment circle = listOnTheMarketByTaps(card, price);
        assertTrue(owned(card.id).onSale);
        call("buyItem", map("uid", "buyer-23", "itemId", card.id, "price", price));
        circle.dismiss();
        settle();

        // The content update rates the card 74, whose market maximum is 199,999.
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("src/main/assets/cards.txt"))) {
            String[] fields = line.split(",", -1);
            if (fields[0].equals(String.valueOf(card.id))) {
                fields[3] = "74";
                java.io.File file = java.io.File.createTempFile("update", ".json");
                file.deleteOnExit();
                // The update holds one data entry, with version 672 and the edited card line as
                // its players string; the property makes checkForCards read this file.
                java.nio.file.Files.write(file.toPath(), ("{\"data\": [{\"version\": 672, \"players\": \"" + String.join(",", fields) + "\"}]}")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
                System.setProperty("functions.checkForCards.file", file.getPath());
            }
        }
        // The update check is started through the UI: button4, then the help menu, then the about4
        // entry of its dialog.
        mainActivity.findViewById(R.id.button4).performClick();
        settle();
        mainActivity.findViewById(R.id.menu_help).performClick();
        settle();
        find(MyDialogFragment.class).getView().findViewById(R.id.about4).performClick();
        // Polls about 300 times, with 10 ms sleeps and a settle each time, until the update has
        // rewritten this Card object's overall, which the final assertion requires.
        for (int i = 0; i < 300 && card.overall != 74; i++) {
            settle();
            Thread.sleep(10);
        }
        assertEquals(74, card.overall);

        long coinsBefore = mainActivity.getCoins();
        openMarketMenu();
        collectTheOneSoldListing();

        // No circle is left open after finalizing.
        assertNull("the card is closed, not left waiting", find(MyCircleDialogFragment.class));
        // No coins are paid, and the card remains in the inventory.
        assertEquals(coinsBefore, mainActivity.getCoins());
        assertNotNull(owned(card.id));
    }

    /** The card joins my inventory, its circle opens from the market menu, and its sale arc lists it at the price dialled. */
    private MyCircleDialogFragment listOnTheMarketByTaps(Card card, int price) throws Exception {
        // addToInventory returns the new inventory id, which opens that exact card's circle over
        // the market menu.
        int inventoryId = cardService.addToInventory(card.id);
        openMarketMenu();
        com.solvenix.dogefut22.app.CardUtils.showInventoryCardInView(mainActivity, current(), inventoryId);
        settle();
        MyCircleDialogFragment circle = find(MyCircleDialogFragment.class);
        // Arc 3 opens the sale price dialog, and OK submits the dialled price.
        tapArc(circle, 3);
        setPrice(circle, price);
        clickIn(circle, R.id.ok_button);
        return circle;
    }

    /** My transfers holds one listing, shown sold; tapping it and collecting pays me. */
    private void collectTheOneSoldListing() throws Exception {
        // my_transfers is on the market menu, so this must run with that menu current.
        click(R.id.my_transfers);
        MySaleFragment mySale = find(MySaleFragment.class);
        GridView grid = (GridView) mySale.getView().findViewById(R.id.gridview);
        assertEquals(1, grid.getCount());
        // The visible circle marks the listing as sold.
        assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.circle).getVisibility());
        clickGridItem(grid, 0);
        // Arc 4 finalizes the sale.
        tapArc(find(MyCircleDialogFragment.class), 4);
    }

    /** Cards picked for the market wishlist are saved to Wishlist.db and their prices shown. */
    @Test
    public void marketWishlistKeepsCardsAndPrices() throws Exception {
        Card card = marketCard();
        // Listed 700 above the card's price, so price checking has a listing to show.
        listForSale("seller-22", "guid-22", card.id, card.price + 700);
        openMarketMenu();
        click(R.id.wishlist);
        assertTrue(current() instanceof MarketWishListFragment);
        click(R.id.add_card);
        assertTrue(current() instanceof AllCardsFragment);
        GridView grid = (GridView) view(R.id.gridview);
        // Linear search that keeps the last matching position; it stays -1 if the card is not in
        // the grid.
        int position = -1;
        for (int i = 0; i < grid.getCount(); i++) {
            if (((Card) grid.getAdapter().getItem(i)).id == card.id) {
                position = i;
            }
        }
        clickGridItem(grid, position);
        mainActivity.onBackPressed();
        settle();
        assertTrue(current() instanceof MarketWishListFragment);
        // Wishlist.db holds exactly this one id.
        assertEquals(Arrays.asList(card.id), new WishListDao(mainActivity).getWishList());

        click(R.id.check_prices_button);
        GridView wishGrid = (GridView) view(R.id.gridview);
        assertEquals(1, wishGrid.getCount());
        TextView priceInfo = wishGrid.getAdapter().getView(0, null, wishGrid).findViewById(R.id.price_info);
        // The price shown is the listing's price, formatted.
        assertEquals(com.solvenix.dogefut22.utils.ActivityUtils.formatPrice(card.price + 700), priceInfo.getText().toString());
    }

    // ---- rules ----

    /** Trade rules: coins beyond the balance are refused, a card from the partner's wishlist is offered, an unfair deal is reviewed once, a used card fails the confirmation, a partner who leaves ends the trade. */
    @Test
    public void tradeRefusesMissingCoinsUsedCardsAndEndsWhenPartnerLeaves() throws Exception {
        Card mine = tradableCards(1).get(0);
        cardService.addToInventory(mine.id);
        Bot bot = new Bot("bot-rules", "Leaving Player");
        // With its id on the bot's wishlist, the card becomes the first item of the
        // opponent-wishlist selector.
        bot.wishlist.add((long) mine.id);
        startRandomTrade(bot);

        ((EditText) view(R.id.coinsButtonLeft).findViewById(R.id.editText)).setText(String.valueOf(mainActivity.getCoins() + 1));
        click(R.id.send_proposal);
        assertEquals(mainActivity.getString(R.string.not_enough_coins), toast());
        // The proposal button stays, and nothing reached the bot.
        assertEquals(View.VISIBLE, view(R.id.send_proposal).getVisibility());
        assertTrue(bot.statuses().isEmpty());

        letToastGo();
        InventoryCard myCard = owned(mine.id);
        // The card's guid is marked used before it is offered, so the later confirmation fails.
        call("addUsedCards", map("cardGuids", Arrays.asList(myCard.guid)));
        click(R.id.wishlist_button);
        OpponentWishlistSelectorFragment wished = find(OpponentWishlistSelectorFragment.class);
        clickGridItem((GridView) wished.getView().findViewById(R.id.gridview), 0);
        clickIn(wished, R.id.add_skins);
        ((EditText) view(R.id.coinsButtonLeft).findViewById(R.id.editText)).setText("0");
        click(R.id.send_proposal);
        bot.send('P', 0);
        settle();
        // The first accept only shows the unfair deal for review; the second tap goes on to
        // acceptance.
        click(R.id.accept_trade);
        assertEquals("an unfair deal is shown for review first, not accepted", Arrays.asList('X', 'P'), bot.statuses());
        click(R.id.accept_trade);
        bot.send('A', 0);
        settle();
        assertEquals(mainActivity.getString(R.string.error_card_was_used_on_market), toast());
        assertNotNull("the card stays mine", owned(mine.id));
        // The app's last message to the bot is 'L'.
        assertEquals('L', (char) bot.statuses().get(bot.statuses().size() - 1));

        letToastGo();
        // A new bot and trade after the failed one check that the screen can be used again.
        Bot second = new Bot("bot-rules-2", "Second Partner");
        startRandomTrade(second);
        // An 'L' from the partner ends the trade and returns to the menu.
        second.send('L', 0);
        settle();
        assertEquals(mainActivity.getString(R.string.player_disconnected), toast());
        assertTrue(current() instanceof TradeMenuFragment);
    }

    /** Leaving the search takes the player out of the queue: a later player is not paired with him. */
    @Test
    public void leavingSearchCancelsQueue() throws Exception {
        openTradeMenu();
        click(R.id.button_quick_game);
        assertTrue(current() instanceof TradeFragment);
        // Going back leaves the search screen before any partner joins.
        mainActivity.onBackPressed();
        settle();
        assertTrue(current() instanceof TradeMenuFragment);

        Bot bot = new Bot("bot-late", "Late Player");
        bot.joinQueue();
        settle();
        // The later player gets no match, so this player left the queue.
        assertEquals(null, bot.tradeId);
    }

    /** Market rules: no buying from yourself, no buying without the coins, and the daily price-check limit. */
    @Test
    public void marketRefusesOwnListingMissingCoinsAndChecksBeyondLimit() throws Exception {
        Card card = marketCard();
        // This player's own listing is priced at card.price + 100.
        listForSale(myUid(), "own-guid", card.id, card.price + 100);
        openMarketMenu();
        click(R.id.cards);
        android.widget.AutoCompleteTextView search = (android.widget.AutoCompleteTextView) view(R.id.player_autocomplete);
        search.setText(card.name);
        search.getOnItemClickListener().onItemClick(null, search, -1, 0);
        settle();
        MyCircleDialogFragment circle = find(MyCircleDialogFragment.class);
        // The balance expected from here on; the added coins cover exactly that listing.
        long coins = mainActivity.getCoins() + card.price + 100;
        mainActivity.addCoins(card.price + 100, CoinsSource.FROM_CODES);
        tapArc(circle, 5);
        clickIn(circle, R.id.ok_button);
        // Buying one's own listing is refused, and the card is not added.
        assertEquals(mainActivity.getString(R.string.cant_buy_from_yourself), textIn(circle, R.id.toast_text));
        assertEquals(null, owned(card.id));

        letToastGo();
        // Priced at one coin above coins + card.price. For example, coins 10000 with price 2000
        // gives 12001, which is beyond the balance.
        listForSale("rich-seller", "dear-guid", card.id, (int) coins + card.price + 1);
        // Withdrawing the own listing lets the next price check show the dearer one.
        call("takeFromSale", map("uid", myUid(), "itemGuid", "own-guid"));
        tapArc(circle, 5);
        clickIn(circle, R.id.ok_button);
        assertEquals(mainActivity.getString(R.string.not_enough_coins), textIn(circle, R.id.toast_text));
        // The refused purchase leaves the balance unchanged.
        assertEquals(coins, mainActivity.getCoins());

        android.content.SharedPreferences limits = mainActivity.getSharedPreferences("mcl_file", android.content.Context.MODE_PRIVATE);
        String today = null;
        // Keeps the last key; with only one key in the file, that key is today's.
        for (String key : limits.getAll().keySet()) {
            today = key;
        }
        // Two price checks have been counted so far.
        assertEquals(2, limits.getInt(today, 0));
        // The stored count is raised so the next check is refused.
        limits.edit().putInt(today, 422).commit();
        tapArc(circle, 5);
        assertEquals(mainActivity.getString(R.string.check_price_limit_exceeded), textIn(circle, R.id.decision_text));
    }

    /** Listing rules: a price under the quick-sell price or over the card's maximum is refused; a listing taken back leaves nothing on sale. */
    @Test
    public void listingPriceOutOfRangeIsRefusedAndListingIsWithdrawn() throws Exception {
        Card card = marketCard(65, 75);  // its maximum, 199,999, is below what six digit wheels can show
        // Price 0 is below the quick-sell price. Formatting that message with an empty argument
        // and trimming it leaves the fixed part, so the number in it does not matter.
        MyCircleDialogFragment circle = listOnTheMarketByTaps(card, 0);
        assertTrue(textIn(circle, R.id.toast_text).startsWith(mainActivity.getString(R.string.price_must_be_greater_then_quick_price, "").trim()));

        // 200000 is one above the card's maximum.
        setPrice(circle, 200000);
        clickIn(circle, R.id.ok_button);
        assertEquals(mainActivity.getString(R.string.price_is_too_high), textIn(circle, R.id.toast_text));
        assertFalse(owned(card.id).onSale);

        letToastGo();
        // Half the maximum lies within range and is accepted.
        setPrice(circle, com.solvenix.dogefut22.market.MarketPriceDialog.getMaxPriceForCard(card) / 2);
        clickIn(circle, R.id.ok_button);
        assertTrue(owned(card.id).onSale);
        letToastGo();
        // Arc 3 on a listed card takes it off sale.
        tapArc(circle, 3);
        clickIn(circle, R.id.ok_button);
        assertEquals(mainActivity.getString(R.string.item_removed_from_sale), textIn(circle, R.id.toast_text));
        assertFalse(owned(card.id).onSale);
        final Object[] items = new Object[1];
        // The success listener stores the function's data list, and settle lets it run before the
        // check.
        FirebaseFunctions.getInstance(CloudFunctionExecutor.REGION).getHttpsCallable("findPlayerItems").call(map("uid", myUid()))
                .addOnSuccessListener(r -> items[0] = ((Map<String, Object>) r.getData()).get("data"));
        settle();
        // After the withdrawal, no items remain listed for this player.
        assertEquals(new ArrayList<>(), items[0]);
    }
}
