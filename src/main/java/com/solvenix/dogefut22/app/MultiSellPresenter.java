/*
 * Creates the multi-sell screen for the stacked-presenter framework, passing itself to the new
 * fragment as its activity interface. The card service and inflater are stored but are used by no
 * code here.
 */
package com.solvenix.dogefut22.app;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class MultiSellPresenter implements MultiSellFragment.ActivityInterface, StackablePresenter {
    private LayoutInflater layoutInflater;
    private MainActivity mainActivity;
    private CardService cardService;

    public MultiSellPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.cardService = mainActivity.getAppManager().getCardService();
        this.layoutInflater = mainActivity.getLayoutInflater();
    }

    @Override
    public Fragment createFragment() {
        MultiSellFragment multisellFragment = new MultiSellFragment();
        multisellFragment.activityInterface = this;
        return multisellFragment;
    }
}
