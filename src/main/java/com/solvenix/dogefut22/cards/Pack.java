/*
 * Holds one pack definition: content rules as card and badge filters with counts, extra-chance
 * settings, guarantees and display odds. setChancesList indexes the odds into two maps, keyed by
 * overall for overall-based entries and by card type for the rest. The setChanceValue overloads
 * then update percentages through those maps. The price is held shifted by ANTI_HACK_VALUE and
 * shifted back in getPrice.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.AbstractBean;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.packs.PackSubType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pack extends AbstractBean {
    public String fileName;

    public String name;

    private int price;
    public List<CardFilter> cardFilters;
    public int cardCount;

    public Map<CardFilter, Integer> packContent;
    public Map<BadgeFilter, Integer> packBadgeContent;
    public float additionalBadgeChance;
    public BadgeFilter additionalChanceBadgeFilter;
    public float additionalChance;
    public CardFilter additionalChanceCardFilter;

    public int guaranteedOverall;
    public int guaranteedOverallCnt;
    public boolean dontHaveGuaranteed;
    public CardFilter withUndroppableCardFilter;
    public boolean withUndroppableCardFilterEqualChance;
    /**
     * Built only by setChancesList and null until it runs; the card-type map below follows the
     * same rule.
     */
    private Map<Integer, ChanceOdds> chancesOverallMap;
    private Map<CardType, ChanceOdds> chancesCardTypeMap;

    public Shield shield;
    public int rares;
    public int posChanges;
    public boolean hidden;
    public PackType packType;
    public PackSubType packSubType;

    // The price is kept shifted by this offset rather than stored as-is.
    private int ANTI_HACK_VALUE = 99;

    public boolean isPack() {
        return packType == PackType.PACK;
    }

    public boolean isAdsPack() {
        return packSubType == PackSubType.ADS_PACK;
    }

    private List<ChanceOdds> chancesList;

    /**
     * Needs setChancesList to have run and an entry for this overall to exist; otherwise the
     * lookup yields null and the call throws.
     */
    public void setChanceValue(int overall, int value) {
        chancesOverallMap.get(overall).setPercent(value);
    }

    public void setChanceValue(CardType cardType, int value) {
        chancesCardTypeMap.get(cardType).setPercent(value);
    }

    public List<ChanceOdds> getChancesList() {
        return chancesList;
    }

    public void setChancesList(List<ChanceOdds> chancesList) {
        this.chancesList = chancesList;

        chancesOverallMap = new HashMap<>();
        chancesCardTypeMap = new HashMap<>();

        // Entries sharing a key overwrite earlier ones in the maps, although all of them stay in
        // chancesList.
        for (ChanceOdds chanceOdds : chancesList) {
            if (chanceOdds.isForOverall()) {
                chancesOverallMap.put(chanceOdds.getOverall(), chanceOdds);
            } else {
                chancesCardTypeMap.put(chanceOdds.getCardType(), chanceOdds);
            }
        }
    }

    public boolean isPlusPack() {
        // code is inherited from AbstractBean; a plus sign anywhere in it marks a plus pack.
        return this.code.contains("+");
    }

    public void setPrice(int price) {
        // For example, setPrice(500) stores 599 and getPrice returns 599 - 99 = 500, so the field
        // must only be read and written through this pair.
        this.price = price + ANTI_HACK_VALUE;
    }

    public int getPrice() {
        return price - ANTI_HACK_VALUE;
    }
}
