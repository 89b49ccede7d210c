/*
 * Shows the level list in a RecyclerView and turns a tap into either a shake or navigation. Levels
 * come from a LevelsFragmentInterface, which newInstance sets and initAdapter needs, and the
 * adapter calls back here to bind each row. A level still needing logos shows a lock and the
 * count, a claimed or full level shows a tick, and any other shows progress out of ten. The list's
 * scroll state is handed to the interface in onStop and restored from it when the adapter is
 * built.
 */
package com.solvenix.dogefut22.dbc;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;

import java.util.List;

public class LevelsFragment extends LinearRecyclerViewFragment {
    private LevelsFragmentInterface activityInterface;

    public void setActivityInterface(LevelsFragmentInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.dbc_fragment_levels, container, false);
    }

    public static LevelsFragment newInstance(
            LevelsFragmentInterface activityInterface) {
        LevelsFragment fragment = new LevelsFragment();
        fragment.setActivityInterface(activityInterface);
        return fragment;
    }

    @Override
    public void initAdapter() {
        // myDataset is read again in the click handler, so clicks index the same list the adapter
        // shows.
        List<GameLevel> myDataset = activityInterface.getLevels();
        adapter = new LevelAdapter(myDataset, activity, new LevelAdapter.ViewHolderClickListener() {

            @Override
            public void onItemClickListener(View view, int position) {
                GameLevel gameLevel = myDataset.get(position);
                // A positive count means the level is still locked; the presenter zeroes it once
                // enough earlier logos are done.
                if (gameLevel.logosToUnlock > 0) {
                    view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                } else {
                    activityInterface.gotoLevel(position, gameLevel);
                }
            }

            @Override
            public void bindViewHolder(LevelAdapter.MyViewHolder holder, GameLevel gameLevel) {
                LevelsFragment.this.bindViewHolder(holder, gameLevel);
            }
        });
        recyclerView.setAdapter(adapter);

        // This is null until an onStop has saved a state, so a first visit starts at the top.
        Parcelable recyclerState = activityInterface.getRecyclerState();
        if (recyclerState != null) {
            layoutManager.onRestoreInstanceState(recyclerState);
        }
    }

    private void bindViewHolder(LevelAdapter.MyViewHolder holder, GameLevel gameLevel) {
        // Progress is out of ten logos; for example, 4 finished gives "4/10" and 4 * 100 / 10 = 40
        // percent. Locked levels show none.
        if (gameLevel.logosToUnlock == 0) {
            holder.progressText.setText(gameLevel.logosUnlocked + "/" + 10);
            holder.progressBar.setProgress(gameLevel.logosUnlocked * 100 / 10);
        } else {
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
        }

        // levelNumber is one-based and set by the presenter.
        holder.level.setText(activity.getString(R.string.season_level, gameLevel.levelNumber));

        if (gameLevel.logosToUnlock > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.lock);

            holder.progressText.setVisibility(View.GONE);

            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(activity.getResources()
                    .getQuantityString(R.plurals.challenges_to_unlock,
                            gameLevel.logosToUnlock, gameLevel.logosToUnlock));
        } else if (gameLevel.claimed) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.tick);

            holder.progressText.setVisibility(View.GONE);

            holder.descriptionView.setVisibility(View.GONE);
        } else if (gameLevel.logosUnlocked == 10) {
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
        // Saves only when a list exists, so getRecyclerState may keep an older state.
        if (recyclerView != null) {
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }

        super.onStop();
    }

    /**
     * Implemented by LevelsPresenter, which supplies the levels, opens a level and keeps the
     * scroll state between fragment instances.
     */
    public interface LevelsFragmentInterface {
        void gotoLevel(int position, GameLevel gameLevel);

        List<GameLevel> getLevels();

        void setRecyclerState(Parcelable parcelable);

        Parcelable getRecyclerState();
    }
}
