/*
 * Selects inventory cards for bulk selling by category and totals their count and price. Each
 * MultisellType says which cards qualify and whether only duplicates count. getInventoryCards and
 * getMultiSellStats walk CardService's inventory list in its order using the same matching rule,
 * and getStats runs the stats for every type.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiSellService {
    private CardService cardService;

    public MultiSellService(CardService cardService) {
        this.cardService = cardService;
    }

    /**
     * lastCard is the previous inventory entry whether or not it matched, so duplicate detection
     * relies on copies of a card sitting next to each other in the list.
     */
    public List<InventoryCard> getInventoryCards(MultisellType type ) {
        List<InventoryCard> cards = new ArrayList<>();
        InventoryCard lastCard = null;
        for (InventoryCard item : cardService.getInventoryList()) {
            if (isCardMatching(type, item, lastCard)) {
                cards.add(item);
            }
            lastCard = item;
        }
        return cards;
    }

    /**
     * Favourites and cards on sale never match. For duplicate types, an entry matches only when
     * the entry before it has the same card id, so the first copy in a run is kept out. For
     * example, ids 5,5,5,7 under GOLD_DUPS match only the second and third 5, if they are standard
     * gold.
     */
    public boolean isCardMatching(MultisellType type, InventoryCard item, InventoryCard lastCard) {
        return type.isCardMatching(item.card) && !item.favorite && !item.onSale && (!type.duplicates || (lastCard!=null && lastCard.card.id == item.card.id));
    }

    public MultiSellStats getMultiSellStats(MultisellType type) {
        MultiSellStats stats = new MultiSellStats();
        InventoryCard lastCard = null;
        for (InventoryCard item : cardService.getInventoryList()) {
            if (isCardMatching(type, item, lastCard)) {
                stats.addStat(item);
            }
            lastCard = item;
        }
        return stats;
    }

    public Map<MultisellType, MultiSellStats> getStats() {
        Map<MultisellType, MultiSellStats> map = new HashMap<>();
        for (MultisellType type : MultisellType.values()) {
            MultiSellStats stats = getMultiSellStats(type);
            map.put(type, stats);
        }
        return map;
    }

    /**
     * Each type pairs a card category with a duplicates flag; the non-duplicate types match every
     * qualifying card.
     */
    public enum MultisellType {
        BRONZE(false, CardType.RARE_BRONZE), SILVER(false, CardType.RARE_SILVER), GOLD(false, CardType.RARE_GOLD),
        BRONZE_DUPS(true, CardType.RARE_BRONZE), SILVER_DUPS(true, CardType.RARE_SILVER), GOLD_DUPS(true, CardType.RARE_GOLD),
        SPECIAL_DUPS(true, CardType.OTW);

        public CardType defaultCardType;
        public boolean duplicates;

        MultisellType(boolean duplicates, CardType defaultCardType) {
            this.defaultCardType = defaultCardType;
            this.duplicates = duplicates;
        }

        public boolean isCardMatching(Card card) {
            switch (this) {
                case BRONZE:
                case BRONZE_DUPS:
                    return card.isStdBronze();
                case SILVER:
                case SILVER_DUPS:
                    return card.isStdSilver();
                case GOLD:
                case GOLD_DUPS:
                    return card.isStdGold();
                // Special duplicates cover any non-regular card that is not a legend type.
                case SPECIAL_DUPS: return !card.isRegular() && !card.cardType.isLegend();
            }
            return false;
        }

    }

    public static class MultiSellStats {
        public int howManyCards;
        /**
         * Prices are summed into a long so large totals don't wrap at the int range.
         */
        public long howManySc;
        public InventoryCard bestCard;

        @Override
        public String toString() {
            return howManyCards+","+howManySc+","+getBestCardInfo();
        }

        private Card getBestCardInfo() {
            if (bestCard!=null) {
                return bestCard.card;
            }
            return null;
        }

        /**
         * bestCard is the first item added and is never replaced by later ones.
         */
        private void addStat(InventoryCard item) {
            howManyCards++;
            int price = item.getPrice();
            howManySc += price;
            if (bestCard == null) {
                bestCard = item;
            }
        }
    }
}
