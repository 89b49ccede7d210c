/*
 * Orders cards by the value the grid sort selects, then by fixed tie-breakers: PriceDao's
 * card-type multiplier, the type's ordinal, overall and finally id. Only the first key follows the
 * ascending flag. Every tie-breaker puts the higher value first, and id ends the chain, so two
 * cards compare equal only if they share an id.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.mycards.GridSort;
import com.solvenix.dogefut22.mycards.GridSortType;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.Comparator;

public class CardComparator implements Comparator<Card> {

    private final GridSort gridSort;

    /**
     * Defaults to sorting by overall, descending.
     */
    public CardComparator() {
        this( new GridSort(GridSortType.OVR, false) );
    }

    public CardComparator(GridSort gridSort) {
        this.gridSort = gridSort;
    }

    @Override
    public int compare(Card card, Card card2) {
        int result = compareUsingGridSort(card, card2);

        if (result == 0){
            // The minus sign reverses each tie-breaker, so a higher multiplier, a later enum
            // constant, a higher overall or a higher id comes first.
            result = -CollectionUtils.compareInts(PriceDao.getCardTypeMultiplier(card.cardType),PriceDao.getCardTypeMultiplier(card2.cardType));
            if (result == 0){
                result = -CollectionUtils.compareInts(card.cardType.ordinal(),card2.cardType.ordinal());
                if (result == 0){
                    result = -CollectionUtils.compareInts(card.overall, card2.overall);
                    if (result == 0){
                        result = -CollectionUtils.compareInts(card.id, card2.id);
                    }
                }
            }
        }

        return result;
    }

    private int compareUsingGridSort(Card card, Card card2) {
        // Multiplying by -1 reverses the natural order when the sort is descending.
        int ascFix = gridSort.ascending ? 1 : -1;
        return ascFix * CollectionUtils.compareInts(getCompValue(card),getCompValue(card2));
    }

    private int getCompValue(Card card) {
        switch (gridSort.gridSortType){
            case OVR: return card.overall;
            // Goalkeepers count as 0 for every face stat, so in a descending stat sort they fall
            // below outfield players with positive values.
            case SHO: return card.isGoalkeeper() ? 0 : card.getSho();
            case PAC: return card.isGoalkeeper() ? 0 : card.getPac();
            case DEF: return card.isGoalkeeper() ? 0 : card.getDef();
            case DRI: return card.isGoalkeeper() ? 0 : card.getDri();
            case PAS: return card.isGoalkeeper() ? 0 : card.getPas();
            case PHY: return card.isGoalkeeper() ? 0 : card.getPhy();
            default:
                throw new RuntimeException("Unknown sort: " + gridSort);
        }
    }
}
