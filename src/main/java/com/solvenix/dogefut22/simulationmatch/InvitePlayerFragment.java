/*
 * Screen for choosing a friendly-match opponent in three ways: tapping a recently played player,
 * picking one from the games player search, or typing an invitation code. Each path builds a
 * PlayedPlayer and passes it to the host's invitePlayerToGame; only the list tap asks for
 * confirmation first. The host interface supplies the recent list and badges, and also keeps the
 * list's scroll state, which is saved in onStop and restored when the adapter is set up again. The
 * host is attached only through newInstance.
 */
package com.solvenix.dogefut22.simulationmatch;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.InvitationCodeUtils;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.ButtonHelper;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvitePlayerFragment extends LinearRecyclerViewFragment {

    /**
     * Request code that onActivityResult checks to recognise the player search result.
     */
    private static final int RC_GENERIC_SELECT_PLAYERS = 20116;
    private FragmentInterface activityInterface;

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_invite, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // The heading and the empty-state text are mutually exclusive: any recent player shows the
        // heading, and none shows the empty message.
        mainView.findViewById(R.id.recently_text).setVisibility(activityInterface.getPlayedPlayers().size() > 0 ? View.VISIBLE : View.GONE);
        mainView.findViewById(R.id.no_recently_played).setVisibility(activityInterface.getPlayedPlayers().size() > 0 ? View.GONE : View.VISIBLE);

        // The layout's ok and cancel buttons are reused as the player search and code-entry
        // buttons.
        Button googleGamesButton = (Button) mainView.findViewById(R.id.ok_button);
        googleGamesButton.setText(R.string.google_games);
        googleGamesButton.setOnClickListener(view -> searchForOpponent());

        Button codeButton = (Button) mainView.findViewById(R.id.cancel_button);
        codeButton.setText(R.string.code);
        codeButton.setOnClickListener(view -> showMyDialogInviteByCode());
    }

    /**
     * The body is empty, so this list gets no item decoration from this step.
     */
    @Override
    protected void addItemDecorator() {

    }

    @Override
    public void initAdapter() {
        // The list is read once here, and the click handler indexes this same list, so clicked
        // positions match what was shown.
        List<PlayedPlayer> myDataset = activityInterface.getPlayedPlayers();

        Log.i("smok", "Played players: " + myDataset.size());
        adapter = new PlayedPlayersAdapter(myDataset, activity, new PlayedPlayersAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                PlayedPlayer player = myDataset.get(position);
                // Confirming invites the tapped player; the cancel action does nothing.
                showDecisionDialog(activity.getString(R.string.would_you_like_to_invite, player.name),
                        activity.getString(R.string.invite),
                        activity.getString(R.string.cancel),
                        () -> activityInterface.invitePlayerToGame(player), () -> {

                        });
            }

            @Override
            public void bindViewHolder(PlayedPlayersAdapter.MyViewHolder holder, PlayedPlayer item) {
                InvitePlayerFragment.this.bindViewHolder(holder, item);
            }
        });
        recyclerView.setAdapter(adapter);
        Parcelable recyclerState = activityInterface.getRecyclerState();

        // Restoring after setAdapter lets the layout manager reapply the scroll position saved in
        // onStop; the host returns null until one is saved.
        if (recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }
    }

    /**
     * Fills one recent-player row and stripes the list: even adapter positions (0, 2, 4) get the
     * even-row color, and odd ones get the odd-row color.
     */
    private void bindViewHolder(PlayedPlayersAdapter.MyViewHolder holder, PlayedPlayer playedPlayer) {
        holder.opponentName.setText(playedPlayer.name);
        holder.badge.setImageDrawable(activityInterface.getBadgeDrawable(playedPlayer.badgeId));
        holder.setDate(activity, new Date(playedPlayer.timestamp));

        if (holder.getAdapterPosition() % 2 == 0) {
            //even number
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_even_row));
        } else {
            holder.itemView.setBackgroundColor(activity.getResources().getColor(R.color.ucl_odd_row));
        }
    }

    /**
     * Factory that stores the host interface, which the fragment's setup and invite paths call.
     */
    public static InvitePlayerFragment newInstance(FragmentInterface activityInterface) {
        InvitePlayerFragment fragment = new InvitePlayerFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public void onStop() {

        // The scroll state is saved only when the list was created, so a fragment stopped before
        // its view existed stores nothing.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("smok", "activity for result in fragment");
        // Other request codes are ignored here.
        if (requestCode == RC_GENERIC_SELECT_PLAYERS) {
            handleSelectPlayersResult(resultCode, data);
        }
    }

    /**
     * A cancelled or failed search only logs and returns. Otherwise only the first selected player
     * is used; the result carries no badge, so badge 0 is used, and the time is set to now.
     */
    private void handleSelectPlayersResult(int responseCode, Intent intent) {
        if (responseCode != Activity.RESULT_OK) {
            Log.w("smok", "*** handle select player, " + responseCode);
            return;
        }

        // Results arrive under the player_search_results extra; a null or empty list does nothing.
        ArrayList<PlayerEntity> invitees = intent.getParcelableArrayListExtra(
                "player_search_results");

        if (invitees != null && !invitees.isEmpty()) {
            PlayerEntity player = invitees.get(0);
            Log.i("smok", "invitee:" + player);

            Log.i("smok", "invitee:" + player.getPlayerId());
            PlayedPlayer playedPlayer = new PlayedPlayer();
            playedPlayer.name = player.getDisplayName();
            playedPlayer.badgeId = 0;
            playedPlayer.timestamp = System.currentTimeMillis();
            playedPlayer.uid = player.getPlayerId();
            activityInterface.invitePlayerToGame(playedPlayer);
        }
    }


    /**
     * Without a games sign-in this only shows the connect dialog. With one, it asks for the search
     * intent asynchronously and opens it on success. It returns true in every case.
     */
    public boolean searchForOpponent() {
        final MainActivity mainActivity = (MainActivity) activity;
        if (!mainActivity.isSignInToGoogleGame()) {
            mainActivity.showGooglePlayConnectDialog();
        } else {
            Task<Intent> intentTask = mainActivity.getPlayerClient().getPlayerSearchIntent();
            intentTask.addOnSuccessListener(mainActivity,
                    new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // The task can finish after the fragment has left its active state, so
                            // the intent is started only while the fragment is still active.
                            if (isInActiveState()) {
                                try {
                                    startActivityForResult(intent, RC_GENERIC_SELECT_PLAYERS);
                                } catch (ActivityNotFoundException e) {
                                    mainActivity.showActivityNotFoundError();
                                }
                            }
                        }
                    });
            // Failures are reported through the activity's failure listener with a fixed message.
            intentTask.addOnFailureListener(mainActivity,
                    mainActivity.createFailureListener("There was a problem selecting opponents."));

        }

        return true;
    }

    /**
     * Shows a code-entry dialog. The close icon clears the field, and ok validates the code and,
     * when it passes, invites the code's owner.
     */
    private void showMyDialogInviteByCode() {
        MyDialogFragment.showDialog(this, new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, MyDialogFragment dialog) {
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_online_invite_friend, container, false);
                EditText editText = view.findViewById(R.id.edit_text_field);
                ImageView imageView = view.findViewById(R.id.close);
                imageView.setOnClickListener(view1 -> {
                    editText.setText("");
                });

                View okButton = ButtonHelper.addScaleOnPress(view.findViewById(R.id.ok_button));
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Normalises input, so " ab12 " becomes "AB12" before it is checked.
                        String code = editText.getText().toString().trim().toUpperCase();

                        if (code.isEmpty()) {
                            dialog.showToast(activity.getString(R.string.enter_code));
                        } else if (InvitationCodeUtils.isCodeCorrect(code)) {
                            // A code invite has no known name, so the code serves as both name and
                            // uid; the badge is 0 and the time is now. The dialog closes only on
                            // this path and stays open after either error toast.
                            PlayedPlayer playedPlayer = new PlayedPlayer();
                            playedPlayer.name = code;
                            playedPlayer.badgeId = 0;
                            playedPlayer.timestamp = System.currentTimeMillis();
                            playedPlayer.uid = code;
                            activityInterface.invitePlayerToGame(playedPlayer);
                            dialog.dismiss();
                        } else {
                            dialog.showToast(activity.getString(R.string.incorrect_code));
                        }

                    }
                });

                return view;
            }
        });
    }

    /**
     * Contract the host implements; InvitePlayerPresenter is one such host.
     */
    public interface FragmentInterface {
        List<PlayedPlayer> getPlayedPlayers();

        Drawable getBadgeDrawable(int badgeId);

        void invitePlayerToGame(PlayedPlayer playedPlayer);

        void setRecyclerState(Parcelable recyclerState);

        Parcelable getRecyclerState();
    }
}
