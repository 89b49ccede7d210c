/*
 * Plays out a simulated match screen. After the host signals through prepareToStart that the match
 * can begin, the opponent's squad is shown, then both teams' rating and chemistry summary, and
 * then a 90-minute clock runs on handler1. At minutes supplied by the host, the clock pauses for a
 * striker-versus-goalkeeper chance. That chance resolves only once both a shot place and a save
 * place are known, whether chosen locally, received from the opponent or picked at random on
 * timeout. A level score with draws disallowed switches to a penalty shootout kept in PenaltyGame,
 * and the result goes back through onFinishMatch.
 */
package com.solvenix.dogefut22.ucl.simulation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.AppManager;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.OpenPackApplication;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.squadbuilder.DrawView;
import com.solvenix.dogefut22.ucl.Goal;
import com.solvenix.dogefut22.ucl.ScoresSerializerImpl;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;

import java.util.ArrayList;
import java.util.List;

public class WCSimulationMatchFragment extends FiveDragonsFragment implements SimulationMatchView, SimulationMatchController {
    /**
     * Length of one simulated minute in milliseconds, so regular time without chances takes about
     * 9 seconds (90 × 100 ms).
     */
    private static final int MINUTE_DURATION = 100;
    private static final int MATCH_EVENT_DURATION = 300;
    /**
     * Set only by newInstance; the host supplies match data, chance minutes, cards and remote
     * moves, and receives local moves and the final result.
     */
    private SimulationMatchFragmentInterface activityInterface;
    /**
     * Regular-time goals in the order they were scored, handed to the host in finishMatch.
     */
    private List<Goal> goals = new ArrayList<Goal>();
    private ViewGroup opponentSquadView;
    private DrawView drawView;
    private ViewGroup mainFormationView;
    private TextView minuteView;
    private View teamNameViewLayout;
    private TextView opponentNameView;
    private TextView scoreTextView;
    private TextView loseTextView;
    private TextView waitingTextView;
    private ViewGroup chancesView;
    private View matchScoreView;
    private ViewGroup goalsView;
    private ImageView myImageView;
    private ImageView opponentImageView;
    /**
     * handler1 drives the match clock and the pauses after chances and penalties; handler2 and
     * handler3 time the intro screens. stopHandlers clears all three.
     */
    private Handler handler1;
    private Handler handler2;
    private Handler handler3;
    /**
     * minute is the displayed clock value; minuteNum counts how many chance minutes have been
     * requested from the host so far.
     */
    private int minute = 0;
    private int myScore = 0;
    private int opponentScore = 0;
    private MatchSimulation matchSimulation;
    private int minuteNum = 0;
    /**
     * True when the first team (the local side) takes the current chance; the goalkeeper then
     * comes from the other team, and the timer treats the local choice as a shot.
     */
    private boolean forFirstTeam;

    private boolean penaltyMode = false;

    private PenaltyGame penaltyGame = new PenaltyGame();
    /**
     * Row 0 holds the first team's five penalty squares and row 1 the second team's; getBallView
     * addresses columns 1 to 5.
     */
    private int[][] penaltySquareIds = {
            {R.id.penalty_1, R.id.penalty_2, R.id.penalty_3, R.id.penalty_4, R.id.penalty_5},
            {R.id.penalty2_1, R.id.penalty2_2, R.id.penalty2_3, R.id.penalty2_4, R.id.penalty2_5},
    };

