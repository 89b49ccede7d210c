/*
 * Drives the penalty chance screen. showChance fills the two card views, resets and fades in the
 * overlay, and wires the target places of a 2, 3, 4 or 5 place layout so that one tap sends a
 * 1-based place to the SimulationMatchController as a shot or a save. makeShoot then animates the
 * outcome. It hides the place overlays, positions a random GoalkeeperPose so its hand lies over
 * the saved place, flies the ball to the shot place or to the keeper's hand, and finally calls
 * onShootAnimationEnd. Both methods use the same place numbers, which are positions in the places
 * arrays.
 */
package com.solvenix.dogefut22.ucl.simulation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.app.MainActivity;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.utils.AnimatorHelper;

public class MatchChanceViewManager {

    /**
     * Each array maps a 1-based place number to a view id by its position. places4 holds four ids,
     * so its numbers run from 1 to 4.
     */
    private static final int[] places5 = new int[]{R.id.place_1, R.id.place_2, R.id.place_3, R.id.place_4, R.id.place_5};
    private static final int[] places4 = new int[]{R.id.place_4_1, R.id.place_4_2, R.id.place_4_4, R.id.place_4_5};
    private static final int[] places3 = new int[]{R.id.place_3_1, R.id.place_3_2, R.id.place_3_3};
    private static final int[] places2 = new int[]{R.id.place_2_1, R.id.place_2_2};

    private Activity activity;
    private SimulationMatchController simulationMatchController;
    private ViewGroup chanceLayout;
    private ViewGroup goalContainer;
    private ImageView goolie;
    private View ball;
    private View goolieStart;
    private TextView infoWord;
    private ViewGroup chance5View;
    private ViewGroup chance4View;
    private ViewGroup chance3View;
    private ViewGroup chance2View;

    public MatchChanceViewManager(Activity activity, ViewGroup chanceLayout, SimulationMatchController simulationMatchController) {
        this.activity = activity;
        this.simulationMatchController = simulationMatchController;
        this.chanceLayout = chanceLayout;
        this.goalContainer = chanceLayout.findViewById(R.id.goal_container);
        this.ball = chanceLayout.findViewById(R.id.ball);
        this.goolieStart = chanceLayout.findViewById(R.id.goolie_start);
        this.goolie = chanceLayout.findViewById(R.id.goolie2);
        this.infoWord = chanceLayout.findViewById(R.id.goal_word);

        this.chance5View = chanceLayout.findViewById(R.id.chance_layout5);
        this.chance4View = chanceLayout.findViewById(R.id.chance_layout4);
        this.chance3View = chanceLayout.findViewById(R.id.chance_layout3);
        this.chance2View = chanceLayout.findViewById(R.id.chance_layout2);
    }


