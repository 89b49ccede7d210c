/*
 * Sets chance values on many Pack objects that must already be in the map, looking each one up by
 * its string key and then calling setChanceValue on it six times. In each block, five calls pass
 * an int first argument and one passes CardType.TOTW_GOLD, so two overloads of the same method are
 * used together. The map is only read and nothing is returned; every effect lands on the Pack
 * objects the map refers to. Packs are handled strictly in the written order, so a failed lookup
 * partway through leaves each earlier pack updated and each later one untouched.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.CardType;

import java.util.Map;

/**
 * Has no fields, and its one static method does all the work, so callers never need an instance.
 */
public class PackDaoGenerated {
    /**
     * Precondition: packHashMap must be non-null and hold a Pack under every key read below; for a
     * missing key a standard map's get returns null and the next setChanceValue call throws
     * NullPointerException. Every value passed lies between 0 and 1000. Within each block the int
     * keys rise and the values never rise with them, e.g. 1000, 530, 238, 164, 89 for
     * shapeshifters_2.
     */
    public static void prepareChances(Map<String, Pack> packHashMap) {
        // Each local is used only inside its own block, so a key string read twice would configure
        // the same object twice.
        Pack packShapeshifters = packHashMap.get("shapeshifters");

        // All five int keys, 86 through 90, take 1000, so there is no drop between neighbouring
        // keys; only the TOTW_GOLD entry, 609, is below the maximum.
        packShapeshifters.setChanceValue(86, 1000);
        packShapeshifters.setChanceValue(87, 1000);
        packShapeshifters.setChanceValue(88, 1000);
        packShapeshifters.setChanceValue(89, 1000);
        packShapeshifters.setChanceValue(90, 1000);
        packShapeshifters.setChanceValue(CardType.TOTW_GOLD, 609);
        Pack packShapeshifters2 = packHashMap.get("shapeshifters_2");

        // The keys jump unevenly (75, 80, 82, 84, 87). The value roughly halves at the first step,
        // from 1000 to 530, and then shrinks by smaller amounts. The same key set returns in many
        // later blocks, such as tots_5, what_1 and captains_1.
        packShapeshifters2.setChanceValue(75, 1000);
        packShapeshifters2.setChanceValue(80, 530);
        packShapeshifters2.setChanceValue(82, 238);
        packShapeshifters2.setChanceValue(84, 164);
        packShapeshifters2.setChanceValue(87, 89);
        // This TOTW_GOLD value sits with the 336 to 339 passed by tots_5, what_1, captains_1 and
        // birthday_5, which share this key set.
        packShapeshifters2.setChanceValue(CardType.TOTW_GOLD, 339);
        Pack packPickShapeshifters3 = packHashMap.get("pick_shapeshifters_3");

        // The layout of shapeshifters shifted down one key, 85 to 89, all at 1000. TOTW_GOLD gets
        // 0 here, as in the pick_ blocks below except pick_81, pick_82 and pick_83.
        packPickShapeshifters3.setChanceValue(85, 1000);
        packPickShapeshifters3.setChanceValue(86, 1000);
        packPickShapeshifters3.setChanceValue(87, 1000);
        packPickShapeshifters3.setChanceValue(88, 1000);
        packPickShapeshifters3.setChanceValue(89, 1000);
        packPickShapeshifters3.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packTots = packHashMap.get("tots");

        // Two leading 1000s, then a fall to 609 at key 90. This block differs from shapeshifters
        // only at keys 88 to 90, and by 3 in TOTW_GOLD, 612 against 609.
        packTots.setChanceValue(86, 1000);
        packTots.setChanceValue(87, 1000);
        packTots.setChanceValue(88, 985);
        packTots.setChanceValue(89, 757);
        packTots.setChanceValue(90, 609);
        packTots.setChanceValue(CardType.TOTW_GOLD, 612);
        Pack packTots5 = packHashMap.get("tots_5");

        // Mirrors shapeshifters_2 key for key, with each value within 3 of it: 528 against 530 at
        // key 80, 87 against 89 at key 87.
        packTots5.setChanceValue(75, 1000);
        packTots5.setChanceValue(80, 528);
        packTots5.setChanceValue(82, 235);
        packTots5.setChanceValue(84, 163);
        packTots5.setChanceValue(87, 87);
        packTots5.setChanceValue(CardType.TOTW_GOLD, 337);
        Pack packPickTots3 = packHashMap.get("pick_tots_3");

        // Matches pick_shapeshifters_3 except at key 89, which drops to 985; that single entry is
        // the only difference between the two blocks.
        packPickTots3.setChanceValue(85, 1000);
        packPickTots3.setChanceValue(86, 1000);
        packPickTots3.setChanceValue(87, 1000);
        packPickTots3.setChanceValue(88, 1000);
        packPickTots3.setChanceValue(89, 985);
        packPickTots3.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packPickWhatIf3 = packHashMap.get("pick_what_if_3");

        // The drops start one key earlier than in pick_tots_3, at 88 with 992, and reach 976 at
        // key 89.
        packPickWhatIf3.setChanceValue(85, 1000);
        packPickWhatIf3.setChanceValue(86, 1000);
        packPickWhatIf3.setChanceValue(87, 1000);
        packPickWhatIf3.setChanceValue(88, 992);
        packPickWhatIf3.setChanceValue(89, 976);
        packPickWhatIf3.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packWhat = packHashMap.get("what");

        // Unlike tots, only key 86 keeps 1000. The value then falls at every step, down to 410 at
        // key 90, against 609 for tots.
        packWhat.setChanceValue(86, 1000);
        packWhat.setChanceValue(87, 942);
        packWhat.setChanceValue(88, 760);
        packWhat.setChanceValue(89, 683);
        packWhat.setChanceValue(90, 410);
        packWhat.setChanceValue(CardType.TOTW_GOLD, 611);
        Pack packWhat1 = packHashMap.get("what_1");

        // Another copy of the shapeshifters_2 shape, off by at most 5 from it, the largest gap
        // being 84 against 89 at key 87.
        packWhat1.setChanceValue(75, 1000);
        packWhat1.setChanceValue(80, 531);
        packWhat1.setChanceValue(82, 238);
        packWhat1.setChanceValue(84, 164);
        packWhat1.setChanceValue(87, 84);
        packWhat1.setChanceValue(CardType.TOTW_GOLD, 339);
        Pack packDonthaveads = packHashMap.get("donthaveads");

        // The keys skip 74, going 70 to 73 and then 75, and all five take 1000. The TOTW_GOLD
        // value, 126, is far below the 609 to 612 passed by shapeshifters, tots and what.
        packDonthaveads.setChanceValue(70, 1000);
        packDonthaveads.setChanceValue(71, 1000);
        packDonthaveads.setChanceValue(72, 1000);
        packDonthaveads.setChanceValue(73, 1000);
        packDonthaveads.setChanceValue(75, 1000);
        packDonthaveads.setChanceValue(CardType.TOTW_GOLD, 126);
        Pack packPickCaptains3 = packHashMap.get("pick_captains_3");

        // Same keys as pick_tots_3, but the one drop at key 89 goes further, to 955.
        packPickCaptains3.setChanceValue(85, 1000);
        packPickCaptains3.setChanceValue(86, 1000);
        packPickCaptains3.setChanceValue(87, 1000);
        packPickCaptains3.setChanceValue(88, 1000);
        packPickCaptains3.setChanceValue(89, 955);
        packPickCaptains3.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packCaptains = packHashMap.get("captains");

        // Close to tots in shape with a deeper fall: 871 at key 88 and 455 at key 90, against 985
        // and 609 in tots.
        packCaptains.setChanceValue(86, 1000);
        packCaptains.setChanceValue(87, 1000);
        packCaptains.setChanceValue(88, 871);
        packCaptains.setChanceValue(89, 626);
        packCaptains.setChanceValue(90, 455);
        packCaptains.setChanceValue(CardType.TOTW_GOLD, 610);
        Pack packCaptains1 = packHashMap.get("captains_1");

        // Within 1 of shapeshifters_2 at every int key (529, 238, 165, 89). TOTW_GOLD is 336
        // against its 339.
        packCaptains1.setChanceValue(75, 1000);
        packCaptains1.setChanceValue(80, 529);
        packCaptains1.setChanceValue(82, 238);
        packCaptains1.setChanceValue(84, 165);
        packCaptains1.setChanceValue(87, 89);
        packCaptains1.setChanceValue(CardType.TOTW_GOLD, 336);

        Pack packSbcPack = packHashMap.get("sbc_pack");

        // 969 is written once in full, and the later values are 969 minus an offset: keys 78 and
        // 80 both come to 966, key 82 to 963 and key 84 to 952. Each line repeats its own literal
        // 969, so changing the base means editing all five.
        packSbcPack.setChanceValue(75, 969);
        packSbcPack.setChanceValue(78, 969 - 3);
        packSbcPack.setChanceValue(80, 969 - 3);
        packSbcPack.setChanceValue(82, 969 - 6);
        packSbcPack.setChanceValue(84, 969 - 17);
        packSbcPack.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packBaseIcon = packHashMap.get("base_icon");

        // Only key 85 holds 1000. Most of the fall happens in the first three steps, from 1000 to
        // 592 to 377 to 125, before it ends at 69 for key 89.
        packBaseIcon.setChanceValue(85, 1000);
        packBaseIcon.setChanceValue(86, 592);
        packBaseIcon.setChanceValue(87, 377);
        packBaseIcon.setChanceValue(88, 125);
        packBaseIcon.setChanceValue(89, 69);
        packBaseIcon.setChanceValue(CardType.TOTW_GOLD, 344);
        Pack packMotm = packHashMap.get("motm");

        // No key reaches 1000 here; the largest int-keyed value, 136 at key 86, is under a seventh
        // of it. TOTW_GOLD, 612, is more than four times that value.
        packMotm.setChanceValue(86, 136);
        packMotm.setChanceValue(87, 89);
        packMotm.setChanceValue(88, 55);
        packMotm.setChanceValue(89, 39);
        packMotm.setChanceValue(90, 26);
        packMotm.setChanceValue(CardType.TOTW_GOLD, 612);
        Pack packMotm5 = packHashMap.get("motm_5");

        // Same keys as shapeshifters_2 but with a lower tail: 201 at key 82 and 41 at key 87,
        // against 238 and 89. TOTW_GOLD is 321.
        packMotm5.setChanceValue(75, 1000);
        packMotm5.setChanceValue(80, 526);
        packMotm5.setChanceValue(82, 201);
        packMotm5.setChanceValue(84, 125);
        packMotm5.setChanceValue(87, 41);
        packMotm5.setChanceValue(CardType.TOTW_GOLD, 321);
        Pack packPickBirthday3 = packHashMap.get("pick_birthday_3");

        // Like pick_tots_3, but the fall starts at key 88, with 974, and reaches 858 at key 89.
        packPickBirthday3.setChanceValue(85, 1000);
        packPickBirthday3.setChanceValue(86, 1000);
        packPickBirthday3.setChanceValue(87, 1000);
        packPickBirthday3.setChanceValue(88, 974);
        packPickBirthday3.setChanceValue(89, 858);
        packPickBirthday3.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packBirthday = packHashMap.get("birthday");

        // Starts at 1000 for key 86, drops 104 to 896, then falls by about 210 at each later step
        // (215, 207, 214), ending at 260.
        packBirthday.setChanceValue(86, 1000);
        packBirthday.setChanceValue(87, 896);
        packBirthday.setChanceValue(88, 681);
        packBirthday.setChanceValue(89, 474);
        packBirthday.setChanceValue(90, 260);
        packBirthday.setChanceValue(CardType.TOTW_GOLD, 612);
        Pack packBirthday5 = packHashMap.get("birthday_5");

        // A near copy of tots_5, differing by at most 5 at any key; the largest gap is 82 against
        // 87 at key 87.
        packBirthday5.setChanceValue(75, 1000);
        packBirthday5.setChanceValue(80, 529);
        packBirthday5.setChanceValue(82, 236);
        packBirthday5.setChanceValue(84, 163);
        packBirthday5.setChanceValue(87, 82);
        packBirthday5.setChanceValue(CardType.TOTW_GOLD, 337);
        Pack packMomentsIcon2 = packHashMap.get("moments_icon_2");

        // Every int-keyed value is below 31 (30 down to 6 over keys 89 to 93), while TOTW_GOLD
        // gets 340.
        packMomentsIcon2.setChanceValue(89, 30);
        packMomentsIcon2.setChanceValue(90, 22);
        packMomentsIcon2.setChanceValue(91, 14);
        packMomentsIcon2.setChanceValue(92, 11);
        packMomentsIcon2.setChanceValue(93, 6);
        packMomentsIcon2.setChanceValue(CardType.TOTW_GOLD, 340);
        Pack packMomentsIcon = packHashMap.get("moments_icon");

        // Even the lowest key, 90, starts below 1000, at 972. The values then fall by 138, 182,
        // 245 and 221 per step.
        packMomentsIcon.setChanceValue(90, 972);
        packMomentsIcon.setChanceValue(91, 834);
        packMomentsIcon.setChanceValue(92, 652);
        packMomentsIcon.setChanceValue(93, 407);
        packMomentsIcon.setChanceValue(94, 186);
        packMomentsIcon.setChanceValue(CardType.TOTW_GOLD, 613);
        Pack packPrimeMomentsIcon = packHashMap.get("prime_moments_icon");

        // Same keys as moments_icon with every value lower, e.g. 603 against 834 at key 91 and 101
        // against 186 at key 94. TOTW_GOLD is 608 against 613.
        packPrimeMomentsIcon.setChanceValue(90, 910);
        packPrimeMomentsIcon.setChanceValue(91, 603);
        packPrimeMomentsIcon.setChanceValue(92, 412);
        packPrimeMomentsIcon.setChanceValue(93, 233);
        packPrimeMomentsIcon.setChanceValue(94, 101);
        packPrimeMomentsIcon.setChanceValue(CardType.TOTW_GOLD, 608);

        // 82+ PLAYER PICK
        Pack packPick82 = packHashMap.get("pick_82");

        // The keys rise in steps of two, 81 to 89, rather than one, and the values fall from 1000
        // to 273. TOTW_GOLD, 803, is among the larger values passed for it in this method.
        packPick82.setChanceValue(81, 1000);
        packPick82.setChanceValue(83, 979);
        packPick82.setChanceValue(85, 795);
        packPick82.setChanceValue(87, 499);
        packPick82.setChanceValue(89, 273);
        packPick82.setChanceValue(CardType.TOTW_GOLD, 803);

        Pack packPick83 = packHashMap.get("pick_83");

        // Same odd-numbered keys as pick_82, higher from key 85 up (919 against 795, 362 against
        // 273), while TOTW_GOLD is lower, 780 against 803.
        packPick83.setChanceValue(81, 1000);
        packPick83.setChanceValue(83, 1000);
        packPick83.setChanceValue(85, 919);
        packPick83.setChanceValue(87, 634);
        packPick83.setChanceValue(89, 362);
        packPick83.setChanceValue(CardType.TOTW_GOLD, 780);

        Pack packIconAttak = packHashMap.get("icon_attak");

        // The keys step by two from 87 to 95. The top value, 22, is under a fortieth of the 1000
        // at the bottom key.
        packIconAttak.setChanceValue(87, 1000);
        packIconAttak.setChanceValue(89, 723);
        packIconAttak.setChanceValue(91, 323);
        packIconAttak.setChanceValue(93, 140);
        packIconAttak.setChanceValue(95, 22);
        packIconAttak.setChanceValue(CardType.TOTW_GOLD, 182);

        //OLD TOTW
        Pack packOldTotw10 = packHashMap.get("old_totw10");

        // Same key set as shapeshifters_2, with slightly lower int-keyed values ending at 30 for
        // key 87. TOTW_GOLD is much larger here, 571 against 339.
        packOldTotw10.setChanceValue(75, 1000);
        packOldTotw10.setChanceValue(80, 503);
        packOldTotw10.setChanceValue(82, 203);
        packOldTotw10.setChanceValue(84, 124);
        packOldTotw10.setChanceValue(87, 30);
        packOldTotw10.setChanceValue(CardType.TOTW_GOLD, 571);

        Pack packGerBraSpaIcon = packHashMap.get("ger_bra_spa_icon");

        // All five keys from 85 to 89 take 1000, so only TOTW_GOLD, 347, falls below the maximum.
        packGerBraSpaIcon.setChanceValue(85, 1000);
        packGerBraSpaIcon.setChanceValue(86, 1000);
        packGerBraSpaIcon.setChanceValue(87, 1000);
        packGerBraSpaIcon.setChanceValue(88, 1000);
        packGerBraSpaIcon.setChanceValue(89, 1000);
        packGerBraSpaIcon.setChanceValue(CardType.TOTW_GOLD, 347);
        Pack packRttk = packHashMap.get("rttk");

        // Keys 84 to 88, with the first three at 1000; the first drop comes at key 87 (943) and a
        // larger one at key 88 (584).
        packRttk.setChanceValue(84, 1000);
        packRttk.setChanceValue(85, 1000);
        packRttk.setChanceValue(86, 1000);
        packRttk.setChanceValue(87, 943);
        packRttk.setChanceValue(88, 584);
        packRttk.setChanceValue(CardType.TOTW_GOLD, 612);

        Pack packPickRttf = packHashMap.get("pick_rttf");

        // Same keys as rttk, but the first value below 1000 moves out to key 88, with 936, and
        // TOTW_GOLD is 0 rather than 612.
        packPickRttf.setChanceValue(84, 1000);
        packPickRttf.setChanceValue(85, 1000);
        packPickRttf.setChanceValue(86, 1000);
        packPickRttf.setChanceValue(87, 1000);
        packPickRttf.setChanceValue(88, 936);
        packPickRttf.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packFuture = packHashMap.get("future");

        // No key starts at 1000. The values begin at 667 for key 86 and fall to 94 at key 90,
        // while TOTW_GOLD stays at 612.
        packFuture.setChanceValue(86, 667);
        packFuture.setChanceValue(87, 491);
        packFuture.setChanceValue(88, 238);
        packFuture.setChanceValue(89, 182);
        packFuture.setChanceValue(90, 94);
        packFuture.setChanceValue(CardType.TOTW_GOLD, 612);
        Pack packPickFuture = packHashMap.get("pick_future");

        // Two full values, then 976, 869 and 510, so the last step carries the biggest single
        // drop, 359.
        packPickFuture.setChanceValue(84, 1000);
        packPickFuture.setChanceValue(85, 1000);
        packPickFuture.setChanceValue(86, 976);
        packPickFuture.setChanceValue(87, 869);
        packPickFuture.setChanceValue(88, 510);
        packPickFuture.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packNominees = packHashMap.get("nominees");

        // Three keys at 1000, then a drop of 322 at key 88 and only 73 more at key 89.
        packNominees.setChanceValue(85, 1000);
        packNominees.setChanceValue(86, 1000);
        packNominees.setChanceValue(87, 1000);
        packNominees.setChanceValue(88, 678);
        packNominees.setChanceValue(89, 605);
        packNominees.setChanceValue(CardType.TOTW_GOLD, 611);
        Pack packNominees2 = packHashMap.get("nominees_2");

        // Matches tots_5 within 1 at every int key (529, 236, 162, 86 against 528, 235, 163, 87).
        packNominees2.setChanceValue(75, 1000);
        packNominees2.setChanceValue(80, 529);
        packNominees2.setChanceValue(82, 236);
        packNominees2.setChanceValue(84, 162);
        packNominees2.setChanceValue(87, 86);
        packNominees2.setChanceValue(CardType.TOTW_GOLD, 339);
        Pack packTOTY = packHashMap.get("toty");

        // The highest key range so far, 94 to 98. The values drop by 223 and 222 over the first
        // two steps, then by 168 and 110.
        packTOTY.setChanceValue(94, 778);
        packTOTY.setChanceValue(95, 555);
        packTOTY.setChanceValue(96, 333);
        packTOTY.setChanceValue(97, 165);
        packTOTY.setChanceValue(98, 55);
        packTOTY.setChanceValue(CardType.TOTW_GOLD, 346);

        Pack packTOTY1 = packHashMap.get("toty1");

        // The keys rise by three each time (75, 78, 81, 84, 87) instead of the 75/80/82/84/87
        // layout. TOTW_GOLD, 511, is about 170 above that layout's usual 335 to 339.
        packTOTY1.setChanceValue(75, 1000);
        packTOTY1.setChanceValue(78, 941);
        packTOTY1.setChanceValue(81, 546);
        packTOTY1.setChanceValue(84, 200);
        packTOTY1.setChanceValue(87, 75);
        packTOTY1.setChanceValue(CardType.TOTW_GOLD, 511);

        Pack packTOTY5 = packHashMap.get("toty5");

        // Same three-step keys as toty1, and higher from 81 up (567 against 546, 234 against 200,
        // 111 against 75). TOTW_GOLD differs by one, 512 against 511.
        packTOTY5.setChanceValue(75, 1000);
        packTOTY5.setChanceValue(78, 944);
        packTOTY5.setChanceValue(81, 567);
        packTOTY5.setChanceValue(84, 234);
        packTOTY5.setChanceValue(87, 111);
        packTOTY5.setChanceValue(CardType.TOTW_GOLD, 512);

        Pack packPickMotm3 = packHashMap.get("pick_motm_3");

        // Every value is below 100, from 82 at key 85 down to 4 at key 89, far below the pick_
        // blocks above that lead with 1000.
        packPickMotm3.setChanceValue(85, 82);
        packPickMotm3.setChanceValue(86, 67);
        packPickMotm3.setChanceValue(87, 33);
        packPickMotm3.setChanceValue(88, 12);
        packPickMotm3.setChanceValue(89, 4);
        packPickMotm3.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packPick81 = packHashMap.get("pick_81");

        // Same odd keys as pick_82, lower from key 83 on (777 against 979), with a higher
        // TOTW_GOLD, 882 against 803.
        packPick81.setChanceValue(81, 1000);
        packPick81.setChanceValue(83, 777);
        packPick81.setChanceValue(85, 531);
        packPick81.setChanceValue(87, 300);
        packPick81.setChanceValue(89, 155);
        packPick81.setChanceValue(CardType.TOTW_GOLD, 882);

        Pack pack90Packs = packHashMap.get("90+");

        // Keys 90 to 94 with 1000 at the lowest. The first drop, 477, is by far the largest; the
        // later steps drop 126, 142 and 109.
        pack90Packs.setChanceValue(90, 1000);
        pack90Packs.setChanceValue(91, 523);
        pack90Packs.setChanceValue(92, 397);
        pack90Packs.setChanceValue(93, 255);
        pack90Packs.setChanceValue(94, 146);
        pack90Packs.setChanceValue(CardType.TOTW_GOLD, 651);

        Pack packIconPack = packHashMap.get("icon_pack");

        // The keys jump from 85 straight to 88 and then go up by one. That jump carries the
        // largest drop, from 1000 to 493.
        packIconPack.setChanceValue(85, 1000);
        packIconPack.setChanceValue(88, 493);
        packIconPack.setChanceValue(89, 398);
        packIconPack.setChanceValue(90, 287);
        packIconPack.setChanceValue(91, 156);
        packIconPack.setChanceValue(CardType.TOTW_GOLD, 484);

        Pack packWildcard = packHashMap.get("wildcard");

        // Only 1s and 0s here, with the three highest keys, 96 to 98, at zero. TOTW_GOLD, 345, is
        // the only sizable value in the block.
        packWildcard.setChanceValue(94, 1);
        packWildcard.setChanceValue(95, 1);
        packWildcard.setChanceValue(96, 0);
        packWildcard.setChanceValue(97, 0);
        packWildcard.setChanceValue(98, 0);
        packWildcard.setChanceValue(CardType.TOTW_GOLD, 345);

        Pack packWildcard1 = packHashMap.get("wildcard1");

        // Matches toty5 within 1 at every int key except 87, where it is 76 against 111. TOTW_GOLD
        // is 511 against 512.
        packWildcard1.setChanceValue(75, 1000);
        packWildcard1.setChanceValue(78, 944);
        packWildcard1.setChanceValue(81, 567);
        packWildcard1.setChanceValue(84, 233);
        packWildcard1.setChanceValue(87, 76);
        packWildcard1.setChanceValue(CardType.TOTW_GOLD, 511);

        Pack packPickWildcard = packHashMap.get("pick_wildcard");

        // Three keys at 1000, then drops of 226 to 774 and 362 to 412 over keys 86 and 87.
        packPickWildcard.setChanceValue(83, 1000);
        packPickWildcard.setChanceValue(84, 1000);
        packPickWildcard.setChanceValue(85, 1000);
        packPickWildcard.setChanceValue(86, 774);
        packPickWildcard.setChanceValue(87, 412);
        packPickWildcard.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packHeroes = packHashMap.get("heroes");

        // Two full values, then 776, 515 and 374. It shares keys 84 to 88 with pick_heroes, which
        // stays higher at each of the last three keys.
        packHeroes.setChanceValue(84, 1000);
        packHeroes.setChanceValue(85, 1000);
        packHeroes.setChanceValue(86, 776);
        packHeroes.setChanceValue(87, 515);
        packHeroes.setChanceValue(88, 374);
        packHeroes.setChanceValue(CardType.TOTW_GOLD, 611);
        Pack packHeroes2 = packHashMap.get("heroes_2");

        // Close to tots_5 up to key 84 (within 3), but lower at key 87, 62 against 87.
        packHeroes2.setChanceValue(75, 1000);
        packHeroes2.setChanceValue(80, 527);
        packHeroes2.setChanceValue(82, 238);
        packHeroes2.setChanceValue(84, 164);
        packHeroes2.setChanceValue(87, 62);
        packHeroes2.setChanceValue(CardType.TOTW_GOLD, 337);
        Pack packPickHeroes = packHashMap.get("pick_heroes");

        // The gap to heroes is largest at key 88, where 741 is nearly double heroes' 374.
        packPickHeroes.setChanceValue(84, 1000);
        packPickHeroes.setChanceValue(85, 1000);
        packPickHeroes.setChanceValue(86, 995);
        packPickHeroes.setChanceValue(87, 882);
        packPickHeroes.setChanceValue(88, 741);
        packPickHeroes.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packFuture1 = packHashMap.get("future_1");

        // The tots_5 layout with a lower tail: 226 at key 82, 153 at key 84 and 62 at key 87.
        packFuture1.setChanceValue(75, 1000);
        packFuture1.setChanceValue(80, 528);
        packFuture1.setChanceValue(82, 226);
        packFuture1.setChanceValue(84, 153);
        packFuture1.setChanceValue(87, 62);
        packFuture1.setChanceValue(CardType.TOTW_GOLD, 338);
        Pack packRttk2 = packHashMap.get("rttk_2");

        // Within 3 of tots_5 at every int key; the largest gap is 84 against 87 at key 87.
        // TOTW_GOLD is 335.
        packRttk2.setChanceValue(75, 1000);
        packRttk2.setChanceValue(80, 528);
        packRttk2.setChanceValue(82, 236);
        packRttk2.setChanceValue(84, 163);
        packRttk2.setChanceValue(87, 84);
        packRttk2.setChanceValue(CardType.TOTW_GOLD, 335);

        Pack packHead = packHashMap.get("head");

        // The first four keys, 75 through 84, all take 1000 and only key 87 drops, to 483. The
        // keys match tots_5 but the falling shape does not.
        packHead.setChanceValue(75, 1000);
        packHead.setChanceValue(80, 1000);
        packHead.setChanceValue(82, 1000);
        packHead.setChanceValue(84, 1000);
        packHead.setChanceValue(87, 483);
        packHead.setChanceValue(CardType.TOTW_GOLD, 266);
        Pack packHead1 = packHashMap.get("head_1");

        // Back to the falling shape, within 2 of shapeshifters_2 up to key 84 (239 against 238,
        // 166 against 164) before ending at 64.
        packHead1.setChanceValue(75, 1000);
        packHead1.setChanceValue(80, 529);
        packHead1.setChanceValue(82, 239);
        packHead1.setChanceValue(84, 166);
        packHead1.setChanceValue(87, 64);
        packHead1.setChanceValue(CardType.TOTW_GOLD, 339);
        Pack packPickHeadliners2 = packHashMap.get("pick_headliners2");

        // Keys 83 to 87, with drops starting at key 85 (987) and reaching 730 at key 87.
        packPickHeadliners2.setChanceValue(83, 1000);
        packPickHeadliners2.setChanceValue(84, 1000);
        packPickHeadliners2.setChanceValue(85, 987);
        packPickHeadliners2.setChanceValue(86, 878);
        packPickHeadliners2.setChanceValue(87, 730);
        packPickHeadliners2.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packNextGen = packHashMap.get("next_gen");

        // Like wildcard, nearly all zero: 2 and 1 at keys 94 and 95, then zeros at the three
        // highest keys.
        packNextGen.setChanceValue(94, 2);
        packNextGen.setChanceValue(95, 1);
        packNextGen.setChanceValue(96, 0);
        packNextGen.setChanceValue(97, 0);
        packNextGen.setChanceValue(98, 0);
        packNextGen.setChanceValue(CardType.TOTW_GOLD, 344);
        Pack packNextGen1 = packHashMap.get("next_gen_1");

        // The three-step keys of toty1. It matches toty1 closely at keys 78 and 84 (942 against
        // 941, 200 against 200), sits higher at 81 and lower at 87.
        packNextGen1.setChanceValue(75, 1000);
        packNextGen1.setChanceValue(78, 942);
        packNextGen1.setChanceValue(81, 565);
        packNextGen1.setChanceValue(84, 200);
        packNextGen1.setChanceValue(87, 65);
        packNextGen1.setChanceValue(CardType.TOTW_GOLD, 508);
        Pack packPickNextGen = packHashMap.get("pick_next_gen");

        // No key starts at 1000; the first value is 632. Keys 84 and 85 share 474, so there is no
        // fall between them, and key 87 is set to 0.
        packPickNextGen.setChanceValue(83, 632);
        packPickNextGen.setChanceValue(84, 474);
        packPickNextGen.setChanceValue(85, 474);
        packPickNextGen.setChanceValue(86, 108);
        packPickNextGen.setChanceValue(87, 0);
        packPickNextGen.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packOldCard = packHashMap.get("oldcard");

        // The keys rise by two from 70 to 78: three full values, then 755 and 423. TOTW_GOLD, 124,
        // is close to the 126 and 127 passed by donthaveads and donthave.
        packOldCard.setChanceValue(70, 1000);
        packOldCard.setChanceValue(72, 1000);
        packOldCard.setChanceValue(74, 1000);
        packOldCard.setChanceValue(76, 755);
        packOldCard.setChanceValue(78, 423);
        packOldCard.setChanceValue(CardType.TOTW_GOLD, 124);
        Pack packEvent = packHashMap.get("event");

        // The values fall by about 140 per step (143, 140, 142) and then by only 99 at the last
        // step, ending at 324.
        packEvent.setChanceValue(85, 848);
        packEvent.setChanceValue(86, 705);
        packEvent.setChanceValue(87, 565);
        packEvent.setChanceValue(88, 423);
        packEvent.setChanceValue(89, 324);
        packEvent.setChanceValue(CardType.TOTW_GOLD, 345);
        Pack packEvent1 = packHashMap.get("event1");

        // Within 1 of wildcard1 up to key 81, then 229 and 91 against its 233 and 76.
        packEvent1.setChanceValue(75, 1000);
        packEvent1.setChanceValue(78, 943);
        packEvent1.setChanceValue(81, 567);
        packEvent1.setChanceValue(84, 229);
        packEvent1.setChanceValue(87, 91);
        packEvent1.setChanceValue(CardType.TOTW_GOLD, 508);
        Pack packPickEvent = packHashMap.get("pick_event");

        // Even the lowest two keys start just below 1000, at 999, and every value stays above 900
        // through key 87.
        packPickEvent.setChanceValue(83, 999);
        packPickEvent.setChanceValue(84, 999);
        packPickEvent.setChanceValue(85, 996);
        packPickEvent.setChanceValue(86, 970);
        packPickEvent.setChanceValue(87, 907);
        packPickEvent.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packFreeze = packHashMap.get("freeze");

        // The int-keyed values are the same as wildcard's (1, 1, 0, 0, 0), and TOTW_GOLD differs
        // by one, 346 against 345.
        packFreeze.setChanceValue(94, 1);
        packFreeze.setChanceValue(95, 1);
        packFreeze.setChanceValue(96, 0);
        packFreeze.setChanceValue(97, 0);
        packFreeze.setChanceValue(98, 0);
        packFreeze.setChanceValue(CardType.TOTW_GOLD, 346);
        Pack packFreeze1 = packHashMap.get("freeze1");

        // Within 1 of wildcard1 at every int key (943, 566, 233, 76), with TOTW_GOLD 510 against
        // 511.
        packFreeze1.setChanceValue(75, 1000);
        packFreeze1.setChanceValue(78, 943);
        packFreeze1.setChanceValue(81, 566);
        packFreeze1.setChanceValue(84, 233);
        packFreeze1.setChanceValue(87, 76);
        packFreeze1.setChanceValue(CardType.TOTW_GOLD, 510);
        Pack packPickFreeze2 = packHashMap.get("pick_freeze2");

        // Two full values, then 989, 721 and 428; each of the last two steps drops by between 268
        // and 293.
        packPickFreeze2.setChanceValue(83, 1000);
        packPickFreeze2.setChanceValue(84, 1000);
        packPickFreeze2.setChanceValue(85, 989);
        packPickFreeze2.setChanceValue(86, 721);
        packPickFreeze2.setChanceValue(87, 428);
        packPickFreeze2.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packNumbersup = packHashMap.get("numbersup");

        // Keys 84 to 86 stay at 1000, then the values drop to 578 and 305.
        packNumbersup.setChanceValue(84, 1000);
        packNumbersup.setChanceValue(85, 1000);
        packNumbersup.setChanceValue(86, 1000);
        packNumbersup.setChanceValue(87, 578);
        packNumbersup.setChanceValue(88, 305);
        packNumbersup.setChanceValue(CardType.TOTW_GOLD, 611);
        Pack packPickNumbersup = packHashMap.get("pick_numbersup");

        // Same keys as numbersup with the fall held back: 938 at key 87 and 652 at key 88, against
        // 578 and 305.
        packPickNumbersup.setChanceValue(84, 1000);
        packPickNumbersup.setChanceValue(85, 1000);
        packPickNumbersup.setChanceValue(86, 1000);
        packPickNumbersup.setChanceValue(87, 938);
        packPickNumbersup.setChanceValue(88, 652);
        packPickNumbersup.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packNumbersup2 = packHashMap.get("numbersup_2");

        // Within 3 of tots_5 at keys 80 to 84 (525, 237, 164), then ending at 66.
        packNumbersup2.setChanceValue(75, 1000);
        packNumbersup2.setChanceValue(80, 525);
        packNumbersup2.setChanceValue(82, 237);
        packNumbersup2.setChanceValue(84, 164);
        packNumbersup2.setChanceValue(87, 66);
        packNumbersup2.setChanceValue(CardType.TOTW_GOLD, 337);
        Pack packBlackFriday = packHashMap.get("black_friday");

        // No key starts at 1000; the first value is 914 for key 84, and the values fall to 135 at
        // key 88.
        packBlackFriday.setChanceValue(84, 914);
        packBlackFriday.setChanceValue(85, 716);
        packBlackFriday.setChanceValue(86, 509);
        packBlackFriday.setChanceValue(87, 379);
        packBlackFriday.setChanceValue(88, 135);
        packBlackFriday.setChanceValue(CardType.TOTW_GOLD, 611);
        Pack packPickBlackFriday = packHashMap.get("pick_black_friday");

        // Same keys as black_friday with every value higher, e.g. 987 against 716 at key 85 and
        // 259 against 135 at key 88.
        packPickBlackFriday.setChanceValue(84, 1000);
        packPickBlackFriday.setChanceValue(85, 987);
        packPickBlackFriday.setChanceValue(86, 879);
        packPickBlackFriday.setChanceValue(87, 743);
        packPickBlackFriday.setChanceValue(88, 259);
        packPickBlackFriday.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packBlackFriday2 = packHashMap.get("black_friday_2");

        // Equal to shapeshifters_2 at key 80 (530) and within 1 at key 82 (237), then falling to
        // 55 at key 87.
        packBlackFriday2.setChanceValue(75, 1000);
        packBlackFriday2.setChanceValue(80, 530);
        packBlackFriday2.setChanceValue(82, 237);
        packBlackFriday2.setChanceValue(84, 159);
        packBlackFriday2.setChanceValue(87, 55);
        packBlackFriday2.setChanceValue(CardType.TOTW_GOLD, 338);
        Pack packTotgs = packHashMap.get("totgs");

        // Two full values at keys 84 and 85, then 848, with drops of about 180 per step after key
        // 86.
        packTotgs.setChanceValue(84, 1000);
        packTotgs.setChanceValue(85, 1000);
        packTotgs.setChanceValue(86, 848);
        packTotgs.setChanceValue(87, 670);
        packTotgs.setChanceValue(88, 487);
        packTotgs.setChanceValue(CardType.TOTW_GOLD, 611);

        Pack packPickTotgs = packHashMap.get("pick_totgs");

        // Same keys as totgs but with three full values, and the fall held to 986 and 895.
        packPickTotgs.setChanceValue(84, 1000);
        packPickTotgs.setChanceValue(85, 1000);
        packPickTotgs.setChanceValue(86, 1000);
        packPickTotgs.setChanceValue(87, 986);
        packPickTotgs.setChanceValue(88, 895);
        packPickTotgs.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packTotgs2 = packHashMap.get("totgs_2");

        // Equal to numbersup_2 at key 82 (237) and one below it at key 84, ending at 70 for key
        // 87.
        packTotgs2.setChanceValue(75, 1000);
        packTotgs2.setChanceValue(80, 528);
        packTotgs2.setChanceValue(82, 237);
        packTotgs2.setChanceValue(84, 163);
        packTotgs2.setChanceValue(87, 70);
        packTotgs2.setChanceValue(CardType.TOTW_GOLD, 335);
        Pack packMidIcon = packHashMap.get("mid_icon");

        // Two full values, then 985, 729 and 496 over keys 87 to 89.
        packMidIcon.setChanceValue(85, 1000);
        packMidIcon.setChanceValue(86, 1000);
        packMidIcon.setChanceValue(87, 985);
        packMidIcon.setChanceValue(88, 729);
        packMidIcon.setChanceValue(89, 496);
        packMidIcon.setChanceValue(CardType.TOTW_GOLD, 344);
        Pack packMidIcon2 = packHashMap.get("mid_icon_2");

        // Same keys as mid_icon, but every int-keyed value is below 105, while TOTW_GOLD stays
        // near mid_icon's, 338 against 344.
        packMidIcon2.setChanceValue(85, 104);
        packMidIcon2.setChanceValue(86, 86);
        packMidIcon2.setChanceValue(87, 67);
        packMidIcon2.setChanceValue(88, 46);
        packMidIcon2.setChanceValue(89, 32);
        packMidIcon2.setChanceValue(CardType.TOTW_GOLD, 338);
        Pack packPickOtw = packHashMap.get("pick_otw");

        // Starts below 1000, at 802 for key 84. Keys 85 and 86 both get 653, so there is no fall
        // between them.
        packPickOtw.setChanceValue(84, 802);
        packPickOtw.setChanceValue(85, 653);
        packPickOtw.setChanceValue(86, 653);
        packPickOtw.setChanceValue(87, 305);
        packPickOtw.setChanceValue(88, 102);
        packPickOtw.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packRulebreakers = packHashMap.get("rulebreakers");

        // Starts at 812 for key 84 and falls to 131 at key 88. TOTW_GOLD, 608, is the largest
        // value passed in this block.
        packRulebreakers.setChanceValue(84, 812);
        packRulebreakers.setChanceValue(85, 669);
        packRulebreakers.setChanceValue(86, 441);
        packRulebreakers.setChanceValue(87, 226);
        packRulebreakers.setChanceValue(88, 131);
        packRulebreakers.setChanceValue(CardType.TOTW_GOLD, 608);
        Pack packPickRb = packHashMap.get("pick_rb");

        // Same keys as rulebreakers with every value higher, 994 against 812 at key 84 and 235
        // against 131 at key 88.
        packPickRb.setChanceValue(84, 994);
        packPickRb.setChanceValue(85, 959);
        packPickRb.setChanceValue(86, 774);
        packPickRb.setChanceValue(87, 423);
        packPickRb.setChanceValue(88, 235);
        packPickRb.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packGold = packHashMap.get("gold");

        // The keys 75, 78, 80, 82 and 84 mix the two common layouts, and the values fall from 1000
        // to 119 over them.
        packGold.setChanceValue(75, 1000);
        packGold.setChanceValue(78, 807);
        packGold.setChanceValue(80, 502);
        packGold.setChanceValue(82, 195);
        packGold.setChanceValue(84, 119);
        packGold.setChanceValue(CardType.TOTW_GOLD, 344);
        Pack packSilver = packHashMap.get("silver");
        packSilver.setChanceValue(65, 1000);
        // Each value after the first is 1000 minus a growing chain of terms, so each line's newest
        // term is its gap from the line before: 955 for key 71, then 871, 682 and 378 for keys 72
        // to 74. Key 65 is followed directly by 71.
        packSilver.setChanceValue(71, (1000 - 45));
        // Every line spells out the whole chain again, so changing a term in one line does not
        // carry into the lines below it.
        packSilver.setChanceValue(72, (1000 - 45 - 84));
        packSilver.setChanceValue(73, (1000 - 45 - 84 - 189));
        packSilver.setChanceValue(74, (1000 - 45 - 84 - 189 - 304));
        packSilver.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packBronze = packHashMap.get("bronze");
        packBronze.setChanceValue(65, 1000);
        // The same subtract-chain form as silver: key 68 gets 600, key 70 gets 368, key 72 gets
        // 190 and key 74 gets 49.
        packBronze.setChanceValue(68, (1000 - 400));
        packBronze.setChanceValue(70, (1000 - 400 - 232));
        packBronze.setChanceValue(72, (1000 - 400 - 232 - 178));
        packBronze.setChanceValue(74, (1000 - 400 - 232 - 178 - 141));
        packBronze.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packRulebreakers1p = packHashMap.get("rulebreakers1p");

        // Within 3 of tots_5 up to key 82 (525, 236), then lower at 152 and 48.
        packRulebreakers1p.setChanceValue(75, 1000);
        packRulebreakers1p.setChanceValue(80, 525);
        packRulebreakers1p.setChanceValue(82, 236);
        packRulebreakers1p.setChanceValue(84, 152);
        packRulebreakers1p.setChanceValue(87, 48);
        packRulebreakers1p.setChanceValue(CardType.TOTW_GOLD, 338);

        Pack packRttf2 = packHashMap.get("rttf_2");
        // The tots_5 layout with 527, 234, 147 and 51. TOTW_GOLD, 335, matches rttk_2 and totgs_2.
        packRttf2.setChanceValue(75, 1000);
        packRttf2.setChanceValue(80, 527);
        packRttf2.setChanceValue(82, 234);
        packRttf2.setChanceValue(84, 147);
        packRttf2.setChanceValue(87, 51);
        packRttf2.setChanceValue(CardType.TOTW_GOLD, 335);

        Pack packRttf = packHashMap.get("rttf");
        // Starts below 1000, at 739 for key 84. The smallest step is from 85 to 86, only 65, and
        // the others are 229, 142 and 143.
        packRttf.setChanceValue(84, 739);
        packRttf.setChanceValue(85, 510);
        packRttf.setChanceValue(86, 445);
        packRttf.setChanceValue(87, 303);
        packRttf.setChanceValue(88, 160);
        packRttf.setChanceValue(CardType.TOTW_GOLD, 609);
        Pack packPickRttk = packHashMap.get("pick_rttk");
        // Same keys as rttf with every value higher, 981 against 739 at key 84 and 318 against 160
        // at key 88.
        packPickRttk.setChanceValue(84, 981);
        packPickRttk.setChanceValue(85, 837);
        packPickRttk.setChanceValue(86, 785);
        packPickRttk.setChanceValue(87, 594);
        packPickRttk.setChanceValue(88, 318);
        packPickRttk.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packPosPackCode = packHashMap.get("pos_pack_code");
        // Keys 75 to 79 in steps of one. The block is within 2 of silver_club at every int key,
        // and TOTW_GOLD differs from it by one.
        packPosPackCode.setChanceValue(75, 1000);
        packPosPackCode.setChanceValue(76, 925);
        packPosPackCode.setChanceValue(77, 787);
        packPosPackCode.setChanceValue(78, 618);
        packPosPackCode.setChanceValue(79, 467);
        packPosPackCode.setChanceValue(CardType.TOTW_GOLD, 182);
        Pack packGoldClub = packHashMap.get("gold_club");
        // Same keys as bronze_club and within 6 of it at every int key. Both pass 95 for
        // TOTW_GOLD.
        packGoldClub.setChanceValue(75, 1000);
        packGoldClub.setChanceValue(76, 728);
        packGoldClub.setChanceValue(77, 539);
        packGoldClub.setChanceValue(78, 382);
        packGoldClub.setChanceValue(79, 269);
        packGoldClub.setChanceValue(CardType.TOTW_GOLD, 95);
        Pack packSilverClub = packHashMap.get("silver_club");
        // Differs from pos_pack_code only at keys 76 and 79 and in TOTW_GOLD, each time by one or
        // two.
        packSilverClub.setChanceValue(75, 1000);
        packSilverClub.setChanceValue(76, 927);
        packSilverClub.setChanceValue(77, 787);
        packSilverClub.setChanceValue(78, 618);
        packSilverClub.setChanceValue(79, 468);
        packSilverClub.setChanceValue(CardType.TOTW_GOLD, 183);
        Pack packBronzeClub = packHashMap.get("bronze_club");
        // The lowest of the four club blocks at every key from 76 to 79.
        packBronzeClub.setChanceValue(75, 1000);
        packBronzeClub.setChanceValue(76, 723);
        packBronzeClub.setChanceValue(77, 534);
        packBronzeClub.setChanceValue(78, 376);
        packBronzeClub.setChanceValue(79, 265);
        packBronzeClub.setChanceValue(CardType.TOTW_GOLD, 95);
        Pack packClub = packHashMap.get("club");
        // The highest of the club-style blocks at each key from 76 up, falling only to 698 at key
        // 79. Its TOTW_GOLD, 377, is about twice silver_club's 183.
        packClub.setChanceValue(75, 1000);
        packClub.setChanceValue(76, 985);
        packClub.setChanceValue(77, 927);
        packClub.setChanceValue(78, 826);
        packClub.setChanceValue(79, 698);
        packClub.setChanceValue(CardType.TOTW_GOLD, 377);

        Pack pack87Packs = packHashMap.get("87+");
        // The int keys begin at the number in the map key "87+" and run five up. The same holds
        // for 91+, 90+, 89+, 88+ and 86+ down to 80+, each starting at its own number with 1000.
        pack87Packs.setChanceValue(87, 1000);
        pack87Packs.setChanceValue(88, 680);
        pack87Packs.setChanceValue(89, 511);
        pack87Packs.setChanceValue(90, 332);
        pack87Packs.setChanceValue(91, 171);
        pack87Packs.setChanceValue(CardType.TOTW_GOLD, 680);
        Pack pack86Packs = packHashMap.get("86+");
        // Falls from 1000 to 230 over keys 86 to 90. TOTW_GOLD, 712, is the highest among the 80+
        // to 87+ blocks.
        pack86Packs.setChanceValue(86, 1000);
        pack86Packs.setChanceValue(87, 696);
        pack86Packs.setChanceValue(88, 475);
        pack86Packs.setChanceValue(89, 356);
        pack86Packs.setChanceValue(90, 230);
        pack86Packs.setChanceValue(CardType.TOTW_GOLD, 712);
        Pack pack85Packs = packHashMap.get("85+");
        // Drops 241 twice in a row, then 169 and 89, ending at 260 for key 89.
        pack85Packs.setChanceValue(85, 1000);
        pack85Packs.setChanceValue(86, 759);
        pack85Packs.setChanceValue(87, 518);
        pack85Packs.setChanceValue(88, 349);
        pack85Packs.setChanceValue(89, 260);
        pack85Packs.setChanceValue(CardType.TOTW_GOLD, 461);
        Pack pack84Packs = packHashMap.get("84+");
        // The first step takes the most, 333, then 164, 162 and 115.
        pack84Packs.setChanceValue(84, 1000);
        pack84Packs.setChanceValue(85, 667);
        pack84Packs.setChanceValue(86, 503);
        pack84Packs.setChanceValue(87, 341);
        pack84Packs.setChanceValue(88, 226);
        pack84Packs.setChanceValue(CardType.TOTW_GOLD, 509);
        Pack pack83Packs = packHashMap.get("83+");
        // The first drop is the smallest here, 130, followed by 297, 142 and 140.
        pack83Packs.setChanceValue(83, 1000);
        pack83Packs.setChanceValue(84, 870);
        pack83Packs.setChanceValue(85, 573);
        pack83Packs.setChanceValue(86, 431);
        pack83Packs.setChanceValue(87, 291);
        pack83Packs.setChanceValue(CardType.TOTW_GOLD, 451);
        Pack pack82Packs = packHashMap.get("82+");
        // The drops alternate between large and small: 292, 93, 208, 100.
        pack82Packs.setChanceValue(82, 1000);
        pack82Packs.setChanceValue(83, 708);
        pack82Packs.setChanceValue(84, 615);
        pack82Packs.setChanceValue(85, 407);
        pack82Packs.setChanceValue(86, 307);
        pack82Packs.setChanceValue(CardType.TOTW_GOLD, 458);
        Pack pack81Packs = packHashMap.get("81+");
        // Nearly halves at the first step, from 1000 to 539, then falls more slowly to 218.
        pack81Packs.setChanceValue(81, 1000);
        pack81Packs.setChanceValue(82, 539);
        pack81Packs.setChanceValue(83, 380);
        pack81Packs.setChanceValue(84, 330);
        pack81Packs.setChanceValue(85, 218);
        pack81Packs.setChanceValue(CardType.TOTW_GOLD, 519);
        Pack pack80Packs = packHashMap.get("80+");
        // Falls to 232 at key 84. TOTW_GOLD, 394, is the lowest among the 80+ to 87+ blocks.
        pack80Packs.setChanceValue(80, 1000);
        pack80Packs.setChanceValue(81, 729);
        pack80Packs.setChanceValue(82, 384);
        pack80Packs.setChanceValue(83, 268);
        pack80Packs.setChanceValue(84, 232);
        pack80Packs.setChanceValue(CardType.TOTW_GOLD, 394);
        Pack packAllgold = packHashMap.get("allgold");
        // The keys step by two from 75 to 83. The first two steps barely move (999, 974) before
        // the values fall to 776 and 369.
        packAllgold.setChanceValue(75, 1000);
        packAllgold.setChanceValue(77, 999);
        packAllgold.setChanceValue(79, 974);
        packAllgold.setChanceValue(81, 776);
        packAllgold.setChanceValue(83, 369);
        packAllgold.setChanceValue(CardType.TOTW_GOLD, 756);

        Pack packBasePickIcon3 = packHashMap.get("base_pick_icon3");
        // Starts like pick_wildcard, with three full values at keys 83 to 85, but falls less, to
        // 925 and 733.
        packBasePickIcon3.setChanceValue(83, 1000);
        packBasePickIcon3.setChanceValue(84, 1000);
        packBasePickIcon3.setChanceValue(85, 1000);
        packBasePickIcon3.setChanceValue(86, 925);
        packBasePickIcon3.setChanceValue(87, 733);
        packBasePickIcon3.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packPac = packHashMap.get("pac");
        // The tots_5 layout with a lower value at key 80 (467) and a tail of 43. The pac, phy, dri
        // and sho blocks share these keys and mainly differ in TOTW_GOLD (347, 373, 348, 400).
        packPac.setChanceValue(75, 1000);
        packPac.setChanceValue(80, 467);
        packPac.setChanceValue(82, 188);
        packPac.setChanceValue(84, 123);
        packPac.setChanceValue(87, 43);
        packPac.setChanceValue(CardType.TOTW_GOLD, 347);

        Pack packPhy = packHashMap.get("phy");
        // Within 10 of dri at keys 80 to 84 (511, 210, 134 against 502, 200, 125).
        packPhy.setChanceValue(75, 1000);
        packPhy.setChanceValue(80, 511);
        packPhy.setChanceValue(82, 210);
        packPhy.setChanceValue(84, 134);
        packPhy.setChanceValue(87, 46);
        packPhy.setChanceValue(CardType.TOTW_GOLD, 373);

        Pack packDri = packHashMap.get("dri");
        // The lowest of pac, phy, dri and sho at key 82 after pac, with 200.
        packDri.setChanceValue(75, 1000);
        packDri.setChanceValue(80, 502);
        packDri.setChanceValue(82, 200);
        packDri.setChanceValue(84, 125);
        packDri.setChanceValue(87, 44);
        packDri.setChanceValue(CardType.TOTW_GOLD, 348);

        Pack packSho = packHashMap.get("sho");
        // TOTW_GOLD, 400, is the largest among pac, phy, dri and sho.
        packSho.setChanceValue(75, 1000);
        packSho.setChanceValue(80, 525);
        packSho.setChanceValue(82, 212);
        packSho.setChanceValue(84, 137);
        packSho.setChanceValue(87, 47);
        packSho.setChanceValue(CardType.TOTW_GOLD, 400);

        Pack packAttacker = packHashMap.get("attacker");
        // Keys 75 to 79 in steps of one, shared with midfielder, goalkeeper and defender.
        // TOTW_GOLD, 187, is the highest of those four blocks.
        packAttacker.setChanceValue(75, 1000);
        packAttacker.setChanceValue(76, 738);
        packAttacker.setChanceValue(77, 573);
        packAttacker.setChanceValue(78, 408);
        packAttacker.setChanceValue(79, 300);
        packAttacker.setChanceValue(CardType.TOTW_GOLD, 187);
        Pack packMidfielder = packHashMap.get("midfielder");
        // The lowest of the four at every key from 76 to 79, ending at 285.
        packMidfielder.setChanceValue(75, 1000);
        packMidfielder.setChanceValue(76, 728);
        packMidfielder.setChanceValue(77, 538);
        packMidfielder.setChanceValue(78, 399);
        packMidfielder.setChanceValue(79, 285);
        packMidfielder.setChanceValue(CardType.TOTW_GOLD, 106);

        Pack packGoalkeeper = packHashMap.get("goalkeeper");
        // The highest of the four at each key from 76 up, ending at 374 for key 79.
        packGoalkeeper.setChanceValue(75, 1000);
        packGoalkeeper.setChanceValue(76, 798);
        packGoalkeeper.setChanceValue(77, 620);
        packGoalkeeper.setChanceValue(78, 483);
        packGoalkeeper.setChanceValue(79, 374);
        packGoalkeeper.setChanceValue(CardType.TOTW_GOLD, 118);

        Pack packDefender = packHashMap.get("defender");
        // Equal to attacker at key 77 (573) and within 10 of it at keys 76, 78 and 79.
        packDefender.setChanceValue(75, 1000);
        packDefender.setChanceValue(76, 748);
        packDefender.setChanceValue(77, 573);
        packDefender.setChanceValue(78, 417);
        packDefender.setChanceValue(79, 304);
        packDefender.setChanceValue(CardType.TOTW_GOLD, 112);

        Pack packEnglandLeague = packHashMap.get("england_league");
        // The tots_5 layout. The five league blocks from england_league to spain_league pass
        // between 168 and 245 for TOTW_GOLD.
        packEnglandLeague.setChanceValue(75, 1000);
        packEnglandLeague.setChanceValue(80, 499);
        packEnglandLeague.setChanceValue(82, 241);
        packEnglandLeague.setChanceValue(84, 149);
        packEnglandLeague.setChanceValue(87, 48);
        packEnglandLeague.setChanceValue(CardType.TOTW_GOLD, 168);

        Pack packGermanyLeague = packHashMap.get("germany_league");
        // The top key is 85 rather than 87, so this key set differs from england_league's at its
        // highest entry.
        packGermanyLeague.setChanceValue(75, 1000);
        packGermanyLeague.setChanceValue(80, 429);
        packGermanyLeague.setChanceValue(82, 190);
        packGermanyLeague.setChanceValue(84, 123);
        packGermanyLeague.setChanceValue(85, 77);
        packGermanyLeague.setChanceValue(CardType.TOTW_GOLD, 223);

        Pack packItalyLeague = packHashMap.get("italy_league");
        // Key 83 takes the place of 87 here, so the five keys are 75, 80, 82, 83 and 84.
        packItalyLeague.setChanceValue(75, 1000);
        packItalyLeague.setChanceValue(80, 524);
        packItalyLeague.setChanceValue(82, 217);
        packItalyLeague.setChanceValue(83, 157);
        packItalyLeague.setChanceValue(84, 133);
        packItalyLeague.setChanceValue(CardType.TOTW_GOLD, 180);

        Pack packFranceLeague = packHashMap.get("france_league");
        // The tots_5 layout, falling to 33 at key 87; TOTW_GOLD, 245, is the highest of the league
        // blocks.
        packFranceLeague.setChanceValue(75, 1000);
        packFranceLeague.setChanceValue(80, 461);
        packFranceLeague.setChanceValue(82, 170);
        packFranceLeague.setChanceValue(84, 107);
        packFranceLeague.setChanceValue(87, 33);
        packFranceLeague.setChanceValue(CardType.TOTW_GOLD, 245);

        Pack packSpainLeague = packHashMap.get("spain_league");
        // Key 80 gets 541, the highest at that key among the league blocks.
        packSpainLeague.setChanceValue(75, 1000);
        packSpainLeague.setChanceValue(80, 541);
        packSpainLeague.setChanceValue(82, 234);
        packSpainLeague.setChanceValue(84, 137);
        packSpainLeague.setChanceValue(87, 36);
        packSpainLeague.setChanceValue(CardType.TOTW_GOLD, 190);
        Pack packPolandLeague = packHashMap.get("poland_league");
        // Uses bronze's keys 65, 68, 70, 72 and 74, and passes 0 for TOTW_GOLD as bronze and
        // silver do.
        packPolandLeague.setChanceValue(65, 1000);
        packPolandLeague.setChanceValue(68, 944);
        packPolandLeague.setChanceValue(70, 746);
        packPolandLeague.setChanceValue(72, 376);
        packPolandLeague.setChanceValue(74, 164);
        packPolandLeague.setChanceValue(CardType.TOTW_GOLD, 0);
        Pack packEngland = packHashMap.get("england");
        // The keys 75, 78, 80, 83 and 85 form a mixed layout, shared with portugal, argentina and
        // holland.
        packEngland.setChanceValue(75, 1000);
        packEngland.setChanceValue(78, 687);
        packEngland.setChanceValue(80, 368);
        packEngland.setChanceValue(83, 123);
        packEngland.setChanceValue(85, 74);
        packEngland.setChanceValue(CardType.TOTW_GOLD, 263);
        Pack packGermany = packHashMap.get("germany");
        // The tots_5 layout with 392 at key 80 and 38 at key 87.
        packGermany.setChanceValue(75, 1000);
        packGermany.setChanceValue(80, 392);
        packGermany.setChanceValue(82, 193);
        packGermany.setChanceValue(84, 114);
        packGermany.setChanceValue(87, 38);
        packGermany.setChanceValue(CardType.TOTW_GOLD, 304);
        Pack packItaly = packHashMap.get("italy");
        // Within 1 of shapeshifters_2 at key 84 (145) but lower at 87, 55.
        packItaly.setChanceValue(75, 1000);
        packItaly.setChanceValue(80, 539);
        packItaly.setChanceValue(82, 240);
        packItaly.setChanceValue(84, 145);
        packItaly.setChanceValue(87, 55);
        packItaly.setChanceValue(CardType.TOTW_GOLD, 266);
        Pack packFrance = packHashMap.get("france");
        // The tots_5 layout falling to 41 at key 87. TOTW_GOLD is 218.
        packFrance.setChanceValue(75, 1000);
        packFrance.setChanceValue(80, 435);
        packFrance.setChanceValue(82, 186);
        packFrance.setChanceValue(84, 119);
        packFrance.setChanceValue(87, 41);
        packFrance.setChanceValue(CardType.TOTW_GOLD, 218);
        Pack packSpain = packHashMap.get("spain");
        // The lowest tail among the country blocks on the tots_5 layout, 30 at key 87.
        packSpain.setChanceValue(75, 1000);
        packSpain.setChanceValue(80, 510);
        packSpain.setChanceValue(82, 216);
        packSpain.setChanceValue(84, 122);
        packSpain.setChanceValue(87, 30);
        packSpain.setChanceValue(CardType.TOTW_GOLD, 239);
        Pack packPortugal = packHashMap.get("portugal");
        // The highest value at key 78 among england, portugal, argentina and holland, 750.
        packPortugal.setChanceValue(75, 1000);
        packPortugal.setChanceValue(78, 750);
        packPortugal.setChanceValue(80, 524);
        packPortugal.setChanceValue(83, 140);
        packPortugal.setChanceValue(85, 82);
        packPortugal.setChanceValue(CardType.TOTW_GOLD, 145);
        Pack packArgentina = packHashMap.get("argentina");
        // Falls below half at key 78 (470) and ends at 27, the lowest top value in the mixed-key
        // group.
        packArgentina.setChanceValue(75, 1000);
        packArgentina.setChanceValue(78, 470);
        packArgentina.setChanceValue(80, 274);
        packArgentina.setChanceValue(83, 45);
        packArgentina.setChanceValue(85, 27);
        packArgentina.setChanceValue(CardType.TOTW_GOLD, 93);
        Pack packBrazil = packHashMap.get("brazil");
        // The tots_5 layout with 370 at key 80, one of its lower values there.
        packBrazil.setChanceValue(75, 1000);
        packBrazil.setChanceValue(80, 370);
        packBrazil.setChanceValue(82, 176);
        packBrazil.setChanceValue(84, 91);
        packBrazil.setChanceValue(87, 33);
        packBrazil.setChanceValue(CardType.TOTW_GOLD, 153);
        Pack packHolland = packHashMap.get("holland");
        // The lowest at keys 78 and 80 (393, 230) among the four mixed-key country blocks.
        packHolland.setChanceValue(75, 1000);
        packHolland.setChanceValue(78, 393);
        packHolland.setChanceValue(80, 230);
        packHolland.setChanceValue(83, 60);
        packHolland.setChanceValue(85, 41);
        packHolland.setChanceValue(CardType.TOTW_GOLD, 131);
        Pack packUsa = packHashMap.get("usa");
        // The country blocks from usa to mexico all use keys 65, 68, 70, 72 and 74 with 1000 at
        // key 65, and every one passes TOTW_GOLD below 70.
        packUsa.setChanceValue(65, 1000);
        packUsa.setChanceValue(68, 990);
        packUsa.setChanceValue(70, 853);
        packUsa.setChanceValue(72, 635);
        packUsa.setChanceValue(74, 253);
        packUsa.setChanceValue(CardType.TOTW_GOLD, 18);
        Pack packBelgium = packHashMap.get("belgium");
        // Belgium, denmark and switzerland share 996 at key 68; belgium is the highest of the
        // three at key 70.
        packBelgium.setChanceValue(65, 1000);
        packBelgium.setChanceValue(68, 996);
        packBelgium.setChanceValue(70, 960);
        packBelgium.setChanceValue(72, 808);
        packBelgium.setChanceValue(74, 555);
        packBelgium.setChanceValue(CardType.TOTW_GOLD, 51);
        Pack packDenmark = packHashMap.get("denmark");
        // Shares 957 at key 70 with switzerland, then stays higher, 888 and 629.
        packDenmark.setChanceValue(65, 1000);
        packDenmark.setChanceValue(68, 996);
        packDenmark.setChanceValue(70, 957);
        packDenmark.setChanceValue(72, 888);
        packDenmark.setChanceValue(74, 629);
        packDenmark.setChanceValue(CardType.TOTW_GOLD, 66);
        Pack packSwitzerland = packHashMap.get("switzerland");
        // Equal to denmark at keys 68 and 70, then lower at 728 and 476.
        packSwitzerland.setChanceValue(65, 1000);
        packSwitzerland.setChanceValue(68, 996);
        packSwitzerland.setChanceValue(70, 957);
        packSwitzerland.setChanceValue(72, 728);
        packSwitzerland.setChanceValue(74, 476);
        packSwitzerland.setChanceValue(CardType.TOTW_GOLD, 39);
        Pack packAustria = packHashMap.get("austria");
        // The largest single fall is the last one, from 730 to 251.
        packAustria.setChanceValue(65, 1000);
        packAustria.setChanceValue(68, 981);
        packAustria.setChanceValue(70, 894);
        packAustria.setChanceValue(72, 730);
        packAustria.setChanceValue(74, 251);
        packAustria.setChanceValue(CardType.TOTW_GOLD, 22);
        Pack packPoland = packHashMap.get("poland");
        // Drops 24, 113, 299 and 283, ending at 281 for key 74.
        packPoland.setChanceValue(65, 1000);
        packPoland.setChanceValue(68, 976);
        packPoland.setChanceValue(70, 863);
        packPoland.setChanceValue(72, 564);
        packPoland.setChanceValue(74, 281);
        packPoland.setChanceValue(CardType.TOTW_GOLD, 16);
        Pack packSweden = packHashMap.get("sweden");
        // Falls sharply at the last step, from 707 to 233.
        packSweden.setChanceValue(65, 1000);
        packSweden.setChanceValue(68, 971);
        packSweden.setChanceValue(70, 873);
        packSweden.setChanceValue(72, 707);
        packSweden.setChanceValue(74, 233);
        packSweden.setChanceValue(CardType.TOTW_GOLD, 18);
        Pack packNorway = packHashMap.get("norway");
        // Ends at 315 for key 74, after drops of 18, 130, 240 and 297.
        packNorway.setChanceValue(65, 1000);
        packNorway.setChanceValue(68, 982);
        packNorway.setChanceValue(70, 852);
        packNorway.setChanceValue(72, 612);
        packNorway.setChanceValue(74, 315);
        packNorway.setChanceValue(CardType.TOTW_GOLD, 23);
        Pack packIreland = packHashMap.get("ireland");
        // TOTW_GOLD, 8, is the second lowest in the country group after mexico's 5.
        packIreland.setChanceValue(65, 1000);
        packIreland.setChanceValue(68, 983);
        packIreland.setChanceValue(70, 886);
        packIreland.setChanceValue(72, 679);
        packIreland.setChanceValue(74, 358);
        packIreland.setChanceValue(CardType.TOTW_GOLD, 8);
        Pack packJapan = packHashMap.get("japan");
        // Ends at 203 for key 74, with TOTW_GOLD at 21.
        packJapan.setChanceValue(65, 1000);
        packJapan.setChanceValue(68, 977);
        packJapan.setChanceValue(70, 811);
        packJapan.setChanceValue(72, 536);
        packJapan.setChanceValue(74, 203);
        packJapan.setChanceValue(CardType.TOTW_GOLD, 21);
        Pack packKorea = packHashMap.get("korea");
        // Drops by 342 between keys 70 and 72 (794 to 452).
        packKorea.setChanceValue(65, 1000);
        packKorea.setChanceValue(68, 981);
        packKorea.setChanceValue(70, 794);
        packKorea.setChanceValue(72, 452);
        packKorea.setChanceValue(74, 179);
        packKorea.setChanceValue(CardType.TOTW_GOLD, 14);
        Pack packAustralia = packHashMap.get("australia");
        // The lowest value at key 74 among these country blocks, 102.
        packAustralia.setChanceValue(65, 1000);
        packAustralia.setChanceValue(68, 974);
        packAustralia.setChanceValue(70, 862);
        packAustralia.setChanceValue(72, 490);
        packAustralia.setChanceValue(74, 102);
        packAustralia.setChanceValue(CardType.TOTW_GOLD, 13);
        Pack packMexico = packHashMap.get("mexico");
        // The highest values at keys 68 and 70 in the group (999, 988), and the lowest TOTW_GOLD,
        // 5.
        packMexico.setChanceValue(65, 1000);
        packMexico.setChanceValue(68, 999);
        packMexico.setChanceValue(70, 988);
        packMexico.setChanceValue(72, 874);
        packMexico.setChanceValue(74, 485);
        packMexico.setChanceValue(CardType.TOTW_GOLD, 5);

        Pack packOTW = packHashMap.get("otw");
        // The tots_5 layout but higher from key 80 on (781 against 528), with TOTW_GOLD at 0.
        packOTW.setChanceValue(75, 1000);
        packOTW.setChanceValue(80, 781);
        packOTW.setChanceValue(82, 652);
        packOTW.setChanceValue(84, 356);
        packOTW.setChanceValue(87, 103);
        packOTW.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packOTW1p = packHashMap.get("otw1p");
        // Every value is below 10, from 9 at key 75 down to 1 at key 87.
        packOTW1p.setChanceValue(75, 9);
        packOTW1p.setChanceValue(80, 7);
        packOTW1p.setChanceValue(82, 6);
        packOTW1p.setChanceValue(84, 3);
        packOTW1p.setChanceValue(87, 1);
        packOTW1p.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packClubAds = packHashMap.get("club_ads");
        // The tots_5 layout falling to 393 at key 80 and 30 at key 87.
        packClubAds.setChanceValue(75, 1000);
        packClubAds.setChanceValue(80, 393);
        packClubAds.setChanceValue(82, 149);
        packClubAds.setChanceValue(84, 90);
        packClubAds.setChanceValue(87, 30);
        packClubAds.setChanceValue(CardType.TOTW_GOLD, 266);

        Pack packPick4 = packHashMap.get("pick4");

        // Key 90 is set to 0 right after 778 at key 89. The pick, pick2, pick3 and pick5 blocks
        // also end with 0 at their highest key.
        packPick4.setChanceValue(86, 1000);
        packPick4.setChanceValue(87, 1000);
        packPick4.setChanceValue(88, 972);
        packPick4.setChanceValue(89, 778);
        packPick4.setChanceValue(90, 0);
        packPick4.setChanceValue(CardType.TOTW_GOLD, 702);

        Pack packPickFree = packHashMap.get("pick_free");

        // Keys 70 to 74 with no 1000; the first value is 850.
        packPickFree.setChanceValue(70, 850);
        packPickFree.setChanceValue(71, 753);
        packPickFree.setChanceValue(72, 623);
        packPickFree.setChanceValue(73, 440);
        packPickFree.setChanceValue(74, 229);
        packPickFree.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packPick = packHashMap.get("pick");

        // TOTW_GOLD, 985, is the largest value passed for it anywhere in this method.
        packPick.setChanceValue(80, 1000);
        packPick.setChanceValue(81, 1000);
        packPick.setChanceValue(82, 841);
        packPick.setChanceValue(83, 333);
        packPick.setChanceValue(84, 0);
        packPick.setChanceValue(CardType.TOTW_GOLD, 985);

        Pack packPick2 = packHashMap.get("pick2");

        // Two full values, then 999 and 760 before 0 at key 86. TOTW_GOLD is 968.
        packPick2.setChanceValue(82, 1000);
        packPick2.setChanceValue(83, 1000);
        packPick2.setChanceValue(84, 999);
        packPick2.setChanceValue(85, 760);
        packPick2.setChanceValue(86, 0);
        packPick2.setChanceValue(CardType.TOTW_GOLD, 968);

        Pack packPick3 = packHashMap.get("pick3");

        // Two full values, then 993 and 770 before 0 at key 88.
        packPick3.setChanceValue(84, 1000);
        packPick3.setChanceValue(85, 1000);
        packPick3.setChanceValue(86, 993);
        packPick3.setChanceValue(87, 770);
        packPick3.setChanceValue(88, 0);
        packPick3.setChanceValue(CardType.TOTW_GOLD, 868);

        Pack packPick6080 = packHashMap.get("pick6080");

        // Keys 65, 70 and 75 step by five and all take 1000; only keys 76 and 77 fall below it.
        packPick6080.setChanceValue(65, 1000);
        packPick6080.setChanceValue(70, 1000);
        packPick6080.setChanceValue(75, 1000);
        packPick6080.setChanceValue(76, 923);
        packPick6080.setChanceValue(77, 776);
        packPick6080.setChanceValue(CardType.TOTW_GOLD, 225);

        // JUMBO //////////


        Pack packJumboGold = packHashMap.get("jumbo_gold");
        // No key starts at 1000 (313 at key 86 down to 74 at key 90), while TOTW_GOLD is 941.
        packJumboGold.setChanceValue(86, 313);
        packJumboGold.setChanceValue(87, 219);
        packJumboGold.setChanceValue(88, 151);
        packJumboGold.setChanceValue(89, 113);
        packJumboGold.setChanceValue(90, 74);
        packJumboGold.setChanceValue(CardType.TOTW_GOLD, 941);

        Pack packJumboSilver = packHashMap.get("jumbo_silver");
        // Silver's keys with higher values at each key, 997 against 955 at key 71 and 612 against
        // 378 at key 74.
        packJumboSilver.setChanceValue(65, 1000);
        packJumboSilver.setChanceValue(71, 997);
        packJumboSilver.setChanceValue(72, 983);
        packJumboSilver.setChanceValue(73, 899);
        packJumboSilver.setChanceValue(74, 612);
        packJumboSilver.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packJumboBronze = packHashMap.get("jumbo_bronze");
        // Uses silver's keys, not bronze's, and falls from 1000 to 269 at the first step.
        packJumboBronze.setChanceValue(65, 1000);
        packJumboBronze.setChanceValue(71, 269);
        packJumboBronze.setChanceValue(72, 188);
        packJumboBronze.setChanceValue(73, 110);
        packJumboBronze.setChanceValue(74, 48);
        packJumboBronze.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack totsUltimate = packHashMap.get("tots_ultimate");

        // All five keys take 1000, as in ger_bra_spa_icon; TOTW_GOLD is 344 against its 347.
        totsUltimate.setChanceValue(85, 1000);
        totsUltimate.setChanceValue(86, 1000);
        totsUltimate.setChanceValue(87, 1000);
        totsUltimate.setChanceValue(88, 1000);
        totsUltimate.setChanceValue(89, 1000);
        totsUltimate.setChanceValue(CardType.TOTW_GOLD, 344);

        Pack eflTots = packHashMap.get("efl_tots");

        // The league blocks from efl_tots to mls_tots, apart from pick_tots_2, use keys 86 to 90
        // with 1000 at keys 86 and 87, and TOTW_GOLD between 609 and 614.
        eflTots.setChanceValue(86, 1000);
        eflTots.setChanceValue(87, 1000);
        eflTots.setChanceValue(88, 1000);
        eflTots.setChanceValue(89, 777);
        eflTots.setChanceValue(90, 543);
        eflTots.setChanceValue(CardType.TOTW_GOLD, 613);

        Pack communityTots = packHashMap.get("community_tots");

        // Falls to 712 and 514 over keys 89 and 90.
        communityTots.setChanceValue(86, 1000);
        communityTots.setChanceValue(87, 1000);
        communityTots.setChanceValue(88, 1000);
        communityTots.setChanceValue(89, 712);
        communityTots.setChanceValue(90, 514);
        communityTots.setChanceValue(CardType.TOTW_GOLD, 610);

        Pack plTots = packHashMap.get("pl_tots");

        // The highest value at key 90 among these blocks apart from the all-1000 ones and
        // ligue1_tots, 690.
        plTots.setChanceValue(86, 1000);
        plTots.setChanceValue(87, 1000);
        plTots.setChanceValue(88, 1000);
        plTots.setChanceValue(89, 797);
        plTots.setChanceValue(90, 690);
        plTots.setChanceValue(CardType.TOTW_GOLD, 614);

        Pack laligaTots = packHashMap.get("laliga_tots");

        // All five keys take 1000, as in bundes_tots and seriea_tots.
        laligaTots.setChanceValue(86, 1000);
        laligaTots.setChanceValue(87, 1000);
        laligaTots.setChanceValue(88, 1000);
        laligaTots.setChanceValue(89, 1000);
        laligaTots.setChanceValue(90, 1000);
        laligaTots.setChanceValue(CardType.TOTW_GOLD, 609);

        Pack bundesTots = packHashMap.get("bundes_tots");

        // Identical int-keyed values to laliga_tots; TOTW_GOLD is 611 against 609.
        bundesTots.setChanceValue(86, 1000);
        bundesTots.setChanceValue(87, 1000);
        bundesTots.setChanceValue(88, 1000);
        bundesTots.setChanceValue(89, 1000);
        bundesTots.setChanceValue(90, 1000);
        bundesTots.setChanceValue(CardType.TOTW_GOLD, 611);

        Pack seriaTots = packHashMap.get("seriea_tots");

        // The same values as laliga_tots throughout, TOTW_GOLD included.
        seriaTots.setChanceValue(86, 1000);
        seriaTots.setChanceValue(87, 1000);
        seriaTots.setChanceValue(88, 1000);
        seriaTots.setChanceValue(89, 1000);
        seriaTots.setChanceValue(90, 1000);
        seriaTots.setChanceValue(CardType.TOTW_GOLD, 609);

        Pack nosTots = packHashMap.get("nos_tots");

        // Falls to 746 and 484; the 484 at key 90 matches saudi_tots.
        nosTots.setChanceValue(86, 1000);
        nosTots.setChanceValue(87, 1000);
        nosTots.setChanceValue(88, 1000);
        nosTots.setChanceValue(89, 746);
        nosTots.setChanceValue(90, 484);
        nosTots.setChanceValue(CardType.TOTW_GOLD, 609);

        Pack eredTots = packHashMap.get("eredivisie_tots");

        // The only block in this group below 1000 at key 88, with 816.
        eredTots.setChanceValue(86, 1000);
        eredTots.setChanceValue(87, 1000);
        eredTots.setChanceValue(88, 816);
        eredTots.setChanceValue(89, 577);
        eredTots.setChanceValue(90, 452);
        eredTots.setChanceValue(CardType.TOTW_GOLD, 611);

        Pack ligue1Tots = packHashMap.get("ligue1_tots");

        // Keys 89 and 90 nearly tie, 856 and 854, a drop of only 2.
        ligue1Tots.setChanceValue(86, 1000);
        ligue1Tots.setChanceValue(87, 1000);
        ligue1Tots.setChanceValue(88, 1000);
        ligue1Tots.setChanceValue(89, 856);
        ligue1Tots.setChanceValue(90, 854);
        ligue1Tots.setChanceValue(CardType.TOTW_GOLD, 610);

        Pack packPickTots2 = packHashMap.get("pick_tots_2");
        // The same keys as pick_tots_3, with key 89 lower, 936 against 985.
        packPickTots2.setChanceValue(85, 1000);
        packPickTots2.setChanceValue(86, 1000);
        packPickTots2.setChanceValue(87, 1000);
        packPickTots2.setChanceValue(88, 1000);
        packPickTots2.setChanceValue(89, 936);
        packPickTots2.setChanceValue(CardType.TOTW_GOLD, 0);


        Pack saudiTots = packHashMap.get("saudi_tots");

        // Drops to 619 at key 89 and 484 at key 90.
        saudiTots.setChanceValue(86, 1000);
        saudiTots.setChanceValue(87, 1000);
        saudiTots.setChanceValue(88, 1000);
        saudiTots.setChanceValue(89, 619);
        saudiTots.setChanceValue(90, 484);
        saudiTots.setChanceValue(CardType.TOTW_GOLD, 610);

        Pack mlsTots = packHashMap.get("mls_tots");

        // Falls to 759 and 630 over keys 89 and 90.
        mlsTots.setChanceValue(86, 1000);
        mlsTots.setChanceValue(87, 1000);
        mlsTots.setChanceValue(88, 1000);
        mlsTots.setChanceValue(89, 759);
        mlsTots.setChanceValue(90, 630);
        mlsTots.setChanceValue(CardType.TOTW_GOLD, 611);

        Pack donthave = packHashMap.get("donthave");

        // The same int-keyed values as donthaveads; TOTW_GOLD is 127 against 126.
        donthave.setChanceValue(70, 1000);
        donthave.setChanceValue(71, 1000);
        donthave.setChanceValue(72, 1000);
        donthave.setChanceValue(73, 1000);
        donthave.setChanceValue(75, 1000);
        donthave.setChanceValue(CardType.TOTW_GOLD, 127);

        Pack totsRow = packHashMap.get("tots_row");

        // tots_row, tots_turkish and tots_belgian hold 1000 at keys 85 to 88 and differ only at
        // key 89 and in TOTW_GOLD.
        totsRow.setChanceValue(85, 1000);
        totsRow.setChanceValue(86, 1000);
        totsRow.setChanceValue(87, 1000);
        totsRow.setChanceValue(88, 1000);
        totsRow.setChanceValue(89, 692);
        totsRow.setChanceValue(CardType.TOTW_GOLD, 346);

        Pack totsTurkish = packHashMap.get("tots_turkish");

        // Key 89 is 646, the lowest of the three.
        totsTurkish.setChanceValue(85, 1000);
        totsTurkish.setChanceValue(86, 1000);
        totsTurkish.setChanceValue(87, 1000);
        totsTurkish.setChanceValue(88, 1000);
        totsTurkish.setChanceValue(89, 646);
        totsTurkish.setChanceValue(CardType.TOTW_GOLD, 348);

        Pack totsBelgian = packHashMap.get("tots_belgian");

        // Key 89 is 744, the highest of the three.
        totsBelgian.setChanceValue(85, 1000);
        totsBelgian.setChanceValue(86, 1000);
        totsBelgian.setChanceValue(87, 1000);
        totsBelgian.setChanceValue(88, 1000);
        totsBelgian.setChanceValue(89, 744);
        totsBelgian.setChanceValue(CardType.TOTW_GOLD, 348);

        Pack packPrimeIcon1 = packHashMap.get("prime_icon_1");

        // Every int-keyed value is below 100, from 82 down to 19, while TOTW_GOLD is 515.
        packPrimeIcon1.setChanceValue(87, 82);
        packPrimeIcon1.setChanceValue(88, 61);
        packPrimeIcon1.setChanceValue(89, 50);
        packPrimeIcon1.setChanceValue(90, 36);
        packPrimeIcon1.setChanceValue(91, 19);
        packPrimeIcon1.setChanceValue(CardType.TOTW_GOLD, 515);

        Pack packIconPack2 = packHashMap.get("icon_pack_2");

        // Within 8 of prime_icon_1 at every int key, with TOTW_GOLD 511 against 515.
        packIconPack2.setChanceValue(87, 84);
        packIconPack2.setChanceValue(88, 57);
        packIconPack2.setChanceValue(89, 43);
        packIconPack2.setChanceValue(90, 28);
        packIconPack2.setChanceValue(91, 15);
        packIconPack2.setChanceValue(CardType.TOTW_GOLD, 511);

        Pack pack91Packs = packHashMap.get("91+");
        // Drops of 238, 270, 208 and 131 over keys 91 to 95.
        pack91Packs.setChanceValue(91, 1000);
        pack91Packs.setChanceValue(92, 762);
        pack91Packs.setChanceValue(93, 492);
        pack91Packs.setChanceValue(94, 284);
        pack91Packs.setChanceValue(95, 153);
        pack91Packs.setChanceValue(CardType.TOTW_GOLD, 644);
        Pack pack89Packs = packHashMap.get("89+");
        // Large first drops, 351 and 311, then much smaller ones, 80 and 93.
        pack89Packs.setChanceValue(89, 1000);
        pack89Packs.setChanceValue(90, 649);
        pack89Packs.setChanceValue(91, 338);
        pack89Packs.setChanceValue(92, 258);
        pack89Packs.setChanceValue(93, 165);
        pack89Packs.setChanceValue(CardType.TOTW_GOLD, 655);
        Pack pack88Packs = packHashMap.get("88+");
        // Drops of 250, 263 and 231, then only 61 at the last step.
        pack88Packs.setChanceValue(88, 1000);
        pack88Packs.setChanceValue(89, 750);
        pack88Packs.setChanceValue(90, 487);
        pack88Packs.setChanceValue(91, 256);
        pack88Packs.setChanceValue(92, 195);
        pack88Packs.setChanceValue(CardType.TOTW_GOLD, 660);

        Pack packPrimeIcon = packHashMap.get("prime_icon");
        // The keys go 86, 88, then 90, 91, 92; the first two take 1000, and TOTW_GOLD is 0.
        packPrimeIcon.setChanceValue(86, 1000);
        packPrimeIcon.setChanceValue(88, 1000);
        packPrimeIcon.setChanceValue(90, 864);
        packPrimeIcon.setChanceValue(91, 439);
        packPrimeIcon.setChanceValue(92, 247);
        packPrimeIcon.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packOldTotw = packHashMap.get("old_totw");
        // The tots_5 layout ending at 25, with TOTW_GOLD at 881, far above old_totw10's 571.
        packOldTotw.setChanceValue(75, 1000);
        packOldTotw.setChanceValue(80, 556);
        packOldTotw.setChanceValue(82, 234);
        packOldTotw.setChanceValue(84, 140);
        packOldTotw.setChanceValue(87, 25);
        packOldTotw.setChanceValue(CardType.TOTW_GOLD, 881);

        Pack packPickPrimeMediumIcon3 = packHashMap.get("pick_prime_medium_icon3");
        // Odd keys from 87 to 95 in steps of two, falling from 1000 to 16.
        packPickPrimeMediumIcon3.setChanceValue(87, 1000);
        packPickPrimeMediumIcon3.setChanceValue(89, 960);
        packPickPrimeMediumIcon3.setChanceValue(91, 441);
        packPickPrimeMediumIcon3.setChanceValue(93, 129);
        packPickPrimeMediumIcon3.setChanceValue(95, 16);
        packPickPrimeMediumIcon3.setChanceValue(CardType.TOTW_GOLD, 0);

        Pack packPick5 = packHashMap.get("pick5");
        // Two full values, then 975 and 431 before 0 at key 92.
        packPick5.setChanceValue(88, 1000);
        packPick5.setChanceValue(89, 1000);
        packPick5.setChanceValue(90, 975);
        packPick5.setChanceValue(91, 431);
        packPick5.setChanceValue(92, 0);
        packPick5.setChanceValue(CardType.TOTW_GOLD, 489);

        Pack packPick6 = packHashMap.get("pick6");
        // Unlike pick4 to pick5, the top key, 95, keeps a nonzero value, 559.
        packPick6.setChanceValue(91, 1000);
        packPick6.setChanceValue(92, 999);
        packPick6.setChanceValue(93, 965);
        packPick6.setChanceValue(94, 809);
        packPick6.setChanceValue(95, 559);
        packPick6.setChanceValue(CardType.TOTW_GOLD, 357);
    }
}
