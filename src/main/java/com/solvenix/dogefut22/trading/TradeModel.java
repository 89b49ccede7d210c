/*
 * Outgoing side of a trade session: the calls TradePresenter makes to send cards, money, chat and
 * proposals, and the accept, validation, confirmation and reject steps, to the other trader.
 */
package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.cards.InventoryCard;

import java.util.List;

public interface TradeModel {
    void sendThumbUp(int muteCount, Emoticon emoticon);

    void sendChatMessage(ChatMessage message);

    void sendProposal(List<InventoryCard> myProposal, long moneyProposal);

    void leaveTradeRoom();

    void sendCards(List<InventoryCard> inventoryCards);

    void sendMoney(long money);

    List<Integer> getOpponentWishList();

    void removeCard(int inventoryId);

    void sendAcceptTrade();

    /**
     * Sent once both sides have accepted, carrying the guids of the cards this side offers.
     */
    void sendTradeValidation(List<String> guids);

    void sendTradeConfirmation();

    void onTradeCompleted(List<String> guids);

    void sendRejectTrade();
}
