/*
 * Shows the player's Champions run: their win-loss record, points, form and time left, plus a list
 * of reward tiers with a marker placed against their points. A quick menu links to the
 * leaderboards, the squad builder and the finish flow. All data and actions go through the
 * FutChampionsFragmentInterface that newInstance stores, and initFragment and bindViewHolder read
 * the record from it again each time they run. Finishing passes a ticket held for the life of the
 * fragment, together with the dialog that started it, back to the interface.
 */
package com.solvenix.dogefut22.championssimulation;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.app.OnSingleClickListener;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.dialogs.ToastDialog;
import com.solvenix.dogefut22.draftmaster.DraftMasterMenuFragment;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.seasonsobjectives.SeasonRewardsListFragment;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.view.QuickMenu;

import java.util.List;
import java.util.UUID;

public class FutChampionsNewFragment extends LinearRecyclerViewFragment {

    /**
     * The squad-builder button refuses to open once wins plus losses reach this number of matches.
     */
    public static final int HOW_MANY_MATCHES = 20;
    private FutChampionsFragmentInterface activityInterface;
    /**
     * A random ID created once per fragment instance and sent with every finish request from this
     * fragment.
     */
    private String ticket = UUID.randomUUID().toString();

    public interface FutChampionsFragmentInterface {
        int getFutChampionsWins();

        int getFutChampionsLoses();

        int getGoalsScored();

        int getGoalsConceded();

        void gotoFutChampionSquadBuilder();

        void showFutChampionLeaderboards(boolean today);

        String getTimeLeft();

        boolean isWithBot();

        List<FutChampionsRank> getRankList();

        int getForm();

        void finishChampions(String ticket, MyDialogFragment dialogFragment);

        boolean isChampionsLocked();
    }

    public static FutChampionsNewFragment newInstance(FutChampionsFragmentInterface activityInterface) {
        FutChampionsNewFragment fragment = new FutChampionsNewFragment();
        // The interface is held in a plain field, not in fragment arguments. Every other method
        // depends on it being set here.
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    protected void addItemDecorator() {
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_new_champions_layout, container, false);
    }

