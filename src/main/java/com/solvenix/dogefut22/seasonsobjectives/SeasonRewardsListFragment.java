/*
 * Shows one season's reward levels as a vertical list, with a moving xp marker, a claim state for
 * each level and the reward it grants. All data comes through SeasonRewardsListFragmentInterface.
 * initAdapter reads the reward list and the player's xp, keeps the xp in a field and builds a
 * SeasonRewardsAdapter whose callbacks lead back into this fragment's bindViewHolder and claim
 * logic. initFragment sets the title and, when this season is not the active one, shows an overlay
 * that offers to activate it. Scroll position is handed to the interface in onStop and restored
 * from it once the adapter is set.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;

import java.util.List;

public class SeasonRewardsListFragment extends LinearRecyclerViewFragment {
    private SeasonRewardsListFragmentInterface activityInterface;
    /**
     * Player's season xp, truncated from the interface's long; both bindViewHolder and the click
     * handler compare level thresholds against it.
     */
    private int xp = 0;
    private View notActiveContainerView;

    public void setActivityInterface(SeasonRewardsListFragmentInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_seson_rewards_list, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();

        ((TextView) mainView.findViewById(R.id.upper_name)).setText(activity.getString(activityInterface.getTitleResId()).toUpperCase());

        notActiveContainerView = mainView.findViewById(R.id.not_active_container);
        if (!activityInterface.isSeasonActive()) {
            notActiveContainerView.setVisibility(View.VISIBLE);
            mainView.findViewById(R.id.activate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirming activates the season and hides the overlay; the second Runnable
                    // is the cancel path and does nothing, so the overlay stays.
                    showDecisionDialog(getString(R.string.change_season_question), getString(R.string.change_season), activity.getString(R.string.cancel), new Runnable() {
                        @Override
                        public void run() {
                            activityInterface.activateSeason();
                            notActiveContainerView.setVisibility(View.GONE);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }
            });
        }
    }

    public static SeasonRewardsListFragment newInstance(SeasonRewardsListFragmentInterface activityInterface) {
        SeasonRewardsListFragment myFragment = new SeasonRewardsListFragment();
        myFragment.activityInterface = activityInterface;
        return myFragment;
    }

    @Override
    public void initAdapter() {
        List<SeasonReward> rewardsList = activityInterface.getSeasonRewardsList();
        xp = (int) activityInterface.getXp();

        // Example: with thresholds 100, 250, 500 and xp 120 the header reads 120/250; once xp is
        // past every threshold, say 600, it reads 600/500.
        int nextLevelXp = getNextSeasonXp(xp, rewardsList);

        ((TextView) mainView.findViewById(R.id.xp_to_next_level)).setText(xp + "/" + nextLevelXp);

        adapter = new SeasonRewardsAdapter(rewardsList, activity, new SeasonRewardsAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                SeasonReward seasonReward = rewardsList.get(position);
                final int level = position + 1;
                Log.i("smok", "claim clicked seasonReward.xp" + ":" + seasonReward.xp + " " + "xp:" + xp);

                // Claimed state is asked of the interface at tap time, and levels are one-based,
                // so a tap claims only a reached level that is not yet recorded as claimed.
                if (seasonReward.xp <= xp && !activityInterface.isClaimed(level)) {
                    Log.i("smok", "claim!");
                    // Tapping the final level also reports the season as finished, before the
                    // claim itself is made.
                    if (level == rewardsList.size()) {
                        new EventService((MainActivity) activity).onSeasonFinish();
                    }
                    activityInterface.claim(seasonReward, level);
                }
            }

            @Override
            public void bindViewHolder(SeasonRewardsAdapter.MyViewHolder holder, SeasonReward seasonReward, int position) {
                // Neighbour thresholds for the marker: the first level has no previous one and
                // uses 0; the last has no next one and passes 0, which getXPVerticalBias reads as
                // having no next level.
                int prevLevelXp = position == 0 ? 0 : rewardsList.get(position - 1).xp;
                int nextLevelXp = position == rewardsList.size() - 1 ? 0 : rewardsList.get(position + 1).xp;
                SeasonRewardsListFragment.this.bindViewHolder(holder, seasonReward, position, rewardsList.size(), prevLevelXp, nextLevelXp);
            }
        });
        recyclerView.setAdapter(adapter);
        Parcelable state = activityInterface.getRecyclerState();
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * Returns the first threshold, in list order, that exceeds xp; if none does it falls back to
     * the last one, so the list must not be empty.
     */
    private int getNextSeasonXp(int xp, List<SeasonReward> rewardsList) {
        for (SeasonReward seasonReward : rewardsList) {
            if (xp < seasonReward.xp) {
                return seasonReward.xp;
            }
        }
        return rewardsList.get(rewardsList.size() - 1).xp;
    }

    @Override
    protected void addItemDecorator() {
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(0);
        recyclerView.addItemDecoration(itemDecoration);
    }

    private void bindViewHolder(SeasonRewardsAdapter.MyViewHolder holder, SeasonReward seasonReward, int position, int total, int prevLevelXp, int nextLevelXp) {
        int xpGoal = seasonReward.xp;

        boolean isFirst = position == 0;
        // A non-null bias means the xp marker falls inside this cell, so the marker and the
        // progress bar show; null means the marker lies in another cell.
        Float bias = getXPVerticalBias(isFirst, xp, prevLevelXp, xpGoal, nextLevelXp);

        if (bias != null) {
            holder.xpIcon.setVisibility(View.VISIBLE);
            holder.upperXpBar.setVisibility(View.VISIBLE);
            holder.upperXpBarPrev.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.xpIcon.getLayoutParams();
            params.verticalBias = bias;
            holder.xpIcon.setLayoutParams(params);
        } else {
            holder.xpIcon.setVisibility(View.GONE);
            holder.upperXpBar.setVisibility(View.GONE);
            // Outside the marker's cell, the upper bar shows as already passed when the previous
            // threshold is below the current xp.
            if (prevLevelXp < this.xp) {
                holder.upperXpBarPrev.setVisibility(View.VISIBLE);
            } else {
                holder.upperXpBarPrev.setVisibility(View.GONE);
            }
        }

        int level = position + 1;
        holder.levelView.setText(activity.getString(R.string.season_level, level));
        // Three states: reached and claimed (tick, glass and completed text), reached but
        // unclaimed (pink circle with claim prompt), not reached (grey circle with the level
        // number and the xp still needed).
        if (xpGoal <= xp) {
            if (seasonReward.claimed) {
                holder.levelCompletedText.setVisibility(View.VISIBLE);
                holder.xpImg.setVisibility(View.GONE);
                holder.xpLeftText.setVisibility(View.GONE);
                holder.claimText.setVisibility(View.GONE);
                holder.glass.setVisibility(View.VISIBLE);
                holder.levelCircle.setImageResource(R.drawable.circle_accent_tick);
                holder.levelCircleText.setVisibility(View.GONE);
                holder.rewardTickContainer.setVisibility(View.VISIBLE);
            } else {
                holder.levelCompletedText.setVisibility(View.GONE);
                holder.xpImg.setVisibility(View.GONE);
                holder.xpLeftText.setVisibility(View.GONE);
                holder.claimText.setVisibility(View.VISIBLE);
                holder.glass.setVisibility(View.GONE);
                holder.levelCircle.setImageResource(R.drawable.circle_reward_pink);
                holder.levelCircleText.setVisibility(View.GONE);
                holder.rewardTickContainer.setVisibility(View.GONE);
            }
        } else {
            holder.levelCompletedText.setVisibility(View.GONE);
            holder.xpImg.setVisibility(View.VISIBLE);
            holder.xpLeftText.setVisibility(View.VISIBLE);
            holder.claimText.setVisibility(View.GONE);
            holder.glass.setVisibility(View.GONE);
            holder.levelCircle.setImageResource(R.drawable.circle_grey);
            holder.levelCircleText.setText(String.valueOf(level));
            holder.levelCircleText.setVisibility(View.VISIBLE);
            holder.rewardTickContainer.setVisibility(View.GONE);
        }

        String needed = activity.getString(R.string.needed).toUpperCase();
        // Set on every row but visible only when the level is not reached; e.g. goal 250 with xp
        // 120 shows 130 followed by the uppercased needed text.
        holder.xpLeftText.setText(String.valueOf(xpGoal - this.xp) + " " + needed);

        if (level == total) {
            holder.lowerXpBarGrey.setVisibility(View.GONE);
        } else {
            holder.lowerXpBarGrey.setVisibility(View.VISIBLE);
        }

        // Recycled holders still contain the previous row's reward views, so all three containers
        // are cleared before exactly one is filled.
        holder.reward.removeAllViews();
        holder.cardReward.removeAllViews();
        holder.coinsReward.removeAllViews();

        // Each reward type goes into its own container; card rewards get an empty description, and
        // the other types show the item's own description.
        if (seasonReward.rewardItem instanceof CardRewardItem) {
            seasonReward.fillReward(((MainActivity) activity), holder.cardReward, false);
            holder.description.setText("");
        } else if (seasonReward.rewardItem instanceof CoinsRewardItem) {
            seasonReward.fillReward(((MainActivity) activity), holder.coinsReward, false);
            holder.description.setText(seasonReward.rewardItem.getDescription((MainActivity) activity));
        } else {
            seasonReward.fillReward(((MainActivity) activity), holder.reward, false);
            holder.description.setText(seasonReward.rewardItem.getDescription((MainActivity) activity));
        }
    }

    // Position of the xp marker along the cell: upper half towards this level, lower half towards the next one
    public static Float getXPVerticalBias(boolean isFirst, int currentXP, int prevLevelXp, int goalXP, int nextLevelXp) {
        // First-level example with goal 100: prev becomes -155, so at 0 xp the bias is (0 + 155) /
        // 255 / 2 ≈ 0.30 and the marker starts partway down rather than at the top.
        if (isFirst) {
            prevLevelXp = (int) (-1 * goalXP * 1.55f);
        }
        // A next threshold of 0 marks the last level; setting it to goal leaves the lower-half
        // range empty, so xp beyond the last goal gives null.
        if (nextLevelXp == 0) {
            nextLevelXp = goalXP;
        }

        // Middle level with prev 100, goal 200, next 300: xp 150 gives 50 / 100 / 2 = 0.25, and xp
        // 250 gives 50 / 100 / 2 + 0.5 = 0.75. Lower bounds are exclusive and upper bounds
        // inclusive, so xp exactly at a goal gives 0.5 in that level's cell.
        if (currentXP > prevLevelXp && currentXP <= goalXP) {
            return ((float) currentXP - prevLevelXp) / (goalXP - prevLevelXp) / 2;
        } else if (currentXP > goalXP && currentXP <= nextLevelXp) {
            return ((float) currentXP - goalXP) / (nextLevelXp - goalXP) / 2 + 0.5f;
        } else {
            return null;
        }
    }

    @Override
    public void onStop() {
        // recyclerView is null if the view was never created, so nothing is saved then; otherwise
        // the layout state goes to the interface for the next instance to restore.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface SeasonRewardsListFragmentInterface {
        List<SeasonReward> getSeasonRewardsList();

        Parcelable getRecyclerState();

        void setRecyclerState(Parcelable eloListLayoutManager);

        boolean isClaimed(int level);

        long getXp();

        int getTitleResId();

        boolean isSeasonActive();

        void activateSeason();

        void claim(SeasonReward seasonReward, int level);
    }
}
