// Stand-in for MPAndroidChart 3.0.x's PieDataSet: reads the entry list it was given (entries added
// later are seen too), with slice colours used in turn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> values;
    private final String label;
    private float sliceSpace;
    private float selectionShift = 18f;
    private int[] colors = {Color.rgb(140, 234, 255)};

    public PieDataSet(List<PieEntry> values, String label) {
        this.values = values;
        this.label = label;
    }

    /**
     * Stored as given; the library clamps it to 0–20 dp and converts it to pixels.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public int getEntryCount() {
        return values.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }
}
