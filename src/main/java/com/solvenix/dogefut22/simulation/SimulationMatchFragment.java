/*
 * Plays back a precomputed match result as a timed animation on screen. initFragment fills the
 * header with both teams' rating, chemistry, stars, names and kits from activityInterface, then
 * passes onMatchStarts to prepareToStart; the presenter shown runs it right away after a card
 * check. showDraw fades the opponent formation in and out, flashes both kits, and only when those
 * animations end calls simulateMatch. simulateMatch posts a self-rescheduling runnable on a
 * Handler that advances minute, shows each minute's events through showEvent, and ends with
 * onFinishMatch. The runnable and showEvent share minute, myScore, opponentScore and eventList,
 * and onStop clears every pending tick.
 */
package com.solvenix.dogefut22.simulation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.app.SquadShieldType;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.kitcreator.CustomKit;
import com.solvenix.dogefut22.match.MatchSimulation;
import com.solvenix.dogefut22.match.TeamSquad;
import com.solvenix.dogefut22.mycards.MyClubFragment;
import com.solvenix.dogefut22.packs.ChooseFormationFragment;
import com.solvenix.dogefut22.packs.ItemOffsetDecoration;
import com.solvenix.dogefut22.simulation.engine.MatchEvent;
import com.solvenix.dogefut22.simulation.engine.MatchSimulationResult;
import com.solvenix.dogefut22.simulation.engine.MinuteMatchEvent;
import com.solvenix.dogefut22.simulation.engine.OneMatchMinute;
import com.solvenix.dogefut22.squadbuilder.DrawView;
import com.solvenix.dogefut22.utils.ActivityUtils;
import com.solvenix.dogefut22.utils.AnimatorHelper;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.solvenix.dogefut22.simulation.engine.MatchEventType.GOAL;
import static com.solvenix.dogefut22.simulation.engine.MatchEventType.HALFTIME;

public class SimulationMatchFragment extends FiveDragonsFragment {

    /**
     * Contract the host implements: it supplies the match data and kits, and it is told when the
     * match is ready to start, finishes or stops.
     */
    public interface SimulationMatchFragmentInterface {
        void prepareToStart(Fragment fragment, Runnable runnable);

        void onFinishMatch();

        void onStop();

        MatchSimulationResult getScore();

        MatchSimulation getMatchSimulation();

        String getMatchTitle();

        CustomKit getKit();

        CustomKit getOpponentKit();

    }

    /**
     * Milliseconds per simulated minute; each event shown in a minute adds MATCH_EVENT_DURATION to
     * the next wait, so a minute with 2 events waits 100 + 2 * 300 = 700 ms.
     */
    private static final int MINUTE_DURATION = 100;
    private static final int MATCH_EVENT_DURATION = 300;

    private ViewGroup mainFormationView;

    private View matchScoreView;
    private DrawView drawView;
    private ViewGroup opponentSquadView;

    private ViewGroup opponentRatingStarsView;
    private ViewGroup myRatingStarsView;
    private ProgressBar myChemProgressBar;
    private ProgressBar opponentChemProgressBar;

    private TextView myChemText;
    private TextView opponentChemText;
    private TextView teamNameViewLayout;
    private TextView minuteView;

    private TextView scoreTextView;
    private RecyclerView goalsView;
    private MatchEventAdapter adapter;

    /**
     * Newest-first list shared with the adapter; every insert at index 0 is paired with
     * notifyItemInserted(0) so the RecyclerView stays in step.
     */
    private List<MinuteMatchEvent> eventList = new ArrayList<>();

    private RecyclerView.LayoutManager layoutManager;
    private Handler handler1;
    /**
     * Current simulated minute, advanced once per tick and stamped onto each MinuteMatchEvent
     * created in showEvent.
     */
    private int minute = 0;
    private ViewGroup kit1View;
    private ViewGroup kit2View;
    private MatchSimulation matchSimulation;
    private TextView matchTitle;
    private ImageView myImageView;
    private ImageView opponentImageView;
    private TextView myRatingText;
    private TextView opponentRatingText;
    private TextView opponentNameView;
    /**
     * Running score counted only from GOAL events, reset to 0 by simulateMatch.
     */
    private int myScore = 0;
    private int opponentScore = 0;
    /**
     * Set only through newInstance; every callback and data lookup in this class goes through it.
     */
    private SimulationMatchFragmentInterface activityInterface;

