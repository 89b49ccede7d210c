/*
 * Runs one two-player trade session over FirestoreTradeDao. createRoom logs in and then accepts an
 * invitation, invites a known player or searches for an opponent, depending on which constructor
 * built the service. startGameCallBack records the opponent's uid and starts listening for
 * messages. Outgoing TradeModel actions become a one-letter status plus an id, money, an emoticon
 * and card triples, which sendMessage packs into an integer list. Incoming payloads arrive either
 * as raw bytes or as a list of longs; each is length-checked, decoded into a RealTimeTradeMessage
 * with its cards looked up in the card DAO, and dispatched by status letter to
 * TradeRemoteMessageReceiver. Network loss, a send error, an unknown card or a 201st non-leave
 * send leaves the room and returns to the trade menu.
 */
package com.solvenix.dogefut22.trading;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.googlegames.SimpleParticipantImpl;
import com.solvenix.dogefut22.simulationmatch.FriendlyInvitation;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.trading.model.HelloMessage;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.google.firebase.firestore.DocumentReference;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TradeService implements TradeModel {
    static final String TAG = "smok";
    /**
     * Once messagesSend reaches this value, every later send except 'L' ends the session instead
     * of going out.
     */
    private static final int MESSAGES_LIMIT = 200;
    private static final double MAX_OVERALL = 99.34;
    private TradeRemoteMessageReceiver tradeRemoteMessageReceiver;
    private MainActivity mainActivity;
    /**
     * Counts send attempts, not successes: sendMessage increments it before the network call, so
     * failed sends also count toward MESSAGES_LIMIT.
     */
    private int messagesSend = 0;
    /**
     * Card ids the opponent wants, taken from the hello message in onMatchStarted;
     * getOpponentWishList tolerates this being null.
     */
    private List<Long> opponentWishList = new ArrayList<>();
    private FirestoreTradeDao firestoreTradeDao;
    private PlayedPlayer playedPlayer;
    private DocumentReference invitationDoc;
    private FriendlyInvitation friendlyInvitation;
    /**
     * Set in onOpponentMatched; every outgoing message is addressed to this uid.
     */
    private String opponentUid;

    /**
     * Base constructor, which takes the DAO held on MainActivity. With neither an invitation nor a
     * played player set, createRoom searches for a random opponent.
     */
    public TradeService(MainActivity mainActivity, TradeRemoteMessageReceiver remoteMessageReceiver) {
        this.mainActivity = mainActivity;
        this.tradeRemoteMessageReceiver = remoteMessageReceiver;
        this.firestoreTradeDao = mainActivity.firestoreTradeDao;
    }

    /**
     * Accept path: createRoom hands both the invitation and its document to acceptInvitation.
     */
    public TradeService(MainActivity mainActivity, TradeRemoteMessageReceiver remoteMessageReceiver, FriendlyInvitation friendlyInvitation, DocumentReference invitationDoc) {
        this(mainActivity, remoteMessageReceiver);

        this.friendlyInvitation = friendlyInvitation;
        this.invitationDoc = invitationDoc;
    }

    /**
     * Invite path: createRoom sends an invitation to this player's name and uid.
     */
    public TradeService(MainActivity mainActivity, TradeRemoteMessageReceiver remoteMessageReceiver, PlayedPlayer playedPlayer) {
        this(mainActivity, remoteMessageReceiver);
        this.playedPlayer = playedPlayer;
    }

    /**
     * Room setup runs only after login calls back. The branch order gives an invitation priority
     * over a played player, and the two non-base constructors each set only one of them.
     */
    public void createRoom() {
        String playerId = mainActivity.getStateService().getPlayerId();
        String displayPlayerName = mainActivity.getStateService().getDisplayPlayerName();
        firestoreTradeDao.login(playerId, displayPlayerName, new FirestoreTradeDao.LoginCallBack() {
            @Override
            public void onLogin(boolean isLogged) {
                if (friendlyInvitation != null) {
                    firestoreTradeDao.acceptInvitation(invitationDoc, friendlyInvitation, startGameCallBack);
                } else if (playedPlayer != null) {
                    firestoreTradeDao.addInvitation(playedPlayer.name, playedPlayer.uid, startGameCallBack);
                } else {
                    firestoreTradeDao.searchForOpponent(startGameCallBack);
                }
            }
        });
    }

    /**
     * Shared by all three room-setup paths. inProgress makes the first of onMatchStarted,
     * onShouldUpgradeApp and onFailedToStartMatch final, and later calls to any of them are
     * ignored; onProgress is always forwarded.
     */
    FirestoreTradeDao.StartGameCallBack startGameCallBack = new FirestoreTradeDao.StartGameCallBack() {
        private boolean inProgress = true;

        @Override
        public void onOpponentMatched(String opponentUid) {
            TradeService.this.opponentUid = opponentUid;
            // Both payload formats feed the same dispatch in processMessage; which one arrives
            // depends on what the peer sends.
            firestoreTradeDao.startListening(new FirestoreTradeDao.MessageCallBack() {
                @Override
                public void onMessageReceived(byte[] messageData) {
                    onRealTimeMessageReceived(messageData);
                }

                @Override
                public void onMessageReceivedIos(List<Long> data) {
                    onRealTimeMessageReceivedIos(data);
                }
            });
        }

        @Override
        public void onMatchStarted(HelloMessage helloMessage) {
            if (inProgress) {
                inProgress = false;
                opponentWishList = helloMessage.wishlist;
                Log.i(TAG, "opponentWishList: " + opponentWishList);
                SimpleParticipantImpl simpleParticipant = new SimpleParticipantImpl(helloMessage.name, helloMessage.badgeId, "");
                tradeRemoteMessageReceiver.startGame(simpleParticipant);
            }
        }

        @Override
        public void onShouldUpgradeApp() {
            if (inProgress) {
                inProgress = false;
            }
        }

        @Override
        public void onFailedToStartMatch(String title, String msg) {
            if (inProgress) {
                inProgress = false;
                Fragment fragment = mainActivity.getCurrentFragment();
                // The failure dialog appears only when the current fragment is a
                // FiveDragonsFragment; otherwise nothing is shown and goBack is not triggered.
                // Dismissing the dialog returns to the trade menu.
                if (fragment instanceof FiveDragonsFragment) {
                    FiveDragonsFragment resultFragment = (FiveDragonsFragment) fragment;
                    resultFragment.showInfoDialog(msg, () -> TradeService.this.goBack());
                }
            }
        }

        @Override
        public void onProgress(String text) {
            tradeRemoteMessageReceiver.onProgress(text);
        }
    };

    /**
     * Byte layout, big-endian by ByteBuffer default: a 1-byte status, a 4-byte id, 8-byte money
     * and a 1-byte emoticon make a 14-byte header, followed by 12 bytes per card (card id,
     * inventory id, position index). For example, 38 bytes passes as 14 + 2×12, while 30 bytes is
     * dropped because 16 is not a multiple of 12.
     */
    public void onRealTimeMessageReceived(byte[] realTimeMessage) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(realTimeMessage);

        // Validating the length first guarantees that every get in unpackMessageAndroid has data
        // to read.
        if (realTimeMessage.length < 14 || (realTimeMessage.length - 14) % 12 != 0) {
            return;
        }

        RealTimeTradeMessage message = unpackMessageAndroid(byteBuffer);

        if (message == null) return;
        processMessage(message);
    }

    /**
     * The list layout mirrors the byte layout with one entry per field: status, id, money and
     * emoticon, then three entries per card. For example, 10 entries is 4 + 2×3, i.e. two cards; 8
     * entries is dropped.
     */
    public void onRealTimeMessageReceivedIos(List<Long> data) {
        if (data.size() < 4 || (data.size() - 4) % 3 != 0) {
            return;
        }

        List<Integer> messageList = new ArrayList<>();
        for (Long i : data) {
            messageList.add(i.intValue());
        }

        RealTimeTradeMessage message = unpackMessageIos(messageList);
        if (message == null) return;
        processMessage(message);
    }

    /**
     * Unrecognised status letters are silently ignored. The id field holds a card id for 'D' and
     * 'U' and a MessageType ordinal for 'B'.
     */
    private void processMessage(RealTimeTradeMessage message) {
        switch (message.status) {
            case 'X':
                tradeRemoteMessageReceiver.receiveCards(message.messageCards);
                break;
            case 'D':
                tradeRemoteMessageReceiver.receiveRemoveCard(message.id);
                break;
            case 'A':
                tradeRemoteMessageReceiver.receiveAcceptTrade();
                break;
            case 'R':
                tradeRemoteMessageReceiver.receiveRejectTrade();
                break;
            case 'C':
                tradeRemoteMessageReceiver.receiveTradeConfirmation();
                break;
            case 'L':
                tradeRemoteMessageReceiver.secondTraderDisconnectedFromRoom();
                break;
            case 'P':
                tradeRemoteMessageReceiver.receiveProposal(message.messageCards, message.money);
                break;
            case 'U':
                // An emoticon index outside the enum, such as a negative byte, drops the message.
                if (message.emoticonId >= 0 && message.emoticonId < Emoticon.values().length) {
                    tradeRemoteMessageReceiver.receiveThumbUp(message.id, Emoticon.values()[message.emoticonId]);
                }
                break;
            case 'B':
                // Chat types outside the MessageType range are dropped.
                if (message.id < 0 || message.id >= MessageType.values().length) {
                    break;
                }
                ChatMessage chatMessage = new ChatMessage(MessageType.values()[message.id]);
                // Only the message type and the cards are rebuilt; the incoming money is not
                // copied into the ChatMessage.
                if (!message.messageCards.isEmpty()) {
                    chatMessage.cards = new ArrayList<>();
                    for (InventoryCard inventoryCard : message.messageCards) {
                        chatMessage.cards.add(inventoryCard.card);
                    }
                }
                tradeRemoteMessageReceiver.receiveChatMessage(chatMessage);
                break;
            case 'M':
                tradeRemoteMessageReceiver.receiveMoney(message.money);
                break;
        }
    }

    /**
     * The caller has already checked that the size is 4 + 3k, so the four header next() calls and
     * each group of three inside the loop never run past the end.
     */
    private RealTimeTradeMessage unpackMessageIos(List<Integer> data) {
        RealTimeTradeMessage message = new RealTimeTradeMessage();

        message.messageCards = new ArrayList<>();
        Iterator<Integer> iterator = data.iterator();
        // The status arrives as its character code, e.g. 65 becomes 'A'.
        char status = (char) iterator.next().intValue();
        int id = iterator.next();
        long money = iterator.next();
        byte emoticonId = iterator.next().byteValue();

        Log.i(TAG, "received ios message:" + status);
        Log.i(TAG, "received ios money:" + money);
        Log.i(TAG, "received ios id:" + id);
        Log.i(TAG, "received ios emoticon id :" + emoticonId);

        while (iterator.hasNext()) {
            InventoryCard inventoryCard = new InventoryCard();

            int cardId = iterator.next();
            int inventoryId = iterator.next();
            int position = iterator.next();

            inventoryCard.card = mainActivity.getAppManager().getCardDao().findById(cardId);
            inventoryCard.inventoryId = inventoryId;
            // A single unknown card aborts the whole message and the session; returning null makes
            // the caller drop it.
            if (inventoryCard.card == null) {
                Log.i(TAG, "Card not found, id:" + cardId);
                this.handleCardNotFound();
                return null;
            }

            // Both -1 and 100 mean the position is unchanged; prepareMessageIos sends 100 for any
            // negative index. Any other value is converted with SquadBuilder.getPosByIndex.
            if (position == -1 || position == 100) {

            } else {
                Log.i(TAG, "Changed position: " + position);
                inventoryCard.changedPosition = SquadBuilder.getPosByIndex(position);
                Log.i(TAG, "Changed position2: " + inventoryCard.changedPosition);
            }


            Log.i(TAG, "Card: " + cardId);
            message.messageCards.add(inventoryCard);
        }

        message.emoticonId = emoticonId;
        message.id = id;
        message.money = money;
        message.status = status;
        return message;
    }

    /**
     * Reads the fields in exactly the order prepareMessageAndroid writes them. The caller's 14 +
     * 12k length check keeps getInt and getLong from underflowing.
     */
    private RealTimeTradeMessage unpackMessageAndroid(ByteBuffer byteBuffer) {
        RealTimeTradeMessage message = new RealTimeTradeMessage();
        message.messageCards = new ArrayList<>();
        char status = (char) byteBuffer.get();
        int id = byteBuffer.getInt();
        long money = byteBuffer.getLong();
        byte emoticonId = byteBuffer.get();
        Log.i(TAG, "received message:" + status);
        Log.i(TAG, "received money:" + money);
        Log.i(TAG, "received id:" + id);
        while (byteBuffer.hasRemaining()) {
            InventoryCard inventoryCard = new InventoryCard();
            int cardId = byteBuffer.getInt();
            int inventoryId = byteBuffer.getInt();
            int position = byteBuffer.getInt();
            inventoryCard.card = mainActivity.getAppManager().getCardDao().findById(cardId);
            inventoryCard.inventoryId = inventoryId;
            if (inventoryCard.card == null) {
                Log.i(TAG, "Card not found, id:" + cardId);
                this.handleCardNotFound();
                return null;
            }

            // Only -1 means unchanged here, unlike the list format, which also accepts 100.
            if (position == -1) {

            } else {
                Log.i(TAG, "Changed position: " + position);
                inventoryCard.changedPosition = SquadBuilder.getPosByIndex(position);
                Log.i(TAG, "Changed position2: " + inventoryCard.changedPosition);
            }

            Log.i(TAG, "Card: " + cardId);
            message.messageCards.add(inventoryCard);
        }
        message.emoticonId = emoticonId;
        message.id = id;
        message.money = money;
        message.status = status;
        return message;
    }

    /**
     * Called during unpacking. It leaves the room, sending 'L' if a trade is in progress, before
     * replacing the screen.
     */
    public void handleCardNotFound() {
        ToastDialog.makeText(mainActivity, R.string.unknown_card, Toast.LENGTH_LONG).show();
        this.leaveTradeRoom();
        this.goBack();
    }

    @Override
    public void leaveTradeRoom() {
        // 'L' is sent only while the DAO reports a trade in progress, and before leaveGame so it
        // goes out before the listener is gone. Keeping the screen on is stopped even when the DAO
        // is null.
        Log.i(TAG, "leaveTradeRoom");
        if (firestoreTradeDao != null) {
            if (firestoreTradeDao.isDuringTrade()) {
                this.sendLeaveTrade();
            }
            firestoreTradeDao.leaveGame();
        }
        mainActivity.stopKeepingScreenOn();
    }

    /**
     * No cards, zero money and id; the next overload adds the HAPPY emoticon.
     */
    public void sendMessage(char status) {
        sendMessage(status, null, 0, 0);
    }

    /**
     * HAPPY is only a filler here, since processMessage reads the emoticon only for 'U'.
     */
    public void sendMessage(char status, List<InventoryCard> inventoryCards, long money, int id) {
        sendMessage(status, inventoryCards, money, id, Emoticon.HAPPY);
    }

    public void sendMessage(char status, List<InventoryCard> inventoryCards, long money, int id, Emoticon emoticon) {
        // Checked before counting. This branch calls leaveGame directly rather than
        // leaveTradeRoom, so no 'L' is attempted, because that send would land in this same branch
        // again.
        if (!new ActivityUtils(mainActivity).isNetworkAvailable()) {
            ToastDialog.makeText(mainActivity, R.string.network_error, Toast.LENGTH_LONG).show();
            if (firestoreTradeDao != null) {
                firestoreTradeDao.leaveGame();
            }
            goBack();
            return;
        }

        // 'L' is exempt because leaveTradeRoom below sends 'L' during a trade; without the
        // exemption it would come back here and recurse.
        if (messagesSend >= MESSAGES_LIMIT && status != 'L') {
            ToastDialog.makeText(mainActivity, R.string.network_error, Toast.LENGTH_LONG).show();
            leaveTradeRoom();
            goBack();
            return;
        }

        messagesSend++;

        // A null card list becomes an empty one, so only the 4 header entries are packed.
        if (inventoryCards == null) {
            inventoryCards = new ArrayList<>();
        }

        List<Integer> messageList = prepareMessageIos(status, inventoryCards, money, id, emoticon);
        // The result comes back asynchronously, and any non-null error ends the session.
        firestoreTradeDao.sendMessageIos(opponentUid, messageList, new FirestoreTradeDao.OnCompleteCallback() {
            @Override
            public void onComplete(String error) {
                if (error != null) {
                    ToastDialog.makeText(mainActivity, R.string.network_error, Toast.LENGTH_LONG).show();
                    leaveTradeRoom();
                    goBack();
                }
            }
        });
    }

    /**
     * Byte packing, the counterpart of unpackMessageAndroid. For example, 2 cards need 1 + 4 + 8 +
     * 1 + 24 = 38 bytes.
     */
    private ByteBuffer prepareMessageAndroid(char status, List<InventoryCard> inventoryCards, long money, int id, Emoticon emoticon) {
        int byteBufferSize = 1 + 4 + 8 + 1 + (inventoryCards.size() * 4 * 3);
        ByteBuffer byteBuffer = ByteBuffer.allocate(byteBufferSize);
        Log.i(TAG, "send message:" + status);
        Log.i(TAG, "send id:" + id);
        Log.i(TAG, "send money:" + money);
        Log.i(TAG, "send emoticon:" + emoticon.ordinal());

        byteBuffer.put((byte) status);
        byteBuffer.putInt(id);
        byteBuffer.putLong(money);
        byteBuffer.put((byte) emoticon.ordinal());

        for (InventoryCard inventoryCard : inventoryCards) {
            byteBuffer.putInt(inventoryCard.card.id);
            byteBuffer.putInt(inventoryCard.inventoryId);
            byteBuffer.putInt(SquadBuilder.getIndexOfPos(inventoryCard.changedPosition));
        }
        return byteBuffer;
    }

    /**
     * List packing used by sendMessage. The status passes through byte, so letters keep their code
     * ('P' gives 80), and money is cast to int, which keeps only its low 32 bits.
     */
    private List<Integer> prepareMessageIos(char status, List<InventoryCard> inventoryCards, long money, int id, Emoticon emoticon) {
        List<Integer> messageList = new ArrayList();

        Log.i(TAG, "send message:" + status);
        Log.i(TAG, "send id:" + id);
        Log.i(TAG, "send money:" + money);
        Log.i(TAG, "send emoticon:" + emoticon.ordinal());

        messageList.add((int) ((byte) status));
        messageList.add(id);
        messageList.add((int) money);
        messageList.add(emoticon.ordinal());

        for (InventoryCard inventoryCard : inventoryCards) {
            messageList.add(inventoryCard.card.id);
            messageList.add(inventoryCard.inventoryId);
            int pos = SquadBuilder.getIndexOfPos(inventoryCard.changedPosition);
            // A negative index becomes 100, which unpackMessageIos reads as no position change.
            if (pos < 0) pos = 100;
            messageList.add(pos);
        }
        return messageList;
    }

    /**
     * The shared exit for every failure path and for dismissing the start-failure dialog.
     */
    private void goBack() {
        mainActivity.clearPopStack();
        mainActivity.replacePresenter(new TradeMenuPresenter(mainActivity));
    }

    @Override
    public void sendAcceptTrade() {
        Log.i(TAG, "sendAcceptTrade");
        sendMessage('A');
    }

    @Override
    public void sendRejectTrade() {
        Log.i(TAG, "sendRejectTrade");
        sendMessage('R');
    }

    public void sendLeaveTrade() {
        Log.i(TAG, "leaveTrade");
        sendMessage('L');
    }

    @Override
    public void sendCards(List<InventoryCard> cards) {
        sendMessage('X', cards, 0, 0);
    }

    @Override
    public void removeCard(int cardId) {
        sendMessage('D', null, 0, cardId);
    }

    @Override
    public void sendChatMessage(ChatMessage chatMessage) {
        // Chat cards are wrapped with their card id as inventoryId. The MessageType ordinal
        // travels in the id field, which the receiver range-checks.
        List<InventoryCard> inventoryCards = null;
        if (chatMessage.cards != null) {
            inventoryCards = new ArrayList<>();
            for (Card card : chatMessage.cards) {
                InventoryCard inventoryCard = new InventoryCard();
                inventoryCard.card = card;
                inventoryCard.inventoryId = card.id;
                inventoryCards.add(inventoryCard);
            }
        }
        sendMessage('B', inventoryCards, chatMessage.money, chatMessage.messageType.ordinal());
    }

    @Override
    public void onTradeCompleted(List<String> cardIds) {
        firestoreTradeDao.onTradeCompleted(cardIds);
    }

    @Override
    public void sendTradeConfirmation() {
        Log.i(TAG, "sendTradeConfirmation");
        sendMessage('C');
    }

    @Override
    public void sendTradeValidation(List<String> cardIds) {
        // Result codes: null or -1 give a confirm error, -2 means a card was already used, and 0
        // or 1 mean validated false or true; any other code triggers no callback.
        firestoreTradeDao.sendTradeValidation(cardIds, result -> {
            Log.i(TAG, "Received trade validation, result: " + result);

            if (result == null) {
                tradeRemoteMessageReceiver.receiveConfirmError();
            } else
                switch (result) {
                    case -2: {
                        tradeRemoteMessageReceiver.receiveCardAlreadyUsed();
                        break;
                    }
                    case -1: {
                        tradeRemoteMessageReceiver.receiveConfirmError();
                        break;
                    }
                    case 0: {
                        tradeRemoteMessageReceiver.receiveTradeValidated(false);
                        break;
                    }
                    case 1: {
                        tradeRemoteMessageReceiver.receiveTradeValidated(true);
                        break;
                    }
                }
        });
    }

    @Override
    public void sendProposal(List<InventoryCard> cards, long money) {
        sendMessage('P', cards, money, 0);
    }

    @Override
    public void sendThumbUp(int cardId, Emoticon emoticon) {
        sendMessage('U', null, 0, cardId, emoticon);
    }

    @Override
    public void sendMoney(long money) {
        sendMessage('M', null, money, 0);
    }

    @Override
    public List<Integer> getOpponentWishList() {
        // Builds a new Integer list on every call; a null wish list yields an empty list.
        List<Integer> list = new ArrayList<>();
        if (opponentWishList != null) {
            for (Long l : opponentWishList) {
                list.add(l.intValue());
            }
        }
        return list;
    }

    public static int getMaxOverall() {
        return 99;
    }

    /**
     * A decoded incoming message; what id means depends on status, as processMessage shows.
     */
    public static class RealTimeTradeMessage {
        public char status;
        public byte emoticonId;
        public long money;
        public List<InventoryCard> messageCards;
        public int id;
    }
}
