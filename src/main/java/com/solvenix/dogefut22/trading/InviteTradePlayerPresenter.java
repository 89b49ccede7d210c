/*
 * Backs InvitePlayerFragment when choosing a trade partner. It lists recently played players from
 * PlayedPlayerDao, supplies badge images, and on a valid invite records the player and opens a
 * TradePresenter for them. As a StackablePresenter it keeps the Parcelable recycler state the
 * fragment hands it and returns it on request.
 */
package com.solvenix.dogefut22.trading;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.simulationmatch.InvitePlayerFragment;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayerDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class InviteTradePlayerPresenter implements StackablePresenter, InvitePlayerFragment.FragmentInterface {
    private MainActivity mainActivity;
    private Parcelable onSaveInstanceState;

    public InviteTradePlayerPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return InvitePlayerFragment.newInstance(this);
    }

    @Override
    public void setRecyclerState(Parcelable onSaveInstanceState) {
        this.onSaveInstanceState = onSaveInstanceState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return onSaveInstanceState;
    }

    @Override
    public List<PlayedPlayer> getPlayedPlayers() {
        // A new DAO is created on each call; nothing is cached here.
        PlayedPlayerDao playedPlayerDao = new PlayedPlayerDao(mainActivity);
        List<PlayedPlayer> list = playedPlayerDao.getLastPlayedList();
        return list;
    }

    @Override
    public Drawable getBadgeDrawable(int colorId) {
        return new ActivityUtils(mainActivity).getPngBadge(colorId);
    }

    @Override
    public void invitePlayerToGame(PlayedPlayer playedPlayer) {
        // A player without a uid is ignored with no message. The player's own uid gets a toast
        // instead of a trade.
        if (playedPlayer.uid != null) {

            if (playedPlayer.uid.equals(mainActivity.getStateService().getPlayerId())) {
                ToastDialog.makeText(mainActivity, R.string.cant_invite_yourself, Toast.LENGTH_SHORT).show();
            } else {
                // Inviting someone counts as playing with them: the player is saved through the
                // DAO before gotoPresenter switches to the trade screen.
                PlayedPlayerDao playedPlayerDao = new PlayedPlayerDao(mainActivity);
                playedPlayerDao.insertPlayedPlayer(playedPlayer);

                Log.i("smok", "insertPlayedPlayer");

                mainActivity.gotoPresenter(new TradePresenter(mainActivity, playedPlayer));
            }
        }
    }
}
