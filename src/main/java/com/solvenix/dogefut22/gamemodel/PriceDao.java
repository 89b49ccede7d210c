/*
 * Prices cards from a map of stored base prices keyed by overall rating, scaled by a percentage
 * multiplier picked from the card type. getCardPrice(Card) reads the type and overall from the
 * card and hands them to the two-argument form, which adds the seed back and applies
 * getCardTypeMultiplier.
 */
package com.solvenix.dogefut22.gamemodel;

import java.util.Map;

public class PriceDao {

    /**
     * Added to each stored map value to get the base price before scaling.
     */
    public static final int ANTI_HACK_PRICE_SEED = 123456;

    /**
     * Keyed by overall rating; the constructor keeps the reference it is given.
     */
    private final Map<Integer, Integer> prices;

    public PriceDao(Map<Integer, Integer> prices) {
        this.prices = prices;
    }

    public int getCardPrice(Card card) {
        return getCardPrice(card.cardType, card.overall);
    }

    public int getCardPrice(CardType cardType, int overall) {
        // The map holds each price less the seed (parsePriceJsonData takes it off), so adding the
        // seed back gives the price, which is then scaled by a percentage with integer division.
        // Example: a price of 1000 is held as -122456, and multiplier 150 gives (-122456 + 123456)
        // * 150 / 100 = 1500. An overall missing from the map makes get return null and unboxing
        // throws NullPointerException.
        return (prices.get(overall) + ANTI_HACK_PRICE_SEED) * getCardTypeMultiplier(cardType) / 100;
    }

    public static int getCardTypeMultiplier(CardType cardType) {

        // The result is a percentage, so 100 leaves the base price unchanged, and a type matched
        // by no case below keeps 100.
        int multiplier = 100;

        // Cases without a break fall through to the next assignment, so every label in a group
        // takes that group's value; for example UCL_MOMENTS runs on to the 130 assignment. A null
        // cardType throws NullPointerException when the switch starts.
        switch (cardType) {
            case NONRARE_CHAMP:
            case RARE_BRONZE:
            case RARE_GOLD:
            case RARE_SILVER:
                multiplier = 110;
                break;

            case SWAP:
            case SWAP2:
            case SWAP3:
            case TOTW_MOMENTS_SILVER:
            case TOTW_MOMENTS:
            case TOTW_GOLD:
                multiplier = 120;
                break;

            case UCL_MOMENTS:

            case EUROPA_MOMENTS:

            case UCL_TOTGS:

            case EUROPA_TOTGS:
            case EURORTTF:
            case SWAP_REWARD:

            case RARE_CHAMP:
            case SCREAM:

            case PINK:
            case POTY:
                multiplier = 130;
                break;

            case HEAD:
            case HEAD2:
            case OTW:
            case PTGS:
            case SUMMER:
            case SUMMER_NOMINEE:

            case FS:
            case FS2:
            case FUTTIE:

            case PRO:
                multiplier = 140;
                break;

            case TOTYN:
            case IMOTM:

            case BIR:

            case PTG:

            case TOTY:
            case TOTY_HONOURABLE:

            case HERO:

            case ORANGE:
            case WINTER:
            case MOTM:
                multiplier = 150;
                break;

            case POTMS:
            case POTMB:

            case TOTS_MOMENTS:
            case TOTS_GOLD:
            case POTM:

            case FUTTIE2:

            case POTML:
            case POTMM:
            case RB:
                multiplier = 160;
                break;

            case EURORTTK:
            case CONFERENCE_RTTF:


            case RTTK:

            case LEGENDP:

            case LEGEND:
            case RTTF:
                multiplier = 180;
                break;

            case SBCP:
                multiplier = 210;
                break;

            // TOTW_BRONZE has its own break, so it does not fall into the TOTW_SILVER group: it
            // gets 300, while TOTW_SILVER gets 200.
            case TOTW_BRONZE:
                multiplier = 300;
                break;
            case TOTW_SILVER:

            case FLASH:

            case PLAYER_MOMENT:

            case SBC:
            case FUTMAS:
                multiplier = 200;
                break;

            // TOTS_SILVER and TOTS_BRONZE get 250 and 400, above the 160 that TOTS_GOLD gets.
            case TOTS_SILVER:
                multiplier = 250;
                break;
            case TOTS_BRONZE:
                multiplier = 400;
                break;
        }
        return multiplier;
    }
}
