/*
 * Greedily fills an 11-slot squad. For each slot in order, it tries every card and scores the
 * partial squad by its potential chemistry plus potential rating over the cards still unused. It
 * keeps the highest-scoring card, and ties go to the card with the higher overall.
 */
package com.solvenix.dogefut22.conceptsquad;

import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BestSquadFinder {
    private SquadBuilder squadBuilder;
    private List<SBCard> cards;
    private ArrayList<SBCard> remainingCards;
    private SBFormation sbFormation;

    public BestSquadFinder(SBFormation sbFormation, List<SBCard> cards) {
        this.cards = cards;
        this.sbFormation = sbFormation;
        squadBuilder = new SquadBuilder(sbFormation, false);
        Set<Integer> uniquePlayerIds = new HashSet<>();
        for (SBCard card : cards) {
            uniquePlayerIds.add(card.getPlayerId());
        }
    }

    public int maxPossibleChemistry() {
        return squadBuilder.getPotentialMaxTeamChemistry(cards);
    }

    public SquadBuilder findBestTeam() {
        // Each call starts from an empty builder and a full copy of the card pool.
        squadBuilder = new SquadBuilder(sbFormation, false);

        remainingCards = new ArrayList<>(cards);
        for (int i = 0; i < 11; i++) {
            findPlayer(i);
        }

        return squadBuilder;
    }

    private void findPlayer(int pos) {
        SBCard bestCard = null;
        int bestRating = 0;
        int bestOverall = 0;
        for (SBCard card : cards) {
            // Cards the builder rejects for this slot are skipped.
            if (!squadBuilder.putCard(pos, card)) {
                continue;
            }
            remainingCards.remove(card);
            // The candidate is taken out of the pool while scoring so it is not counted twice. It
            // is then put back and its slot cleared before the next try.
            int ratingWithCurrentPlayer = squadBuilder.getMaxPossibleChemistry(remainingCards)
                    + squadBuilder.getPotentialMaxTeamRating(remainingCards);
            if (bestRating < ratingWithCurrentPlayer ||
                    ((bestRating == ratingWithCurrentPlayer && bestOverall < card.getOverall()))) {
                bestRating = ratingWithCurrentPlayer;
                bestCard = card;
                bestOverall = card.getOverall();

                remainingCards.add(card);
                squadBuilder.removeCard(pos);
            } else {
                remainingCards.add(card);
                squadBuilder.removeCard(pos);
            }
        }
        // Only the winner is finally placed and removed from the pool, so later slots are scored
        // without it.
        squadBuilder.putCard(pos, bestCard);
        remainingCards.remove(bestCard);
    }
}
