package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.cards.InventoryItem;

import java.util.Comparator;

/**
 * Compares club items by club only, using the default ClubComparator.
 */
public class InventoryItemClubComparator implements Comparator<InventoryItem> {

    private ClubComparator clubComparator = new ClubComparator();

    @Override
    public int compare(InventoryItem item1, InventoryItem item2) {
        // There is no tie-break, so two items of one club compare as equal.
        return clubComparator.compare(item1.club, item2.club);
    }
}
