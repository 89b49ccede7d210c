/*
 * Holds a grid container, a view to animate and a number as plain public fields with no behavior.
 */
package com.solvenix.dogefut22.game2048;

import android.view.View;
import android.view.ViewGroup;

public class BoardAnimationInfo {

    public ViewGroup gridView;
    public View animationView;
    public int number;
}
