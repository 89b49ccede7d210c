package com.solvenix.dogefut22.squadbuilder;

import android.view.View;

/**
 * A pair of views with a colour, used to draw a link between two cards.
 */
public class ViewLine {

    public View view1;
    public int color;
    public View view2;
}
