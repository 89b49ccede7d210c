/*
 * Holds owned-versus-total counts per collection category, filled by CollectionListPresenter.
 */
package com.solvenix.dogefut22.collection;

public class CollectionProgress {
    public int cards;
    public int cardsAll;
    public int badges;
    public int badgesAll;
    public int overalls;
    public int overallsAll;
    public int positions;
    public int positionsAll;
    public int cardTypes;
    public int cardTypesAll;
    public int leagues;
    public int leaguesAll;
    public int nations;
    public int nationsAll;

    /**
     * Integer per-mille over cards and badges combined: 500 owned of 1000 gives 500.
     */
    public int getCardProgress() {
        return (badges + cards) * 1000 / (badgesAll + cardsAll);
    }
}
