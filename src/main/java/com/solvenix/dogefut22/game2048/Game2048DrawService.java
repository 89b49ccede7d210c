/*
 * Sorts every droppable card from the card DAO into fifteen pools, one per 2048 tile value, and
 * draws a random card from the pool for a given tile level. The first four pools are chosen by
 * card type and the rest by overall rating bands. Each draw goes through DrawPackService using the
 * Random the caller passes in. The pools are filled once in the constructor and only read after
 * that.
 */
package com.solvenix.dogefut22.game2048;

import com.solvenix.dogefut22.cards.DrawPackService;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Game2048DrawService {
    private List<Card> cards_2 = new ArrayList<>();
    private List<Card> cards_4 = new ArrayList<>();
    private List<Card> cards_8 = new ArrayList<>();
    private List<Card> cards_16 = new ArrayList<>();
    private List<Card> cards_32 = new ArrayList<>();
    private List<Card> cards_64 = new ArrayList<>();
    private List<Card> cards_128 = new ArrayList<>();
    private List<Card> cards_256 = new ArrayList<>();
    private List<Card> cards_512 = new ArrayList<>();
    private List<Card> cards_1024 = new ArrayList<>();
    private List<Card> cards_2048 = new ArrayList<>();
    private List<Card> cards_4096 = new ArrayList<>();
    private List<Card> cards_8192 = new ArrayList<>();
    private List<Card> cards_16384 = new ArrayList<>();
    private List<Card> cards_32768 = new ArrayList<>();

    /**
     * This list is never filled and is passed as the second list to every draw.
     */
    private List<Card> empty_list = new ArrayList<>();

    /**
     * The branches are tested in order, so card type wins over rating: a rare silver card rated 80
     * lands in cards_16, not cards_128. Undroppable cards, and cards of other types rated below
     * 75, match no branch and join no pool.
     */
    public Game2048DrawService(CardDao cardDao) {
        List<Card> cardList = cardDao.getList();
        for (Card card : cardList) {
            if (card.cardType == CardType.NONRARE_BRONZE && !card.undroppable) {
                cards_2.add(card);
            } else if (card.cardType == CardType.RARE_BRONZE && !card.undroppable) {
                cards_4.add(card);
            } else if (card.cardType == CardType.NONRARE_SILVER && !card.undroppable) {
                cards_8.add(card);
            } else if (card.cardType == CardType.RARE_SILVER && !card.undroppable) {
                cards_16.add(card);
            } else if (card.overall >= 75 && card.overall <= 76 && !card.undroppable) {
                cards_32.add(card);
            } else if (card.overall >= 77 && card.overall <= 78 && !card.undroppable) {
                cards_64.add(card);
            } else if (card.overall >= 79 && card.overall <= 80 && !card.undroppable) {
                cards_128.add(card);
            } else if (card.overall >= 81 && card.overall <= 82 && !card.undroppable) {
                cards_256.add(card);
            } else if (card.overall >= 83 && card.overall <= 84 && !card.undroppable) {
                cards_512.add(card);
            } else if (card.overall >= 85 && card.overall <= 86 && !card.undroppable) {
                cards_1024.add(card);
            } else if (card.overall >= 87 && card.overall <= 88 && !card.undroppable) {
                cards_2048.add(card);
            } else if (card.overall == 89 && !card.undroppable) {
                cards_4096.add(card);
            } else if (card.overall == 90 && !card.undroppable) {
                cards_8192.add(card);
            } else if (card.overall >= 91 && !card.undroppable) {
                cards_16384.add(card);
                cards_32768.add(card);
            }
        }
    }

    /**
     * Level n reads the pool named for 2 to the power n, so level 7 draws from cards_128. Level 0,
     * negative levels and anything above 15 fall to default and use cards_32768. What happens when
     * a pool is empty is up to DrawPackService.drawRandomCard.
     */
    public Card drawCardFor2048(Random random, int level) {
        Card card;
        switch (level) {
            case 1:
                card = DrawPackService.drawRandomCard(cards_2, empty_list, random);
                break;
            case 2:
                card = DrawPackService.drawRandomCard(cards_4, empty_list, random);
                break;
            case 3:
                card = DrawPackService.drawRandomCard(cards_8, empty_list, random);
                break;
            case 4:
                card = DrawPackService.drawRandomCard(cards_16, empty_list, random);
                break;
            case 5:
                card = DrawPackService.drawRandomCard(cards_32, empty_list, random);
                break;
            case 6:
                card = DrawPackService.drawRandomCard(cards_64, empty_list, random);
                break;
            case 7:
                card = DrawPackService.drawRandomCard(cards_128, empty_list, random);
                break;
            case 8:
                card = DrawPackService.drawRandomCard(cards_256, empty_list, random);
                break;
            case 9:
                card = DrawPackService.drawRandomCard(cards_512, empty_list, random);
                break;
            case 10:
                card = DrawPackService.drawRandomCard(cards_1024, empty_list, random);
                break;
            case 11:
                card = DrawPackService.drawRandomCard(cards_2048, empty_list, random);
                break;
            case 12:
                card = DrawPackService.drawRandomCard(cards_4096, empty_list, random);
                break;
            case 13:
                card = DrawPackService.drawRandomCard(cards_8192, empty_list, random);
                break;
            case 14:
                card = DrawPackService.drawRandomCard(cards_16384, empty_list, random);
                break;
            case 15:
                card = DrawPackService.drawRandomCard(cards_32768, empty_list, random);
                break;
            default:
                card = DrawPackService.drawRandomCard(cards_32768, empty_list, random);
        }
        return card;
    }
}
