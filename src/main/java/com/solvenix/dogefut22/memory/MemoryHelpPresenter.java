/*
 * Backs the memory help screen: it creates the fragment with itself as the callback, looks cards
 * up by id in the app's card database and builds card views for them with CardUtils.
 */
package com.solvenix.dogefut22.memory;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.gamemodel.Card;

public class MemoryHelpPresenter implements StackablePresenter, MemoryHelpFragment.FragmentInterface {

    private MainActivity mainActivity;

    public MemoryHelpPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return MemoryHelpFragment.newInstance(this);
    }

    @Override
    public View addCardView(Card card, ViewGroup container) {
        return CardUtils.createAndAddSBCardView(mainActivity, mainActivity.getAppManager().getCardService(),
                card, container, false, false);
    }

    /**
     * The fragment passes the found card straight to addCardView.
     */
    @Override
    public Card getCard(int id) {
        return mainActivity.getAppManager().getCardDao().findById(id);
    }
}
