/*
 * Presenter for the trade menu: it builds TradeMenuFragment and, when the fragment asks, opens the
 * next screen through MainActivity.gotoPresenter. The wishlist opens straight away, while quick
 * game, invitations and inviting a player each first require Google game sign-in.
 */
package com.solvenix.dogefut22.trading;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class TradeMenuPresenter implements StackablePresenter, TradeMenuFragment.TradeMenuFragmentInterface {

    private MainActivity mainActivity;

    public TradeMenuPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return TradeMenuFragment.newInstance(this);
    }

    @Override
    public void goToTradeWishlist() {
        mainActivity.gotoPresenter(new TradeWishListPresenter(mainActivity));
    }

    @Override
    public boolean gotoQuickGame() {
        MainActivity mainActivity = getMainActivity();
        // When the player is not signed in, this shows the connect dialog and returns false
        // without navigating, so the caller can tell that nothing opened; the next two methods
        // follow the same rule.
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }
        mainActivity.gotoPresenter(new TradePresenter(mainActivity));
        return true;
    }

    @Override
    public boolean seeInvitations() {
        MainActivity mainActivity = getMainActivity();
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }

        mainActivity.gotoPresenter(new ShowTradeInvitationsPresenter(mainActivity));
        return true;
    }

    @Override
    public boolean invitePlayerToGame() {
        MainActivity mainActivity = getMainActivity();
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }

        mainActivity.gotoPresenter(new InviteTradePlayerPresenter(mainActivity));
        return true;
    }

    @Override
    public MainActivity getMainActivity() {
        return mainActivity;
    }

}
