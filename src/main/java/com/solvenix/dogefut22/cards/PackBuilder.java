/*
 * Assembles a Pack through chained calls on one Pack object that the builder creates up front. The
 * constructor fills the fixed fields, creates empty collections and picks a card count from the
 * pack type. Content methods record how many cards per CardFilter or badges per BadgeFilter the
 * pack holds, and filter methods append predicates to the pack's card filter list. build() checks
 * the recorded counts against the card count and returns that same object, so it belongs after
 * every other call, and later calls would still change the returned Pack.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.packs.PackSubType;
import com.solvenix.dogefut22.utils.CounterBag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackBuilder {

    /**
     * Card count given to every pack whose type is PACK; build() requires the contents of such a
     * pack to add up to exactly this.
     */
    public static final int PACK_SIZE = 9;

    /**
     * The single Pack that every builder method mutates and build() returns; nothing copies it.
     */
    private Pack pack = new Pack();

    /**
     * Rejects a negative price before any field is set, so a price of -1 throws with the pack code
     * in the message. The maps and filter list start empty so the chained methods can put into
     * them.
     */
    public PackBuilder(PackType packType, String code, String name, String fileName, int price, PackSubType packSubType,
                       boolean hidden, Shield shield, int rares, List<ChanceOdds> chancesList) {
        if (price < 0) {
            throw new RuntimeException("Price lower than zero for pack: " + code);
        }
        pack.packType = packType;
        pack.code = code;
        pack.name = name;
        pack.setPrice(price);
        pack.rares = rares;
        pack.cardFilters = new ArrayList<>();
        pack.packContent = new HashMap<>();
        pack.packBadgeContent = new HashMap<>();
        pack.fileName = fileName;
        pack.packSubType = packSubType;
        pack.hidden = hidden;
        pack.shield = shield;
        pack.setChancesList(chancesList);
        // PACK gets 9 and PLAYER_PICK gets 5; any other type falls to the default of 1. For
        // PLAYER_PICK the 5 is temporary, because build() replaces it with the counted total.
        switch (packType) {
            case PACK:
                pack.cardCount = PACK_SIZE;
                break;
            case PLAYER_PICK:
                pack.cardCount = 5;
                break;
            default:
                pack.cardCount = 1;
                break;
        }
    }

    /**
     * Shorthand for a regular PACK with 9 cards, no file name, sub type or shield, not hidden, and
     * an empty chances list.
     */
    public PackBuilder(String code, String name, int price, int rares) {
        this(PackType.PACK, code, name, null, price, null, false, null, rares, new ArrayList<>());
    }

    /**
     * Stores cnt as the gold card count in packContent; a second call replaces the first value
     * instead of adding to it, because put overwrites the key.
     */
    public PackBuilder gold(int cnt) {
        pack.packContent.put(CardFilter.GOLD, cnt);
        return this;
    }

    /**
     * The league-specific methods follow the same put-and-replace rule, each under its own
     * CardFilter key, so several leagues can be mixed in one pack.
     */
    public PackBuilder totsSaudi(int cnt) {
        pack.packContent.put(CardFilter.TOTS_SAUDI_LEAGUE, cnt);
        return this;
    }

    public PackBuilder totsEfl(int cnt) {
        pack.packContent.put(CardFilter.TOTS_EFL_LEAGUE, cnt);
        return this;
    }

    public PackBuilder totsPremierLeague(int cnt) {
        pack.packContent.put(CardFilter.TOTS_PREMIER_LEAGUE, cnt);
        return this;
    }

    public PackBuilder totsSpanish(int cnt) {
        pack.packContent.put(CardFilter.TOTS_SPAIN_LEAGUE, cnt);
        return this;
    }

    public PackBuilder totsTurkish(int cnt) {
        pack.packContent.put(CardFilter.TOTS_TURKISH_LEAGUE, cnt);
        return this;
    }

    public PackBuilder totsBelgium(int cnt) {
        pack.packContent.put(CardFilter.TOTS_BELGIUM, cnt);
        return this;
    }

    public PackBuilder totsBundes(int cnt) {
        pack.packContent.put(CardFilter.TOTS_BUNDES, cnt);
        return this;
    }

    public PackBuilder totsNOS(int cnt) {
        pack.packContent.put(CardFilter.TOTS_LIGA_NOS, cnt);
        return this;
    }

    public PackBuilder totsSerieA(int cnt) {
        pack.packContent.put(CardFilter.TOTS_SERIEA, cnt);
        return this;
    }

    public PackBuilder totsEredivisie(int cnt) {
        pack.packContent.put(CardFilter.TOTS_EREDIVISIE, cnt);
        return this;
    }

    public PackBuilder totsLigue1(int cnt) {
        pack.packContent.put(CardFilter.TOTS_LIGUE1, cnt);
        return this;
    }

    public PackBuilder totsMLS(int cnt) {
        pack.packContent.put(CardFilter.TOTS_MLS, cnt);
        return this;
    }


    public PackBuilder totsDeluxe(int cnt) {
        pack.packContent.put(CardFilter.TOTS_DELUXE, cnt);
        return this;
    }

    public PackBuilder totsUltimate(int cnt) {
        pack.packContent.put(CardFilter.TOTS_ULTIMATE, cnt);
        return this;
    }

    public PackBuilder totsRow(int cnt) {
        pack.packContent.put(CardFilter.TOTS_ROW, cnt);
        return this;
    }

    public PackBuilder ptg(int cnt) {
        pack.packContent.put(CardFilter.PTG, cnt);
        return this;
    }

    public PackBuilder summerStars(int cnt) {
        pack.packContent.put(CardFilter.SUMMER_STARS, cnt);
        return this;
    }

    /**
     * Uses the general TOTS key, separate from the league keys above, so tots(1) and totsBundes(1)
     * are two entries in packContent.
     */
    public PackBuilder tots(int cnt) {
        pack.packContent.put(CardFilter.TOTS, cnt);
        return this;
    }

    public PackBuilder moments(int cnt) {
        pack.packContent.put(CardFilter.MOMENTS, cnt);
        return this;
    }

    public PackBuilder silver(int cnt) {
        pack.packContent.put(CardFilter.SILVER, cnt);
        return this;
    }

    public PackBuilder bronze(int cnt) {
        pack.packContent.put(CardFilter.BRONZE, cnt);
        return this;
    }

    /**
     * Wraps both content maps in CounterBag to total them. A PLAYER_PICK pack counts only card
     * entries plus one slot for an undroppable filter, and that total must be from 2 to 5.
     * Example: gold(3) with an undroppable filter gives 4, which becomes cardCount; gold(5) with
     * one gives 6 and throws. Every other type must reach cardCount exactly with cards, badges,
     * position changes and the undroppable slot together. Example: a PACK with gold(7), badge(1)
     * and posChange(1) sums to 9 and passes.
     */
    public Pack build() {
        CounterBag<CardFilter> counterBag = new CounterBag<>(pack.packContent);
        CounterBag<BadgeFilter> badgeCounterBag = new CounterBag<>(pack.packBadgeContent);
        if (pack.packType == PackType.PLAYER_PICK) {
            int i = counterBag.getAllCnt() + (pack.withUndroppableCardFilter == null ? 0 : 1);
            if (i < 2 || i > 5) {
                throw new RuntimeException(pack.name + " wrong Pick cal count" + i);
            }
            pack.cardCount = i;
        } else if (counterBag.getAllCnt() + badgeCounterBag.getAllCnt() + pack.posChanges + (pack.withUndroppableCardFilter == null ? 0 : 1) != pack.cardCount) {
            throw new RuntimeException(pack.name + ": sum of cards (" + counterBag.getAllCnt() + ") badges (" + badgeCounterBag.getAllCnt() + ") posChange (" + pack.posChanges + ") != " + pack.cardCount);
        }

        // Runs after the count check, so the zero entry plays no part in it; it only makes sure
        // the additional chance filter is present as a key in packContent.
        if (pack.additionalChanceCardFilter != null && !pack.packContent.containsKey(pack.additionalChanceCardFilter)) {
            pack.packContent.put(pack.additionalChanceCardFilter, 0);
        }

        // Same step for the badge map, keyed by the additional badge chance filter.
        if (pack.additionalChanceBadgeFilter != null && !pack.packBadgeContent.containsKey(pack.additionalChanceBadgeFilter)) {
            pack.packBadgeContent.put(pack.additionalChanceBadgeFilter, 0);
        }

        return pack;
    }

    /**
     * Overrides the count set by the constructor. build() compares non-pick packs against this
     * value, but overwrites it for PLAYER_PICK.
     */
    public PackBuilder cardCount(int cardCount) {
        pack.cardCount = cardCount;
        return this;
    }

    /**
     * Stores an overall threshold and how many cards it applies to; build() does not validate
     * either value.
     */
    public PackBuilder guaranteedOverall(int guaranteedOverall, int guaranteedOverallCnt) {
        pack.guaranteedOverall = guaranteedOverall;
        pack.guaranteedOverallCnt = guaranteedOverallCnt;
        return this;
    }

    /**
     * Appends a predicate matching card.nationId; each call adds another predicate rather than
     * replacing earlier ones.
     */
    public PackBuilder nation(int nationId) {
        pack.cardFilters.add((cardDao, card) -> card.nationId == nationId);
        return this;
    }

    /**
     * Sets the extra chance and its filter; build() later adds a zero-count packContent entry for
     * that filter if none exists.
     */
    public PackBuilder additionalChance(float additionalChance, CardFilter additionalChanceCardFilter) {
        pack.additionalChance = additionalChance;
        pack.additionalChanceCardFilter = additionalChanceCardFilter;
        return this;
    }

    /**
     * Appends a predicate matching card.leagueId, the same way nation() does.
     */
    public PackBuilder league(int leagueId) {
        pack.cardFilters.add((cardDao, card) -> card.leagueId == leagueId);
        return this;
    }

    /**
     * The position methods append shared CardFilter constants instead of new lambdas.
     */
    public PackBuilder goalkeepers() {
        pack.cardFilters.add(CardFilter.GOALKEEPER);
        return this;
    }

    public PackBuilder midfielders() {
        pack.cardFilters.add(CardFilter.MIDFIELDER);
        return this;
    }

    public PackBuilder strikers() {
        pack.cardFilters.add(CardFilter.FORWARD);
        return this;
    }

    public PackBuilder defenders() {
        pack.cardFilters.add(CardFilter.DEFENDER);
        return this;
    }

    /**
     * Reads the value stored in card.vals under the attribute at index 5 of Card.attributes. The
     * card passes only if that value is at least 70 and it is not a goalkeeper, so an outfield
     * card at 72 passes and a goalkeeper at 90 does not.
     */
    public PackBuilder strongAttribute() {
        pack.cardFilters.add((cardDao, card) ->
                card.vals.get(Card.attributes.get(5)) >= 70 && !card.isGoalkeeper());
        return this;
    }

    /**
     * Same test as strongAttribute, using the attribute at index 1.
     */
    public PackBuilder dribbleAttribute() {
        pack.cardFilters.add((cardDao, card) ->
                card.vals.get(Card.attributes.get(1)) >= 70 && !card.isGoalkeeper());
        return this;
    }

    /**
     * Same test, using the attribute at index 2.
     */
    public PackBuilder shootingAttribute() {
        pack.cardFilters.add((cardDao, card) ->
                card.vals.get(Card.attributes.get(2)) >= 70 && !card.isGoalkeeper());
        return this;
    }

    /**
     * Same test, using the attribute at index 0.
     */
    public PackBuilder paceAttribute() {
        pack.cardFilters.add((cardDao, card) -> card.vals.get(Card.attributes.get(0)) >= 70 && !card.isGoalkeeper());
        return this;
    }

    /**
     * The icon methods put counts under their own icon keys, with the same replace-on-repeat rule
     * as the other content methods.
     */
    public PackBuilder midIcon(int cnt) {
        pack.packContent.put(CardFilter.MID_ICON, cnt);
        return this;
    }

    public PackBuilder baseIcon(int cnt) {
        pack.packContent.put(CardFilter.BASE_ICON, cnt);
        return this;
    }

    public PackBuilder primeIcon(int cnt) {
        pack.packContent.put(CardFilter.PRIME_ICON, cnt);
        return this;
    }

    public PackBuilder momentsIcon(int cnt) {
        pack.packContent.put(CardFilter.MOMENTS_ICON, cnt);
        return this;
    }

    public PackBuilder primeOrMomentsIcon(int cnt) {
        pack.packContent.put(CardFilter.PRIME_OR_MOMENTS_ICON, cnt);
        return this;
    }

    /**
     * Event and promo counts below all go into packContent and so count toward build()'s total for
     * every pack type.
     */
    public PackBuilder event(int cnt) {
        pack.packContent.put(CardFilter.EVENT, cnt);
        return this;
    }

    public PackBuilder birthday(int cnt) {
        pack.packContent.put(CardFilter.BIRTHDAY, cnt);
        return this;
    }

    public PackBuilder icon(int cnt) {
        pack.packContent.put(CardFilter.ICON, cnt);
        return this;
    }

    public PackBuilder primeOrMediumIcon(int cnt) {
        pack.packContent.put(CardFilter.PRIME_OR_MID_ICON, cnt);
        return this;
    }

    public PackBuilder sudamericana(int cnt) {
        pack.packContent.put(CardFilter.SUDAMERICANA, cnt);
        return this;
    }

    public PackBuilder libertadores(int cnt) {
        pack.packContent.put(CardFilter.LIBERTADORES, cnt);
        return this;
    }

    public PackBuilder libertadoresKnockout(int cnt) {
        pack.packContent.put(CardFilter.LIBERTADORESKNOCKOUT, cnt);
        return this;
    }

    public PackBuilder scream(int cnt) {
        pack.packContent.put(CardFilter.SCREAM, cnt);
        return this;
    }

    public PackBuilder tott(int cnt) {
        pack.packContent.put(CardFilter.TOTT, cnt);
        return this;
    }

    public PackBuilder otw(int cnt) {
        pack.packContent.put(CardFilter.OTW, cnt);
        return this;
    }

    public PackBuilder red(int cnt) {
        pack.packContent.put(CardFilter.RED, cnt);
        return this;
    }

    public PackBuilder futties(int cnt) {
        pack.packContent.put(CardFilter.FUTTIES, cnt);
        return this;
    }

    public PackBuilder ucl(int cnt) {
        pack.packContent.put(CardFilter.UCL, cnt);
        return this;
    }

    public PackBuilder oldInform(int cnt) {
        pack.packContent.put(CardFilter.OLD_INFORM, cnt);
        return this;
    }

    public PackBuilder rttf(int cnt) {
        pack.packContent.put(CardFilter.RTTF, cnt);
        return this;
    }

    public PackBuilder rttk(int cnt) {
        pack.packContent.put(CardFilter.RTTK, cnt);
        return this;
    }

    public PackBuilder headliners(int cnt) {
        pack.packContent.put(CardFilter.HEAD, cnt);
        return this;
    }

    public PackBuilder heroesClub(int cnt) {
        pack.packContent.put(CardFilter.HEROES_CLUB, cnt);
        return this;
    }

    public PackBuilder blackFriday(int cnt) {
        pack.packContent.put(CardFilter.BLACK_FRIDAY, cnt);
        return this;
    }

    public PackBuilder numbersup(int cnt) {
        pack.packContent.put(CardFilter.NUMBERSUP, cnt);
        return this;
    }

    public PackBuilder totgs(int cnt) {
        pack.packContent.put(CardFilter.TOTGS, cnt);
        return this;
    }

    public PackBuilder future(int cnt) {
        pack.packContent.put(CardFilter.FUTURE, cnt);
        return this;
    }

    public PackBuilder what(int cnt) {
        pack.packContent.put(CardFilter.WHAT, cnt);
        return this;
    }

    public PackBuilder captains(int cnt) {
        pack.packContent.put(CardFilter.CAPTAINS, cnt);
        return this;
    }

    public PackBuilder winter(int cnt) {
        pack.packContent.put(CardFilter.WINTER, cnt);
        return this;
    }

    public PackBuilder shapeshifters(int cnt) {
        pack.packContent.put(CardFilter.SHAPESHIFTERS, cnt);
        return this;
    }

    public PackBuilder motm(int cnt) {
        pack.packContent.put(CardFilter.MOTM, cnt);
        return this;
    }

    public PackBuilder nominees(int cnt) {
        pack.packContent.put(CardFilter.NOMINEES, cnt);
        return this;
    }

    /**
     * Stored as a plain field, not a map entry. It counts toward the total only for non-pick
     * packs, and a PLAYER_PICK pack ignores it.
     */
    public PackBuilder posChange(int cnt) {
        pack.posChanges = cnt;
        return this;
    }

    /**
     * Badge counts go into packBadgeContent, a map separate from the cards. build() adds them to
     * the total only for non-pick packs.
     */
    public PackBuilder badge(int cnt) {
        pack.packBadgeContent.put(BadgeFilter.ALL, cnt);
        return this;
    }

    public PackBuilder silverBadge(int cnt) {
        pack.packBadgeContent.put(BadgeFilter.SILVER, cnt);
        return this;
    }

    public PackBuilder bronzeBadge(int cnt) {
        pack.packBadgeContent.put(BadgeFilter.BRONZE, cnt);
        return this;
    }

    public PackBuilder goldBadge(int cnt) {
        pack.packBadgeContent.put(BadgeFilter.GOLD, cnt);
        return this;
    }

    /**
     * Sets the extra badge chance and its filter; build() ensures the filter has a
     * packBadgeContent entry, at zero if none was set.
     */
    public PackBuilder additionalBadgeChance(float additionalBadgeChance, BadgeFilter additionalBadgeFilter) {
        pack.additionalBadgeChance = additionalBadgeChance;
        pack.additionalChanceBadgeFilter = additionalBadgeFilter;
        return this;
    }

    /**
     * Appends the pick-specific overall interval filter returned by CardFilter for the given
     * bounds.
     */
    public PackBuilder overallIntervalForPick(int minOverall, int maxOverall) {
        pack.cardFilters.add(CardFilter.getOverallIntervalFilterForPick(minOverall, maxOverall));
        return this;
    }

    /**
     * Uses Integer.MAX_VALUE as the upper bound, so only minOverall limits which cards pass.
     */
    public PackBuilder minOverall(int minOverall) {
        pack.cardFilters.add(CardFilter.getOverallIntervalFilter(minOverall, Integer.MAX_VALUE));
        return this;
    }

    public PackBuilder rulebreakers(int cnt) {
        pack.packContent.put(CardFilter.RULEBREAKERS, cnt);
        return this;
    }

    public PackBuilder toty(int cnt) {
        pack.packContent.put(CardFilter.TOTY, cnt);
        return this;
    }

    /**
     * The filter fills one card slot in build()'s count for every pack type. Calling this after
     * the equal-chance variant keeps that variant's flag true, since the flag is not cleared here.
     */
    public PackBuilder withUndroppableCardFilter(CardFilter cardFilter) {
        pack.withUndroppableCardFilter = cardFilter;
        return this;
    }

    /**
     * Same slot as withUndroppableCardFilter, and it also sets the equal-chance flag.
     */
    public PackBuilder withUndroppableCardFilterEqualChance(CardFilter cardFilter) {
        pack.withUndroppableCardFilter = cardFilter;
        pack.withUndroppableCardFilterEqualChance = true;
        return this;
    }

    /**
     * Sets the flag to true; no builder method sets it back.
     */
    public PackBuilder dontHaveGuaranteed() {
        pack.dontHaveGuaranteed = true;
        return this;
    }

    public PackBuilder old(int cnt) {
        pack.packContent.put(CardFilter.OLD, cnt);
        return this;
    }

    public PackBuilder freeze(int cnt) {
        pack.packContent.put(CardFilter.FREEZE, cnt);
        return this;
    }

    public PackBuilder nextGeneration(int cnt) {
        pack.packContent.put(CardFilter.NEXT_GENERATION, cnt);
        return this;
    }

    public PackBuilder winterWildcard(int cnt) {
        pack.packContent.put(CardFilter.WINTER_WILDCARD, cnt);
        return this;
    }

    public PackBuilder attackingIcon(int cnt) {
        pack.packContent.put(CardFilter.ATTACKING_ICON, cnt);
        return this;
    }

    public PackBuilder totsCommunity(int cnt) {
        pack.packContent.put(CardFilter.TOTS_COMMUNITY, cnt);
        return this;
    }

    public PackBuilder gerBraSpaIcon(int cnt) {
        pack.packContent.put(CardFilter.GER_BRA_SPA_ICON, cnt);
        return this;
    }

    /**
     * Last content method; like the others it replaces any earlier count for SBC_CARD.
     */
    public PackBuilder sbcCard(int cnt) {
        pack.packContent.put(CardFilter.SBC_CARD, cnt);
        return this;
    }
}
