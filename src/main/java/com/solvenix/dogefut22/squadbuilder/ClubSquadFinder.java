/*
 * Builds the highest-scoring starting eleven from the cards of a single club or nation.
 * calcBestSquadForClub and calcBestSquadForNation filter the card collection by id, convert each
 * match to an SBCard through CardUtils, and run findBestSquad once per formation. Every squad that
 * ties the best score is kept. getRandomTeam draws clubs from a fixed id table and returns one
 * random squad from that tied list. All methods are static and keep no state between calls, but
 * findBestSquad sorts the SBCard list it is given in place.
 */
package com.solvenix.dogefut22.squadbuilder;

import android.util.Log;

import com.solvenix.dogefut22.app.CardUtils;
import com.solvenix.dogefut22.cards.CardService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.SBCard;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ClubSquadFinder {

    /**
     * Club ids that getRandomTeam picks from uniformly; each is compared against Card.clubId, so
     * an id with no matching cards only causes another attempt.
     */
    private static final int[] clubs = new int[]{
            1,
            10,
            11,
            5,
            18,
            9,
            240,
            241,
            243,
            21,
            22,
            73,
            114153,
            48,
            44,
    };

    /**
     * Keeps drawing a club and computing that club's best squads until one club yields a non-empty
     * list, then returns one squad picked at random from it. Each attempt is independent, so the
     * same club can come up again, and every attempt reruns the full formation search over the
     * whole card collection.
     */
    public static SquadBuilder getRandomTeam(CardService cardService, Collection<Card> cards, Map<String, SBFormation> formations, boolean forDraft, Random random) {
        SquadBuilder result = null;

        do {
            int clubIndex = random.nextInt(clubs.length);
            int clubId = clubs[clubIndex];

            List<SquadBuilder> squadBuilders = calcBestSquadForClub(cardService, cards, formations, clubId, forDraft);
            if (squadBuilders != null && !squadBuilders.isEmpty()) {
                result = CollectionUtils.randomListItem(squadBuilders, random);
            } else {
                Log.i("smok", "No squad for: " + clubId);
            }

        } while (result == null);
        return result;
    }

    /**
     * Collects the cards whose clubId matches, converts them to SBCards, and scores the squad
     * findBestSquad builds for each formation in the map. Returns every squad sharing the highest
     * score, in the map's iteration order; an empty formation map gives an empty list.
     */
    public static List<SquadBuilder> calcBestSquadForClub(CardService cardService, Collection<Card> cards, Map<String, SBFormation> formations, int clubId, boolean forDraft) {
        List<Card> clubCards = new ArrayList<>();

        for (Card card : cards) {
            if (card.clubId == clubId) {
                clubCards.add(card);
            }
        }

        for (Card card : clubCards) {
            System.out.println(card.name + "(" + card.overall + ")");
        }

        List<SBCard> sbCards = new ArrayList<>();
        for (Card card : clubCards) {
            sbCards.add(CardUtils.cardToSBCard(cardService, card));
        }

        List<SquadBuilder> bestSquadBuilders = new ArrayList<>();
        // Starting at 0 means a squad enters only with a score of at least 0; for scores 30, 45,
        // 45 the list is reset at the first 45 and ends with two squads.
        int maxScore = 0;

        for (SBFormation formation : formations.values()) {
            System.out.println("Check (" + formation.name + ")");
            SquadBuilder squadBuilder = findBestSquad(formation, sbCards, forDraft);
            if (squadBuilder != null) {
                int score = squadBuilder.getScore();
                System.out.println(score);

                if (score > maxScore) {
                    bestSquadBuilders = new ArrayList<>();
                    bestSquadBuilders.add(squadBuilder);
                    maxScore = score;
                } else if (score == maxScore) {
                    bestSquadBuilders.add(squadBuilder);
                }
            }
        }

        System.out.println("Max socre:" + maxScore);

        System.out.println("Best squad size:" + bestSquadBuilders.size());

        return bestSquadBuilders;
    }

    /**
     * Same search as calcBestSquadForClub, but filtering on nationId and logging the match count
     * instead of printing each card.
     */
    public static List<SquadBuilder> calcBestSquadForNation(CardService cardService, Collection<Card> cards, Map<String, SBFormation> formations, int nationId, boolean forDraft) {
        List<Card> nationCards = new ArrayList<>();

        for (Card card : cards) {
            if (card.nationId == nationId) {
                nationCards.add(card);
            }
        }

        Log.i("smok", "Cards for nationId: " + nationId + " size: " + nationCards.size());


        List<SBCard> sbCards = new ArrayList<>();
        for (Card card : nationCards) {
            sbCards.add(CardUtils.cardToSBCard(cardService, card));
        }

        List<SquadBuilder> bestSquadBuilders = new ArrayList<>();
        int maxScore = 0;

        for (SBFormation formation : formations.values()) {
            System.out.println("Check (" + formation.name + ")");
            SquadBuilder squadBuilder = findBestSquad(formation, sbCards, forDraft);
            if (squadBuilder != null) {
                int score = squadBuilder.getScore();
                System.out.println(score);

                if (score > maxScore) {
                    bestSquadBuilders = new ArrayList<>();
                    bestSquadBuilders.add(squadBuilder);
                    maxScore = score;
                } else if (score == maxScore) {
                    bestSquadBuilders.add(squadBuilder);
                }
            }
        }

        System.out.println("Max socre:" + maxScore);

        System.out.println("Best squad size:" + bestSquadBuilders.size());

        return bestSquadBuilders;
    }

    /**
     * Greedily fills the formation's first eleven slots in order, taking cards from highest
     * overall down. For each slot it takes the first unused player whose position matches exactly,
     * else one in SquadBuilder.getAlternatePositions, else any non-goalkeeper. usedPlayerIds stops
     * two cards of the same player from both being picked.
     */
    public static SquadBuilder findBestSquad(SBFormation formation, List<SBCard> cards, boolean forDraft) {

        Collections.sort(cards, new Comparator<SBCard>() {
            @Override
            public int compare(SBCard card1, SBCard card2) {
                // Negating the comparison sorts by overall, highest first; equal overalls keep
                // their existing order because Collections.sort is stable.
                return -Integer.compare(card1.getOverall(), card2.getOverall());
            }
        });

        List<Integer> usedPlayerIds = new ArrayList<>();
        SquadBuilder squadBuilder = new SquadBuilder(formation, true);
        squadBuilder.setForDraft(forDraft);

        for (int i = 0; i < 11; i++) {
            String position = formation.positionsNames.get(i);
            SBCard selectedCard = null;

            for (SBCard card : cards) {
                if (card.getPosition().equals(position) && !usedPlayerIds.contains(card.getPlayerId())) {
                    usedPlayerIds.add(card.getPlayerId());
                    selectedCard = card;
                    break;
                }
            }

            if (selectedCard == null) {
                for (SBCard card : cards) {
                    if (SquadBuilder.getAlternatePositions(position).contains(card.getPosition()) && !usedPlayerIds.contains(card.getPlayerId())) {
                        usedPlayerIds.add(card.getPlayerId());
                        selectedCard = card;
                        break;
                    }
                }
            }

            if (selectedCard == null) {
                for (SBCard card : cards) {
                    // In this last pass even a GK slot can receive an outfield card.
                    if (!"GK".equals(card.getPosition()) && !usedPlayerIds.contains(card.getPlayerId())) {
                        usedPlayerIds.add(card.getPlayerId());
                        selectedCard = card;
                        break;
                    }
                }
            }

            // selectedCard stays null when no unused card passes any of the three passes, and it
            // is stored that way.
            squadBuilder.putCard(i, selectedCard);
        }

        return squadBuilder;
    }
}
