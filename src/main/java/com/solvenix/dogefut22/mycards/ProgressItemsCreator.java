/*
 * Builds collection progress rows by grouping two card sets on one attribute: the full card set
 * gives the total per value, and the inventory gives how many distinct card ids are owned for that
 * value. Each public getter runs a private Counter with a key function (overall, card type,
 * position, nation, league or club), makes one ProgressItem per value found in the full set with
 * progress 1000 * have / all, and sorts the rows in its own order. Values that appear only in the
 * inventory get no row. getSortProgressItems lists sort types with zero counts instead.
 */
package com.solvenix.dogefut22.mycards;

import com.solvenix.dogefut22.cards.InventoryCard;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProgressItemsCreator {
    private Collection<Card> cards;
    private Collection<InventoryCard> inventoryCards;

    public ProgressItemsCreator(Collection<InventoryCard> inventoryCards, Collection<Card> cards) {

        this.cards = cards;
        this.inventoryCards = inventoryCards;
    }

    /**
     * Rows are sorted by overall, highest first. Example: 40 cards at overall 85 with 10 distinct
     * owned ids gives have 10 and progress 1000 * 10 / 40 = 250. Integer division truncates, so 1
     * of 3 gives 333.
     */
    public List<ProgressItem<Integer>> getOverallProgressItems() {

        Counter<Integer> counter = new Counter<Integer>().invoke(card -> card.overall);

        Map<Integer, Set<Integer>> inventoryCounts = counter.getInventoryCounts();
        CounterBag<Integer> counterAll = counter.getCounterBag();

        List<ProgressItem<Integer>> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> val : counterAll.getEntrySet()) {
            int overall = val.getKey();

            int totalCount = val.getValue();

            ProgressItem<Integer> progressItem = new ProgressItem<>();
            progressItem.value = overall;
            progressItem.all = totalCount;
            Set<Integer> inventoryCardsIdsSet = inventoryCounts.get(overall);
            // The inventory side stores card ids in a set, so several copies of the same card
            // count once.
            progressItem.have = inventoryCardsIdsSet != null ? inventoryCardsIdsSet.size() : 0;
            progressItem.progress = 1000 * progressItem.have / progressItem.all;
            items.add(progressItem);
        }
        Collections.sort(items, new Comparator<ProgressItem<Integer>>() {
            @Override
            public int compare(ProgressItem<Integer> lhs, ProgressItem<Integer> rhs) {
                return -Integer.compare(lhs.value, rhs.value);
            }
        });
        return items;
    }

    public List<ProgressItem<CardType>> getCardTypeProgressItems() {
        Counter<CardType> counter = new Counter<CardType>().invoke(card -> card.cardType);
        Map<CardType, Set<Integer>> inventoryCounts = counter.getInventoryCounts();
        CounterBag<CardType> counterAll = counter.getCounterBag();

        List<ProgressItem<CardType>> items = new ArrayList<>();
        for (Map.Entry<CardType, Integer> val : counterAll.getEntrySet()) {
            CardType cardType = val.getKey();

            int totalCount = val.getValue();

            ProgressItem<CardType> progressItem = new ProgressItem<>();
            progressItem.value = cardType;
            progressItem.all = totalCount;
            Set<Integer> inventoryCardsIdsSet = inventoryCounts.get(cardType);
            progressItem.have = inventoryCardsIdsSet != null ? inventoryCardsIdsSet.size() : 0;
            progressItem.progress = 1000 * progressItem.have / progressItem.all;
            items.add(progressItem);
        }

        // A type missing from getStandardCardList has index -1 and sorts before every listed type.
        final List<CardType> cardTypes = CardType.getStandardCardList();

        Collections.sort(items, new Comparator<ProgressItem<CardType>>() {
            @Override
            public int compare(ProgressItem<CardType> lhs, ProgressItem<CardType> rhs) {
                return Integer.compare(cardTypes.indexOf(lhs.value), cardTypes.indexOf(rhs.value));
            }
        });
        return items;
    }

    /**
     * Positions are sorted alphabetically with String.compareTo.
     */
    public List<ProgressItem<String>> getPositionsProgressItems() {
        Counter<String> counter = new Counter<String>().invoke(card -> card.position);

        Map<String, Set<Integer>> inventoryCounts = counter.getInventoryCounts();
        CounterBag<String> counterAll = counter.getCounterBag();

        List<ProgressItem<String>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> val : counterAll.getEntrySet()) {
            String pos = val.getKey();

            int totalCount = val.getValue();

            ProgressItem<String> progressItem = new ProgressItem<>();
            progressItem.value = pos;
            progressItem.all = totalCount;
            Set<Integer> inventoryCardsIdsSet = inventoryCounts.get(pos);
            progressItem.have = inventoryCardsIdsSet != null ? inventoryCardsIdsSet.size() : 0;
            progressItem.progress = 1000 * progressItem.have / progressItem.all;
            items.add(progressItem);
        }
        Collections.sort(items, new Comparator<ProgressItem<String>>() {
            @Override
            public int compare(ProgressItem<String> lhs, ProgressItem<String> rhs) {
                return lhs.value.compareTo(rhs.value);
            }
        });
        return items;
    }

    /**
     * Nations are sorted by owned count, most first. Ties keep the counter bag's iteration order
     * because the sort is stable. Unlike leagues and clubs, no null key is filtered out here.
     */
    public List<ProgressItem<Nation>> getNationProgressItems() {

        Counter<Nation> counter = new Counter<Nation>().invoke(card -> card.nation);

        Map<Nation, Set<Integer>> inventoryCounts = counter.getInventoryCounts();
        CounterBag<Nation> counterAll = counter.getCounterBag();

        List<ProgressItem<Nation>> items = new ArrayList<>();
        for (Map.Entry<Nation, Integer> val : counterAll.getEntrySet()) {
            Nation nation = val.getKey();

            int totalCount = val.getValue();

            ProgressItem<Nation> progressItem = new ProgressItem<>();
            progressItem.value = nation;
            progressItem.all = totalCount;
            Set<Integer> inventoryCardsIdsSet = inventoryCounts.get(nation);
            progressItem.have = inventoryCardsIdsSet != null ? inventoryCardsIdsSet.size() : 0;
            progressItem.progress = 1000 * progressItem.have / progressItem.all;
            items.add(progressItem);
        }
        Collections.sort(items, new Comparator<ProgressItem>() {
            @Override
            public int compare(ProgressItem lhs, ProgressItem rhs) {
                return -Integer.compare(lhs.have, rhs.have);
            }
        });
        return items;
    }

    public List<ProgressItem<League>> getLeagueProgressItems() {

        Counter<League> counter = new Counter<League>().invoke(card -> card.league);

        Map<League, Set<Integer>> inventoryCounts = counter.getInventoryCounts();
        CounterBag<League> counterAll = counter.getCounterBag();

        List<ProgressItem<League>> items = new ArrayList<>();
        for (Map.Entry<League, Integer> val : counterAll.getEntrySet()) {
            League league = val.getKey();

            // Cards without a league are left out, so they count toward no league row.
            if (league != null) {
                int totalCount = val.getValue();

                ProgressItem<League> progressItem = new ProgressItem<>();
                progressItem.value = league;
                progressItem.all = totalCount;
                Set<Integer> inventoryCardsIdsSet = inventoryCounts.get(league);
                progressItem.have = inventoryCardsIdsSet != null ? inventoryCardsIdsSet.size() : 0;
                progressItem.progress = 1000 * progressItem.have / progressItem.all;
                items.add(progressItem);
            }
        }
        Collections.sort(items, new Comparator<ProgressItem<League>>() {
            @Override
            public int compare(ProgressItem<League> lhs, ProgressItem<League> rhs) {
                return -Integer.compare(lhs.have, rhs.have);
            }
        });
        return items;
    }

    /**
     * A null stateObject keeps every club; otherwise only clubs whose leagueId equals the given
     * league's id get rows. Rows are sorted by owned count, most first.
     */
    public List<ProgressItem<Club>> getClubProgressItems(League stateObject) {
        Counter<Club> counter = new Counter<Club>().invoke(card -> card.club);

        Map<Club, Set<Integer>> inventoryCounts = counter.getInventoryCounts();
        CounterBag<Club> counterAll = counter.getCounterBag();

        List<ProgressItem<Club>> items = new ArrayList<>();
        for (Map.Entry<Club, Integer> val : counterAll.getEntrySet()) {
            Club club = val.getKey();

            if (club != null) {

                if (stateObject == null || club.leagueId == stateObject.id) {
                    int totalCount = val.getValue();

                    ProgressItem<Club> progressItem = new ProgressItem<>();
                    progressItem.value = club;
                    progressItem.all = totalCount;
                    Set<Integer> inventoryCardsIdsSet = inventoryCounts.get(club);
                    progressItem.have = inventoryCardsIdsSet != null ? inventoryCardsIdsSet.size() : 0;
                    progressItem.progress = 1000 * progressItem.have / progressItem.all;
                    items.add(progressItem);
                }
            }
        }
        Collections.sort(items, new Comparator<ProgressItem<Club>>() {
            @Override
            public int compare(ProgressItem<Club> lhs, ProgressItem<Club> rhs) {
                return -Integer.compare(lhs.have, rhs.have);
            }
        });
        return items;
    }

    /**
     * One row per GridSortType except OVR, in enum declaration order, with every count and the
     * progress set to zero.
     */
    public List<ProgressItem<GridSortType>> getSortProgressItems() {
        List<ProgressItem<GridSortType>> items = new ArrayList<>();
        for (GridSortType sortType : GridSortType.values()) {
            if (sortType != GridSortType.OVR) {
                ProgressItem<GridSortType> progressItem = new ProgressItem<>();
                progressItem.value = sortType;
                progressItem.all = 0;
                progressItem.have = 0;
                progressItem.progress = 0;
                items.add(progressItem);
            }
        }
        return items;
    }

    /**
     * Groups both card collections of the outer instance by a key. invoke must run before either
     * getter, which otherwise return null. invoke returns the raw Counter type, so the callers'
     * assignments to Counter<T> are unchecked.
     */
    private class Counter<T> {
        private Map<T, Set<Integer>> inventoryCounts;
        private CounterBag<T> counterBag;

        public Map<T, Set<Integer>> getInventoryCounts() {
            return inventoryCounts;
        }

        public CounterBag<T> getCounterBag() {
            return counterBag;
        }

        public Counter invoke(CounterFunction<Card, T> counterFunction) {
            // Both maps are replaced on each invoke, so results from an earlier call never mix
            // with new ones.
            inventoryCounts = new HashMap<>();

            for (InventoryCard inventoryCard : inventoryCards) {
                Card card = inventoryCard.card;
                T value = counterFunction.apply(card);
                Set<Integer> ids = inventoryCounts.get(value);
                if (ids == null) {
                    ids = new HashSet();
                    inventoryCounts.put(value, ids);
                }

                // The card id is stored, not the inventory id, which is why duplicate copies are
                // counted once.
                ids.add(card.id);
            }

            counterBag = new CounterBag<T>();
            for (Card card : cards) {
                T value = counterFunction.apply(card);
                // Each card in the full set adds one to its key's total in the bag; these totals
                // become each row's all value.
                counterBag.add(value);
            }
            return this;
        }
    }

    /**
     * Key extractor that Counter.invoke applies to every card.
     */
    public interface CounterFunction<T, R> {
        R apply(T t);
    }
}
