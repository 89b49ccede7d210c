/*
 * Shows one objective group: a header with the group's name, description, an XP line and the group
 * reward, then a list of its objectives, each with one of three status icons. Tapping an objective
 * opens a dialog that claims its reward, jumps to where it can be progressed, or activates the
 * season, depending on its state. All data and actions come from the
 * SeasonObjectivesDetailInterface given to newInstance or setActivityInterface, and it must be set
 * before initFragment and initAdapter run. The list's scroll position is handed to the interface
 * in onStop and restored when the adapter is built.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.StackablePresenter;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class SeasonObjectivesFragment extends LinearRecyclerViewFragment {
    /**
     * Supplies every value shown and every action taken. It stays null until newInstance or
     * setActivityInterface assigns it, and the lifecycle methods below read it without a null
     * check.
     */
    private SeasonObjectivesDetailInterface activityInterface;

    public void setActivityInterface(SeasonObjectivesDetailInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_season_objectives_details, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();

        ((TextView)mainView.findViewById(R.id.upper_name)).setText(activityInterface.getObjectivesName());
        ((TextView)mainView.findViewById(R.id.description_season_detail)).setText(activityInterface.getObjectivesDescription());
        ViewGroup rewardSeasonGroup = (ViewGroup) mainView.findViewById(R.id.rewardSeason);
        ViewGroup rewardSeasonXp = (ViewGroup) mainView.findViewById(R.id.reward_xp);
        // An XP of 0 hides the whole XP row. Any other value shows in brackets, so 150 becomes
        // "(150XP)".
        if (activityInterface.getGroupXp() == 0) {
            rewardSeasonXp.setVisibility(View.GONE);
        } else {
            rewardSeasonXp.setVisibility(View.VISIBLE);
            TextView xpValueText =  (TextView)mainView.findViewById(R.id.xp_value);
            xpValueText.setText("("+ activityInterface.getGroupXp() +"XP)");
        }
        // The interface draws the group's reward into this container, so the fragment needs no
        // knowledge of reward types.
        activityInterface.fillGroupObjectiveReward(rewardSeasonGroup);
    }

    /**
     * The interface is set straight on the new instance rather than passed through fragment
     * arguments.
     */
    public static SeasonObjectivesFragment newInstance(SeasonObjectivesDetailInterface activityInterface) {
        SeasonObjectivesFragment f = new SeasonObjectivesFragment();
        f.activityInterface = activityInterface;
        return f;
    }

    @Override
    public void initAdapter() {
        // The list is captured as final so the click handler can map an adapter position back to
        // the same objective that was bound there.
        final List<SeasonObjectiveProgress> myDataset = activityInterface.getObjectives();
        // The adapter does no binding of its own: both callbacks route back into this fragment,
        // binding to bindViewHolder below and clicks to the objective dialog.
        adapter = new SeasonObjectivesAdapter(myDataset, activity, new SeasonObjectivesAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int adapterPosition) {
                SeasonObjectiveProgress objectiveProgress = myDataset.get(adapterPosition);
                showObjectiveDialog(objectiveProgress);
            }

            @Override
            public void bindViewHolder(SeasonObjectivesAdapter.MyViewHolder holder, SeasonObjectiveProgress objectiveProgress) {
                SeasonObjectivesFragment.this.bindViewHolder(holder, objectiveProgress);
            }
        });
        recyclerView.setAdapter(adapter);
        // Holds the state saved by onStop on an earlier visit, so returning to the screen keeps
        // the scroll position; it is null on the first visit and restoring is skipped.
        Parcelable recyclerState = activityInterface.getRecyclerState();
        if(recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }

    }

    /**
     * Picks one of three icons. If count differs from total the objective is in progress, for
     * example 3 of 5. If they match and the objective is claimed it shows as finished, and if they
     * match but it is unclaimed the claim icon invites the user to collect. Each branch sets all
     * three images because recycled holders keep the visibility from their previous item.
     */
    private void bindViewHolder(SeasonObjectivesAdapter.MyViewHolder holder, SeasonObjectiveProgress objectiveProgress) {
        holder.name.setText(objectiveProgress.getName());
        if (objectiveProgress.getCount() != objectiveProgress.getTotal()) {
            holder.finishedImage.setVisibility(View.GONE);
            holder.claimImage.setVisibility(View.GONE);
            holder.inProgressImage.setVisibility(View.VISIBLE);
        } else if (objectiveProgress.isClaimed()) {
            holder.finishedImage.setVisibility(View.VISIBLE);
            holder.claimImage.setVisibility(View.GONE);
            holder.inProgressImage.setVisibility(View.GONE);
        } else {
            holder.finishedImage.setVisibility(View.GONE);
            holder.claimImage.setVisibility(View.VISIBLE);
            holder.inProgressImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // The view may never have been created, so the scroll state is saved only when the list
        // exists.
        if(recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    @Override
    protected void addItemDecorator() {
        ActivityUtils activityUtils = new ActivityUtils(activity);
        // A 5dp offset is converted to pixels for the current screen density; the second offset is
        // 0.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(activityUtils.dpToPixel(5),0);
        recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Builds the dialog for one objective. The reward area and XP line mirror the group header,
     * and the OK button's text and action depend on whether the reward can be claimed and whether
     * the season is active.
     */
    public void showObjectiveDialog(SeasonObjectiveProgress seasonObjectiveProgress) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup container, final MyDialogFragment dialogFragment) {
            View view =  inflater.inflate(R.layout.dialog_objective_rewards, container, false);


            ViewGroup rewardSeasonXp = (ViewGroup) view.findViewById(R.id.reward_xp);
            // As in the header, XP 0 hides the row, and 80 would show "(80XP)".
            if (seasonObjectiveProgress.getXp() == 0) {
                rewardSeasonXp.setVisibility(View.GONE);
            } else {
                rewardSeasonXp.setVisibility(View.VISIBLE);
                TextView xpValueText =  (TextView)view.findViewById(R.id.xp_value);
                xpValueText.setText("("+ seasonObjectiveProgress.getXp() +"XP)");
            }

            ViewGroup rewardSeason = (ViewGroup) view.findViewById(R.id.reward_card);
                // The reward item draws itself and needs a MainActivity, so the hosting activity
                // must be one or this cast throws.
                seasonObjectiveProgress.getRewardItem().fillReward((MainActivity) activity, rewardSeason, false);
                ((TextView)view.findViewById(R.id.upper_name)).setText(seasonObjectiveProgress.getName());

                Button okButton = (Button) view.findViewById(R.id.ok_button);

                TextView objectiveDescription =  (TextView)(view.findViewById(R.id.description_text));
                // Appends progress to the description, so "Win matches" with 3 of 5 shows "Win
                // matches (3/5)".
                objectiveDescription.setText(seasonObjectiveProgress.getDescription()+" ("+seasonObjectiveProgress.getCount()+"/"+seasonObjectiveProgress.getTotal()+")");
                // Claiming needs an unclaimed objective whose count has reached the total. Because
                // this uses total <= count, a count of 6 against a total of 5 also counts as
                // complete here.
                boolean canClaim = !seasonObjectiveProgress.isClaimed() && seasonObjectiveProgress.getTotal() <= seasonObjectiveProgress.getCount();
                if (canClaim) {
                    okButton.setText(R.string.get_your_reward);

                    okButton.setOnClickListener(new OnOneOffClickListener() {
                        @Override
                        public void onOneClick(View v) {
                            // isClaimed is checked again at click time so an objective already
                            // claimed is not claimed twice. The dialog is dismissed before
                            // claiming, and the adapter is refreshed afterwards so the row
                            // switches to the finished icon.
                            if(!seasonObjectiveProgress.isClaimed()) {
                                dialogFragment.dismiss();

                                activityInterface.claimObjective(seasonObjectiveProgress);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // In an active season the button takes the user to where the objective can be
                    // progressed, labelled with the objective's own go-to text.
                    if (activityInterface.isSeasonActive()) {
                        okButton.setText(seasonObjectiveProgress.getGotoDescription());
                        okButton.setOnClickListener(
                                v -> {
                                    MainActivity mainActivity = (MainActivity) activity;

                                    StackablePresenter createPresenter = seasonObjectiveProgress
                                            .getRelocatePresenter(mainActivity);
                                    // When the objective gives no presenter to go to, the button
                                    // only closes the dialog.
                                    if(createPresenter != null) {
                                        mainActivity.clearBackStackGotoPresenter(createPresenter);
                                    }
                                    dialogFragment.dismiss();
                                }
                        );
                    }
                    else {
                        // In an inactive season the button asks the interface to activate this
                        // season and then closes the dialog.
                        okButton.setText(R.string.goto_activate_season);
                        okButton.setOnClickListener(
                                v -> {
                                    activityInterface.activateSeason();
                                    dialogFragment.dismiss();
                                }
                        );
                    }
                }

                // Cancel only closes the dialog, whatever state the objective is in.
                view.findViewById(R.id.cancel_button).setOnClickListener(v -> dialogFragment.dismiss());
                return view;
            }
        });
    }

    /**
     * Implemented by the screen's owner to give the fragment its objectives, header texts and
     * reward, scroll state storage, and the claim, season check and season activation actions.
     */
    public interface SeasonObjectivesDetailInterface {
        List<SeasonObjectiveProgress> getObjectives();
        Parcelable getRecyclerState();
        void setRecyclerState(Parcelable recyclerState);
        String getObjectivesName();
        String getObjectivesDescription();
        CardService getCardService();

        void claimObjective(SeasonObjectiveProgress objectiveProgress);

        void fillGroupObjectiveReward(ViewGroup rewardSeason);

        int getGroupXp();

        boolean isSeasonActive();

        void activateSeason();
    }
}
