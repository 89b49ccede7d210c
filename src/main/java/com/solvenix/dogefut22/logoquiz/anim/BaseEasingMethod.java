package com.solvenix.dogefut22.logoquiz.anim;

import android.animation.TypeEvaluator;

/**
 * Evaluator that maps the animation fraction onto an easing curve over the given duration;
 * subclasses supply the curve in calculate(time, start, change, duration).
 */
public abstract class BaseEasingMethod implements TypeEvaluator<Number> {

    protected float duration;

    public BaseEasingMethod(float duration) {
        this.duration = duration;
    }

    /**
     * Receives the change (end minus start) as its third argument, not the end value.
     */
    public abstract Float calculate(float currentTime, float startValue, float endValue, float totalDuration);

    @Override
    public final Float evaluate(float fraction, Number startValue, Number endValue) {
        // Example: duration 1000, fraction 0.25, 10 to 30 calls calculate(250, 10, 20, 1000).
        float currentTime = duration * fraction;
        float start = startValue.floatValue();
        float change = endValue.floatValue() - start;
        return calculate(currentTime, start, change, duration);
    }
}
