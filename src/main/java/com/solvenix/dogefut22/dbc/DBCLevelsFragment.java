/*
 * Shows the level list in a RecyclerView and decides how each row looks and reacts. The host is
 * set through newInstance and supplies the levels. It also handles navigation to an open level and
 * keeps the list's scroll state between visits: initAdapter restores that state and onStop saves
 * it. A level whose logosToUnlock is above zero counts as locked. Its row shows a lock and the
 * remaining count, and tapping it shakes the row instead of opening it.
 */
package com.solvenix.dogefut22.dbc;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;

import java.util.List;

public class DBCLevelsFragment extends LinearRecyclerViewFragment {

    /**
     * Contract the hosting presenter fulfils. The fragment reads logosToUnlock from getLevels as
     * the number of logos still needed, with zero meaning the level is open.
     */
    public static interface LevelsFragmentInterface {
        List<DBCGameLevel> getLevels();

        void gotoLevel(int position, DBCGameLevel level);

        Parcelable getRecyclerState();

        void setRecyclerState(Parcelable recyclerState);
    }

    private LevelsFragmentInterface activityInterface;

    public void setActivityInterface(LevelsFragmentInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(R.layout.dbc_fragment_levels, container, false);
        return mainView;
    }

    public static DBCLevelsFragment newInstance(LevelsFragmentInterface activityInterface) {
        DBCLevelsFragment fragment = new DBCLevelsFragment();
        fragment.setActivityInterface(activityInterface);
        return fragment;
    }

    @Override
    public void initAdapter() {
        // The same list instance feeds both the adapter and the click handler, so the positions
        // the adapter passes back index straight into it.
        final List<DBCGameLevel> myDataset = activityInterface.getLevels();
        adapter = new DBCLevelAdapter(myDataset, activity, new DBCLevelAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View v, int position) {
                DBCGameLevel dbcGameLevel = myDataset.get(position);
                // Locked rows only play the shake animation. Open rows pass their zero-based list
                // position and level to the host.
                if (dbcGameLevel.logosToUnlock > 0) {
                    Animation shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.shake);
                    v.startAnimation(shakeAnimation);
                } else {
                    activityInterface.gotoLevel(position, dbcGameLevel);
                }
            }

            @Override
            public void bindViewHolder(DBCLevelAdapter.MyViewHolder holder, DBCGameLevel level) {
                DBCLevelsFragment.this.bindViewHolder(holder, level);
            }
        });

        recyclerView.setAdapter(adapter);
        // Restoring here reapplies the scroll position saved in onStop. A null state means nothing
        // was saved yet, so the list starts at the top.
        Parcelable recyclerState = activityInterface.getRecyclerState();
        if (recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }
    }

    /**
     * Progress assumes ten logos per open level: 7 finished logos shows "7/10" and 7 * 100 / 10 =
     * 70 percent. Locked rows clear both the text and the bar.
     */
    private void bindViewHolder(DBCLevelAdapter.MyViewHolder holder, DBCGameLevel level) {
        if (level.logosToUnlock == 0) {
            holder.progressText.setText(level.logosUnlocked + "/10");
            holder.progressBar.setProgress(level.logosUnlocked * 100 / 10);
        } else {
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
        }
        holder.level.setText(activity.getString(R.string.season_level, level.levelNumber));

        // The branch order decides the icon: locked wins over claimed, and both claimed and a full
        // ten logos show the tick. Only an open, incomplete level shows its progress text and
        // hides the icon.
        if (level.logosToUnlock > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.lock);
            holder.progressText.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.VISIBLE);
            // The remaining count picks the plural form and is also the format argument, so a
            // count of 9 selects and fills the form for nine.
            String text = activity.getResources().getQuantityString(R.plurals.challenges_to_unlock, level.logosToUnlock, level.logosToUnlock);
            holder.descriptionView.setText(text);
        } else if (level.claimed) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.tick);
            holder.progressText.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);
        } else if (level.logosUnlocked == 10) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.tick);
            holder.progressText.setVisibility(View.GONE);
            holder.descriptionView.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.VISIBLE);
            holder.descriptionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Skipped when recyclerView is null. Otherwise the host keeps the state, so a later
        // instance of this fragment can restore it in initAdapter.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }
}
