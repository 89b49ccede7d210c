/*
 * Supplies the player statistics screen: the fragment it creates calls back into this presenter
 * for a list of label/value rows and to store its list's scroll state. The rows are built on each
 * call from literal strings in this class. The saved recycler state lives only in this presenter
 * instance, so it is kept across fragment recreation only while the same presenter is kept.
 */
package com.solvenix.dogefut22.app;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.framework.StackablePresenter;

import java.util.ArrayList;
import java.util.List;

public class PlayerStatPresenter implements StackablePresenter, PlayerStatFragment.PlayerStatFragmentInterface {

    private MainActivity mainActivity;
    private Parcelable parcelable;

    public PlayerStatPresenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public Fragment createFragment() {
        return PlayerStatFragment.newInstance(this);
    }

    @Override
    public List<PlayerOneStat> getPlayerOneStats() {
        // Builds a new list on every call, in display order, so callers never share or alter one
        // instance.
        List<PlayerOneStat> list = new ArrayList<>();
        list.add(new PlayerOneStat("Name", "Pablo"));
        list.add(new PlayerOneStat("Date of birth", "13.09.1999"));
        list.add(new PlayerOneStat("Age", "35"));
        list.add(new PlayerOneStat("Goals scored", "100"));
        list.add(new PlayerOneStat("Goals lost", "1"));
        list.add(new PlayerOneStat("Red cards(red/2 yellow)", "40(10/30)"));
        list.add(new PlayerOneStat("Yellow cards", "12"));
        list.add(new PlayerOneStat("Games played", "2"));
        list.add(new PlayerOneStat("Assists", "0"));
        list.add(new PlayerOneStat("Penalties(Scored/Failed)", "5(5/0)"));
        list.add(new PlayerOneStat("Method of acquiring", "Gold Pack"));
        list.add(new PlayerOneStat("Bought for", "1 400 000 Coins"));
        list.add(new PlayerOneStat("Tournaments won", "4"));

        return list;
    }

    @Override
    public void setRecyclerState(Parcelable recyclerViewState) {
        // Kept so that a recreated fragment can restore the list's scroll position; it stays null
        // until the fragment first stores a state.
        parcelable = recyclerViewState;
    }

    @Override
    public Parcelable getRecyclerState() {
        return parcelable;
    }


}
