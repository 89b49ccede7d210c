/*
 * Lists the available seasons, each with its name, finished-levels text, progress bar and card,
 * all taken from DraftMenuFragmentInterface. Tapping a season asks the interface to open it by
 * season number. Scroll position is restored once the adapter is set, and in onStop it is handed
 * back to the interface.
 */
package com.solvenix.dogefut22.seasonsobjectives;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.seasonsobjectives.seasons.Season;

import java.util.List;

public class SeasonsMenuFragment extends LinearRecyclerViewFragment {
    private DraftMenuFragmentInterface activityInterface;

    public static SeasonsMenuFragment newInstance(DraftMenuFragmentInterface activityInterface) {
        SeasonsMenuFragment myFragment = new SeasonsMenuFragment();
        myFragment.activityInterface = activityInterface;
        return myFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.menu_seasons, container, false);
    }

    @Override
    protected void initAdapter() {
        // final so the anonymous click handler can map a tapped position to its Season.
        final List<Season> myDataset = activityInterface.getSeasons();
        adapter = new SeasonsAdapter(myDataset, activity, new SeasonsAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                Season season = myDataset.get(position);
                activityInterface.gotoSeason(season.getSeasonNum());
            }

            @Override
            public void bindViewHolder(SeasonsAdapter.MyViewHolder holder, Season season) {
                SeasonsMenuFragment.this.bindViewHolder(holder, season);
            }
        });
        recyclerView.setAdapter(adapter);
        Parcelable state = activityInterface.getRecyclerStateCurrentSubType();
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    private void bindViewHolder(SeasonsAdapter.MyViewHolder holder, Season season) {
        holder.seasonTextView.setText(season.getSeasonTextResId());
        holder.levelsTextView.setText(activityInterface.getSeasonLevelsFinished(season.getSeasonNum()));

        int seasonProgress = activityInterface.getSeasonProgress(season.getSeasonNum());

        // ProgressBar clamps the value to its own range, so the interface must report progress on
        // the bar's scale.
        holder.progressBar.setProgress(seasonProgress);

        MainActivity mainActivity = ((MainActivity) activity);
        // The season's card is looked up by id through the card DAO and rendered into the cell's
        // card container.
        CardUtils.initSBCardViews(mainActivity, mainActivity.getAppManager().getCardService(),
                mainActivity.getAppManager().getCardDao().findById(season.getCardId()), holder.card);
    }

    @Override
    public void onStop() {
        if (recyclerView != null) {
            // Saving goes through setRecyclerState while restoring reads
            // getRecyclerStateCurrentSubType, so both must refer to the same stored state for the
            // scroll position to come back.
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface DraftMenuFragmentInterface {
        List<Season> getSeasons();
        Parcelable getRecyclerStateCurrentSubType();
        void setRecyclerState(Parcelable eloListLayoutManager);
        String getSeasonLevelsFinished(int sNum);
        int getSeasonProgress(int sNum);

        void gotoSeason(int seasonNum);
    }
}
