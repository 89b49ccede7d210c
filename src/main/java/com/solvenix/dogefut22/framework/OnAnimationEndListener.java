package com.solvenix.dogefut22.framework;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener for code that only acts when the animation ends; the other callbacks do
 * nothing.
 */
public abstract class OnAnimationEndListener extends AnimatorListenerAdapter {

    /**
     * Made abstract again so every subclass has to handle the end of the animation.
     */
    @Override
    public abstract void onAnimationEnd(Animator animation);
}
