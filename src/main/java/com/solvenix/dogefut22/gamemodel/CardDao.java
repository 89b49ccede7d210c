/*
 * Builds the in-memory card catalogue from a list of cards, indexes it by id and player, and
 * serves filtered views to the rest of the game. The constructor does everything in one pass: it
 * sets flags on each card (undroppable, ancient, usedInSBC), groups LEGEND cards per player into
 * three icon tiers, and keeps the last regular card seen per player. It then calls setInitialData,
 * which needs cardIds to be filled already. Other methods return fixed card-id ranges for special
 * squads and team-of-the-week weeks, filter cards for the market, and hold two editable squad
 * lists with captions.
 */
package com.solvenix.dogefut22.gamemodel;

import android.util.Log;

import com.solvenix.dogefut22.utils.CollectionUtils;
import com.solvenix.dogefut22.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lookups through findById use the cardIds map, so any card added after construction must go
 * through addCards to be found.
 */
public class CardDao implements CardLookupProvider {

    private List<Card> cards;
    /**
     * Read by getPhotoCardId; any card id without an entry maps to itself.
     */
    private Map<Integer, Integer> photoCardMap = new HashMap<>();
    private Map<Integer, Card> cardIds = new HashMap<>();
    /**
     * Keyed by playerId; holds the last regular card met in list order for each player, not the
     * one with the highest id.
     */
    private Map<Integer, Card> lastRegularCards = new HashMap<>();

    private List<Card> baseIcons = new ArrayList<>();
    private List<Card> middleIcons = new ArrayList<>();
    private List<Card> primeIcons = new ArrayList<>();

    private List<Integer> regularPlayersWithInform = new ArrayList<>();
    private List<Integer> droppableInforms = new ArrayList<>();

    /**
     * Week N maps to index N-1; with the one-argument constructor each entry covers 23 ids, e.g.
     * week 1 is 520000 to 520022 and week 36 is 580000 to 580022.
     */
    private List<TotwInterval> totwIntervals = new ArrayList<>(Arrays.asList(
            new TotwInterval(520000),
            new TotwInterval(520100),
            new TotwInterval(520201),
            new TotwInterval(520300),
            new TotwInterval(520600),
            new TotwInterval(520700),
            new TotwInterval(520900),
            new TotwInterval(522000),
            new TotwInterval(522200),
            new TotwInterval(526000),
            new TotwInterval(528000),
            new TotwInterval(531000),
            new TotwInterval(543000),
            new TotwInterval(551000),
            new TotwInterval(552300),
            new TotwInterval(552500),
            new TotwInterval(553000),
            new TotwInterval(553100),
            new TotwInterval(556000),
            new TotwInterval(556200),
            new TotwInterval(556500),
            new TotwInterval(557200),
            new TotwInterval(557500),
            new TotwInterval(558300),
            new TotwInterval(560000),
            new TotwInterval(560300),
            new TotwInterval(561000),
            new TotwInterval(561200),
            new TotwInterval(561300),
            new TotwInterval(562500),
            new TotwInterval(562700),
            new TotwInterval(563000),
            new TotwInterval(571000),
            new TotwInterval(574000),
            new TotwInterval(577000),
            new TotwInterval(580000)
    ));

    private List<Integer> squad1;
    private List<Integer> squad2;
    private String caption1;
    private String caption2;

    private Map<Integer, Card> libertadoresCards = new HashMap<>();

