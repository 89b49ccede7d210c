/*
 * Builds random card packs from a Pack definition. The constructor indexes the card and club
 * catalogues once into per-filter lists. drawPack then spends the pack's filter counts in this
 * order: guaranteed high-overall cards, an optional card from a separate pool, rare cards, regular
 * cards, club badges and position-change cards. drawCardInfoList wraps drawPack: it swaps regular
 * cards for their inform versions, can force one card not in the given id set, and turns
 * everything into sorted CardInfo entries. All randomness comes from the injected Random.
 */
package com.solvenix.dogefut22.cards;

import android.util.Pair;

import com.solvenix.dogefut22.app.CardInfoCardComparator;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;
import com.solvenix.dogefut22.utils.CollectionUtils;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class DrawPackService {
    private final CardDao cardDao;
    private final Pack pack;
    private final Random random;

    /**
     * Cards grouped under each packContent filter they pass, split by rarity; a card can appear
     * under several filters.
     */
    private Map<CardFilter,List<Card>> rareCardLists = new HashMap<>();
    private Map<CardFilter,List<Card>> nonRareCardLists = new HashMap<>();
    /**
     * Clubs grouped under each badge filter in packBadgeContent that accepts them.
     */
    private Map<BadgeFilter,List<Club>> badgeLists = new HashMap<>();

    /**
     * Droppable, non-ancient cards at or above the guaranteed overall, drawn from for the
     * guaranteed slots.
     */
    private List<Card> overallPlusList = new ArrayList<>();
    private final ClubDao clubDao;
    /**
     * Pool for the one extra card drawn when the pack has an undroppable-card filter; it is taken
     * from all cards, not just droppable ones.
     */
    private List<Card> withUndroppableCards = new ArrayList<>();

    public DrawPackService(CardDao cardDao, ClubDao clubDao, Pack pack, Random random) {
        this.cardDao = cardDao;
        this.pack = pack;
        this.random = random;
        this.clubDao = clubDao;
        init();
    }

    /**
     * Runs once from the constructor, and every later draw reads these lists. A filter that
     * matched nothing gets no list, and drawing from it throws.
     */
    private void init() {

        if (pack.packBadgeContent.size() > 0 || pack.additionalBadgeChance >0) {
            for (Club club : clubDao.getList()) {
                for (BadgeFilter item : pack.packBadgeContent.keySet()) {
                    if (item.check(clubDao, club)) {
                        List<Club> list = badgeLists.get(item);
                        if (list == null) {
                            list = new ArrayList<>();
                            badgeLists.put(item, list);
                        }
                        list.add(club);
                    }
                }
            }
        }
        if (pack.withUndroppableCardFilter != null) {
            for (Card card : cardDao.getList()) {
                if (pack.withUndroppableCardFilter.check(cardDao, card)) {
                    withUndroppableCards.add(card);
                }
            }
        }

        // Only droppable cards that pass every pack-wide filter in cardFilters enter the
        // per-filter and overall lists.
        for (Card card : cardDao.getDroppableCardList()) {
            if (checkFilters(card)) {
                for (CardFilter cardFilter : pack.packContent.keySet()) {
                    if (cardFilter.check(cardDao, card)) {
                        if (card.cardType.isRare()) {
                            List<Card> list = rareCardLists.get(cardFilter);
                            if (list == null) {
                                list = new ArrayList<>();
                                rareCardLists.put(cardFilter, list);
                            }
                            list.add(card);
                        } else {
                            List<Card> list = nonRareCardLists.get(cardFilter);
                            if (list == null) {
                                list = new ArrayList<>();
                                nonRareCardLists.put(cardFilter, list);
                            }
                            list.add(card);
                        }
                    }
                }
                if (pack.guaranteedOverallCnt> 0 && card.overall >= pack.guaranteedOverall && !card.ancient) {
                    overallPlusList.add(card);
                }
            }
        }
    }

    /**
     * Draws one pack and converts it to CardInfo entries. The id sets are passed to the
     * CardService factories, and playersId also decides which cards count as already held for the
     * guarantee.
     */
    public List<CardInfo> drawCardInfoList(Set<Integer> playersId, Set<Integer> clubsId, Set<Integer> cardChangePosIds) {
        List<CardInfo> result = new ArrayList<>();
        DrawPack drawPack = drawPack();
        drawPack.cards = changeToInform(drawPack.cards);
        // When the pack guarantees a new card and every drawn card id is already in playersId, the
        // second card is replaced by a random card not in playersId. If no such card exists, the
        // pack is left as drawn.
        if (pack.dontHaveGuaranteed) {
            if (hasAllCardsInPack(playersId, drawPack.cards)) {
                drawPack.cards = new ArrayList<>(drawPack.cards);
                Card card = drawDontHaveCard(playersId);
                if (card!=null) {
                    drawPack.cards.set(1, card);
                }
            }
        }

        for (Card playerCard : drawPack.cards) {
            CardInfo cardInfo = CardService.createPlayerInfo(playerCard, playersId);
            result.add(cardInfo);
        }

        for (Club clubCard : drawPack.clubs) {
            CardInfo cardInfo = CardService.createClubInfo(clubCard, clubsId);
            result.add(cardInfo);
        }

        for (PositionChangeCard posCard : drawPack.positionChangeCards) {
            CardInfo cardInfo = CardService.createPosCardInfo(posCard, cardChangePosIds);
            result.add(cardInfo);
        }

        // Players, clubs and position cards are merged and ordered by CardInfoCardComparator, so
        // the output order does not follow draw order.
        Collections.sort(result, new CardInfoCardComparator());

        return result;
    }

    /**
     * Picks uniformly among all catalogue cards, droppable or not, whose id is absent from
     * playersId; returns null when every id is present.
     */
    private Card drawDontHaveCard(Set<Integer> playersId) {
        List<Card> dontHaveCards = new ArrayList<>();
        for (Card card : cardDao.getList()) {
            if (!playersId.contains(card.id)) {
                dontHaveCards.add(card);
            }
        }
        if (!dontHaveCards.isEmpty()) {
            return CollectionUtils.randomListItem(dontHaveCards, random);
        }
        return null;
    }

    /**
     * True when every card id is in playersId, including for an empty list.
     */
    private boolean hasAllCardsInPack(Set<Integer> playersId, List<Card> cards) {
        boolean b = true;
        for (Card card : cards) {
            if (!playersId.contains(card.id)) {
                b = false;
            }
        }
        return b;
    }

    /**
     * Maps each player to a droppable inform card found by id; if two informs share a player, the
     * later one in getDroppableInforms wins. Regular cards of those players are swapped for the
     * inform, and all other cards are kept in the same order.
     */
    private List<Card> changeToInform(List<Card> cards) {
        List<Card> result = new ArrayList<>();
        List<Integer> droppableInforms = cardDao.getDroppableInforms();

        Map<Integer, Card> informMap = new HashMap<>();
        for (int informId : droppableInforms) {
            Card informCard = cardDao.findById(informId);
            if (informCard!=null) {
                informMap.put(informCard.playerId, informCard);
            }
        }

        for (Card card : cards) {
            if (card.isRegular() && informMap.containsKey(card.playerId)) {
                result.add(informMap.get(card.playerId));
            } else {
                result.add(card);
            }
        }
        return result;
    }

    public DrawPack drawPack() {
        DrawPack drawPack = new DrawPack();
        List<Card> cards = new ArrayList<>();
        List<Club> clubs = new ArrayList<>();

        int rares = pack.rares;

        // Slots are counted per filter in these bags. Each drawn card or club decrements its
        // filter, and random filter choices are made from the bag.
        CounterBag<BadgeFilter> drawBadgeBag = new CounterBag<>(pack.packBadgeContent);
        CounterBag<CardFilter> filterBag = new CounterBag<>(pack.packContent);

        // With probability additionalChance, one regular slot is moved to the additional card
        // filter. For example, additionalChance 0.1 makes this happen in about one pack in ten.
        if (random.nextFloat() < pack.additionalChance) {
            decrementRegular(filterBag);
            filterBag.add(pack.additionalChanceCardFilter);
        }
        // A badge bonus takes a card slot away and adds a badge slot, so the card count shrinks by
        // one and the club count grows by one.
        if (random.nextFloat() < pack.additionalBadgeChance) {
            decrementRegular(filterBag);
            drawBadgeBag.add(pack.additionalChanceBadgeFilter);
        }

        // Guaranteed high-overall cards use up regular slots. A rare one also counts against the
        // rare quota, which this loop never takes below zero.
        for (int i = 0; i< pack.guaranteedOverallCnt; i++) {
            Card card = drawRandomCard(overallPlusList, cards, random);
            if (card.cardType.isRare() && rares>0) {
                rares -= 1;
            }
            decrementRegular(filterBag);
            cards.add(card);
        }

        // Filters with no non-rare cards can only be filled from their rare list, so all their
        // remaining slots are drawn as rares below.
        Set<CardFilter> missingRares = new HashSet<>();
        for (CardFilter filter : pack.packContent.keySet()) {
            if (!nonRareCardLists.containsKey(filter)) {
                missingRares.add(filter);
            }
        }

        // This extra card takes no filter slot, but it is in cards and so lowers the regular count
        // computed later.
        if (pack.withUndroppableCardFilter!=null) {
            if (pack.withUndroppableCardFilterEqualChance) {
                cards.add(drawRandomCardEqualChance(this.withUndroppableCards, cards, random));
            } else {
                cards.add(drawRandomCard(this.withUndroppableCards, cards, random));
            }
        }

        // Each such slot counts as a rare. The rare quota can go negative, in which case the next
        // loop draws nothing.
        for (CardFilter filter : missingRares) {
            int count = filterBag.getCount(filter);
            for (int i = 0; i<count; i++) {
                cards.add(drawRandomCard(rareCardLists.get(filter), cards, random));
                filterBag.decrement(filter);
            }
            rares -= count;

        }
        // Remaining rares come from the rare list of a random filter from the bag.
        for (int i = 0; i<rares; i++) {
            CardFilter randomFilter = filterBag.getRandomValue(random);
            cards.add(drawRandomCard(rareCardLists.get(randomFilter), cards, random));
            filterBag.decrement(randomFilter);
        }

        // Regular cards fill what is left of cardCount after position changes, badges and cards
        // already drawn. For example, cardCount 12 with 1 position change, 1 badge and 3 cards
        // drawn leaves 7.
        int regular = pack.cardCount - pack.posChanges - drawBadgeBag.getAllCnt() - cards.size();

        for (int i = 0; i< regular; i++) {
            CardFilter randomFilter = filterBag.getRandomValue(random);
            cards.add(drawRandomCard(nonRareCardLists.get(randomFilter), cards, random));
            filterBag.decrement(randomFilter);
        }

        // The badge count is read once before the loop because each draw decrements the bag.
        int badgeCount = drawBadgeBag.getAllCnt();
        for (int i = 0; i<badgeCount; i++) {
            BadgeFilter randomFilter = drawBadgeBag.getRandomValue(random);
            clubs.add(drawRandomClub(badgeLists.get(randomFilter), clubs, random));
            drawBadgeBag.decrement(randomFilter);
        }

        List<PositionChangeCard> posChanges = new ArrayList<>();
        // Position-change cards are picked uniformly by index and may repeat; the index doubles as
        // the card id.
        for (int i =0; i<pack.posChanges; i++) {
            int num = random.nextInt(ChangePositionCardDao.getCardCount());
            Pair<String, String> item = ChangePositionCardDao.getCardByNum(num);
            PositionChangeCard card = new PositionChangeCard();
            card.id = num;
            card.positionFrom = item.first;
            card.positionTo = item.second;
            posChanges.add(card);
        }
        drawPack.clubs = clubs;
        drawPack.positionChangeCards = posChanges;
        drawPack.cards = cards;
        return drawPack;
    }

    /**
     * Takes one slot from the first regular filter that still has one, in the order BRONZE,
     * SILVER, GOLD. For example, with BRONZE at 0 and SILVER at 3, SILVER drops to 2. If all three
     * are empty, a random filter from the bag is decremented.
     */
    private void decrementRegular(CounterBag<CardFilter> filterBag) {
        CardFilter filter = CardFilter.BRONZE;
        if (filterBag.getCount(filter) <= 0) {
            filter = CardFilter.SILVER;
            if (filterBag.getCount(filter) <= 0) {
                filter = CardFilter.GOLD;
                if (filterBag.getCount(filter) <= 0) {
                    filter = filterBag.getRandomValue(random);
                }
            }
        }
        filterBag.decrement(filter);
    }

    /**
     * A card passes only if every pack-wide filter accepts it; an empty filter list accepts every
     * card.
     */
    private boolean checkFilters(Card card) {
        for (CardFilter filter : pack.cardFilters) {
            if (!filter.check(cardDao, card)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uniform pick; Random.nextInt throws IllegalArgumentException when the list is empty.
     */
    public static <T> T randomFromList(List<T> list, Random r) {
        int i = r.nextInt(list.size());
        return list.get(i);
    }

    /**
     * Redraws until the club is not already among the drawn clubs, so each badge in a pack is
     * distinct.
     */
    private Club drawRandomClub(List<Club> clubList, List<Club> cardList, Random random) {
        Club club = randomFromList(clubList, random);
        while (cardList.contains(club)) {
            club = randomFromList(clubList, random);
        }
        return club;
    }

    /**
     * Uses rejection sampling: a uniform pick is kept with probability chance/1000, where chance
     * falls as overall rises, and is redrawn if already in otherList. For overall 91, chance is
     * 16, so the card is kept when nextInt(1000)+1 is at most 16; a LEGEND at 91 gets 16/3 = 5.
     */
    public static Card drawRandomCard(List<Card> list, List<Card> otherList, Random r) {
        if (list==null || list.isEmpty()) {
            throw new RuntimeException("Pusta lista przy losowaniu");
        }
        Card card;
        int chance;
        do {
            card = randomFromList(list, r);
            if (card.overall > 96) {
                chance = 2;
            } else if (card.overall > 95) {
                chance = 4;
            } else if (card.overall > 90) {
                chance = 16;
            } else if (card.overall > 87) {
                chance = 50;
            } else if (card.overall > 85) {
                chance = 80;
            } else if (card.overall > 82) {
                chance = 150;
            } else if (card.overall > 81) {
                chance = 300;
            } else if (card.overall > 80) {
                chance = 600;
            } else  {
                chance = 1000;
            }
            if (card.cardType== CardType.LEGEND) {
                chance = chance/3;
            }
            if (card.cardType== CardType.LEGENDP) {
                chance = chance/3;
            }
            // Integer division can reach zero, as with 2/3 for a LEGEND above 96; clamping to 1
            // keeps such cards drawable.
            if (chance==0) {
                chance=1;
            }
        } while (otherList.contains(card) || ((r.nextInt(1000) + 1) > chance));

        return card;
    }

    /**
     * Same duplicate check as drawRandomCard, but every card is equally likely, with no overall
     * weighting.
     */
    public static Card drawRandomCardEqualChance(List<Card> list, List<Card> otherList, Random r) {
        if (list==null || list.isEmpty()) {
            throw new RuntimeException("Pusta lista przy losowaniu");
        }
        Card card = randomFromList(list, r);
        while (otherList.contains(card)) {
            card = randomFromList(list, r);
        }

        return card;
    }
}