    public static SimulationMatchFragment newInstance(SimulationMatchFragmentInterface activityInterface) {
        SimulationMatchFragment fragment = new SimulationMatchFragment();
        fragment.activityInterface = activityInterface;
        return fragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.match_simulation_layout, container, false);
    }

    @Override
    public void initFragment() {
        // Puts the match title into Crashlytics logs so a crash report shows which match was being
        // played.
        FirebaseCrashlytics.getInstance().log(activityInterface.getMatchTitle());

        matchSimulation = activityInterface.getMatchSimulation();
        goalsView = mainView.findViewById(R.id.goals_view);

        ViewGroup headerLayout = (ViewGroup) mainView.findViewById(R.id.match_smi_top);
        myImageView = headerLayout.findViewById(R.id.my_avatar);
        opponentImageView = headerLayout.findViewById(R.id.second_avatar);
        View myChemAndRatingLayout = headerLayout.findViewById(R.id.myChemAndRating);
        View opponentChemAndRatingLayout = headerLayout.findViewById(R.id.opponentChemAndRating);
        myRatingText = myChemAndRatingLayout.findViewById(R.id.overall_rating);
        opponentRatingText = opponentChemAndRatingLayout.findViewById(R.id.overall_rating);
        myChemText = myChemAndRatingLayout.findViewById(R.id.chem_rating);
        opponentChemText = opponentChemAndRatingLayout.findViewById(R.id.chem_rating);
        myChemProgressBar = myChemAndRatingLayout.findViewById(R.id.progress_bar);
        opponentChemProgressBar = opponentChemAndRatingLayout.findViewById(R.id.progress_bar);
        myRatingStarsView = myChemAndRatingLayout.findViewById(R.id.stars_container);
        opponentRatingStarsView = opponentChemAndRatingLayout.findViewById(R.id.stars_container);

        matchTitle = mainView.findViewById(R.id.match_smi_top).findViewById(R.id.match_name);
        matchScoreView = mainView.findViewById(R.id.match_score_view);
        opponentNameView = headerLayout.findViewById(R.id.second_name);
        teamNameViewLayout = headerLayout.findViewById(R.id.my_name);
        minuteView = headerLayout.findViewById(R.id.minute_view);

        mainFormationView = mainView.findViewById(R.id.main);
        drawView = mainView.findViewById(R.id.links_view);
        opponentSquadView = mainView.findViewById(R.id.opponent_squad);

        scoreTextView = mainView.findViewById(R.id.score_view);

        kit1View = mainView.findViewById(R.id.kit_1);
        kit2View = mainView.findViewById(R.id.kit_2);

        // Both kits start fully transparent and are faded in later by showDraw.
        kit1View.setAlpha(0f);
        kit2View.setAlpha(0f);

        // Star ids in display order; the position i in this array is passed to updateStarImageView
        // as star number i + 1.
        int[] idsStars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        TeamSquad myTeamSquad = activityInterface.getMatchSimulation().myTeam;
        int myRating = myTeamSquad.squadBuilder.getTeamRating();
        int myChem = myTeamSquad.squadBuilder.getTeamChemistry();

        myRatingText.setText(String.valueOf(myRating));
        myChemText.setText(String.valueOf(myChem));
        myChemProgressBar.setProgress(myChem);
        initRatingStars(myRatingStarsView, myRating, idsStars);


        TeamSquad opponentTeamSquad = activityInterface.getMatchSimulation().opponentTeam;
        int opponentRating = opponentTeamSquad.squadBuilder.getTeamRating();
        int opponentChem = opponentTeamSquad.squadBuilder.getTeamChemistry();

        opponentRatingText.setText(String.valueOf(opponentRating));
        opponentChemText.setText(String.valueOf(opponentChem));
        opponentChemProgressBar.setProgress(opponentChem);
        initRatingStars(opponentRatingStarsView, opponentRating, idsStars);


        matchTitle.setText(activityInterface.getMatchTitle());

        opponentNameView.setText(matchSimulation.opponentTeam.teamName);
        teamNameViewLayout.setText(matchSimulation.myTeam.teamName);


        goalsView = mainView.findViewById(R.id.goals_view);

        goalsView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity);
        goalsView.setLayoutManager(layoutManager);
        addItemDecorator();
        adapter = new MatchEventAdapter(eventList, activity);
        goalsView.setAdapter(adapter);


        // The kit helpers need a MainActivity, so this cast throws ClassCastException under any
        // other host activity.
        MainActivity mainActivityInterface = (MainActivity) activity;

        MyClubFragment.initMyKit(activityInterface.getKit(), kit1View, mainActivityInterface);

        // The opponent kit is drawn with the opponent's badge id, while the player's kit uses
        // initMyKit without one.
        MyClubFragment.initKit(activityInterface.getOpponentKit(), kit2View, mainActivityInterface, opponentTeamSquad.badgeId);

        // Last step of setup: the rest of the screen flow starts only when the interface runs this
        // runnable.
        activityInterface.prepareToStart(this, this::onMatchStarts);
    }


    protected void addItemDecorator() {
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(ChooseFormationFragment.getStdSpacing(activity));
        goalsView.addItemDecoration(itemDecoration);
    }

    /**
     * Ignores the callback unless isInActiveState passes, then defers showDraw through
     * initOnGlobalLayout.
     */
    public void onMatchStarts() {
        Log.d("smok", "onMatchStarts");
        if (isInActiveState()) {
            Log.d("smok", "onMatchStarts ok");
            initOnGlobalLayout(() -> {
                showDraw();
            });
        }
    }

    /**
     * Intro sequence before kick-off: the opponent squad fades in over 2000 ms, holds for 2000 ms
     * and fades out over 1000 ms; then the kits fade in after 500 ms over 1000 ms, hold 1000 ms
     * and fade out over 1000 ms. That is about 8.5 s before simulateMatch, plus 100 ms before
     * minute 1.
     */
    public void showDraw() {
        glideAvatar(matchSimulation.myTeam, myImageView);
        glideAvatar(matchSimulation.opponentTeam, opponentImageView);

        TeamSquad opponentTeamSquad = matchSimulation.opponentTeam;
        // Builds the opponent's formation into mainFormationView with a click callback that does
        // nothing.
        FormationHelper formationHelper = new FormationHelper(activity, mainFormationView, opponentTeamSquad.squadBuilder.getFormation().name,
                SquadShieldType.MY_SQUAD,
                false, opponentTeamSquad.squadBuilder, i -> {
        }, null);
        // Hidden first so the 0-to-1 fade below starts from invisible, not from a visible frame.
        opponentSquadView.setAlpha(0f);
        formationHelper.startAnimation();

        Animator animFadeIn = ObjectAnimator.ofFloat(opponentSquadView, View.ALPHA, 0f, 1f);
        animFadeIn.setDuration(2000);

        Animator animFadeOut = ObjectAnimator.ofFloat(opponentSquadView, View.ALPHA, 1f, 0f);
        animFadeOut.setStartDelay(2000);
        animFadeOut.setDuration(1000);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playSequentially(animFadeIn, animFadeOut);

        animSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the squad fade ends, the score panel takes its place before the kits are
                // shown.
                opponentSquadView.setVisibility(View.GONE);
                matchScoreView.setVisibility(View.VISIBLE);


                Animator fadeInKit1Anim = AnimatorHelper.createFadeInAnimator(kit1View, 1_000);
                Animator fadeInKit2Anim = AnimatorHelper.createFadeInAnimator(kit2View, 1_000);

                AnimatorSet fadeInKitsAnim = new AnimatorSet();
                fadeInKitsAnim.setStartDelay(500);
                fadeInKitsAnim.playTogether(fadeInKit1Anim, fadeInKit2Anim);

                Animator fadeOutKit1Anim = AnimatorHelper.createFadeOutAnimator(kit1View, 1_000);
                Animator fadeOutKit2Anim = AnimatorHelper.createFadeOutAnimator(kit2View, 1_000);

                AnimatorSet fadeOutKitsAnim = new AnimatorSet();
                fadeOutKitsAnim.setStartDelay(1000);
                fadeOutKitsAnim.playTogether(fadeOutKit1Anim, fadeOutKit2Anim);

                AnimatorSet fadeInAndFadeOutAnim = new AnimatorSet();
                fadeInAndFadeOutAnim.playSequentially(fadeInKitsAnim, fadeOutKitsAnim);
                fadeInAndFadeOutAnim.addListener(new OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Ticking starts only after both kit fades have ended; the kit views are
                        // then removed from layout.
                        simulateMatch(activityInterface.getScore());

                        kit1View.setVisibility(View.GONE);
                        kit2View.setVisibility(View.GONE);

                    }
                });
                fadeInAndFadeOutAnim.start();

            }
        });

        animSet.start();


    }

    /**
     * Picks the team avatar from badgeId; for example a badgeId of -12 shows the flag for nation
     * 12.
     */
    private void glideAvatar(TeamSquad team, ImageView imageView) {
        ActivityUtils activityUtils = new ActivityUtils(activity);
        // a negative badge id stands for a nation flag
        if (team.badgeId < 0) {
            imageView.setImageDrawable(activityUtils.getPngFlagNationId(-team.badgeId));
        } else {
            imageView.setImageDrawable(activityUtils.getPngBadge(team.badgeId));
        }
    }

    /**
     * Each of the five star views gets its position (1 to 5) and the team rating, and
     * updateStarImageView decides how that star is drawn.
     */
    private void initRatingStars(ViewGroup myRatingStarsView, int rating, int[] idsStars) {
        for (int i = 0; i < idsStars.length; i++) {
            ImageView starImg = myRatingStarsView.findViewById(idsStars[i]);
            FormationHelper.updateStarImageView(starImg, i + 1, rating);
        }
    }

    /**
     * Resets minute and both scores so each call starts from 0:0 at minute 0, then schedules the
     * first tick after MINUTE_DURATION.
     */
    private void simulateMatch(MatchSimulationResult matchSimulationResult) {

        matchScoreView.setVisibility(View.VISIBLE);

        minute = 0;
        myScore = 0;
        opponentScore = 0;

        Iterator<OneMatchMinute> iterator = matchSimulationResult.list.iterator();

        // A Handler made with no arguments binds to the calling thread's Looper; this call comes
        // from an animation end callback.
        handler1 = new Handler();

        Runnable r2 = getOneMinuteRunnable(iterator, matchSimulationResult);

        handler1.postDelayed(r2, MINUTE_DURATION);

    }

    /**
     * The runnable keeps the next unplayed OneMatchMinute and compares it with minute on each
     * tick. When they are equal, it shows all of that entry's events and takes the next entry.
     * Entries must come in ascending minute order: an entry whose minute has already passed never
     * matches, and every entry after it is then never shown.
     */
    private Runnable getOneMinuteRunnable(Iterator<OneMatchMinute> iterator, MatchSimulationResult matchSimulationResult) {
        Runnable r2 = new Runnable() {


            OneMatchMinute oneMatchMinute;

            {
                // Instance initializer: reads the first entry once; with an empty list
                // oneMatchMinute stays null and no events are shown.
                if (iterator.hasNext()) {
                    oneMatchMinute = iterator.next();
                }
            }


            @Override
            public void run() {
                boolean hasExtraTime = matchSimulationResult.hasExtraTime();

                minute++;
                minuteView.setText(minute + "'");


                // Counts the events shown in this minute so that the next tick waits longer.
                int eventDelay = 0;
                if (oneMatchMinute != null && oneMatchMinute.minute == minute) {
                    eventDelay = oneMatchMinute.matchEvents.size();

                    for (MatchEvent matchEvent : oneMatchMinute.matchEvents) {
                        showEvent(matchEvent);
                    }
                    if (iterator.hasNext()) {
                        oneMatchMinute = iterator.next();
                    } else {
                        oneMatchMinute = null;
                    }
                }


                // The half-time marker is added after this minute's events, so it appears above
                // them in the newest-first list.
                if (minute == 45) {
                    showEvent(new MatchEvent(HALFTIME));
                }

                // Minutes 1 to 89 always reschedule. At 90 the match ends unless there is extra
                // time. With extra time, 90 shows a second HALFTIME marker and hands the next tick
                // to extraTimeAnimation, so that minute's eventDelay is not used. Minutes 91 to
                // 119 reschedule, and 120 finishes.
                if (minute < 90) {
                    handler1.postDelayed(this, MINUTE_DURATION + eventDelay * MATCH_EVENT_DURATION);
                } else if (hasExtraTime) {
                    if (minute == 90) {
                        showEvent(new MatchEvent(HALFTIME));
                        extraTimeAnimation(handler1, this);
                    } else if (minute < 120) {
                        handler1.postDelayed(this, MINUTE_DURATION + eventDelay * MATCH_EVENT_DURATION);
                    } else {
                        finishMatch(matchSimulationResult);
                    }
                } else {
                    finishMatch(matchSimulationResult);
                }

            }
        };
        return r2;
    }

    /**
     * Shows a centred EXTRA TIME label over the formation at a text size of one twelfth of its
     * height, so a 1200 px view gives 100 px text. The label scales from 0.45 to 1 while fading in
     * over 1000 ms, then fades out over 700 ms.
     */
    private void extraTimeAnimation(Handler handler2, Runnable oneRun) {
        TextView extraTimeView = new TextView(activity);
        Typeface typeface = ResourcesCompat.getFont(activity, R.font.din_medium);
        extraTimeView.setTypeface(typeface);
        extraTimeView.setGravity(Gravity.CENTER);
        extraTimeView.setText(R.string.extra_time);
        extraTimeView.setAllCaps(true);
        extraTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mainFormationView.getHeight() / 12);
        extraTimeView.setAlpha(0f);
        extraTimeView.setTextColor(Color.WHITE);
        mainFormationView.addView(extraTimeView);


        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(extraTimeView, "scaleX", 0.45f, 1f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(extraTimeView, "scaleY", 0.45f, 1f);
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(extraTimeView, "alpha", 0f, 1f);
        AnimatorSet showAnim = new AnimatorSet();
        showAnim.playTogether(scaleAnimX, scaleAnimY, fadeAnim);
        showAnim.setDuration(1000);


        ObjectAnimator hideAnim = ObjectAnimator.ofFloat(extraTimeView, "alpha", 1f, 0f).setDuration(700);
        AnimatorSet fullShowHideAnim = new AnimatorSet();
        fullShowHideAnim.playSequentially(showAnim, hideAnim);

        // The next tick is posted when the show phase ends, so minute 91 starts during the 700 ms
        // fade-out.
        showAnim.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Skipped once the fragment is detached, since onStop has already cleared the
                // handler and a new post would start ticking again.
                if (isAdded()) {
                    handler2.postDelayed(oneRun, MINUTE_DURATION);
                }
            }
        });

        fullShowHideAnim.start();
    }

    /**
     * Prepends a MinuteMatchEvent with the current minute and scrolls to show it. The player is
     * counted as home or away by forFirstTeam. A GOAL changes the score only when player is
     * non-null; for example, a home goal at 1:1 makes it 2:1.
     */
    private void showEvent(MatchEvent matchEvent) {
        boolean halfTime = matchEvent.matchEventType == HALFTIME;

        MinuteMatchEvent minuteMatchEvent = new MinuteMatchEvent(matchEvent, minute, halfTime);
        eventList.add(0, minuteMatchEvent);
        adapter.notifyItemInserted(0);
        goalsView.scrollToPosition(0);

        SBCard cardHomeTeam = null;
        SBCard cardAwayTeam = null;

        if (matchEvent.forFirstTeam) {
            cardHomeTeam = matchEvent.player;
        } else {
            cardAwayTeam = matchEvent.player;
        }
        if (matchEvent.matchEventType == GOAL) {
            if (cardHomeTeam != null) {
                myScore++;
            }
            if (cardAwayTeam != null) {
                opponentScore++;
            }
            scoreTextView.setText(myScore + ":" + opponentScore);
        }

    }

    /**
     * Only notifies the interface; the result argument is not read here.
     */
    private void finishMatch(MatchSimulationResult matchSimulationResult) {
        activityInterface.onFinishMatch();
    }

    /**
     * Removes every queued tick first so no runnable touches the views after the stop, then tells
     * the interface before calling super.
     */
    @Override
    public void onStop() {
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        activityInterface.onStop();
        super.onStop();
    }
}
