/*
 * Builds the ten season battles divisions once, in a static initializer, and serves them by
 * division number. Each division gets four packs, four picks, a coin prize and three point
 * thresholds. It also gets a squad requirement from the Exactly family. Divisions 1 and 3 to 10
 * whitelist card types, and division 2 instead blacklists them. Lookup is a plain map read.
 */
package com.solvenix.dogefut22.seasonbattles;

import static com.solvenix.dogefut22.cards.PackReward.ADI;
import static com.solvenix.dogefut22.cards.PackReward.ADI_PICK;
import static com.solvenix.dogefut22.cards.PackReward.ALLGOLD;
import static com.solvenix.dogefut22.cards.PackReward.CAPTAINS;
import static com.solvenix.dogefut22.cards.PackReward.EVENT;
import static com.solvenix.dogefut22.cards.PackReward.HEROES;
import static com.solvenix.dogefut22.cards.PackReward.MID_ICON_PACK;
import static com.solvenix.dogefut22.cards.PackReward.MOTM;
import static com.solvenix.dogefut22.cards.PackReward.OTW;
import static com.solvenix.dogefut22.cards.PackReward.PICK;
import static com.solvenix.dogefut22.cards.PackReward.PICK_2;
import static com.solvenix.dogefut22.cards.PackReward.PICK_3;
import static com.solvenix.dogefut22.cards.PackReward.PICK_4;
import static com.solvenix.dogefut22.cards.PackReward.PICK_5;
import static com.solvenix.dogefut22.cards.PackReward.PICK_CAPTAINS;
import static com.solvenix.dogefut22.cards.PackReward.PICK_FANTASY;
import static com.solvenix.dogefut22.cards.PackReward.PICK_HEROES;
import static com.solvenix.dogefut22.cards.PackReward.PICK_OTW;
import static com.solvenix.dogefut22.cards.PackReward.PICK_RULEBREAKERS;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_82;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_83;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_84;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_85;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_86;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_87;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_88;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_89;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_90;
import static com.solvenix.dogefut22.cards.PackReward.PLUS_91;
import static com.solvenix.dogefut22.cards.PackReward.RULEBREAKERS;
import static com.solvenix.dogefut22.gamemodel.CardType.FS;
import static com.solvenix.dogefut22.gamemodel.CardType.FUTMAS;
import static com.solvenix.dogefut22.gamemodel.CardType.LEGEND;
import static com.solvenix.dogefut22.gamemodel.CardType.LEGENDP;
import static com.solvenix.dogefut22.gamemodel.CardType.LIB;
import static com.solvenix.dogefut22.gamemodel.CardType.LIB_MOTM;
import static com.solvenix.dogefut22.gamemodel.CardType.LIB_TOTGS;
import static com.solvenix.dogefut22.gamemodel.CardType.NONRARE_BRONZE;
import static com.solvenix.dogefut22.gamemodel.CardType.NONRARE_CHAMP;
import static com.solvenix.dogefut22.gamemodel.CardType.NONRARE_GOLD;
import static com.solvenix.dogefut22.gamemodel.CardType.NONRARE_SILVER;
import static com.solvenix.dogefut22.gamemodel.CardType.RARE_BRONZE;
import static com.solvenix.dogefut22.gamemodel.CardType.RARE_CHAMP;
import static com.solvenix.dogefut22.gamemodel.CardType.RARE_SILVER;
import static com.solvenix.dogefut22.gamemodel.CardType.RTTF;
import static com.solvenix.dogefut22.gamemodel.CardType.RTTK;
import static com.solvenix.dogefut22.gamemodel.CardType.TOTS_GOLD;
import static com.solvenix.dogefut22.gamemodel.CardType.TOTS_MOMENTS;
import static com.solvenix.dogefut22.gamemodel.CardType.TOTW_GOLD;
import static com.solvenix.dogefut22.gamemodel.CardType.TOTW_SILVER;
import static com.solvenix.dogefut22.gamemodel.CardType.UCL_MOMENTS;
import static com.solvenix.dogefut22.gamemodel.CardType.UCL_TOTGS;