    public CardDao(List<Card> cards, Set<Integer> cardsUsedInSBC, Set<Integer> cardsUsedInRegSC) {
        this.cards = cards;
        Map<Integer, Card> bestRegularCurrentPlayerCards = new HashMap<>();
        HashMap<Integer, List<Card>> legendsCardsMap = new HashMap<>();
        HashMap<Integer, List<Card>> goldTotwCardsMap = new HashMap<>();

        // Union of both sets, so a card in either one counts as locked.
        HashSet<Integer> lockedCardIds = new HashSet<>(cardsUsedInSBC);
        lockedCardIds.addAll(cardsUsedInRegSC);

        for (Card c : cards) {
            if (c.cardType == CardType.LIB || c.cardType == CardType.LIB_SUDA) {
                libertadoresCards.put(c.playerId, c);
            }

            if (c.cardType.isUnDropable())
                c.undroppable = true;

            if (c.cardType.isAncient())
                c.ancient = true;

            if (cardsUsedInSBC.contains(c.id)) {
                c.usedInSBC = true;
            }

            // LEGEND and LEGENDP cards are exempt from this locking, though isUnDropable above may
            // still mark them.
            if (lockedCardIds.contains(c.id)
                    && c.cardType != CardType.LEGEND && c.cardType != CardType.LEGENDP) {
                c.undroppable = true;
            }

            addToMapList(legendsCardsMap, c, CardType.LEGEND);
            addToMapList(goldTotwCardsMap, c, CardType.TOTW_GOLD);

            // Cards are flagged before this check, so a duplicate id throws only after the
            // duplicate card's own flags are already set.
            Card previous = cardIds.put(c.id, c);
            if (previous != null) {
                throw new RuntimeException("Duplicate:" + previous.id);
            }

            // Trace for one player: id 100 at club 5, then id 200 at club 7; 200 > 100 with a
            // different club, so 200 becomes best and 100 turns ancient. A lower id at another
            // club is marked ancient itself, and a higher id at the same club replaces nothing.
            if (c.isRegular()) {
                // a newer regular card at a different club makes the older one ancient
                Card currentRegularCard = bestRegularCurrentPlayerCards.get(c.playerId);
                if (currentRegularCard == null) {
                    bestRegularCurrentPlayerCards.put(c.playerId, c);
                } else if (c.id > currentRegularCard.id) {
                    if (c.clubId != currentRegularCard.clubId) {
                        bestRegularCurrentPlayerCards.put(c.playerId, c);
                        currentRegularCard.ancient = true;
                    }
                } else {
                    if (c.clubId != currentRegularCard.clubId) {
                        c.ancient = true;
                    }
                }

                // Separate from the club check above: every regular card replaced here turns
                // ancient, whatever its club, so only the last one per player stays unflagged by
                // this step.
                Card currLastRegular = lastRegularCards.get(c.playerId);
                if (currLastRegular != null) {
                    currLastRegular.ancient = true;
                }
                lastRegularCards.put(c.playerId, c);
            }
        }

        // Runs after the loop so each player's full legend list is present before sorting into
        // tiers.
        checkIcons(legendsCardsMap);

        setInitialData();
    }

    /**
     * Public, so it can be called again to reset the droppable informs, caption1 and squad1 to the
     * fixed team built by getShape4.
     */
    public void setInitialData() {
        List<Integer> droppables = new ArrayList<>();
        droppables.addAll(getShape4());
        // Throws if any id from getShape4 is not in the catalogue, so those cards must be part of
        // the list given to the constructor.
        setDroppableInforms(droppables);


        caption1 = "SHAPESHIFTERS TEAM 4";
        squad1 = getShape4();

    }

    /**
     * Returns 14 ids: the 11 ids 598000 to 598010, then three extra ids appended in this order.
     */
    public List<Integer> getShape3() {
        List<Integer> cards = new ArrayList<>();
        for (int i = 598000; i <= 598010; i++) {
            cards.add(i);
        }
        cards.add(598058);
        cards.add(598059);
        cards.add(598060);
        return cards;
    }


    /**
     * Same shape as getShape3: 11 consecutive ids from 599000 plus 599027, 599028 and 599029, 14
     * in total.
     */
    public List<Integer> getShape4() {
        List<Integer> cards = new ArrayList<>();
        for (int i = 599000; i <= 599010; i++) {
            cards.add(i);
        }
        cards.add(599027);
        cards.add(599028);
        cards.add(599029);
        return cards;
    }


