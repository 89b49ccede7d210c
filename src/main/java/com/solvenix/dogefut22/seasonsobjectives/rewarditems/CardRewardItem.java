/*
 * Describes a single card reward held as a card id. Rendering and bitmap loading both resolve the
 * full card through getCard, which throws when the id is unknown, whereas insertReward hands the
 * raw id to the card service. The description is always empty, so callers get no text label for a
 * card.
 */
package com.solvenix.dogefut22.seasonsobjectives.rewarditems;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.ActivityUtils;

public class CardRewardItem implements RewardItem {
    private int cardId;
    /**
     * Passed into cardToSBCard when the card view is built; it has to be set before fillReward for
     * the rendered view to reflect it.
     */
    private boolean forceTrueName = false;

    public CardRewardItem(int cardId) {
        this.cardId = cardId;
    }

    public void setForceTrueName(boolean forceTrueName) {
        this.forceTrueName = forceTrueName;
    }

    public void fillReward(MainActivity mainActivity, ViewGroup sbcElementSlot, boolean withDescription) {

        Card card = getCard(mainActivity);

        // Converts the card to its SB form through the card service and adds the resulting view to
        // the given slot; withDescription has no effect here.
        sbcElementSlot.addView(CardUtils.createSBCardView(mainActivity,
                CardUtils.cardToSBCard(mainActivity.getAppManager().getCardService(), card, 0, forceTrueName, null), sbcElementSlot));
    }

    /**
     * Throws a RuntimeException naming the id when the card DAO finds nothing, so callers never
     * receive null.
     */
    public Card getCard(MainActivity mainActivity) {
        Card card = mainActivity.getAppManager().getCardDao().findById(cardId);
        if (card == null) {
            throw new RuntimeException("Card not found, cardId: "+cardId);
        }
        return card;
    }

    @Override
    public Object insertReward(MainActivity mainActivity) {
        // Returns the card service's result for adding the id to the inventory, with no prior
        // lookup.
        return mainActivity.getAppManager().getCardService().addToInventory(cardId);
    }

    @Override
    public void showInfo(MainActivity mainActivity) {
        ToastDialog.makeText(mainActivity, mainActivity.getString(R.string.card_has_been_added),
                Toast.LENGTH_SHORT).show();
    }

    public int getCardId() {
        return cardId;
    }

    @Override
    public Bitmap getBitmap(MainActivity mainActivity) {
        Card card = getCard(mainActivity);
        // The asset lookup needs the card's id, player id and card type, hence the full record
        // from getCard.
        return new ActivityUtils(mainActivity).getPlayerBitmapFromAsset(card.id, card.playerId, card.cardType);
    }

    @Override
    public String getDescription(MainActivity mainActivity) {
        return "";
    }
}
