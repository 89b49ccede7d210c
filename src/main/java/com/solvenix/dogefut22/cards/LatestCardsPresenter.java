/*
 * Supplies the latest-cards screen with data read through MainActivity's app manager, and creates
 * the fragment with itself as the fragment's data source. Each getter fetches from the app manager
 * again on every call.
 */
package com.solvenix.dogefut22.cards;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class LatestCardsPresenter implements StackablePresenter, LatestCardsFragment.LatestCardsFragmentInterface {

    private MainActivity mainActivity;

    public LatestCardsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Collects catalogue cards whose id lies in the inclusive range 599042 to 3000000 and orders
     * them with CardComparator.
     */
    @Override
    public List<Card> getLatestPlayers() {
        List<Card> results = new ArrayList<>();
        List<Integer> playersId = new ArrayList<>();
        for (Card card : mainActivity.getAppManager().getCardDao().getList()) {
            if (card.id >= 599042 && card.id<=3000000) {
                results.add(card);
            } else if (playersId.contains(card.id)) {
                results.add(card);
            }
        }
        Collections.sort(results, new CardComparator());
        return results;
    }

    @Override
    public CardService getCardService() {
        return mainActivity.getAppManager().getCardService();
    }

    /**
     * Card ids reported as used by the SBC service, passed to the adapter alongside the season
     * objective ids.
     */
    @Override
    public Set<Integer> getSBCCards() {
        return mainActivity.getAppManager().getSBCService().getUsedPlayersCardIds();
    }

    @Override
    public Set<Integer> getSeasonObjectives() {
        return mainActivity.getAppManager().getSeasonsService().getUsedPlayersCardIds();
    }

    @Override
    public Fragment createFragment() {
        return LatestCardsFragment.newInstance(this);
    }
}
