/*
 * Runs the timed quiz screen. showQuestion pulls a DuelQuestion from the ActivityInterface, fills
 * the four card views and starts a 10-second CountDownTimer that drives the progress bar. A card
 * click or a timeout records the answer through the interface and animates the cards, then slides
 * in the next question or, once isAlive is false, calls finishGame. finishGame submits the score,
 * asks for a reward pack and slides in the result panel. The click and timer callbacks share the
 * answerClicked flag with onStart, and onStop uses the handler and countDownTimer fields to drop
 * pending work.
 */
package com.solvenix.dogefut22.duel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.achievements.AchievementType;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.EventService;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.seasonsobjectives.events.EventManager;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import com.solvenix.dogefut22.view.explosion.ExplosionField;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class DuelGameFragment extends FiveDragonsFragment {
    /**
     * Countdown length in milliseconds; the progress bar runs from 1000 down to 0 against it.
     */
    private static final int QUESTION_TIME = 10000;
    /**
     * Duration in milliseconds of each slide-out and slide-in of gameView and finishView.
     */
    private static final int TRANSITION_TIME = 500;
    /**
     * Pause after the answers are shown: 1000 ms after a right answer, 3000 ms after a wrong one.
     */
    public static final int NEXT_QUESTION_DELAY_OK = 1000;
    public static final int NEXT_QUESTION_DELAY_NO_OK = 3000;


    /**
     * A position in this array is the answer index passed to addAnswer and used to pick from
     * question.cards.
     */
    private static final int[] cardViewIds = new int[]{R.id.card1, R.id.card2, R.id.card3, R.id.card4};
    public static final int NUMBER_OF_CARDS = cardViewIds.length;

    private ExplosionField explosionField;

    private TextView questionView;
    private ActivityInterface activityInterface;

    /**
     * True once the open question is settled by a click or a timeout; it blocks further clicks and
     * stops onStart from restarting the timer.
     */
    private boolean answerClicked = false;

    private ProgressBar progressBar;

    private KonfettiView viewKonfetti;
    /**
     * Life indicators; decreaseLives hides the ball at index getLives(), so that value must stay
     * within 0..2.
     */
    private View[] balls = new View[3];
    private TextView scoreTextView;
    private TextView highScoreTextView;
    private View gameView;
    private ViewGroup finishView;
    private TextView finishTextView;
    private ImageView packView;
    private View bottomTextContainer;

    private final CardViewHolder[] cardViewHolders = new CardViewHolder[NUMBER_OF_CARDS];

    /**
     * Holds the pending next-question post so onStop can remove it.
     */
    private Handler handler;
    private CountDownTimer countDownTimer;

    /**
     * The callback is kept in a field, not in the fragment arguments.
     */
    public static Fragment newInstance(ActivityInterface activity) {
        DuelGameFragment fragment = new DuelGameFragment();
        fragment.activityInterface = activity;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.fragment_duel, container, false);
    }

    /**
     * Views must be bound before refreshScore and showQuestion run, because both write into them.
     */
    @Override
    public void initFragment() {
        viewKonfetti = mainView.findViewById(R.id.viewKonfetti);

        explosionField = ExplosionField.attach2Window(activity, mainView);
        questionView = mainView.findViewById(R.id.question_text);
        balls[0] = mainView.findViewById(R.id.ball1);
        balls[1] = mainView.findViewById(R.id.ball2);
        balls[2] = mainView.findViewById(R.id.ball3);
        scoreTextView = mainView.findViewById(R.id.score);
        highScoreTextView = mainView.findViewById(R.id.high_score);
        gameView = mainView.findViewById(R.id.game_view);
        finishView = mainView.findViewById(R.id.finish_game);
        finishTextView = mainView.findViewById(R.id.hen_finish_text);
        progressBar = mainView.findViewById(R.id.progressBarTime);
        bottomTextContainer = mainView.findViewById(R.id.bottom_text_container);
        packView = mainView.findViewById(R.id.pack);

        for (int i = 0; i < cardViewIds.length; i++) {
            cardViewHolders[i] = new CardViewHolder(mainView, cardViewIds[i]);
        }
        refreshScore();
        showQuestion();
    }

    /**
     * Cancelling the timer first keeps onFinish from also scoring this question. addAnswer(index)
     * decides the outcome: a right answer refreshes the score and plays a tada, a wrong one hides
     * a ball and plays the wrong animation. Either way the answers are revealed when the animation
     * ends.
     */
    private void onCardClicked(DuelQuestion question, Card card, ViewGroup view, int index) {
        countDownTimer.cancel();
        progressBar.setProgress(1000);
        if (activityInterface.addAnswer(index)) {
            refreshScore();
            AnimatorSet animatorSet = AnimatorHelper.createTadaAnimatorSetAndStart(view);
            animatorSet.addListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    showAnswers(question, index);
                }
            });
        } else {
            decreaseLives();
            AnimatorSet animatorSet = AnimatorHelper.createWrongAnimatorSet(view);
            animatorSet.addListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    showAnswers(question, index);
                }
            });
        }
    }

    private void showAnswers(DuelQuestion question, int index) {
        // CardViewHolder reveals the cards and calls back with an animator and whether the answer
        // was right; these set what gets cancelled and how long to wait.
        CardViewHolder.showAnswers(activity, question, index, cardViewHolders, (animator, tada) -> showNextQuestionDelayed(animator, tada));
    }

    /**
     * Posts on the main looper after 1000 or 3000 ms. It stops the reveal animation, then
     * continues or ends the game according to the lives left.
     */
    private void showNextQuestionDelayed(Animator animation, boolean okAnswer) {
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (animation != null) {
                animation.cancel();
            }

            if (activityInterface.isAlive()) {
                showNextQuestion();

            } else {
                finishGame();
            }

        }, okAnswer ? NEXT_QUESTION_DELAY_OK : NEXT_QUESTION_DELAY_NO_OK);
    }

    private void refreshScore() {
        scoreTextView.setText(String.valueOf(activityInterface.getScore()));
        highScoreTextView.setText(String.valueOf(activityInterface.getHighScore()));
    }

    private void decreaseLives() {
        int i = activityInterface.getLives();
        hideBall(i);
    }

    private void hideBall(int i) {
        balls[i].setVisibility(View.INVISIBLE);
    }

    /**
     * Slides gameView left by the full width, swaps in the next question while it is off-screen,
     * then slides it back from the right edge to 0.
     */
    private void showNextQuestion() {
        ObjectAnimator anim = ObjectAnimator.ofFloat(gameView, "translationX", -mainView.getWidth());
        anim.setDuration(TRANSITION_TIME);
        anim.start();
        anim.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showQuestion();
                ObjectAnimator animShow = ObjectAnimator.ofFloat(gameView, "translationX", mainView.getWidth(), 0);
                animShow.setDuration(TRANSITION_TIME);
                animShow.start();

            }
        });
    }

    /**
     * The timer captures the question number before getNextQuestion runs. Its callbacks act only
     * while the interface still reports that number, an open question and lives left, so a timer
     * left over from an earlier question changes nothing.
     */
    private void showQuestion() {
        progressBar.setProgress(1000);
        int questionNum = activityInterface.getQuestionNum();


        // Ticks every 10 ms; with 4000 ms left the bar is set to 4000 * 1000 / 10000 = 400.
        countDownTimer = new CountDownTimer(QUESTION_TIME, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (questionNum == activityInterface.getQuestionNum() && !activityInterface.isQuestionAnswered() && activityInterface.isAlive()) {
                    progressBar.setProgress((int) (millisUntilFinished * 1000 / QUESTION_TIME));
                }
            }

            @Override
            public void onFinish() {
                // On a timeout the question is marked answered, counted as wrong and costs a ball.
                // Then all four cards explode.
                if (questionNum == activityInterface.getQuestionNum() && !activityInterface.isQuestionAnswered() && activityInterface.isAlive()) {

                    answerClicked = true;

                    progressBar.setProgress(1000);
                    activityInterface.addWrongAnswer();
                    decreaseLives();
                    for (int i = 0; i < NUMBER_OF_CARDS; i++) {
                        CardViewHolder cardViewHolder = cardViewHolders[i];
                        int index = i;
                        explosionField.explode(cardViewHolder.cardView, new OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (isInActiveState()) {
                                    // Each of the four explosions ends with this callback, so only
                                    // card 0 moves the game on, which makes the step run once.
                                    if (index == 0) {
                                        if (activityInterface.isAlive()) {
                                            showNextQuestion();
                                        } else {
                                            finishGame();
                                        }
                                    }
                                }
                            }
                        });
                    }
                }
            }
        };
        countDownTimer.start();

        // Reset here so that clicks on the new cards are accepted.
        answerClicked = false;

        DuelQuestion question = activityInterface.getNextQuestion();
        // The wording is built from the correct card, so goalkeeper labels appear only when that
        // card is a goalkeeper.
        String questionText = question.duelQuestionType.getQuestion(activity, question.cards.get(question.answerIndex));
        questionView.setText(questionText);

        for (int i = 0; i < NUMBER_OF_CARDS; i++) {
            CardViewHolder cardViewHolder = cardViewHolders[i];

            ViewGroup cardView = cardViewHolder.cardView;
            int index = i;
            Card card = question.cards.get(index);
            CardUtils.initCardView(activity, cardView, card, true, null);

            int color = CardUtils.getColorForProperties(card.cardType);
            cardViewHolder.setColorForDesc(activity, question.duelQuestionType, color);

            cardViewHolder.setAlphaForViews(question.duelQuestionType);

            // The card views are reused across questions, so scale and alpha left by the previous
            // animations are reset.
            cardView.setScaleX(1);
            cardView.setScaleY(1);
            cardView.setAlpha(1);

            cardView.setOnClickListener(new OnOneOffClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The flag makes only the first click on any card count, and a click made
                    // after a timeout counts for nothing.
                    if (!answerClicked) {
                        answerClicked = true;
                        onCardClicked(question, card, cardView, index);
                    }
                }
            });
        }
    }

    /**
     * Hides the timer and bottom text, records the duel event and score, and picks the message and
     * pack display from the addPack result. It then slides the game view out to the right and the
     * finish panel in.
     */
    private void finishGame() {
        progressBar.setVisibility(View.INVISIBLE);
        bottomTextContainer.setVisibility(View.INVISIBLE);

        // The values are read before submitScore, which is passed the current high score.
        boolean newHighScore = activityInterface.isBestScore();
        int score = activityInterface.getScore();
        int highScore = activityInterface.getHighScore();
        EventManager.addDuelEvent(activity, score);

        activityInterface.submitScore(highScore);

        String packFileName = activityInterface.addPack(score);
        boolean packAdded = packFileName != null;
        new EventService((MainActivity) activity).checkObjective(AchievementType.FUT_QUIZ);
        if (packAdded) {
            if (newHighScore) {
                finishTextView.setText(R.string.duel_great_score);
            } else {
                // With high score 12, a score of 10 is 2 short and gets the close message; a score
                // of 8 is 4 short and gets the weak one.
                if (highScore - score < 3) {
                    finishTextView.setText(R.string.memory_close);
                } else {
                    finishTextView.setText(R.string.memory_weak);
                }
            }
        } else {
            // A null result from addPack means no pack was earned.
            finishTextView.setText(R.string.duel_get_five);
        }

        if (packAdded) {
            packView.setVisibility(View.VISIBLE);
            packView.setImageDrawable(new ActivityUtils(activity).getPackFromAsset(packFileName));
        } else {
            packView.setVisibility(View.INVISIBLE);
        }

        mainView.findViewById(R.id.play_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.playAgain();
            }
        });

        Button openPackButton = mainView.findViewById(R.id.open_pack);

        if (packAdded) {
            openPackButton.setVisibility(View.VISIBLE);
            openPackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityInterface.openPack();
                }
            });
        } else {
            // GONE, with its listener removed, so the button takes no space and a stale click
            // opens nothing.
            openPackButton.setVisibility(View.GONE);
            openPackButton.setOnClickListener(null);
        }
        mainView.findViewById(R.id.leaderboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityInterface.showLeaderboard();
            }
        });
        ObjectAnimator anim = ObjectAnimator.ofFloat(gameView, "translationX", mainView.getWidth());
        anim.setDuration(TRANSITION_TIME);
        anim.start();
        anim.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The panel is placed off-screen on the right before it is made visible, so it
                // appears by sliding in rather than flashing at 0.
                finishView.setTranslationX(mainView.getWidth());
                finishView.setVisibility(View.VISIBLE);
                ObjectAnimator animShow = ObjectAnimator.ofFloat(finishView, "translationX", mainView.getWidth(), 0);
                animShow.setDuration(TRANSITION_TIME);
                animShow.start();
            }
        });


        // Confetti only for a new best score that is also above 4.
        if (newHighScore && score > 4) {
            showKonfetti();
        }
    }

    /**
     * Streams 100 particles per second for 2500 ms from a line just above the view, reaching 50 px
     * past each side. Each particle lives 2000 ms, fades out and moves in any direction.
     */
    private void showKonfetti() {
        KonfettiView konfettiView = mainView.findViewById(R.id.viewKonfetti);
        konfettiView.build()
                .addColors(Color.parseColor("#eede88"))
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .stream(100, 2500L);
    }

    /**
     * Pending transitions are cancelled; a running question timer is cancelled and started again
     * in onStart while the question is still open.
     */
    @Override
    public void onStop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // start() runs the full QUESTION_TIME again, so an open question gets the whole 10 seconds
        // back after the screen returns.
        if (countDownTimer != null && !answerClicked) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    /**
     * The fragment makes every game decision through this interface: question supply, scoring,
     * lives, rewards and navigation.
     */
    public interface ActivityInterface {
        int getQuestionNum();

        DuelQuestion getNextQuestion();

        boolean addAnswer(int answerIndex);

        int getLives();

        int getScore();

        int getHighScore();

        void playAgain();

        boolean isBestScore();

        String getPackFileName();

        void openPack();

        String addPack(int score);

        void addWrongAnswer();

        boolean isAlive();

        void showLeaderboard();

        void submitScore(int highScore);

        boolean isQuestionAnswered();
    }
}
