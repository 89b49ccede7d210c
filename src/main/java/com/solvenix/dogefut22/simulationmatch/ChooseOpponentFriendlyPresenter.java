/*
 * Backs the friendly-match opponent screen: createFragment hands this presenter to
 * ChooseOpponentFragment, which calls back for its icons, texts and three actions. Each action
 * first checks Google Play Games sign-in on the shared MainActivity. If the player is not signed
 * in, it shows the connect dialog and returns false without navigating. Otherwise it pushes the
 * next presenter (quick-game search, received invitations or inviting a player) and returns true.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.googlegames.ChooseOpponentFragment;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;

public class ChooseOpponentFriendlyPresenter implements ChooseOpponentFragment.ActivityInterface, StackablePresenter {

    private MainActivity mainActivity;

    public ChooseOpponentFriendlyPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean gotoQuickGame() {
        if(!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }

        // The friendly squad is read when the button is pressed, so the search presenter gets the
        // squad as it stands at that moment.
        SquadBuilder squadBuilder = SquadBuilderFactory.getFriendlyMatchSquadBuilder(this.mainActivity);
        this.mainActivity.gotoPresenter(new SimulationFriendlySearchOpponentPresenter(this.mainActivity, squadBuilder));
        return true;
    }

    @Override
    public boolean seeInvitations() {
        if(!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }

        this.mainActivity.gotoPresenter(new ShowFriendlyInvitationsPresenter(this.mainActivity));
        return true;
    }

    @Override
    public boolean invitePlayerToGame() {
        if(!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
            return false;
        }

        this.mainActivity.gotoPresenter(new InvitePlayerPresenter(this.mainActivity));
        return true;
    }

    @Override
    public int getResourceImageIdQuickGame() {
        return R.drawable.play;
    }

    @Override
    public int getResourceInvitationsIdQuickGame() {
        return R.drawable.see_invitations;
    }

    @Override
    public int getResourceInviteQuickGame() {
        return R.drawable.invite_friends;
    }

    /**
     * Both the quick-game text and the title resolve to the same friendly_match string.
     */
    @Override
    public String getQuickGameText() {
        return mainActivity.getString(R.string.friendly_match);
    }

    @Override
    public String getTitleText() {
        return mainActivity.getString(R.string.friendly_match);
    }

    @Override
    public Fragment createFragment() {
        return ChooseOpponentFragment.newInstance(this);
    }

    /**
     * This presenter handles no activity results, so the body stays empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