    /**
     * The shooter's card always goes into the card1 view. immediate skips the one-second fade-in.
     * Each call creates a new listener, so the clicked guard starts fresh for every chance.
     */
    public void showChance(int round, boolean isShoot, Card card1, Card card2, boolean immediate, boolean gamePenalty, int chances) {

        CardUtils.initCardView(activity, (ViewGroup) chanceLayout.findViewById(R.id.card1), isShoot ? card1 : card2, true, null);
        CardUtils.initCardView(activity, (ViewGroup) chanceLayout.findViewById(R.id.card2), isShoot ? card2 : card1, true, null);
        startOverChance();
        chanceLayout.setVisibility(View.VISIBLE);
        if (immediate) {
            chanceLayout.setAlpha(1);
        } else {
            AnimatorHelper.getFadeInAnimator(chanceLayout, 1000).start();
        }

        if (gamePenalty) {
            showInfo(activity.getString(R.string.penalties).toUpperCase(), 1.5f, 800);
        } else {
            showInfo(activity.getString(isShoot ? R.string.penalty_shoot : R.string.save_penalty), 0.8f, 1000);
        }

        // One listener is shared by every place of this chance. clicked lets only the first tap
        // through, and the tap is dropped if the controller says the round is no longer current.
        View.OnClickListener placeClickListener = new View.OnClickListener() {
            boolean clicked = false;

            @Override
            public void onClick(View v) {
                if (clicked) {
                    return;
                }
                clicked = true;

                if (!simulationMatchController.isMoveForCurrentRound(round)) {
                    return;
                }

                // x becomes the tapped view's 1-based position in the array. For example,
                // place_3_2 in the three-place layout gives 2. x stays 0 if the id is not in the
                // array.
                int[] placesArray = getPlacesArray(chances);
                int x = 0;
                for (int i = 0; i < placesArray.length; i++) {

                    if (v.getId() == placesArray[i]) {
                        x = i + 1;
                    }
                }

                // Detaches every place so later taps can't send a second move. This happens before
                // the not-found check, which may throw.
                for (int i : placesArray) {
                    View placeView = chanceLayout.findViewById(i);
                    placeView.setOnClickListener(null);
                    placeView.setClickable(false);
                }
                if (x == 0) {
                    throw new RuntimeException("Place not found, id: " + v.getId());
                }
                v.setSelected(true);

                if (!simulationMatchController.isMoveForCurrentRound(round)) {
                    return;
                }


                if (isShoot) {
                    simulationMatchController.shoot(x);
                } else {
                    simulationMatchController.save(x);
                }
            }
        };

        // Only the layout matching chances is shown. A value outside 2 to 5 hides all four
        // layouts, while getPlacesArray still returns places2.
        this.chance5View.setVisibility(chances == 5 ? View.VISIBLE : View.GONE);
        this.chance4View.setVisibility(chances == 4 ? View.VISIBLE : View.GONE);
        this.chance3View.setVisibility(chances == 3 ? View.VISIBLE : View.GONE);
        this.chance2View.setVisibility(chances == 2 ? View.VISIBLE : View.GONE);

        for (int i : getPlacesArray(chances)) {
            View placeView = chanceLayout.findViewById(i);
            placeView.setSelected(false);
            placeView.setOnClickListener(placeClickListener);
        }
    }

    private int[] getPlacesArray(int chances) {
        // Any value other than 5, 4 or 3 falls through to the two-place array.
        return chances == 5 ? places5 : chances == 4 ? places4 : chances == 3 ? places3 : places2;
    }

    /**
     * Undoes what a previous makeShoot changed. Hiding with INVISIBLE instead of GONE keeps the
     * ball and keeper laid out, so makeShoot can still read their positions and sizes.
     */
    private void startOverChance() {
        this.chance2View.setAlpha(1);
        this.chance3View.setAlpha(1);
        this.chance4View.setAlpha(1);
        this.chance5View.setAlpha(1);
        this.goolieStart.setAlpha(1);
        ball.setTranslationX(0);
        ball.setTranslationX(0);
        ball.setVisibility(View.INVISIBLE);
        this.goolieStart.setVisibility(View.VISIBLE);
        this.goolieStart.setAlpha(1);
        this.goolie.setVisibility(View.INVISIBLE);
        goolie.setTranslationX(0);
        goolie.setTranslationX(0);
        infoWord.setVisibility(View.GONE);
    }

    /**
     * Scales the word in and then fades it out, each phase lasting duration milliseconds.
     */
    public void showInfo(String title, float scale, int duration) {
        infoWord.setText(title);
        infoWord.setAlpha(1);
        infoWord.setVisibility(View.VISIBLE);
        AnimatorSet scaleAnimator = new AnimatorSet();
        Animator inAnimator = AnimatorHelper.getComeOutAnimator(infoWord, scale, duration);
        Animator outAnimator = AnimatorHelper.getFadeOutAnimator(infoWord, duration);
        scaleAnimator.playSequentially(inAnimator, outAnimator);
        scaleAnimator.start();
    }