    @Override
    public void initFragment() {
        super.initFragment();
        // Wins and losses are captured once here. The squad-builder click check below uses these
        // values, not fresh ones.
        int wins = activityInterface.getFutChampionsWins();
        int loses = activityInterface.getFutChampionsLoses();
        View additionalFiltersButton = mainView.findViewById(R.id.additional_filters_button);
        ViewGroup additionalFilters = mainView.findViewById(R.id.additional_filters);
        View additionalFiltersGlass = mainView.findViewById(R.id.glass_additional_filters);
        QuickMenu quickMenu = new QuickMenu(additionalFiltersButton, additionalFilters, additionalFiltersGlass);

        // While Champions is locked, the squad, finish and fourth menu buttons are hidden, leaving
        // only the two leaderboard entries.
        if (activityInterface.isChampionsLocked()) {
            additionalFilters.findViewById(R.id.button2).setVisibility(View.GONE);
            additionalFilters.findViewById(R.id.button3).setVisibility(View.GONE);
            additionalFilters.findViewById(R.id.button4).setVisibility(View.GONE);
        }
        ((TextView) additionalFilters.findViewById(R.id.text0)).setText(R.string.top_100_yesterday);
        ((TextView) additionalFilters.findViewById(R.id.text1)).setText(R.string.top_100_today);
        ((TextView) additionalFilters.findViewById(R.id.text2)).setText(R.string.draftmaster_my_squad);
        ((TextView) additionalFilters.findViewById(R.id.text3)).setText(R.string.finish);

        ((ImageView) additionalFilters.findViewById(R.id.image0)).setImageResource(R.drawable.icon_top100);
        ((ImageView) additionalFilters.findViewById(R.id.image1)).setImageResource(R.drawable.icon_top100);
        ((ImageView) additionalFilters.findViewById(R.id.image2)).setImageResource(R.drawable.menu_icon_2);
        ((ImageView) additionalFilters.findViewById(R.id.image3)).setImageResource(R.drawable.icon_finish);

        TextView topLabel = mainView.findViewById(R.id.upper_name);
        // The bot suffix is added only once at least one match has been played and the run is
        // against the bot.
        if (wins + loses > 0 && activityInterface.isWithBot()) {
            topLabel.setText(activity.getString(R.string.fut_champions) + " (" + activity.getString(R.string.bot) + ") ");
        } else {
            topLabel.setText(activity.getString(R.string.fut_champions));
        }
        View button2 = additionalFilters.findViewById(R.id.button2);
        View button3 = additionalFilters.findViewById(R.id.button3);
        // button1 is labelled today and passes true, while button0 is labelled yesterday and
        // passes false, so the flag selects today's board.
        View leaderboardButton = additionalFilters.findViewById(R.id.button1);
        View top100Button = additionalFilters.findViewById(R.id.button0);
        TextView matchesLeft = mainView.findViewById(R.id.matches_left);
        TextView total = mainView.findViewById(R.id.total);
        TextView championsLockedText = mainView.findViewById(R.id.champions_locked_text);

        int form = activityInterface.getForm();
        ViewGroup formContainer = mainView.findViewById(R.id.form_container);

        // When locked, the form row is replaced by the locked message. showForm still fills the
        // hidden container below.
        if (activityInterface.isChampionsLocked()) {
            mainView.findViewById(R.id.form_text_view).setVisibility(View.GONE);
            formContainer.setVisibility(View.GONE);
            championsLockedText.setVisibility(View.VISIBLE);
        } else {
            championsLockedText.setVisibility(View.GONE);
        }

        TextView timeLeft = mainView.findViewById(R.id.time_left);
        timeLeft.setText(activityInterface.getTimeLeft());

        DraftMasterMenuFragment.showForm(form, formContainer);

        // Shows the points that PrizeGenerator derives from wins and losses, not a count of
        // matches.
        matchesLeft.setText(String.valueOf(PrizeGenerator.getPointsForFutChampions(wins, loses)));

        // Formatted as wins-losses (scored:conceded). For example, 7 wins, 3 losses, 21 scored and
        // 12 conceded reads "7-3 (21:12)".
        total.setText(wins + "-" + loses + " (" + activityInterface.getGoalsScored() + ":" + activityInterface.getGoalsConceded() + ")");
        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.showFutChampionLeaderboards(true);
            }
        });
        top100Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.showFutChampionLeaderboards(false);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the record captured at init. For example, 12-8 is 20 matches, so a toast
                // appears instead of the squad builder.
                if (wins + loses < HOW_MANY_MATCHES) {
                    activityInterface.gotoFutChampionSquadBuilder();
                } else {
                    ToastDialog.makeText(activity, R.string.you_have_played, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Once the view has been laid out, the quick menu is collapsed.
        initOnGlobalLayout(() -> quickMenu.hideOnGlobalLayout());

        // A single-click listener stops repeated taps from stacking finish dialogs. The menu is
        // closed after the dialog is requested.
        button3.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showAskDialog();
                quickMenu.hideAdditionalFilters();
            }
        });
    }

    private void showAskDialog() {
        // Unlike initFragment, this reads the record fresh at click time.
        int finalWins = activityInterface.getFutChampionsWins();
        int finalLoses = activityInterface.getFutChampionsLoses();
        boolean withBot = activityInterface.isWithBot();
        // With five or more matches played, the reward the player would take is shown. With fewer,
        // for example 3-1, a warning asks to confirm, and confirming finishes with no dialog
        // attached.
        if (finalWins + finalLoses >= 5) {
            showRewardDialog(finalWins, finalLoses, withBot);
        } else {
            showDecisionDialog(activity.getString(R.string.fut_champions_play_at_least),
                    activity.getString(R.string.finish),
                    activity.getString(R.string.cancel),
                    () -> finishChampions(null),
                    () -> {
                    }, null);
        }
    }

    private void finishChampions(MyDialogFragment dialogFragment) {
        activityInterface.finishChampions(ticket, dialogFragment);
    }

    /**
     * Shows the reward PrizeGenerator picks for this record and whether the run is against the
     * bot. OK finishes the run and Cancel only dismisses the dialog.
     */
    public void showRewardDialog(final int finalWins, final int finalLoses, boolean isBot) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup item, final MyDialogFragment dialogFragment) {
                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                View dialogView = layoutInflater.inflate(R.layout.dialog_champions_rank, item, false);
                PrizeGenerator.Reward reward = PrizeGenerator.getRewardForFutChampionsMatches(activity, finalWins, finalLoses, isBot);
                ((ImageView) dialogView.findViewById(R.id.cover)).setImageDrawable(reward.drawable);
                ((TextView) dialogView.findViewById(R.id.name)).setText(reward.name);
                final ViewGroup okButton = dialogView.findViewById(R.id.ok_button);
                ((TextView) dialogView.findViewById(R.id.ok_button_text)).setText(R.string.finish);
                // The one-off listener and the progress spinner keep the finish request from being
                // sent twice. The dialog is handed to the interface rather than dismissed here.
                okButton.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        ActivityUtils.showProgressOnButton(okButton);
                        finishChampions(dialogFragment);
                    }
                });
                dialogView.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogFragment.dismiss();
                    }
                });
                return dialogView;
            }
        });


    }

    @Override
    public void initAdapter() {
        List<FutChampionsRank> rewardsList = activityInterface.getRankList();
        adapter = new FutChampionsRankAdapter(rewardsList, activity, new FutChampionsRankAdapter.ViewHolderClickListener() {

            @Override
            public void bindViewHolder(FutChampionsRankAdapter.MyViewHolder holder, FutChampionsRank futChampionsRank, int position) {
                // Each row gets its neighbours' thresholds, with 0 past either end. For example,
                // with tiers at fromWins 0, 5 and 10, row 1 gets prev 0 and next 10, and row 2
                // gets next 0.
                int prev = position == 0 ? 0 : rewardsList.get(position - 1).reward.fromWins;
                int next = position == rewardsList.size() - 1 ? 0 : rewardsList.get(position + 1).reward.fromWins;
                FutChampionsNewFragment.this.bindViewHolder(holder, futChampionsRank, position, rewardsList.size(), prev, next);
            }
        });
        recyclerView.setAdapter(adapter);
    }


    private void bindViewHolder(FutChampionsRankAdapter.MyViewHolder holder, FutChampionsRank item, int pos, int listSize, int prev, int next) {
        // Points are recomputed on every bind from the current record, so rows stay in step with
        // the header.
        int wins = activityInterface.getFutChampionsWins();
        int loses = activityInterface.getFutChampionsLoses();
        int points = PrizeGenerator.getPointsForFutChampions(wins, loses);
        holder.backgroundView.setSelected(item.currentRank);

        holder.nameView.setText(item.reward.name);
        int fromWins = item.reward.fromWins;
        // A threshold of 0 shows no requirement text.
        if (fromWins > 0) {
            holder.winsNeededText.setText(fromWins + " " + activity.getString(R.string.match_points));
        } else {
            holder.winsNeededText.setText("");
        }
        holder.shield.setImageDrawable(item.reward.drawable);

        PackRewardItem coins = new PackRewardItem(item.reward.prize1);
        // Each container is cleared before filling because the holder may be recycled from another
        // row.
        holder.rewardContainer1.removeAllViews();
        coins.fillReward((MainActivity) activity, holder.rewardContainer1, true);

        PackRewardItem xp = new PackRewardItem(item.reward.prize2);
        holder.rewardContainer2.removeAllViews();
        xp.fillReward((MainActivity) activity, holder.rewardContainer2, true);

        PackRewardItem pack = new PackRewardItem(item.reward.prize3);
        holder.rewardContainer3.removeAllViews();
        pack.fillReward((MainActivity) activity, holder.rewardContainer3, true);

        holder.levelCircleText.setText(String.valueOf(pos + 1));


        boolean isFirst = pos == 0;
        // The bias places the marker within this row using the player's points and the
        // neighbouring thresholds. With zero points the marker sits midway on the first row and is
        // absent on every other row.
        Float verticalBias = SeasonRewardsListFragment.getXPVerticalBias(isFirst, points, prev, item.reward.fromWins, next);
        if (points == 0 && pos == 0) {
            verticalBias = 0.5f;
        } else if (points == 0) {
            verticalBias = null;
        }
        // upperXpBarFirst is hidden by default and shown again only for the first row while it
        // carries the marker.
        holder.upperXpBarFirst.setVisibility(View.GONE);
        Log.i("smok", "Vertical bias: " + verticalBias);
        // When this row carries the marker, the first row uses its own upper bar in place of the
        // regular one. The previous-row bar is hidden and the icon is moved to the computed bias.
        if (verticalBias != null) {
            holder.xpIcon.setVisibility(View.VISIBLE);
            if (isFirst) {
                holder.upperXpBarFirst.setVisibility(View.VISIBLE);
                holder.upperXpBar.setVisibility(View.GONE);
            } else {
                holder.upperXpBar.setVisibility(View.VISIBLE);
            }
            holder.upperXpBarPrev.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) holder.xpIcon.getLayoutParams());
            layoutParams.verticalBias = verticalBias;
            holder.xpIcon.setLayoutParams(layoutParams);
        } else {
            holder.xpIcon.setVisibility(View.GONE);
            holder.upperXpBar.setVisibility(View.GONE);
            // Without the marker, the previous-row bar is shown only once points pass the previous
            // threshold. For example, with prev 5 and 8 points it is visible, and with 5 points it
            // is hidden.
            if (prev >= points) {
                holder.upperXpBarPrev.setVisibility(View.GONE);
            } else {
                holder.upperXpBarPrev.setVisibility(View.VISIBLE);
            }
        }
        // The grey track is cut below the last row and above the first, so it does not run past
        // either end of the list.
        if (pos + 1 == listSize) {
            holder.lowerXpBarGrey.setVisibility(View.GONE);
        } else {
            holder.lowerXpBarGrey.setVisibility(View.VISIBLE);
        }
        if (pos == 0) {
            holder.upperXpBarGrey.setVisibility(View.GONE);
        } else {
            holder.upperXpBarGrey.setVisibility(View.VISIBLE);
        }


    }
}
