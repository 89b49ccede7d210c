/*
 * Backs the invitations screen. It creates the fragment with itself as the fragment's callback and
 * supplies badge images, the invitation code and the "Friendly" collection name used in the
 * Firestore paths. Accepting stores the inviter locally and moves to the friendly opponent-search
 * screen, carrying the invitation and its document. Rejecting goes through the friendly simulation
 * DAO held by MainActivity.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.google.firebase.firestore.DocumentReference;

public class ShowFriendlyInvitationsPresenter implements StackablePresenter, ShowFriendlyInvitationsFragment.FragmentInterface {

    private MainActivity mainActivity;

    public ShowFriendlyInvitationsPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return ShowFriendlyInvitationsFragment.newInstance(this);
    }

    @Override
    public Drawable getBadgeDrawable(int badgeId) {
        // A new ActivityUtils is built on every call, with nothing cached between rows.
        ActivityUtils utils = new ActivityUtils(mainActivity);
        return utils.getPngBadge(badgeId);
    }

    @Override
    public void acceptInvitation(FriendlyInvitation invitation, DocumentReference documentReference) {

        // The inviter's badge, name and uid are copied into a PlayedPlayer and stored through
        // PlayedPlayerDao before the screen changes.
        PlayedPlayer playedPlayer = new PlayedPlayer();
        playedPlayer.badgeId = invitation.badgeId;
        playedPlayer.name = invitation.name;
        playedPlayer.uid = invitation.uid;
        new PlayedPlayerDao(mainActivity).insertPlayedPlayer(playedPlayer);

        // The next presenter gets the friendly-match squad builder together with the invitation
        // and its document reference, so it works on the same Firestore document.
        SquadBuilder squadBuilder = SquadBuilderFactory.getFriendlyMatchSquadBuilder(mainActivity);
        mainActivity.gotoPresenter(
                new SimulationFriendlySearchOpponentPresenter(mainActivity, squadBuilder,
                        invitation, documentReference));
    }

    @Override
    public void rejectInvitation(FriendlyInvitation invitation, DocumentReference documentReference) {
        mainActivity.firebaseFriendlySimulationDao.rejectInvitation(documentReference, invitation);
    }

    @Override
    public String getInvitationCode() {
        // This is the same call the fragment uses for the letters it displays, so the listened
        // path and the shown code come from one source.
        return mainActivity.getStateService().getInvitationCode(mainActivity.rand);
    }

    @Override
    public String getInvitationCollectionName() {
        // Subcollection name under each Invitations document, used for both the code query and the
        // uid query.
        return "Friendly";
    }
}
