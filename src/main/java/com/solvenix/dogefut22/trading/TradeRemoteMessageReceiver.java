/*
 * Incoming side of a trade session: the callbacks through which messages from the other trader
 * reach TradePresenter, which mirrors each into its state for that trader and into the view.
 */
package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.googlegames.SimpleParticipant;

import java.util.List;

public interface TradeRemoteMessageReceiver {
    void receiveThumbUp(int muteCount, Emoticon emoticon);

    void receiveMoney(long money);

    void receiveProposal(List<InventoryCard> inventoryCards, long money);

    void receiveCards(List<InventoryCard> inventoryCards);

    /**
     * The flag tells whether the other side's validation passed; TradePresenter acts only on true.
     */
    void receiveTradeValidated(boolean secondUser);

    void receiveTradeConfirmation();

    void receiveConfirmError();

    void receiveCardAlreadyUsed();

    void receiveRemoveCard(int inventoryId);

    void receiveChatMessage(ChatMessage message);

    void startGame(SimpleParticipant secondTradePlayer);

    void onProgress(String progressMessage);

    void secondTraderDisconnectedFromRoom();

    void receiveRejectTrade();

    void receiveAcceptTrade();
}
