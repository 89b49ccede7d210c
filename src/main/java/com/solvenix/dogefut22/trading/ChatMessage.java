package com.solvenix.dogefut22.trading;

import android.content.Context;

import com.solvenix.dogefut22.gamemodel.Card;

import java.util.List;

/**
 * One preset chat message of a trade; cards and money travel with it when set.
 */
public class ChatMessage {
    /**
     * Both stay at their defaults, null and 0, for messages that carry no cards or money.
     */
    public List<Card> cards;
    public long money;
    public MessageType messageType;

    public ChatMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public String getText(Context context) {
        // The text comes only from the message type, so the same type reads the same for both
        // players.
        return context.getString(messageType.getResId());
    }
}
