/*
 * Builds the card pairs for the memory board from the card database, each pair being two different
 * players with a link score of at least 2 from shared club, league and nation. generate filters
 * and sorts a candidate pool, then repeatedly draws a random card and asks findSecond for a
 * partner. After each success, removeWithGreenLink drops both cards and everything linked to
 * either of them. As a result, no later pair links to an earlier card, and each card on the board
 * links only to its own partner.
 */
package com.solvenix.dogefut22.memory;

import com.solvenix.dogefut22.app.CardComparator;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.utils.CollectionUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MemoryGenerator {
    public List<Pair<Card, Card>> generate(CardDao cardDao, Random random, int size) {
        List<Pair<Card, Card>> resultList = new ArrayList<>();
        List<Card> cardList = new ArrayList<>();
        for (Card card : cardDao.getList()) {
            if (!card.cardType.isAncient() &&
                    card.overall > 82 &&
                    card.cardType != CardType.LEGEND &&
                    card.cardType != CardType.LEGENDP &&
                    card.cardType != CardType.PRO &&
                    !card.cardType.clubHeroesChemistry()) {
                cardList.add(card);
            }
        }
        Collections.sort(cardList, new CardComparator());
        System.out.println(cardList);
        // A size of 4 gives 16 / 2 = 8 pairs, one for every two tiles of a 4 by 4 board. A drawn
        // card with no partner is simply redrawn and stays in the pool.
        for (int i = 0; i < size * size / 2; i++) {
            Card first;
            Card second;
            do {
                first = CollectionUtils.randomListItem(cardList, random);
                second = findSecond(cardList, first, random.nextBoolean());
                if (second != null) {
                    removeWithGreenLink(cardList, first, second);
                }
            }while(second == null);
            resultList.add(new Pair<>(first, second));
        }
        // Counts the pairs that share a club and prints the tally; the returned list does not
        // depend on it.
        int correct = 0;
        for(Pair<Card,Card> pair: resultList) {
            System.out.println(pair.first + " , " + pair.second);
            if( pair.first.clubId == pair.second.clubId ) {
                correct++;
            }
        }
        System.out.println(correct + "/" + resultList.size());
        return resultList;
    }

    /**
     * Removes every pool card that shares a player with either chosen card, which includes the two
     * chosen cards themselves, or links to either of them.
     */
    private void removeWithGreenLink(List<Card> cardList, Card card1, Card card2) {
        Iterator<Card> it = cardList.iterator();
        while(it.hasNext()) {
            Card card = it.next();
            if( (card1.playerId == card.playerId || hasGreenLink(card1, card))
                    || (card2.playerId == card.playerId || hasGreenLink(card2, card)) ) {
                it.remove();
            }
        }
    }

    /**
     * When preferType2 is set, which a random boolean decides per draw, a partner from another
     * club with the same league and nation is tried first. Otherwise, or if none exists, the first
     * linked card in the sorted pool is taken. Returns null when the pool holds no partner.
     */
    private Card findSecond(List<Card> cardList, Card first, boolean preferType2) {
        Card second = null;

        if( preferType2 ) {
            for (Card card : cardList) {
                if (card.playerId != first.playerId && hasGreenLinkType2(card, first)) {
                    second = card;
                    break;
                }
            }

            if (second != null) {
                return second;
            }
        }

        for (Card card : cardList) {
            if (card.playerId != first.playerId && hasGreenLink(card, first)) {
                second = card;
                break;
            }
        }

        return second;
    }

    /**
     * The same club scores 2, or else the same league scores 1, and the same nation adds 1; a link
     * needs 2. Example: different clubs in one league with one nation gives 1 + 1 = 2, a link,
     * while the same league alone gives 1, no link.
     */
    private boolean hasGreenLink(Card first, Card second) {
        int sum = 0;
        if (first.clubId == second.clubId) {
            sum += 2;
        } else if (first.leagueId == second.leagueId) {
            sum += 1;
        }

        if (first.nationId == second.nationId) {
            sum += 1;
        }

        return sum >= 2;
    }

    private boolean hasGreenLinkType2(Card first, Card second) {
        return first.clubId != second.clubId && first.leagueId == second.leagueId &&
                first.nationId == second.nationId;
    }
}
