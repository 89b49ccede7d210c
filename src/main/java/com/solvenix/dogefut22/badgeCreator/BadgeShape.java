/*
 * Mutable holder for a badge's layer image resource ids and a list of tint colour strings.
 */
package com.solvenix.dogefut22.badgeCreator;

import java.util.ArrayList;
import java.util.List;

public class BadgeShape {

    public List<Integer> images = new ArrayList<>();
    public List<String> tintColors = new ArrayList<>();
}
