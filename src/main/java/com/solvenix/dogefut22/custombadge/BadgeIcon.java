/*
 * Ordered image resource ids, one per badge layer, plus tint color strings; both lists start
 * empty.
 */
package com.solvenix.dogefut22.custombadge;

import java.util.ArrayList;
import java.util.List;

public class BadgeIcon {
    public List<Integer> images;
    public List<String> tintColors;

    public BadgeIcon() {
        images = new ArrayList<>();
        tintColors = new ArrayList<>();
    }
}
