/*
 * Installs a QuintEaseOut evaluator for the given duration and returns the same animator.
 */
package com.solvenix.dogefut22.logoquiz.anim;

import android.animation.ValueAnimator;

public class Glider {
    public static ValueAnimator glide(float inDuration, ValueAnimator inAnimator) {
        inAnimator.setEvaluator(new QuintEaseOut(inDuration));
        return inAnimator;
    }
}
