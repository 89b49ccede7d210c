/*
 * Builds, once in the constructor, a squad of at most 23 card ids for each nation listed in
 * ScoresManager.groups, ordered by overall, and answers scorer, goalkeeper and penalty-taker
 * requests from those squads. Scorers are drawn at random with weights from overall, attribute
 * index 2 and position; penalty takers follow a fixed order of outfield players by attribute index
 * 2.
 */
package com.solvenix.dogefut22.ucl;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.utils.RandomCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ScorerFinderImpl implements ScorerFinder {

    private CardDao cardDao;
    private Random random;
    /**
     * Maps each nationId to its squad's card ids. It is filled and trimmed in the constructor.
     */
    private Map<Integer, List<Integer>> nationTeams = new HashMap<>();

    public ScorerFinderImpl(CardDao cardDao, Random random) {
        this.cardDao = cardDao;
        this.random = random;

        List<Card> cards = cardDao.getList();
        List<Integer> participants = new ArrayList<>();
        for(int[] group : ScoresManager.groups) {
            for(int nationId : group) {
                participants.add(nationId);
            }
        }

        List<Integer> playerIds = new ArrayList<>();
        for (Card card : cards) {
            // Only regular cards that are neither ancient nor undroppable, from participating
            // nations, enter a squad.
            if (card.isRegular() && !card.ancient && !card.undroppable && participants.contains(card.nationId)
                            && !playerIds.contains(card.playerId)
            ) {
                List<Integer> team = nationTeams.get(card.nationId);
                if (team == null) {
                    team = new ArrayList<>();
                    nationTeams.put(card.nationId, team);
                }
                team.add(card.id);
            }
        }
        for (List<Integer> team : nationTeams.values()) {
            Collections.sort(team, new Comparator<Integer>() {
                @Override
                public int compare(Integer cardId1, Integer cardId2) {
                    Card c1 = cardDao.findById(cardId1);
                    Card c2 = cardDao.findById(cardId2);

                    // Negating compareInts reverses its ordering on overall.
                    return -TableComparator.compareInts(c1.overall, c2.overall);
                }
            });
        }

        // Make sure a goalkeeper stays in the squad after it is cut to 23 players
        for (List<Integer> team : nationTeams.values()) {
            int index = firstGoolieIndex(team);
            // Index 22 is the last place kept by the 23-player cut. Example: a first goalkeeper at
            // index 25 is copied to index 0, and the original, now at 26, is cut. When no
            // goalkeeper exists the index is -1 and nothing moves.
            if(index > 22) {
                team.add(0, team.get(index));
            }
        }

        for(int id : participants) {
            List<Integer> team = nationTeams.get(id);
            if(team == null) {
                // Every participating nation must end up with at least one card, or construction
                // fails.
                throw new RuntimeException("No players in team: "+id);
            }
            if(team.size() > 23) {
                team.subList(23, team.size()).clear();
            }
        }
    }

    /**
     * Returns the position of the first "GK" card in the squad list, or -1 when there is none.
     */
    private int firstGoolieIndex(List<Integer> team) {
        int res = 0;
        for(int id : team) {
            Card card = cardDao.findById(id);
            if("GK".equals(card.position)) {
                return res;
            }
            res++;
        }
        return -1;
    }

    @Override
    public Card getScorer(int nationId) {
        List<Integer> team = nationTeams.get(nationId);

        RandomCollection<Integer> randomCollection = new RandomCollection<>(random);
        for (int id : team) {
            Card card = cardDao.findById(id);
            // Weight grows with overall above 60; overall of 60 or less gives a weight of 1.
            int opp = card.overall > 60 ? (card.overall - 60) : 1;

            String pos = card.position;
            // Positions not listed in the switch keep a factor of 0, including "GK", so those
            // cards get a zero weight and are never added.
            int positionFactor = 0;
            // Attribute index 2 above 50 adds (value - 50) as a factor; 50 or below gives 1.
            int defending = card.vals.get(Card.attributes.get(2)) > 50 ? (card.vals.get(Card.attributes.get(2)) - 50) : 1;
            switch (pos) {
                case "ST":
                case "CF":
                case "RW":
                case "LW":
                case "LM":
                case "RM":
                case "LF":
                case "RF":
                case "CM":
                case "CAM":
                    positionFactor = 5;
                    break;
                case "CB":
                case "LB":
                case "RB":
                case "RWB":
                case "LWB":
                    positionFactor = 1;
                    break;
                case "CDM":
                    positionFactor = 3;
                    break;
            }

            // Example: an "ST" with overall 80 and attribute 70 weighs 20*5*20 = 2000, while a
            // "CB" with overall 75 and attribute 40 weighs 15*1*1 = 15.
            int coefficient1 = 1 * opp * positionFactor * defending;
            if (coefficient1 > 0) {
                randomCollection.add(coefficient1, id);
            }
        }

        int id = randomCollection.next();

        return cardDao.findById(id);
    }

    @Override
    public Card getGoalkeeper(int nationId) {
        List<Integer> team = nationTeams.get(nationId);
        for (int id : team) {
            Card card = cardDao.findById(id);
            if ("GK".equals(card.position)) {
                return card;
            }
        }
        // Falls back to the first card in the squad when it has no "GK" card.
        return cardDao.findById(team.get(0));
    }

    @Override
    public Card getPenaltyScorer(int nationId, int penaltyNo) {
        // The outfield list is rebuilt and re-sorted on every call.
        List<Integer> team = nationTeams.get(nationId);
        List<Integer> nonGoolies = new ArrayList<>();
        for (int id : team) {
            Card card = cardDao.findById(id);
            if (!"GK".equals(card.position)) {
                nonGoolies.add(id);
            }
        }

        Collections.sort(nonGoolies, new Comparator<Integer>() {
            @Override
            public int compare(Integer cardId1, Integer cardId2) {
                Card c1 = cardDao.findById(cardId1);
                Card c2 = cardDao.findById(cardId2);

                return -TableComparator.compareInts(c1.vals.get(Card.attributes.get(2)),
                        c2.vals.get(Card.attributes.get(2)));
            }
        });

        // Sorted by attribute index 2, highest first; after 11 kicks (or fewer, for smaller
        // squads) the order repeats.
        return cardDao.findById(nonGoolies.get(penaltyNo % Math.min(11, nonGoolies.size())));
    }
}
