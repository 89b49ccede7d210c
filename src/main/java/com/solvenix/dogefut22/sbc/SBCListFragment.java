/*
 * Displays one level of challenges in a linear list, taking all data and actions from an
 * SBCListFragmentInterface that is set before the fragment is initialised. initAdapter fetches the
 * list once and builds an SBCLinearAdapter. Its bind callback goes to the private bindViewHolder,
 * and its click callback claims a completed group, opens a nested list or opens a single
 * challenge; initAdapter then restores any saved scroll state. bindViewHolder derives each row's
 * badge, reward and bottom status bar from the challenge and the finished flags of its children.
 * onStop hands the layout manager's state back to the interface, so the same list reopens at the
 * same position.
 */
package com.solvenix.dogefut22.sbc;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class SBCListFragment extends LinearRecyclerViewFragment {

    private SBCListFragmentInterface activityInterface;

    /**
     * This must be set before initFragment and initAdapter run, because both call into it
     * directly; newInstance sets it.
     */
    public void setActivityInterface(SBCListFragmentInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup)inflater.inflate(R.layout.fragment_sbc_list, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        TextView upperNameText = (TextView) mainView.findViewById(R.id.upper_name);
        // The title comes from the interface, so a nested list can show its parent challenge's
        // name while a top-level list shows its subtype label.
        upperNameText.setText(activityInterface.getTitleText());
    }


    public static SBCListFragment newInstance(SBCListFragmentInterface activityInterface) {
        SBCListFragment fragment = new SBCListFragment();
        fragment.setActivityInterface(activityInterface);

        return fragment;
    }

    @Override
    public void initAdapter() {
        // The list is fetched once per initAdapter call. The click handler below indexes this same
        // list with the adapter position, so both refer to the same items as long as the list is
        // not replaced.
        final List<SquadBuilderChallange> myDataSet = activityInterface.getFilteredSBCCurrentSubType();

        adapter = new SBCLinearAdapter(myDataSet, activity, new SBCLinearAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int pos) {
                SquadBuilderChallange challenge = myDataSet.get(pos);
                // Clicks on a challenge that is already marked finished do nothing.
                if(!activityInterface.isSBCFinished(challenge.code)) {
                    if(challenge.childSBCs != null) {
                        // A group counts as complete only when every child is finished. The loop
                        // checks all children without stopping early, and a non-null but empty
                        // child map leaves allFinished true. For example, with three children of
                        // which two are finished, allFinished ends false and the nested list
                        // opens.
                        boolean allFinished = true;
                        for (SquadBuilderChallange childSBC : challenge.childSBCs.values()) {
                            if (!activityInterface.isSBCFinished(childSBC.code)) {
                                allFinished = false;
                            }
                        }
                        if(allFinished) {
                            // When all children are done but the group is not, the interface
                            // grants the group reward. The whole list is then rebound so that the
                            // row's bottom bar leaves the claim reward state.
                            activityInterface.finishGroupSBC(challenge, mainView, SBCListFragment.this);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            activityInterface.gotoSBCList(challenge);
                        }

                    }
                    else {
                        // A challenge without children opens directly in its own screen.
                        activityInterface.gotoSBC(challenge);
                    }
                }
            }

            @Override
            public void bindViewHolder(SBCLinearAdapter.MyViewHolder holder, SquadBuilderChallange challenge) {
                SBCListFragment.this.bindViewHolder(holder, challenge);
            }
        });
        // Scroll state is restored only after the adapter is attached, so the saved position
        // applies to this list. The saved state is null the first time this subtype and parent are
        // shown.
        recyclerView.setAdapter(adapter);

        Parcelable oldRecyclerState = activityInterface.getRecyclerStateCurrentSubType();
        if(oldRecyclerState != null) {
            layoutManager.onRestoreInstanceState(oldRecyclerState);
        }
    }

    /**
     * Every branch below sets text, visibility and listeners explicitly. Holders are recycled and
     * would otherwise keep values from the last challenge they showed.
     */
    private void bindViewHolder(SBCLinearAdapter.MyViewHolder holder, final SquadBuilderChallange challenge) {
        holder.packNameView.setText(SBCHelper.getChallengeName((MainActivity)activity, challenge));
        // The container is emptied before fillReward runs, so reward views from a previous binding
        // of this holder do not remain.
        holder.rewardSbc.removeAllViews();

        // A resource id of 0 means none, so the plain description string is used instead.
        if(challenge.descriptionResId != 0) {
            holder.description.setText(challenge.descriptionResId);
        }
        else {
            holder.description.setText(challenge.description);
        }

        holder.shield.setImageResource(challenge.shieldResId);

        // Badge priority is club, then league, then nation. Only when none of these is set does
        // the shield show a number, preferring overall over shieldNumber, or show nothing at all.
        // For example, a challenge with both clubId and leagueId shows the club badge.
        if(challenge.clubId !=  null) {
            ActivityUtils activityUtils = new ActivityUtils(activity);
            holder.shieldClub.setVisibility(View.VISIBLE);
            holder.shieldClub.setImageDrawable(activityUtils.getPngBadge(challenge.clubId));
            holder.shieldText.setVisibility(View.GONE);
        }
        else if(challenge.leagueId !=  null) {
            ActivityUtils activityUtils = new ActivityUtils(activity);
            holder.shieldClub.setVisibility(View.VISIBLE);
            holder.shieldClub.setImageDrawable(activityUtils.getPngLeague(challenge.leagueId));
            holder.shieldText.setVisibility(View.GONE);
        }
        else if(challenge.nationId !=  null) {
            ActivityUtils activityUtils = new ActivityUtils(activity);
            holder.shieldClub.setVisibility(View.VISIBLE);
            holder.shieldClub.setImageDrawable(activityUtils.getPngFlagNationId(challenge.nationId));
            holder.shieldText.setVisibility(View.GONE);
        }
        else {
            holder.shieldClub.setVisibility(View.GONE);

            if(challenge.overall != null) {
                holder.shieldText.setVisibility(View.VISIBLE);
                holder.shieldText.setText(String.valueOf(challenge.overall));
            }
            else if(challenge.shieldNumber != null) {
                holder.shieldText.setVisibility(View.VISIBLE);
                holder.shieldText.setText(String.valueOf(challenge.shieldNumber));
            }
            else {
                holder.shieldText.setVisibility(View.GONE);
            }
        }

        challenge.rewardItem.fillReward((MainActivity)activity, holder.rewardSbc, false);

        int bottomColorGrey = ContextCompat.getColor(activity, R.color.std_dark_gray);
        int bottomColorRed = ContextCompat.getColor(activity, R.color.red_ea);
        int bottomColorGreen = ContextCompat.getColor(activity, R.color.ColorAccent);
        int bottomTextColor = ContextCompat.getColor(activity, R.color.StdTextColorLight);

        // This is the finished state of the challenge itself, used for both groups and single
        // challenges.
        boolean finished = activityInterface.isSBCFinished(challenge.code);

        // A group gets one of three bottom bars. It shows completed when every child and the group
        // itself are finished, and claim reward when every child is finished but the group is not.
        // Otherwise it shows an x of n text with a progress bar.
        if(challenge.childSBCs != null) {
            int completedCnt = 0;
            for (SquadBuilderChallange childSBC : challenge.childSBCs.values()) {
                if(activityInterface.isSBCFinished(childSBC.code)) {
                    completedCnt++;
                }
            }
            if(completedCnt == challenge.childSBCs.size()) {
                if(finished) {
                    holder.completedTextSbc.setText(R.string.sbc_completed);
                    holder.completedTextSbc.setTextColor(bottomTextColor);
                    holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_completed);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
                else {
                    holder.completedTextSbc.setText(R.string.sbc_claim_reward);
                    holder.completedTextSbc.setTextColor(bottomTextColor);
                    holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_claim_reward);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                }
            }
            else {
                holder.completedTextSbc.setTextColor(bottomTextColor);
                holder.completedTextSbc.setText(activity.getString(R.string.sbc_number_completed, completedCnt, challenge.childSBCs.size()));
                // Resource 0 removes the background, so no completed or claim-reward styling stays
                // on a recycled row.
                holder.completedContainerSbc.setBackgroundResource(0);
                holder.progressBar.setVisibility(View.VISIBLE);
                // Progress is a truncated percentage: 1 of 3 children gives 100 / 3 = 33.3, shown
                // as 33. An empty child map never reaches this line, because 0 of 0 counts as all
                // complete.
                holder.progressBar.setProgress((int)((completedCnt * 100f) / challenge.childSBCs.size()));
            }
        }
        else {
            // Reusable single challenges always show the repeatable bar, whether or not they are
            // finished.
            if(challenge.reusable) {
                holder.completedTextSbc.setText(R.string.sbc_repetable);
                holder.completedTextSbc.setTextColor(bottomTextColor);
                holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_not_completed);
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
            else if(finished) {
                holder.completedTextSbc.setText(R.string.sbc_completed);
                holder.completedTextSbc.setTextColor(bottomTextColor);
                holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_completed);
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
            else {
                holder.completedTextSbc.setText(R.string.sbc_not_completed);
                holder.completedTextSbc.setTextColor(bottomTextColor);
                holder.completedContainerSbc.setBackgroundResource(R.drawable.bottom_bar_not_completed);
                holder.progressBar.setVisibility(View.INVISIBLE);
            }
        }


        // Only finished challenges marked adReusable get the ad panel, and its text replaces
        // whatever status text was set above.
        if(challenge.adReusable && finished) {
            holder.sbcAdPanel.setVisibility(View.VISIBLE);
            holder.completedTextSbc.setText("WATCH AD TO RESTART SBC");
            holder.sbcAdIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MainActivity mainActivity = (MainActivity)activity;
                    // When a rewarded video is ready, the restart and list refresh run only inside
                    // the callback passed to showRewardedVideo. Otherwise a short toast is shown
                    // and nothing changes.
                    if(mainActivity.isRewardedVideoAvailable()) {
                        mainActivity.showRewardedVideo(new Runnable() {
                            @Override
                            public void run() {
                                activityInterface.restartSBC(challenge);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    else {
                        ToastDialog.makeText(activity, "Ad not ready. Check your network or try later.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        else {
            holder.sbcAdPanel.setVisibility(View.GONE);
            // The listener is cleared so that a recycled holder cannot restart a challenge it no
            // longer shows.
            holder.sbcAdIcon.setOnClickListener(null);
        }
    }

    @Override
    public void onStop() {
        // State is saved before the view stops, so reopening the same subtype and parent restores
        // the scroll position. It is skipped when no recycler view was created.
        if(recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * SBCListPresenter implements this interface. It supplies the list, the title and the finished
     * flags, and it performs navigation, group rewards and restarts.
     */
    public interface SBCListFragmentInterface {
        List<SquadBuilderChallange> getFilteredSBCCurrentSubType();
        void gotoSBC(SquadBuilderChallange squadBuilderChallange);
        void gotoSBCList(SquadBuilderChallange squadBuilderChallange);
        void setRecyclerState(Parcelable recyclerState);

        Parcelable getRecyclerStateCurrentSubType();

        boolean isSBCFinished(String code);
        void finishGroupSBC(SquadBuilderChallange challenge, ViewGroup mainView, Fragment parentFragment);

        SquadBuilderChallange getParentSbc();

        String getTitleText();

        void restartSBC(SquadBuilderChallange challenge);
    }
}
