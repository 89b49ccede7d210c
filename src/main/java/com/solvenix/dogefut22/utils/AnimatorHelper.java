/*
 * Builds Android property animators and animator sets for fading, scaling, pulsing, shaking,
 * counting up text, flipping and sliding views. Almost every helper returns an unstarted animator
 * for the caller to start or combine. createTadaAnimatorSetAndStart and createWrongAnimatorSet are
 * the exceptions and start their set before returning it. The counter helpers pair an
 * ObjectAnimator on a ProgressBar's progress with a ValueAnimator that rewrites a TextView on
 * every frame. When an AnimatorSet is given a duration, that duration replaces the durations of
 * its children.
 */
package com.solvenix.dogefut22.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.solvenix.dogefut22.logoquiz.anim.Glider;
import com.solvenix.dogefut22.formation.FormationHelper;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public class AnimatorHelper {

    /**
     * Animates alpha from fully transparent to fully opaque, so the view jumps to invisible at the
     * first frame whatever its current alpha.
     */
    public static Animator getFadeInAnimator(View view, int duration) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration);
    }

    public static Animator getFadeOutAnimator(View view, int duration) {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(duration);
    }

    /**
     * Fades every given view out in parallel; with no views the set has no children and ends at
     * once when started.
     */
    public static AnimatorSet getFadeOutTogetherAnimator(int duration, View ...views) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        for (View view : views) {
            animatorList.add(getFadeOutAnimator(view, duration));
        }
        animatorSet.playTogether(animatorList);
        // The set's duration is pushed to each child, overriding the duration already set on the
        // individual fade animators.
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    public static AnimatorSet getFadeInTogetherAnimator(int duration, View ...views) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animatorList = new ArrayList<>();
        for (View view : views) {
            animatorList.add(getFadeInAnimator(view, duration));
        }
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    /**
     * Grows the view from zero size to the given scale on both axes together, for example scale
     * 1.5 pops a view up to one and a half times its size.
     */
    public static ObjectAnimator getComeOutAnimator(View view, float scale, int duration) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, scale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, scale);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    public static ObjectAnimator getZoomAnimator(View view, float fromScale, float toScale, int duration) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", fromScale, toScale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", fromScale, toScale);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }

    /**
     * With a single target value the animator starts from the view's current scale, so a view at
     * 1.0 grows to 1.2 and one already at 1.2 does not move.
     */
    public static ObjectAnimator getPulseAnimator(View view, int duration) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        objectAnimator.setDuration(duration);
        objectAnimator.setInterpolator(new FastOutSlowInInterpolator());
        return objectAnimator;
    }

    /**
     * Returns a view Animation rather than a property Animator; because it repeats forever it runs
     * until the caller clears it from the view.
     */
    public static Animation createBlinkAnimation() {
        Animation blinkAnimation = new AlphaAnimation(1, 0.3f); // Change alpha from fully visible to 30%
        blinkAnimation.setDuration(500); // duration - half a second
        blinkAnimation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        blinkAnimation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        blinkAnimation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the view will fade back in
        return blinkAnimation;
    }

    /**
     * Amplitudes scale with wrongShakeCount and shrink in three steps; for a count of 500 the view
     * swings by 6, then 4.4, then 1.6 pixels before settling at 0.
     */
    public static ObjectAnimator createShakeAnimator(View view, int wrongShakeCount) {
        float val = 0.012f * wrongShakeCount;
        float val2 = 0.0088f * wrongShakeCount;
        float val3 = 0.0032f * wrongShakeCount;
        return ObjectAnimator.ofFloat(view, "translationY", 0, val, -val, val, -val, val2, -val2, val3, -val3, 0).setDuration(1000);
    }

    public static Animator createFadeInAnimator(View topTitle, int duration) {
        Animator btnDismissFadeInAnim = ObjectAnimator.ofFloat(topTitle, "alpha", 0f, 1f);
        btnDismissFadeInAnim.setDuration(duration);
        return btnDismissFadeInAnim;
    }

    public static Animator createFadeOutAnimator(View topTitle, int duration) {
        Animator btnDismissFadeAnim = ObjectAnimator.ofFloat(topTitle, "alpha", 1f, 0f);
        btnDismissFadeAnim.setDuration(duration);
        return btnDismissFadeAnim;
    }

    /**
     * Squeezes to 90 percent, swells to 110 percent while rocking between -3 and +3 degrees, then
     * returns to normal size and no rotation, all over one second.
     */
    public static AnimatorSet createTadaAnimatorSetAndStart(View progressWrapper) {
        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(progressWrapper, "scaleX", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(progressWrapper, "scaleY", 1f, 0.9f, 0.9f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1.1f, 1f),
                ObjectAnimator.ofFloat(progressWrapper, "rotation", 0, -3, -3, 3, -3, 3, -3, 3, -3, 0));
        animatorSet.setDuration(1000);
        // Starts at once, unlike most helpers here; the returned set is for cancelling or adding
        // listeners.
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Horizontal shake that decays from 25 to 15 to 6 pixels and ends at the original position; it
     * is started before being returned.
     */
    public static AnimatorSet createWrongAnimatorSet(View rightWrongImg) {
        AnimatorSet correctFadeInAnimatorSet = new AnimatorSet();
        correctFadeInAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(rightWrongImg, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0));

        correctFadeInAnimatorSet.setDuration(1000);
        correctFadeInAnimatorSet.start();
        return correctFadeInAnimatorSet;
    }

    /**
     * The progress animator has only an end value, so the bar moves from its current progress to
     * counterMax, while the text always counts from 0.
     */
    public static Animator getCircleProgressForTimeAnimatorSet(ProgressBar progressBar, int counterMax, TextView counterText, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofInt(progressBar, "progress", counterMax)
                        .setDuration(duration),
                getTimeTextValueAnimator(counterMax, counterText, duration));
        return animatorSet;
    }

    public static Animator getCircleProgressAnimatorSet(ProgressBar progressBar, int counterMax, TextView counterText, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofInt(progressBar, "progress", counterMax)
                        .setDuration(duration),
                getIntTextValueAnimator(counterMax, counterText, duration));
        return animatorSet;
    }

    /**
     * Both ends are Integer objects, so the animator interpolates integers and each frame gets an
     * Integer value that the listener can cast.
     */
    public static Animator getIntTextValueAnimator(int counterMax, final TextView counterText, int duration) {
        ValueAnimator val = new ValueAnimator();
        val.setObjectValues(0, counterMax);
        val.setDuration(duration);
        val.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                counterText.setText(String.valueOf(animatedValue));
            }
        });
        return val;
    }

    /**
     * Same count-up as getIntTextValueAnimator, but each integer is treated as seconds and shown
     * through StringUtils.secondsToCounterTxt.
     */
    public static Animator getTimeTextValueAnimator(int counterMax, final TextView counterText, int duration) {
        ValueAnimator val = new ValueAnimator();
        val.setObjectValues(0, counterMax);
        val.setDuration(duration);
        val.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                counterText.setText(StringUtils.secondsToCounterTxt(animatedValue));
            }
        });
        return val;
    }

    /**
     * Steps an integer from 0 up to stars with an accelerate-decelerate curve and, on every frame,
     * asks FormationHelper for the image of each of the five star positions at that value.
     */
    public static Animator getStarsAnimator(int stars, int duration, final ImageView star1, final ImageView star2,
                                            final ImageView star3, final ImageView star4, final ImageView star5) {
        ValueAnimator val = new ValueAnimator();
        val.setObjectValues(0, stars);
        val.setDuration(duration);
        val.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();

                int v1 = FormationHelper.getResIdForStar(1, animatedValue);
                int v2 = FormationHelper.getResIdForStar(2, animatedValue);
                int v3 = FormationHelper.getResIdForStar(3, animatedValue);
                int v4 = FormationHelper.getResIdForStar(4, animatedValue);
                int v5 = FormationHelper.getResIdForStar(5, animatedValue);
                changeResourceIdIfNotEqual(star1, v1);
                changeResourceIdIfNotEqual(star2, v2);
                changeResourceIdIfNotEqual(star3, v3);
                changeResourceIdIfNotEqual(star4, v4);
                changeResourceIdIfNotEqual(star5, v5);
            }
        });
        val.setInterpolator(new AccelerateDecelerateInterpolator());
        return val;
    }

    /**
     * Sets the image every time it is called; the star animator calls it for all five stars on
     * every frame.
     */
    public static void changeResourceIdIfNotEqual(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Shrinks the view from three times its size to normal while fading it in, after startDelay
     * milliseconds.
     */
    public static AnimatorSet getLandingAnimatorSet(int duration, View view, int startDelay) {
        AnimatorSet s = new AnimatorSet();
        s.playTogether(
                Glider.glide(duration, ObjectAnimator.ofFloat(view, "scaleX", 3f, 1f)),
                Glider.glide(duration, ObjectAnimator.ofFloat(view, "scaleY", 3f, 1f)),
                ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        );
        // Set-level duration and interpolator are applied to all three children, so the alpha fade
        // runs exactly as long as the two scale animators.
        s.setDuration(duration);
        s.setStartDelay(startDelay);
        s.setInterpolator(new AccelerateInterpolator());
        return s;
    }

    public static Animator getTranslationXDecelerateAnimator(View view, int duration, int translationXFrom, int translationXTo) {
        Animator deckInAnimator = ObjectAnimator.ofFloat(view, "translationX", translationXFrom, translationXTo);
        deckInAnimator.setDuration(duration);
        deckInAnimator.setInterpolator(new DecelerateInterpolator());
        return deckInAnimator;
    }

    /**
     * Runs two halves back to back for a total of twice the duration: scaleX shrinks to 0, then
     * grows back to 1.
     */
    public static Animator getFlipCardAnimator(View view, int duration, final OnAnimationEndListener onCardHalfFlippedListener) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.0f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f);
        anim.setInterpolator(new DecelerateInterpolator());
        anim2.setInterpolator(new AccelerateDecelerateInterpolator());
        // Fires between the two halves, when the view is edge-on and invisible, so the listener
        // can swap the card's content before it widens again; the listener must not be null.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                onCardHalfFlippedListener.onAnimationEnd(animation);
            }
        });
        anim.setDuration(duration);
        anim2.setDuration(duration);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(anim, anim2);
        return animatorSet;
    }

    /**
     * Same pairing as getCircleProgressAnimatorSet, but the text shows a percentage in tenths via
     * getPercentTextValueAnimator.
     */
    public static Animator getCircleProgressAnimatorSetForCollection(ProgressBar progressBar, int counterMax, TextView counterText, int duration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofInt(progressBar, "progress", counterMax)
                        .setDuration(duration),
                getPercentTextValueAnimator(counterMax, counterText, duration));
        return animatorSet;
    }

    /**
     * Treats counterMax as tenths of a percent; intermediate frames show whole percents and only
     * the final frame may show one decimal digit.
     */
    public static Animator getPercentTextValueAnimator(int counterMax, final TextView counterText, int duration) {
        ValueAnimator val = new ValueAnimator();
        val.setObjectValues(0, counterMax);
        val.setDuration(duration);
        val.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                // Example: counterMax 457 ends with left 45 and right 7, giving "45.7%" or "45,7%"
                // depending on the locale's decimal separator; 450 ends as "45%".
                int left = animatedValue / 10;
                int right = animatedValue % 10;
                String sep = String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
                String animVal = left + "%";
                // The decimal part is shown only when the animation has fully finished and the
                // tenths digit is not zero.
                if(right != 0 && animation.getAnimatedFraction() == 1) {
                    animVal = left + sep + right + "%";
                }
                counterText.setText(animVal);
            }
        });
        return val;
    }
}
