/*
 * Wraps one grid entry that may be a card, a club or a position-change card, optionally backed by
 * an inventory card or item. It derives an id, a price and a position from whichever field is set,
 * with club first, then position change, then card.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.duel.AntiHackInteger;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;
import com.solvenix.dogefut22.gamemodel.PriceDao;

public class CardInfo {
    /**
     * Keeps negated position-change ids apart from negated club ids: position change 7 gives
     * -1000007 while club 7 gives -7, as long as club ids stay below 1000000.
     */
    public static final int POSITION_SHIFT = 1000000;
    public static final AntiHackInteger POS_CHANGE_PRICE = new AntiHackInteger(1500, 1500);
    public boolean isNew;
    public Card card;
    public Club club;
    public InventoryCard inventoryCard;
    public InventoryItem inventoryItem;
    public Integer inventoryPlayerPackId;
    public PositionChangeCard positionChangeCard;

    public CardInfo(InventoryCard inventoryCard) {
        this.inventoryCard = inventoryCard;
        // Copying the card means isCard and getCardInfoId work for inventory entries too.
        this.card = inventoryCard.card;
    }

    public CardInfo() {

    }

    public boolean isInventoryCard() {
        return inventoryCard != null;
    }

    public boolean isInventoryItem() {
        return inventoryItem != null;
    }

    public boolean isFavoirte() {
        return inventoryCard != null && inventoryCard.favorite;
    }

    public boolean isOnSale() {
        return (inventoryCard != null && inventoryCard.onSale) || (inventoryItem != null && inventoryItem.onSale);
    }

    /**
     * The inventory card's changed position wins over the base position; with neither an inventory
     * card nor a card set, this throws NullPointerException.
     */
    public String getPosition() {
        return inventoryCard != null ? inventoryCard.getChangedPosition() : card.position;
    }

    /**
     * Cards keep their positive id, while clubs and position changes map to negative ids, so all
     * three can share one id space.
     */
    public Integer getCardInfoId() {
        if (club != null) {
            return -club.id;
        } else if (positionChangeCard != null) {
            return -(positionChangeCard.id + POSITION_SHIFT);
        } else {
            return card.id;
        }
    }

    /**
     * Falls back to 0 when no club, position change or card is set.
     */
    public int getPrice(PriceDao priceDao) {
        if (club != null) {
            return Club.getClubPrice(club);
        }
        if (positionChangeCard != null) {
            return POS_CHANGE_PRICE.getValue();
        }
        if (card != null) {
            return priceDao.getCardPrice(card);
        }
        return 0;
    }

    public boolean isClub() {
        return club != null;
    }

    public boolean isCard() {
        return card != null;
    }

    public boolean isPosCard() {
        return positionChangeCard != null;
    }
}
