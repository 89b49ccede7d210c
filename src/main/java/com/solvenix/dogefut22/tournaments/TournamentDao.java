/*
 * Holds a fixed catalogue of tournament definitions keyed by tournament number, built once when
 * the class is first used. The private constructor creates each TournamentDef with a display name,
 * an SBC requirement a squad must meet, and an optional list of card types, then indexes them by
 * number. Callers reach the single instance through sharedInstance and either look one entry up by
 * number or read the whole map. No method here changes the map after construction.
 */
package com.solvenix.dogefut22.tournaments;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.sbc.AnyPlayersRequirement;
import com.solvenix.dogefut22.sbc.ExactlyBronzeRequirement;
import com.solvenix.dogefut22.sbc.ExactlyChampionsRequirement;
import com.solvenix.dogefut22.sbc.ExactlyCountryRequirement;
import com.solvenix.dogefut22.sbc.ExactlyDifferentNationsRequirement;
import com.solvenix.dogefut22.sbc.ExactlyGoldTournamentRequirement;
import com.solvenix.dogefut22.sbc.ExactlyLeagueRequirement;
import com.solvenix.dogefut22.sbc.ExactlyLegendRequirement;
import com.solvenix.dogefut22.sbc.ExactlyLibertadoresRequirement;
import com.solvenix.dogefut22.sbc.ExactlyNoProIconRequirement;
import com.solvenix.dogefut22.sbc.ExactlyOptimusRequirement;
import com.solvenix.dogefut22.sbc.ExactlyOtwHeadlinersRequirement;
import com.solvenix.dogefut22.sbc.ExactlySilverRequirement;
import com.solvenix.dogefut22.sbc.ExactlyTOTSRequirement;
import com.solvenix.dogefut22.sbc.ExactlyTotwRequirement;
import com.solvenix.dogefut22.sbc.OneClubRequirement;
import com.solvenix.dogefut22.sbc.OneCountryRequirement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TournamentDao {

    /**
     * LinkedHashMap keeps insertion order, so getAll iterates tournaments in the order the
     * constructor adds them, which here is ascending by number.
     */
    private Map<Integer, TournamentDef> tournaments = new LinkedHashMap<>();
    /**
     * Created eagerly during class initialisation, so the catalogue is complete before any
     * caller's first lookup; with the constructor private, this is the only instance.
     */
    public static TournamentDao sharedInstance = new TournamentDao();

    private TournamentDao() {
        // Entries are gathered in a list first and indexed by number in the loop at the end of the
        // constructor.
        List<TournamentDef> list = new ArrayList<>();
        // Numbers are not contiguous: 4, 20, 21, 26, 31 and 36 have no entry, so lookups for them
        // find nothing. Entries that pass null for the card-type list keep allowedCards null, so
        // readers of that field must handle null.
        list.add(new TournamentDef(1, "Gold Tournament", new ExactlyGoldTournamentRequirement(),
                Arrays.asList(CardType.NONRARE_GOLD, CardType.RARE_GOLD)));
        list.add(new TournamentDef(2, "Open Tournament", new AnyPlayersRequirement(), null));
        list.add(new TournamentDef(3, "No Pro/Icon Tournament", new ExactlyNoProIconRequirement(), null));
        list.add(new TournamentDef(5, "One Club Tournament", new OneClubRequirement(), null));
        list.add(new TournamentDef(6, "Icons Tournament", new ExactlyLegendRequirement(), Arrays.asList(CardType.LEGEND, CardType.LEGENDP)));
        list.add(new TournamentDef(7, "One Country Tournament", new OneCountryRequirement(), null));
        // Each country tournament passes a number and a localised name resource to
        // ExactlyCountryRequirement exactly as given here.
        list.add(new TournamentDef(8, "England Tournament", new ExactlyCountryRequirement(14,  R.string.england), null));
        list.add(new TournamentDef(9, "Germany Tournament", new ExactlyCountryRequirement(21, R.string.germany), null));
        list.add(new TournamentDef(10, "Spanish Tournament", new ExactlyCountryRequirement(45, R.string.spain), null));
        list.add(new TournamentDef(11, "Polish Tournament", new ExactlyCountryRequirement(37, R.string.poland), null));
        list.add(new TournamentDef(12, "Italy Tournament", new ExactlyCountryRequirement(27, R.string.italy), null));
        // League tournaments pass only a number to ExactlyLeagueRequirement, and these do not
        // follow the tournament numbers: tournament 13 passes 2 while tournament 14 passes 1.
        list.add(new TournamentDef(13, "Spanish League Tournament", new ExactlyLeagueRequirement(2), null));
        list.add(new TournamentDef(14, "PL Tournament", new ExactlyLeagueRequirement(1), null));
        list.add(new TournamentDef(15, "German League Tournament", new ExactlyLeagueRequirement(4), null));
        list.add(new TournamentDef(16, "TOTS Tournament", new ExactlyTOTSRequirement(), Arrays.asList(CardType.TOTS_GOLD)));
        list.add(new TournamentDef(17, "Italy League Tournament", new ExactlyLeagueRequirement(3), null));
        list.add(new TournamentDef(18, "Polish League Tournament", new ExactlyLeagueRequirement(16), null));
        list.add(new TournamentDef(19, "French League Tournament", new ExactlyLeagueRequirement(5), null));
        list.add(new TournamentDef(22, "Silver Tournament", new ExactlySilverRequirement(), Arrays.asList(CardType.NONRARE_SILVER, CardType.RARE_SILVER)));
        list.add(new TournamentDef(23, "Bronze Tournament", new ExactlyBronzeRequirement(), Arrays.asList(CardType.RARE_BRONZE, CardType.NONRARE_BRONZE)));
        list.add(new TournamentDef(24, "TOTW Tournament", new ExactlyTotwRequirement(11), Arrays.asList(CardType.TOTW_SILVER, CardType.TOTW_GOLD)));
        list.add(new TournamentDef(25, "10 Nations Tournament", new ExactlyDifferentNationsRequirement(10), null));
        list.add(new TournamentDef(27, "Champions Tournament", new ExactlyChampionsRequirement(), Arrays.asList(CardType.RARE_CHAMP, CardType.NONRARE_CHAMP, CardType.RTTF, CardType.RTTK, CardType.UCL_TOTGS)));
        list.add(new TournamentDef(28, "OTW/Headliners Tournament", new ExactlyOtwHeadlinersRequirement(), Arrays.asList(CardType.OTW, CardType.HEAD, CardType.HEAD2)));
        list.add(new TournamentDef(29, "Belgium Tournament", new ExactlyCountryRequirement(7, R.string.belgium), null));
        list.add(new TournamentDef(30, "Netherlands Tournament", new ExactlyCountryRequirement(34, R.string.the_netherlands), null));
        list.add(new TournamentDef(32, "Argentina Tournament", new ExactlyCountryRequirement(52, R.string.argentina), null));
        list.add(new TournamentDef(33, "Brazil Tournament", new ExactlyCountryRequirement(54, R.string.brazil), null));
        list.add(new TournamentDef(34, "Optimus Tournament", new ExactlyOptimusRequirement(), Arrays.asList(CardType.LEGENDP)));
        list.add(new TournamentDef(35, "Libertadores Tournament", new ExactlyLibertadoresRequirement(), Arrays.asList(CardType.LIB, CardType.LIB_MOTM)));
        list.add(new TournamentDef(37, "French Tournament", new ExactlyCountryRequirement(18, R.string.france), null));
        list.add(new TournamentDef(38, "Swiss Tournament", new ExactlyCountryRequirement(47,  R.string.switzerland), null));
        list.add(new TournamentDef(39, "Portuguese Tournament", new ExactlyCountryRequirement(38,   R.string.portugal), null));
        list.add(new TournamentDef(40, "Austrian Tournament", new ExactlyCountryRequirement(4,  R.string.austria), null));
        list.add(new TournamentDef(41, "Australian Tournament", new ExactlyCountryRequirement(195,  R.string.australia), null));

        // put keys by num, so a repeated num would replace the earlier definition but keep the
        // earlier position in iteration order, and getCount would drop below the number added.
        // With the 35 distinct numbers above, the map holds 35 entries.
        for (TournamentDef t : list) {
            tournaments.put(t.num, t);
        }
    }

    /**
     * Returns null for any number without an entry, including the gaps in the catalogue, so
     * callers must check the result.
     */
    public TournamentDef findTournamentByNum(int num) {
        return tournaments.get(num);
    }

    /**
     * Counts distinct numbers, 35 for this catalogue; it is not the highest number (41), so it
     * cannot serve as an upper bound when looping over numbers 1 to count.
     */
    public int getCount() {
        return tournaments.size();
    }

    /**
     * Hands out the internal map itself rather than a copy, so any put or remove by a caller
     * changes the shared catalogue for every other user.
     */
    public Map<Integer, TournamentDef> getAll() {
        return tournaments;
    }
}