    public List<Integer> getShape() {
        List<Integer> cards = new ArrayList<>();
        for (int i = 596000; i <= 596010; i++) {
            cards.add(i);
        }
        cards.add(596021);
        cards.add(596022);
        cards.add(596023);
        return cards;
    }

    public List<Integer> getTotgsCom() {
        List<Integer> tots = new ArrayList<>();

        for (int i = 595000; i <= 595010; i++) {
            tots.add(i);
        }
        return tots;
    }

    /**
     * Arrays.asList gives a fixed-size list of 23 ids, so callers cannot add or remove entries.
     */
    public List<Integer> getUltimateTots() {
        return Arrays.asList(578000, 590000, 572002, 592003, 578005, 575003, 572000,
                575000, 572005, 578003, 575006, 572009, 575001, 592007,
                572007, 590008, 572008, 592008, 590002, 590004, 590005, 572011, 592010);
    }

    public List<Integer> getMLSTots() {
        List<Integer> tots = new ArrayList<>();

        for (int i = 594000; i <= 594010; i++) {
            tots.add(i);
        }
        return tots;
    }

    /**
     * Inclusive bounds give 15 ids here; the ranges ending in 10 in the other helpers give 11.
     */
    public List<Integer> getRowTots() {
        List<Integer> rowTots = new ArrayList<>();
        for (int i = 593000; i <= 593014; i++) {
            rowTots.add(i);
        }
        return rowTots;
    }

    public List<Integer> getSerieATots() {
        List<Integer> serieaTots = new ArrayList<>();
        for (int i = 592000; i <= 592014; i++) {
            serieaTots.add(i);
        }
        return serieaTots;
    }

    public List<Integer> getBelgiumTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 591000; i <= 591010; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getNosTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 579000; i <= 579010; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getTurkey() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 590050; i <= 590060; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getL1Tots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 590000; i <= 590014; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getLaLigaTots() {
        List<Integer> laLigaTots = new ArrayList<>();
        for (int i = 578000; i <= 578014; i++) {
            laLigaTots.add(i);
        }
        return laLigaTots;
    }

