/*
 * Callbacks a trade screen implements: progress text, match start with the opponent, opponent card
 * additions and removals, emoticons, chat, money, and stage changes passed as old and new
 * TradeState.
 */
package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.googlegames.SimpleParticipant;

import java.util.List;
import java.util.Set;

public interface TradeView {
    void onProgress(String text);

    void startGame(SimpleParticipant participant);

    void completeTrade();

    boolean onBackPressed();

    void addInventoryCardsFromSelector(Set<InventoryCard> newCards);

    void addOpponentCards(List<InventoryCard> opponentCards, boolean removeCurrent);

    void removeOpponentCard(int cardId);

    void thumbUp(int id, Emoticon emoticon);

    void refreshStatues(TradeState currentState, TradeState newState);

    void showOpponentChatMessage(ChatMessage message);

    void showMoney(long money);
}
