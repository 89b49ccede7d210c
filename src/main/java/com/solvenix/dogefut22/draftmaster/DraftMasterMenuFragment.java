/*
 * Shows the Draft Master menu: season points, the division ladder with rewards, and an action
 * button whose role depends on division and points. initFragment wires the views and the quick
 * menu, then hides the content behind a connecting layout until the login callback arrives. On
 * success, retrievePlayers fills in rating and form and reveals the content. initAdapter builds
 * the division list and restores the scroll position that onStop saved through the interface. The
 * static helpers showForm and getDivResIdForDivision are also used by the draft presenter.
 */
package com.solvenix.dogefut22.draftmaster;

import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CoinsSource;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.LinearRecyclerViewFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.match.PrizeGenerator;
import com.solvenix.dogefut22.seasonsobjectives.SeasonRewardsListFragment;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CoinsRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.view.QuickMenu;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class DraftMasterMenuFragment extends LinearRecyclerViewFragment {
    /**
     * Shield drawables for divisions 1 to 10, indexed by division - 1.
     */
    private static int[] divIds = new int[]{R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5, R.drawable.d6, R.drawable.d7, R.drawable.d8, R.drawable.d9, R.drawable.d10};
    /**
     * Set only through newInstance. The no-argument constructor leaves it null.
     */
    private DraftMasterFragmentInterface activityInterface;
    private TextView ratingTextView;
    private TextView youAreDraftMasterView;
    private KonfettiView viewKonfetti;
    private ViewGroup formContainer;
    private View connectingLayoutView;
    private View draftMasterView;
    private View formTextView;

    public DraftMasterMenuFragment() {
    }

    public static DraftMasterMenuFragment newInstance(DraftMasterFragmentInterface activityInterface) {
        DraftMasterMenuFragment fragment = new DraftMasterMenuFragment();
        fragment.activityInterface = activityInterface;

        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        View mainView = inflater.inflate(R.layout.fragment_draft_master_menu, container, false);
        return (ViewGroup) mainView;
    }

    @Override
    public void initFragment() {
        super.initFragment();
        viewKonfetti = (KonfettiView) mainView.findViewById(R.id.viewKonfetti);
        youAreDraftMasterView = (TextView) mainView.findViewById(R.id.you_are_draft_master);
        formTextView = mainView.findViewById(R.id.form_text_view);
        draftMasterView = mainView.findViewById(R.id.draft_master_layout);
        connectingLayoutView = mainView.findViewById(R.id.connecting_server_layout);
        formContainer = (ViewGroup) mainView.findViewById(R.id.form_container);

        ratingTextView = (TextView) mainView.findViewById(R.id.rating);

        // Animates the spinner shown in the connecting layout while login is pending.
        ActivityUtils.startProgressIndicator((ImageView) mainView.findViewById(R.id.progress));

        View additionalFiltersButton = mainView.findViewById(R.id.additional_filters_button);
        ViewGroup additionalFilters = (ViewGroup) mainView.findViewById(R.id.additional_filters);
        View glassAdditionalFilters = mainView.findViewById(R.id.glass_additional_filters);
        // The quick menu toggles the additional filter panel; its glass view covers the screen
        // behind the menu.
        QuickMenu quickMenu = new QuickMenu(additionalFiltersButton, additionalFilters, glassAdditionalFilters);

        View filterButton0 = additionalFilters.findViewById(R.id.button0);
        ((TextView) additionalFilters.findViewById(R.id.text0)).setText(R.string.leaderboard);
        ((ImageView) additionalFilters.findViewById(R.id.image0)).setImageResource(R.drawable.icon_crown);

        View filterButton1 = additionalFilters.findViewById(R.id.button1);
        TextView filterTextButton1 = (TextView) additionalFilters.findViewById(R.id.text1);
        filterTextButton1.setText(R.string.play);
        ((ImageView) additionalFilters.findViewById(R.id.image1)).setImageResource(R.drawable.icon_ball);

        // Only two menu entries are used (leaderboard and play/reward/restart), so the rest are
        // hidden.
        additionalFilters.findViewById(R.id.button2).setVisibility(View.GONE);
        additionalFilters.findViewById(R.id.button3).setVisibility(View.GONE);
        View filterButton4 = additionalFilters.findViewById(R.id.button4);
        filterButton4.setVisibility(View.GONE);

        filterButton0.setOnClickListener(view -> activityInterface.showLeaderbord());

        int winningPoints = activityInterface.getMaxPoints();
        int thisSeasonPoints = activityInterface.getPoints();

        // Points are capped at the winning total, so 35 points with a maximum of 30 are shown as
        // 30.
        thisSeasonPoints = Math.min((thisSeasonPoints), winningPoints);

        TextView pointsTextView = mainView.findViewById(R.id.points);
        pointsTextView.setText(String.valueOf(thisSeasonPoints));

        // A division of 0 or below means the whole ladder is done. Any positive value is a
        // division still in play.
        int divisionNum = activityInterface.getDivisionNum();
        boolean draftMasterPassed = false;
        // If the points reach the current reward threshold, the button claims the division's
        // reward. Otherwise it starts an opponent search.
        if (divisionNum > 0) {
            if (thisSeasonPoints >= activityInterface.getRewards().getPoints()) {
                filterTextButton1.setText(R.string.get_your_reward);
                // A one-off listener, so the reward cannot be claimed twice by repeated taps.
                filterButton1.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View view) {
                        activityInterface.showReward(getDivResIdForDivision(divisionNum));
                    }
                });

            } else {
                filterButton1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activityInterface.gotoSearchOpponent();
                    }
                });
            }
        } else {
            // Ladder complete: the button offers a restart, and retrievePlayers will show the
            // Draft Master celebration.
            draftMasterPassed = true;
            filterTextButton1.setText(R.string.draftmaster_restart);
            filterButton1.setOnClickListener(new OnOneOffClickListener() {
                @Override
                public void onOneClick(View view) {
                    activityInterface.restartGame();
                }
            });
        }

        // Content stays hidden behind the connecting layout until login succeeds.
        connectingLayoutView.setVisibility(View.VISIBLE);
        draftMasterView.setVisibility(View.GONE);

        // Copied into an effectively final local so the login callback can read it.
        boolean finalDraftMasterPassed = draftMasterPassed;
        activityInterface.login(new FirestoreDraftMasterDao.LoginCallBack() {
            @Override
            public void onLogin(boolean result) {
                // The callback may arrive after the fragment is gone, so nothing is done unless it
                // is still active.
                if (isInActiveState()) {
                    if (result) {
                        retrievePlayers(finalDraftMasterPassed);
                    } else {
                        // A failed login shows a dialog that goes back when dismissed.
                        showInfoDialog(activity.getString(R.string.draftmaster_cant_login), activityInterface::goBack);
                    }
                }
            }
        });


        // Collapses the quick menu once the layout has been measured.
        initOnGlobalLayout(() -> quickMenu.hideOnGlobalLayout());


    }

    /**
     * Fills the rating and form after login and reveals the content. If the ladder is complete, it
     * also shows the celebration.
     */
    private void retrievePlayers(boolean draftMasterPassed) {

        int rating = activityInterface.getEloRanking();

        int eloDiff = activityInterface.getEloDiff();
        String eloDiffTxt = "";
        // The difference is shown in brackets with its sign: 12 gives "(+12)", -7 gives "(-7)",
        // and 0 gives no bracket.
        if (eloDiff > 0) {
            eloDiffTxt = "(+" + eloDiff + ")";
        } else if (eloDiff < 0) {
            eloDiffTxt = "(" + eloDiff + ")";
        }

        int form = activityInterface.getForm();

        ratingTextView.setText(rating + " " + eloDiffTxt);
        showForm(form, formContainer);

        if (draftMasterPassed) {
            // Posted so the confetti starts after the view has been laid out and getWidth returns
            // its real width.
            viewKonfetti.post(new Runnable() {
                @Override
                public void run() {
                    showKonfetti();
                }
            });

            // The Draft Master banner replaces the form row.
            youAreDraftMasterView.setVisibility(View.VISIBLE);
            formContainer.setVisibility(View.GONE);
            formTextView.setVisibility(View.GONE);

            // Reports to the event service that the Draft Master ladder is complete.
            new EventService(((MainActivity) activity)).onDraftMasterFinished();
        }


        show();
    }

    private void show() {
        connectingLayoutView.setVisibility(View.GONE);
        draftMasterView.setVisibility(View.VISIBLE);
    }


    /**
     * Division numbers run from 1 to 10. Division 1 maps to index 0.
     */
    public static int getDivResIdForDivision(int divisionNum) {
        return divIds[divisionNum - 1];
    }

    /**
     * Fills the five match slots with L, D or W for the results in the form list. Draws and empty
     * slots are disabled and wins are selected, so the layout can style each one.
     */
    public static void showForm(int form, ViewGroup formContainer) {
        int[] mathIds = new int[]{R.id.match0, R.id.match1, R.id.match2, R.id.match3, R.id.match4};

        List<Integer> formList = FirestoreDraftMasterDao.formToList(form);
        int index = 0;
        for (int result : formList) {

            // Only the first five results are shown, and any further entries are skipped.
            if (index >= 5)
                continue;
            TextView textView = formContainer.findViewById(mathIds[index]);
            // Result codes: 1 is a loss, 2 a draw, 3 a win, and any other value is shown as "-".
            switch (result) {
                case 1:
                    textView.setText("L");
                    break;
                case 2:
                    textView.setText("D");
                    textView.setEnabled(false);
                    break;
                case 3:
                    textView.setText("W");
                    textView.setSelected(true);
                    break;
                default:
                    textView.setText("-");
                    textView.setEnabled(false);
            }

            index++;
        }
    }

    private void showKonfetti() {
        viewKonfetti.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, Float.valueOf(this.viewKonfetti.getWidth() + 50f), -50f, Float.valueOf(-50f))
                .stream(100, 2500L);
    }


    @Override
    public void initAdapter() {
        // The same list is read by the bind callback for the neighbouring rows' thresholds.
        List<DraftMasterDivision> rewardsList = activityInterface.getDivisionList();
        this.adapter = new DraftMasterDivisionAdapter(rewardsList, activity, new DraftMasterDivisionAdapter.ViewHolderClickListener() {
            @Override
            public void bindViewHolder(DraftMasterDivisionAdapter.MyViewHolder holder, DraftMasterDivision value, int position) {
                // The first row has no previous threshold and the last row has no next one, so
                // both use 0. With thresholds [10, 20, 30], row 1 gets prev 10 and next 30.
                int prevPoints = position == 0 ? 0 : rewardsList.get(position - 1).draftMasterRank.getPoints();
                int nextPoints = position == (rewardsList.size() - 1) ? 0 : rewardsList.get(position + 1).draftMasterRank.getPoints();

                DraftMasterMenuFragment.this.bindViewHolder(holder, value, position, rewardsList.size(), prevPoints, nextPoints);
            }
        });
        recyclerView.setAdapter(adapter);

        // Restores the scroll position that onStop saved, if there is one.
        Parcelable recyclerViewState = activityInterface.getRecyclerState();
        if (recyclerViewState != null) {
            layoutManager.onRestoreInstanceState(recyclerViewState);
        }
    }

    @Override
    protected void addItemDecorator() {

    }

    /**
     * Binds one division row: name, points threshold, shield, three rewards, and the progress
     * marker along the ladder.
     */
    private void bindViewHolder(DraftMasterDivisionAdapter.MyViewHolder holder, DraftMasterDivision value, int position, int listSize, int prevPoints, int nextPoints) {

        // Our season points
        int thisSeasonPoints = activityInterface.getPoints();

        int winsNeeded = value.draftMasterRank.getPoints();
        int division = value.draftMasterRank.getDivision();

        // The current division's row is drawn selected.
        holder.backgroundView.setSelected(value.currentRank);

        if (value.currentRank) {
            holder.backgroundView.setSelected(true);
        }


        holder.nameView.setText(activity.getString(R.string.draftmaster_division_num, division));
        // A threshold of 0 or below leaves the points label empty.
        if (winsNeeded > 0) {
            holder.winsNeededText.setText(winsNeeded + " POINTS");
        } else {
            holder.winsNeededText.setText("");
        }

        holder.shield.setImageResource(getDivResIdForDivision(division));

        // Holders are recycled, so old reward views are removed before new ones are added.
        holder.rewardContainer1.removeAllViews();
        new CoinsRewardItem(value.draftMasterRank.getCoins(), CoinsSource.DRAFT_MASTER).fillReward((MainActivity) activity, holder.rewardContainer1, true);

        holder.rewardContainer2.removeAllViews();
        new PackRewardItem(value.draftMasterRank.getPrize2()).fillReward((MainActivity) activity, holder.rewardContainer2, true);

        holder.rewardContainer3.removeAllViews();
        new PackRewardItem(value.draftMasterRank.getPrize3()).fillReward((MainActivity) activity, holder.rewardContainer3, true);

        //Scrollable list point UI
        holder.levelCircleText.setText(String.valueOf(position + 1));


        // A null bias means the points marker does not fall within this row. Otherwise the bias
        // places the marker vertically within the row.
        Float xpVerticalBias = SeasonRewardsListFragment.getXPVerticalBias((position == 0), thisSeasonPoints, prevPoints, value.draftMasterRank.getPoints(), nextPoints);

        if (xpVerticalBias != null) {
            holder.xpIcon.setVisibility(View.VISIBLE);
            holder.upperXpBar.setVisibility(View.VISIBLE);
            holder.upperXpBarPrev.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.xpIcon.getLayoutParams();
            layoutParams.verticalBias = xpVerticalBias;
            holder.xpIcon.setLayoutParams(layoutParams);

        } else {
            holder.xpIcon.setVisibility(View.GONE);
            holder.upperXpBar.setVisibility(View.GONE);
            // With no marker in this row, the upper bar is still shown when the season points have
            // already passed the previous row's threshold.
            if (prevPoints >= thisSeasonPoints) {
                holder.upperXpBarPrev.setVisibility(View.GONE);
            } else {
                holder.upperXpBarPrev.setVisibility(View.VISIBLE);
            }
        }

        // The last row has no row below it, so its lower grey bar is hidden.
        if (position + 1 == listSize) {
            holder.lowerXpBarGrey.setVisibility(View.GONE);

        } else {
            holder.lowerXpBarGrey.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onStop() {
        // Saves the scroll state in the interface so initAdapter can restore it when the fragment
        // is recreated.
        if (recyclerView != null && layoutManager != null) {
            Parcelable recyclerViewState = layoutManager.onSaveInstanceState();
            activityInterface.setRecyclerState(recyclerViewState);
        }
        super.onStop();
    }


    /**
     * Callbacks the host supplies: points and division data, login, navigation, rewards and the
     * saved list state.
     */
    public interface DraftMasterFragmentInterface {

        void goBack();

        int getMaxPoints();

        int getPoints();

        int getDivisionNum();

        int getForm();

        void gotoSearchOpponent();

        List<DraftMasterDivision> getDivisionList();

        Parcelable getRecyclerState();

        void setRecyclerState(Parcelable recyclerViewState);

        int getEloRanking();

        int getEloDiff();

        void showReward(int divisionId);

        void showLeaderbord();

        void login(FirestoreDraftMasterDao.LoginCallBack callBack);

        void restartGame();

        PrizeGenerator.DraftMasterRank getRewards();
    }

}
