// Stand-in for MPAndroidChart 3.0.x's Easing (names of easing curves).
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * The library defines many more curves.
     */
    public enum EasingOption {
        Linear, EaseInOutQuad
    }
}
