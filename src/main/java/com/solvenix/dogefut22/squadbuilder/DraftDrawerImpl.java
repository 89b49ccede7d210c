/*
 * Generates a seeded draft: five captain cards and 23 slots of five card choices each, drawn from
 * cards indexed by position and overall. The constructor builds the index. Until draw() runs,
 * getCapitans is empty and getDrawAtIndex returns null. Every pick goes through drawCard, which
 * rejects any card id or player already in usedCards or usedPlayers, so no player appears twice
 * among the captains and slots. All choices come from the one generator built from the seed, so
 * the result depends on the exact number and order of random calls.
 */
package com.solvenix.dogefut22.squadbuilder;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.FormationDao;
import com.solvenix.dogefut22.gamemodel.SBFormation;
import com.solvenix.dogefut22.utils.FixedSecureRandom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DraftDrawerImpl implements DraftDrawer {

    private FixedSecureRandom random;
    private FormationDao formationDao;
    private List<Integer> capitansIndexex = new ArrayList<>();
    private int seed;
    private SBFormation formation;
    /**
     * Shared by every drawCard call and never cleared, so a second draw() also excludes the cards
     * picked by the first.
     */
    private Set<Integer> usedCards = new HashSet<>();
    private Set<Integer> usedPlayers = new HashSet<>();

    private List<Card> capitans = new ArrayList<>();
    /**
     * Slot i holds the five choices offered for draft slot i.
     */
    private List<Card>[] draft = new ArrayList[23];

    /**
     * Position name to overall to cards, filled once by the constructor.
     */
    private Map<String, Map<Integer, List<Card>>> cards = new HashMap<>();

    public DraftDrawerImpl(int seed, List<Card> cards, SBFormation formation, FormationDao formationDao) {
        this.formationDao = formationDao;

        this.seed = seed;
        this.formation = formation;
        random = new FixedSecureRandom(seed);

        for (Card card : cards) {
            // Keeps only cards above 72 overall, and keeps cards whose nation id is 40 only if
            // they are legends.
            if (card.overall > 72 && (card.nation.getId() != 40 || card.cardType.isLegend())) {

                Map<Integer, List<Card>> cardMap = this.cards.get(card.position);
                if (cardMap == null) {
                    cardMap = new HashMap<>();
                    this.cards.put(card.position, cardMap);
                }

                List<Card> cardList = cardMap.get(card.overall);

                if (cardList == null) {
                    cardList = new ArrayList<>();
                    cardMap.put(card.overall, cardList);
                }

                cardList.add(card);
            }
        }

    }

    @Override
    public void draw() {
        capitansIndexex = new ArrayList<>();
        capitans = new ArrayList<>();

        String position;

        // Each captain's position is a random formation index from 0 to 10, so two captains can
        // share a position; drawCard still makes their cards differ.
        for (int i = 0; i < 5; i++) {
            int index = random.nextInt(11);

            position = formation.positions.get(index).positionName;

            Card card = drawCard(85, 99, position, false);
            capitans.add(card);
            capitansIndexex.add(index);
        }

        for (int i = 0; i < draft.length; i++) {
            // Slots 0 to 10 roll 0 to 19, and slots 11 to 22 roll 0 to 22; the extra values 20 to
            // 22 only reach the last 80-85 band. For example, a roll of 6 gives 87-92 and a roll
            // of 21 gives 80-85.
            int minMax = random.nextInt(i > 10 ? 23 : 20);
            int min = 80;
            int max = 88;

            if (minMax < 4) {
                min = 84;
                max = 88;
            } else if (minMax < 9) {
                min = 87;
                max = 92;
            } else if (minMax < 12) {
                min = 81;
                max = 85;
            } else if (minMax < 14) {
                min = 80;
                max = 84;
            } else if (minMax < 17) {
                min = 82;
                max = 88;
            } else if (minMax < 20) {
                min = 90;
                max = 97;
            } else {
                min = 80;
                max = 85;
            }

            List<Card> drawItems;

            // Slots 0 to 10 follow the formation positions, 11 is a goalkeeper, 12-13 are
            // defenders, 14-15 midfielders, 16-17 forwards, and 18-22 any formation position.
            if (i <= 11) {
                if (i == 11) {
                    drawItems = createOneDraw(min, max, "GK");
                } else {
                    drawItems = createOneDraw(min, max, formation.positions.get(i).positionName);
                }
            } else if (i == 12 || i == 13) {
                drawItems = createOneDraw(min, max, getDefenders(formation.positionsNames));
            } else if (i == 14 || i == 15) {
                drawItems = createOneDraw(min, max, getMidfielders(formation.positionsNames));
            } else if (i == 16 || i == 17) {
                drawItems = createOneDraw(min, max, getForwards(formation.positionsNames));
            } else {
                drawItems = createOneDraw(min, max, formation.positionsNames);
            }

            draft[i] = drawItems;
        }
    }

    /**
     * Keeps every formation position SquadBuilder classes as a defender, duplicates included, so a
     * position listed twice is twice as likely to be drawn; getMidfielders and getForwards filter
     * the same way.
     */
    private List<String> getDefenders(List<String> positionNames) {
        List<String> defenders = new ArrayList<>();

        for (String position : positionNames) {
            if (SquadBuilder.isDefender(position)) {
                defenders.add(position);
            }
        }

        return defenders;
    }

    private List<String> getMidfielders(List<String> positionNames) {
        List<String> defenders = new ArrayList<>();

        for (String position : positionNames) {
            if (SquadBuilder.isMidfielder(position)) {
                defenders.add(position);
            }
        }

        return defenders;
    }

    private List<String> getForwards(List<String> positionNames) {
        List<String> defenders = new ArrayList<>();

        for (String position : positionNames) {
            if (SquadBuilder.isForward(position)) {
                defenders.add(position);
            }
        }

        return defenders;
    }

    /**
     * Five picks, each at a position chosen uniformly from the list and each with a 1 in 15 chance
     * of allowing legends.
     */
    private List<Card> createOneDraw(int min, int max, List<String> positionNames) {
        List<Card> cards = new ArrayList<>();
        for (int k = 0; k < 5; k++) {
            int legendIndex = random.nextInt(15);

            int positionIndex = random.nextInt(positionNames.size());
            Card card = drawCard(min, max, positionNames.get(positionIndex), legendIndex == 0);
            cards.add(card);
        }
        return cards;
    }

    /**
     * Five picks at one position, each allowing legends with a 1 in 15 chance.
     */
    private List<Card> createOneDraw(int min, int max, String position) {
        List<Card> cards = new ArrayList<>();
        for (int k = 0; k < 5; k++) {
            int legendIndex = random.nextInt(15);

            Card card = drawCard(min, max, position, legendIndex == 0);
            cards.add(card);
        }
        return cards;
    }

    /**
     * Retries until it finds a card whose id and player are both unused, then records both.
     * Attempts 0 to 200 target an overall: with an 8 in 9 chance a value within min..max,
     * otherwise 1 to 5 above max. For min 84 and max 88 that gives 84..88 or 89..93. From attempt
     * 201 on it ignores overall and the legend flag and takes any card at the position, with RF
     * and LF replaced by ST.
     */
    private Card drawCard(int min, int max, String position, boolean allowLegend) {
        int index = 0;
        Card card = null;

        do {
            int overall;

            if (index > 200) {
                if ("RF".equals(position) || "LF".equals(position)) {
                    position = "ST";
                }
                card = getRandomCardWithPosition(position);
            } else {
                boolean doBestPlayer = random.nextInt(9) != 0;
                if (doBestPlayer) {
                    overall = random.nextInt(max - min + 1) + min;
                } else {
                    overall = max + 1 + random.nextInt(5);
                }
                card = getRandomCardWithOverall(overall, position, allowLegend);
            }

            index++;
        } while (card == null || usedCards.contains(card.id) || usedPlayers.contains(card.playerId));

        usedCards.add(card.id);
        usedPlayers.add(card.playerId);
        return card;
    }

    private Card getRandomCardWithPosition(String position) {
        List<Card> cards = new ArrayList<>();
        // Gathers every indexed card at the position, legends included. With fewer than 10 such
        // cards, it widens the pool with the alternate positions.
        for (List<Card> cardList : this.cards.get(position).values()) {
            cards.addAll(cardList);
        }

        if (cards.size() < 10) {
            for (String altPosition : SquadBuilder.getAlternatePositions(position)) {
                Map<Integer, List<Card>> overallMap = this.cards.get(altPosition);
                if (overallMap != null) {
                    for (List<Card> cardList : overallMap.values()) {
                        cards.addAll(cardList);
                    }
                }
            }
        }

        return cards.get(random.nextInt(cards.size()));
    }

    /**
     * Picks uniformly among cards at this exact overall, skipping legends unless allowLegend is
     * set. Returns null when nothing fits, which drawCard treats as a reason to retry.
     */
    private Card getRandomCardWithOverall(int overall, String position, boolean allowLegend) {
        List<Card> list = new ArrayList<>();

        Map<Integer, List<Card>> cardMap = cards.get(position);
        if (cardMap != null) {
            List<Card> cardList = cardMap.get(overall);

            if (cardList != null) {
                for (Card card : cardList) {
                    if (allowLegend || !card.cardType.isLegend()) {
                        list.add(card);
                    }
                }
            }
        }

        // Alternate positions are added when the exact pool is empty, and also on a 1 in 5 roll.
        // Because of short-circuiting, that roll takes a random value only when the exact pool is
        // non-empty.
        if (list.isEmpty() || random.nextInt(5) == 0) {

            for (String pos : SquadBuilder.getAlternatePositions(position)) {

                Map<Integer, List<Card>> cardMap2 = cards.get(pos);
                if (cardMap2 == null) {
                    continue;
                }
                List<Card> cardList = cardMap2.get(overall);

                if (cardList != null) {
                    for (Card card : cardList) {
                        if (allowLegend || !card.cardType.isLegend()) {
                            list.add(card);
                        }
                    }
                }
            }
        }

        if (list.isEmpty()) {
            return null;
        }

        return list.get(random.nextInt(list.size()));
    }

    public List<Card> getCapitans() {
        return capitans;
    }

    @Override
    public List<Card> getDrawAtIndex(int index) {
        return draft[index];
    }

    @Override
    public int getCaptainIndex(int index) {
        // Formation position index of the given captain from the latest draw().
        return capitansIndexex.get(index);
    }

    @Override
    public ManagersDao.SBManager getManager(int index) {
        // Builds a fresh generator from the seed on every call and redraws all five managers, so
        // the result does not depend on how far the draft generator has advanced.
        return ManagersDao.drawFiveManagers(new FixedSecureRandom(seed)).get(index);
    }
}
