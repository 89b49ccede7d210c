/*
 * Fragment that lists player statistics supplied by its host. The host also stores the list's
 * scroll state, so it survives the fragment being stopped. initAdapter builds the adapter from the
 * host's list and then restores any saved state. onStop writes the current state back to the host.
 * The host interface is only set through newInstance, so the fragment must be created that way.
 */
package com.solvenix.dogefut22.app;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;

import java.util.List;

public class PlayerStatFragment extends LinearRecyclerViewFragment {

    public interface PlayerStatFragmentInterface {
        List<PlayerOneStat> getPlayerOneStats();
        Parcelable getRecyclerState();
        void setRecyclerState(Parcelable parcelable);
    }

    private PlayerStatFragmentInterface activityInterface;

    public static PlayerStatFragment newInstance(PlayerStatFragmentInterface activityInterface) {
        PlayerStatFragment fragment = new PlayerStatFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_player_stats, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();
    }

    @Override
    public void initAdapter() {

        List<PlayerOneStat> playerOneStats = activityInterface.getPlayerOneStats();

        adapter = new PlayerStatAdapter(playerOneStats, activity, new PlayerStatAdapter.ViewHolderClickListener() {
            @Override
            public void bindViewHolder(PlayerStatAdapter.MyViewHolder holder, PlayerOneStat player) {
                PlayerStatFragment.this.bindViewHolder(holder, player);
            }
        });
        recyclerView.setAdapter(adapter);

        // The state is restored after the adapter is attached, so the layout manager has items to
        // position.
        Parcelable restoreState = activityInterface.getRecyclerState();
        if(restoreState != null) {
            layoutManager.onRestoreInstanceState(restoreState);
        }
    }

    private void bindViewHolder(PlayerStatAdapter.MyViewHolder holder, PlayerOneStat player) {
        holder.name.setText(player.name);

        // A non-empty text value takes priority. Otherwise the numeric value is shown, which is 0
        // when it was never set.
        if(player.stringStat == null || player.stringStat.isEmpty()) {
            holder.count.setText(String.valueOf(player.intStat));
        } else {
            holder.count.setText(player.stringStat);
        }

    }

    @Override
    public void onStop() {
        // recyclerView is null if the fragment's view was never created. In that case the
        // previously saved state is kept.
        if (recyclerView != null) {
            Parcelable recyclerViewState = layoutManager.onSaveInstanceState();
            activityInterface.setRecyclerState(recyclerViewState);
        }
        super.onStop();

    }


}
