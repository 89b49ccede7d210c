/*
 * Awards 1 point when a match event of a listed mode has at least playerCount cards of the
 * configured CardType in its squad. Any other event or mode gives 0. Unlike the slot-based squad
 * checkers, it counts over getNotNullCards() rather than slots 0 to 10.
 */
package com.solvenix.dogefut22.seasonsobjectives.events;

import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.SBCard;

import java.util.List;

public class PlayWithCardsCheckiner implements EventChecker {

    private int playerCount;
    private List<MatchType> matchTypes;
    private CardType cardType;

    public PlayWithCardsCheckiner(int playerCount, CardType cardType, List<MatchType> matchTypes) {
        this.playerCount = playerCount;
        this.matchTypes = matchTypes;
        this.cardType = cardType;
    }

    @Override
    public int getPoints(SeasonObjectiveEvent seasonObjectiveEvent) {
        if (seasonObjectiveEvent instanceof SeasonObjectiveMatchEvent) {
            SeasonObjectiveMatchEvent event = (SeasonObjectiveMatchEvent) seasonObjectiveEvent;
            if (this.matchTypes.contains(event.matchType)) {
                int i = 0;
                // Card types are compared with ==. For example, playerCount 3 with 4 matching
                // cards returns 1, and with 2 matching cards returns 0. A playerCount of 0 yields
                // 1 for any listed mode.
                List<SBCard> sbCards = event.squadBuilder.getNotNullCards();
                for (SBCard sbCard : sbCards) {
                    if(sbCard.getCardType() == cardType) {
                        i++;
                    }
                }
                return i >= playerCount ? 1 : 0;
            }
        }
        return 0;
    }
}
