/*
 * Shows pending trade invitations by reusing the friendly-match invitations fragment, which reads
 * the Firestore collection named by getInvitationCollectionName. Accepting an invitation records
 * the inviter as a played player and then moves to TradePresenter with the invitation and its
 * document reference. Rejecting passes the same pair to the trade Firestore DAO.
 */
package com.solvenix.dogefut22.trading;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.simulationmatch.FriendlyInvitation;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayerDao;
import com.solvenix.dogefut22.simulationmatch.ShowFriendlyInvitationsFragment;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.google.firebase.firestore.DocumentReference;

public class ShowTradeInvitationsPresenter implements StackablePresenter, ShowFriendlyInvitationsFragment.FragmentInterface {
    private MainActivity mainActivity;

    public ShowTradeInvitationsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return ShowFriendlyInvitationsFragment.newInstance(this);
    }

    @Override
    public Drawable getBadgeDrawable(int badgeId) {
        return new ActivityUtils(mainActivity).getPngBadge(badgeId);
    }

    @Override
    public void acceptInvitation(FriendlyInvitation friendlyInvitation, DocumentReference docRef) {
        PlayedPlayer playedPlayer = new PlayedPlayer();
        playedPlayer.badgeId = friendlyInvitation.badgeId;
        playedPlayer.name = friendlyInvitation.name;
        playedPlayer.uid = friendlyInvitation.uid;

        // The opponent is saved before the screen changes, so the played-player record exists even
        // when the trade screen takes over at once.
        new PlayedPlayerDao(mainActivity).insertPlayedPlayer(playedPlayer);

        // The document reference goes along so the trade screen can answer on the invitation that
        // was accepted.
        mainActivity.gotoPresenter(new TradePresenter(mainActivity, friendlyInvitation, docRef));
    }

    @Override
    public void rejectInvitation(FriendlyInvitation friendlyInvitation, DocumentReference docRef) {
        mainActivity.firestoreTradeDao.rejectInvitation(docRef, friendlyInvitation);
    }

    @Override
    public String getInvitationCode() {
        // The code comes from the state service and is seeded with the activity's shared random
        // source.
        return mainActivity.getStateService().getInvitationCode(mainActivity.rand);
    }

    @Override
    public String getInvitationCollectionName() {
        // This name is what separates trade invitations from friendly-match invitations in the
        // shared fragment.
        return "Trades";
    }
}
