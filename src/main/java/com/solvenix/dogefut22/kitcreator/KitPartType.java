/*
 * Lists the kit part types in tab order. Each type ties together the views its image layers are
 * drawn into, how many colors the user may pick, and a title string resource. The presenter maps
 * tab positions to ordinals, so reordering the constants changes which tab shows which type.
 */
package com.solvenix.dogefut22.kitcreator;

import com.solvenix.dogefut22.R;

import java.util.Arrays;
import java.util.List;

public enum KitPartType {

    PATTERN(Arrays.asList(R.id.kit_pattern), 1, R.string.pattern1),
    PATTERN2(Arrays.asList(R.id.kit_pattern2), 1, R.string.pattern2),
    PATTERN3(Arrays.asList(R.id.kit_pattern3), 1, R.string.pattern3),
    /**
     * COLLAR has three layer views but two colors, so a third image layer gets no tint from the
     * colors list.
     */
    COLLAR(Arrays.asList(R.id.layer1, R.id.layer2, R.id.layer3), 2, R.string.collar),
    SPONSOR(Arrays.asList(R.id.kit_sponsor), 0, R.string.sponsor),
    /**
     * KitPartAdapter draws BACKGROUND inside pattern cells, tinted with the main color.
     */
    BACKGROUND(Arrays.asList(R.id.kit_background), 1, 0),;

    private int colorsNum;
    private List<Integer> viewsIds;
    private int titleId;

    KitPartType(List<Integer> viewsIds, int colorsNum, int titleId) {
        this.colorsNum = colorsNum;
        this.viewsIds = viewsIds;
        this.titleId = titleId;
    }

    public List<Integer> getViewsIds() {
        return viewsIds;
    }

    public int getColorsNum() {
        return colorsNum;
    }

    public int getTitleId() {
        return titleId;
    }
}
