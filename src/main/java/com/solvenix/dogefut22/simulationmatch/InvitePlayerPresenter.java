/*
 * Hosts the invite-player screen: it creates the fragment, feeds it the recent-player list from
 * the local database and badge drawables, and keeps its scroll state across fragment recreation.
 * An invite is validated, recorded as recently played, and then handed to the opponent search
 * screen together with the friendly-match squad.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;
import com.solvenix.dogefut22.squadbuilder.SquadBuilderFactory;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class InvitePlayerPresenter implements StackablePresenter, InvitePlayerFragment.FragmentInterface {
    private MainActivity mainActivity;
    /**
     * Scroll state of the recent list; it is null until the fragment saves one.
     */
    private Parcelable onSaveInstanceState;

    public InvitePlayerPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return InvitePlayerFragment.newInstance(this);
    }

    @Override
    public void setRecyclerState(Parcelable recyclerState) {
        onSaveInstanceState = recyclerState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return onSaveInstanceState;
    }

    @Override
    public List<PlayedPlayer> getPlayedPlayers() {
        return new PlayedPlayerDao(mainActivity).getLastPlayedList();
    }

    @Override
    public Drawable getBadgeDrawable(int badgeId) {
        return new ActivityUtils(mainActivity).getPngBadge(badgeId);
    }

    @Override
    public void invitePlayerToGame(PlayedPlayer playedPlayer) {
        // An invite without a uid is dropped silently.
        if (playedPlayer.uid == null) {
            return;
        }
        // Blocks self-invites by comparing the uid with the player's own id and with the player's
        // own invitation code, since code invites use the code as uid.
        if (playedPlayer.uid.equals(mainActivity.getStateService().getPlayerId())
                || playedPlayer.uid.equals(mainActivity.getStateService().getInvitationCode(mainActivity.rand))) {
            ToastDialog.makeText(mainActivity, R.string.cant_invite_yourself, Toast.LENGTH_SHORT).show();
        } else {

        SquadBuilder squadBuilder = SquadBuilderFactory.getFriendlyMatchSquadBuilder(mainActivity);
        PlayedPlayerDao playedPlayerDao = new PlayedPlayerDao(mainActivity);
         // Recording the invite moves this player to the top of the recent list before the search
         // screen opens.
         playedPlayerDao.insertPlayedPlayer(playedPlayer);
        Log.i("smok", "insertPlayedPlayer");

        mainActivity.gotoPresenter(new SimulationFriendlySearchOpponentPresenter(mainActivity, squadBuilder, playedPlayer));
        }
    }
}
