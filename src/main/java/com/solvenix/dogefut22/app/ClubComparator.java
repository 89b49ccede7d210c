/*
 * Orders clubs by rarity using CollectionUtils.compareInts, and falls back to shortName's natural
 * String order only when the rarities tie.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.Comparator;

public class ClubComparator implements Comparator<Club> {
    @Override
    public int compare(Club o1, Club o2) {
        int r = CollectionUtils.compareInts(o1.rarity, o2.rarity);
        if (r == 0) {
            return o1.shortName.compareTo(o2.shortName);
        }
        return r;
    }
}
