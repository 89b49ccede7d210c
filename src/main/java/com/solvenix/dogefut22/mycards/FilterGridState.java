/*
 * Identifies each grid filter's kind, as returned by GridFilter.getFilterGridType.
 */
package com.solvenix.dogefut22.mycards;

public enum FilterGridState {
    EMPTY, POSITIONS, CARDS, OVERALLS, NATIONS, LEAGUES, CLUBS, SORT
}
