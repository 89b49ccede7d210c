/*
 * Backs the invite screen for iOS players and creates its fragment. It holds the list's scroll
 * state between fragment stops. It reads the recent players from an iOS-specific PlayedPlayerDao.
 * Both a typed code and a picked player's uid open a TradePresenter with that id.
 */
package com.solvenix.dogefut22.trading;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayerDao;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class InviteTradePlayerIosPresenter implements StackablePresenter,
        InvitePlayerTradeFragment.ActivityInterface {
    private MainActivity mainActivity;
    /**
     * Lives as long as this presenter, so the scroll position survives fragment recreation only
     * while the presenter is kept.
     */
    private Parcelable onSaveInstanceState;

    public InviteTradePlayerIosPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return InvitePlayerTradeFragment.newInstance(this);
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
        // A new DAO is created on each call, and the list is read fresh each time.
        PlayedPlayerDao playedPlayerDao = PlayedPlayerDao.createForIos(mainActivity);
        return playedPlayerDao.getLastPlayedList();
    }

    @Override
    public void invitePlayerToGame(String id) {
        Log.i("smok", "Ios code: " + id);
        // Typed codes and picked uids both reach TradePresenter here as the same id argument.
        mainActivity.gotoPresenter(new TradePresenter(mainActivity, id));
    }

    @Override
    public Drawable getBadgeDrawable(int id) {
        return new ActivityUtils(mainActivity).getPngBadge(id);
    }
}
