/*
 * Backs the special-thanks screen: createFragment passes this presenter to SpecialThanksFragment,
 * which can request a card list and the app's card service through the interface implemented here.
 */
package com.solvenix.dogefut22.app;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.ArrayList;
import java.util.List;

public class SpecialThanksPresenter implements StackablePresenter, SpecialThanksFragment.LatestCardsFragmentInterface {

    private MainActivity mainActivity;

    public SpecialThanksPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public List<Card> getSpecialThanksCards() {
        // Builds a fresh list on each call, holding one hard-coded card with overall 50 and type
        // RARE_GOLD.
        List<Card> cards = new ArrayList<>();
        Card card = new Card();
        card.overall = 50;
        card.name = "Nowina";
        card.cardType = CardType.RARE_GOLD;
        cards.add(card);


        return cards;
    }

    @Override
    public CardService getCardService() {
        // Reaches the card service through the activity's AppManager.
        return mainActivity.getAppManager().getCardService();
    }

    @Override
    public Fragment createFragment() {
        return SpecialThanksFragment.newInstance(this);
    }
}
