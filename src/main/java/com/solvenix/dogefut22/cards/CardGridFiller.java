/*
 * Drives a nine-slot grid of card containers that the constructor looks up once by resource id.
 * Entries are drawn into slots as card, position-change or club views, and clicks come back to the
 * listener as slot indexes. fillCardsGrid fills slots in order, removeCard hides one slot, and
 * clear empties every slot and turns off its click handling.
 */
package com.solvenix.dogefut22.cards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;

import java.util.List;

public class CardGridFiller {
    /**
     * Nine slot ids, in the order of the indexes; the loops below hardcode 9, so this array must
     * keep that length.
     */
    private static final int views[] = new int[]{R.id.card1, R.id.card2, R.id.card3,
            R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8, R.id.card9};
    private final MainActivity mainActivity;
    private final ViewGroup container;
    private final CardService cardService;

    private ViewGroup[] cardViewList = new ViewGroup[views.length];

    public CardGridFiller(CardService cardService, ViewGroup container, Activity activity) {
        this.cardService = cardService;
        this.container = container;
        // The cast throws ClassCastException if any activity other than MainActivity is passed in.
        this.mainActivity = (MainActivity) activity;

        for (int i = 0; i < 9; i++) {
            this.cardViewList[i] = (ViewGroup) container.findViewById(views[i]);
        }
    }

    public void clear() {
        for (int i = 0; i < 9; i++) {
            cardViewList[i].removeAllViews();
            cardViewList[i].setOnClickListener(null);
            cardViewList[i].setClickable(false);
        }
    }

    /**
     * If the list is shorter than nine, the remaining slots keep their earlier content and
     * visibility; entries past the ninth are ignored.
     */
    public void fillCardsGrid(List<CardInfo> cardList, OnClickCardListener listener) {

        for (int i = 0; i < 9; i++) {
            if (cardList.size() > i) {
                CardInfo card = cardList.get(i);

                initCardAtIndex(card, i, listener);
            }

        }
    }

    /**
     * The slot is made visible and emptied before drawing. A card takes precedence over a position
     * change, which takes precedence over a club. An entry with none of these leaves a visible
     * empty slot.
     */
    public void initCardAtIndex(CardInfo cardInfo, int index, OnClickCardListener listener) {
        ViewGroup cardContainer = cardViewList[index];
        cardContainer.setVisibility(View.VISIBLE);
        cardContainer.removeAllViews();
        if (cardInfo.isCard()) {
            Card card = cardInfo.card;
            CardUtils.createAndAddSBCardView(mainActivity, cardService, card, cardContainer, cardInfo.isFavoirte(), cardInfo.isNew);
        } else if (cardInfo.isPosCard()) {
            PositionChangeCard positionChangeCard = cardInfo.positionChangeCard;
            CardUtils.createAndAddSBPosView(mainActivity, cardContainer, positionChangeCard, cardInfo.isNew);
        } else if (cardInfo.isClub()) {
            Club club = cardInfo.club;
            CardUtils.createAndAddSBClubView(mainActivity, cardContainer, club, cardInfo.isNew);
        }
        // A null listener leaves any handler set earlier on this slot in place.
        if(listener != null) {
            cardContainer.setOnClickListener(view -> listener.onClick(index));
        }
    }

    /**
     * INVISIBLE keeps the slot's space in the layout. Returns false when the slot is already
     * hidden, so the caller can detect a repeated removal.
     */
    public boolean removeCard(int index) {
        if (cardViewList[index].getVisibility() == View.VISIBLE) {
            cardViewList[index].setVisibility(View.INVISIBLE);
            return true;
        }
        return false;
    }

    public boolean isCardVisibleAtIndex(int index) {
        return cardViewList[index].getVisibility() == View.VISIBLE;
    }

    public interface OnClickCardListener {

        void onClick(int index);
    }
}
