/*
 * Shows the result of a Draft Master match. A connecting view with a spinner stays up until the
 * presenter delivers a score. Both squads' summaries are then revealed through a chain of
 * animations, and when the player's own chain ends, a dialog shows the outcome, Elo and points,
 * with buttons to the squads or the menu. When the waiting time is positive, a Handler timeout
 * replaces the waiting text and shows a menu button if no score has arrived; a received score or
 * onStop cancels it. The fragment reaches its presenter only through DraftMasterFragmentInterface,
 * which is set in newInstance.
 */
package com.solvenix.dogefut22.draftmaster;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.dialogs.MyDialogFragment;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

public class DraftMasterScoreFragment extends FiveDragonsFragment {
    /**
     * Assigned only in newInstance. Every request and navigation from this fragment goes through
     * it.
     */
    private DraftMasterFragmentInterface activityInterface;
    private ImageView progressBar;
    private ViewGroup mainFormationView;
    private ViewGroup connectingLayoutView;
    /**
     * Stays null until showScores posts a timeout, which is why stopHandler checks for null.
     */
    private Handler handler;
    private Button menuButton;
    private TextView waitingTextView;

    public static DraftMasterScoreFragment newInstance(DraftMasterFragmentInterface activityInterface) {
        DraftMasterScoreFragment instance = new DraftMasterScoreFragment();
        instance.activityInterface = activityInterface;
        return instance;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_draft_master_score, container, false);
    }

    @Override
    protected void initFragment() {
        mainFormationView = mainView.findViewById(R.id.main);
        connectingLayoutView = mainView.findViewById(R.id.connecting_server_layout);
        progressBar = mainView.findViewById(R.id.progress);
        ActivityUtils.startProgressIndicator(progressBar);
        waitingTextView = mainView.findViewById(R.id.waiting_text);
        menuButton = mainView.findViewById(R.id.button_go_to_menu);
        // The menu button stays hidden until the timeout runnable reveals it.
        menuButton.setVisibility(View.GONE);

        // Starts in the waiting state: the connecting layout and spinner are shown and the score
        // layout is hidden until a score arrives.
        connectingLayoutView.setVisibility(View.VISIBLE);
        mainFormationView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        // The score request and timeout are started through initOnGlobalLayout rather than
        // directly in initFragment.
        initOnGlobalLayout(() -> {
            showScores();
        });
    }

    private void showScores() {
        int waitingForScoreTime = activityInterface.getWaitingForScoreTime();

        Log.i("smok", "Waiting time: " + waitingForScoreTime);

        // The waiting time is in seconds and is multiplied by 1000 for postDelayed; for example,
        // 30 gives 30000 ms. With zero or a negative value no timeout is posted, and only an
        // arriving score changes the screen.
        if(waitingForScoreTime > 0){
            // If no score arrives in time, let the player leave
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    waitingTextView.setText(R.string.draftmaster_havent_squad);
                    menuButton.setVisibility(View.VISIBLE);
                    // Set only after the timeout fires, so the button works only once the waiting
                    // message is shown.
                    menuButton.setOnClickListener(v -> {
                        activityInterface.goBackAndScore();
                    });
                }
            }, waitingForScoreTime * 1000);
        }

        activityInterface.getScore(new DraftMasterScorePresenter.PresenterScoreCallback() {
            @Override
            public void onScoreReceived(DraftMasterScorePresenter.DraftMasterScore score) {
                // Cancels the pending timeout before the active-state check, so it is removed even
                // when the views are not updated.
                stopHandler();

                // A score that arrives after the fragment is no longer active is ignored and no
                // views are touched.
                if(isInActiveState()){
                    connectingLayoutView.setVisibility(View.GONE);
                    mainFormationView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    showScore(score);
                }
            }
        });
    }

    private void stopHandler() {
        if(handler != null){
            // A null token removes every pending callback and message on this handler, which is
            // only the single timeout runnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    private void showScore(DraftMasterScorePresenter.DraftMasterScore score) {
        ViewGroup myTeamView = mainView.findViewById(R.id.summary_part_1);
        ViewGroup opponentView = mainView.findViewById(R.id.summary_part_2);

        showScore(true, myTeamView, score.myName, score.myBadgeId,
                score.mySquadBuilder.getTeamRating(), score.mySquadBuilder.getTeamChemistry(), score.myTime, score.points);
        // The opponent's squad may be null, in which case rating and chemistry show as 0. Points
        // are passed as 0 because only the player's own summary uses them.
        showScore(false, opponentView, score.opponentName, score.opponentBadgeId,
                score.opponentSquadBuilder == null ? 0 : score.opponentSquadBuilder.getTeamRating(),
                score.opponentSquadBuilder == null ? 0 : score.opponentSquadBuilder.getTeamChemistry(), score.opponentTime, 0);
    }

    /**
     * myTeam controls whether the end-of-animation dialog is attached. Points matter only in that
     * case.
     */
    private void showScore(boolean myTeam, ViewGroup myTeamView, String name, int badgeId, int rating, int chemistry, int time, int points) {
        ImageView starImage1 = myTeamView.findViewById(R.id.ratingStars1);
        ImageView starImage2 = myTeamView.findViewById(R.id.ratingStars2);
        ImageView starImage3 = myTeamView.findViewById(R.id.ratingStars3);
        ImageView starImage4 = myTeamView.findViewById(R.id.ratingStars4);
        ImageView starImage5 = myTeamView.findViewById(R.id.ratingStars5);

        TextView nameTextView = myTeamView.findViewById(R.id.name);
        nameTextView.setText(name);

        ImageView badgeImageView = myTeamView.findViewById(R.id.avatar);
        badgeImageView.setImageDrawable(new ActivityUtils(activity).getPngBadge(badgeId));

        ProgressBar chemistryProgressBar = myTeamView.findViewById(R.id.chemistryProgressBar);
        ProgressBar scoreCircle = myTeamView.findViewById(R.id.scoreCircle);

        TextView chemistryTextView = myTeamView.findViewById(R.id.chemistry);
        TextView ratingTextView = myTeamView.findViewById(R.id.rating);
        TextView totalTextView = myTeamView.findViewById(R.id.score);
        TextView timeTextView = myTeamView.findViewById(R.id.time);

        View chemistryContainer = myTeamView.findViewById(R.id.chemistry_container);
        View ratingAndChemistryContainer = myTeamView.findViewById(R.id.rating_and_chemistry_container);
        View totalContainer = myTeamView.findViewById(R.id.total_container);
        View timeContainer = myTeamView.findViewById(R.id.time_container);

        // All values are reset to zero and the containers made transparent, so each animation
        // starts from an empty, hidden state.
        timeContainer.setVisibility(View.VISIBLE);

        timeTextView.setText("0:00");

        chemistryTextView.setText("0");
        ratingTextView.setText("0");
        totalTextView.setText("0");

        chemistryProgressBar.setProgress(0);
        scoreCircle.setProgress(0);

        chemistryContainer.setAlpha(0);
        ratingAndChemistryContainer.setAlpha(0);
        totalContainer.setAlpha(0);
        timeContainer.setAlpha(0);

        // Each step gets 2000 ms. Because the steps run one after another, the dialog for the
        // player's side appears only after all eight have finished.
        int animationTime = 2000;

        AnimatorSet chemistryContainerAnimator = AnimatorHelper.getFadeInTogetherAnimator(animationTime, chemistryContainer);
        AnimatorSet ratingAndChemistryContainerAnimator = AnimatorHelper.getFadeInTogetherAnimator(animationTime, ratingAndChemistryContainer);
        AnimatorSet totalContainerAnimator = AnimatorHelper.getFadeInTogetherAnimator(animationTime, totalContainer);
        AnimatorSet timeContainerAnimator = AnimatorHelper.getFadeInTogetherAnimator(animationTime, timeContainer);

//      chemistry progress
        Animator progressBarChemistryAnimator = AnimatorHelper
            .getCircleProgressAnimatorSet(chemistryProgressBar, chemistry, chemistryTextView, animationTime);

//      rating text and stars
        AnimatorSet ratingTextAndStarAnimator = new AnimatorSet();
        Animator ratingText = AnimatorHelper
                .getIntTextValueAnimator(rating, ratingTextView, animationTime);
        ratingText.setInterpolator(new AccelerateDecelerateInterpolator());
        ratingTextAndStarAnimator.playTogether(
                ratingText, AnimatorHelper
                        .getStarsAnimator(rating, animationTime, starImage1, starImage2, starImage3, starImage4, starImage5)
        );

        // The total circle animates rating plus chemistry; for example, a rating of 85 and
        // chemistry of 100 animates to 185.
        Animator progressBarTotalAnimator = AnimatorHelper
                         .getCircleProgressAnimatorSet(scoreCircle, rating + chemistry, totalTextView, animationTime);


        Animator timeTextViewAnimator = AnimatorHelper
                .getTimeTextValueAnimator(time, timeTextView, animationTime);

        AnimatorSet animatorSet = new AnimatorSet();
        // Reveals each block in order: fade in a container, then animate its value, for chemistry,
        // then rating with stars, then total, then time.
        animatorSet.playSequentially(
                chemistryContainerAnimator,
                progressBarChemistryAnimator,
                ratingAndChemistryContainerAnimator,
                ratingTextAndStarAnimator,
                totalContainerAnimator,
                progressBarTotalAnimator,
                timeContainerAnimator,
                timeTextViewAnimator
        );

        if(myTeam) {
            animatorSet.addListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The chain can finish after the fragment has left its active state; in that
                    // case no dialog is shown.
                    if(!isInActiveState()) return;

                    int eloRanking = activityInterface.getEloRanking();
                    int eloDiff = activityInterface.getEloDiff();

                    // Formats the Elo change: 12 gives "(+12)", -8 gives "(-8)", and 0 gives an
                    // empty string.
                    String eloDiffText = eloDiff > 0 ? "(+" + eloDiff + ")" :
                            (eloDiff < 0 ? "(" + eloDiff + ")" : "");

                    String pointsText;
                    // Points 1 map to the "not this time" text and 3 to the win text; any other
                    // value, including 0, shows the draw text.
                    if(points == 1){
                        pointsText = activity.getString(R.string.not_this_time);
                    } else if(points == 3){
                        pointsText = activity.getString(R.string.you_win);
                    } else {
                        pointsText = activity.getString(R.string.draw);
                    }

                    String eloText = activity.getString(R.string.elo_rating) + " " + eloRanking + " " + eloDiffText;
                    // Points are read from the presenter when the dialog is built, not taken from
                    // the score object.
                    int currentPoints = activityInterface.getPoints();
                    showPointDialog(pointsText, eloText, activity.getString(R.string.draftmaster_points) + " " + currentPoints);
                }
            });
        }

        animatorSet.start();
    }

    private void showPointDialog(String title, String eloText, String pointsText) {
        showCustomDialog(new MyDialogFragment.DialogInterface() {
            @Override
            public View getView(ViewGroup root, MyDialogFragment dialogFragment) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View dialog = inflater.inflate(R.layout.dialog_draft_master_finish, root, false);

                TextView titleText = dialog.findViewById(R.id.title_text);
                titleText.setText(title);
                TextView eloTextView = dialog.findViewById(R.id.elo_text);
                eloTextView.setText(eloText);
                TextView pointsTextView = dialog.findViewById(R.id.points_text);
                pointsTextView.setText(pointsText);

                // The layout's cancel and ok buttons are relabelled here as the squads and menu
                // actions.
                Button squadsButton = dialog.findViewById(R.id.cancel_button);
                Button menuButton = dialog.findViewById(R.id.ok_button);

                squadsButton.setText(R.string.draftmaster_squads);
                menuButton.setText(R.string.draftmaster_menu);

                // Each button navigates through the presenter first and only then dismisses the
                // dialog.
                squadsButton.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        activityInterface.gotoSquads();
                        dialogFragment.dismiss();
                    }
                });

                menuButton.setOnClickListener(new OnOneOffClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        activityInterface.gotoMenu();

                        dialogFragment.dismiss();
                    }
                });

                return dialog;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every stop cancels the timeout so it cannot touch the views afterwards, then tells the
        // presenter to leave the game.
        stopHandler();
        activityInterface.leaveGame();
    }

    public interface DraftMasterFragmentInterface {
        void gotoMenu();

        void gotoSquads();

        void getScore(DraftMasterScorePresenter.PresenterScoreCallback presenterScoreCallback);

        int getMaxPoints();

        int getPoints();

        int getEloRanking();

        int getEloDiff();

        void leaveGame();

        void goBackAndScore();

        int getWaitingForScoreTime();
    }

}
