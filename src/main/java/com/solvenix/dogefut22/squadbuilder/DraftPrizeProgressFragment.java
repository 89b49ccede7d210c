/*
 * Shows draft progress as a row of five win stages, the scores of up to four matches, and the next
 * action. initFragment reads both goal lists from the callback interface, where index i holds the
 * goals of match i. It lights stages from those results, paints each score green or red, and fires
 * confetti when the fourth match was won. The numeric draft state then decides the buttons: state
 * 2 offers online and bot matches, state 3 offers the reward claim, and any other state hides
 * both. The five-entry id arrays are indexed in parallel, so entry i in each belongs to the same
 * stage.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.FiveDragonsFragment;
import com.solvenix.dogefut22.app.OnOneOffClickListener;
import com.solvenix.dogefut22.utils.ActivityUtils;

import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class DraftPrizeProgressFragment extends FiveDragonsFragment {

    /**
     * initWinViews walks these arrays together, so each must keep five entries in the same stage
     * order.
     */
    private static final int[] winViews = new int[]{R.id.win0, R.id.win1, R.id.win2, R.id.win3, R.id.win4};
    private static final int[] lightViews = new int[]{R.id.light_0, R.id.light_1, R.id.light_2, R.id.light_3, R.id.light_4};
    private static final int[] circleViews = new int[]{R.id.on_circle0, R.id.on_circle1, R.id.on_circle2, R.id.on_circle3, R.id.on_circle4};
    private static final int[] topShadowViews = new int[]{R.id.top_shadow0, R.id.top_shadow1, R.id.top_shadow2, R.id.top_shadow3, R.id.top_shadow4};
    private static final int[] lowerShadowViews = new int[]{R.id.shadow0, R.id.shadow1, R.id.shadow2, R.id.shadow3, R.id.shadow4};
    private static final int[] winTextViews = new int[]{R.id.text_wins_0, R.id.text_wins_1, R.id.text_wins_2, R.id.text_wins_3, R.id.text_wins_4};
    private static final int[] winOnImages = new int[]{R.drawable.win0, R.drawable.win1, R.drawable.win2, R.drawable.win3, R.drawable.win4};
    private static final int[] winOffImages = new int[]{R.drawable.win0_off, R.drawable.win1_off, R.drawable.win2_off, R.drawable.win3_off, R.drawable.win4_off};
    private DraftPrizeProgressFragmentInterface activityInterface;
    private KonfettiView viewKonfetti;
    /**
     * Holds the result of startMatch or startBotMatch; once true, further presses of either match
     * button are ignored, while a false result lets the user try again.
     */
    private boolean clicked = false;

    public static DraftPrizeProgressFragment newInstance(DraftPrizeProgressFragmentInterface activityInterface) {
        DraftPrizeProgressFragment draftPrizeProgressFragment = new DraftPrizeProgressFragment();
        draftPrizeProgressFragment.activityInterface = activityInterface;
        return draftPrizeProgressFragment;
    }

    @Override
    public ViewGroup createMainView(LayoutInflater inflater, ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.draft_prize_progress_layout, container, false);
    }

    @Override
    protected void initFragment() {

        viewKonfetti = (KonfettiView) mainView.findViewById(R.id.viewKonfetti);
        List<Integer> draftMyGoals = activityInterface.getDraftMyGoals();
        List<Integer> draftOpponentGoals = activityInterface.getDraftOpponentGoals();
        // Number of matches played; both lists are read at the same index, so the opponent list
        // must be at least as long. Five or more results match no branch below, and initWinViews
        // is not called.
        int scores = draftMyGoals.size();
        if (scores == 0) {
            initWinViews(0);
        } else if (scores == 1) {
            setWinViews(draftMyGoals, draftOpponentGoals, scores);
        } else if (scores == 2) {
            setWinViews(draftMyGoals, draftOpponentGoals, scores);
        } else if (scores == 3) {
            setWinViews(draftMyGoals, draftOpponentGoals, scores);
        } else if (scores == 4) {
            setWinViews(draftMyGoals, draftOpponentGoals, scores);
        }

        if (scores > 0) {
            TextView score1 = (TextView) mainView.findViewById(R.id.draft_score1);
            showScore(draftMyGoals, draftOpponentGoals, 0, score1);
        }
        if (scores > 1) {
            TextView score2 = (TextView) mainView.findViewById(R.id.draft_score2);
            showScore(draftMyGoals, draftOpponentGoals, 1, score2);
        }
        if (scores > 2) {
            TextView score3 = (TextView) mainView.findViewById(R.id.draft_score3);
            showScore(draftMyGoals, draftOpponentGoals, 2, score3);
        }
        if (scores > 3) {
            TextView score4 = (TextView) mainView.findViewById(R.id.draft_score4);
            showScore(draftMyGoals, draftOpponentGoals, 3, score4);
            // Confetti waits for the global layout pass because showKonfetti places the emitter
            // from viewKonfetti's width, which is known only once the view is measured.
            if (draftMyGoals.get(3) > draftOpponentGoals.get(3)) {
                initOnGlobalLayout(() ->
                        showKonfetti()
                );
            }
        }

        Button buttonMatch = (Button) mainView.findViewById(R.id.cancel_button);
        Button button1 = (Button) mainView.findViewById(R.id.ok_button);

        // In state 2 both buttons show before any match; after at least one match only one stays:
        // bot match if isBotDraft is true, online match otherwise.
        if (activityInterface.getDraftState() == 2) {
            buttonMatch.setText(R.string.match_online);
            button1.setText(R.string.bot_match);
            if (scores == 0) {
                buttonMatch.setVisibility(View.VISIBLE);
                button1.setVisibility(View.VISIBLE);
            } else if (activityInterface.isBotDraft()) {
                buttonMatch.setVisibility(View.GONE);
                button1.setVisibility(View.VISIBLE);
            } else {
                buttonMatch.setVisibility(View.VISIBLE);
                button1.setVisibility(View.GONE);
            }
        } else {
            buttonMatch.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);
        }
        // Overrides the visibility set above: state 3 shows only the reward button, wired to a
        // one-off listener instead of the match handlers.
        if (activityInterface.getDraftState() == 3) {
            buttonMatch.setText(R.string.get_your_reward);
            buttonMatch.setVisibility(View.VISIBLE);
            button1.setVisibility(View.GONE);
            buttonMatch.setOnClickListener(new OnOneOffClickListener() {
                @Override
                public void onOneClick(View v) {
                    activityInterface.claimReward(buttonMatch);
                }
            });
        } else {
            // These listeners are attached in every state but 3, including states where both
            // buttons were hidden above.
            buttonMatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clicked) {
                        return;
                    }
                    clicked = activityInterface.startMatch();
                }
            });
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clicked) {
                        return;
                    }
                    clicked = activityInterface.startBotMatch();
                }
            });
        }
    }

    /**
     * The active stage equals the number of results if the latest match was won, otherwise one
     * less. Example: with 2 results, a last score of 3:1 gives stage 2, and 0:1 gives stage 1.
     */
    private void setWinViews(List<Integer> draftMyGoals, List<Integer> draftOpponentGoals, int scores) {
        if (draftMyGoals.get(scores - 1) > draftOpponentGoals.get(scores - 1)) {
            initWinViews(scores);
        } else {
            initWinViews(scores - 1);
        }
    }

    /**
     * Stages 0 through activeViews get the on circle and white text; later ones get the off circle
     * and dimmed text. Only stage activeViews gets its on image, lower shadow and light; every
     * other stage gets its off image and top shadow. With activeViews 0, stage 0 alone is
     * highlighted.
     */
    private void initWinViews(int activeViews) {
        for (int i = 0; i < winViews.length; i++) {
            if (i <= activeViews) {
                TextView textView = (TextView) mainView.findViewById(winTextViews[i]);
                textView.setTextColor(ActivityUtils.getColor(activity.getResources(), R.color.white));
                ImageView onCircle = (ImageView) mainView.findViewById(circleViews[i]);
                onCircle.setImageResource(R.drawable.draft_circle_on);
            } else {
                TextView textView = (TextView) mainView.findViewById(winTextViews[i]);
                textView.setTextColor(ActivityUtils.getColor(activity.getResources(), R.color.draft_progress_text_off));
                ImageView onCircle = (ImageView) mainView.findViewById(circleViews[i]);
                onCircle.setImageResource(R.drawable.draft_circle_off);
            }
            if (i == activeViews) {
                ((ImageView) mainView.findViewById(winViews[i])).setImageResource(winOnImages[i]);
                mainView.findViewById(lowerShadowViews[i]).setVisibility(View.VISIBLE);
                mainView.findViewById(topShadowViews[i]).setVisibility(View.INVISIBLE);
                mainView.findViewById(lightViews[i]).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) mainView.findViewById(winViews[i])).setImageResource(winOffImages[i]);
                mainView.findViewById(lowerShadowViews[i]).setVisibility(View.INVISIBLE);
                mainView.findViewById(topShadowViews[i]).setVisibility(View.VISIBLE);
            }
        }
    }

    private void showScore(List<Integer> draftMyGoals, List<Integer> draftOpponentGoals, int i, TextView score1) {
        int myGoal = draftMyGoals.get(i);
        int opponentGoal = draftOpponentGoals.get(i);
        // Shows own goals, a colon, then the opponent's, such as 2:1. A draw like 2:2 is not a
        // win, so it gets the red background.
        score1.setText(myGoal + ":" + opponentGoal);
        score1.setVisibility(View.VISIBLE);
        if (myGoal > opponentGoal) {
            score1.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.std_green, null));
        } else {
            score1.setBackgroundColor(ResourcesCompat.getColor(activity.getResources(), R.color.red_ea, null));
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
                .setPosition(-50f, viewKonfetti.getWidth() + 50f, -50f, -50f)
                .stream(100, 2500L);
    }

    /**
     * getDraftMyGoals and getDraftOpponentGoals should have the same length, one entry per played
     * match. getDraftState is read twice during initFragment.
     */
    public interface DraftPrizeProgressFragmentInterface {
        List<Integer> getDraftMyGoals();

        List<Integer> getDraftOpponentGoals();

        int getDraftState();

        boolean isBotDraft();

        void claimReward(Button buttonMatch);

        boolean startMatch();

        boolean startBotMatch();
    }
}
