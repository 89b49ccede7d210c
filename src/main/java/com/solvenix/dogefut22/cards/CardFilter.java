/*
 * Named predicates that decide whether a card belongs to a group. Each predicate gets the card
 * DAO, so a test can check icon tiers, the last team-of-the-week ids or the regular players who
 * have an inform, as well as the card's own type, id, league, nation, position and overall. Most
 * constants only compare the card type. The TOTS ones narrow TOTS_GOLD further by id range, a
 * fixed id list or league id, and the rarity and position filters reject cards flagged ancient.
 * Two static factories build overall-range filters from bounds captured when they are called.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.squadbuilder.SquadBuilder;

public interface CardFilter {


    /**
     * Returns true when the card passes this filter; filters that use the DAO read its icon sets
     * or id lists on every call, so the result follows the DAO's current contents.
     */
    boolean check(CardDao cardDao, Card card);

    CardFilter BLACK_FRIDAY = (dao, c) -> c.cardType == CardType.SIGNATURE_SIGNINGS;
    CardFilter TOTGS = (dao, c) -> c.cardType == CardType.UCL_TOTGS;
    CardFilter NUMBERSUP = (dao, c) -> c.cardType == CardType.ADI;
    CardFilter NEXT_GENERATION = (dao, c) -> c.cardType == CardType.NEXT_GEN;
    CardFilter WINTER_WILDCARD = (dao, c) -> c.cardType == CardType.WILDCARD;
    CardFilter FUTTIES = (dao, c) -> c.cardType == CardType.FUTTIE || c.cardType == CardType.FUTTIE2 || c.cardType == CardType.PINK;
    /**
     * Needs both an attacking position (RW, LW, CF or ST, matched exactly, with the literal first
     * so a null position just fails) and icon status, meaning type LEGENDP or membership in the
     * DAO's middle or prime icon set; a LEGEND-type card passes only through those sets.
     */
    CardFilter ATTACKING_ICON = (dao, c) -> (("RW".equals(c.position) || "LW".equals(c.position) || "CF".equals(c.position) || "ST".equals(c.position)) && (
            c.cardType == CardType.LEGENDP || dao.getMiddleIcons().contains(c) || dao.getPrimeIcons().contains(c)));
    CardFilter WHAT = (dao, c) -> c.cardType == CardType.WHATIF || c.cardType == CardType.WHATIFPLUS;
    CardFilter CAPTAINS = (dao, c) -> c.cardType == CardType.CAPTAINS || c.cardType == CardType.CAPTAINS_HERO;
    CardFilter HEADLINERS = (dao, c) -> c.cardType == CardType.HEAD || c.cardType == CardType.HEAD2;
    CardFilter RULEBREAKERS = (dao, c) -> c.cardType == CardType.RULEBREAKERS;
    /**
     * Membership is decided by the card type's own clubHeroesChemistry method rather than by a
     * list here.
     */
    CardFilter HEROES_CLUB = (dao, c) -> c.cardType.clubHeroesChemistry();
    CardFilter FLASHBACK = (dao, c) -> c.cardType == CardType.FLASH;
    CardFilter MOMENTS = (dao, c) -> c.cardType == CardType.PLAYER_MOMENT;
    /**
     * Inclusive id range 566000 to 566014, so fifteen ids, and the card must still be TOTS_GOLD.
     */
    CardFilter TOTS_COMMUNITY = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.id >= 566000 && c.id <= 566014;
    /**
     * Explicit list of 23 card ids rather than a range; to put another card in this group, add its
     * id to the list.
     */
    CardFilter TOTS_ULTIMATE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && (
            c.id == 578000 ||
                    c.id == 590000 ||
                    c.id == 572002 ||
                    c.id == 592003 ||
                    c.id == 578005 ||
                    c.id == 575003 ||
                    c.id == 572000 ||
                    c.id == 575000 ||
                    c.id == 572005 ||
                    c.id == 578003 ||
                    c.id == 575006 ||
                    c.id == 572009 ||
                    c.id == 575001 ||
                    c.id == 592007 ||
                    c.id == 572007 ||
                    c.id == 590008 ||
                    c.id == 572008 ||
                    c.id == 592008 ||
                    c.id == 590002 ||
                    c.id == 590004 ||
                    c.id == 590005 ||
                    c.id == 572011 ||
                    c.id == 592010);
    /**
     * Inclusive range 593000 to 593014, fifteen ids, again only for TOTS_GOLD cards.
     */
    CardFilter TOTS_ROW = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.id >= 593000 && c.id <= 593014;
    CardFilter TOTS_MLS = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 11;
    /**
     * Union of league ids 1 to 5, so any card passing TOTS_LIGUE1, TOTS_SERIEA, TOTS_BUNDES,
     * TOTS_SPAIN_LEAGUE or TOTS_PREMIER_LEAGUE also passes this one.
     */
    CardFilter TOTS_DELUXE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && (c.leagueId == 5 || c.leagueId == 2 || c.leagueId == 1 || c.leagueId == 4 || c.leagueId == 3);
    CardFilter TOTS_LIGUE1 = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 5;
    CardFilter TOTS_BELGIUM = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 12;
    CardFilter TOTS_EREDIVISIE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 10;
    CardFilter TOTS_SERIEA = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 3;
    CardFilter TOTS_LIGA_NOS = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 7;
    CardFilter TOTS_BUNDES = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 4;
    CardFilter TOTS_TURKISH_LEAGUE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 8;
    CardFilter TOTS_EFL_LEAGUE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 31;
    CardFilter TOTS_SAUDI_LEAGUE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 29;
    CardFilter TOTS_SPAIN_LEAGUE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 2;
    CardFilter TOTS_PREMIER_LEAGUE = (dao, c) -> c.cardType == CardType.TOTS_GOLD && c.leagueId == 1;
    CardFilter SUMMER_STARS = (dao, c) -> c.cardType == CardType.PTGS;
    CardFilter PTG = (dao, c) -> c.cardType == CardType.PTG;
    CardFilter TOTS = (dao, c) -> c.cardType == CardType.TOTS_GOLD;
    CardFilter BIRTHDAY = (dao, c) -> c.cardType == CardType.BIR;
    CardFilter LIBERTADORESKNOCKOUT = (dao, c) -> c.cardType == CardType.LIB_KO;
    CardFilter LIBERTADORES = (dao, c) -> c.cardType == CardType.LIB;
    CardFilter SUDAMERICANA = (dao, c) -> c.cardType == CardType.LIB_SUDA;
    /**
     * Broad union of promo types; because TOTS_GOLD is included, every card matched by a TOTS
     * filter also passes here, and it lists HEAD, HEAD2, CAPTAINS and SHAPES but not CAPTAINS_HERO
     * or SHAPES_HERO.
     */
    CardFilter EVENT = (dao, c) -> c.cardType == CardType.RTTK
            || c.cardType == CardType.EURORTTK
            || c.cardType == CardType.CONFERENCE_RTTF
            || c.cardType == CardType.RTTF
            || c.cardType == CardType.EURORTTF
            || c.cardType == CardType.HEAD
            || c.cardType == CardType.RULEBREAKERS
            || c.cardType == CardType.EUROPA_TOTGS
            || c.cardType == CardType.UCL_TOTGS
            || c.cardType == CardType.FUTMAS
            || c.cardType == CardType.WHATIF
            || c.cardType == CardType.FS
            || c.cardType == CardType.BIR
            || c.cardType == CardType.WHATIFPLUS
            || c.cardType == CardType.SCREAM
            || c.cardType == CardType.TOTY_HONOURABLE
            || c.cardType == CardType.TOTY
            || c.cardType == CardType.HEAD2
            || c.cardType == CardType.TOTYN
            || c.cardType == CardType.SHAPES || c.cardType == CardType.FS2
            || c.cardType == CardType.FUTMAS2
            || c.cardType == CardType.CAPTAINS
            || c.cardType == CardType.TOTS_GOLD
            || c.cardType == CardType.PTGS
            || c.cardType == CardType.CONFERENCE
            || c.cardType == CardType.ADI
            || c.cardType == CardType.SIGNATURE_SIGNINGS
            || c.cardType == CardType.WILDCARD
            || c.cardType == CardType.CONFERENCE_TOTGS;


    CardFilter MOTM = (dao, c) -> c.cardType == CardType.MOTM;
    CardFilter SHAPESHIFTERS = (dao, c) -> c.cardType == CardType.SHAPES || c.cardType == CardType.SHAPES_HERO;
    CardFilter WINTER = (dao, c) -> c.cardType == CardType.WINTER;
    CardFilter FREEZE = (dao, c) -> c.cardType == CardType.FUTMAS || c.cardType == CardType.FUTMAS2;
    CardFilter NOMINEES = (cardDao, c) -> c.cardType == CardType.TOTY_HONOURABLE;
    CardFilter FUTURE = (cardDao, c) -> c.cardType == CardType.FS;
    CardFilter HEAD = (cardDao, c) -> c.cardType == CardType.HEAD || c.cardType == CardType.HEAD2;
    /**
     * CONFERENCE_RTTF is grouped here with the knockout types, not under RTTF below.
     */
    CardFilter RTTK = (cardDao, c) -> c.cardType == CardType.RTTK || c.cardType == CardType.EURORTTK || c.cardType == CardType.CONFERENCE_RTTF;
    CardFilter RTTF = (cardDao, c) -> c.cardType == CardType.RTTF || c.cardType == CardType.EURORTTF;
    CardFilter TOTY = (cardDao, c) -> c.cardType == CardType.TOTY;
    /**
     * Rarity comes from the card's overall-based methods; these three filters and the position
     * filters below all drop ancient cards.
     */
    CardFilter SILVER = (cardDao, c) -> c.isSilverOvr() && !c.ancient;
    CardFilter GOLD = (cardDao, c) -> c.isGoldOvr() && !c.ancient;
    CardFilter BRONZE = (cardDao, c) -> c.isBronzeOvr() && !c.ancient;
    CardFilter ICON = (cardDao, c) -> c.cardType == CardType.LEGEND || c.cardType == CardType.LEGENDP;
    /**
     * Icon tier is decided only by contains on the DAO's sets, so it depends on how Card defines
     * equality and not on the card type.
     */
    CardFilter BASE_ICON = (cardDao, c) -> cardDao.getBaseIcons().contains(c);
    CardFilter MID_ICON = (cardDao, c) -> cardDao.getMiddleIcons().contains(c);
    CardFilter PRIME_ICON = (cardDao, c) -> cardDao.getPrimeIcons().contains(c);
    CardFilter PRIME_OR_MID_ICON = (cardDao, c) -> cardDao.getPrimeIcons().contains(c) || cardDao.getMiddleIcons().contains(c);
    /**
     * Accepts prime icons from the DAO set or any LEGENDP card, even one that is not in that set.
     */
    CardFilter PRIME_OR_MOMENTS_ICON = (cardDao, c) -> cardDao.getPrimeIcons().contains(c) || c.cardType == CardType.LEGENDP;
    CardFilter MOMENTS_ICON = (cardDao, c) -> c.cardType == CardType.LEGENDP;
    CardFilter SCREAM = (cardDao, c) -> c.cardType == CardType.SCREAM;
    CardFilter OTW = (cardDao, c) -> c.cardType == CardType.OTW && !c.ancient;
    CardFilter RED = (cardDao, c) -> c.cardType.isRed();
    CardFilter UCL = (dao, card) -> card.cardType.isStdUCL() && !card.ancient;
    CardFilter TOTT = (cardDao, c) -> c.cardType == CardType.UCL_TOTGS || c.cardType == CardType.EUROPA_TOTGS;


    /**
     * Accepts an inform card only when its card id, not its player id, is missing from the DAO's
     * last team-of-the-week ids.
     */
    CardFilter OLD_INFORM = (cardDao, c) -> c.isInform() && !cardDao.getLastTotw().contains(c.id);
    /**
     * Defender, forward and midfielder use SquadBuilder's classification of the position string,
     * while goalkeeper uses the card's own check.
     */
    CardFilter DEFENDER = (cardDao, c) -> SquadBuilder.isDefender(c.position) && !c.ancient;
    CardFilter FORWARD = (cardDao, c) -> SquadBuilder.isForward(c.position) && !c.ancient;
    CardFilter GOALKEEPER = (cardDao, c) -> c.isGoalkeeper() && !c.ancient;
    CardFilter MIDFIELDER = (cardDao, c) -> SquadBuilder.isMidfielder(c.position) && !c.ancient;
    /**
     * The reverse of the filters above: it accepts only cards that are both ancient and regular.
     */
    CardFilter OLD = (cardDao, c) -> c.ancient && c.isRegular();

    /**
     * Prime icon set or LEGENDP, further limited to three nation ids.
     */
    CardFilter GER_BRA_SPA_ICON = (dao, c) -> (dao.getPrimeIcons().contains(c) || c.cardType == CardType.LEGENDP) && ((c.nationId == 45 || c.nationId == 21 || c.nationId == 54));

    /**
     * The overall must be strictly above 60, so a 60-rated SBC card is rejected.
     */
    CardFilter SBC_CARD = (dao, c) -> c.usedInSBC && c.overall > 60;

    /**
     * Both bounds are inclusive, and a regular card is also rejected when its player id is in the
     * DAO's set of regular players with an inform. For example, with bounds 83 to 86 a regular 84
     * whose player has an inform fails, while an 84 inform card passes.
     */
    static CardFilter getOverallIntervalFilterForPick(int minOverall, int maxOverall) {
        return (dao, c) -> c.overall >= minOverall && maxOverall >= c.overall
                && (!c.isRegular() || !dao.getRegularPlayersWithInform().contains(c.playerId));
    }

    /**
     * Same inclusive bounds with no inform check; if minOverall is greater than maxOverall,
     * nothing matches.
     */
    static CardFilter getOverallIntervalFilter(int minOverall, int maxOverall) {
        return (dao, c) -> c.overall >= minOverall && maxOverall >= c.overall;
    }

}