    private ViewGroup chanceLayout;
    private TextView smallInfo;
    private Card cardStriker;
    /**
     * Number of target places for the current chance; random picks fall in 1..chances.
     */
    private int chances = 5;
    /**
     * shotWasChoosen and saveWasChoosen collect the two halves of a chance from any source;
     * checkForAction resolves the chance only when both are true and then resets them.
     */
    private boolean shotWasChoosen = false;
    private boolean saveWasChoosen = false;
    private boolean eventDisabled = false;
    private MatchChanceViewManager matchChanceViewManager;
    /**
     * Makes sure setAbortedTrue is written only once, on the first shot or save of the match.
     */
    private boolean wasSetAbortedOn = false;
    private Handler tickHandler = new Handler();
    private ProgressBar progressBar;
    private View penaltyLayout;
    private TextView penatlyScore;
    private int shotPlace;
    private int savePlace;
    private int intervalsCount;
    /**
     * Increments each time a chance is resolved; remote moves tagged with any other round are
     * dropped.
     */
    private int currentRound = 0;
    private AppManager appManager;

    public WCSimulationMatchFragment() {
    }

    /**
     * The interface is stored directly on the instance rather than in arguments, so it must be
     * passed here before the fragment starts.
     */
    public static WCSimulationMatchFragment newInstance(SimulationMatchFragmentInterface activityInterface) {
        WCSimulationMatchFragment fragment = new WCSimulationMatchFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {

        appManager = ((OpenPackApplication) container.getContext().getApplicationContext()).getAppManager();
        return (ViewGroup) inflater.inflate(R.layout.wc_match_simulation_layout, container, false);
    }

    @Override
    public void initFragment() {

        penatlyScore = mainView.findViewById(R.id.penalty_score);
        smallInfo = mainView.findViewById(R.id.small_info);
        waitingTextView = mainView.findViewById(R.id.waiting_layout);
        goalsView = mainView.findViewById(R.id.goals_view);
        loseTextView = mainView.findViewById(R.id.lose_textview);
        myImageView = mainView.findViewById(R.id.my_avatar);
        opponentImageView = mainView.findViewById(R.id.second_avatar);

        matchScoreView = mainView.findViewById(R.id.match_score_view);
        opponentNameView = mainView.findViewById(R.id.team_name_view);
        teamNameViewLayout = mainView.findViewById(R.id.team_name_view_layout);
        minuteView = mainView.findViewById(R.id.minute_view);
        mainFormationView = mainView.findViewById(R.id.main);
        drawView = mainView.findViewById(R.id.links_view);
        scoreTextView = mainView.findViewById(R.id.score_view);
        chanceLayout = mainView.findViewById(R.id.chance_layout);
        penaltyLayout = mainView.findViewById(R.id.penalty_layout);
        progressBar = mainView.findViewById(R.id.progress_bar);
        opponentSquadView = mainView.findViewById(R.id.opponent_squad);

        matchChanceViewManager = new MatchChanceViewManager(activity, chanceLayout, this);

        // onMatchStarts is handed to the host as the start callback; matchSimulation stays null
        // until the host runs it.
        activityInterface.prepareToStart(this, this::onMatchStarts);
    }

    public void onMatchStarts() {
        Log.d("smok", "onMatchStarts");
        // Skips the whole start sequence when the callback arrives while the fragment is not
        // active.
        if (isInActiveState()) {
            Log.d("smok", "onMatchStarts ok");
            matchSimulation = activityInterface.getMatchSimulation();

            waitingTextView.setVisibility(View.GONE);
            initOnGlobalLayout(this::showDraw);
        }
    }

    /**
     * Intro timeline: at 0 s the opponent's squad is shown, at 4 s it is replaced by both teams'
     * summaries, and at 7 s the summaries are removed and the clock starts.
     */
    public void showDraw() {
        glideAvatar(matchSimulation.myTeam, myImageView);
        glideAvatar(matchSimulation.opponentTeam, opponentImageView);

        loseTextView.setVisibility(View.GONE);
        opponentNameView.setText(activity.getString(R.string.opponent_team, matchSimulation.opponentTeam.teamName));
        showSquad(matchSimulation.opponentTeam);


        handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                opponentSquadView.removeAllViews();
                teamNameViewLayout.setVisibility(View.GONE);

                // Inflated without a parent and then added by hand, so handler3 can later remove
                // this exact view.
                chancesView = (ViewGroup) inflater.inflate(R.layout.match_simulation_chances_layout, null);
                mainFormationView.addView(chancesView);

                ViewGroup myStatsLayout = chancesView.findViewById(R.id.summary_part_1);
                showDraftStats(matchSimulation.myTeam, myStatsLayout);
                ViewGroup opponentStatsLayout = chancesView.findViewById(R.id.summary_part_2);
                showDraftStats(matchSimulation.opponentTeam, opponentStatsLayout);
                ((TextView) myStatsLayout.findViewById(R.id.name)).setText(matchSimulation.myTeam.teamName);
                ((TextView) opponentStatsLayout.findViewById(R.id.name)).setText(matchSimulation.opponentTeam.teamName);

                glideAvatar(matchSimulation.myTeam, myStatsLayout.findViewById(R.id.avatar));
                glideAvatar(matchSimulation.opponentTeam, opponentStatsLayout.findViewById(R.id.avatar));
            }
        }, 4000);

        handler3 = new Handler();
        handler3.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainFormationView.removeView(chancesView);
                matchScoreView.setVisibility(View.VISIBLE);

                simulateMatch();
            }
        }, 7000);
    }

    /**
     * Looks up the PNG badge for the squad's badgeId and sets it on the view at once.
     */
    private void glideAvatar(final TeamSquad squad, ImageView badgeView) {
        final Drawable pngBadge = new ActivityUtils(activity).getPngBadge(squad.badgeId);
        badgeView.setImageDrawable(pngBadge);
    }

    /**
     * Fills whichever of the optional views exist in the layout, so layouts without some of them
     * still work. Score is chemistry plus rating, and the circle shows half of that: chemistry 90
     * and rating 80 give a score of 170 and a circle value of 85.
     */
    private void showDraftStats(TeamSquad team, ViewGroup statsLayout) {
        int teamRating = team.squadBuilder.getTeamRating();
        int teamChemistry = team.squadBuilder.getTeamChemistry();


        TextView txtView = statsLayout.findViewById(R.id.chemistry);
        if (txtView != null) {
            txtView.setText(String.valueOf(teamChemistry));
        }
        txtView = statsLayout.findViewById(R.id.rating);
        if (txtView != null) {
            txtView.setText(String.valueOf(teamRating));
        }
        txtView = statsLayout.findViewById(R.id.score);
        if (txtView != null) {
            txtView.setText(String.valueOf(teamChemistry + teamRating));
        }
        ProgressBar progressBar = statsLayout.findViewById(R.id.chemistryProgressBar);
        ProgressBar scoreCircle = statsLayout.findViewById(R.id.scoreCircle);

        if (progressBar != null) {
            progressBar.setProgress(teamChemistry);
        }

        if (scoreCircle != null) {
            scoreCircle.setProgress((teamChemistry + teamRating) / 2);
        }


        // Each of the five star views receives its own position together with the same team
        // rating, and FormationHelper decides how each one is drawn.
        FormationHelper.updateStarImageView((ImageView) statsLayout.findViewById(R.id.ratingStars1), 1, teamRating);
        FormationHelper.updateStarImageView((ImageView) statsLayout.findViewById(R.id.ratingStars2), 2, teamRating);
        FormationHelper.updateStarImageView((ImageView) statsLayout.findViewById(R.id.ratingStars3), 3, teamRating);
        FormationHelper.updateStarImageView((ImageView) statsLayout.findViewById(R.id.ratingStars4), 4, teamRating);
        FormationHelper.updateStarImageView((ImageView) statsLayout.findViewById(R.id.ratingStars5), 5, teamRating);
    }

    /**
     * Resets the clock and both scores before the first tick, which is posted after one minute's
     * duration.
     */
    private void simulateMatch() {
        matchScoreView.setVisibility(View.VISIBLE);
        teamNameViewLayout.setVisibility(View.GONE);

        minute = 0;
        myScore = 0;
        opponentScore = 0;

        minuteNum = 0;

        handler1 = new Handler();

        handler1.postDelayed(getOneMinuteRunnable(), MINUTE_DURATION);
    }

    /**
     * The chance minute and the attacking team are fixed when the runnable is built, not when it
     * runs. Each runnable therefore covers only the stretch up to the next chance, and
     * onChanceAnimatonEnd builds a fresh one afterwards. Example: if getNextMinute(0) returns 12,
     * the runnable reposts itself through minute 11 and shows the chance at 12.
     */
    private Runnable getOneMinuteRunnable() {
        // after six chances no further chance minute is reached (1000 is beyond the match length)
        final int chanceMinute = minuteNum < 6 ? activityInterface.getNextMinute(minuteNum) : 1000;
        final boolean firstShootMy = activityInterface.isFirstShootMy();
        // chances alternate between the teams, starting with the team that shoots first
        forFirstTeam = minuteNum % 2 == (firstShootMy ? 0 : 1);
        // Advancing here means the next runnable asks for the following chance minute and hands
        // the chance to the other team.
        minuteNum++;

        return new Runnable() {
            @Override
            public void run() {
                minute++;
                minuteView.setText(minute + "'");
                // A chance minute stops reposting; the clock resumes only after the chance
                // animation ends.
                if (minute == chanceMinute) {
                    showChance();
                } else {
                    if (minute < 90) {
                        handler1.postDelayed(this, MINUTE_DURATION);
                    } else {
                        boolean allowDraw = activityInterface.isAllowDraw();
                        boolean fairScore = (myScore == opponentScore);

                        // Penalties start with the team that shot first in regular time; the same
                        // showChance path is reused with penaltyMode set.
                        if (!allowDraw && fairScore) {
                            penaltyMode = true;
                            forFirstTeam = firstShootMy;
                            showChance();
                            penaltyLayout.setVisibility(View.VISIBLE);
                        } else {
                            finishMatch();
                        }


                    }
                }
            }
        };
    }

    /**
     * In penalty mode the shootout goals decide the result, and any non-winning outcome shows
     * not_this_time; otherwise the regular score decides, with a separate draw text.
     */
    private void finishMatch() {
        removeAborted();
        if (penaltyMode) {
            if (penaltyGame.getGoals(0) > penaltyGame.getGoals(1)) {
                smallInfo.setText(R.string.you_win);
            } else {
                smallInfo.setText(R.string.not_this_time);
            }
        } else {
            if (myScore > opponentScore) {
                smallInfo.setText(R.string.you_win);
            } else if (myScore == opponentScore) {
                smallInfo.setText(R.string.draw);
            } else {
                smallInfo.setText(R.string.not_this_time);
            }
        }

        chanceLayout.setVisibility(View.GONE);
        // Regular and penalty tallies are both reported; penalty counts stay at whatever
        // PenaltyGame holds when no shootout was played.
        activityInterface.onFinishMatch(myScore, opponentScore, goals, penaltyGame.getGoals(0), penaltyGame.getGoals(1));
    }

    /**
     * Builds the squad's formation into mainFormationView and fades opponentSquadView in from
     * transparent over 2 seconds.
     */
    public void showSquad(TeamSquad squad) {
        FormationHelper formationHelper = new FormationHelper(activity, mainFormationView, squad.squadBuilder.getFormation().name, SquadShieldType.MY_SQUAD, false, squad.squadBuilder, cardView -> {
        }, null);
        opponentSquadView.setAlpha((float) 0.0);
        formationHelper.startAnimation();

        ObjectAnimator textViewAnimator = ObjectAnimator.ofFloat(opponentSquadView, "alpha", 0f, 1f);
        textViewAnimator.setDuration(2000);
        textViewAnimator.start();
    }

    @Override
    public void onStop() {
        // Pending clock, intro and timer callbacks are cancelled so none of them touch views after
        // the fragment stops.
        stopHandlers();
        activityInterface.onStop();

        super.onStop();
    }


    /**
     * Picks the striker from the attacking team, using that team's current penalty round in a
     * shootout, and the goalkeeper from the other team. In bot matches the number of target places
     * depends on the card-type comparison: 0 gives 4, 1 gives 5, and anything else gives 3. Other
     * matches always use 4.
     */
    private void showChance() {
        if (penaltyMode) {
            int round = penaltyMode ? penaltyGame.getRound(forFirstTeam ? 0 : 1) : 0;
            cardStriker = activityInterface.getPossibleScorerCardForPenalty(forFirstTeam, round);
        } else {
            cardStriker = activityInterface.getPossibleScorerCard(forFirstTeam);
        }

        final Card cardGoalkeeper = activityInterface.getGoalkeeperCard(!forFirstTeam);

        final int compare = cardGoalkeeper.cardType.compare(cardStriker.cardType);

        if (activityInterface.isBotMatch()) {
            if (compare == 0) {
                chances = 4;
            } else if (compare == 1) {
                chances = 5;
            } else {
                chances = 3;
            }
        } else {
            chances = 4;
        }

        // True only before either team has taken a penalty.
        boolean firstTry = penaltyMode ? penaltyGame.getRound(0) == 0 && penaltyGame.getRound(1) == 0 : false;
        matchChanceViewManager.showChance(currentRound, forFirstTeam, cardStriker, cardGoalkeeper, penaltyMode, firstTry, chances);
        chanceLayout.setVisibility(View.VISIBLE);

        activityInterface.onStartNextChance(currentRound, chances, forFirstTeam);

        // The attacking flag doubles as isShot: when the first team attacks, the local player
        // shoots, and otherwise saves.
        startTimer(forFirstTeam);
    }

    @Override
    public void onShootAnimationEnd() {
        // A goal is scored whenever the shot and save places differ; shot 3 against save 3 is a
        // save.
        boolean scored = savePlace != shotPlace;
        if (penaltyMode) {
            onPenaltyAnimatonEnd(scored);
        } else {
            onChanceAnimatonEnd(scored, activityInterface.cardToSBCard(cardStriker));
        }

    }

    @Override
    public boolean isMoveForCurrentRound(int round) {
        return round == currentRound;
    }

    /**
     * i is the team not shooting and i2 the shooter. The shooter's square is capped at column 5
     * but labelled with the real round, so a seventh penalty fills square 5 showing 7. Once both
     * teams have taken the same number of penalties, from round 5 onward and with no winner yet,
     * the squares scroll to make room for the next pair. Unless the game is finished, the other
     * team shoots after one second.
     */
    private void onPenaltyAnimatonEnd(boolean scored) {
        int i = forFirstTeam ? 1 : 0;
        // index of the shooting team in the penalty game: 0 for the first team, 1 for the second
        int i2 = 1 ^ i;

        boolean finished;
        if (scored) {
            finished = penaltyGame.goal(i2);
            penatlyScore.setText("(" + penaltyGame.getScore() + ")");
        } else {
            finished = penaltyGame.miss(i2);
        }
        int shooterRound = penaltyGame.getRound(i2);
        changeScoreBall(i2, scored, shooterRound > 5 ? 5 : shooterRound, shooterRound);

        if (shooterRound == penaltyGame.getRound(i) && shooterRound >= 5 && !finished) {
            animateSquares(shooterRound);
        }
        if (finished) {
            finishMatch();
        } else {
            handler1.postDelayed(() -> {
                forFirstTeam = !forFirstTeam;
                showChance();
            }, 1000);
        }

    }

    /**
     * Slides every square one width to the left, with the width measured between neighbouring
     * squares. When the slide ends, the offsets are reset and squares 1 to 4 are repainted from
     * history as rounds round-3 to round. Square 5 is hidden for the next shot. Example with round
     * 5: column 1 shows round (5+1-5)+1 = 2, and column 4 shows round 5.
     */
    private void animateSquares(int round) {
        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            int squareWidth = 0;
            for (int j = 1; j < 5; j++) {
                View ballView = getBallView(i, j);
                View ballView1 = getBallView(i, j + 1);
                squareWidth = (int) (ballView1.getX() - ballView.getX());
                ObjectAnimator a = ObjectAnimator.ofFloat(ballView1, "translationX", -squareWidth);
                animatorList.add(a);

            }
            ObjectAnimator a = ObjectAnimator.ofFloat(getBallView(i, 1), "translationX", -squareWidth);
            animatorList.add(a);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(1000);
        animatorSet.start();
        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (int i = 0; i < 2; i++) {

                    for (int j = 1; j < 5; j++) {
                        getBallView(i, j).setTranslationX(0);

                        int goalRound = (round + j - 5) + 1;
                        changeScoreBall(i, penaltyGame.getHistoryShot(i, goalRound), j, goalRound);
                    }

                    getBallView(i, 5).setTranslationX(0);

                    setBallInactive(i, 5);
                }
            }
        });
    }

    /**
     * A goal raises the attacker's score and records the scorer's card id and minute. After one
     * second the chance view is hidden and the clock resumes with a new runnable, which also picks
     * the next chance minute and flips the attacking team.
     */
    private void onChanceAnimatonEnd(boolean scored, SBCard cardShooter) {
        if (scored) {
            if (forFirstTeam) {
                myScore++;
            } else {
                opponentScore++;
            }
            Goal goal = new Goal();
            goal.scorerCardId = cardShooter.getCardId();
            goal.forFirstTeam = forFirstTeam;
            goal.minute = minute;
            goals.add(goal);
            showGoal();
        }
        handler1.postDelayed(() -> {
            chanceLayout.setVisibility(View.GONE);
            if (scored) {
                addGoal(cardShooter, forFirstTeam);
            }

            handler1.postDelayed(getOneMinuteRunnable(), MINUTE_DURATION);
        }, 1000);
    }

    /**
     * Updates the score text and pulses it once out and back, alongside a GOAL overlay on the
     * chance view.
     */
    private void showGoal() {
        scoreTextView.setText(myScore + ":" + opponentScore);
        ObjectAnimator pulseAnimator = AnimatorHelper.getPulseAnimator(scoreTextView, 400);
        pulseAnimator.setRepeatCount(1);
        pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        pulseAnimator.start();
        matchChanceViewManager.showInfo("GOAL", 2, 500);
    }

    private void addGoal(SBCard sbCard, boolean forFirstTeam) {
    }

    /**
     * The selected state marks a scored penalty, and the text shows the round number, which can
     * exceed the column.
     */
    private void changeScoreBall(int i, boolean scored, int j, int round) {
        TextView ballView = getBallView(i, j);
        ballView.setSelected(scored);
        ballView.setVisibility(View.VISIBLE);
        ballView.setText(String.valueOf(round));
    }

    private TextView getBallView(int i, int j) {
        return (TextView) mainView.findViewById(penaltySquareIds[i][j - 1]);
    }

    /**
     * Uses INVISIBLE rather than GONE so the empty square keeps its space in the row.
     */
    private void setBallInactive(int i, int j) {
        TextView ballView = getBallView(i, j);
        ballView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the first shot of a round counts. It also marks the match as aborted on the first local
     * move and disables further input. The shot is forwarded to the host, or, when the opponent
     * has left, answered with a random opponent save. The timeout path reaches this method too,
     * through randomShot.
     */
    @Override
    public void shoot(int index) {
        if (!shotWasChoosen) {
            if (!wasSetAbortedOn) {
                setAbortedOn();
            }
            shotWasChoosen = true;
            this.shotPlace = index;

            eventDisabled = true;

            afterMyShoot(index);
            checkForAction();
        }
    }

    /**
     * Mirrors shoot for the goalkeeper side: only the first save of a round counts, and with the
     * opponent gone a random opponent shot completes the chance.
     */
    @Override
    public void save(int index) {
        if (!saveWasChoosen) {
            if (!wasSetAbortedOn) {
                setAbortedOn();
            }
            this.savePlace = index;
            saveWasChoosen = true;
            eventDisabled = true;

            afterMySave(index);
            checkForAction();
        }
    }

    /**
     * A remote save is valid only while the first team attacks, since the opponent is then in
     * goal; moves for any other round are ignored.
     */
    @Override
    public void opponentSave(int round, int whereSave) {
        Log.i("obibok", "Opponent save");
        if (round != currentRound) {
            Log.i("obibok", "Wrong round : " + round + " - " + currentRound + " ignoring...");
            return;
        }

        if (forFirstTeam) {
            this.savePlace = whereSave;
            saveWasChoosen = true;
            checkForAction();
        } else {
            Log.w("obibok", "opponent Save where forFirstTeam = false");
        }
    }

    /**
     * A remote shot is accepted only while the second team attacks, and stale rounds are dropped
     * the same way as saves.
     */
    @Override
    public void opponentShoot(int round, int whereShoot) {
        Log.i("obibok", "Oppoennt shot");
        if (round != currentRound) {
            Log.i("obibok", "Wrong round : " + round + " - " + currentRound + " ignoring...");
            return;
        }
        if (!forFirstTeam) {
            shotPlace = whereShoot;
            shotWasChoosen = true;
            checkForAction();
        } else {
            Log.w("obibok", "opponent shot where forFirstTeam = true ignoring..");
        }
    }

    /**
     * Guarded because progress text can arrive before initFragment has found the waiting view.
     */
    @Override
    public void onProgress(String text) {
        if (waitingTextView != null) {
            waitingTextView.setText(text);
        }
    }


    /**
     * currentRound is advanced before the shot animation runs, so a late remote move for the
     * resolved chance is discarded. The animation then reports back through onShootAnimationEnd.
     */
    private void checkForAction() {
        Log.i("obibok", "check for action");
        if (saveWasChoosen && shotWasChoosen) {
            Log.i("obibok", "check for action ok - stop tick handler. Round: " + currentRound);
            saveWasChoosen = false;
            shotWasChoosen = false;

            stopTickHandler();
            currentRound++;

            matchChanceViewManager.makeShoot(savePlace, shotPlace, chances, forFirstTeam);
        }
    }

    /**
     * Clears the aborted marker that setAbortedOn writes on the first local move.
     */
    private void removeAborted() {
        new ScoresSerializerImpl(activity).removeAborted();
    }

    private void setAbortedOn() {
        wasSetAbortedOn = true;
        new ScoresSerializerImpl(activity).setAbortedTrue();
    }

    /**
     * INTERVALS is 100 × 10 / 4 = 250 ticks and DELAY_MILLIS is 10000 / 250 = 40 ms, so the
     * progress bar fills in 10 seconds.
     */
    private static final int SECONDS = 10;
    private static final int INTERVALS = 100 * SECONDS / 4;
    private static final int DELAY_MILLIS = 1000 * SECONDS / INTERVALS;

    /**
     * Counts 250 ticks. On the last tick, any missing local choice is filled with a random one,
     * and in non-bot matches so is a missing opponent choice. The round is captured first because
     * the random local pick can complete the chance through checkForAction, which advances
     * currentRound. In that case no extra opponent move is made.
     */
    private void startTimer(final boolean isShot) {
        intervalsCount = 0;

        progressBar.setProgress(0);
        progressBar.setMax(INTERVALS);

        tickHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                intervalsCount++;
                if (intervalsCount < INTERVALS) {
                    tickHandler.postDelayed(this, DELAY_MILLIS);
                } else {
                    Log.i("obibok", "TimeOut: ");

                    // time is up: pick random places for whatever has not been chosen yet
                    int timeoutRound = currentRound;
                    if (isShot) {
                        if (!shotWasChoosen) {
                            randomShot();
                        }
                        if (!activityInterface.isBotMatch()) {
                            if (timeoutRound == currentRound && !saveWasChoosen) {
                                Log.i("obibok", "Time is out: Random opponent save");
                                randomOpponentSave();
                            }
                        }
                    } else {
                        if (!saveWasChoosen) {
                            randomSave();
                        }
                        if (!activityInterface.isBotMatch()) {
                            if (timeoutRound == currentRound && !shotWasChoosen) {
                                Log.i("obibok", "Time is out: Random opponent shot");
                                randomOpponentShoot();
                            }
                        }
                    }
                    eventDisabled = true;
                }

                // Runs on every tick, including the last, so the bar ends full.
                progressBar.setProgress(intervalsCount);
            }
        }, DELAY_MILLIS);
    }

    /**
     * A departed opponent's save is generated locally; otherwise the host receives the shot tagged
     * with the current round.
     */
    private void afterMyShoot(int index) {
        if (!activityInterface.isOpponentLeft()) {
            activityInterface.afterMyShoot(currentRound, index);
        } else {
            randomOpponentSave();
        }
    }

    private void afterMySave(int index) {
        if (!activityInterface.isOpponentLeft()) {
            activityInterface.afterMySave(currentRound, index);
        } else {
            randomOpponentShoot();
        }
    }


    private void randomShot() {
        Log.i("obibok", "My random shoot");
        shoot(getRandomPlace());
    }

    private void randomSave() {
        Log.i("obibok", "My random save");
        save(getRandomPlace());
    }

    private void randomOpponentShoot() {
        Log.i("obibok", "Random opponent shoot");
        int randomPlace = getRandomPlace();
        opponentShoot(currentRound, randomPlace);
    }

    private void randomOpponentSave() {
        Log.i("obibok", "Random opponent save");
        int randomPlace = getRandomPlace();
        opponentSave(currentRound, randomPlace);
    }

    /**
     * Returns a place from 1 to chances using MainActivity's shared random generator, so the
     * hosting activity must be a MainActivity.
     */
    private int getRandomPlace() {
        return ((MainActivity)activity).rand.nextInt(chances) + 1;
    }

    /**
     * Cancels every pending callback on the timer and on all three match handlers; handlers never
     * created are skipped.
     */
    private void stopHandlers() {
        stopTickHandler();
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
        if (handler3 != null) {
            handler3.removeCallbacksAndMessages(null);
        }
    }

    private void stopTickHandler() {
        if (tickHandler != null) {
            tickHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Implemented by the host: it starts the match, supplies chance minutes, cards and rules,
     * relays moves in both directions, and receives the final result.
     */
    public interface SimulationMatchFragmentInterface {

        void prepareToStart(Fragment fragment, Runnable runnable);

        boolean isFirstShootMy();

        int getNextMinute(int minuteNum);

        boolean isAllowDraw();

        void onFinishMatch(int myScore, int opponentScore, List<Goal> goals, int penaltyGoalsFirst, int penaltyGoalsSecond);

        void onStop();

        boolean isBotMatch();


        Card getPossibleScorerCardForPenalty(boolean forFirstTeam, int round);

        Card getPossibleScorerCard(boolean forMyTeam);

        Card getGoalkeeperCard(boolean forMyTeam);

        SBCard cardToSBCard(Card card);

        void onStartNextChance(int round, int chances, boolean forMyTeam);

        void afterMyShoot(int round, int index);

        void afterMySave(int round, int index);


        boolean isOpponentLeft();

        MatchSimulation getMatchSimulation();
    }
}
