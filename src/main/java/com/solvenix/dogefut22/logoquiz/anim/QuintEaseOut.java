/*
 * Supplies a quintic ease-out curve that moves quickly at first and slows toward the end.
 */
package com.solvenix.dogefut22.logoquiz.anim;

public class QuintEaseOut extends BaseEasingMethod {
    public QuintEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float startValue, float endValue, float totalDuration) {
        // currentTime is reused as t = time/duration - 1, so t=-1 at the start gives startValue
        // and t=0 at the end gives startValue+endValue.
        return endValue*((currentTime=currentTime/totalDuration-1)*currentTime*currentTime*currentTime*currentTime + 1) + startValue;
    }
}
