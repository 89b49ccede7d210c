/*
 * Drives the reveal of one pick: a glide in which the pick shrinks from three times its size while
 * fading in, after which the card container is shown and a flare pulse and a pick countdown run.
 * The constructor only builds the glide, and callers start it through getGlideAnimator.
 * endAnimations can cut the sequence short at any point and hides the pick again.
 */
package com.solvenix.dogefut22.pick;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.solvenix.dogefut22.logoquiz.anim.Glider;
import com.solvenix.dogefut22.framework.OnAnimationEndListener;

public class PickAnimationHelper {

    private AnimatorSet flareAnimator;
    private ValueAnimator valueAnimator;
    private PickAnimationView targetPick;
    private AnimatorSet glideAnimator;
    /**
     * Set by endAnimations and checked in the glide end callback, so a forced end skips the flare
     * and the countdown.
     */
    private boolean finished = false;

    public PickAnimationHelper(final PickAnimationView targetPick, final ViewGroup targetCard, final View targetFlare,
                               int delay, int duration, int startDelay) {

        this.targetPick = targetPick;
        glideAnimator = getGlideAnimation(duration, targetPick, delay);
        glideAnimator.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Shown before the finished check, so the card becomes visible even when the
                // sequence is ended early.
                targetCard.setVisibility(View.VISIBLE);

                if (finished) return;
                targetPick.setStarted(true);

                // Integer values are divided by 1000 for the scale, so 500 gives 0.5; this first
                // half grows the flare from 0 to full size in 300 ms.
                ValueAnimator flareAnimator1 = new ValueAnimator();
                flareAnimator1.setObjectValues(0, 1000);
                flareAnimator1.setDuration(300);

                flareAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        targetFlare.setScaleX(currentValue / 1000f);
                        targetFlare.setScaleY(currentValue / 1000f);
                        targetFlare.invalidate();
                    }
                });

                ValueAnimator flareAnimator2 = new ValueAnimator();
                flareAnimator2.setObjectValues(1000, 0);
                flareAnimator2.setDuration(300);

                flareAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        targetFlare.setScaleX(currentValue / 1000f);
                        targetFlare.setScaleY(currentValue / 1000f);
                        targetFlare.invalidate();
                    }
                });

                // Grow and shrink run back to back after startDelay, 600 ms in all.
                flareAnimator = new AnimatorSet();
                flareAnimator.playSequentially(flareAnimator1, flareAnimator2);
                flareAnimator.setStartDelay(startDelay);
                flareAnimator.start();

                // Counts 100 down to 0 over 600 ms, feeding each value to the pick view alongside
                // the flare.
                valueAnimator = new ValueAnimator();
                valueAnimator.setObjectValues(100, 0);
                valueAnimator.setDuration(600);
                valueAnimator.setStartDelay(startDelay);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        targetPick.setAnimatedFraction(currentValue);
                        targetPick.invalidate();
                    }
                });
                valueAnimator.start();
            }
        });
    }

    public void endAnimations() {
        // finished is set before ending the glide, because end() can fire the glide's end
        // callback, which must then not start new animators.
        finished = true;
        if (flareAnimator != null) {
            flareAnimator.end();
        }

        if (valueAnimator != null) {
            valueAnimator.end();
        }

        if (glideAnimator != null) {
            glideAnimator.end();
        }

        // The pick is hidden and reset so that the view can be set up again.
        targetPick.setAlpha(0f);
        targetPick.setStarted(false);
    }

    public AnimatorSet getGlideAnimator() {
        return glideAnimator;
    }

    /**
     * Scale runs from 3 to 1 on both axes while alpha goes from 0 to 1; setDuration on the set
     * overrides each child's length, and the accelerate interpolator applies to all three.
     */
    private static AnimatorSet getGlideAnimation(int duration, View animatedView, int startDelay) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                Glider.glide(duration, ObjectAnimator.ofFloat(animatedView, "scaleX", 3, 1)),
                Glider.glide(duration, ObjectAnimator.ofFloat(animatedView, "scaleY", 3, 1)),
                ObjectAnimator.ofFloat(animatedView, "alpha", 0, 1)
        );
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        return animatorSet;
    }
}
