/*
 * Shows one level's draft challenges as a list, with its data and navigation supplied by a host
 * that implements DraftChallengesFragmentInterface. The fragment must be created through
 * newInstance so that the interface field is set before initFragment and initAdapter use it.
 * initAdapter takes the list and any saved scroll state from the host. onStop hands the scroll
 * state back to the host, so a new fragment for the same host reopens at the same position. Taps
 * on unfinished rows are passed to the host's gotoDraft.
 */
package com.solvenix.dogefut22.dbc;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;

import java.util.List;

public class DraftChallengesFragment extends LinearRecyclerViewFragment {

    /**
     * Only newInstance sets this field; every data read and callback in the fragment goes through
     * it.
     */
    private DraftChallengesFragmentInterface activityInterface;

    public static DraftChallengesFragment newInstance(DraftChallengesFragmentInterface activityInterface) {

        DraftChallengesFragment fragment = new DraftChallengesFragment();
        fragment.activityInterface = activityInterface;

        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater
                .inflate(R.layout.dbc_fragment_challenges, container, false);
    }

    @Override
    public void initFragment() {
        // The header shows the zero-based level plus one, so level 0 appears as 1 when formatted
        // into R.string.season_level.
        super.initFragment();
        ((TextView) mainView.findViewById(R.id.upper_name)).setText(activity.getString(R.string.season_level, activityInterface.getLevel() + 1));
    }

    @Override
    public void initAdapter() {
        // The list is read once here, and the click handler indexes this same list, so a tapped
        // position always matches the row the adapter shows.
        List<DraftChallenge> myDataset = activityInterface.getDrafts();

        adapter = new DraftChallengesAdapter(myDataset, activity, new DraftChallengesAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                DraftChallenge draftChallenge = myDataset.get(position);
                // Taps on finished challenges are ignored. An unfinished challenge opens its
                // draft, with the adapter position passed as the challenge index.
                if (!draftChallenge.finished) {
                    activityInterface.gotoDraft(position, draftChallenge);
                }
            }

            @Override
            public void bindViewHolder(DraftChallengesAdapter.MyViewHolder holder, DraftChallenge draftChallenge) {
                // Forwards to the fragment's own binder, which needs the fragment's activity to
                // fill the reward views.
                DraftChallengesFragment.this.bindViewHolder(holder, draftChallenge);
            }
        });
        recyclerView.setAdapter(adapter);

        // This is null on first display. Once onStop has stored a state, the previous scroll
        // position is restored after the adapter is attached.
        Parcelable recyclerState = activityInterface.getRecyclerState();
        if (recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }

    }

    /**
     * Sets every view of a possibly recycled holder in both branches. Reward views are removed
     * first, so a row that is reused does not keep the reward views of an earlier challenge. The
     * reward calls cast the activity, so the host activity must be a MainActivity.
     */
    private void bindViewHolder(DraftChallengesAdapter.MyViewHolder holder, DraftChallenge draftChallenge) {

        holder.level.setText(draftChallenge.resNameId);
        holder.rewardView.removeAllViews();

        if (draftChallenge.finished) {
            holder.imageView.setImageResource(R.drawable.tick);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(100);
            holder.rewardView.setVisibility(View.GONE);
            holder.rewardDescription.setText("");
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.progressBar.setProgress(0);
            holder.rewardView.setVisibility(View.VISIBLE);
            draftChallenge.rewardItem.fillReward((MainActivity) activity, holder.rewardView, false);
            holder.rewardDescription.setText(draftChallenge.rewardItem.getDescription((MainActivity) activity));
        }

        // Progress text is hidden in both states, and the description formats
        // draftChallenge.overall into R.string.draft_challenge_make_draft.
        holder.progressText.setVisibility(View.GONE);
        holder.description.setText(activity.getString(R.string.draft_challenge_make_draft, draftChallenge.overall));
    }

    @Override
    public void onStop() {

        // The state is saved only if the list was created. It is stored in the host so that a
        // later fragment instance for the same host can restore it.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Host contract: getDrafts supplies the rows, getLevel supplies the header level, gotoDraft
     * handles a tap, and the state pair keeps the list's layout between fragment instances.
     */
    public interface DraftChallengesFragmentInterface {
        int getLevel();

        void gotoDraft(int position, DraftChallenge draftChallenge);

        List<DraftChallenge> getDrafts();

        void setRecyclerState(Parcelable recyclerState);

        Parcelable getRecyclerState();
    }

}
