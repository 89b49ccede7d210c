/*
 * Runs a two-sided card trade screen: the left list shows the cards and coin amount the local
 * player offers, and the right list mirrors what the opponent offers. User actions go out through
 * NewTradingFragmentInterface: adding cards from a child selector fragment, removing them,
 * entering coins, proposing, accepting or rejecting, and sending chat picked from a pie chart of
 * message types. Incoming events arrive through the TradeView methods, which update the two card
 * lists, the emoticon map and the status panels. initFragment must run first, since it binds every
 * view and builds both adapters before asking the host to start the session; startGame then
 * reveals the trade screen. refreshStatues turns the pair of trade states into which controls are
 * enabled and which texts show.
 */
package com.solvenix.dogefut22.trading;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.googlegames.SimpleParticipant;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.view.RoundedView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TradeFragment extends FiveDragonsFragment implements TradeView {
    /**
     * Upper bound for the coin amount typed into the left field; both the keyboard Done handler
     * and the send-proposal button refuse larger values with a toast.
     */
    public static final int MAX_TRADE_SC = 50000000;
    /**
     * Cap on cards per side: lists are padded with nulls to this length, the add buttons hide when
     * my side reaches it, and opponent cards beyond it are dropped.
     */
    public static final int MAX_TRADE_ITEMS = 5;
    private static final String TAG = "smok";
    /**
     * Adapter for my list, built with true as its first argument; tradeAdapter2 serves the
     * opponent list with false.
     */
    private TradeAdapter tradeAdapter;
    private TradeAdapter tradeAdapter2;
    private ListView listView;
    /**
     * Cards the local player currently offers; this same list instance is handed to both selector
     * fragments and to sendProposal.
     */
    private List<InventoryCard> myTradeCards = new ArrayList<>();
    /**
     * Holds copies made in addOpponentCards rather than the received objects, so entries are
     * matched by inventoryId, not by equals.
     */
    private List<InventoryCard> opponentCards = new ArrayList<>();
    private ListView listView2;
    private PieChart chart;
    private LinearLayout emoteLeft;
    private LinearLayout emoteRight;
    private TextView messageLeft;
    private TextView messageRight;
    private View chatButton;
    private TextView myInfoText;
    private TextView opponentInfoText;
    /**
     * Opponent reactions keyed by the inventory id of one of my cards, passed to my adapter on
     * every refresh; a later reaction for the same id replaces the earlier one, and nothing here
     * removes entries.
     */
    private Map<Integer, Emoticon> emoticons = new HashMap<>();
    private View acceptButton;
    private View rejectButton;
    /**
     * Overlays drawn over a side while it is disabled: setMyCardViewEnabled and
     * setOpponentCardViewEnabled make them visible exactly when the side is not enabled.
     */
    private View leftSideBlockView;
    private View rightSideBlockView;
    private EditText editTextLeft;
    private EditText editTextRight;
    private View progressBarView;
    private Button sendProposalButton;
    private ViewGroup screenTrade;
    private ViewGroup screenItemSelector;
    private LayoutInflater inflater;
    private LinearLayout emoteRight2;
    private View addCardButton;
    private View wishlistButton;
    private View waitingTextViewLayout;
    private TextView waitingInfoTextView;
    private View progressWaitView;
    /**
     * Set only by newInstance, and every click handler and TradeView callback here dereferences
     * it, so the fragment has to be obtained through that factory.
     */
    private NewTradingFragmentInterface activityInterface;

    public static TradeFragment newInstance(NewTradingFragmentInterface activityInterface) {
        TradeFragment fragment = new TradeFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_trading, container, false);
    }

    @Override
    public void initFragment() {
        // Starts the spinner animation on both progress images before the views they sit in are
        // shown.
        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));
        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress_bar_wait));

        this.listView = (ListView) mainView.findViewById(R.id.list);
        this.listView2 = (ListView) mainView.findViewById(R.id.list2);
        this.chart = (PieChart) mainView.findViewById(R.id.pie);

        this.emoteLeft = (LinearLayout) mainView.findViewById(R.id.emoteLeft);
        this.emoteRight = (LinearLayout) mainView.findViewById(R.id.emoteRight);
        this.emoteRight2 = (LinearLayout) mainView.findViewById(R.id.emoteRight2);
        this.chatButton = mainView.findViewById(R.id.chatButton);
        this.waitingTextViewLayout = mainView.findViewById(R.id.waiting_text);
        this.waitingInfoTextView = mainView.findViewById(R.id.waiting_info);
        this.progressWaitView = mainView.findViewById(R.id.progress_bar_wait);

        // Toggles the chat pie chart; hiding it goes through hidePie, which also asks the host to
        // refresh the statuses.
        this.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chart.getVisibility() == View.VISIBLE) {
                    hidePie();
                } else {
                    showPie();
                }
            }
        });

        myInfoText = (TextView) mainView.findViewById(R.id.my_info_text);
        opponentInfoText = (TextView) mainView.findViewById(R.id.opponent_info_text);

        RoundedView buttonLeft = ((RoundedView) mainView.findViewById(R.id.coinsButtonLeft).findViewById(R.id.button));
        buttonLeft.setBorderColor(ResourcesCompat.getColor(getResources(), R.color.std_dark_gray, null));
        RoundedView buttonRight = ((RoundedView) mainView.findViewById(R.id.coinsButtonRight).findViewById(R.id.button));
        buttonRight.setBorderColor(ResourcesCompat.getColor(getResources(), R.color.ColorAccent, null));

        editTextLeft = (EditText) mainView.findViewById(R.id.coinsButtonLeft).findViewById(R.id.editText);

        editTextLeft.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionid, KeyEvent event) {
                // Only the Done action is handled and consumed. Over MAX_TRADE_SC, or negative,
                // which includes unparseable text because getMoneyFromTextEdit returns -1, shows a
                // toast and sends nothing. For example "60000000" is refused as too large, "abc"
                // as wrong, while "1500" is sent and the keyboard is hidden.
                if (actionid == EditorInfo.IME_ACTION_DONE) {
                    long value = getMoneyFromTextEdit(editTextLeft);
                    if (value > MAX_TRADE_SC) {
                        new ActivityUtils(activity);
                        ToastDialog.makeText(activity, activity.getString(R.string.max_trade_value, ActivityUtils.formatPrice(MAX_TRADE_SC)), Toast.LENGTH_SHORT).show();
                    } else if (value < 0) {
                        ToastDialog.makeText(activity, R.string.wrong_value, Toast.LENGTH_SHORT).show();
                    } else {
                        activityInterface.sendMoney(value);
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    return true;
                }
                return false;
            }
        });
        // Shows the opponent's amount through showMoney; it gets no action listener.
        editTextRight = (EditText) mainView.findViewById(R.id.coinsButtonRight).findViewById(R.id.editText);
        acceptButton = mainView.findViewById(R.id.accept_trade);
        // Accept and reject start hidden; only setOpponentStatus, through showAcceptRejectButtons,
        // reveals them.
        acceptButton.setVisibility(View.GONE);

        rejectButton = mainView.findViewById(R.id.reject_trade);
        rejectButton.setVisibility(View.GONE);

        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the host flags the deal for review, an info dialog quoting the opponent's
                // and my proposal values appears instead, and no accept is sent in that branch.
                if (activityInterface.shouldBeReviewed()) {
                    String message = activity.getString(R.string.deal_not_fair, ActivityUtils.formatCurrency(activityInterface.getOpponentProposalValue()),
                            ActivityUtils.formatCurrency(activityInterface.getMyProposalValue()));
                    showInfoDialog(message);
                } else {
                    activityInterface.sendAcceptTrade();
                }
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInterface.sendRejectTrade();
            }
        });

        addCardButton = mainView.findViewById(R.id.add_cards);
        addCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoItemSelector();
            }
        });

        wishlistButton = mainView.findViewById(R.id.wishlist_button);
        wishlistButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoOpponentWishlistSelector();
            }
        });

        leftSideBlockView = mainView.findViewById(R.id.leftSideBlock);
        rightSideBlockView = mainView.findViewById(R.id.rightSideBlock);
        progressBarView = mainView.findViewById(R.id.progress);
        messageRight = (TextView) mainView.findViewById(R.id.messageRight);
        messageLeft = (TextView) mainView.findViewById(R.id.messageLeft);
        sendProposalButton = (Button) mainView.findViewById(R.id.send_proposal);

        screenTrade = (ViewGroup) mainView.findViewById(R.id.screen_trade);
        screenItemSelector = (ViewGroup) mainView.findViewById(R.id.fragment_item_selector);
        inflater = getLayoutInflater();

        // The trade screen stays hidden while the waiting layout shows, until startGame is called.
        screenTrade.setVisibility(View.GONE);

        // Fills the count texts with zero cards and the host's value for empty lists before any
        // trade data arrives.
        refreshOpponentPackCountInfo();
        refreshMyPackCountInfo();

        this.sendProposalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View floatingActionButton) {
                // Applies the same limits as the Done handler to whatever the left field holds
                // now, then sends my cards together with that amount.
                long value = getMoneyFromTextEdit(editTextLeft);
                if (value > MAX_TRADE_SC) {
                    new ActivityUtils(activity);
                    ToastDialog.makeText(activity, activity.getString(R.string.max_trade_value, ActivityUtils.formatPrice(MAX_TRADE_SC)), Toast.LENGTH_SHORT).show();
                } else if (value < 0) {
                    ToastDialog.makeText(activity, R.string.wrong_value, Toast.LENGTH_SHORT).show();
                } else {
                    activityInterface.sendProposal(myTradeCards, value);
                }
            }
        });

        // Both adapters must exist before refreshStatues, because setting card views enabled calls
        // setEnabled on tradeAdapter and tradeAdapter2.
        createMyListAdapter();
        createOpponentListAdapter();

        // Both sides start in ADDING_SKINS: my controls and the send-proposal button are enabled,
        // and the opponent side is enabled with its progress bar showing.
        this.refreshStatues(TradeState.ADDING_SKINS, TradeState.ADDING_SKINS);
        // Called last, after all views, listeners and adapters are ready, because host callbacks
        // such as startGame rely on them.
        activityInterface.startMultiplayerGame(this);
    }

    @Override
    public void startGame(SimpleParticipant simpleParticipant) {
        Log.i(TAG, "start trade!!");
        waitingInfoTextView.setVisibility(View.GONE);
        progressWaitView.setVisibility(View.GONE);

        TextView nameLeft = mainView.findViewById(R.id.nameLeft);
        TextView nameRight = mainView.findViewById(R.id.nameRight);
        ImageView badgeLeftImage = mainView.findViewById(R.id.badgeLeft);
        ImageView badgeRightImage = mainView.findViewById(R.id.badgeRight);
        screenTrade.setVisibility(View.VISIBLE);
        waitingTextViewLayout.setVisibility(View.GONE);
        if (nameLeft != null && nameRight != null && badgeLeftImage != null && badgeRightImage != null) {
            nameLeft.setText(activityInterface.getMyDisplayName());
            nameRight.setText(simpleParticipant.getDisplayName());

            ActivityUtils ut = new ActivityUtils(activity);
            badgeLeftImage.setImageDrawable(ut.getPngBadge(activityInterface.getMyBadgeId()));
            badgeRightImage.setImageDrawable(ut.getPngBadge(simpleParticipant.getBadgeId()));
        }
    }

    /**
     * Any parse failure, such as empty text, non-digits or a number beyond the long range, yields
     * -1, which both callers reject as invalid; typed negatives like "-5" parse and are rejected
     * by the same check.
     */
    private long getMoneyFromTextEdit(EditText editText) {
        long moneyValue;
        try {
            moneyValue = Long.parseLong(editText.getText().toString());
        } catch (Exception e) {
            moneyValue = -1;
        }
        return moneyValue;
    }

    @Override
    public void completeTrade() {
        // Hides the chat chart and button, clears the side overlays' backgrounds, and slides the
        // two lists toward each other over 800 ms: the left list moves right by its width and the
        // right list left by the same amount. When the animation ends, a toast appears and the
        // host is notified.
        this.chart.setVisibility(View.GONE);
        this.chatButton.setVisibility(View.GONE);

        this.leftSideBlockView.setBackgroundColor(Color.TRANSPARENT);
        this.rightSideBlockView.setBackgroundColor(Color.TRANSPARENT);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator slide1 = ObjectAnimator.ofFloat(listView, "translationX", listView.getWidth());
        ObjectAnimator slide2 = ObjectAnimator.ofFloat(listView2, "translationX", -listView.getWidth());
        animatorSet.playTogether(slide1, slide2);
        animatorSet.setDuration(800);
        animatorSet.start();

        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ToastDialog.makeText(activity, activity.getString(R.string.deal_finish), Toast.LENGTH_SHORT).show();
                activityInterface.onAfterFinishDialog();
            }
        });
    }

    public void gotoItemSelector() {
        // Swaps to the selector container and replaces the child fragment with the inventory
        // chooser built from the current offer; commitAllowingStateLoss lets the swap run even
        // after the state has been saved.
        screenTrade.setVisibility(View.GONE);
        waitingTextViewLayout.setVisibility(View.VISIBLE);
        screenItemSelector.setVisibility(View.VISIBLE);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_item_selector, activityInterface.createInventoryCardChooserFragment(myTradeCards));
        ft.commitAllowingStateLoss();
    }

    public void gotoOpponentWishlistSelector() {
        // Same flow as gotoItemSelector, but the child fragment is the opponent wishlist selector;
        // it too receives myTradeCards.
        screenTrade.setVisibility(View.GONE);
        waitingTextViewLayout.setVisibility(View.VISIBLE);

        screenItemSelector.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_item_selector, activityInterface.createOpponentWishlistSelectorFragment(myTradeCards));
        ft.commitAllowingStateLoss();
    }

    @Override
    public void addInventoryCardsFromSelector(Set<InventoryCard> inventoryCards) {
        // Skips cards already offered, by equals, and adds new ones until MAX_TRADE_ITEMS is
        // reached, dropping the rest without notice; only the newly added cards are sent. For
        // example, with 3 cards offered and 4 new ones selected, the first 2 in the set's
        // iteration order are added and sent. The list is then refreshed and scrolled, the
        // selector closed, and the add buttons hidden at 5.
        List<InventoryCard> cardsToAdd = new ArrayList<>();
        for (InventoryCard inventoryCard : inventoryCards) {
            if (myTradeCards.contains(inventoryCard)) {
                continue;
            }
            if (myTradeCards.size() < MAX_TRADE_ITEMS) {
                myTradeCards.add(inventoryCard);
                cardsToAdd.add(inventoryCard);
            }
        }
        activityInterface.sendCards(cardsToAdd);
        refreshMyListAdapter();
        this.listView.smoothScrollToPosition(myTradeCards.size());
        clearSelectorFragment();

        if (myTradeCards.size() == MAX_TRADE_ITEMS) {
            addCardButton.setVisibility(View.GONE);
            wishlistButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(String message) {
        // The text is updated only while the base class reports the fragment as active.
        if (isInActiveState()) {
            waitingInfoTextView.setText(message);
        }
    }

    private void clearSelectorFragment() {
        // Returns from the selector to the trade screen, ignoring any exception from popping the
        // child back stack so the view switch above stands, then unbinds the selector container's
        // drawables.
        waitingTextViewLayout.setVisibility(View.GONE);
        screenItemSelector.setVisibility(View.GONE);
        screenTrade.setVisibility(View.VISIBLE);
        try {
            getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } catch (Exception e) {

        }

        ActivityUtils.unbindDrawables(screenItemSelector);
    }

    public void createMyListAdapter() {
        // Builds my adapter from a padded copy, so the adapter always gets MAX_TRADE_ITEMS rows
        // while myTradeCards holds at most that many.
        List<InventoryCard> items = getItemsForAdapter(myTradeCards);
        tradeAdapter = new TradeAdapter(true, items, this.listView, activity, inflater, activityInterface.getCardService(), adapterInterface);
        this.listView.setAdapter(tradeAdapter);
    }

    public void createOpponentListAdapter() {
        List<InventoryCard> items = getItemsForAdapter(opponentCards);
        tradeAdapter2 = new TradeAdapter(false, items, this.listView2, activity, inflater, activityInterface.getCardService(), adapterInterface);
        this.listView2.setAdapter(tradeAdapter2);
    }

    // Pads the list with empty slots up to MAX_TRADE_ITEMS
    private List<InventoryCard> getItemsForAdapter(List<InventoryCard> originalCards) {
        // Works on a new list, so the padding nulls never enter myTradeCards or opponentCards; for
        // example 2 cards give 2 cards followed by 3 nulls, and a list of 5 or more gets no
        // padding.
        List<InventoryCard> inventoryCards = new ArrayList<>();
        inventoryCards.addAll(originalCards);
        for (int i = originalCards.size(); i < MAX_TRADE_ITEMS; i++) {
            inventoryCards.add(null);
        }
        return inventoryCards;
    }

    public void refreshOpponentPackCountInfo() {
        // The plural form is chosen by the card count, and the format arguments are that count and
        // the host's total for those cards, formatted as a price.
        messageRight.setText(activity.getResources().getQuantityString(R.plurals.cards, opponentCards.size(), opponentCards.size(), ActivityUtils.formatPrice(activityInterface.getCardsSC(this.opponentCards))));
    }

    public void refreshMyPackCountInfo() {
        messageLeft.setText(activity.getResources().getQuantityString(R.plurals.cards, myTradeCards.size(), myTradeCards.size(), ActivityUtils.formatPrice(activityInterface.getCardsSC(this.myTradeCards))));
    }

    public void refreshOpponentListAdapter() {
        // Updates the count text first, then replaces the adapter data with a fresh padded copy;
        // unlike my side, no emoticon map is passed.
        refreshOpponentPackCountInfo();
        List<InventoryCard> items = getItemsForAdapter(this.opponentCards);
        tradeAdapter2.setData(items);
    }

    public void refreshMyListAdapter() {
        refreshMyPackCountInfo();
        List<InventoryCard> items = getItemsForAdapter(this.myTradeCards);
        // Passes the emoticon map along, so opponent reactions on my cards are redrawn with every
        // change to my list.
        tradeAdapter.setData(items, emoticons);
    }

    @Override
    public void onStop() {
        // Leaves the trade room before the base class stops, so every onStop ends the session.
        activityInterface.leaveTradeRoom();
        super.onStop();
    }

    /**
     * Callbacks from rows of both adapters. removeCard acts only on a card that is in my offer: it
     * sends the removal by inventory id and shows the add buttons again once the count is below
     * the cap, then refreshes my list either way. thumbUp sends my reaction on an opponent card
     * and redraws the opponent list.
     */
    private TradeAdapter.AdapterInterface adapterInterface = new TradeAdapter.AdapterInterface() {
        @Override
        public void removeCard(InventoryCard inventoryCard) {
            if (myTradeCards.contains(inventoryCard)) {
                myTradeCards.remove(inventoryCard);
                activityInterface.sendRemoveCard(inventoryCard.inventoryId);
                if (myTradeCards.size() < MAX_TRADE_ITEMS) {
                    addCardButton.setVisibility(View.VISIBLE);
                    wishlistButton.setVisibility(View.VISIBLE);
                }
            }
            refreshMyListAdapter();
        }

        @Override
        public void thumbUp(int inventoryCardId, Emoticon emoticon) {
            activityInterface.sendThumbUp(inventoryCardId, emoticon);
            refreshOpponentListAdapter();
        }
    };

    @Override
    public void thumbUp(int inventoryCardId, Emoticon emoticon) {
        // The opponent reacted to one of my cards: the reaction is stored under that inventory id
        // and shown by redrawing my list.
        emoticons.put(inventoryCardId, emoticon);
        refreshMyListAdapter();
    }

    @Override
    public void addOpponentCards(List<InventoryCard> inventoryCards, boolean clear) {
        // With clear set, the incoming list replaces the opponent's whole offer. Each card is
        // taken only while there is room and its inventory id is not present yet; a copy keeps the
        // card and id, and its guid becomes "new" when the host reports the local player lacks
        // that card id. Each accepted card refreshes and scrolls the list.
        if (clear) {
            opponentCards.clear();
        }
        for (InventoryCard inventoryCard : inventoryCards) {
            int id = inventoryCard.inventoryId;
            if (opponentCards.size() < MAX_TRADE_ITEMS && getInventoryCard(opponentCards, id) == null) {
                InventoryCard copy = new InventoryCard();
                copy.card = inventoryCard.card;
                if (!activityInterface.hasCard(inventoryCard.card.id)) {
                    copy.guid = "new";
                }
                copy.inventoryId = id;
                this.opponentCards.add(copy);
                refreshOpponentListAdapter();
                this.listView2.smoothScrollToPosition(opponentCards.size());
            }
        }
    }

    /**
     * Linear search by inventoryId, returning the first match or null when absent.
     */
    private InventoryCard getInventoryCard(List<InventoryCard> cards, int inventoryId) {
        for (InventoryCard card : cards) {
            if (card.inventoryId == inventoryId) {
                return card;
            }
        }
        return null;
    }

    @Override
    public void removeOpponentCard(int inventoryId) {
        // Unknown ids are ignored; after a removal the list scrolls to the position the card
        // occupied.
        InventoryCard inventoryCard = getInventoryCard(this.opponentCards, inventoryId);
        if (inventoryCard != null) {
            int indexOfCard = opponentCards.indexOf(inventoryCard);
            this.opponentCards.remove(inventoryCard);
            refreshOpponentListAdapter();
            this.listView2.smoothScrollToPosition(indexOfCard == -1 ? 0 : indexOfCard);
        }

    }

    public void setMyCardViewEnabled(boolean enabled) {
        // A single switch for my side: the add and wishlist buttons, the coin field and the
        // adapter follow enabled, while the overlay shows exactly when it is false.
        wishlistButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        addCardButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        leftSideBlockView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        editTextLeft.setEnabled(enabled);
        tradeAdapter.setEnabled(enabled);
    }

    public void setVisibleAcceptRejectButtons(boolean enabled) {
        acceptButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        rejectButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setOpponentCardViewEnabled(boolean enabled) {
        // The opponent side has only the adapter and its overlay to toggle; its coin field never
        // accepts input here.
        tradeAdapter2.setEnabled(enabled);
        rightSideBlockView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void refreshStatues(TradeState myTradeState, TradeState opponentTradeState) {
        // My panel is set first, then the opponent panel, each from the same pair of states.
        setMyStatus(myTradeState, opponentTradeState);
        setOpponentStatus(myTradeState, opponentTradeState);
    }

    @Override
    public void showMoney(long money) {
        // Shows the opponent's amount as plain digits, without price formatting.
        editTextRight.setText(String.valueOf(money));
    }

    @Override
    public void showOpponentChatMessage(ChatMessage chatMessage) {
        // The message text is resolved against the activity and shown as an opponent bubble with
        // no card.
        this.opponentSaySomething(chatMessage.getText(activity), null);
    }

    public void showOpponentInfoText(String message) {
        // The opponent panel has three exclusive looks: info text, accept and reject buttons, or
        // progress bar. This method and the next two each set all three, so the last one called
        // wins.
        setVisibleAcceptRejectButtons(false);
        progressBarView.setVisibility(View.GONE);

        opponentInfoText.setVisibility(View.VISIBLE);
        opponentInfoText.setText(message);
    }

    public void showAcceptRejectButtons() {
        setVisibleAcceptRejectButtons(true);
        progressBarView.setVisibility(View.GONE);
        opponentInfoText.setVisibility(View.GONE);
    }

    public void showOpponentProgressBar() {
        setVisibleAcceptRejectButtons(false);
        progressBarView.setVisibility(View.VISIBLE);
        opponentInfoText.setVisibility(View.GONE);
    }

    public void setMyStatus(TradeState myTradeState, TradeState opponentTradeState) {
        // In ADDING_SKINS my side is editable and the send-proposal button shows. Any other state
        // locks my side and shows a text chosen by the pair of states: for example, me
        // PROPOSAL_SENT with the opponent still ADDING_SKINS gives the waiting text. A state with
        // no case, or an opponent state not listed under PROPOSAL_SENT, leaves the text empty.
        if (myTradeState == TradeState.ADDING_SKINS) {
            sendProposalButton.setVisibility(View.VISIBLE);
            myInfoText.setVisibility(View.GONE);
            setMyCardViewEnabled(true);
        } else {
            setMyCardViewEnabled(false);
            sendProposalButton.setVisibility(View.GONE);
            myInfoText.setVisibility(View.VISIBLE);

            String s = "";
            switch (myTradeState) {
                case PROPOSAL_SENT:
                    if (opponentTradeState == TradeState.ADDING_SKINS) {
                        s = activity.getString(R.string.waiting_for_second_trader);
                    } else if (opponentTradeState == TradeState.PROPOSAL_SENT) {
                        s = activity.getString(R.string.deal_ok);
                    } else if (opponentTradeState == TradeState.ACCEPT_SENT) {
                        s = activity.getString(R.string.deal_ok);
                    }
                    break;
                case ACCEPT_SENT:
                    s = activity.getString(R.string.waiting_for_second_trader);
                    break;
                case CONFIRM_SENT:
                    s = activity.getString(R.string.proposal_accepted);
                    break;
                case TRADE_COMPLETE:
                    s = activity.getString(R.string.trade_completed);
                    break;
            }
            myInfoText.setText(s);
        }
    }

    public void setOpponentStatus(TradeState myTradeState, TradeState opponentTradeState) {
        if (opponentTradeState == TradeState.PROPOSAL_SENT) {
            setOpponentCardViewEnabled(false);
            if (myTradeState == TradeState.ADDING_SKINS) {
                showOpponentInfoText(activity.getString(R.string.second_trader_send_proposal));
            } else if (myTradeState == TradeState.PROPOSAL_SENT) {
                showAcceptRejectButtons();
            } else if (myTradeState == TradeState.ACCEPT_SENT) {
                showOpponentProgressBar();
            }
        } else if (opponentTradeState == TradeState.ADDING_SKINS) {
            setOpponentCardViewEnabled(true);
            showOpponentProgressBar();
        } else if (opponentTradeState == TradeState.ACCEPT_SENT) {
            setOpponentCardViewEnabled(false);
            if (myTradeState == TradeState.PROPOSAL_SENT) {
                showAcceptRejectButtons();
            } else {
                showOpponentInfoText(getString(R.string.second_trader_accepted));
            }
        } else if (opponentTradeState == TradeState.CONFIRM_SENT) {
            setOpponentCardViewEnabled(false);
            showOpponentInfoText(activity.getString(R.string.proposal_accepted));
        } else if (opponentTradeState == TradeState.TRADE_COMPLETE) {
            setOpponentCardViewEnabled(false);
            showOpponentInfoText(activity.getString(R.string.trade_completed));
        }
    }

    public void hidePie() {
        // Hides the chart, then asks the host to refresh the statuses, since the chart overlaps
        // the status panels.
        this.chart.setVisibility(View.GONE);
        this.activityInterface.refreshStatues();
    }

    public void showPie() {
        // Reconfigures the chart on every opening: one equal slice per MessageType, labels only,
        // no legend or rotation. Label size comes from a thirtieth of the chart's pixel height,
        // converted to dp; for example a height of 600 px gives 20 px before conversion.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);

        chart.setDrawHoleEnabled(true);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(20f);
        chart.setTransparentCircleRadius(23f);

        chart.setDrawCenterText(true);

        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(true);

        chart.setCenterTextOffset(0, -20);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        setData();
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        chart.setEntryLabelColor(Color.WHITE);

        chart.setBackgroundColor(Color.TRANSPARENT);
        Log.i(TAG, "height: " + chart.getHeight());
        int h = chart.getHeight() / 30;
        int f = (int) new ActivityUtils(activity).convertPxToDp(activity, h);
        Log.i(TAG, "font Dp: " + f);
        chart.setEntryLabelTextSize(f);
        chart.setVisibility(View.VISIBLE);
        chart.setHoleColor(Color.TRANSPARENT);

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                hidePie();
                MessageType messageType = (MessageType) e.getData();
                ChatMessage message = new ChatMessage(messageType);
                saySomething(message);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Clears the highlight left by the previous pick, so the next tap on a slice selects it
        // instead of toggling it off.
        chart.highlightValues(null);
    }

    private void setData() {
        // Each MessageType becomes a slice of weight 1, labelled with its string and carrying the
        // enum as entry data for onValueSelected. The formatter returns an empty string, so slice
        // values are never drawn, and the two row colours alternate between slices.
        ArrayList<PieEntry> entries = new ArrayList<>();
        PieDataSet dataSet = new PieDataSet(entries, "Records");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(activity.getResources().getColor(R.color.draft_even_row), activity.getResources().getColor(R.color.draft_odd_row));

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return "";
            }
        });

        for (MessageType messageType : MessageType.values()) {
            entries.add(new PieEntry(1f, activity.getString(messageType.getResId()), messageType));
        }

        this.chart.setData(data);

        data.setValueTextSize(10f);
        data.setValueTextColor(Color.WHITE);

        chart.invalidate();
    }

    public void saySomething(ChatMessage message) {
        // Sends the message to the opponent first, then shows it locally in the left emote column.
        activityInterface.sendChatMessage(message);
        this.saySomething(emoteLeft, message.getText(activity), null, true);
    }

    public void opponentSaySomething(String text, Card card) {
        // Opponent bubbles go to emoteRight2 while the item selector is visible, and to emoteRight
        // otherwise.
        saySomething(isInSelector() ? emoteRight2 : emoteRight, text, card, false);
    }

    public void saySomething(LinearLayout emoteContainer, String text, Card card, boolean left) {
        // Bubble height keeps a 100:330 ratio to the container width, multiplied before dividing
        // in integer arithmetic; for example a width of 660 gives 200, and a container not yet
        // laid out gives 0. Right-side bubbles use the right background. After a 3000 ms delay,
        // the alpha and height fall to zero together over 700 ms, and then the bubble is removed
        // from its container.
        ViewGroup emote = (ViewGroup) inflater.inflate(R.layout.emote2, emoteContainer, false);
        int height = emoteContainer.getWidth() * (100) / 330;
        emote.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        emoteContainer.addView(emote);

        TextView textView = emote.findViewById(R.id.textView);
        textView.setText(text);
        View textBackground = emote.findViewById(R.id.textBackground);
        if (!left) {
            textBackground.setBackgroundResource(com.solvenix.dogefut22.R.drawable.emote_background_text_right);
        }

        AnimatorSet set = new AnimatorSet();

        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(emote, "alpha", 1f, 0f);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(height, 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emote.getLayoutParams();
                layoutParams.height = val;
                emote.setLayoutParams(layoutParams);
            }
        });
        set.setDuration(700);
        set.playTogether(fadeOutAnimator, valueAnimator);
        set.setStartDelay(3000);
        set.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                emoteContainer.removeView(emote);
            }
        });
        set.start();
    }

    @Override
    public boolean onBackPressed() {
        if (isInSelector()) {
            clearSelectorFragment();
            return true;
        }
        return false;
    }

    private boolean isInSelector() {
        return screenItemSelector.getVisibility() == View.VISIBLE;
    }


    /**
     * Host contract: the send methods push local actions to the opponent, while the others supply
     * names, badges, values, review decisions, the card service and the selector fragments this
     * screen embeds.
     */
    public interface NewTradingFragmentInterface {
        void startMultiplayerGame(Fragment fragment);

        String getMyDisplayName();

        int getMyBadgeId();

        void sendChatMessage(ChatMessage chatMessage);

        void sendMoney(long money);

        void sendAcceptTrade();

        void sendRejectTrade();

        void sendThumbUp(int cardInventoryId, Emoticon emoticon);

        void leaveTradeRoom();

        void sendRemoveCard(int cardInventoryId);

        void sendCards(List<InventoryCard> inventoryCards);

        void sendProposal(List<InventoryCard> myTradeCards, long value);

        int getCardsSC(List<InventoryCard> cards);

        void refreshStatues();

        CardService getCardService();

        InventoryCardsSelectorFragment createInventoryCardChooserFragment(List<InventoryCard> myTradeCards);

        boolean shouldBeReviewed();

        long getOpponentProposalValue();

        long getMyProposalValue();

        OpponentWishlistSelectorFragment createOpponentWishlistSelectorFragment(List<InventoryCard> myTradeCards);

        boolean hasCard(int id);

        void onAfterFinishDialog();
    }
}
