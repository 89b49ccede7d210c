/*
 * Lists every objective group of a season, each row showing its name, a finished/total count, a
 * progress bar and a status icon. Tapping a complete group that has not been claimed claims it
 * through the interface; any other tap opens the group's objectives. Data and actions come from
 * the SeasonObjectivesInterface set through newInstance or setActivityInterface, and the scroll
 * position is stored there in onStop and restored when the adapter is built.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

public class SeasonObjectivesGroupFragment extends LinearRecyclerViewFragment {
    /**
     * Source of the title, the groups and every action. It must be set before initFragment,
     * initAdapter or onStop runs.
     */
    private SeasonObjectivesInterface activityInterface;

    public void setActivityInterface(SeasonObjectivesInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_season_objectives, container, false);
    }

    @Override
    public void initFragment() {
        ((TextView)mainView.findViewById(R.id.upper_name)).setText(activityInterface.getTitle().toUpperCase());

        // The title is set before the base setup runs, so mainView must already exist when
        // initFragment is called.
        super.initFragment();

    }

    public static SeasonObjectivesGroupFragment newInstance(SeasonObjectivesInterface activityInterface) {
        SeasonObjectivesGroupFragment f = new SeasonObjectivesGroupFragment();
        f.activityInterface = activityInterface;
        return f;
    }

    @Override
    public void initAdapter() {
        // The list is held so a clicked position can be mapped back to its group.
        final List<SeasonObjectiveGroupProgress> myDataset = activityInterface.getObjectivesGroupProgress();
        adapter = new SeasonObjectivesGroupAdapter(myDataset, activity, new SeasonObjectivesGroupAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int adapterPosition) {
                SeasonObjectiveGroupProgress objectiveProgress = myDataset.get(adapterPosition);
                // A group is claimed only when every objective in it is finished and the interface
                // says it has not yet been claimed. For example, 4 of 4 unclaimed claims the
                // group, while 4 of 4 claimed or 2 of 4 opens its objectives.
                if (objectiveProgress.getTotal() == objectiveProgress.getFinishedCount() && !activityInterface.isSeasonObjectiveFinished(objectiveProgress)) {
                    activityInterface.finishObjectiveGroup(objectiveProgress);
                    // The refresh updates the row's icon once the group has been claimed.
                    adapter.notifyDataSetChanged();
                } else {
                    activityInterface.gotoObjective(objectiveProgress);
                }
            }

            @Override
            public void bindViewHolder(SeasonObjectivesGroupAdapter.MyViewHolder holder, SeasonObjectiveGroupProgress objectiveProgress) {

                SeasonObjectivesGroupFragment.this.bindViewHolder(holder, objectiveProgress);
            }
        });
        recyclerView.setAdapter(adapter);
        // Null on the first visit, in which case the list starts at the top.
        Parcelable recyclerState = activityInterface.getRecyclerState();
        if(recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }
    }

    private void bindViewHolder(SeasonObjectivesGroupAdapter.MyViewHolder holder, SeasonObjectiveGroupProgress objectiveProgress) {
        holder.name.setText(objectiveProgress.getName());
        holder.progressText.setText(objectiveProgress.getFinishedCount()+"/"+objectiveProgress.getTotal());
        // A total of 0 counts as 100 percent, which also avoids dividing by zero. Otherwise
        // integer division rounds down, so 3 of 8 gives 300 / 8 = 37.
        int percentFinished = objectiveProgress.getTotal() == 0 ? 100 : objectiveProgress.getFinishedCount() * 100 / objectiveProgress.getTotal();
        holder.progressBar.setProgress(percentFinished);

        // Same three states as the objective list. The count text is shown only while the group is
        // incomplete and is replaced by the finished or claim icon once it is complete.
        if (objectiveProgress.getFinishedCount() != objectiveProgress.getTotal()) {
            holder.finishedImage.setVisibility(View.GONE);
            holder.claimImage.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.VISIBLE);
        } else if (objectiveProgress.isClaimed()) {
            holder.finishedImage.setVisibility(View.VISIBLE);
            holder.claimImage.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
        } else {
            holder.finishedImage.setVisibility(View.GONE);
            holder.claimImage.setVisibility(View.VISIBLE);
            holder.progressText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void addItemDecorator() {
        ActivityUtils activityUtils = new ActivityUtils(activity);
        // Row spacing uses the standard spacing from ChooseFormationFragment, with a second offset
        // of 0.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity),0);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onStop() {
        // Skips saving when the list view was never created.
        if(recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    /**
     * Implemented by the presenter that owns this screen; it supplies the groups, the title and
     * scroll state storage, and performs navigation and group claiming.
     */
    public interface SeasonObjectivesInterface {
        List<SeasonObjectiveGroupProgress> getObjectivesGroupProgress();
        Parcelable getRecyclerState();
        void setRecyclerState(Parcelable recyclerState);
        String getTitle();
        void gotoObjective(SeasonObjectiveGroupProgress objectiveProgress);
        boolean isSeasonObjectiveFinished(SeasonObjectiveGroupProgress objectiveProgress);
        void finishObjectiveGroup(SeasonObjectiveGroupProgress objectiveProgress);
        boolean showRestartAllObjectives();
    }
}
