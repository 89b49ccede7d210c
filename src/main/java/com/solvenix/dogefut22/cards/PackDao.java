/*
 * Builds the fixed catalogue of packs and player picks, checks it, and hands it to the base DAO.
 * getPacks creates each Pack through a PackBuilder chain whose constructor takes a PackType, a
 * code, a display name, a file name, a price, a PackSubType, a boolean, a Shield, an int and an
 * odds list. It then expands a small table of NationPack rows into more entries of one shared
 * shape. Every entry is checked for a unique code, enough odds entries and a non-negative price,
 * and the prices must add up to a fixed total. Only after all of that does a code-keyed map go to
 * PackDaoGenerated.prepareChances, and create runs this whole sequence each time it is called.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.AbstractDao;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.packs.PackSubType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.solvenix.dogefut22.cards.Shield.newChanceShield;
import static com.solvenix.dogefut22.cards.Shield.newCountShield;
import static com.solvenix.dogefut22.cards.ShieldType.*;

/**
 * Stores its Pack entries through AbstractDao. The class has no instance state or methods of its
 * own beyond the constructor, so all of its logic is static and runs while the list is being
 * built.
 */
public class PackDao extends AbstractDao<Pack> {

    /**
     * Private, so create is the only way to get an instance. Any list that reaches super has
     * already passed the checks and the prepareChances step in getPacks.
     */
    private PackDao(List<Pack> packs) {
        super(packs);
    }

    /**
     * Builds a fresh list on every call. A RuntimeException from the validation in getPacks
     * propagates straight out of here, so a malformed table stops the DAO from being created at
     * all rather than producing a partial one.
     */
    public static PackDao create() {
        return new PackDao(getPacks());
    }

