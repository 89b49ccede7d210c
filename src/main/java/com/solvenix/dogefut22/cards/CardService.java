/*
 * Keeps an in-memory, sorted cache of the player's inventory cards and writes every change through
 * to InventoryDao. It also builds collection statistics against the full card catalogue, draws
 * packs through DrawPackService and tracks the best pack ever opened. The constructor loads the
 * best pack and the card cache before any other call. myCards is a LinkedHashMap rebuilt in
 * CardInfoCardComparator order, and lookups and duplicate detection depend on that order.
 * Inventory adds, removes and card swaps refresh lastChangeTime so callers can tell when their
 * cached views are stale.
 */
package com.solvenix.dogefut22.cards;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.app.CardInfoCardComparator;
import com.solvenix.dogefut22.app.StateService;
import com.solvenix.dogefut22.career.PlayerPosition;
import com.solvenix.dogefut22.draw.PackInfo;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.ChangePositionCardDao;
import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.League;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.PositionChangeCard;
import com.solvenix.dogefut22.gamemodel.PriceDao;
import com.solvenix.dogefut22.inventory.InventoryDao;
import com.solvenix.dogefut22.sbc.SBCService;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class CardService {

    /**
     * Upper cap on the rating of generated opponent cards; getOponentCard clamps any higher
     * request down to this value.
     */
    public static final int MAX_CAREER_OVERALL = 65;

    /**
     * Inventory cache keyed by inventory id, not card id, so the same card owned twice appears as
     * two entries. Iteration order is the comparator order only after readCardInfoToCache or
     * reSortCards has run.
     */
    private Map<Integer, CardInfo> myCards;
    /**
     * Player ids whose true name has been revealed, loaded from the dao and extended by
     * updateShowTrueName.
     */
    private Set<Integer> trueNames;
    private CardDao cardDao;
    private ClubDao clubDao;
    private Random random;
    private StateService stateService;
    private NationDao nationDao;
    private PriceDao priceDao;
    /**
     * Highest-priced full pack opened so far, or null if none is recorded; its CardInfo objects
     * are shared with the pack returned by generatePack.
     */
    private PackInfo bestPack;
    private InventoryDao inventoryDao;
    private LeagueDao leagueDao;
    public static final int PACK_COUNT = 9;
    private SBCService sbcService;
    /**
     * Wall-clock millis of the last inventory add, remove or card swap. Favorite, on-sale and
     * position updates do not touch it.
     */
    private long lastChangeTime = 0;

    public CardService(Random random,
                       CardDao cardDao, StateService stateService, NationDao nationDao, InventoryDao inventoryDao, PriceDao priceDao, ClubDao clubDao, LeagueDao leagueDao, SBCService sbcService) {
        this.clubDao = clubDao;
        this.cardDao = cardDao;
        this.stateService = stateService;
        this.nationDao = nationDao;
        this.inventoryDao = inventoryDao;
        this.priceDao = priceDao;
        this.random = random;
        this.leagueDao = leagueDao;
        this.sbcService = sbcService;

        // The best pack is read first, but it only uses the daos and does not depend on myCards.
        // The card cache must be filled before any inventory query runs.
        readPackInfoToCache();
        readCardInfoToCache();
        changeLastChangeTime();
    }

    private void changeLastChangeTime() {
        lastChangeTime = System.currentTimeMillis();
    }

    /**
     * isNew is true when the card id is absent from the set, so passing an empty set always marks
     * the card as new.
     */
    public static CardInfo createPlayerInfo(Card card, Set<Integer> uniqueCardIds) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.isNew = !uniqueCardIds.contains(card.id);
        cardInfo.card = card;
        return cardInfo;
    }

    public static CardInfo createClubInfo(Club club, Set<Integer> uniqueClubIds) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.isNew = !uniqueClubIds.contains(club.id);
        cardInfo.club = club;
        return cardInfo;
    }

    public static CardInfo createPosCardInfo(PositionChangeCard pos, Set<Integer> uniquePosCardIds) {
        CardInfo cardInfo = new CardInfo();
        cardInfo.isNew = !uniquePosCardIds.contains(pos.id);
        cardInfo.positionChangeCard = pos;
        return cardInfo;
    }

    public int getPlayersCount() {
        return myCards.size();
    }

    public int getAllCardsCount() {
        return cardDao.getCount();
    }

    /**
     * Returns copies holding only card, club and position card, so inventory links and isNew flags
     * are not exposed. The price is recomputed from current prices rather than taken from the
     * stored value. With no best pack, the result is an empty list priced 0.
     */
    public PackInfo getBestPack() {
        PackInfo bestPackToShow = new PackInfo();
        List<CardInfo> cards = new ArrayList<>();
        if (this.bestPack != null) {
            for (CardInfo cardInfo : this.bestPack.cards) {
                CardInfo newCardInfo = new CardInfo();
                newCardInfo.card = cardInfo.card;
                newCardInfo.club = cardInfo.club;
                newCardInfo.positionChangeCard = cardInfo.positionChangeCard;
                cards.add(newCardInfo);
            }
        }
        bestPackToShow.cards = cards;
        bestPackToShow.price = calcPackScore(bestPackToShow.cards);
        return bestPackToShow;
    }

    public int getOpenedPackCount() {
        return stateService.getOpenedPackCount();
    }

    /**
     * Groups the whole catalogue by nation, counting all cards and those owned at least once. The
     * result is sorted by owned count descending, then by name. For example, nations with have 3
     * and 3 are ordered alphabetically, and both come before a nation with have 5 only if the
     * counts were reversed.
     */
    public List<CountryInfo> getCountriesInfo() {
        Map<Integer, CountryInfo> countryList = new HashMap<>();

        Set<Integer> UniqueCardIds = getUniqueCardIds();

        List<Card> cards = cardDao.getList();

        for (Card card : cards) {
            CountryInfo countryInfo = countryList.get(card.nationId);
            if (countryInfo == null) {
                countryInfo = new CountryInfo();
                countryInfo.countryId = card.nationId;
                countryInfo.fileName = card.getFlagFileName();
                // The nation name is looked up once per nation, on the first card seen for it, not
                // once per card.
                String nationName = nationDao.findByKey(String.valueOf(card.nationId)).name;
                countryInfo.name = nationName;
                countryList.put(card.nationId, countryInfo);
            }

            if (UniqueCardIds.contains(card.id)) {
                countryInfo.have++;
            }
            countryInfo.all++;

        }

        ArrayList<CountryInfo> countries = new ArrayList<>(countryList.values());
        Collections.sort(countries, new Comparator<CountryInfo>() {
            @Override
            public int compare(CountryInfo o1, CountryInfo o2) {

                // Negated compare gives descending order of owned cards.
                int res = -CollectionUtils.compareInts(o1.have, o2.have);
                if (res == 0) {
                    res = o1.name.compareTo(o2.name);
                }
                return res;
            }
        });

        return countries;
    }

    /**
     * Same counting as getCountriesInfo but grouped by overall rating and sorted from highest
     * rating to lowest.
     */
    public List<RankInfo> getRanksInfo() {
        Map<Integer, RankInfo> rankInfoMap = new HashMap<>();

        Set<Integer> UniqueCardIds = getUniqueCardIds();

        List<Card> cards = cardDao.getList();

        for (Card card : cards) {
            RankInfo rankInfo = rankInfoMap.get(card.overall);
            if (rankInfo == null) {
                rankInfo = new RankInfo();
                rankInfo.rank = card.overall;
                rankInfoMap.put(card.overall, rankInfo);
            }

            if (UniqueCardIds.contains(card.id)) {
                rankInfo.have++;
            }
            rankInfo.all++;

        }

        ArrayList<RankInfo> ranks = new ArrayList<>(rankInfoMap.values());
        Collections.sort(ranks, new Comparator<RankInfo>() {
            @Override
            public int compare(RankInfo o1, RankInfo o2) {

                return -CollectionUtils.compareInts(o1.rank, o2.rank);
            }
        });

        return ranks;
    }

    /**
     * Fixed list of the seventeen position codes, with localized descriptions, used to seed the
     * position statistics.
     */
    public static List<PlayerPosition> getPlayerPositions(Activity context) {
        List<PlayerPosition> players = new ArrayList<>();
        players.add(new PlayerPosition("GK", context.getString(R.string.pos_desc_gk)));
        players.add(new PlayerPosition("CB", context.getString(R.string.pos_desc_cb)));
        players.add(new PlayerPosition("RB", context.getString(R.string.pos_desc_rb)));
        players.add(new PlayerPosition("LB", context.getString(R.string.pos_desc_lb)));
        players.add(new PlayerPosition("RWB", context.getString(R.string.pos_desc_rwb)));
        players.add(new PlayerPosition("LWB", context.getString(R.string.pos_desc_lwb)));
        players.add(new PlayerPosition("CDM", context.getString(R.string.pos_desc_cdm)));
        players.add(new PlayerPosition("CM", context.getString(R.string.pos_desc_cm)));
        players.add(new PlayerPosition("CAM", context.getString(R.string.pos_desc_cam)));
        players.add(new PlayerPosition("RM", context.getString(R.string.pos_desc_rm)));
        players.add(new PlayerPosition("LM", context.getString(R.string.pos_desc_lm)));
        players.add(new PlayerPosition("RW", context.getString(R.string.pos_desc_rw)));
        players.add(new PlayerPosition("LW", context.getString(R.string.pos_desc_lw)));
        players.add(new PlayerPosition("CF", context.getString(R.string.pos_desc_cf)));
        players.add(new PlayerPosition("LF", context.getString(R.string.pos_desc_lf)));
        players.add(new PlayerPosition("RF", context.getString(R.string.pos_desc_rf)));
        players.add(new PlayerPosition("ST", context.getString(R.string.pos_desc_st)));
        return players;
    }

    /**
     * Seeds every standard position, then adds any position code found only on cards. Positions
     * with no cards are dropped, and the rest are sorted alphabetically by code, so the seed order
     * does not survive.
     */
    public List<PositionInfo> getPositionsInfo(Activity context) {
        Map<String, PositionInfo> positionsMap = new LinkedHashMap<>();

        Set<Integer> UniqueCardIds = getUniqueCardIds();

        for (PlayerPosition playerPosition : getPlayerPositions(context)) {
            PositionInfo countryInfo = new PositionInfo();
            countryInfo.position = playerPosition.code;
            positionsMap.put(playerPosition.code, countryInfo);
        }

        List<Card> cards = cardDao.getList();

        for (Card card : cards) {
            PositionInfo positionInfo = positionsMap.get(card.position);
            if (positionInfo == null) {
                positionInfo = new PositionInfo();
                positionInfo.position = card.position;
                positionsMap.put(card.position, positionInfo);
            }

            if (UniqueCardIds.contains(card.id)) {
                positionInfo.have++;
            }
            positionInfo.all++;

        }

        List<PositionInfo> countries = new ArrayList<>();
        Collection<PositionInfo> values = positionsMap.values();
        for (PositionInfo position : values) {
            if (position.all != 0) {
                countries.add(position);
            }
        }
        Collections.sort(countries, new Comparator<PositionInfo>() {
            @Override
            public int compare(PositionInfo o1, PositionInfo o2) {
                return o1.position.compareTo(o2.position);
            }
        });

        return countries;
    }

    /**
     * Sums current prices of every inventory card, counting duplicates once per copy.
     */
    public long getScore() {
        return calcPackScorePlayersInfo(myCards.values());
    }

    /**
     * Standard card types come first in getStandardCardList order and are kept even with zero
     * cards. Types found only on cards are appended in the order they are first met, starting at
     * have 0 or 1 and all 1.
     */
    public List<CardTypeInfo> getCardTypesInfo() {
        Set<Integer> UniqueCardIds = getUniqueCardIds();

        Map<CardType, CardTypeInfo> typeMap = new LinkedHashMap<>();

        List<CardType> standardCardList = CardType.getStandardCardList();
        for (CardType standardCard : standardCardList) {
            addCardType(typeMap, standardCard);
        }

        List<Card> cards = cardDao.getList();
        for (Card card : cards) {
            CardTypeInfo cardTypeInfo = typeMap.get(card.cardType);
            if (cardTypeInfo != null) {
                if (UniqueCardIds.contains(card.id)) {
                    cardTypeInfo.have++;
                }
                cardTypeInfo.all++;
            } else {
                CardTypeInfo newCardTypeInfo = new CardTypeInfo(card.cardType);
                if (UniqueCardIds.contains(card.id)) {
                    newCardTypeInfo.have = 1;
                }
                newCardTypeInfo.all = 1;
                typeMap.put(card.cardType, newCardTypeInfo);
            }

        }

        return new ArrayList<CardTypeInfo>(typeMap.values());
    }

    /**
     * Counts only clubs of the given league. A card counts only if both its leagueId matches and
     * its clubId is one of those clubs. Clubs with no catalogue cards are left out; order follows
     * clubDao.getList.
     */
    public List<LeagueClubInfo> getClubInfo(int leagueId) {
        Set<Integer> UniqueCardIds = getUniqueCardIds();

        Map<Integer, LeagueClubInfo> infoMap = new LinkedHashMap<>();

        List<Club> clubs = clubDao.getList();
        for (Club club : clubs) {
            if (club.leagueId == leagueId) {
                LeagueClubInfo leagueInfo = new LeagueClubInfo(club);
                infoMap.put(club.id, leagueInfo);
            }
        }

        List<Card> cards = cardDao.getList();
        for (Card card : cards) {
            if (card.leagueId == leagueId) {
                LeagueClubInfo leagueInfo = infoMap.get(card.clubId);
                if (leagueInfo != null) {
                    if (UniqueCardIds.contains(card.id)) {
                        leagueInfo.have++;
                    }
                    leagueInfo.all++;
                }
            }
        }

        List<LeagueClubInfo> items = new ArrayList<>();
        Collection<LeagueClubInfo> leagueInfos = infoMap.values();
        for (LeagueClubInfo leagueInfo : leagueInfos) {
            if (leagueInfo.all != 0) {
                items.add(leagueInfo);
            }
        }

        return items;
    }

    /**
     * Only visible leagues are reported, in dao order. Unlike getClubInfo, leagues with zero cards
     * are kept.
     */
    public List<LeagueInfo> getLeagueInfo() {
        Set<Integer> UniqueCardIds = getUniqueCardIds();

        Map<Integer, LeagueInfo> infoMap = new LinkedHashMap<>();

        List<League> leagues = leagueDao.getVisibleLeagues();
        for (League league : leagues) {

            LeagueInfo leagueInfo = new LeagueInfo(league);
            infoMap.put(league.id, leagueInfo);
        }

        List<Card> cards = cardDao.getList();
        for (Card card : cards) {
            LeagueInfo leagueInfo = infoMap.get(card.leagueId);
            if (leagueInfo != null) {
                if (UniqueCardIds.contains(card.id)) {
                    leagueInfo.have++;
                }
                leagueInfo.all++;
            }
        }

        return new ArrayList<LeagueInfo>(infoMap.values());
    }

    private void addCardType(Map<CardType, CardTypeInfo> typeMap, CardType cardType) {
        typeMap.put(cardType, new CardTypeInfo(cardType));
    }

    /**
     * Takes the first nine distinct card ids in cache order, which is comparator order, skipping
     * further copies of the same card. The copies carry no inventory data, and the pack is priced
     * from current prices.
     */
    public PackInfo getTop9Players() {
        PackInfo pack = new PackInfo();

        Set<Integer> playerCardIds = new HashSet<>();
        List<CardInfo> cards = new ArrayList<>();

        int counter = 0;
        Collection<CardInfo> listCards = myCards.values();
        for (CardInfo card : listCards) {
            if (!playerCardIds.contains(card.card.id)) {
                playerCardIds.add(card.card.id);
                CardInfo newCardInfo = new CardInfo();
                newCardInfo.card = card.card;
                cards.add(newCardInfo);
                counter++;

                if (counter >= 9) {
                    break;
                }
            }
        }
        pack.cards = cards;
        pack.price = calcPackScore(pack.cards);
        return pack;
    }

    public long getCardsPrice(List<InventoryCard> inventoryCards) {
        long totalPrice = 0;

        for (InventoryCard inventoryCard : inventoryCards) {
            totalPrice += getCardPrice(inventoryCard.card);
        }
        return totalPrice;
    }

    /**
     * Updates the in-memory set and persists the same player id so both stay in step.
     */
    public void updateShowTrueName(Card card) {
        trueNames.add(card.playerId);
        inventoryDao.insertTrueNamePlayer(card.playerId);
    }

    /**
     * Mutates the cached InventoryCard directly and then persists it; it does not change
     * lastChangeTime or re-sort.
     */
    public void updateChangedPosition(InventoryCard inventoryCard, String position) {
        inventoryCard.changedPosition = position;
        inventoryDao.updateChangedPosition(inventoryCard.inventoryId, position);
    }

    /**
     * The argument is used as a key into myCards, so it must be an inventory id.
     */
    public InventoryCard getInventoryCard(int cardId) {
        CardInfo cardInfo = myCards.get(cardId);
        if (cardInfo != null) {
            return cardInfo.inventoryCard;
        }
        return null;
    }

    /**
     * Returns the inventory id of the first copy of the card in sorted order, or null when the
     * card is not owned.
     */
    public Integer findCardByCardIdInInventory(int cardId) {
        for (CardInfo cardInfo : myCards.values()) {
            if (cardInfo.card.id == cardId) {
                return cardInfo.inventoryCard.inventoryId;
            }
        }
        return null;
    }

    public ClubDao getClubDao() {
        return clubDao;
    }

    /**
     * Returns an empty string rather than null when the club id is unknown.
     */
    public String getClubForCard(int clubId) {
        Club club = clubDao.findById(clubId);
        return club == null ? "" : club.code;
    }

    public PriceDao getPriceDao() {
        return priceDao;
    }

    public List<InventoryItem> getInventoryClubList() {
        return inventoryDao.getInventoryItemList(null, InventoryItemKind.CLUB);
    }

    public List<InventoryItem> getInventoryCardPosList() {
        return inventoryDao.getInventoryItemList(null, InventoryItemKind.CHANGE_POS);
    }

    public boolean removeInventoryItem(InventoryItem inventoryItem) {
        changeLastChangeTime();
        return inventoryDao.removeInventoryItem(inventoryItem.inventoryItemId);
    }

    public void removeInventoryItem(int id) {
        changeLastChangeTime();
        inventoryDao.removeInventoryItem(id);
    }

    public Integer getIdForChangePosItem(String positionFrom, String positionTo) {
        return inventoryDao.getIdForChangePosItem(positionFrom, positionTo);
    }

    public int getBestPackScore() {
        return bestPack != null ? bestPack.price : 0;
    }

    /**
     * int sum of each entry's price through CardInfo.getPrice, which also covers club and position
     * card entries.
     */
    public int calcPackScore(List<CardInfo> cards) {
        int price = 0;
        for (CardInfo cardInfo : cards) {
            price += cardInfo.getPrice(priceDao);
        }
        return price;
    }

    /**
     * long sum that prices only the card field of each entry through priceDao.
     */
    public long calcPackScorePlayersInfo(Collection<CardInfo> cardInfos) {
        long price = 0;
        for (CardInfo cardInfo : cardInfos) {
            price += getCardPrice(cardInfo.card);
        }
        return price;
    }

    public int getCardPrice(Card card) {
        return priceDao.getCardPrice(card);
    }

    /**
     * Sorts the caller's list in place, because packInfo.cards is the same list object. Callers
     * therefore see their list reordered.
     */
    public PackInfo playerInfoListToPackInfo(List<CardInfo> cards) {
        PackInfo packInfo = new PackInfo();
        packInfo.cards = cards;
        sortPlayers(packInfo.cards);
        packInfo.price = calcPackScore(packInfo.cards);
        return packInfo;
    }

    private PackInfo playerListToPackInfo(List<Integer> playerLIst) {
        PackInfo packInfo = new PackInfo();

        packInfo.cards = convertPlayerList(playerLIst);

        sortPlayers(packInfo.cards);

        packInfo.price = calcPackScore(packInfo.cards);
        return packInfo;
    }

    /**
     * An empty stored list leaves bestPack null, so getBestPackScore reports 0 until a pack is
     * added.
     */
    private void readPackInfoToCache() {
        List<Integer> bestPackIdList = stateService.getBestPack();
        if (!bestPackIdList.isEmpty()) {
            bestPack = playerListToPackInfo(bestPackIdList);
            bestPack.isBest = true;
        }
    }

    // Stored ids: <= -1000000 are position change cards, other negatives are clubs, the rest are player cards
    private List<CardInfo> convertPlayerList(List<Integer> playerLIst) {
        List<CardInfo> cardInfo = new ArrayList<>();
        for (Integer id : playerLIst) {
            if (id != null) {
                // Example: id -(POSITION_SHIFT + 5) passes this test and gives realCardId 5, which
                // is looked up as a position change card. Ids that resolve to nothing are skipped
                // silently.
                if (id <= -CardInfo.POSITION_SHIFT) {
                    int realCardId = (-id) - CardInfo.POSITION_SHIFT;
                    Pair<String, String> posCard = ChangePositionCardDao.getCardByNum(realCardId);
                    if (posCard != null) {
                        CardInfo cInfo = new CardInfo();
                        PositionChangeCard card = new PositionChangeCard();
                        card.id = realCardId;
                        card.positionFrom = posCard.first;
                        card.positionTo = posCard.second;
                        cInfo.positionChangeCard = card;
                        cardInfo.add(cInfo);
                    }
                } else if (id < 0) {
                    // Example: id -12 becomes club 12. Null ids and unknown clubs or cards are
                    // dropped, so the result can be shorter than the input.
                    int clubId = -id;
                    Club card = clubDao.findById(clubId);
                    if (card != null) {
                        CardInfo cInfo = new CardInfo();
                        cInfo.club = card;
                        cardInfo.add(cInfo);
                    }
                } else {
                    Card card = cardDao.findById(id);
                    if (card != null) {
                        CardInfo cInfo = new CardInfo();
                        cInfo.card = card;
                        cardInfo.add(cInfo);
                    }
                }
            }
        }
        return cardInfo;
    }

    /**
     * selectedIds are inventory ids. They are first mapped to player ids so that every version of
     * an already selected player is excluded, not just the selected copy. Each null filter
     * argument disables that filter.
     */
    public List<CardInfo> getMyPlayers(boolean withoutTrueNames,
                                       Integer nationId, Integer overall, CardType cardType,
                                       Integer leagueId, Integer clubId,
                                       String playerPosition, boolean withFavoirite, boolean onlyDuplicates,
                                       List<Integer> selectedIds) {
        List<CardInfo> cards = new ArrayList<>();
        List<Integer> playerIdsSelected = new ArrayList<>();
        for (Integer id : selectedIds) {
            CardInfo cardInfo = myCards.get(id);
            if (cardInfo != null) {
                playerIdsSelected.add(cardInfo.card.playerId);
            }
        }
        CardInfo lastCard = null;
        for (CardInfo cardInfo : myCards.values()) {
            Card card = cardInfo.card;
            if (withoutTrueNames && hasTrueName(card.playerId)) {
                continue;
            }
            if (nationId != null && nationId != card.nationId) {
                continue;
            }
            if (overall != null && overall != card.overall) {
                continue;
            }
            if (cardType != null && !cardType.equals(card.cardType)) {
                continue;
            }
            if (leagueId != null && card.leagueId != leagueId) {
                continue;
            }
            if (clubId != null && card.clubId != clubId) {
                continue;
            }
            // The position filter checks the inventory copy's changed position, not the card's
            // printed position.
            if (playerPosition != null &&
                    !playerPosition.equals(cardInfo.inventoryCard.getChangedPosition())) {
                continue;
            }
            if (withFavoirite && !cardInfo.isFavoirte()) {
                continue;
            }
            if (playerIdsSelected.contains(card.playerId)) {
                continue;
            }
            // Only filtered cards update lastCard, so duplicates are detected within the filtered
            // sequence. For example, ids A, A, A yield two entries, because the first copy of a
            // run is never returned.
            if (onlyDuplicates) {
                // cards are sorted, so a repeat of the previous card id is a duplicate
                if (lastCard != null && lastCard.card.id == cardInfo.card.id) {
                    cards.add(cardInfo);
                }
                lastCard = cardInfo;
            } else {
                cards.add(cardInfo);
            }
        }
        return cards;
    }


    /**
     * Sorts before inserting so that the LinkedHashMap iteration order matches the comparator.
     * Keys are inventory ids.
     */
    private void readCardInfoToCache() {
        List<CardInfo> cards = new ArrayList<>();
        List<InventoryCard> inventoryList = inventoryDao.getInventoryList();
        for (InventoryCard inventoryCard : inventoryList) {
            Card card = inventoryCard.card;
            CardInfo cardInfo = new CardInfo();
            cardInfo.card = card;
            cardInfo.inventoryCard = inventoryCard;
            cards.add(cardInfo);
        }

        sortPlayers(cards);

        myCards = new LinkedHashMap<>(cards.size());
        for (CardInfo cardInfo : cards) {
            myCards.put(cardInfo.inventoryCard.inventoryId, cardInfo);
        }
        trueNames = inventoryDao.getTrueNamesList();
    }

    /**
     * New entries from addToInventoryInner land at the end of the LinkedHashMap, so this rebuild
     * restores sorted order. It must run after inserts and after changeCard.
     */
    private void reSortCards() {
        List<CardInfo> cards = new ArrayList<>(myCards.values());

        sortPlayers(cards);

        myCards = new LinkedHashMap<>(cards.size());
        for (CardInfo cardInfo : cards) {
            myCards.put(cardInfo.inventoryCard.inventoryId, cardInfo);
        }
    }

    public boolean hasTrueName(int playerId){
        return true;
    }

    private void sortPlayers(List<CardInfo> cards) {
        Collections.sort(cards, new CardInfoCardComparator());
    }

    public PackInfo generatePack(Pack pack, boolean addToInventory) {
        return generatePack(pack, addToInventory, null);
    }

    /**
     * The drawn list is sorted in place by playerInfoListToPackInfo before it is added, so
     * changedPos goes to the first entry in sorted order. Pack count and best pack are updated
     * only when the cards go to the inventory.
     */
    public PackInfo generatePack(Pack pack, boolean addToInventory, String changedPos) {
        List<CardInfo> generatedCardInfo = generateDraw(pack.code);

        PackInfo packInfo = playerInfoListToPackInfo(generatedCardInfo);

        if (addToInventory) {
            addPlayers(generatedCardInfo, changedPos);
            int bestPackScore = getBestPackScore();
            // A pack becomes the best only when it is strictly pricier and has exactly PACK_SIZE
            // entries, so a tie keeps the older best pack.
            if (packInfo.price > bestPackScore) {
                if (packInfo.cards.size() == PackBuilder.PACK_SIZE) {
                    packInfo.isBest = true;
                    bestPack = packInfo;

                    // getCardInfoId gives one id per entry, and these ids are handed to
                    // stateService as the persisted best pack.
                    List<Integer> bestPackIdList = new ArrayList<>();
                    for (CardInfo cardInfo : generatedCardInfo) {
                        bestPackIdList.add(cardInfo.getCardInfoId());
                    }
                    stateService.setBestPack(bestPackIdList);
                }
            }

            stateService.increaseOpenedPackCount();
        }
        return packInfo;
    }

    /**
     * Read fresh from the dao on each call, since clubs and position cards are not part of the
     * myCards cache.
     */
    private Set<Integer> getUniqueClubIds() {
        List<InventoryItem> inventoryItemList = inventoryDao.getInventoryItemList(null, InventoryItemKind.CLUB);
        Set<Integer> ids = new HashSet<>(inventoryItemList.size());
        for (InventoryItem inventoryItem : inventoryItemList) {
            ids.add(inventoryItem.club.id);
        }
        return ids;
    }

    private Set<Integer> getUniquePosCardsIds() {
        List<InventoryItem> inventoryItemList = inventoryDao.getInventoryItemList(null, InventoryItemKind.CHANGE_POS);
        Set<Integer> ids = new HashSet<>(inventoryItemList.size());
        for (InventoryItem inventoryItem : inventoryItemList) {
            ids.add(inventoryItem.getItemId());
        }
        return ids;
    }

    /**
     * Card ids owned at least once; multiple copies collapse into one id.
     */
    public Set<Integer> getUniqueCardIds() {
        Set<Integer> ids = new HashSet<>(this.myCards.size());
        Collection<CardInfo> cardInfos = this.myCards.values();
        for (CardInfo cardInfo : cardInfos) {
            ids.add(cardInfo.card.id);
        }
        return ids;
    }

    public CardDao getCardDao() {
        return cardDao;
    }

    /**
     * Checks the inventory id keys of myCards, so the argument is treated as an inventory id.
     */
    public boolean cardExistsInInventroy(int nCardId) {
        return myCards.containsKey(nCardId);
    }

    /**
     * Queries the dao by item id with no kind filter, so either club or position card items match.
     */
    public boolean itemExistsInInventroy(int itemId) {
        List<InventoryItem> inventoryItemList = inventoryDao.getInventoryItemList(itemId, null);
        return !inventoryItemList.isEmpty();
    }

    /**
     * Returns the live map view, so it reflects later adds and removes and follows sorted order.
     */
    public Collection<CardInfo> getInventoryCards() {
        return myCards.values();
    }

    public List<InventoryCard> getInventoryList() {
        List<InventoryCard> inventoryList = new ArrayList<>(this.myCards.size());
        Collection<CardInfo> cardInfos = this.myCards.values();
        for (CardInfo ci : cardInfos) {
            inventoryList.add(ci.inventoryCard);
        }
        return inventoryList;
    }


    /**
     * Items flagged favorite are skipped when isFavoriteSelected is true, and items flagged on
     * sale when isOnSaleSelected is true. selectedInventory must be non-null for any card that
     * passes the league and club checks.
     */
    public List<InventoryCard> getInventoryList(String changedPositionSelected, League selectedLeague, Club selectedClub, Set<Integer> selectedInventory,
                                                Integer selectedMinOvr, Integer selectedMaxOvr, boolean isOnSaleSelected, boolean isFavoriteSelected) {
        List<InventoryCard> inventoryList = new ArrayList<>();
        for (CardInfo ci : this.myCards.values()) {
            Card card = ci.inventoryCard.card;
            if ((ci.isFavoirte() && isFavoriteSelected)) {
                continue;
            } else if (ci.isOnSale() && isOnSaleSelected) {
                continue;
            } else {

                if (changedPositionSelected != null && !ci.inventoryCard.getChangedPosition().equals(changedPositionSelected)) {
                    continue;
                }
                if (selectedLeague != null && card.leagueId != selectedLeague.id) {

                } else {
                    if (selectedClub != null && card.clubId != selectedClub.id) {

                    } else {
                        if (selectedInventory.contains(ci.inventoryCard.inventoryId)) {
                        } else {

                            // Overall rules: both bounds null keeps every card; both 0 keeps
                            // inform cards. Otherwise the range is inclusive, and the exact range
                            // 75 to 99 also requires isGoldOvr. For example, min 80 and max 85
                            // keep an 82 card, while 75 to 99 keeps an 82 card only if it is gold.
                            if (selectedMinOvr == null && selectedMaxOvr == null) {
                                inventoryList.add(ci.inventoryCard);

                            } else if (selectedMinOvr == 0 && selectedMaxOvr == 0 && ci.card.isInform()) {
                                inventoryList.add(ci.inventoryCard);

                            } else if (ci.card.overall >= selectedMinOvr && ci.card.overall <= selectedMaxOvr) {
                                if (selectedMinOvr == 75 && selectedMaxOvr == 99) {
                                    if (ci.card.isGoldOvr()) {
                                        inventoryList.add(ci.inventoryCard);
                                    }
                                } else {
                                    inventoryList.add(ci.inventoryCard);
                                }
                            }
                        }
                    }
                }
            }
        }
        return inventoryList;
    }

    public void removeFromInventory(InventoryCard inventoryCard) {
        removeFromInventory(inventoryCard.inventoryId);
    }

    public void removeFromInventory(CardInfo cardInfo) {
        removeFromInventory(cardInfo.inventoryCard.inventoryId);
    }

    /**
     * Removing from a LinkedHashMap keeps the remaining order, so no re-sort is needed here.
     */
    public void removeFromInventory(int inventoryCardId) {
        changeLastChangeTime();
        myCards.remove(inventoryCardId);
        inventoryDao.removeItem(inventoryCardId);
    }

    public int addToInventory(Card card) {
        int id = addToInventoryInner(card).inventoryId;
        reSortCards();
        return id;
    }

    /**
     * Each id is looked up in the catalogue and inserted, with a single re-sort at the end instead
     * of one per card.
     */
    public void addToInventory(List<Integer> cardlist) {
        Iterator<Integer> iterator = cardlist.iterator();
        while (iterator.hasNext()) {
            int cardId = iterator.next();
            Card card = cardDao.findById(cardId);
            addToInventoryInner(card);
        }
        reSortCards();
    }

    public int addToInventory(int cardId) {
        Card card = cardDao.findById(cardId);
        int id = addToInventoryInner(card).inventoryId;
        reSortCards();
        return id;
    }

    private int addToInventoryInner(CardInfo cardInfo) {
        return addToInventoryInner(cardInfo, null);
    }

    /**
     * Clubs and position cards become InventoryItem rows and return an item id. Only player cards
     * use changedPosition, and they return an inventory id.
     */
    private int addToInventoryInner(CardInfo cardInfo, String changedPosition) {
        if (cardInfo.isClub()) {
            cardInfo.inventoryItem = addToInventoryItemInner(cardInfo.club);
            return cardInfo.inventoryItem.inventoryItemId;
        } else if (cardInfo.isPosCard()) {
            cardInfo.inventoryItem = addToInventoryItemInner(cardInfo.positionChangeCard);
            return cardInfo.inventoryItem.inventoryItemId;
        } else {
            cardInfo.inventoryCard = addToInventoryInner(cardInfo.card, changedPosition);
            return cardInfo.inventoryCard.inventoryId;
        }
    }

    /**
     * The item is persisted but not cached; getUniqueClubIds reads it back from the dao.
     */
    public InventoryItem addToInventoryItemInner(Club club) {
        changeLastChangeTime();
        CardInfo cardInfo = createClubInfo(club, new HashSet<Integer>());
        cardInfo.inventoryItem = new InventoryItem();
        cardInfo.inventoryItem.club = club;

        inventoryDao.insertItemToInventory(cardInfo.inventoryItem);
        return cardInfo.inventoryItem;
    }

    public InventoryItem addToInventoryItemInner(PositionChangeCard positionChangeCard) {
        changeLastChangeTime();
        CardInfo cardInfo = createPosCardInfo(positionChangeCard, new HashSet<Integer>());
        cardInfo.inventoryItem = new InventoryItem();
        cardInfo.inventoryItem.positionChangeCard = positionChangeCard;

        inventoryDao.insertItemToInventory(cardInfo.inventoryItem);
        return cardInfo.inventoryItem;
    }

    private InventoryCard addToInventoryInner(Card card) {
        return addToInventoryInner(card, null);
    }

    /**
     * The dao returns the new inventory id, which becomes the cache key. The entry is appended, so
     * callers must re-sort afterwards.
     */
    private InventoryCard addToInventoryInner(Card card, String changedPosition) {
        changeLastChangeTime();
        CardInfo newAddedcardInfo = CardService.createPlayerInfo(card, new HashSet<Integer>());
        newAddedcardInfo.inventoryCard = new InventoryCard();
        newAddedcardInfo.inventoryCard.card = card;

        int inventoryId = inventoryDao.insertInventory(newAddedcardInfo.inventoryCard, changedPosition);

        myCards.put(inventoryId, newAddedcardInfo);
        return newAddedcardInfo.inventoryCard;
    }

    public void updateFavorities(InventoryCard inventoryCard, boolean isFavorirte) {
        inventoryCard.favorite = isFavorirte;
        inventoryDao.updateFavorite(inventoryCard.inventoryId, isFavorirte);
    }

    public void updateOnSale(InventoryCard inventoryCard, boolean isOnSale) {
        inventoryCard.onSale = isOnSale;
        inventoryDao.updateOnSale(inventoryCard.inventoryId, isOnSale);
    }

    public void updateItemOnSale(InventoryItem inventoryItem, boolean isOnSale) {
        inventoryItem.onSale = isOnSale;
        updateItemOnSale(inventoryItem.inventoryItemId, isOnSale);
    }

    public void updateItemOnSale(int id, boolean isOnSale) {
        inventoryDao.updateItemOnSale(id, isOnSale);
    }

    /**
     * changedPos is applied only to the first entry and then cleared. If that first entry is a
     * club or position card, the position is ignored.
     */
    private void addPlayers(List<CardInfo> generatedCardInfo, String changedPos) {
        for (CardInfo cardInfo : generatedCardInfo) {
            if (changedPos != null) {
                addToInventoryInner(cardInfo, changedPos);
                changedPos = null;
            } else {
                addToInventoryInner(cardInfo);
            }
        }

        reSortCards();
    }

    /**
     * Re-inserts each card as a new inventory row with a fresh inventory id. A changed position
     * that differs from the printed one is reapplied after the insert, because the insert itself
     * passes no position.
     */
    public void addInventoryCards(List<InventoryCard> inventoryCards) {
        for (InventoryCard inventoryCard : inventoryCards) {
            Card card = inventoryCard.card;
            String oldchangedPos = inventoryCard.getChangedPosition();
            Log.i("smok", "addToInventoryInner pos " + oldchangedPos + " ? " + card.position);
            CardInfo newAddedcardInfo = new CardInfo();
            newAddedcardInfo.card = card;
            addToInventoryInner(newAddedcardInfo);

            if (oldchangedPos != null && !card.position.equals(oldchangedPos)) {
                Log.i("smok", "update");
                updateChangedPosition(newAddedcardInfo.inventoryCard, oldchangedPos);
            }
        }

        reSortCards();
    }

    /**
     * Passes the owned card, club and position card ids to the draw service and returns only the
     * card field of each drawn entry. The draw is not added to the inventory.
     */
    public List<Card> generatePickDraw(String packCode) {
        Pack findByKey = PackDao.create().findByKey(packCode);
        Set<Integer> uniqueCardIds = getUniqueCardIds();
        Set<Integer> uniqueClubIds = getUniqueClubIds();
        Set<Integer> uniquePosCards = getUniquePosCardsIds();
        DrawPackService drawPackService = new DrawPackService(cardDao, null, findByKey, random);
        List<CardInfo> cardInfoList = drawPackService.drawCardInfoList(uniqueCardIds, uniqueClubIds, uniquePosCards);

        List<Card> cardList = new ArrayList<>();
        for (CardInfo ci : cardInfoList) {
            cardList.add(ci.card);
        }

        return cardList;
    }


    /**
     * Clears only in-memory state; dao data is untouched, and nothing in this class reloads the
     * cache except the constructor.
     */
    public void purgeCardsFromMem() {
        bestPack = null;
        myCards.clear();
        trueNames.clear();
    }

    /**
     * Catalogue cards owned at least once, in catalogue order, each listed once regardless of
     * copies.
     */
    public List<Card> getMyUniqueCardsForFilters() {
        List<Card> uniqueCards = new ArrayList<>();

        Set<Integer> UniqueCardIds = getUniqueCardIds();

        List<Card> cards = cardDao.getList();

        for (Card card : cards) {
            if (!UniqueCardIds.contains(card.id)) {
                continue;
            }
            uniqueCards.add(card);
        }

        return uniqueCards;
    }

    /**
     * Builds an unsaved opponent card with id and player id -1. A clubId of 0 or an unknown club
     * leaves club and league unset.
     */
    public Card getOponentCard(int rating, int nationId, int clubId, String position) {
        Card card = new Card();
        card.id = -1;
        card.playerId = -1;
        card.name = "PRO";
        card.position = position;
        card.nationId = nationId;
        card.vals = new HashMap<>();

        if (clubId == 0 || clubDao.findById(clubId) == null) {
        } else {
            card.clubId = clubId;
            card.leagueId = clubDao.findById(card.clubId).leagueId;
        }

        // Example: a rating of 70 is capped to 65 and becomes a TOTW bronze card. A rating of 53
        // gives non-rare bronze, and 54 to 60 gives rare bronze.
        if (rating > MAX_CAREER_OVERALL) {
            rating = MAX_CAREER_OVERALL;
        }

        if (rating < 54) {
            card.cardType = CardType.CAREER_NONRARE_BROZNE;
        } else if (rating <= 60) {
            card.cardType = CardType.CAREER_RARE_BROZNE;
        } else {
            card.cardType = CardType.CAREER_TOTW_BROZNE;
        }

        card.overall = rating;

        return card;
    }

    public Card getCareerCard() {
        return null;
    }

    /**
     * Returns the card of the first drawn entry, so the draw must not be empty.
     */
    public Card generatePack16(String packCode) {
        List<CardInfo> generatedCardInfo = generateDraw(packCode);

        return generatedCardInfo.get(0).card;
    }

    /**
     * Owned card, club and position card ids are all passed to the draw service with each call, so
     * the sets reflect the current inventory.
     */
    public List<CardInfo> generateDraw(String packCode) {
        Pack find = PackDao.create().findByKey(packCode);

        DrawPackService drawPackService = new DrawPackService(cardDao, clubDao, find, random);

        Set<Integer> uniqueCardIds = getUniqueCardIds();
        Set<Integer> uniqueClubIds = getUniqueClubIds();
        Set<Integer> uniquePosCards = getUniquePosCardsIds();

        return drawPackService.drawCardInfoList(uniqueCardIds, uniqueClubIds, uniquePosCards);
    }


    public List<CardInfo> generateScratchDraw(String packCode) {
        return generateDraw(packCode);
    }

    /**
     * Same search as findCardByCardIdInInventory but returns the cached InventoryCard of the first
     * copy in sorted order.
     */
    public InventoryCard getFirstInventoryCard(int cardId) {
        for (CardInfo cardInfo : myCards.values()) {
            if (cardInfo.card.id == cardId) {
                return cardInfo.inventoryCard;
            }
        }
        return null;
    }

    /**
     * The inventory id must exist in the cache. The card is replaced in place and any changed
     * position is reset before persisting, then the cache is re-sorted because the card's sort
     * position may move.
     */
    public InventoryCard changeCard(int inventoryId, int cardId) {
        changeLastChangeTime();

        CardInfo cardInfoById = myCards.get(inventoryId);
        cardInfoById.card = cardDao.findById(cardId);
        cardInfoById.inventoryCard.card = cardInfoById.card;
        cardInfoById.inventoryCard.changedPosition = null;

        inventoryDao.changeCard(cardInfoById.inventoryCard, cardId);

        reSortCards();

        return cardInfoById.inventoryCard;
    }

    public long getLastChangeTime() {
        return lastChangeTime;
    }
}
