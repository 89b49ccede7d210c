/*
 * Runs one side of a live trade between two players, sitting between the TradeView fragment, the
 * outgoing TradeModel and incoming TradeRemoteMessageReceiver callbacks. It keeps one TradeState
 * for this player and one for the other, moving through ADDING_SKINS, PROPOSAL_SENT, ACCEPT_SENT,
 * CONFIRM_SENT and TRADE_COMPLETE as local actions and remote messages arrive. Once both have
 * accepted, it sends its card guids for validation, answers a positive validation with a
 * confirmation, and on a confirmation swaps the cards and settles the coin difference locally.
 * createFragment and startMultiplayerGame set the view and the model that most other methods use,
 * so they must run first.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.googlegames.SimpleParticipant;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.simulationmatch.FriendlyInvitation;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TradePresenter implements StackablePresenter, TradeFragment.NewTradingFragmentInterface, TradeRemoteMessageReceiver {
    private static final String TAG = "smok";
    private static final int MAX_REQUESTED_ITEMS = 5;
    private static final int MAX_PICKED_LIFO_ITEMS = 100;

    private TradeModel tradeModel;
    private TradeService tradeService;
    private MainActivity mainActivity;
    private AppManager appManager;
    private TradeView tradeView;
    /**
     * This player's step in the trade; it starts at ADDING_SKINS and is also reset there by a
     * rejection from either side.
     */
    private TradeState tradeState = TradeState.ADDING_SKINS;

    /**
     * The other trader's step as seen here, advanced by received messages and moved together with
     * tradeState by rejections and the double accept.
     */
    private TradeState tradeStateSecondTrader = TradeState.ADDING_SKINS;

    /**
     * Cards this player offers; replaced by a copy on each sendProposal and later used for the
     * validation guids and for removal in completeTrade.
     */
    private List<InventoryCard> myProposal = new ArrayList<>();
    /**
     * Cards the other trader offers, set in receiveProposal and added to the inventory in
     * completeTrade.
     */
    private List<InventoryCard> opponentProposal = new ArrayList<>();
    private boolean finished = false;
    /**
     * Makes shouldBeReviewed answer true at most once per received proposal; receiveProposal
     * clears it.
     */
    private boolean wasReviewed = false;
    /**
     * Coins offered by each side; completeTrade adds or takes away their difference.
     */
    private long moneyProposal;
    private long opponentMoneyProposal;


    private FriendlyInvitation friendlyInvitation;

    private DocumentReference invitationDoc;

    private PlayedPlayer playedPlayer;

    /**
     * Opens a trade with no set opponent; the other constructors hand an invitation or a known
     * player on to TradeService.
     */
    public TradePresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        appManager = mainActivity.getAppManager();
        tradeService = new TradeService(mainActivity, this);
    }

    public TradePresenter(MainActivity mainActivity,
                          FriendlyInvitation friendlyInvitation, DocumentReference invitationDoc) {
        this.mainActivity = mainActivity;
        appManager = mainActivity.getAppManager();
        tradeService = new TradeService(mainActivity, this, friendlyInvitation, invitationDoc);
        this.friendlyInvitation = friendlyInvitation;
        this.invitationDoc = invitationDoc;
    }

    public TradePresenter(MainActivity mainActivity, PlayedPlayer playedPlayer) {
        this.mainActivity = mainActivity;
        appManager = mainActivity.getAppManager();
        tradeService = new TradeService(mainActivity, this, playedPlayer);
        this.playedPlayer = playedPlayer;
    }

    /**
     * Invites by a typed code or a recent player's uid, which also stands in for the name.
     */
    public TradePresenter(MainActivity mainActivity, String opponentUid) {
        // Delegates first, so the PlayedPlayer object already passed to TradeService gets its uid
        // and name filled in afterwards.
        this(mainActivity, new PlayedPlayer());
        playedPlayer.uid = opponentUid;
        playedPlayer.name = opponentUid;
    }

    @Override
    public boolean canReturnToThisPresenter() {
        return false;
    }

    @Override
    public void startMultiplayerGame(Fragment fragment) {
        // tradeModel stays null until this runs, so every send method and the wishlist selector
        // depend on it having been called.
        tradeModel = tradeService;
        tradeService.createRoom();
    }

    public void setTradeView(TradeView tradeView) {
        this.tradeView = tradeView;
    }

    @Override
    public int getCardsSC(List<InventoryCard> cards) {
        // Sums each card's price from PriceDao; an empty list gives 0.
        PriceDao priceDao = mainActivity.getAppManager().getPriceDao();
        int sc = 0;
        for (InventoryCard card : cards) {
            sc = sc + priceDao.getCardPrice(card.card);
        }
        return sc;
    }

    @Override
    public boolean hasCard(int id) {
        Integer card = getCardService().findCardByCardIdInInventory(id);
        return card!=null;
    }

    @Override
    public boolean shouldBeReviewed() {
        // The first call after a proposal arrives returns true only when this side offers more
        // than three times the other's value: 400 against 100 gives 400 > 300, true; 300 against
        // 100 gives false. Either way later calls return false until the next receiveProposal.
        if (wasReviewed) {
            return false;
        }
        wasReviewed = true;
        long scProposed = getOpponentProposalValue();
        if (getMyProposalValue() > scProposed * 3) {
            return true;
        }
        return false;
    }

    @Override
    public String getMyDisplayName() {
        return mainActivity.getStateService().getDisplayPlayerName();
    }

    @Override
    public int getMyBadgeId() {
        return mainActivity.getStateService().getBadge();
    }

    @Override
    public void onAfterFinishDialog() {
        // nextInt(5) is 0 for one of its five values, so the ad shows on about one call in five.
        boolean showAd = mainActivity.rand.nextInt(5) == 0;
        if (showAd) {
            mainActivity.showInterstitialAd();
        }
    }

    @Override
    public long getOpponentProposalValue() {
        return getCardsSC(opponentProposal) + opponentMoneyProposal;
    }

    @Override
    public long getMyProposalValue() {
        return getCardsSC(myProposal) + moneyProposal;
    }

    @Override
    public void refreshStatues() {
        tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public void sendThumbUp(int muteCount, Emoticon emoticon) {
        tradeModel.sendThumbUp(muteCount, emoticon);
    }

    @Override
    public void sendChatMessage(ChatMessage chatMessage) {
        tradeModel.sendChatMessage(chatMessage);
    }

    @Override
    public void sendProposal(List<InventoryCard> myProposal, long moneyProposal) {
        // An offer above the player's coins is refused with a toast, and nothing is stored or
        // sent.
        if (mainActivity.getCoins() < moneyProposal) {
            showNotEnoughMoney();
            return;
        }
        this.myProposal = new ArrayList<>(myProposal);
        this.moneyProposal = moneyProposal;
        Log.i(TAG, "sendProposal");
        // Only a proposal made from ADDING_SKINS is sent and moves the state; the two fields above
        // are still overwritten by a later call.
        if (tradeState == TradeState.ADDING_SKINS) {
            tradeState = TradeState.PROPOSAL_SENT;
            Log.i(TAG, "sendProposal - inside");

            tradeModel.sendProposal(this.myProposal, moneyProposal);
            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
        }
    }

    @Override
    public void sendRejectTrade() {
        Log.i(TAG, "rejectTrade");
        // A rejection can be sent only from PROPOSAL_SENT, and it puts both sides back to
        // ADDING_SKINS so cards can be changed again.
        if (tradeState == TradeState.PROPOSAL_SENT) {
            tradeState = TradeState.ADDING_SKINS;
            tradeStateSecondTrader = TradeState.ADDING_SKINS;
            Log.i(TAG, "accptTrade -inside");
            tradeModel.sendRejectTrade();
            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
        }
    }

    @Override
    public void leaveTradeRoom() {
        tradeModel.leaveTradeRoom();
    }

    @Override
    public void sendCards(List<InventoryCard> inventoryCards) {
        tradeModel.sendCards(inventoryCards);
    }

    @Override
    public void sendRemoveCard(int inventoryId) {
        tradeModel.removeCard(inventoryId);
    }

    @Override
    public void sendMoney(long money) {
        // Same coin check as sendProposal, but nothing is stored here.
        if (mainActivity.getCoins() < money) {
            showNotEnoughMoney();
        } else {
            tradeModel.sendMoney(money);
        }
    }

    private void showNotEnoughMoney() {
        ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.not_enough_coins),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void receiveThumbUp(int muteCount, Emoticon emoticon) {
        Log.i(TAG, "receive thumb up");
        tradeView.thumbUp(muteCount, emoticon);
    }

    @Override
    public void receiveMoney(long money) {
        // Only updates the view; the coin amount used for the trade is set in receiveProposal.
        tradeView.showMoney(money);
    }

    @Override
    public void receiveProposal(List<InventoryCard> cards, long secondTraderMoney) {
        Log.i(TAG, "secondTraderProposalReceived");
        // A proposal counts only while the other side is still adding; repeats are ignored until a
        // rejection resets it, and clearing wasReviewed lets shouldBeReviewed check the new offer.
        if (tradeStateSecondTrader == TradeState.ADDING_SKINS) {
            wasReviewed = false;
            opponentMoneyProposal = secondTraderMoney;
            tradeStateSecondTrader = TradeState.PROPOSAL_SENT;
            tradeView.addOpponentCards(cards, true);
            tradeView.showMoney(secondTraderMoney);
            this.opponentProposal = cards;
            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
        }
    }

    @Override
    public void receiveRejectTrade() {
        Log.i(TAG, "reject received");
        // A rejection after the other side proposed or accepted sends both sides back to
        // ADDING_SKINS, which also lets receiveCards and receiveRemoveCard act again.
        if (tradeStateSecondTrader == TradeState.PROPOSAL_SENT || tradeStateSecondTrader == TradeState.ACCEPT_SENT) {
            tradeStateSecondTrader = TradeState.ADDING_SKINS;
            tradeState = TradeState.ADDING_SKINS;
            Log.i(TAG, "reject reseiced - inside");
            ToastDialog.makeText(mainActivity, R.string.proposal_has_been_rejected,
                    Toast.LENGTH_SHORT).show();
            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
        }
    }

    @Override
    public void receiveCards(List<InventoryCard> cards) {
        Log.i(TAG, "cards received");
        // Added and removed cards are shown only before the other side proposes, so late messages
        // cannot change a sent proposal.
        if (tradeStateSecondTrader == TradeState.ADDING_SKINS) {
            tradeView.addOpponentCards(cards, false);
        }
    }

    @Override
    public void receiveRemoveCard(int inventoryId) {
        Log.i(TAG, "received card remove");
        if (tradeStateSecondTrader == TradeState.ADDING_SKINS) {
            tradeView.removeOpponentCard(inventoryId);
        }
    }

    @Override
    public void secondTraderDisconnectedFromRoom() {
        Log.i(TAG, "received disconnect");
        // After TRADE_COMPLETE a disconnect is ignored; before that the pop stack is cleared and
        // the trade menu opens.
        if (tradeState != TradeState.TRADE_COMPLETE) {
            ToastDialog.makeText(mainActivity, R.string.player_disconnected,
                    Toast.LENGTH_LONG).show();
            mainActivity.clearPopStack();
            mainActivity.gotoPresenter(new TradeMenuPresenter(mainActivity));
        }
    }

    @Override
    public void startGame(SimpleParticipant simpleParticipant) {
        tradeView.startGame(simpleParticipant);
    }

    @Override
    public void onProgress(String progressMessage) {
        tradeView.onProgress(progressMessage);
    }

    @Override
    public void receiveChatMessage(ChatMessage message) {
        tradeView.showOpponentChatMessage(message);
    }

    @Override
    public Fragment createFragment() {
        TradeFragment tradeFragment = TradeFragment.newInstance(this);
        // The new fragment becomes tradeView, so view updates only work after this has run.
        setTradeView(tradeFragment);
        return tradeFragment;
    }

    @Override
    public InventoryCardsSelectorFragment createInventoryCardChooserFragment(List<InventoryCard> disabledInventoryCards) {
        return InventoryCardsSelectorFragment.newInstance(new InventoryCardsSelectorPresenter(mainActivity,
                disabledInventoryCards,
                new InventoryCardsSelectorPresenter.OnAddItemsCallback() {
                    @Override
                    public void onAddItems(Set<InventoryCard> inventoryCardSet) {
                        addToChosenCards(inventoryCardSet);
                        tradeView.addInventoryCardsFromSelector(inventoryCardSet);
                    }
                }));
    }

    @Override
    public OpponentWishlistSelectorFragment createOpponentWishlistSelectorFragment(List<InventoryCard> disabledInventoryCards) {
        return OpponentWishlistSelectorFragment.newInstance(
                new OpponentWishlistSelectorPresenter(mainActivity, tradeModel.getOpponentWishList(), disabledInventoryCards,
                        new OpponentWishlistSelectorPresenter.OnAddItemsCallback() {
                            @Override
                            public void onAddItems(Set<InventoryCard> inventoryCardSet) {
                                addToChosenCards(inventoryCardSet);
                                tradeView.addInventoryCardsFromSelector(inventoryCardSet);
                            }
                        }));
    }

    private void addToChosenCards(Set<InventoryCard> inventoryCardSet) {
        // The chosen list is read once before the loop; an inventoryId already in it is deleted
        // before being inserted again rather than inserted alongside its old entry.
        TradeDao tradeDao = new TradeDao(mainActivity);
        List<Integer> chosenCards = tradeDao.getChosenCards();
        for (InventoryCard inventoryCard : inventoryCardSet) {
            if (chosenCards.contains(inventoryCard.inventoryId)) {
                tradeDao.deleteFromChosen(inventoryCard.inventoryId);
            }
            tradeDao.insertChosenCard(inventoryCard.inventoryId);
        }

    }

    @Override
    public boolean onBackPressed() {
        return tradeView.onBackPressed();
    }

    @Override
    public void sendAcceptTrade() {
        Log.i(TAG, "SEND ACCEPT TRADE");
        // Accepting is allowed only from PROPOSAL_SENT; if the other side already accepted, this
        // call completes the double accept.
        if (tradeState == TradeState.PROPOSAL_SENT) {
            tradeState = TradeState.ACCEPT_SENT;
            Log.i(TAG, "SEND ACCEPT TRADE - INSIDE");

            tradeModel.sendAcceptTrade();
            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
            if (tradeStateSecondTrader == TradeState.ACCEPT_SENT) {
                onDoubleAccept();
            }
        }
    }

    @Override
    public void receiveAcceptTrade() {
        Log.i(TAG, "ACCEPT RECEIVED");
        // An accept counts only after the other side proposed and while this side has proposed or
        // accepted; if this side had already accepted, it triggers the double accept.
        if (tradeStateSecondTrader == TradeState.PROPOSAL_SENT &&
                (tradeState == TradeState.PROPOSAL_SENT || tradeState == TradeState.ACCEPT_SENT)) {
            tradeStateSecondTrader = TradeState.ACCEPT_SENT;
            Log.i(TAG, "ACCEPT RECEIVED - INSIDE");

            if (tradeState == TradeState.ACCEPT_SENT) {
                onDoubleAccept();
            }

            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
        }
    }

    private void onDoubleAccept() {
        Log.i(TAG, "DOUBLE ACCEPT!");
        // Both sides move to CONFIRM_SENT together, which blocks further proposals, accepts and
        // rejections, and then this side's card guids go out for validation.
        tradeState = TradeState.CONFIRM_SENT;
        tradeStateSecondTrader = TradeState.CONFIRM_SENT;
        tradeView.refreshStatues(tradeState, tradeStateSecondTrader);

        tradeModel.sendTradeValidation(getMyProposalGuids());
    }

    private List<String> getMyProposalGuids() {
        // Guids keep the order of myProposal; an empty proposal gives an empty list.
        List<String> guids = new ArrayList<>();
        for (InventoryCard inventoryCard : myProposal) {
            guids.add(inventoryCard.guid);
        }
        return guids;
    }

    @Override
    public void receiveTradeValidated(boolean validated) {
        Log.i(TAG, "RECEIVE TRADE VALIDATED start!");
        // Counted only while in CONFIRM_SENT; a false result is logged and otherwise ignored,
        // leaving both sides waiting in CONFIRM_SENT.
        if (tradeState == TradeState.CONFIRM_SENT) {
            Log.i(TAG, "RECEIVE TRADE VALIDATED, secondUser: " + validated);

            if (validated) {
                tradeStateSecondTrader = TradeState.TRADE_COMPLETE;
                tradeModel.sendTradeConfirmation();
            }
        }
    }

    @Override
    public void receiveCardAlreadyUsed() {
        // Both error replies show a toast and leave the room without calling completeTrade.
        ToastDialog.makeText(mainActivity, R.string.error_card_was_used_on_market,
                Toast.LENGTH_LONG).show();
        leaveTradeRoom();
    }

    @Override
    public void receiveConfirmError() {
        ToastDialog.makeText(mainActivity, R.string.request_error,
                Toast.LENGTH_LONG).show();
        leaveTradeRoom();
    }

    @Override
    public void receiveTradeConfirmation() {
        Log.i(TAG, "RECEIVE TRADE CONFIRMATION");
        // The first confirmation received in CONFIRM_SENT completes the trade; if no positive
        // validation came before it, the other side is marked complete and a confirmation is sent
        // here, so this side sends exactly one on either path. Later confirmations are only
        // logged.
        if (tradeState == TradeState.CONFIRM_SENT) {
            tradeState = TradeState.TRADE_COMPLETE;
            if (tradeStateSecondTrader == TradeState.CONFIRM_SENT) {
                Log.i(TAG, "SEND TRADE CONFIRMATION");

                tradeStateSecondTrader = TradeState.TRADE_COMPLETE;
                tradeModel.sendTradeConfirmation();
            }
            completeTrade(myProposal, opponentProposal);
            tradeView.completeTrade();
            tradeView.refreshStatues(tradeState, tradeStateSecondTrader);
        } else {
            Log.i(TAG, "Redundant trade confirmation received");
        }
    }

    public void completeTrade(List<InventoryCard> myProposal, List<InventoryCard> opponentProposal) {
        Log.i(TAG, "completeTrade - remove and add cards. " + opponentMoneyProposal + " " + moneyProposal);
        CardService cardService = appManager.getCardService();
        cardService.addInventoryCards(opponentProposal);
        for (InventoryCard inventoryCard : myProposal) {
            cardService.removeFromInventory(inventoryCard);
        }
        // The coin difference is taken from this side's view: 500 received and 200 given add 300
        // as TRADE_INCOME, the reverse passes -300 as TRADE_OUTCOME, and equal offers change
        // nothing.
        int coinsDiff = (int) (opponentMoneyProposal - moneyProposal);
        if (coinsDiff > 0) {
            mainActivity.addCoins(coinsDiff, CoinsSource.TRADE_INCOME);
        } else if (coinsDiff < 0) {
            mainActivity.addCoins(coinsDiff, CoinsSource.TRADE_OUTCOME);
        }
        // The guids are reported only after the local cards and coins have changed, and then the
        // finish event and score submission follow.
        tradeModel.onTradeCompleted(getMyProposalGuids());
        EventManager.addTradeFinishedEvent(mainActivity, true);
        mainActivity.submitScoreTop9();
        finished = true;
    }
}