    /**
     * Public and static, so a caller can get a validated list without a DAO. Each call constructs
     * new PackBuilder and Pack objects, runs every check and calls prepareChances again, so
     * repeated calls repeat all the work. The order in which entries are added is the order of the
     * returned list, and it is also the order in which the validation loop meets them, so the
     * first bad entry in this order is the one reported.
     */
    public static List<Pack> getPacks() {
        // Insertion order is kept as is; nothing below sorts or reorders this list.
        List<Pack> list = new ArrayList<>();
        // Full event pack pattern: a count shield of 1 for the set, the set-named builder call
        // with 1, and gold(8). Every chanceList call in this method passes exactly five ints, and
        // the int-only overload appends one more entry for TOTW_GOLD. So chanceList(86, 87, 88,
        // 89, 90) yields six ChanceOdds.
        list.add(new PackBuilder(PackType.PACK, "shapeshifters", "Shapeshifters Pack", "pack_shapeshifters", 520000, PackSubType.EVENT_PACK, true, newCountShield(SHAPESHIFTERS, 1), 3, chanceList(86, 87, 88, 89, 90)).shapeshifters(1).gold(8).build());
        // Cheaper variant pattern that recurs across most sets. It uses newChanceShield instead of
        // newCountShield, and additionalChance with a float and a CardFilter instead of the
        // set-named call, here 0.05f with CardFilter.SHAPESHIFTERS. It is followed by
        // gold(3).silver(6).
        list.add(new PackBuilder(PackType.PACK, "shapeshifters_2", "Shapeshifters 5%", "pack_shapeshifters", 25000, PackSubType.EVENT_PACK, false, newChanceShield(SHAPESHIFTERS, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.SHAPESHIFTERS).gold(3).silver(6).build());

        // Player pick pattern: PackType.PLAYER_PICK and PackSubType.PLAYER_PICK, a count shield of
        // 3, the set-named call with 3, and no gold, silver or bronze calls.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_shapeshifters_3", "Shapeshifters Pick", "pick_shapeshifters", 700000, PackSubType.PLAYER_PICK, true, newCountShield(SHAPESHIFTERS, 3), 3, chanceList(85, 86, 87, 88, 89)).shapeshifters(3).build());
        list.add(new PackBuilder(PackType.PACK, "tots", "TOTS Pack", "pack_tots", 330000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).tots(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "tots_5", "TOTS 5%", "pack_tots", 25000, PackSubType.EVENT_PACK,false,  newChanceShield(TOTS, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.TOTS).gold(3).silver(6).build());

        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_tots_3", "TOTS Pick", "pick_tots", 560000, PackSubType.PLAYER_PICK, true, newCountShield(TOTS, 3), 3, chanceList(85, 86, 87, 88, 89)).tots(3).build());

        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_what_if_3", "Fantasy Pick", "pick_what", 250000, PackSubType.PLAYER_PICK, true, newCountShield(WHAT, 3), 3, chanceList(85, 86, 87, 88, 89)).what(3).build());
        list.add(new PackBuilder(PackType.PACK, "what", "Fantasy Pack", "pack_what", 155000, PackSubType.EVENT_PACK, true, newCountShield(WHAT, 1), 3, chanceList(86, 87, 88, 89, 90)).what(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "what_1", "Fantasy 5%", "pack_what", 17000, PackSubType.EVENT_PACK, false, newChanceShield(WHAT, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.WHAT).gold(3).silver(6).build());

        // Price 0 passes the check further down, which rejects only negative prices. This entry
        // shares its display name with the donthave entry lower down. That is accepted because
        // only codes, not names, must be unique.
        list.add(new PackBuilder(PackType.PACK, "donthaveads", "Missing Card Pack", "bluedoge", 0, PackSubType.ADS_PACK, false, newCountShield(GOLD, 1), 3, chanceList(70, 71, 72, 73, 75)).dontHaveGuaranteed().gold(1).silver(4).bronze(4).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_captains_3", "Captains Pick", "captains_pick", 240000, PackSubType.PLAYER_PICK, true, newCountShield(CAPTAINS, 3), 3, chanceList(85, 86, 87, 88, 89)).captains(3).build());
        list.add(new PackBuilder(PackType.PACK, "captains", "Captains Pack", "captains_pack", 175000, PackSubType.EVENT_PACK, true, newCountShield(CAPTAINS, 1), 3, chanceList(86, 87, 88, 89, 90)).captains(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "captains_1", "Captains 5%", "captains_pack", 18000, PackSubType.EVENT_PACK, false, newChanceShield(CAPTAINS, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.CAPTAINS).gold(3).silver(6).build());

        // The only entry that calls withUndroppableCardFilterEqualChance, passing
        // CardFilter.SBC_CARD. It has no gold call, only silver(4).bronze(4), beside a GOLD count
        // shield of 1.
        list.add(new PackBuilder(PackType.PACK, "sbc_pack", "SBC Pack", "sbc_pack", 310000, PackSubType.CLASSIC_PACK, true, newCountShield(GOLD, 1), 3, chanceList(75, 78, 80, 82, 84)).withUndroppableCardFilterEqualChance(CardFilter.SBC_CARD).silver(4).bronze(4).build());

        list.add(new PackBuilder(PackType.PACK, "base_icon", "Base Icons Pack", "icon_pack2", 60000, PackSubType.SPECIAL_PACK, false, newCountShield(BASE, 1), 3, chanceList(85, 86, 87, 88, 89)).baseIcon(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "motm", "Man Of The Match Pack", "motmpack", 25000, PackSubType.SPECIAL_PACK, false, newCountShield(MOTM, 1), 3, chanceList(86, 87, 88, 89, 90)).motm(1).gold(8).build());
        // Passes 0.25f to additionalChance, where most variants in this list pass 0.05f; the
        // shield is still newChanceShield(MOTM, 5).
        list.add(new PackBuilder(PackType.PACK, "motm_5", "MOTM 25%", "motmpack", 11000, PackSubType.SPECIAL_PACK, false, newChanceShield(MOTM, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.25f, CardFilter.MOTM).gold(3).silver(6).build());

        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_birthday_3", "Birthday Pick", "pick_birthday", 250000, PackSubType.PLAYER_PICK, true, newCountShield(BIRTHDAY, 3), 3, chanceList(85, 86, 87, 88, 89)).birthday(3).build());
        list.add(new PackBuilder(PackType.PACK, "birthday", "Birthday Pack", "birthday_pack", 160000, PackSubType.EVENT_PACK, true, newCountShield(BIRTHDAY, 1), 3, chanceList(86, 87, 88, 89, 90)).birthday(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "birthday_5", "Birthday 5%", "birthday_pack", 17000, PackSubType.EVENT_PACK, false, newChanceShield(BIRTHDAY, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.BIRTHDAY).gold(3).silver(6).build());

        // The float passed is 0.01f with CardFilter.MOMENTS_ICON, matching a chance shield of 1,
        // and the odds start at 89 rather than 75.
        list.add(new PackBuilder(PackType.PACK, "moments_icon_2", "Icon Moments 1%", "icon_moments_pack", 16000, PackSubType.SPECIAL_PACK, false, newChanceShield(MOMENTS, 1), 3, chanceList(89, 90, 91, 92, 93)).additionalChance(0.01f, CardFilter.MOMENTS_ICON).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "moments_icon", "Icon Moments Pack", "icon_moments_pack", 600000, PackSubType.SPECIAL_PACK, true, newCountShield(MOMENTS, 1), 3, chanceList(90, 91, 92, 93, 94)).momentsIcon(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "prime_moments_icon", "Prime or Moments Icon Pack", "icon_pack", 500000, PackSubType.SPECIAL_PACK, true, newCountShield(PRIME, 1), 3, chanceList(90, 91, 92, 93, 94)).primeOrMomentsIcon(1).gold(8).build());

        // Overall pick pattern: overallIntervalForPick receives a lower and an upper bound, here
        // 82 and 99, alongside gold(3) and a GOLD count shield of 3.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_82", "Pick 82+", "player_pick", 100000, PackSubType.PLAYER_PICK, false, newCountShield(GOLD, 3), 3, chanceList(81, 83, 85, 87, 89)).overallIntervalForPick(82, 99).gold(3).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_83", "Pick 83+", "player_pick", 130000, PackSubType.PLAYER_PICK, false, newCountShield(GOLD, 3), 3, chanceList(81, 83, 85, 87, 89)).overallIntervalForPick(83, 99).gold(3).build());

        list.add(new PackBuilder(PackType.PACK, "icon_attak", "Attacking Icon Pack", "icon_pack", 320000, PackSubType.SPECIAL_PACK, true, newCountShield(ICON, 1), 3, chanceList(87, 89, 91, 93, 95)).attackingIcon(1).gold(2).silver(6).build());
        // Free ADS_PACK entry whose additionalChance is 0.51f with CardFilter.OLD_INFORM, paired
        // with a chance shield of 50.
        list.add(new PackBuilder(PackType.PACK, "old_totw10", "Old TOTW Pack 50%", "inform", 0, PackSubType.ADS_PACK, false, newChanceShield(TOTW, 50), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.51f, CardFilter.OLD_INFORM).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "ger_bra_spa_icon", "GER,BRA,SPA Icons Pack", "icon_pack", 620000, PackSubType.SPECIAL_PACK, true, newCountShield(ICON, 1), 3, chanceList(85, 86, 87, 88, 89)).gerBraSpaIcon(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "rttk", "RTTF Pack", "rttf_pack", 200000, PackSubType.EVENT_PACK, true, newCountShield(RTTK, 1), 3, chanceList(84, 85, 86, 87, 88)).rttk(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_rttf", "RTTF Pick", "pick_rttf", 300000, PackSubType.PLAYER_PICK, true, newCountShield(RTTK, 3), 3, chanceList(84, 85, 86, 87, 88)).rttk(3).build());

        list.add(new PackBuilder(PackType.PACK, "future", "Future Stars Pack", "future_stars_pack", 80000, PackSubType.EVENT_PACK, true, newCountShield(FUTURE, 1), 3, chanceList(86, 87, 88, 89, 90)).future(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_future", "Future Stars Pick", "future_stars_pick", 125000, PackSubType.PLAYER_PICK, true, newCountShield(FUTURE, 3), 3, chanceList(84, 85, 86, 87, 88)).future(3).build());
        list.add(new PackBuilder(PackType.PACK, "nominees", "TOTY Honourable Pack", "nominees", 170000, PackSubType.EVENT_PACK, true, newCountShield(TOTY_HONORABLE_MENTIONS, 1), 3, chanceList(85, 86, 87, 88, 89)).nominees(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "nominees_2", "TOTY Honourable 5%", "nominees", 20000, PackSubType.EVENT_PACK, true, newChanceShield(TOTY_HONORABLE_MENTIONS, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.NOMINEES).gold(3).silver(6).build());


        // Highest fixed price in the hand-written event packs, 1100000. Its odds list starts at
        // 94, so it adds six entries like every other list.
        list.add(new PackBuilder(PackType.PACK, "toty", "TOTY Pack", "toty_pack", 1100000, PackSubType.EVENT_PACK, true, newCountShield(TOTY, 1), 3, chanceList(94, 95, 96, 97, 98)).toty(1).gold(4).silver(4).build());
        // Unlike most percent variants, gold and silver are called before additionalChance in this
        // chain. The same order appears in toty5, wildcard1, next_gen_1, event1 and freeze1.
        list.add(new PackBuilder(PackType.PACK, "toty1", "TOTY 1%", "toty_pack_5", 26000, PackSubType.EVENT_PACK, true, newChanceShield(TOTY, 1), 3, chanceList(75, 78, 81, 84, 87)).gold(5).silver(4).additionalChance(0.01f, CardFilter.TOTY).build());
        list.add(new PackBuilder(PackType.PACK, "toty5", "TOTY 5%", "toty_pack_5", 70000, PackSubType.EVENT_PACK, true, newChanceShield(TOTY, 5), 3, chanceList(75, 78, 81, 84, 87)).gold(5).silver(4).additionalChance(0.05f, CardFilter.TOTY).build());


        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_motm_3", "MOTM Pick", "pick_motm", 7000, PackSubType.PLAYER_PICK, false, newCountShield(MOTM, 3), 3, chanceList(85, 86, 87, 88, 89)).motm(3).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_81", "Pick 81+", "player_pick", 60000, PackSubType.PLAYER_PICK, false, newCountShield(GOLD, 3), 3, chanceList(81, 83, 85, 87, 89)).overallIntervalForPick(81, 99).gold(3).build());

        // Plus pack pattern: guaranteedOverall takes a threshold and a count, here 90 and 1,
        // together with gold(9) and a GOLD count shield of 9.
        list.add(new PackBuilder(PackType.PACK, "90+", "90+ Pack", "90", 400000, PackSubType.PLUS_PACK, true, newCountShield(GOLD, 9), 3, chanceList(90, 91, 92, 93, 94)).guaranteedOverall(90, 1).gold(9).build());

        list.add(new PackBuilder(PackType.PACK, "icon_pack", "Icon Pack", "icon_pack", 180000, PackSubType.SPECIAL_PACK, true, newCountShield(ICON, 1), 3, chanceList(85, 88, 89, 90, 91)).icon(1).gold(6).silver(2).build());
        list.add(new PackBuilder(PackType.PACK, "wildcard", "Winter Wildcard Pack", "pack_winter_wildcard", 40000, PackSubType.EVENT_PACK, true, newCountShield(WINTER_WILDCARD, 1), 3, chanceList(94, 95, 96, 97, 98)).winterWildcard(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "wildcard1", "Winter Wildcard 5%", "pack_winter_wildcard", 18000, PackSubType.EVENT_PACK, false, newChanceShield(WINTER_WILDCARD, 5), 3, chanceList(75, 78, 81, 84, 87)).gold(5).silver(4).additionalChance(0.05f, CardFilter.WINTER_WILDCARD).build());

        // Two-card pick: the int argument, the shield count and winterWildcard all use 2 instead
        // of 3.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_wildcard", "Winter Wildcard Pick", "pick_winter_wildcard", 50000, PackSubType.PLAYER_PICK, true, newCountShield(WINTER_WILDCARD, 2), 2, chanceList(83, 84, 85, 86, 87)).winterWildcard(2).build());

        list.add(new PackBuilder(PackType.PACK, "heroes", "Heroes Pack", "pack_heroes", 120000, PackSubType.EVENT_PACK, true, newCountShield(HEROES, 1), 3, chanceList(84, 85, 86, 87, 88)).heroesClub(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "heroes_2", "Heroes 5%", "pack_heroes", 14000, PackSubType.EVENT_PACK,false,  newChanceShield(HEROES, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.HEROES_CLUB).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_heroes", "Heroes Pick", "pick_heroes", 200000, PackSubType.PLAYER_PICK, true, newCountShield(HEROES, 3), 3, chanceList(84, 85, 86, 87, 88)).heroesClub(3).build());

        list.add(new PackBuilder(PackType.PACK, "future_1", "Future Stars 5%", "future_stars_pack", 13000, PackSubType.EVENT_PACK, false, newChanceShield(FUTURE, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.FUTURE).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "rttk_2", "RTTF 5%", "rttf_pack", 18000, PackSubType.EVENT_PACK, false, newChanceShield(RTTK, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.RTTK).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "head", "Headliners Pack", "pack_headliners", 85000, PackSubType.EVENT_PACK, true, newCountShield(HEAD, 1), 3, chanceList(75, 80, 82, 84, 87)).headliners(1).gold(3).silver(5).build());
        list.add(new PackBuilder(PackType.PACK, "head_1", "Headliners 5%", "pack_headliners", 14000, PackSubType.EVENT_PACK,false,  newChanceShield(HEAD, 1), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.HEAD).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_headliners2", "Headliners Pick", "pick_headliners", 122000, PackSubType.PLAYER_PICK, true, newCountShield(HEAD, 2), 2, chanceList(83, 84, 85, 86, 87)).headliners(2).build());
        list.add(new PackBuilder(PackType.PACK, "next_gen", "Next Generation Pack", "next_generation_pack", 15000, PackSubType.EVENT_PACK, true, newCountShield(NEXT_GENERATION, 1), 3, chanceList(94, 95, 96, 97, 98)).nextGeneration(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "next_gen_1", "Next Generation 5%", "next_generation_pack", 16000, PackSubType.EVENT_PACK, true, newChanceShield(NEXT_GENERATION, 5), 3, chanceList(75, 78, 81, 84, 87)).gold(5).silver(4).additionalChance(0.05f, CardFilter.NEXT_GENERATION).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_next_gen", "Next Generation Pick", "pick_next_generation", 7000, PackSubType.PLAYER_PICK, true, newCountShield(NEXT_GENERATION, 2), 2, chanceList(83, 84, 85, 86, 87)).nextGeneration(2).build());

        // Same file name, bluedoge, as both Missing Card entries. File names are not checked for
        // uniqueness.
        list.add(new PackBuilder(PackType.PACK, "oldcard", "Old card", "bluedoge", 5000, PackSubType.SPECIAL_PACK, false, newCountShield(GOLD, 1), 3, chanceList(70, 72, 74, 76, 78)).old(1).gold(1).silver(3).bronze(4).build());
        list.add(new PackBuilder(PackType.PACK, "event", "Past Events Pack", "event_pack", 125000, PackSubType.SPECIAL_PACK, true, newCountShield(EVENT, 1), 3, chanceList(85, 86, 87, 88, 89)).event(1).gold(4).silver(4).build());

        list.add(new PackBuilder(PackType.PACK, "event1", "Past Events 5%", "event_pack", 23000, PackSubType.EVENT_PACK,false,  newChanceShield(EVENT, 5), 3, chanceList(75, 78, 81, 84, 87)).gold(5).silver(4).additionalChance(0.05f, CardFilter.EVENT).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_event", "Past EVENT Pick", "pick_events", 250000, PackSubType.PLAYER_PICK, true, newCountShield(EVENT, 3), 3, chanceList(83, 84, 85, 86, 87)).event(3).build());

        list.add(new PackBuilder(PackType.PACK, "freeze", "Versus Pack", "versus_pack", 45000, PackSubType.EVENT_PACK, true, newCountShield(WINTER, 1), 3, chanceList(94, 95, 96, 97, 98)).freeze(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "freeze1", "Versus 5%", "versus_pack", 18000, PackSubType.EVENT_PACK, false, newChanceShield(WINTER, 5), 3, chanceList(75, 78, 81, 84, 87)).gold(5).silver(4).additionalChance(0.05f, CardFilter.FREEZE).build());

        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_freeze2", "Versus Pick", "versus_pick", 85000, PackSubType.PLAYER_PICK, true, newCountShield(WINTER, 2), 2, chanceList(83, 84, 85, 86, 87)).freeze(2).build());

        list.add(new PackBuilder(PackType.PACK, "numbersup", "Numbersup Pack", "pack_numbersup", 50000, PackSubType.EVENT_PACK, true, newCountShield(NUMBERSUP, 1), 3, chanceList(84, 85, 86, 87, 88)).numbersup(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_numbersup", "Numbersup Pick", "pick_numbersup", 66000, PackSubType.PLAYER_PICK, true, newCountShield(NUMBERSUP, 3), 3, chanceList(84, 85, 86, 87, 88)).numbersup(3).build());
        list.add(new PackBuilder(PackType.PACK, "numbersup_2", "Numbersup 5%", "pack_numbersup", 14000, PackSubType.EVENT_PACK, false, newChanceShield(NUMBERSUP, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.NUMBERSUP).gold(3).silver(6).build());

        list.add(new PackBuilder(PackType.PACK, "black_friday", "Black Friday Pack", "bf_pack", 70000, PackSubType.EVENT_PACK, true, newCountShield(BLACK_FRIDAY, 1), 3, chanceList(84, 85, 86, 87, 88)).blackFriday(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_black_friday", "Black Friday Pick", "bf_pick", 80000, PackSubType.PLAYER_PICK, true, newCountShield(BLACK_FRIDAY, 3), 3, chanceList(84, 85, 86, 87, 88)).blackFriday(3).build());
        list.add(new PackBuilder(PackType.PACK, "black_friday_2", "Black Friday 5%", "bf_pack", 12000, PackSubType.EVENT_PACK, false, newChanceShield(BLACK_FRIDAY, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.BLACK_FRIDAY).gold(3).silver(6).build());

        list.add(new PackBuilder(PackType.PACK, "totgs", "TOTGS Pack", "totgs_pack", 120000, PackSubType.EVENT_PACK, true, newCountShield(TOTGS, 1), 3, chanceList(84, 85, 86, 87, 88)).totgs(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_totgs", "TOTGS Pick", "totgs_pick", 200000, PackSubType.PLAYER_PICK, true, newCountShield(TOTGS, 3), 3, chanceList(84, 85, 86, 87, 88)).totgs(3).build());

        list.add(new PackBuilder(PackType.PACK, "totgs_2", "TOTGS 5%", "totgs_pack", 15000, PackSubType.EVENT_PACK, false, newChanceShield(TOTGS, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.TOTGS).gold(3).silver(6).build());

        list.add(new PackBuilder(PackType.PACK, "mid_icon", "Middle Icons Pack", "icon_pack", 180000, PackSubType.SPECIAL_PACK, false, newCountShield(MID, 1), 3, chanceList(85, 86, 87, 88, 89)).midIcon(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "mid_icon_2", "Middle Icon 3%", "icon_pack", 19000, PackSubType.SPECIAL_PACK, false, newChanceShield(MID, 3), 3, chanceList(85, 86, 87, 88, 89)).additionalChance(0.03f, CardFilter.MID_ICON).gold(3).silver(6).build());

        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_otw", "OTW Pick", "pick_otw", 60000, PackSubType.PLAYER_PICK, true, newCountShield(OTW, 3), 3, chanceList(84, 85, 86, 87, 88)).otw(3).build());


        list.add(new PackBuilder(PackType.PACK, "rulebreakers", "Rulebreakers Pack", "pack_rb", 70000, PackSubType.EVENT_PACK, true, newCountShield(RULEBREAKERS, 1), 3, chanceList(84, 85, 86, 87, 88)).rulebreakers(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_rb", "Rulebreakers Pick", "pick_rb", 60000, PackSubType.PLAYER_PICK, true, newCountShield(RULEBREAKERS, 3), 3, chanceList(84, 85, 86, 87, 88)).rulebreakers(3).build());

        // Classic packs add additionalBadgeChance with a float and a BadgeFilter. Gold and silver
        // pass 0.05f here, while bronze below passes 0.1f.
        list.add(new PackBuilder(PackType.PACK, "gold", "Gold Pack", "golddoge", 9000, PackSubType.CLASSIC_PACK, false, newCountShield(GOLD, 3), 3, chanceList(75, 78, 80, 82, 84)).gold(3).silver(2).bronze(4).additionalBadgeChance(0.05f, BadgeFilter.GOLD).build());
        list.add(new PackBuilder(PackType.PACK, "silver", "Silver Pack", "silverdoge", 1000, PackSubType.CLASSIC_PACK, false, newCountShield(SILVER, 9), 3, chanceList(65, 71, 72, 73, 74)).silver(9).additionalBadgeChance(0.05f, BadgeFilter.SILVER).build());
        // Price 0 with bronze(8).silver(1) against a BRONZE count shield of 8.
        list.add(new PackBuilder(PackType.PACK, "bronze", "Bronze Pack", "bronzedoge", 0, PackSubType.CLASSIC_PACK, false, newCountShield(BRONZE, 8), 3, chanceList(65, 68, 70, 72, 74)).bronze(8).silver(1).additionalBadgeChance(0.1f, BadgeFilter.BRONZE).build());


        list.add(new PackBuilder(PackType.PACK, "rulebreakers1p", "Rulebreakers 5%", "pack_rb", 12000, PackSubType.EVENT_PACK, false, newChanceShield(RULEBREAKERS, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.RULEBREAKERS).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "rttf_2", "RTTK 5%", "pack_rttk", 13000, PackSubType.EVENT_PACK, false, newChanceShield(RTTF, 5), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.05f, CardFilter.RTTF).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "rttf", "RTTK Pack", "pack_rttk", 70000, PackSubType.EVENT_PACK, true, newCountShield(RTTF, 1), 3, chanceList(84, 85, 86, 87, 88)).rttf(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_rttk", "RTTK Pick", "pick_rttk", 96000, PackSubType.PLAYER_PICK, true, newCountShield(RTTF, 3), 3, chanceList(84, 85, 86, 87, 88)).rttf(3).build());
        // The int argument is 2 here while the shield count is 3, and posChange(1) comes before
        // the gold, silver and bronze calls.
        list.add(new PackBuilder(PackType.PACK, "pos_pack_code", "Position change", "pos", 8000, PackSubType.SPECIAL_PACK, false, newCountShield(GOLD, 3), 2, chanceList(75, 76, 77, 78, 79)).posChange(1).gold(2).silver(3).bronze(3).build());
        // Badge club packs call goldBadge, silverBadge or bronzeBadge with 1, followed by gold,
        // silver and bronze counts that each add up to eight cards.
        list.add(new PackBuilder(PackType.PACK, "gold_club", "Gold Club Pack", "club_pack", 5000, PackSubType.SPECIAL_PACK, true, newCountShield(GOLD, 1), 2, chanceList(75, 76, 77, 78, 79)).goldBadge(1).gold(1).silver(1).bronze(6).build());
        list.add(new PackBuilder(PackType.PACK, "silver_club", "Silver Club Pack", "silver_club_pack", 5000, PackSubType.SPECIAL_PACK, true, newCountShield(GOLD, 2), 2, chanceList(75, 76, 77, 78, 79)).silverBadge(1).gold(2).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "bronze_club", "Bronze Club Pack", "bronze_club_pack", 2000, PackSubType.SPECIAL_PACK, true, newCountShield(GOLD, 1), 2, chanceList(75, 76, 77, 78, 79)).bronzeBadge(1).gold(1).silver(1).bronze(6).build());
        // Passes null as the PackSubType. Nothing in this file rejects a null subtype, and the
        // allgold, otw, old_totw, pick5 and pick6 entries do the same.
        list.add(new PackBuilder(PackType.PACK, "club", "Club Pack", "club_pack", 8000, null, true, newCountShield(GOLD, 3), 3, chanceList(75, 76, 77, 78, 79)).badge(1).gold(3).silver(3).bronze(2).build());
        // Plus packs from 87+ down to 80+ follow the 90+ pattern with their own threshold. From
        // 85+ downwards they drop to gold(1 to 3) with silver or bronze filling the rest.
        list.add(new PackBuilder(PackType.PACK, "87+", "87+ Pack", "87", 180000, PackSubType.PLUS_PACK, true, newCountShield(GOLD, 9), 3, chanceList(87, 88, 89, 90, 91)).guaranteedOverall(87, 1).gold(9).build());
        list.add(new PackBuilder(PackType.PACK, "86+", "86+ Pack", "86", 150000, PackSubType.PLUS_PACK, true, newCountShield(GOLD, 9), 3, chanceList(86, 87, 88, 89, 90)).guaranteedOverall(86, 1).gold(9).build());
        list.add(new PackBuilder(PackType.PACK, "85+", "85+ Pack", "85", 105000, PackSubType.PLUS_PACK, false, newCountShield(GOLD, 3), 3, chanceList(85, 86, 87, 88, 89)).guaranteedOverall(85, 1).gold(3).silver(6).build());
        list.add(new PackBuilder(PackType.PACK, "84+", "84+ Pack", "84", 70000, PackSubType.PLUS_PACK, false, newCountShield(GOLD, 2), 3, chanceList(84, 85, 86, 87, 88)).guaranteedOverall(84, 1).gold(2).silver(7).build());
        list.add(new PackBuilder(PackType.PACK, "83+", "83+ Pack", "83", 60000, PackSubType.PLUS_PACK, false, newCountShield(GOLD, 1), 3, chanceList(83, 84, 85, 86, 87)).guaranteedOverall(83, 1).gold(1).silver(8).build());
        list.add(new PackBuilder(PackType.PACK, "82+", "82+ Pack", "82", 40000, PackSubType.PLUS_PACK, false, newCountShield(GOLD, 1), 3, chanceList(82, 83, 84, 85, 86)).guaranteedOverall(82, 1).gold(1).silver(8).build());
        list.add(new PackBuilder(PackType.PACK, "81+", "81+ Pack", "81", 24000, PackSubType.PLUS_PACK, false, newCountShield(GOLD, 1), 3, chanceList(81, 82, 83, 84, 85)).guaranteedOverall(81, 1).gold(1).silver(8).build());
        list.add(new PackBuilder(PackType.PACK, "80+", "80+ Pack", "80", 16000, PackSubType.PLUS_PACK, false, newCountShield(GOLD, 1), 2, chanceList(80, 81, 82, 83, 84)).guaranteedOverall(80, 1).gold(1).silver(4).bronze(4).build());
        list.add(new PackBuilder(PackType.PACK, "allgold", "All Gold", "golddoge", 30000, null, true, newCountShield(GOLD, 9), 3, chanceList(75, 77, 79, 81, 83)).gold(9).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "base_pick_icon3", "Base Icon Pick", "pick_icon", 90000, PackSubType.PLAYER_PICK, false, newCountShield(ICON, 3), 3, chanceList(83, 84, 85, 86, 87)).baseIcon(3).build());

        // Attribute packs call a no-argument builder method, such as paceAttribute, then
        // gold(3).silver(6) and additionalBadgeChance(0.05f, BadgeFilter.ALL).
        list.add(new PackBuilder(PackType.PACK, "pac", "Quick Players Pack", "speed", 12000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 3), 3, chanceList(75, 80, 82, 84, 87)).paceAttribute().gold(3).silver(6).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());
        list.add(new PackBuilder(PackType.PACK, "phy", "Strong Players Pack", "strenght", 12000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 3), 3, chanceList(75, 80, 82, 84, 87)).strongAttribute().gold(3).silver(6).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());
        list.add(new PackBuilder(PackType.PACK, "dri", "Dribblers Pack", "dribble", 12000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 3), 3, chanceList(75, 80, 82, 84, 87)).dribbleAttribute().gold(3).silver(6).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());
        list.add(new PackBuilder(PackType.PACK, "sho", "Shooters Pack", "shooting", 12000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 3), 3, chanceList(75, 80, 82, 84, 87)).shootingAttribute().gold(3).silver(6).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());

        // Position packs use the same no-argument style, such as strikers(), with a GOLD count
        // shield of 1 and cheaper odds starting at 75.
        list.add(new PackBuilder(PackType.PACK, "attacker", "Forwards Pack", "stpack", 5000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 1), 3, chanceList(75, 76, 77, 78, 79)).strikers().gold(1).silver(4).bronze(4).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());
        list.add(new PackBuilder(PackType.PACK, "midfielder", "Midfielders Pack", "midpack", 4000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 1), 3, chanceList(75, 76, 77, 78, 79)).midfielders().gold(1).silver(8).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());
        list.add(new PackBuilder(PackType.PACK, "goalkeeper", "Goalkeepers Pack", "gkpack", 3000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 1), 3, chanceList(75, 76, 77, 78, 79)).goalkeepers().gold(1).silver(4).bronze(4).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());
        list.add(new PackBuilder(PackType.PACK, "defender", "Defenders Pack", "defpack", 3000, PackSubType.ATTRIBUTES_PACK, false, newCountShield(GOLD, 1), 3, chanceList(75, 76, 77, 78, 79)).defenders().gold(1).silver(8).additionalBadgeChance(0.05f, BadgeFilter.ALL).build());

        // league takes an int id, 1 here. The ids differ per entry: 4, 3, 5, 2 and 16 follow.
        list.add(new PackBuilder(PackType.PACK, "england_league", "ENG League Pack", "packs_league_eng", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).league(1).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "germany_league", "GER League Pack", "packs_league_ger", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 85)).league(4).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "italy_league", "ITA League Pack", "packs_league_ita", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 83, 84)).league(3).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "france_league", "FRA League Pack", "packs_league_fra", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).league(5).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "spain_league", "SPA League Pack", "packs_league_spa", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).league(2).gold(2).silver(4).bronze(3).build());
        // The code poland_league differs from the poland code produced by the nation loop, so the
        // duplicate check does not fire even though both concern the same country name.
        list.add(new PackBuilder(PackType.PACK, "poland_league", "POL League Pack", "packs_league_pol", 1000, PackSubType.NATION_PACK, false, newCountShield(SILVER, 9), 3, chanceList(65, 68, 70, 72, 74)).league(16).silver(6).bronze(3).build());

        // nation takes an int id, 14 here. The NationPack rows below pass their ids the same way
        // through nation(nationPack.nationId).
        list.add(new PackBuilder(PackType.PACK, "england", "England Pack", "englishdoge", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 78, 80, 83, 85)).nation(14).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "germany", "Germany Pack", "germanydoge", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).nation(21).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "italy", "Italy Pack", "italydoge", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).nation(27).gold(2).silver(3).bronze(4).build());
        list.add(new PackBuilder(PackType.PACK, "france", "France Pack", "francedoge", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).nation(18).gold(2).silver(3).bronze(4).build());
        list.add(new PackBuilder(PackType.PACK, "spain", "Spain Pack", "spaindoge", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).nation(45).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "portugal", "Portugal Pack", "portugaldoge", 9000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 78, 80, 83, 85)).nation(38).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "argentina", "Argentina Pack", "argentinadoge", 5000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 78, 80, 83, 85)).nation(52).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "brazil", "Brazil Pack", "brazildoge", 5000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).nation(54).gold(2).silver(4).bronze(3).build());
        list.add(new PackBuilder(PackType.PACK, "holland", "Netherlands Pack", "hollanddoge", 5000, PackSubType.NATION_PACK, false, newCountShield(GOLD, 1), 3, chanceList(75, 78, 80, 83, 85)).nation(34).gold(1).silver(4).bronze(4).build());

        // Rows for cheap nation packs that all share one builder shape. Adding a country only
        // needs a row here, but its code must not clash with any code above and its price joins
        // the control total. The thirteen current rows add 18000 to that total.
        List<NationPack> nationPacks = new ArrayList<>();
        // Constructor order is nationId, code, name, fileName, additionalChance, price. This
        // differs from the PackBuilder order, so a swapped float and int would still compile only
        // if the types allow it.
        nationPacks.add(new NationPack(95, "usa", "USA Pack", "pack_usa", 0.1f, 1000));
        nationPacks.add(new NationPack(7, "belgium", "Belgium Pack", "pack_belgium", 0.5f, 2000));
        nationPacks.add(new NationPack(13, "denmark", "Denmark Pack", "pack_denmark", 0.5f, 2000));
        nationPacks.add(new NationPack(47, "switzerland", "Switzerland Pack", "pack_switzerland", 0.3f, 2000));
        nationPacks.add(new NationPack(4, "austria", "Austria Pack", "pack_austria", 0.1f, 1000));
        nationPacks.add(new NationPack(37, "poland", "Poland Pack", "polanddoge", 0.1f, 1000));
        nationPacks.add(new NationPack(46, "sweden", "Sweden Pack", "pack_sweden", 0.1f, 1000));
        nationPacks.add(new NationPack(36, "norway", "Norway Pack", "pack_norway", 0.1f, 1000));
        nationPacks.add(new NationPack(25, "ireland", "Ireland Pack", "pack_ireland", 0.05f, 2000));
        nationPacks.add(new NationPack(163, "japan", "Japan Pack", "pack_japan", 0.1f, 1000));
        nationPacks.add(new NationPack(167, "korea", "South Korea Pack", "pack_korea", 0.05f, 2000));
        nationPacks.add(new NationPack(195, "australia", "Australia Pack", "pack_austrialia", 0.05f, 1000));
        nationPacks.add(new NationPack(83, "mexico", "Mexico Pack", "pack_mexico", 0.05f, 1000));

        // Appended after the hand-written entries, so these thirteen packs follow holland in the
        // returned list and are validated in that position.
        for (NationPack nationPack : nationPacks) {
            // Each row gets PackType.PACK, NATION_PACK, false, a SILVER count shield of 5, the int
            // 3, chanceList(65, 68, 70, 72, 74), its own nationId, its own additionalChance paired
            // with CardFilter.GOLD, and silver(5).bronze(4). For the usa row that is nation(95)
            // with additionalChance(0.1f, CardFilter.GOLD) and price 1000.
            list.add(new PackBuilder(PackType.PACK, nationPack.code, nationPack.name, nationPack.fileName, nationPack.price, PackSubType.NATION_PACK, false, newCountShield(SILVER, 5), 3, chanceList(65, 68, 70, 72, 74)).nation(nationPack.nationId).additionalChance(nationPack.additionalChance, CardFilter.GOLD).silver(5).bronze(4).build());

        }

        // No gold call here, only otw(1).silver(8), with a GOLD count shield of 2 and a null
        // subtype.
        list.add(new PackBuilder(PackType.PACK, "otw", "OTW Pack", "otwpack", 19000, null, true, newCountShield(GOLD, 2), 3, chanceList(75, 80, 82, 84, 87)).otw(1).silver(8).build());
        list.add(new PackBuilder(PackType.PACK, "otw1p", "OTW Pack 1%", "otwpack", 2000, PackSubType.EVENT_PACK, false, newChanceShield(OTW, 1), 3, chanceList(75, 80, 82, 84, 87)).additionalChance(0.01f, CardFilter.OTW).silver(9).build());

        // Free ADS_PACK version of a club pack. Its code differs from club, so the shared display
        // name Club Pack is accepted.
        list.add(new PackBuilder(PackType.PACK, "club_ads", "Club Pack", "club_pack", 0, PackSubType.ADS_PACK, false, newCountShield(GOLD, 3), 3, chanceList(75, 80, 82, 84, 87)).goldBadge(1).gold(2).silver(6).build());


        // Five-card pick: the int argument, the shield count and gold all use 5, with the interval
        // 87 to 89.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick4", "Pick 87-89", "player_pick", 120000, PackSubType.PLAYER_PICK, true, newCountShield(GOLD, 5), 5, chanceList(86, 87, 88, 89, 90)).overallIntervalForPick(87, 89).gold(5).build());

        // Free pick with the widest interval, 40 to 74. It uses silver(3).bronze(2) and a SILVER
        // count shield of 1.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_free", "Free Player Pick", "player_pick", 0, PackSubType.PLAYER_PICK, false, newCountShield(SILVER, 1), 3, chanceList(70, 71, 72, 73, 74)).overallIntervalForPick(40, 74).silver(3).bronze(2).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick", "Pick 81-83", "player_pick", 7000, PackSubType.PLAYER_PICK, false, newCountShield(GOLD, 5), 5, chanceList(80, 81, 82, 83, 84)).overallIntervalForPick(81, 83).gold(5).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick2", "Pick 83-85", "player_pick", 16000, PackSubType.PLAYER_PICK, false, newCountShield(GOLD, 5), 5, chanceList(82, 83, 84, 85, 86)).overallIntervalForPick(83, 85).gold(5).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick3", "Pick 85-87", "player_pick", 60000, PackSubType.PLAYER_PICK, true, newCountShield(GOLD, 5), 5, chanceList(84, 85, 86, 87, 88)).overallIntervalForPick(85, 87).gold(5).build());
        // Two-card pick with gold(2).silver(3) and the interval 60 to 80.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick6080", "Pick 60-80", "player_pick", 2000, PackSubType.PLAYER_PICK, false, newCountShield(GOLD, 2), 2, chanceList(65, 70, 75, 76, 77)).overallIntervalForPick(60, 80).gold(2).silver(3).build());


        // The jumbo entries are the only ones that call cardCount, each with 18, and the only ones
        // that pass 6 as the int argument.
        list.add(new PackBuilder(PackType.PACK, "jumbo_gold", "Jumbo Gold Pack", "jumbo_gold", 34000, PackSubType.CLASSIC_PACK, true, newCountShield(GOLD, 18), 6, chanceList(86, 87, 88, 89, 90)).cardCount(18).gold(18).build());
        list.add(new PackBuilder(PackType.PACK, "jumbo_silver", "Jumbo Silver Pack", "jumbo_silver", 3000, PackSubType.CLASSIC_PACK, true, newCountShield(SILVER, 18), 6, chanceList(65, 71, 72, 73, 74)).cardCount(18).silver(18).build());
        // Price 0 with bronze(17).silver(1), adding up to the 18 given to cardCount, against a
        // BRONZE count shield of 17.
        list.add(new PackBuilder(PackType.PACK, "jumbo_bronze", "Jumbo Bronze Pack", "jumbo_bronze", 0, PackSubType.CLASSIC_PACK, true, newCountShield(BRONZE, 17), 6, chanceList(65, 71, 72, 73, 74)).cardCount(18).silver(1).bronze(17).build());
        // TOTS league variants share file name pack_tots and a TOTS count shield of 1. They differ
        // only in the builder method, such as totsUltimate or totsEfl, and in price.
        list.add(new PackBuilder(PackType.PACK, "tots_ultimate", "TOTS Ultimate Guaranteed", "pack_tots", 1500000, PackSubType.SPECIAL_PACK, true, newCountShield(TOTS, 1), 3, chanceList(85, 86, 87, 88, 89)).totsUltimate(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "efl_tots", "EFL TOTS Pack", "pack_tots", 110000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsEfl(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "community_tots", "Community TOTS Pack", "pack_tots", 200000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsCommunity(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "pl_tots", "PL TOTS Pack", "pack_tots", 410000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsPremierLeague(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "laliga_tots", "La Liga TOTS Pack", "pack_tots", 410000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsSpanish(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "bundes_tots", "Bundesliga TOTS Pack", "pack_tots", 400000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsBundes(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "seriea_tots", "Serie A TOTS Pack", "pack_tots", 400000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsSerieA(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "nos_tots", "Liga NOS TOTS Pack", "pack_tots", 130000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsNOS(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "eredivisie_tots", "Eredivisie TOTS Pack", "pack_tots", 120000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsEredivisie(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "ligue1_tots", "Ligue 1 TOTS Pack", "pack_tots", 350000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsLigue1(1).gold(8).build());
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_tots_2", "TOTS Pick", "pick_tots", 200000, PackSubType.PLAYER_PICK, true, newCountShield(TOTS, 2), 2, chanceList(85, 86, 87, 88, 89)).tots(2).build());
        list.add(new PackBuilder(PackType.PACK, "saudi_tots", "Saudi TOTS Pack", "pack_tots", 60000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsSaudi(1).gold(8).build());
        list.add(new PackBuilder(PackType.PACK, "mls_tots", "MLS TOTS Pack", "pack_tots", 120000, PackSubType.EVENT_PACK, true, newCountShield(TOTS, 1), 3, chanceList(86, 87, 88, 89, 90)).totsMLS(1).gold(8).build());


        // Paid counterpart of donthaveads: same display name, file and builder chain, but with
        // code donthave, CLASSIC_PACK and price 500000.
        list.add(new PackBuilder(PackType.PACK, "donthave", "Missing Card Pack", "bluedoge", 500000, PackSubType.CLASSIC_PACK, true, newCountShield(GOLD, 1), 3, chanceList(70, 71, 72, 73, 75)).dontHaveGuaranteed().gold(1).silver(4).bronze(4).build());
        list.add(new PackBuilder(PackType.PACK, "tots_row", "TOTS ROW Guaranteed", "pack_tots", 150000, PackSubType.SPECIAL_PACK, true, newCountShield(TOTS, 1), 3, chanceList(85, 86, 87, 88, 89)).totsRow(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "tots_turkish", "TOTS Süper Lig Guaranteed", "pack_tots", 250000, PackSubType.SPECIAL_PACK, true, newCountShield(TOTS, 1), 3, chanceList(85, 86, 87, 88, 89)).totsTurkish(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "tots_belgian", "TOTS Belgian Guaranteed", "pack_tots", 250000, PackSubType.SPECIAL_PACK, true, newCountShield(TOTS, 1), 3, chanceList(85, 86, 87, 88, 89)).totsBelgium(1).gold(4).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "prime_icon_1", "Prime Icon 2%", "icon_pack", 22000, PackSubType.SPECIAL_PACK, false, newChanceShield(PRIME, 2), 3, chanceList(87, 88, 89, 90, 91)).additionalChance(0.02f, CardFilter.PRIME_ICON).gold(5).silver(4).build());
        list.add(new PackBuilder(PackType.PACK, "icon_pack_2", "Icon 3%", "icon_pack", 20000, PackSubType.SPECIAL_PACK, false, newChanceShield(ICON, 3), 3, chanceList(87, 88, 89, 90, 91)).additionalChance(0.03f, CardFilter.ICON).gold(5).silver(4).build());


        // Highest plus pack threshold here, 91, with odds starting at 91.
        list.add(new PackBuilder(PackType.PACK, "91+", "91+ Pack", "91", 600000, PackSubType.PLUS_PACK, true, newCountShield(GOLD, 9), 3, chanceList(91, 92, 93, 94, 95)).guaranteedOverall(91, 1).gold(9).build());
        list.add(new PackBuilder(PackType.PACK, "89+", "89+ Pack", "89", 270000, PackSubType.PLUS_PACK, true, newCountShield(GOLD, 9), 3, chanceList(89, 90, 91, 92, 93)).guaranteedOverall(89, 1).gold(9).build());
        list.add(new PackBuilder(PackType.PACK, "88+", "88+ Pack", "88", 230000, PackSubType.PLUS_PACK, true, newCountShield(GOLD, 1), 3, chanceList(88, 89, 90, 91, 92)).guaranteedOverall(88, 1).gold(9).build());
        list.add(new PackBuilder(PackType.PACK, "prime_icon", "Prime Icons Pack", "icon_pack", 500000, PackSubType.SPECIAL_PACK, true, newCountShield(PRIME, 1), 3, chanceList(86, 88, 90, 91, 92)).primeIcon(1).silver(8).build());
        list.add(new PackBuilder(PackType.PACK, "old_totw", "Old TOTW Pack", "inform", 12000, null, true, newCountShield(TOTW, 1), 3, chanceList(75, 80, 82, 84, 87)).oldInform(1).gold(1).silver(7).build());
        // primeOrMediumIcon(3) with an ICON count shield of 3, and odds rising in steps of two
        // from 87.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick_prime_medium_icon3", "Mid or Prime Icon Pick", "pick_icon", 200000, PackSubType.PLAYER_PICK, true, newCountShield(ICON, 3), 3, chanceList(87, 89, 91, 93, 95)).primeOrMediumIcon(3).build());

        // Passes null as the subtype while still using PackType.PLAYER_PICK.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick5", "Pick 89-91", "player_pick", 250000, null, true, newCountShield(GOLD, 5), 5, chanceList(88, 89, 90, 91, 92)).overallIntervalForPick(89, 91).gold(5).build());
        // Top-priced pick at 1000000, with the interval 91 to 99.
        list.add(new PackBuilder(PackType.PLAYER_PICK, "pick6", "Pick 91-99", "player_pick", 1000000, null, true, newCountShield(GOLD, 5), 5, chanceList(91, 92, 93, 94, 95)).overallIntervalForPick(91, 99).gold(5).build());

        // Keyed by code so containsKey spots a repeat. Only packs that passed every check in the
        // loop are put here, and this map, not the list, is what prepareChances receives.
        Map<String, Pack> packMap = new HashMap<>();
        // Running total of getPrice over all packs, compared with the fixed constant once the loop
        // ends.
        long packPriceControl = 0;
        for (Pack p : list) {
            // Checked before put, so the second pack with a given code throws and the first stays
            // in the map. For example, another row coded usa in the nation table would fail here.
            // Display names and file names are never compared.
            if (packMap.containsKey(p.code)) {
                throw new RuntimeException("Duplicate code:" + p.code);
            }
            // Throws when a pack reports fewer than five odds entries. Each chanceList call in
            // this method builds six, from five ints plus the TOTW_GOLD entry.
            if (p.getChancesList().size() < 5) {
                throw new RuntimeException("pack.getChancesList().size() != 5");
            }
            // Zero passes and only negative prices throw, so the free packs such as bronze,
            // pick_free and the ADS_PACK entries are valid.
            if (p.getPrice() < 0) {
                throw new RuntimeException("price minus");
            }
            // Added only after the pack passed the code, odds and price checks, so a pack that
            // throws is never counted.
            packPriceControl += p.getPrice();
            packMap.put(p.code, p);
        }
        // the sum of all pack prices must match this fixed total
        long packPriceControlCheck = 21288000;
        // Example: raising usa from 1000 to 2000 makes the sum 21289000, so this throws with that
        // figure in its message until the constant is raised by the same 1000. Because this runs
        // after the loop, any duplicate, odds or negative-price error is reported first.
        if (packPriceControl != packPriceControlCheck) {
            throw new RuntimeException("packPriceControl == [" + packPriceControl + "]");
        }

        // Runs last, on the validated map. It receives the same Pack objects that the list holds,
        // so any state it sets on them is seen through the returned list.
        PackDaoGenerated.prepareChances(packMap);

        // Returns the list rather than the map, keeping declaration order for AbstractDao.
        return list;
    }

    /**
     * Plain row holder for the nation loop. Its fields have no modifiers and are read directly by
     * getPacks in the same outer class.
     */
    private static class NationPack {
        /**
         * Passed to nation in the builder chain.
         */
        int nationId;
        String code;
        String name;
        String fileName;
        /**
         * Passed to additionalChance together with CardFilter.GOLD. Current rows use values from
         * 0.05f to 0.5f.
         */
        float additionalChance;
        /**
         * Passed as the fifth PackBuilder argument, the same slot where the hand-written entries
         * put values such as 9000.
         */
        int price;

        /**
         * Takes additionalChance before price and nationId first, unlike the PackBuilder argument
         * order.
         */
        public NationPack(int nationId, String code, String name, String fileName, float additionalChance, int price) {
            this.nationId = nationId;
            this.code = code;
            this.name = name;
            this.fileName = fileName;
            this.additionalChance = additionalChance;
            this.price = price;
        }
    }

    /**
     * Builds one ChanceOdds per int, in the order given, then appends one ChanceOdds built from
     * the CardType when set is not null. So chanceList(TOTW_GOLD, 75, 80) gives three entries with
     * the CardType entry last. With set null only the int entries remain, and with no ints only
     * the CardType entry does.
     */
    private static List<ChanceOdds> chanceList(CardType set, int... odds) {
        // A new list on each call, so no two packs are handed the same list instance from here.
        List<ChanceOdds> packOddsList = new ArrayList<>();

        for (int v : odds) {
            packOddsList.add(new ChanceOdds(v));
        }

        // Within this file set is never null, because its only caller is the int overload, which
        // passes the result of getCurrentEventCard.
        if (set != null) {
            packOddsList.add(new ChanceOdds(set));
        }
        return packOddsList;
    }

    /**
     * Every entry in getPacks goes through this overload. It fixes the trailing card type to
     * whatever getCurrentEventCard returns, so changing that one method changes the last odds
     * entry of every pack at once.
     */
    private static List<ChanceOdds> chanceList(int... odds) {
        return chanceList(getCurrentEventCard(), odds);
    }

    private static CardType getCurrentEventCard() {
        // Takes no input and has no other branch, so every odds list built here ends with a
        // TOTW_GOLD entry.
        return CardType.TOTW_GOLD;
    }
}
