/*
 * Pairs a club badge with its owned copy count; 0 means not owned.
 */
package com.solvenix.dogefut22.collection;

import com.solvenix.dogefut22.gamemodel.Club;

public class CollectionClub {
    public Club club;
    public int count;
}
