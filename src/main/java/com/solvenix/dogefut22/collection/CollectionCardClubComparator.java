/*
 * Orders badge entries by passing their clubs to a ClubComparator, so the sort follows whatever
 * order that comparator defines for clubs.
 */
package com.solvenix.dogefut22.collection;

import com.solvenix.dogefut22.app.ClubComparator;

import java.util.Comparator;

public class CollectionCardClubComparator implements Comparator<CollectionClub> {
    private ClubComparator clubComparator = new ClubComparator();

    @Override
    public int compare(CollectionClub o1, CollectionClub o2) {
        return clubComparator.compare(o1.club, o2.club);
    }
}
