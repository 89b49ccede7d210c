/*
 * Adds a full-size empty view to the activity's content frame and removes it when the owner view
 * leaves the window. explode animates the given view's own properties and draws nothing in this
 * layer. A shake and then a shrink-and-fade are chained in one AnimatorSet, so the listener runs
 * once, after both parts end.
 */
package com.solvenix.dogefut22.view.explosion;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;

import com.solvenix.dogefut22.framework.OnAnimationEndListener;

/**
 * A transparent layer over the window in which views blow away: the view shakes, then shrinks and
 * fades out, and the listener runs. The view is left scaled down and transparent; the caller
 * resets it. The layer leaves the window together with the given owner view.
 */
public class ExplosionField extends View {

    private static final int SHAKE_DURATION = 150;
    private static final int VANISH_DURATION = 300;

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity, ViewGroup owner) {
        final ViewGroup rootView = (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
        final ExplosionField explosionField = new ExplosionField(activity);
        // MATCH_PARENT makes the layer cover the whole content area.
        rootView.addView(explosionField, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        owner.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // The listener removes itself before dropping the layer, so a later reattach of
                // owner does not run it again.
                owner.removeOnAttachStateChangeListener(this);
                rootView.removeView(explosionField);
            }
        });
        return explosionField;
    }

    public void explode(View view, OnAnimationEndListener onAnimationEndListener) {
        // The shake moves a twentieth of the width each way, so a 200 px view goes to 10, -10, 10
        // and back to 0.
        float shift = view.getWidth() / 20f;
        ObjectAnimator shake = ObjectAnimator.ofFloat(view, "translationX", 0, shift, -shift, shift, 0);
        shake.setDuration(SHAKE_DURATION);

        AnimatorSet vanish = new AnimatorSet();
        // Each animator starts from the view's current value, so a view already at scale 0.5
        // shrinks from 0.5.
        vanish.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 0f),
                ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0f),
                ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0f));
        vanish.setDuration(VANISH_DURATION);
        vanish.setInterpolator(new AccelerateInterpolator());

        AnimatorSet explosion = new AnimatorSet();
        // The vanish starts only when the shake ends, so the whole effect takes 450 ms.
        explosion.playSequentially(shake, vanish);
        if (onAnimationEndListener != null) {
            explosion.addListener(onAnimationEndListener);
        }
        explosion.start();
    }
}
