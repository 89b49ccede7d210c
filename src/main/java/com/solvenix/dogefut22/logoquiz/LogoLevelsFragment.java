/*
 * Screen listing quiz levels, with the player's hint count and a button to the rewards view. All
 * data and navigation go through LevelsFragmentInterface. It supplies the levels and hint count,
 * opens a level or the rewards screen, and keeps the list's scroll state between fragment
 * instances. That state is saved in onStop and restored in initAdapter. A level counts as locked
 * while its remaining logosToUnlock is above 0.
 */
package com.solvenix.dogefut22.logoquiz;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;

import java.util.List;

public class LogoLevelsFragment extends LinearRecyclerViewFragment {

    private LevelsFragmentInterface activityInterface;

    /**
     * Must be called before initFragment or initAdapter runs, since both call the interface.
     */
    public void setActivityInterface(LevelsFragmentInterface activityInterface) {
        this.activityInterface = activityInterface;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        ViewGroup mainView = (ViewGroup) inflater.inflate(
                R.layout.fragment_logo_levels, container, false);
        return mainView;
    }

    @Override
    public void initFragment() {
        super.initFragment();

        // The top-bar views are reused: the icon is set to the hint drawable and the count text to
        // the hint total.
        View hintIcoLayout = mainView.findViewById(R.id.hint_top_bar);
        ImageView imageView = (ImageView) hintIcoLayout.findViewById(R.id.suchCoinsIco);
        imageView.setImageResource(R.drawable.hint_icon);
        TextView coinsTextView = (TextView) hintIcoLayout.findViewById(R.id.suchCoinsCount);
        int coins = activityInterface.getHints();

        coinsTextView.setText(String.valueOf(coins));

        mainView.findViewById(R.id.rewards_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInterface.goToLogoLevelsRewards();
            }
        });
    }

    public static LogoLevelsFragment newInstance(LevelsFragmentInterface activityInterface) {
        LogoLevelsFragment fragment = new LogoLevelsFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public void initAdapter() {
        // Levels are fetched once here and the click listener reads the same list, so lock state
        // is as of adapter creation.
        final List<GameLevel> levels = activityInterface.getLevels();
        adapter = new LogoLevelsAdapter(levels, activity, new LogoLevelsAdapter.ViewHolderClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // A locked row shakes instead of opening.
                boolean locked = levels.get(position).logosToUnlock > 0;
                if (locked) {
                    view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
                    return;
                }

                // Passes the 0-based list position, which is the level index GameLevelsHelper
                // uses.
                activityInterface.gotoLevel(position);
            }

            @Override
            public void bindViewHolder(LogoLevelsAdapter.MyViewHolder holder, GameLevel gameLevel, int position) {
                // Shifts to 1-based numbering for the displayed level label only.
                LogoLevelsFragment.this.bindViewHolder(holder, gameLevel, position + 1);
            }
        });
        recyclerView.setAdapter(adapter);

        // Restoring after setAdapter lets the layout manager return to the saved scroll position.
        Parcelable state = activityInterface.getRecyclerState();
        if(state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    /**
     * Here position is the 1-based label number, not the list index.
     */
    private void bindViewHolder(LogoLevelsAdapter.MyViewHolder holder, GameLevel gameLevel, int position) {
        if(gameLevel.logosToUnlock == 0) {
            holder.progressText.setText(gameLevel.logosUnlocked + "/" + LogoManager.LOGOS_IN_LEVEL);
            // Multiplying before dividing keeps the integer percentage from collapsing to 0.
            // Example: with 30 logos per level, 7 solved gives 700 / 30 = 23.
            holder.progressBar.setProgress(gameLevel.logosUnlocked * 100 / LogoManager.LOGOS_IN_LEVEL);
        } else {
            // Rows are recycled, so progress left over from a previously bound open level must be
            // cleared.
            holder.progressText.setText("");
            holder.progressBar.setProgress(0);
        }

        holder.level.setText(activity.getString(R.string.season_level,
                position));

        // A locked row shows the lock icon and a pluralized count of logos still needed.
        if (gameLevel.logosToUnlock > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setImageResource(R.drawable.lock);
            holder.progressText.setVisibility(View.GONE);

            holder.descriptionView.setVisibility(View.VISIBLE);
            holder.descriptionView.setText(activity.getResources().getQuantityString(R.plurals.challenges_to_unlock, gameLevel.logosToUnlock,
                    gameLevel.logosToUnlock));
        } else {
            // Tick at exactly 30 finished; other counts show progress text.
            if (gameLevel.logosUnlocked == LogoManager.LOGOS_IN_LEVEL) {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(R.drawable.tick);
                holder.progressText.setVisibility(View.GONE);
                holder.descriptionView.setVisibility(View.GONE);
            } else {
                // A partly solved open level hides the icon and description so that only the
                // progress shows.
                holder.imageView.setVisibility(View.GONE);
                holder.progressText.setVisibility(View.VISIBLE);
                holder.descriptionView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {
        if (recyclerView != null) {
            // Saved into the interface, which outlives this fragment, so the next instance can
            // restore the scroll position.
            activityInterface.setRecyclerState(layoutManager.onSaveInstanceState());
        }
        super.onStop();
    }

    public interface LevelsFragmentInterface {
        List<GameLevel> getLevels();

        void gotoLevel(int position);

        void setRecyclerState(Parcelable parcelable);

        Parcelable getRecyclerState();

        int getHints();

        void goToLogoLevelsRewards();

    }

}