    /**
     * Both ids are 1-based places in the layout for chances, so each must lie in 1 to chances or
     * the array lookup throws. The activity must be a MainActivity, because its rand picks the
     * pose.
     */
    public void makeShoot(int savedPlaceId, int shootPlaceId, int chances, boolean clickedToShoot) {
        Log.i("obibok", "makeShot: savePlace" + savedPlaceId + " shotPlace: " + shootPlaceId);

        int[] placesArray = getPlacesArray(chances);

        View saveView = chanceLayout.findViewById(placesArray[savedPlaceId - 1]);
        View shotPointView = chanceLayout.findViewById(placesArray[shootPlaceId - 1]);

        goolie.setAlpha(0);
        this.goolie.setVisibility(View.VISIBLE);

        // Place centers are in goalContainer coordinates and are offset by the container's left
        // and top. The keeper hand point below gets the same offset, while the ball's start point
        // is used as it is.
        float shootTargetX = shotPointView.getLeft() + shotPointView.getWidth() / 2 + goalContainer.getLeft();
        float shootTargetY = shotPointView.getTop() + shotPointView.getHeight() / 2 + goalContainer.getTop();

        float saveViewX = saveView.getLeft() + saveView.getWidth() / 2 + goalContainer.getLeft();
        // Compares the layout place numbers before the remapping below changes savedPlaceId.
        boolean isGoal = savedPlaceId != shootPlaceId;

        // Map places of the smaller layouts to the pose numbers of the five-place layout
        if (chances == 3) {
            if (savedPlaceId == 1) savedPlaceId = 2;
            else if (savedPlaceId == 2) savedPlaceId = 5;
        } else if (chances == 4) {
            if (savedPlaceId == 3) savedPlaceId = 4;
            else if (savedPlaceId == 4) savedPlaceId = 5;
        }

        GoalkeeperPose savePose = GoalkeeperPose.getSavePose(savedPlaceId, ((MainActivity) activity).rand);
        goolie.setRotationY(savePose.flip ? 180 : 0);
        float ballAnimStartX = ball.getLeft() + ball.getWidth() / 2;
        float ballAnimStartY = ball.getTop() + ball.getHeight() / 2;


        // Scales the pose's hand point by the keeper view's size. For example, with a keeper width
        // of 734 the factor is 2, so handX 302 lands 604 px from the keeper's left edge, plus the
        // container offset. Subtracting this from the saved place's center gives the X translation
        // that puts the hand over that place.
        float animGoolieHandX = goolie.getLeft() + goolie.getWidth() * savePose.handX / (float) GoalkeeperPose.WIDTH + goalContainer.getLeft();
        float animGoolieHandY = goolie.getTop() + goolie.getHeight() * savePose.handY / (float) GoalkeeperPose.HEIGHT + goalContainer.getTop();
        // A bias of 0.97 moves the keeper almost to the bottom of the container's spare height.
        float animGoolieY = (goalContainer.getHeight() - goolie.getHeight()) * savePose.verticalBias;
        goolie.setImageResource(savePose.goalResId);
        goolie.setTranslationX(saveViewX - animGoolieHandX);
        goolie.setTranslationY(animGoolieY);
        // Runs in sequence. First the overlays fade for 500 ms, and the ball appears when that
        // ends. Then the keeper fade-in and the ball flight run together for 1000 ms, and the end
        // listener notifies the controller.
        Animator chanceFadeOutAnim = AnimatorHelper.getFadeOutTogetherAnimator(500, goolieStart, chance2View, chance3View, chance4View, chance5View);
        Animator goolieFadeInAnim = AnimatorHelper.getFadeInAnimator(goolie, 1000);
        chanceFadeOutAnim.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ball.setVisibility(View.VISIBLE);
            }
        });

        ObjectAnimator ballTransitionXAnimator = ObjectAnimator.ofFloat(ball, "translationX", 0, shootTargetX - ballAnimStartX);
        ballTransitionXAnimator.setDuration(1000);

        // On a goal the ball ends at the shot place's center. On a save it stops at the hand's
        // height. Its X target is then the saved place's center, because both ids matched, and the
        // hand was moved there.
        ObjectAnimator ballTransitionYAnimator = ObjectAnimator.ofFloat(ball, "translationY", 0, isGoal ? shootTargetY - ballAnimStartY : (animGoolieHandY + animGoolieY) - ballAnimStartY);
        ballTransitionYAnimator.setDuration(1000);

        AnimatorSet shotAnimSet = new AnimatorSet();

        shotAnimSet.playTogether(goolieFadeInAnim, ballTransitionXAnimator, ballTransitionYAnimator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(chanceFadeOutAnim, shotAnimSet);

        animatorSet.start();
        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                simulationMatchController.onShootAnimationEnd();
            }
        });

    }

}
