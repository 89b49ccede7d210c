/*
 * Shows the end-of-match comparison between the player and the opponent, then routes to the right
 * reward. Once layout is done, `showScores` reads one `PackAndPlayScore` from the host interface
 * and calls `showScore` twice, once for each half of the screen. Each call resets its half to zero
 * and plays a long sequence of fades and counting animations. Only the player's sequence has an
 * end listener, which shows a win, loss or draw dialog and then hands control back to the
 * interface for the reward step.
 */
package com.solvenix.dogefut22.packandplay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

public class PackAndPlaySummaryFragment extends FiveDragonsFragment {
    /**
     * Host callbacks, set only through `newInstance`; they supply the score and do the navigation
     * after the result dialog.
     */
    private DraftMasterFragmentInterface activityInterface;
    private Handler handler;

    /**
     * Factory that attaches the host interface; a fragment made with the bare constructor would
     * fail on its first `getScore` call.
     */
    public static PackAndPlaySummaryFragment newInstance(DraftMasterFragmentInterface activityInterface) {
        PackAndPlaySummaryFragment fragment = new PackAndPlaySummaryFragment();

        fragment.activityInterface = activityInterface;

        return fragment;
    }

    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup parent) {
        return (ViewGroup) inflater.inflate(R.layout.match_simulation_chances_layout, parent, false);
    }

    protected void initFragment() {
        // Waits for the global layout pass so the views found in `showScore` are laid out before
        // their animations start.
        this.initOnGlobalLayout(() -> showScores());
    }

    private void stopHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Fills both summary halves from one score object; the two animation sequences start back to
     * back and run side by side.
     */
    private void showScores() {
        FirestorePackAndPlayDao.PackAndPlayScore score = activityInterface.getScore();

        ViewGroup summary_part_1 = (ViewGroup) mainView.findViewById(R.id.summary_part_1);
        showScore(true, summary_part_1, score.myName, score.myBadgeId, score.mySquadBuilder.getTeamRating(), score.mySquadBuilder.getTeamChemistry(),  score.myTime, score.points);

        ViewGroup summary_part_2 = (ViewGroup) mainView.findViewById(R.id.summary_part_2);
        // The opponent's squad builder may be null, in which case rating and chemistry show as 0;
        // points is fixed at 0 because only the player's side acts on the result.
        showScore(false, summary_part_2, score.opponentName,score.opponentBadgeId, score.opponentSquadBuilder == null ? 0 : score.opponentSquadBuilder.getTeamRating(), score.opponentSquadBuilder == null ? 0 : score.opponentSquadBuilder.getTeamChemistry(),  score.opponentTime, 0);
    }

    /**
     * Shows one side's stats: it zeroes every number, hides the four stat containers, then reveals
     * and counts each stat up in turn; `points` is read only when `me` is true.
     */
    private void showScore(boolean me, ViewGroup summary_layout, String name, int badgeId, int rating, int chemistry, int time, int points) {
        ImageView ratingStars1 = summary_layout.findViewById(R.id.ratingStars1);
        ImageView ratingStars2 = summary_layout.findViewById(R.id.ratingStars2);
        ImageView ratingStars3 = summary_layout.findViewById(R.id.ratingStars3);
        ImageView ratingStars4 = summary_layout.findViewById(R.id.ratingStars4);
        ImageView ratingStars5 = summary_layout.findViewById(R.id.ratingStars5);

        TextView nameView = summary_layout.findViewById(R.id.name);
        nameView.setText(name);

        ActivityUtils activityUtils = new ActivityUtils(activity);

        ImageView avatar = summary_layout.findViewById(R.id.avatar);
        avatar.setImageDrawable(activityUtils.getPngBadge(badgeId));

        ProgressBar chemistryProgressBar = summary_layout.findViewById(R.id.chemistryProgressBar);
        ProgressBar scoreCircle = summary_layout.findViewById(R.id.scoreCircle);

        TextView chemistryTextView = summary_layout.findViewById(R.id.chemistry);
        TextView ratingTextView = summary_layout.findViewById(R.id.rating);
        TextView scoreTextView = summary_layout.findViewById(R.id.score);
        TextView timeTextView = summary_layout.findViewById(R.id.time);

        View chemistryContainer = summary_layout.findViewById(R.id.chemistry_container);
        View ratingContainer = summary_layout.findViewById(R.id.rating_container);
        View totalContainer = summary_layout.findViewById(R.id.total_container);
        View timeContainer = summary_layout.findViewById(R.id.time_container);

        // Labels and progress start at zero and the containers start fully transparent, so each
        // stat appears to fade in and then count up from nothing.
        timeContainer.setVisibility(View.VISIBLE);
        timeTextView.setText("0:00");

        chemistryTextView.setText("0");
        ratingTextView.setText("0");
        scoreTextView.setText("0");
        chemistryProgressBar.setProgress(0);
        scoreCircle.setProgress(0);

        chemistryContainer.setAlpha(0);
        ratingContainer.setAlpha(0);
        totalContainer.setAlpha(0);
        timeContainer.setAlpha(0);

        // Every fade and counting animator below is built with this 2000 ms value.
        int transitionDuration = 2000;
        AnimatorSet fadeInAnimator1 = AnimatorHelper.getFadeInTogetherAnimator(transitionDuration, chemistryContainer);
        AnimatorSet fadeInAnimator2 = AnimatorHelper.getFadeInTogetherAnimator(transitionDuration, ratingContainer);
        AnimatorSet fadeInAnimator3 = AnimatorHelper.getFadeInTogetherAnimator(transitionDuration, totalContainer);
        AnimatorSet fadeInAnimator4 = AnimatorHelper.getFadeInTogetherAnimator(transitionDuration, timeContainer);
        Animator animator1 = AnimatorHelper.getCircleProgressAnimatorSet(chemistryProgressBar, chemistry, chemistryTextView, transitionDuration);
        AnimatorSet animator2 = new AnimatorSet();
        Animator ratingAnimator = AnimatorHelper.getIntTextValueAnimator(rating, ratingTextView, transitionDuration);
        ratingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The rating number and the five star images animate together as one step of the sequence.
        animator2.playTogether(ratingAnimator, AnimatorHelper.getStarsAnimator(rating, transitionDuration, ratingStars1, ratingStars2, ratingStars3, ratingStars4, ratingStars5));

        // The total circle counts up to rating plus chemistry; for example, rating 80 and
        // chemistry 90 animate it to 170.
        Animator animator4 = AnimatorHelper.getCircleProgressAnimatorSet(scoreCircle, rating + chemistry, scoreTextView, transitionDuration);
        Animator animator5 = AnimatorHelper.getTimeTextValueAnimator(time, timeTextView, transitionDuration);

        AnimatorSet animators = new AnimatorSet();
        // The order is rating, chemistry, total, time, and each stat's container fades in before
        // its value counts up.
        animators.playSequentially(fadeInAnimator2, animator2, fadeInAnimator1, animator1, fadeInAnimator3, animator4, fadeInAnimator4, animator5);
        // Only the player's side triggers the result dialog, so it is shown once even though both
        // sides animate.
        if (me) {
            animators.addListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips the dialog and navigation if the fragment is no longer active when the
                    // sequence ends.
                    if (!isInActiveState()) {
                        return;
                    }

                    // A points value of 1 means a loss and 3 means a win; any other value, such as
                    // 0, is treated as a draw.
                    if (points == 1) {
                        String youLossText = activity.getString(R.string.pp_opponent_won);

                        showInfoDialog(youLossText, () -> {
                            // A loss still grants a gold pack reward, while a win or a draw goes
                            // on to the reward draw screen instead.
                            activityInterface.gotoShowReward(new PackRewardItem(PackReward.GOLD));
                        });
                    } else if (points == 3) {
                        String youWinText = activity.getString(R.string.you_win);

                        showInfoDialog(youWinText, () -> {
                            activityInterface.gotoRewardDraw();
                        });
                    } else {
                        String drawText = activity.getString(R.string.draw);

                        showInfoDialog(drawText, () -> {
                            activityInterface.gotoRewardDraw();
                        });
                    }
                }
            });
        }
        animators.start();
    }

    public void onStop() {
        super.onStop();
        stopHandler();
    }

    /**
     * Contract the host presenter implements to supply the score and handle navigation after the
     * result dialog.
     */
    public interface DraftMasterFragmentInterface {
        FirestorePackAndPlayDao.PackAndPlayScore getScore();
        void gotoShowReward(RewardItem rewardItem);
        void gotoRewardDraw();
        void goBack();
    }
}
