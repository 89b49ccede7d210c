/*
 * Starts a trade with a chosen player in one of two ways: a typed six-character code, or a pick
 * from a list of recently played players. Both paths end in activityInterface.invitePlayerToGame.
 * The host keeps the list's scroll state: onStop saves it and initAdapter restores it, so the
 * position survives the fragment being stopped and rebuilt. The recycler view, layout manager and
 * adapter fields come from the base class.
 */
package com.solvenix.dogefut22.trading;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayer;
import com.solvenix.dogefut22.simulationmatch.PlayedPlayersAdapter;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.Date;
import java.util.List;

public class InvitePlayerTradeFragment extends LinearRecyclerViewFragment {

    /**
     * Set only through newInstance.
     */
    ActivityInterface activityInterface;

    public static InvitePlayerTradeFragment newInstance(ActivityInterface activityInterface) {
        InvitePlayerTradeFragment fragment = new InvitePlayerTradeFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_invite_trade_ios, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        EditText editText = mainView.findViewById(R.id.edit_text_field);
        // INVISIBLE hides the recently label but keeps its space in the layout.
        mainView.findViewById(R.id.recently_text).setVisibility(View.INVISIBLE);
        mainView.findViewById(R.id.play_button).setOnClickListener(new OnOneOffClickListener() {
            @Override
            public void onOneClick(View event) {
                // Input is trimmed and upper-cased before checking. For example, " ab12cd "
                // becomes "AB12CD", which has length 6 and is sent as the code.
                String code = editText.getText().toString().trim().toUpperCase();
                // Any other length after trimming, including empty input, shows the toast and
                // calls reset instead of inviting.
                if (code.length() == 6) {
                    // The keyboard is hidden before the host navigates away.
                    ActivityUtils.hideSoftInput(activity);
                    activityInterface.invitePlayerToGame(code);
                } else {
                    ToastDialog.makeText(activity, R.string.trade_code_should, Toast.LENGTH_SHORT).show();
                    reset();
                }
            }
        });
    }

    @Override
    public void initAdapter() {
        // The same list instance is captured by the click handler, so a clicked position maps to
        // the row that was bound.
        List<PlayedPlayer> playedPlayers = activityInterface.getPlayedPlayers();
        Log.i("smok", "Played players: " + playedPlayers.size());

        adapter = new PlayedPlayersAdapter(playedPlayers, activity, new PlayedPlayersAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                PlayedPlayer playedPlayer = playedPlayers.get(position);
                // Confirming invites by the player's uid. The cancel action is empty.
                showDecisionDialog(activity.getString(R.string.would_you_like_to_invite, playedPlayer.name),
                        activity.getString(R.string.invite), activity.getString(R.string.cancel),
                        () -> activityInterface.invitePlayerToGame(playedPlayer.uid), () -> {
                        });
            }

            @Override
            public void bindViewHolder(PlayedPlayersAdapter.MyViewHolder holder, PlayedPlayer playedPlayer) {
                InvitePlayerTradeFragment.this.bindViewHolder(holder, playedPlayer);
            }
        });
        recyclerView.setAdapter(adapter);

        // Null means nothing was saved yet, so the list starts at the top.
        Parcelable recyclerState = activityInterface.getRecyclerState();
        if (recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }
    }

    /**
     * Rows are striped by adapter position: positions 0, 2, 4 use the even colour, and 1, 3, 5 the
     * odd colour.
     */
    private void bindViewHolder(PlayedPlayersAdapter.MyViewHolder holder, PlayedPlayer playedPlayer) {
        holder.opponentName.setText(playedPlayer.name);
        holder.badge.setImageDrawable(activityInterface.getBadgeDrawable(playedPlayer.badgeId));
        holder.setDate(activity, new Date(playedPlayer.timestamp));

        if (holder.getAdapterPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_even_row));
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_odd_row));
        }
    }

    /**
     * The state is saved before super.onStop. The null check skips saving when the view was never
     * created.
     */
    @Override
    public void onStop() {
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Adds no item decoration to the list.
     */
    @Override
    protected void addItemDecorator() {

    }

    public interface ActivityInterface {
        Parcelable getRecyclerState();

        void setRecyclerState(Parcelable parcelable);

        List<PlayedPlayer> getPlayedPlayers();

        void invitePlayerToGame(String id);

        Drawable getBadgeDrawable(int badgeId);
    }

}
