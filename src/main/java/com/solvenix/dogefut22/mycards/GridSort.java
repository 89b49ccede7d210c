/*
 * Holds a sort key together with its direction.
 */
package com.solvenix.dogefut22.mycards;

public class GridSort {

    public GridSortType gridSortType;
    public boolean ascending;

    public GridSort(GridSortType gridSortType, boolean ascending) {
        this.gridSortType = gridSortType;
        this.ascending = ascending;
    }

}
