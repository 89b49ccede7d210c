/*
 * Drives the trade opponent chooser and creates its fragment. All four navigation methods first
 * require sign-in to Google games. When the user is not signed in, they show the connect dialog
 * and return false without navigating. When signed in, each pushes a different trade presenter
 * onto MainActivity and returns true. The remaining methods supply the title, labels and drawables
 * that the shared chooser screen displays.
 */
package com.solvenix.dogefut22.trading;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;

public class ChooseOpponentTradePresenter implements ChooseOpponentTradeFragment.ActivityInterface, StackablePresenter {

    private MainActivity mainActivity;

    public ChooseOpponentTradePresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The random-trade path builds a TradePresenter without an opponent id, unlike the iOS invite
     * flow, which passes a code.
     */
    @Override
    public boolean gotoQuickGame() {
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }
        mainActivity.gotoPresenter(new TradePresenter(mainActivity));
        return true;
    }

    @Override
    public boolean seeInvitations() {
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }
        mainActivity.gotoPresenter(new ShowTradeInvitationsPresenter(mainActivity));
        return true;
    }

    @Override
    public boolean invitePlayerToGame() {
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }
        mainActivity.gotoPresenter(new InviteTradePlayerPresenter(mainActivity));
        return true;
    }

    @Override
    public boolean gotoInviteIosPlayer() {
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }
        // Opens the screen where a trade code is typed or a recent iOS player is picked.
        mainActivity.gotoPresenter(new InviteTradePlayerIosPresenter(mainActivity));
        return true;
    }

    @Override
    public String getQuickGameText() {
        return mainActivity.getString(R.string.random_trader);
    }

    @Override
    public String getTitleText() {
        return mainActivity.getString(R.string.menu_exchange);
    }

    @Override
    public Fragment createFragment() {
        return ChooseOpponentTradeFragment.newInstance(this);
    }

    /**
     * No activity result is handled for this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * These three drawables are the images for the random-trade, see-invitations and
     * invite-friends options.
     */
    @Override
    public int getResourceImageIdQuickGame() {
        return R.drawable.random_trade;
    }

    @Override
    public int getResourceInvitationsIdQuickGame() {
        return R.drawable.see_invitations;
    }

    @Override
    public int getResourceInviteQuickGame() {
        return R.drawable.invite_friends;
    }
}