import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.sbc.ExactlyBronzeRequirement;
import com.solvenix.dogefut22.sbc.ExactlyChampionsRequirement;
import com.solvenix.dogefut22.sbc.ExactlyFreezeOrFSRequirement;
import com.solvenix.dogefut22.sbc.ExactlyLibertadoresRequirement;
import com.solvenix.dogefut22.sbc.ExactlyNoProIconRequirement;
import com.solvenix.dogefut22.sbc.ExactlyNonRareRequirement;
import com.solvenix.dogefut22.sbc.ExactlyOptimusRequirement;
import com.solvenix.dogefut22.sbc.ExactlySilverRequirement;
import com.solvenix.dogefut22.sbc.ExactlyTOTSRequirement;
import com.solvenix.dogefut22.sbc.ExactlyTotwRequirement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DivisionDao {

    /**
     * Keyed by divisionNum and filled only by the static block below; a repeated number would
     * overwrite the earlier division.
     */
    private static Map<Integer, Division> divisionMap = new HashMap<>();

    static {
        // Divisions are built in a list first and then copied into the map, so the list order does
        // not affect lookup.
        List<Division> divisions = new ArrayList<>();
        // Division 1 pays the most coins, 1,000,000, and sets ptsForPromotion to 0. It needs 14
        // points to avoid relegation and 21 for the title. Only LEGENDP cards are allowed, and
        // there is no exclusion list.
        divisions.add(new Division(1, new PackReward[]{PLUS_91, PLUS_90, PLUS_88, PLUS_89}, new PackReward[]{PICK_5, PICK_5, PICK_5, PLUS_90},
                1000000, 14, 0, 21, new ExactlyOptimusRequirement(), Arrays.asList(LEGENDP),null));
        // Division 2 is the only one with a blacklist: allowedCards is null, and LEGENDP, LEGEND
        // and PRO are excluded instead.
        divisions.add(new Division(2, new PackReward[]{PLUS_88, PLUS_88, PLUS_86, PackReward.ICON_MOMENTS_PACK}, new PackReward[]{PICK_5, PICK_5, PICK_5, PICK_4},
                700000, 12, 18, 21, new ExactlyNoProIconRequirement(), null,
                Arrays.asList(LEGENDP, LEGEND, CardType.PRO)));
        // The only requirement built with an argument, 11, while the three thresholds stay at 12,
        // 18 and 21.
        divisions.add(new Division(3, new PackReward[]{PLUS_87, MID_ICON_PACK, PLUS_85, PLUS_87}, new PackReward[]{PICK_5, PICK_CAPTAINS, PICK_4, PICK_5},
                500000, 12, 18, 21, new ExactlyTotwRequirement(11), Arrays.asList(TOTW_SILVER, TOTW_GOLD),null));
        // Point thresholds fall as division numbers rise, for example 10, 16 and 19 here against
        // 12, 18 and 21 in division 3.
        divisions.add(new Division(4, new PackReward[]{PLUS_87, PLUS_86, PLUS_85, PLUS_86}, new PackReward[]{PICK_4, PICK_FANTASY, PICK_3, PICK_4},
                360000, 10, 16, 19, new ExactlyTOTSRequirement(), Arrays.asList(TOTS_GOLD, TOTS_MOMENTS), null));
        divisions.add(new Division(5, new PackReward[]{PLUS_85, PLUS_86, PLUS_85, PLUS_86}, new PackReward[]{PICK_4, PICK_HEROES, PICK_2, PICK_4},
                280000, 10, 16, 19, new ExactlyChampionsRequirement(), Arrays.asList(UCL_TOTGS, RARE_CHAMP, NONRARE_CHAMP, RTTF, RTTK, UCL_MOMENTS), null));
        divisions.add(new Division(6, new PackReward[]{PLUS_85, ADI, PLUS_84, PLUS_86}, new PackReward[]{PICK_4, PICK_OTW, PICK_3, PICK_3},
                240000, 10, 16, 18, new ExactlyFreezeOrFSRequirement(), Arrays.asList(FUTMAS, FS), null));
        divisions.add(new Division(7, new PackReward[]{PLUS_84, CAPTAINS, HEROES, MOTM}, new PackReward[]{PICK_3, PICK_RULEBREAKERS, PICK_2, PICK_3},
                170000, 8, 14, 17, new ExactlyLibertadoresRequirement(), Arrays.asList(LIB_MOTM, LIB, LIB_TOTGS), null));
        // Division 8 allows the three non-rare tiers of bronze, silver and gold together.
        divisions.add(new Division(8, new PackReward[]{PLUS_83, EVENT, MOTM, MOTM}, new PackReward[]{PICK_3, ADI_PICK, PICK_2, PICK_3},
                120000, 8, 12, 15, new ExactlyNonRareRequirement(), Arrays.asList(NONRARE_BRONZE, NONRARE_SILVER, NONRARE_GOLD), null));
        divisions.add(new Division(9, new PackReward[]{PLUS_83, RULEBREAKERS, MOTM, ALLGOLD}, new PackReward[]{PICK_2, PICK_3, PICK_2, PICK_3},
                90000, 6, 10, 13, new ExactlySilverRequirement(), Arrays.asList(NONRARE_SILVER, RARE_SILVER), null));
        // Division 10 has the lowest thresholds, 0 to avoid relegation, 9 for promotion and 12 for
        // the title, and the smallest prize, 50,000 coins.
        divisions.add(new Division(10, new PackReward[]{PLUS_82, OTW, MOTM, ALLGOLD}, new PackReward[]{PICK_2, PICK_3, PICK, PICK_3},
                50000, 0, 9, 12, new ExactlyBronzeRequirement(), Arrays.asList(NONRARE_BRONZE, RARE_BRONZE), null));

        // Each division is stored under its own divisionNum, here 1 to 10.
        for (Division division : divisions) {
            divisionMap.put(division.divisionNum, division);
        }
    }

    public static Division getDivision(int divisionNum) {
        // Any number outside 1 to 10 gives null, so callers must handle a missing division.
        return divisionMap.get(divisionNum);
    }

}