    public List<Integer> getSudiTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 576000; i <= 576010; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getBundesTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 575000; i <= 575014; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getPlTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 572000; i <= 572014; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getEflTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 573000; i <= 573014; i++) {
            tots.add(i);
        }
        return tots;
    }

    public List<Integer> getEredivisieTots() {
        List<Integer> tots = new ArrayList<>();
        for (int i = 565000; i <= 565010; i++) {
            tots.add(i);
        }
        return tots;
    }


    /**
     * Replaces both lists; regularPlayersWithInform is rebuilt from scratch in the same order as
     * the given ids, and keeps a repeated playerId if two ids share a player.
     */
    public void setDroppableInforms(List<Integer> list) {
        this.droppableInforms = list;
        this.regularPlayersWithInform = new ArrayList<>();

        for (int cardId : getDroppableInforms()) {
            Card card = findById(cardId);

            if (card == null) {
                throw new RuntimeException("Droppable Inform not found: " + cardId);
            }

            regularPlayersWithInform.add(card.playerId);
        }
    }

    /**
     * An id already present is updated in place, with cleanName recomputed by
     * StringUtils.deAccent; only the listed fields change, while flags and the icon and
     * regular-card maps keep what the constructor set. Unknown ids are appended to cards and
     * indexed.
     */
    public void addCards(List<Card> additionalCardsList) {
        for (Card newCard : additionalCardsList) {
            Card oldCard = cardIds.get(newCard.id);
            if (oldCard != null) {
                oldCard.cardType = newCard.cardType;
                oldCard.club = newCard.club;
                oldCard.clubId = newCard.clubId;
                oldCard.league = newCard.league;
                oldCard.leagueId = newCard.leagueId;
                oldCard.name = newCard.name;
                oldCard.cleanName = StringUtils.deAccent(newCard.name);
                oldCard.nation = newCard.nation;
                oldCard.nationId = newCard.nationId;
                oldCard.overall = newCard.overall;
                oldCard.position = newCard.position;
                oldCard.playerId = newCard.playerId;
                oldCard.price = newCard.price;
                oldCard.vals = newCard.vals;
                oldCard.inActionPhotoOnServer = newCard.inActionPhotoOnServer;
            } else {
                cards.add(newCard);
                cardIds.put(newCard.id, newCard);
            }
        }
    }

    /**
     * Sorts each player's legend list by overall with CollectionUtils.compareInts, then the first
     * entry goes to baseIcons, the second to middleIcons and a third, if any, to primeIcons.
     * Entries past the third are left out.
     */
    private void checkIcons(Map<Integer, List<Card>> legendCardsMap) {
        for (List<Card> cardList : legendCardsMap.values()) {
            Collections.sort(cardList, new Comparator<Card>() {
                @Override
                public int compare(Card c1, Card c2) {
                    return CollectionUtils.compareInts(c1.overall, c2.overall);
                }
            });
            // Lists here are never empty, since addToMapList creates one only when adding a card;
            // a single card logs an error and that player gets no icons.
            if (cardList.size() < 2) {
                Log.e("smok", "Should be two icon for baseId: [" + cardList.get(0).playerId + "]");
                continue;
            }
            baseIcons.add(cardList.get(0));
            middleIcons.add(cardList.get(1));
            if (cardList.size() > 2) {
                primeIcons.add(cardList.get(2));
            }
        }
    }

    /**
     * Groups cards of exactly the given type by playerId, creating each player's list on first
     * use.
     */
    private void addToMapList(Map<Integer, List<Card>> legendsCardsMap, Card c, CardType type) {
        if (c.cardType == type) {
            List<Card> currentList = legendsCardsMap.get(c.playerId);
            if (currentList == null) {
                currentList = new ArrayList<>();
                legendsCardsMap.put(c.playerId, currentList);
            }
            currentList.add(c);
        }
    }

    public List<Card> getList() {
        return cards;
    }

    @Override
    public Card findById(int cardId) {
        return cardIds.get(cardId);
    }

    public int getCount() {
        return cards.size();
    }

    /**
     * Each null argument disables its filter, so all nulls and an empty set return every card;
     * alreadyUsedInSc must not be null and is matched against card ids.
     */
    public List<Card> getCardsForMarket(Integer nationId, Integer overall, CardType cardType, Integer leagueId, Integer clubId, String position, Set<Integer> alreadyUsedInSc) {
        List<Card> cardsForMarket = new ArrayList<>();
        for (Card card : cards) {
            if ((nationId == null || nationId == card.nationId)
                    && (overall == null || overall == card.overall)
                    && (cardType == null || cardType.equals(card.cardType))
                    && (leagueId == null || card.leagueId == leagueId)
                    && (clubId == null || card.clubId == clubId)
                    && (position == null || position.equals(card.position))
                    && !alreadyUsedInSc.contains(card.id)) {
                cardsForMarket.add(card);
            }
        }
        return cardsForMarket;
    }

    /**
     * Same filters as getCardsForMarket, except alreadyUsedInSc is matched against playerId, so
     * excluding one player drops all of that player's cards.
     */
    public List<Card> getCardsForConceptSquad(Integer nationId, Integer overall, CardType cardType, Integer leagueId, Integer clubId, String position, Set<Integer> alreadyUsedInSc) {
        List<Card> cardsForMarket = new ArrayList<>();
        for (Card card : cards) {
            if ((nationId == null || nationId == card.nationId)
                    && (overall == null || overall == card.overall)
                    && (cardType == null || cardType.equals(card.cardType))
                    && (leagueId == null || card.leagueId == leagueId)
                    && (clubId == null || card.clubId == clubId)
                    && (position == null || position.equals(card.position))
                    && !alreadyUsedInSc.contains(card.playerId)) {
                cardsForMarket.add(card);
            }
        }
        return cardsForMarket;
    }

    public List<Card> getBaseIcons() {
        return baseIcons;
    }

    public List<Card> getMiddleIcons() {
        return middleIcons;
    }

    public List<Card> getPrimeIcons() {
        return primeIcons;
    }

    /**
     * Returns a new list each call, holding cards whose undroppable flag is false.
     */
    public List<Card> getDroppableCardList() {
        List<Card> droppableCards = new ArrayList<>(cards.size());

        for (Card card : cards) {
            if (!card.undroppable) {
                droppableCards.add(card);
            }
        }

        return droppableCards;
    }

    public List<Integer> getRegularPlayersWithInform() {
        return regularPlayersWithInform;
    }

    public List<Integer> getDroppableInforms() {
        return droppableInforms;
    }

    public List<Integer> getRttf3() {
        List<Integer> rttf3 = new ArrayList<>();
        for (int i = 219629; i <= 219639; i++) {
            rttf3.add(i);
        }
        return rttf3;
    }

    public List<Integer> getLastTotw() {
        return getTotw(totwIntervals.size());
    }

    /**
     * totwWeek is 1-based; 0 or a value above getLastTotwNum makes the list lookup throw
     * IndexOutOfBoundsException. Ids run from startId to endId inclusive.
     */
    public List<Integer> getTotw(int totwWeek) {
        List<Integer> totwCards = new ArrayList<>();
        TotwInterval interval = totwIntervals.get(totwWeek - 1);
        for (int cardId = interval.startId; cardId <= interval.endId; cardId++) {
            totwCards.add(cardId);
        }
        return totwCards;
    }

    public int getLastTotwNum() {
        return totwIntervals.size();
    }

    /**
     * Returns the live values view of lastRegularCards, so it reflects later changes to that map.
     */
    public Collection<Card> getCurrentRegularCards() {
        return lastRegularCards.values();
    }

    public int getPhotoCardId(int cardId) {
        Integer photoCardId = photoCardMap.get(cardId);
        return photoCardId != null ? photoCardId : cardId;
    }

    public Map<Integer, Card> getLastRegularCards() {
        return lastRegularCards;
    }

    public Map<Integer, Card> getLibertadoresCards() {
        return libertadoresCards;
    }

    public String getCaption1() {
        return caption1;
    }

    public String getCaption2() {
        return caption2;
    }

    public void setCaption1(String caption1) {
        this.caption1 = caption1;
    }

    public void setCaption2(String caption2) {
        this.caption2 = caption2;
    }

    /**
     * A list longer than 23 is cut to its first 23 ids by subList, which stays backed by the
     * caller's list; e.g. 30 ids keep ids 0 to 22.
     */
    public void setSquad1(List<Integer> squad1) {
        this.squad1 = squad1;
        if (squad1 != null && squad1.size() > 23) {
            this.squad1 = squad1.subList(0, 23);
        }
    }

    public void setSquad2(List<Integer> squad2) {
        this.squad2 = squad2;
        if (squad2 != null && squad2.size() > 23) {
            this.squad2 = squad2.subList(0, 23);
        }
    }

    public List<Integer> getSquad1() {
        return squad1;
    }

    public List<Integer> getSquad2() {
        return squad2;
    }

    /**
     * Inclusive card-id range for one team-of-the-week.
     */
    static class TotwInterval {
        int startId;
        int endId;

        // default interval covers 23 consecutive card ids
        public TotwInterval(int startId) {
            this.startId = startId;
            this.endId = startId + 22;
        }

        /**
         * endId is inclusive; a range of one id has endId equal to startId.
         */
        public TotwInterval(int startId, int endId) {
            this.startId = startId;
            this.endId = endId;
        }
    }
}
