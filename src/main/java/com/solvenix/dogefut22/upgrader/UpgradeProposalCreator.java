/*
 * Builds up to five upgrade offers for a card and rolls whether an upgrade succeeds. Each offer is
 * a randomly chosen target whose price falls within a percentage band of the source price.
 * getProposals tries five bands through createUpgradeProposal, which falls back to a wider band
 * when the preferred one has no match. getUpgradeProposal scans the full CardDao list for
 * droppable cards in the same group as the source. The offers found are placed into slot keys 0–4
 * depending on how many there are, and upgrade succeeds with probability 100/multiplier.
 */
package com.solvenix.dogefut22.upgrader;

import android.util.Log;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class UpgradeProposalCreator {

    private CardDao itemDao;
    private Random random;

    public UpgradeProposalCreator(Random random, CardDao itemDao) {
        this.itemDao = itemDao;
        this.random = random;
    }

    public Map<Integer, UpgradeProposal> getProposals(Card sourceItem) {
        Map<Integer, UpgradeProposalCreator.UpgradeProposal> proposals = new HashMap<>();
        // Used as a divisor in getUpgradeProposal. A price of 0 makes that integer division throw
        // ArithmeticException.
        int priceSource = sourceItem.price;
        CardType cardType = sourceItem.cardType;

        List<UpgradeProposal> list = new ArrayList<>();

        // Bands are percentages of the source price. The fallback bands 101–180, 181–300, 301–450,
        // 451–600 and 601–800 do not overlap, and each preferred band lies inside its fallback. So
        // the same target card can be offered in at most one band.
        createUpgradeProposal(list, cardType, priceSource, 140, 160, 101, 180);
        createUpgradeProposal(list, cardType, priceSource, 190, 210, 181, 300);
        createUpgradeProposal(list, cardType, priceSource, 380, 420, 301, 450);
        createUpgradeProposal(list, cardType, priceSource, 480, 520, 451, 600);
        createUpgradeProposal(list, cardType, priceSource, 680, 720, 601, 800);

        // Keys are display slots, not band indexes. Two offers go to slots 0 and 2, four go to
        // slots 0, 1, 3 and 4, and none gives an empty map. Band order is kept, but bands with no
        // match shift the later offers down.
        if (list.size() == 1) {
            proposals.put(0, list.get(0));
        } else if (list.size() == 2) {
            proposals.put(0, list.get(0));
            proposals.put(2, list.get(1));
        } else if (list.size() == 3) {
            proposals.put(0, list.get(0));
            proposals.put(1, list.get(1));
            proposals.put(2, list.get(2));
        } else if (list.size() == 4) {
            proposals.put(0, list.get(0));
            proposals.put(1, list.get(1));
            proposals.put(3, list.get(2));
            proposals.put(4, list.get(3));
        } else if (list.size() == 5) {
            proposals.put(0, list.get(0));
            proposals.put(1, list.get(1));
            proposals.put(2, list.get(2));
            proposals.put(3, list.get(3));
            proposals.put(4, list.get(4));
        }
        return proposals;
    }

    // Tries the preferred multiplier range first, then the wider fallback range
    private void createUpgradeProposal(List<UpgradeProposal> list, CardType cardType, int priceSource, int min, int max, int min2, int max2) {
        UpgradeProposal p = getUpgradeProposal(cardType, priceSource, min, max);

        if (p == null) {
            p = getUpgradeProposal(cardType, priceSource, min2, max2);
        }

        if (p != null) {
            list.add(p);
        }

    }

    /**
     * Rescans the whole card list on every call, so one getProposals call can scan it up to ten
     * times.
     */
    private UpgradeProposal getUpgradeProposal(CardType cardType, int priceSource, int min, int max) {

        List<Card> proposalsSource = new ArrayList<>();
        List<Card> itemList = itemDao.getList();
        for (Card card : itemList) {
            if (card.undroppable) {
                continue;
            }

            // Group 0 is the upgrader-eligible types and group 1 is everything else. Targets must
            // share the source's group.
            if ((getCardGroup(cardType) == getCardGroup(card.cardType))) {
                // The percentage is truncated. With a source price of 1000, a card at 1455 gives
                // 145, inside 140–160. A card at 1612 gives 161, which misses the preferred band
                // but fits the 101–180 fallback.
                int multiply = card.price * 100 / priceSource;
                if (multiply >= min && multiply <= max) {
                    proposalsSource.add(card);
                }
            }
        }

        if (proposalsSource.size() > 0) {
            // Each matching card is equally likely to be picked.
            int i = random.nextInt(proposalsSource.size());
            Card card = proposalsSource.get(i);

            int multiply = card.price * 100 / priceSource;

            UpgradeProposal p = new UpgradeProposal();
            p.proposalItem = card;
            p.multiplier = multiply;
            return p;
        }

        return null;

    }

    private int getCardGroup(CardType cardType) {
        if (CardUpgraderPresenter.isCardTypeOkForUpgrader(cardType)) {
            return 0;
        } else {
            return 1;
        }
    }


    /**
     * The success chance is 100/multiply. For a multiplier of 150 that is about 0.667, and since
     * nextFloat draws from [0,1) the upgrade succeeds about two times in three. A multiplier of
     * 100 or below always succeeds.
     */
    public boolean upgrade(int multiply) {
        float hundred = 100;
        float v = hundred / multiply;
        Log.i("smok", "chance: " + v);
        boolean chance = v >= random.nextFloat();
        return chance;
    }

    public static class UpgradeProposal {
        public Card proposalItem;
        public int multiplier;
    }

}
