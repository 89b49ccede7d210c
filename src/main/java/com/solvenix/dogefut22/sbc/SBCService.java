/*
 * Builds the catalogue of squad building challenges and answers lookups against it. The
 * constructor gives a builder factory the string provider, the lookup objects and a collector tied
 * to this service, then getAllSBCs registers the challenges in a fixed sequence. Most of them come
 * from chained builder calls ending in buildAdd; the league, hybrid and golden-upgrade groups come
 * from private helpers that fill SquadBuilderChallange objects field by field and pass them to
 * addSBC. addSBC keeps one set of codes for the whole service, rejects a null or repeated code and
 * appends an eleven-player requirement. Once construction is done, the getters read the allSBCs
 * map, addChallenges can repoint it at a caller's map, and checkSBCs and getUsedPlayersCardIds
 * walk the top level plus one level of children to inspect card rewards.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.cards.PackReward;
import com.solvenix.dogefut22.gamemodel.CardDao;
import com.solvenix.dogefut22.gamemodel.CardLookupProvider;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.gamemodel.SimpleCardDao;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SBCService {

    /**
     * Top-level challenges, keyed by code. Because it is a LinkedHashMap, values() returns entries
     * in insertion order, so the order of calls in getAllSBCs sets the order callers see. The
     * field is not final because addChallenges repoints it at a caller's map. After that, every
     * read in this class goes to the caller's map.
     */
    private Map<String, SquadBuilderChallange> allSBCs = new LinkedHashMap<>();
    /**
     * Codes that addSBC has accepted so far. The same set serves the top-level map and every child
     * map passed to addSBC, so a repeated code fails even when the two entries target different
     * maps. Codes written by addLeagueSBC are never added to it, and nothing in this class removes
     * a code.
     */
    private HashSet<String> uniqueCodes = new HashSet<>();
    /**
     * nationDao and leagueDao are only forwarded to the builder factory. clubDao is also read by
     * addLeagueSBC, both for the entry's short name and as an argument to its MinClubRequirement.
     */
    private final NationDao nationDao;
    private final LeagueDao leagueDao;
    private final ClubDao clubDao;
    /**
     * Supplies text. The factory receives it, and addLeagueSBC formats each league entry's
     * description through its getString.
     */
    private final StringsProvider context;
    /**
     * Only passed to the builder factory in the constructor; no method in this class reads it
     * afterwards.
     */
    private final CardLookupProvider simpleCardDao;
    /**
     * Created with a reference to this service. getBuildersMap returns the collector's builder map
     * unchanged.
     */
    private final SBCServiceCollector sbcCollector;

    /**
     * Main constructor. The field initializers have already created allSBCs and uniqueCodes when
     * this body runs, which addSBC needs during getAllSBCs. The order of steps matters: the
     * collector must exist before the factory, because the factory takes it as an argument. The
     * collector receives this service while allSBCs is still empty. collectConfig is only
     * forwarded to the collector, so its effect is defined there.
     */
    public SBCService(StringsProvider context, NationDao nationDao, LeagueDao leagueDao, ClubDao clubDao, CardLookupProvider simpleCardDao, boolean collectConfig) {
        this.nationDao = nationDao;
        this.leagueDao = leagueDao;
        this.clubDao = clubDao;
        this.context = context;
        this.simpleCardDao = simpleCardDao;
        sbcCollector = new SBCServiceCollector(this, collectConfig);
        SBCBuilderFactory builderFactory = new SBCBuilderFactory(context, sbcCollector, nationDao, leagueDao, clubDao, simpleCardDao);
        // Passes the field itself, so inside getAllSBCs the parameter and the field are the same
        // map. This single call fills the whole catalogue; the constructor returns only after
        // every helper and builder call in it has run.
        getAllSBCs(allSBCs, builderFactory);
    }

    /**
     * Convenience constructor that forwards collectConfig as false. A SimpleCardDao is accepted
     * here and passed where the main constructor expects a CardLookupProvider.
     */
    public SBCService(StringsProvider context, NationDao nationDao, LeagueDao leagueDao, ClubDao clubDao, SimpleCardDao simpleCardDao) {
        this(context, nationDao, leagueDao, clubDao, simpleCardDao, false);
    }

    /**
     * Registers the only entry in this class that sets reusable. Two requirements are added here,
     * ExactlyGoldRequirement and a MinTeamChemistryRequirement of 50. addSBC then appends
     * ExactlyPlayersRequirement(11), so the list ends with three rules. The reward is an ALLGOLD
     * pack rather than a card, so checkSBCs and getUsedPlayersCardIds pass over this entry.
     */
    private void addGoldenUpgradeSBC(Map<String, SquadBuilderChallange> allSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.shieldResId = R.drawable.shield_gold_upgrade;
        sbc.descriptionResId = R.string.sbc_desc_golden_upgrade;
        sbc.code = "gold";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyGoldRequirement());
        sbc.requirements.add(new MinTeamChemistryRequirement(50));
        // The only assignment to reusable in this class; every other entry keeps whatever default
        // the field has.
        sbc.reusable = true;
        sbc.rewardItem = new PackRewardItem(PackReward.ALLGOLD);
        sbc.nameResId = R.string.sbc_name_golden_upgrade;
        addSBC(allSBCs, sbc);
    }

    /**
     * Writes the first hybrid-leagues child into childSBCs, not into the top-level map. Going
     * through addSBC records "give_me_five" in uniqueCodes and appends the eleven-player rule. The
     * list therefore holds seven requirements: league count, same-league cap, same-club cap, rare
     * minimum, team rating, chemistry, and the appended player count.
     */
    private void addHybridLeagues1DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "give_me_five";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_leagues1;
        sbc.shieldResId = R.drawable.shield_small_5leagues;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(5));
        sbc.requirements.add(new SameLeagueMaxRequirement(4));
        sbc.requirements.add(new SameClubMaxRequirement(4));
        sbc.requirements.add(new MinRareRequirement(6));
        sbc.requirements.add(new MinTeamRatingRequirement(69));
        sbc.requirements.add(new MinTeamChemistryRequirement(80));
        sbc.rewardItem = new PackRewardItem(PackReward.GOLD);
        sbc.nameResId = R.string.sbc_name_leagueHybrid1;
        addSBC(childSBCs, sbc);
    }

    /**
     * Second hybrid-leagues child. It has no MinRareRequirement, so after addSBC appends the
     * player-count rule it holds six requirements instead of seven. Its caps of 3 per league and
     * per club are tighter than the 4 used by "give_me_five".
     */
    private void addHybridLeagues2DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "seven_league_boots";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_leagues2;
        sbc.shieldResId = R.drawable.shield_small_7leagues;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(7));
        sbc.requirements.add(new SameLeagueMaxRequirement(3));
        sbc.requirements.add(new SameClubMaxRequirement(3));
        sbc.requirements.add(new MinTeamRatingRequirement(78));
        sbc.requirements.add(new MinTeamChemistryRequirement(85));
        sbc.rewardItem = new PackRewardItem(PackReward.GOLD);
        sbc.nameResId = R.string.sbc_name_leagueHybrid2;
        addSBC(childSBCs, sbc);
    }

    /**
     * Third hybrid-leagues child. It asks for 9 leagues with at most 2 per league and club, and
     * its reward steps up from GOLD to a PLUS_81 pack. It holds seven requirements once addSBC has
     * appended the player-count rule.
     */
    private void addHybridLeagues3DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "the_whole_nine_yards";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_leagues3;
        sbc.shieldResId = R.drawable.shield_small_9leagues;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(9));
        sbc.requirements.add(new SameLeagueMaxRequirement(2));
        sbc.requirements.add(new SameClubMaxRequirement(2));
        sbc.requirements.add(new MinRareRequirement(6));
        sbc.requirements.add(new MinTeamRatingRequirement(80));
        sbc.requirements.add(new MinTeamChemistryRequirement(99));
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_81);
        sbc.nameResId = R.string.sbc_name_leagueHybrid3;
        addSBC(childSBCs, sbc);
    }

    /**
     * Fourth hybrid-leagues child. Here ExactlyGoldRequirement takes the place of the team-rating
     * rule the other three use. Asking for exactly 11 leagues with the eleven-player rule from
     * addSBC leaves room for one player per league. Its reward is an OTW pack.
     */
    private void addHybridLeagues4DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "first_XI";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_leagues4;
        sbc.shieldResId = R.drawable.shield_small_11leagues;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(11));
        sbc.requirements.add(new SameLeagueMaxRequirement(2));
        sbc.requirements.add(new SameClubMaxRequirement(2));
        sbc.requirements.add(new MinRareRequirement(8));
        sbc.requirements.add(new ExactlyGoldRequirement());
        sbc.requirements.add(new MinTeamChemistryRequirement(100));
        sbc.rewardItem = new PackRewardItem(PackReward.OTW);
        sbc.nameResId = R.string.sbc_name_leagueHybrid4;
        addSBC(childSBCs, sbc);
    }

    /**
     * Creates the parent that groups the four hybrid-leagues children. childSBCs is stored by
     * reference, so the map the detail methods filled is the one getSBCs later returns for this
     * parent. The parent's own requirements are ComplexSBCRequirement plus the eleven-player rule
     * appended by addSBC. The method returns the parent, but getAllSBCs discards that value.
     */
    private SquadBuilderChallange addHybridLeaguesGroupSBC(Map<String, SquadBuilderChallange> allSBCs,
                                                           Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "hybrid_leagues";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_group2;
        sbc.childSBCs = childSBCs;
        // Both a literal name and nameResId are set; which one is displayed is decided by the code
        // that reads this object.
        sbc.name = "Hybrid Leagues";
        sbc.nameResId = R.string.sbc_name_leagueHybridGroup;
        sbc.shieldResId = R.drawable.shield_hybrid_leagues;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_83);
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ComplexSBCRequirement(R.string.group_sbc_player));
        // Registered at top level under "hybrid_leagues". Its children were registered earlier in
        // uniqueCodes, so none of them may reuse this code.
        addSBC(allSBCs, sbc);

        return sbc;
    }

    /**
     * First hybrid-nations child, written into the caller's child map. It holds six rules here
     * plus the player-count rule from addSBC: country count, same-nation cap, same-club cap, rare
     * minimum, team rating and chemistry.
     */
    private void addHybridNations1DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "the_final_four";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_nation1;
        sbc.shieldResId = R.drawable.shield_small_flag4;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(4));
        sbc.requirements.add(new SameNationMaxRequirement(4));
        sbc.requirements.add(new SameClubMaxRequirement(4));
        sbc.requirements.add(new MinRareRequirement(4));
        sbc.requirements.add(new MinTeamRatingRequirement(70));
        sbc.requirements.add(new MinTeamChemistryRequirement(80));
        sbc.rewardItem = new PackRewardItem(PackReward.GOLD);
        sbc.nameResId = R.string.sbc_name_nationHybrid1;
        addSBC(childSBCs, sbc);
    }

    /**
     * Second hybrid-nations child. It has no rare minimum, so it ends with six requirements after
     * addSBC. The per-nation and per-club caps drop to 3 from the 4 used by "the_final_four".
     */
    private void addHybridNations2DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "six_of_the_best";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_nation2;
        sbc.shieldResId = R.drawable.shield_small_flag6;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(6));
        sbc.requirements.add(new SameNationMaxRequirement(3));
        sbc.requirements.add(new SameClubMaxRequirement(3));
        sbc.requirements.add(new MinTeamRatingRequirement(75));
        sbc.requirements.add(new MinTeamChemistryRequirement(85));
        sbc.rewardItem = new PackRewardItem(PackReward.GOLD);
        sbc.nameResId = R.string.sbc_name_nationHybrid2;
        addSBC(childSBCs, sbc);
    }

    /**
     * Third hybrid-nations child. ExactlyGoldRequirement stands in for a team-rating rule, and the
     * same-nation cap (2) is lower than the same-club cap (3). The reward is a PLUS_81 pack.
     */
    private void addHybridNations3DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "elite_eight";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_nation3;
        sbc.shieldResId = R.drawable.shield_small_flag8;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(8));
        sbc.requirements.add(new SameNationMaxRequirement(2));
        sbc.requirements.add(new SameClubMaxRequirement(3));
        sbc.requirements.add(new MinRareRequirement(5));
        sbc.requirements.add(new ExactlyGoldRequirement());
        sbc.requirements.add(new MinTeamChemistryRequirement(88));
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_81);
        sbc.nameResId = R.string.sbc_name_nationHybrid3;
        addSBC(childSBCs, sbc);
    }

    /**
     * Fourth hybrid-nations child. It carries only a rare minimum, a team rating and a chemistry
     * rule before addSBC appends the player-count rule, so it holds four requirements in total.
     */
    private void addHybridNations4DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "around_the_world";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_nation4;
        sbc.shieldResId = R.drawable.shield_small_flag10;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new MinRareRequirement(8));
        sbc.requirements.add(new MinTeamRatingRequirement(81));
        sbc.requirements.add(new MinTeamChemistryRequirement(100));
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_82);
        sbc.nameResId = R.string.sbc_name_nationHybrid4;
        addSBC(childSBCs, sbc);
    }

    /**
     * Parent for the four hybrid-nations children. It keeps a reference to the filled
     * LinkedHashMap, and its reward is a PLUS_83 pack, the same as the hybrid-leagues parent. The
     * returned object is not used by getAllSBCs.
     */
    private SquadBuilderChallange addHybridNationsGroupSBC(Map<String, SquadBuilderChallange> allSBCs,
                                                           Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "hybrid_nations";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_group3;
        sbc.childSBCs = childSBCs;
        sbc.nameResId = R.string.sbc_name_nationHybridGroup;
        sbc.shieldResId = R.drawable.shield_hybrid_nations;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_83);
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ComplexSBCRequirement(R.string.group_sbc_player));
        addSBC(allSBCs, sbc);

        return sbc;
    }

    /**
     * First league-and-nation child. It fixes both counts, 2 countries and 3 leagues, with caps of
     * 6 per nation and per league, and adds ExactlyGoldRequirement in place of a rating rule. Like
     * the hybrid-leagues parent, it sets a literal name next to nameResId.
     */
    private void addLeagueAndNationHybrid1DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "the_challenger";
        sbc.descriptionResId = R.string.sbc_desc_hybrid1;
        sbc.shieldResId = R.drawable.shield_small_2_3;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(2));
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(3));
        sbc.requirements.add(new SameNationMaxRequirement(6));
        sbc.requirements.add(new SameLeagueMaxRequirement(6));
        sbc.requirements.add(new ExactlyGoldRequirement());
        sbc.requirements.add(new MinTeamChemistryRequirement(100));
        sbc.rewardItem = new PackRewardItem(PackReward.GOLD);
        sbc.name = "The Challenger";
        sbc.nameResId = R.string.sbc_name_league_nation_hybrid1;
        addSBC(childSBCs, sbc);
    }

    /**
     * Second league-and-nation child: 3 countries and 5 leagues, each capped at 5. It is the only
     * entry in this class whose reward is a PICK pack.
     */
    private void addLeagueAndNationHybrid2DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "advanced";
        sbc.descriptionResId = R.string.sbc_desc_hybrid2;
        sbc.shieldResId = R.drawable.shield_small_3_5;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(3));
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(5));
        sbc.requirements.add(new SameNationMaxRequirement(5));
        sbc.requirements.add(new SameLeagueMaxRequirement(5));
        sbc.requirements.add(new MinTeamRatingRequirement(79));
        sbc.requirements.add(new MinTeamChemistryRequirement(90));
        sbc.rewardItem = new PackRewardItem(PackReward.PICK);
        sbc.nameResId = R.string.sbc_name_league_nation_hybrid2;
        addSBC(childSBCs, sbc);
    }

    /**
     * Third league-and-nation child: 6 countries and 6 leagues, each capped at 3, with team rating
     * 81 and chemistry 90. The reward is a PLUS_82 pack.
     */
    private void addLeagueAndNationHybrid3DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "fiendish";
        sbc.descriptionResId = R.string.sbc_desc_hybrid3;
        sbc.shieldResId = R.drawable.shield_small_6_6;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(6));
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(6));
        sbc.requirements.add(new SameNationMaxRequirement(3));
        sbc.requirements.add(new SameLeagueMaxRequirement(3));
        sbc.requirements.add(new MinTeamRatingRequirement(81));
        sbc.requirements.add(new MinTeamChemistryRequirement(90));
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_82);
        sbc.nameResId = R.string.sbc_name_league_nation_hybrid3;
        addSBC(childSBCs, sbc);
    }

    /**
     * Fourth league-and-nation child. Its code contains a space and capital letters and is used as
     * the map key exactly as written, so lookups must match it character for character. It uses a
     * same-club cap where its siblings cap nations and leagues.
     */
    private void addLeagueAndNationHybrid4DetailSBC(Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "Puzzle Master";
        sbc.descriptionResId = R.string.sbc_desc_hybrid4;
        sbc.shieldResId = R.drawable.shield_small_9_7;
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ExactlyCountryNumberRequirement(9));
        sbc.requirements.add(new ExactlyLeagueNumberRequirement(7));
        sbc.requirements.add(new SameClubMaxRequirement(3));
        sbc.requirements.add(new MinTeamRatingRequirement(82));
        sbc.requirements.add(new MinTeamChemistryRequirement(85));
        sbc.rewardItem = new PackRewardItem(PackReward.OTW);
        sbc.nameResId = R.string.sbc_name_league_nation_hybrid4;
        addSBC(childSBCs, sbc);
    }

    /**
     * Parent for the league-and-nation children. Its reward is a PLUS_84 pack, one step above the
     * two other hybrid parents. It follows the same ComplexSBCRequirement and addSBC pattern.
     */
    private SquadBuilderChallange addLeagueAndNationHybridGroupSBC(Map<String, SquadBuilderChallange> allSBCs,
                                                                   Map<String, SquadBuilderChallange> childSBCs) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "league_and_nation_hybrid";
        sbc.descriptionResId = R.string.sbc_desc_hybrid_group;
        sbc.childSBCs = childSBCs;
        sbc.nameResId = R.string.sbc_name_league_nation_hybrid_group;
        sbc.shieldResId = R.drawable.shield_league_and_nation_hybrid;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_84);
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new ComplexSBCRequirement(R.string.group_sbc_player));
        addSBC(allSBCs, sbc);

        return sbc;
    }

    /**
     * Shorthand overload that passes 11 as the rating argument given to MinClubRequirement. The
     * Eredivisie and Saudi lists call the four-argument form when they need another value.
     */
    private void addLeagueSBC(Map<String, SquadBuilderChallange> allSBCs, int rewardRating, int leagueId) {
        addLeagueSBC(allSBCs, rewardRating, leagueId, 11);
    }

    /**
     * Builds one league child and puts it into the given child map. Example: addLeagueSBC(map, 64,
     * 1932) gives code "leagues_sbc_1932", clubId 1932 and requirements in the order
     * MinClubRequirement(1932, 11, clubDao), MinTeamRatingRequirement(64),
     * MinTeamChemistryRequirement(95), ExactlyPlayersRequirement(11). The reward is a PLUS_82 pack
     * because 64 is not above 72. sbcSubType and descriptionResId are left unset here; description
     * is filled in instead.
     */
    private void addLeagueSBC(Map<String, SquadBuilderChallange> allSBCs, int rewardRating, int leagueId, int rating) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        // The code is built from the id, so two calls with the same id in one map produce the same
        // key.
        sbc.code = "leagues_sbc_" + leagueId;
        // The same id goes to clubId, to MinClubRequirement and to clubDao.findById, so it is used
        // as a club id throughout.
        sbc.clubId = leagueId;
        sbc.shieldResId = R.drawable.sbc_shield_small_empty;
        sbc.requirements = new ArrayList<>();
        sbc.requirements.add(new MinClubRequirement(leagueId, rating, clubDao));
        sbc.requirements.add(new MinTeamRatingRequirement(rewardRating));
        sbc.requirements.add(new MinTeamChemistryRequirement(95));
        // The lookup result is dereferenced without a check, so every id passed here must resolve
        // in clubDao when the service is constructed.
        sbc.name = clubDao.findById(leagueId).shortName;
        // Formats the description from the string resource, using the short name just read as its
        // argument.
        sbc.description = context.getString(R.string.sbc_desc_league, sbc.name);
        // formation is cleared explicitly on every league child.
        sbc.formation = null;
        // Three reward tiers decided by rewardRating. Values above 75 get PLUS_84, 73 to 75 get
        // PLUS_83, and 72 or below get PLUS_82. Examples: 76 gives PLUS_84, 75 gives PLUS_83, 73
        // gives PLUS_83 and 72 gives PLUS_82.
        if (rewardRating > 75) {
            sbc.rewardItem = new PackRewardItem(PackReward.PLUS_84);
        } else if (rewardRating > 72) {
            sbc.rewardItem = new PackRewardItem(PackReward.PLUS_83);
        } else {
            sbc.rewardItem = new PackRewardItem(PackReward.PLUS_82);
        }
        // Added by hand and last, because this method does not call addSBC, which would otherwise
        // have appended this rule.
        sbc.requirements.add(new ExactlyPlayersRequirement(11));

        // Written straight into the map, bypassing addSBC. The code is not recorded in uniqueCodes
        // and not checked for null or repeats, and a later call with the same id in the same map
        // replaces this entry.
        allSBCs.put(sbc.code, sbc);
    }

    /**
     * Registers the full catalogue in one fixed sequence. Builder chains end in buildAdd, a method
     * of the builder type, while the helper calls between them write into allSBCs through addSBC.
     * Entries written by addSBC land in the LinkedHashMap in the order of these calls. The hybrid
     * groups and the golden upgrade come last.
     */
    private void getAllSBCs(Map<String, SquadBuilderChallange> allSBCs, SBCBuilderFactory builderFactory) {
        // createParent takes a code, a sub-type, the parent's reward item and a shield drawable;
        // the numbers are left to the children passed to addChildren. This parent is the only one
        // held in a local variable and finished with a separate buildAdd call; all the others
        // chain buildAdd directly. Child codes append an index to the parent code, and each child
        // pairs its SBCChildType with a matching filter: club for CLUB, nation for NATION, league
        // for LEAGUE.
        SBCBuilder coutinhoRoot = builderFactory.createParent("coutinho", SBCSubType.EVENT, new CardRewardItem(552115), R.drawable.sbc_shield_wildcard_player_dribble)
                .descResId(R.string.sbc_desc_coutinho)
                .addChildren(
                        builderFactory.createChild("coutinho1", 84, 75, new PackRewardItem(PackReward.PLUS_84),  null, SBCChildType.CLUB)
                                .club(241, 1),
                        builderFactory.createChild("coutinho2", 85, 70, new PackRewardItem(PackReward.PLUS_85),  null, SBCChildType.NATION)
                                .nation(54, 1),
                        builderFactory.createChild("coutinho3", 87, 55, new PackRewardItem(PackReward.PLUS_87),  null, SBCChildType.LEAGUE)
                                .league(2, 1)
                );
        coutinhoRoot.buildAdd();

        // createSingle takes the pair of numbers itself, because it has no children. The wildcard
        // singles share the description and name resources sbc_desc_wildcards_challenge and
        // sbc_name_wildcards_challenge and differ only in their numbers, reward card and rule
        // chain. specialRequirement lets a requirement object constructed here, such as
        // MinDifferentCountryRequirement(2), join the chain.
        builderFactory.createSingle("griffin", SBCSubType.EVENT, 65, 80, new CardRewardItem(550151), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .specialRequirement(new MinDifferentCountryRequirement(2))
                .maxSameLeague(5)
                .maxSameClub(3)
                .minRare(4)
                .buildAdd();

        // A single that combines a league filter with totw(1). Its reward is a card, so checkSBCs
        // will look up id 552113.
        builderFactory.createSingle("kainz", SBCSubType.EVENT, 84, 75, new CardRewardItem(552113), R.drawable.sbc_shield_wildcards_player_on_knees)
                .descResId(R.string.sbc_desc_kainz)
                .league(4, 1)
                .totw(1)
                .buildAdd();

        // Two specialRequirement calls in one chain: a MinDifferentLeaguesRequirement and a
        // SameNationMaxRequirement built here. No dedicated builder method is used for either
        // rule.
        builderFactory.createSingle("soltvedt", SBCSubType.EVENT, 73, 75, new CardRewardItem(550138), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .specialRequirement(new MinDifferentLeaguesRequirement(2))
                .specialRequirement(new SameNationMaxRequirement(2))
                .buildAdd();

        // Two-child parent. The NATION child uses nation(...) and the LEAGUE child uses
        // league(...); both pass null as the shield, so neither child supplies its own drawable.
        builderFactory.createParent("orsolini", SBCSubType.EVENT, new CardRewardItem(552111), R.drawable.sbc_shield_wildcards_player_standing_on_ball)
                .descResId(R.string.sbc_desc_orsolini)
                .addChildren(
                        builderFactory.createChild("orsolini1", 82, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(27, 1),
                        builderFactory.createChild("orsolini2", 84, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(3, 1)
                )
                .buildAdd();

        // Mixes builder methods (maxSameLeague, maxSameClub, minRare) with a MinGoldRequirement
        // passed through specialRequirement.
        builderFactory.createSingle("wright", SBCSubType.EVENT, 70, 85, new CardRewardItem(550144), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .maxSameLeague(4)
                .maxSameClub(2)
                .specialRequirement(new MinGoldRequirement(2))
                .minRare(4)
                .buildAdd();

        // Uses the POTM sub-type rather than EVENT. Like kainz, it sets a league filter together
        // with totw(1).
        builderFactory.createSingle("laborde", SBCSubType.POTM, 84, 60, new CardRewardItem(551031), R.drawable.sbc_shield_potm_ligue1)
                .descResId(R.string.sbc_desc_laborde)
                .league(5, 1)
                .totw(1)
                .buildAdd();

        // Three children of rising strength. The first child chains both league and totw, and the
        // OVERALL child still gets totw(1), so the child type does not restrict which filters can
        // be chained.
        builderFactory.createParent("etebo", SBCSubType.EVENT, new CardRewardItem(551032), R.drawable.sbc_shield_wildcard_player_dribble)
                .descResId(R.string.sbc_desc_etebo)
                .addChildren(
                        builderFactory.createChild("etebo1", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .totw(1),
                        builderFactory.createChild("etebo2", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("etebo3", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.OVERALL)
                                .totw(1)
                )
                .buildAdd();

        // Two children, each pairing its type's filter with totw(1). The parent reward is card
        // 550228.
        builderFactory.createParent("aouar", SBCSubType.EVENT, new CardRewardItem(550228), R.drawable.sbc_shield_wildcards_player_passing)
                .descResId(R.string.sbc_desc_aouar)
                .addChildren(
                        builderFactory.createChild("aouar1", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(5, 1)
                                .totw(1),
                        builderFactory.createChild("aouar2", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.NATION)
                                .nation(18, 1)
                                .totw(1)
                )
                .buildAdd();

        // Adds a minClubs rule next to a country minimum passed through specialRequirement, a
        // per-league cap and a rare minimum.
        builderFactory.createSingle("chirino", SBCSubType.EVENT, 60, 65, new CardRewardItem(550149), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .specialRequirement(new MinDifferentCountryRequirement(3))
                .minClubs(3)
                .maxSameLeague(3)
                .minRare(4)
                .buildAdd();

        // Combines two special requirements with a per-club cap and minRare(11). Together with the
        // eleven-player rule that appears elsewhere, that would make every player rare.
        builderFactory.createSingle("ruwali", SBCSubType.EVENT, 65, 75, new CardRewardItem(550154), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .specialRequirement(new MinDifferentLeaguesRequirement(6))
                .specialRequirement(new SameNationMaxRequirement(3))
                .maxSameClub(4)
                .minRare(11)
                .buildAdd();

        // Two children: a NATION child with totw(1), and a TOTW child whose only filter is
        // totw(1).
        builderFactory.createParent("tyler", SBCSubType.EVENT, new CardRewardItem(550227), R.drawable.sbc_shield_wildcards_player_tackle)
                .descResId(R.string.sbc_desc_tyler)
                .addChildren(
                        builderFactory.createChild("tyler1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(14, 1)
                                .totw(1),
                        builderFactory.createChild("tyler2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Same shape as chirino, with larger minClubs and maxSameLeague values and a lower
        // minRare.
        builderFactory.createSingle("freeman", SBCSubType.EVENT, 65, 70, new CardRewardItem(550137), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .specialRequirement(new MinDifferentCountryRequirement(3))
                .minClubs(5)
                .maxSameLeague(6)
                .minRare(2)
                .buildAdd();

        // A single whose only filter is league(3, 1); its shield differs from the shared wildcard
        // one.
        builderFactory.createSingle("pandev", SBCSubType.EVENT, 85, 55, new CardRewardItem(550226), R.drawable.sbc_shield_wildcard_player_standing_wide)
                .descResId(R.string.sbc_desc_pandev)
                .league(3, 1)
                .buildAdd();

        // Two special requirements, a league minimum and a same-nation cap, followed by builder
        // caps and a rare minimum.
        builderFactory.createSingle("akaydin", SBCSubType.EVENT, 80, 95, new CardRewardItem(550141), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .specialRequirement(new MinDifferentLeaguesRequirement(4))
                .specialRequirement(new SameNationMaxRequirement(5))
                .maxSameClub(3)
                .minRare(5)
                .buildAdd();

        // A wildcard single with no specialRequirement; it relies only on maxSameClub and minRare.
        builderFactory.createSingle("ozkaimoglu", SBCSubType.EVENT, 70, 85, new CardRewardItem(550134), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .maxSameClub(3)
                .minRare(3)
                .buildAdd();

        // minClubs(3) and maxSameLeague(7) with minRare(9); there is no country or league minimum.
        builderFactory.createSingle("nelson", SBCSubType.EVENT, 80, 95, new CardRewardItem(550174), R.drawable.sbc_shield_wildcard_22)
                .descResId(R.string.sbc_desc_wildcards_challenge)
                .nameResId(R.string.sbc_name_wildcards_challenge)
                .minClubs(3)
                .maxSameLeague(7)
                .minRare(9)
                .buildAdd();

        // The TOTW child comes first and the LEAGUE child second; child order follows the argument
        // order of addChildren.
        builderFactory.createParent("sow", SBCSubType.EVENT, new CardRewardItem(550222), R.drawable.sbc_shield_wildcard_player_dribble)
                .descResId(R.string.sbc_desc_sow)
                .addChildren(
                        builderFactory.createChild("sow1", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("sow2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(4, 1)
                )
                .buildAdd();

        // The second child is OVERALL and has no filter, so only its numbers and reward set it
        // apart from its sibling.
        builderFactory.createParent("zaha", SBCSubType.EVENT, new CardRewardItem(550221), R.drawable.sbc_shield_wildcards_player_on_knees)
                .descResId(R.string.sbc_desc_zaha)
                .addChildren(
                        builderFactory.createChild("zaha1", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(1, 1),
                        builderFactory.createChild("zaha2", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // A POTM parent whose two children both add totw(1) to their club or league filter.
        builderFactory.createParent("trent", SBCSubType.POTM, new CardRewardItem(531027), R.drawable.sbc_shield_potm_pl)
                .descResId(R.string.sbc_desc_trent)
                .addChildren(
                        builderFactory.createChild("trent1", 83, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(9, 1)
                                .totw(1),
                        builderFactory.createChild("trent2", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .totw(1)
                )
                .buildAdd();

        // The first child passes a shield drawable where its siblings pass null, giving it its own
        // icon.
        builderFactory.createParent("davies", SBCSubType.POTM, new CardRewardItem(550020), R.drawable.sbc_shield_potm_bundes)
                .descResId(R.string.sbc_desc_davies)
                .addChildren(
                        builderFactory.createChild("davies1", 84, 75, new PackRewardItem(PackReward.PLUS_83), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(21, 1)
                                .totw(1),
                        builderFactory.createChild("davies2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(4, 1),
                        builderFactory.createChild("davies3", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Swap parent pattern. Each child passes 0, 0 as the numbers, uses the NUMBER type, pairs
        // swap(CardType.SWAP2, n) with players(n) for the same n, and sets an explicit display
        // name. In every swap entry in this class the swap count equals the players count, here 8
        // and 9.
        builderFactory.createParent("swap_rooney", SBCSubType.PLAYERS, new CardRewardItem(230001), R.drawable.sbc_shield_swap_17)
                .descResId(R.string.sbc_desc_swap_rooney)
                .addChildren(
                        builderFactory.createChild("swap_rooney1", 0, 0, new PackRewardItem(PackReward.GOLD), null, SBCChildType.NUMBER)
                                .swap(CardType.SWAP2, 8)
                                .players(8)
                                .name("Wayne Rooney I"),
                        builderFactory.createChild("swap_rooney2", 0, 0, new PackRewardItem(PackReward.GOLD), null, SBCChildType.NUMBER)
                                .swap(CardType.SWAP2, 9)
                                .players(9)
                                .name("Wayne Rooney II")
                )
                .buildAdd();

        // Same swap shape with equal counts of 7 for both children, so the two children differ
        // only in code, name and order.
        builderFactory.createParent("swap_zambrotta", SBCSubType.PLAYERS, new CardRewardItem(200208), R.drawable.sbc_shield_swap_14)
                .descResId(R.string.sbc_desc_swap_zambrotta)
                .addChildren(
                        builderFactory.createChild("swap_zambrotta1", 0, 0, new PackRewardItem(PackReward.GOLD), null, SBCChildType.NUMBER)
                                .swap(CardType.SWAP2, 7)
                                .players(7)
                                .name("Gianluca Zambrotta I"),
                        builderFactory.createChild("swap_zambrotta2", 0, 0, new PackRewardItem(PackReward.GOLD), null, SBCChildType.NUMBER)
                                .swap(CardType.SWAP2, 7)
                                .players(7)
                                .name("Gianluca Zambrotta II")
                )
                .buildAdd();

        // Swap parent with counts of 6 for both children. The reward is card 200268.
        builderFactory.createParent("swap_del_piero", SBCSubType.PLAYERS, new CardRewardItem(200268), R.drawable.sbc_shield_swap_12)
                .descResId(R.string.sbc_desc_swap_del_piero)
                .addChildren(
                        builderFactory.createChild("swap_del_piero1", 0, 0, new PackRewardItem(PackReward.GOLD), null, SBCChildType.NUMBER)
                                .swap(CardType.SWAP2, 6)
                                .players(6)
                                .name("Alessandro Del Piero I"),
                        builderFactory.createChild("swap_del_piero2", 0, 0, new PackRewardItem(PackReward.GOLD), null, SBCChildType.NUMBER)
                                .swap(CardType.SWAP2, 6)
                                .players(6)
                                .name("Alessandro Del Piero II")
                )
                .buildAdd();

        // Single swap. exactlySwap1(n) replaces the child-level swap call and is paired with
        // players(n) for the same n, here 11.
        builderFactory.createSingle("swap_desailly", SBCSubType.PLAYERS, 0, 0, new CardRewardItem(200239), R.drawable.sbc_shield_swap_11)
                .exactlySwap1(11)
                .players(11)
                .descResId(R.string.sbc_desc_swap_desailly)
                .buildAdd();

        // The only swap entry whose reward is a pack, so checkSBCs and getUsedPlayersCardIds skip
        // it. It also sets nameResId, unlike the other single swaps.
        builderFactory.createSingle("swap_mid_icon_pack", SBCSubType.PLAYERS, 0, 0, new PackRewardItem(PackReward.MID_ICON_PACK), R.drawable.sbc_shield_swap_10)
                .exactlySwap1(10)
                .players(10)
                .descResId(R.string.sbc_desc_swap_mid_icon_pack)
                .nameResId(R.string.mid_icon_pack)
                .buildAdd();

        // Single swap with counts of 9.
        builderFactory.createSingle("swap_overmars", SBCSubType.PLAYERS, 0, 0, new CardRewardItem(200135), R.drawable.sbc_shield_swap_9)
                .exactlySwap1(9)
                .players(9)
                .descResId(R.string.sbc_desc_swap_overmars)
                .buildAdd();

        // Single swap with counts of 7.
        builderFactory.createSingle("swap_ferdinand", SBCSubType.PLAYERS, 0, 0, new CardRewardItem(200232), R.drawable.sbc_shield_swap_7)
                .exactlySwap1(7)
                .players(7)
                .descResId(R.string.sbc_desc_swap_ferdinand)
                .buildAdd();

        // Single swap with counts of 6; its reward card id is 230007.
        builderFactory.createSingle("swap_casillas", SBCSubType.PLAYERS, 0, 0, new CardRewardItem(230007), R.drawable.sbc_shield_swap_6)
                .exactlySwap1(6)
                .players(6)
                .descResId(R.string.sbc_desc_swap_cassilas)
                .buildAdd();

        // This parent and the next one have the same description, shield and child settings but
        // different codes and reward cards. Distinct child codes ("mertens_ice1" versus
        // "mertens1") keep their keys apart.
        builderFactory.createParent("mertens_ice", SBCSubType.EVENT, new CardRewardItem(541101), R.drawable.sbc_shield_versus_player_shooting)
                .descResId(R.string.sbc_desc_mertens)
                .addChildren(
                        builderFactory.createChild("mertens_ice1", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(7, 1)
                                .totw(1),
                        builderFactory.createChild("mertens_ice2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(3, 1)
                )
                .buildAdd();

        // Twin of the entry above, with reward card 541100 instead of 541101.
        builderFactory.createParent("mertens", SBCSubType.EVENT, new CardRewardItem(541100), R.drawable.sbc_shield_versus_player_shooting)
                .descResId(R.string.sbc_desc_mertens)
                .addChildren(
                        builderFactory.createChild("mertens1", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(7, 1)
                                .totw(1),
                        builderFactory.createChild("mertens2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(3, 1)
                )
                .buildAdd();

        // Bronze and silver pattern, used by several PLAYERS parents. The first two children pass
        // null as the first number and 50 as the second, require 11 rare players of one colour
        // through exactlyBronze or exactlySilver, and share the born-legend and rising-star names
        // and descriptions. The later children go back to numeric pairs with club, league or TOTW
        // filters.
        builderFactory.createParent("keane", SBCSubType.PLAYERS, new CardRewardItem(200240), R.drawable.sbc_shield_keane)
                .descResId(R.string.sbc_desc_keane)
                .addChildren(
                        builderFactory.createChild("keane1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("keane2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("keane3", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.TOTW)
                                .totw(1)
                                .nameResId(R.string.sbc_name_top_notch),
                        builderFactory.createChild("keane4", 85, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(11, 1)
                                .descResId(R.string.sbc_desc_keane1),
                        builderFactory.createChild("keane5", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .descResId(R.string.sbc_desc_keane2)
                )
                .buildAdd();

        // Ten children. The first two follow the bronze and silver pattern and the rest step up in
        // numbers and rewards. Children seven to ten have no club, nation or league filter, and
        // only some of them add totw(1).
        builderFactory.createParent("vieira", SBCSubType.PLAYERS, new CardRewardItem(200216), R.drawable.sbc_shield_vieira)
                .descResId(R.string.sbc_desc_vieira)
                .addChildren(
                        builderFactory.createChild("vieira1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("vieira2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("vieira3", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(1, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_vieira1),
                        builderFactory.createChild("vieira4", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(18, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_vieira2),
                        builderFactory.createChild("vieira5", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .descResId(R.string.sbc_desc_vieira3),
                        builderFactory.createChild("vieira6", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(3, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_vieira4),
                        builderFactory.createChild("vieira7", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL),
                        builderFactory.createChild("vieira8", 87, 50, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("vieira9", 88, 45, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("vieira10", 88, 40, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL)
                                .totw(1)
                )
                .buildAdd();

        // League groups registered through addSBC at this point, in this order. Each one throws if
        // its parent code is already in uniqueCodes.
        addLaLigaSBC(allSBCs);
        addPremierLeagueSBC(allSBCs);
        addSerieASBC(allSBCs);
        addChampionshipSBC(allSBCs);

        // Two children: a CLUB child with totw(1) and a LEAGUE child without it.
        builderFactory.createParent("kondogbia", SBCSubType.PLAYERS, new CardRewardItem(540027), R.drawable.sbc_shield_shodown_player_dribble2)
                .descResId(R.string.sbc_desc_kondogbia)
                .addChildren(
                        builderFactory.createChild("kondogbia1", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(240, 1)
                                .totw(1),
                        builderFactory.createChild("kondogbia2", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                )
                .buildAdd();

        // Same child layout as kondogbia, with a different club id and reward card.
        builderFactory.createParent("vazquez", SBCSubType.PLAYERS, new CardRewardItem(540028), R.drawable.sbc_shield_shodown_player_standing)
                .descResId(R.string.sbc_desc_pique)
                .addChildren(
                        builderFactory.createChild("vazquez1", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(243, 1)
                                .totw(1),
                        builderFactory.createChild("vazquez2", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                )
                .buildAdd();

        // This parent and the next share their child settings and differ in code and reward card;
        // child codes carry the "_ice" suffix to stay distinct.
        builderFactory.createParent("pulisic_ice", SBCSubType.EVENT, new CardRewardItem(540025), R.drawable.sbc_shield_freeze_player_passing)
                .descResId(R.string.sbc_desc_pulisic)
                .addChildren(
                        builderFactory.createChild("pulisic_ice1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(5, 1),
                        builderFactory.createChild("pulisic_ice2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(1, 1),
                        builderFactory.createChild("pulisic_ice3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Twin of the entry above, with reward card 540024.
        builderFactory.createParent("pulisic", SBCSubType.EVENT, new CardRewardItem(540024), R.drawable.sbc_shield_freeze_player_passing)
                .descResId(R.string.sbc_desc_pulisic)
                .addChildren(
                        builderFactory.createChild("pulisic1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(5, 1),
                        builderFactory.createChild("pulisic2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(1, 1),
                        builderFactory.createChild("pulisic3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Seven children. Their types run NATION, CLUB, LEAGUE, OVERALL, TOTW, OVERALL, OVERALL,
        // and totw(1) is chained on four of them.
        builderFactory.createParent("vinicius", SBCSubType.POTM, new CardRewardItem(540026), R.drawable.sbc_shield_potm_la_liga)
                .descResId(R.string.sbc_desc_vinicius)
                .addChildren(
                        builderFactory.createChild("vinicius1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(54, 1)
                                .totw(1),
                        builderFactory.createChild("vinicius2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(243, 1)
                                .totw(1),
                        builderFactory.createChild("vinicius3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                                .totw(1),
                        builderFactory.createChild("vinicius4", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL),
                        builderFactory.createChild("vinicius5", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("vinicius6", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL),
                        builderFactory.createChild("vinicius7", 88, 55, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL)
                                .totw(1)
                )
                .buildAdd();

        // Two children, each with totw(1) beside its nation or league filter.
        builderFactory.createParent("capoue", SBCSubType.EVENT, new CardRewardItem(531026), R.drawable.sbc_shield_ucl_totgs_player_standing_wide)
                .descResId(R.string.sbc_desc_capoue)
                .addChildren(
                        builderFactory.createChild("capoue1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(18, 1)
                                .totw(1),
                        builderFactory.createChild("capoue2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                                .totw(1)
                )
                .buildAdd();

        // A single with a nation filter and totw(1).
        builderFactory.createSingle("galeno", SBCSubType.EVENT, 85, 65, new CardRewardItem(531024), R.drawable.sbc_shield_totgs_player_onknees)
                .descResId(R.string.sbc_desc_galeno)
                .nation(54, 1)
                .totw(1)
                .buildAdd();

        // A POTM single with one club filter.
        builderFactory.createSingle("calhanoglu", SBCSubType.POTM, 84, 70, new CardRewardItem(531025), R.drawable.sbc_shield_potm_serie_a)
                .descResId(R.string.sbc_desc_calhanoglu)
                .club(44, 1)
                .buildAdd();

        // Three children. The third is a TOTW child whose only filter is totw(1).
        builderFactory.createParent("nmecha", SBCSubType.EVENT, new CardRewardItem(530102), R.drawable.sbc_shield_totgs_player_shooting)
                .descResId(R.string.sbc_desc_nmecha)
                .addChildren(
                        builderFactory.createChild("nmecha1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(21, 1)
                                .totw(1),
                        builderFactory.createChild("nmecha2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(4, 1)
                                .totw(1),
                        builderFactory.createChild("nmecha3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // A CLUB child with totw(1) and a LEAGUE child; the parent uses the PLAYERS sub-type.
        builderFactory.createParent("pique", SBCSubType.PLAYERS, new CardRewardItem(530023), R.drawable.sbc_shield_shodown_player_dribble)
                .descResId(R.string.sbc_desc_pique)
                .addChildren(
                        builderFactory.createChild("pique1", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(241, 1)
                                .totw(1),
                        builderFactory.createChild("pique2", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                )
                .buildAdd();

        // Same layout as pique, with its own club, league and reward ids.
        builderFactory.createParent("sule", SBCSubType.PLAYERS, new CardRewardItem(530024), R.drawable.sbc_shield_shodown_player_tackle)
                .descResId(R.string.sbc_desc_sule)
                .addChildren(
                        builderFactory.createChild("sule1", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(21, 1)
                                .totw(1),
                        builderFactory.createChild("sule2", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(4, 1)
                )
                .buildAdd();

        // A single with no filters at all; only its numbers, reward and the rules added by the
        // builder apply.
        builderFactory.createSingle("haller", SBCSubType.EVENT, 85, 50, new CardRewardItem(530021), R.drawable.sbc_shield_ucl_totgs_player_standing_wide)
                .descResId(R.string.sbc_desc_haller)
                .buildAdd();

        // A POTM single with one league filter.
        builderFactory.createSingle("sangare", SBCSubType.POTM, 82, 60, new CardRewardItem(530022), R.drawable.sbc_shield_potm_eredivisie)
                .descResId(R.string.sbc_desc_sangare)
                .league(10, 1)
                .buildAdd();

        // Filter-free single of the PLAYERS sub-type.
        builderFactory.createSingle("nakamura", SBCSubType.PLAYERS, 84, 70, new CardRewardItem(529001), R.drawable.sbc_shield_player_moments)
                .descResId(R.string.sbc_desc_nakamura)
                .buildAdd();

        // Filter-free single sharing the player-moments shield with the entry above.
        builderFactory.createSingle("miura", SBCSubType.PLAYERS, 83, 75, new CardRewardItem(529002), R.drawable.sbc_shield_player_moments)
                .descResId(R.string.sbc_desc_miura)
                .buildAdd();

        // Single with one club filter.
        builderFactory.createSingle("jones", SBCSubType.PLAYERS, 82, 70, new CardRewardItem(527154), R.drawable.sbc_shield_player_moments)
                .descResId(R.string.sbc_desc_jones)
                .club(11, 1)
                .buildAdd();

        // Three children with CLUB, LEAGUE and NATION types; only the NATION child adds totw(1).
        builderFactory.createParent("chiellini", SBCSubType.PLAYERS, new CardRewardItem(527155), R.drawable.sbc_shield_balck_friday_flashback)
                .descResId(R.string.sbc_desc_chiellini)
                .addChildren(
                        builderFactory.createChild("chiellini1", 82, 65, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(114153, 1),
                        builderFactory.createChild("chiellini2", 83, 60, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(3, 1),
                        builderFactory.createChild("chiellini3", 84, 60, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(27, 1)
                                .totw(1)
                )
                .buildAdd();

        // Three children; the first pairs nation and totw, and the last is a TOTW child.
        builderFactory.createParent("martins", SBCSubType.PLAYERS, new CardRewardItem(527153), R.drawable.sbc_shield_black_friday_player_shooting)
                .descResId(R.string.sbc_desc_martins)
                .addChildren(
                        builderFactory.createChild("martins1", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.NATION)
                                .nation(38, 1)
                                .totw(1),
                        builderFactory.createChild("martins2", 83, 70, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(5, 1),
                        builderFactory.createChild("martins3", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Single with one nation filter.
        builderFactory.createSingle("deeney", SBCSubType.PLAYERS, 82, 75, new CardRewardItem(527150), R.drawable.sbc_shield_player_moments)
                .descResId(R.string.sbc_desc_deeney)
                .nation(14, 1)
                .buildAdd();

        // The second child calls totw before league; the chain order here differs from most
        // children, which put the type's filter first.
        builderFactory.createParent("benzema_friday", SBCSubType.EVENT, new CardRewardItem(527151), R.drawable.sbc_shield_balck_friday_flashback)
                .descResId(R.string.sbc_desc_benzema_friday)
                .addChildren(
                        builderFactory.createChild("benzema_friday1", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(243, 1)
                                .totw(1),
                        builderFactory.createChild("benzema_friday2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(2, 1)
                )
                .buildAdd();

        // Nine children in the bronze and silver pattern. Two CLUB children follow, then NATION
        // and LEAGUE children, some with their own name resources, and one final unfiltered
        // OVERALL child.
        builderFactory.createParent("carlos", SBCSubType.PLAYERS, new CardRewardItem(200215), R.drawable.sbc_shield_carlos)
                .descResId(R.string.sbc_desc_carlos)
                .addChildren(
                        builderFactory.createChild("carlos1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("carlos2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("carlos3", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.TOTW)
                                .totw(1)
                                .nameResId(R.string.sbc_name_top_notch),
                        builderFactory.createChild("carlos4", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(44, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_carlos1),
                        builderFactory.createChild("carlos5", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.CLUB)
                                .club(243, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_carlos2),
                        builderFactory.createChild("carlos6", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.NATION)
                                .nation(54, 1)
                                .descResId(R.string.sbc_desc_carlos3),
                        builderFactory.createChild("carlos7", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(3, 1)
                                .descResId(R.string.sbc_desc_carlos4)
                                .nameResId(R.string.sbc_name_league_finesse),
                        builderFactory.createChild("carlos8", 87, 50, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                                .descResId(R.string.sbc_desc_carlos5)
                                .nameResId(R.string.sbc_name_league_legend),
                        builderFactory.createChild("carlos9", 88, 45, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // Seven children in the bronze and silver pattern. After one NATION child, four OVERALL
        // children follow; two of them add totw(1).
        builderFactory.createParent("luis_hernandez", SBCSubType.PLAYERS, new CardRewardItem(200255), R.drawable.sbc_shield_luis_hernandez)
                .descResId(R.string.sbc_desc_luis_hernandez)
                .addChildren(
                        builderFactory.createChild("luis_hernandez1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("luis_hernandez2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("luis_hernandez3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.NATION)
                                .nation(83, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_luis_hernandez1),
                        builderFactory.createChild("luis_hernandez4", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.OVERALL),
                        builderFactory.createChild("luis_hernandez5", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL),
                        builderFactory.createChild("luis_hernandez6", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("luis_hernandez7", 86, 55, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                                .totw(1)
                )
                .buildAdd();

        // Single with a nation filter and totw(1).
        builderFactory.createSingle("chong", SBCSubType.PLAYERS, 85, 60, new CardRewardItem(525127), R.drawable.sbc_shield_foundations_player_passing)
                .descResId(R.string.sbc_desc_chong)
                .nation(34, 1)
                .totw(1)
                .buildAdd();

        // A LEAGUE child with totw(1), then a TOTW child.
        builderFactory.createParent("banza", SBCSubType.PLAYERS, new CardRewardItem(525104), R.drawable.sbc_shield_foundations_player_shooting)
                .descResId(R.string.sbc_desc_banza)
                .addChildren(
                        builderFactory.createChild("banza1", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(7, 1)
                                .totw(1),
                        builderFactory.createChild("banza2", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Nine children in the bronze and silver pattern. Three CLUB children come next, then two
        // LEAGUE children with the league-legend and league-finesse names, a NATION child with the
        // les-bleus name, and an unfiltered OVERALL child.
        builderFactory.createParent("petit", SBCSubType.PLAYERS, new CardRewardItem(200218), R.drawable.sbc_shield_petit)
                .descResId(R.string.sbc_desc_petit)
                .addChildren(
                        builderFactory.createChild("petit1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("petit2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("petit3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(1, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_petit1),
                        builderFactory.createChild("petit4", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(5, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_petit2),
                        builderFactory.createChild("petit5", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .club(241, 1)
                                .descResId(R.string.sbc_desc_petit3),
                        builderFactory.createChild("petit6", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(5, 1)
                                .descResId(R.string.sbc_desc_petit4)
                                .nameResId(R.string.sbc_name_league_legend),
                        builderFactory.createChild("petit7", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .descResId(R.string.sbc_desc_petit5)
                                .nameResId(R.string.sbc_name_league_finesse),
                        builderFactory.createChild("petit8", 87, 50, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.NATION)
                                .nation(18, 1)
                                .descResId(R.string.sbc_desc_petit6)
                                .nameResId(R.string.sbc_name_les_bleus),
                        builderFactory.createChild("petit9", 87, 45, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL))
                .buildAdd();

        // Six children in the bronze and silver pattern. They end with two LEAGUE children that
        // add totw(1) and named variants.
        builderFactory.createParent("cech", SBCSubType.PLAYERS, new CardRewardItem(200251), R.drawable.sbc_shield_czech)
                .descResId(R.string.sbc_desc_cech)
                .addChildren(
                        builderFactory.createChild("cech1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("cech2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("cech3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("cech4", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(5, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_cech1),
                        builderFactory.createChild("cech5", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(5, 1)
                                .descResId(R.string.sbc_desc_cech2)
                                .nameResId(R.string.sbc_name_league_finesse),
                        builderFactory.createChild("cech6", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(1, 1)
                                .descResId(R.string.sbc_desc_cech3)
                                .nameResId(R.string.sbc_name_league_legend)
                )
                .buildAdd();

        // Three children of rising numbers with CLUB, LEAGUE and NATION types; only the CLUB child
        // adds totw(1).
        builderFactory.createParent("draxler", SBCSubType.EVENT, new CardRewardItem(522234), R.drawable.sbc_shield_numbersup_player_moments)
                .descResId(R.string.sbc_desc_draxler)
                .addChildren(
                        builderFactory.createChild("draxler1", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(73, 1)
                                .totw(1),
                        builderFactory.createChild("draxler2", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(5, 1),
                        builderFactory.createChild("draxler3", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.NATION)
                                .nation(21, 1)
                )
                .buildAdd();

        // A NATION child, then a TOTW child.
        builderFactory.createParent("neres", SBCSubType.PLAYERS, new CardRewardItem(525005), R.drawable.sbc_shield_foundations_player_on_knees)
                .descResId(R.string.sbc_desc_neres)
                .addChildren(
                        builderFactory.createChild("neres1", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.NATION)
                                .nation(54, 1),
                        builderFactory.createChild("neres2", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // A POTM parent with three children; the NATION and TOTW children add totw(1).
        builderFactory.createParent("paqueta", SBCSubType.POTM, new CardRewardItem(522235), R.drawable.sbc_shield_potm_ligue1)
                .descResId(R.string.sbc_desc_paqueta)
                .addChildren(
                        builderFactory.createChild("paqueta1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(54, 1)
                                .totw(1),
                        builderFactory.createChild("paqueta2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(5, 1),
                        builderFactory.createChild("paqueta3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // Four children. Only the first passes its own shield drawable.
        builderFactory.createParent("nkuku_potm", SBCSubType.POTM, new CardRewardItem(522236), R.drawable.sbc_shield_potm_bundes)
                .descResId(R.string.sbc_desc_nkuku_potm)
                .addChildren(
                        builderFactory.createChild("nkuku_potm1", 82, 80, new PackRewardItem(PackReward.PLUS_81), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(112172, 1)
                                .totw(1),
                        builderFactory.createChild("nkuku_potm2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(18, 1)
                                .totw(1),
                        builderFactory.createChild("nkuku_potm3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(4, 1),
                        builderFactory.createChild("nkuku_potm4", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.TOTW)
                                .totw(1)
                )
                .buildAdd();

        // More league groups added through addSBC here, placing them after the parents above in
        // the map's order.
        addGermanLeagueSBC(allSBCs);
        addEredivisieSBC(allSBCs);
        addFrenchLeagueSBC(allSBCs);
        addMLSLeagueSBC(allSBCs);
        addSaudiLeagueSBC(allSBCs);

        // The NATION child sets a name resource as well as its nation filter and totw(1).
        builderFactory.createParent("insigne", SBCSubType.EVENT, new CardRewardItem(522138), R.drawable.sbc_shield_numbersup_player_standing_wide)
                .descResId(R.string.sbc_desc_insigne)
                .addChildren(
                        builderFactory.createChild("insigne1", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(27, 1)
                                .totw(1)
                                .nameResId(R.string.sbc_name_national_duty),
                        builderFactory.createChild("insigne2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(3, 1)
                )
                .buildAdd();

        // Seven children in the bronze and silver pattern. They alternate CLUB and LEAGUE children
        // and end with a NATION child, several of which carry their own descriptions.
        builderFactory.createParent("beckham", SBCSubType.PLAYERS, new CardRewardItem(219203), R.drawable.sbc_shield_beckaham)
                .descResId(R.string.sbc_desc_beckham)
                .addChildren(
                        builderFactory.createChild("beckham1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("beckham2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("beckham3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(11, 1)
                                .descResId(R.string.sbc_desc_beckham1),
                        builderFactory.createChild("beckham4", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .descResId(R.string.sbc_desc_beckham2)
                                .nameResId(R.string.sbc_name_league_legend),
                        builderFactory.createChild("beckham5", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .totw(1)
                                .club(243, 1)
                                .descResId(R.string.sbc_desc_beckham3),
                        builderFactory.createChild("beckham6", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(2, 1)
                                .descResId(R.string.sbc_desc_beckham4)
                                .nameResId(R.string.sbc_name_league_finesse),
                        builderFactory.createChild("beckham7", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.NATION)
                                .totw(1)
                                .nation(14, 1)
                                .descResId(R.string.sbc_desc_beckham5)
                )
                .buildAdd();

        // The first child chains club(...) twice with two different ids.
        builderFactory.createParent("morata", SBCSubType.PLAYERS, new CardRewardItem(522137), R.drawable.sbc_shield_numbersup_flashback)
                .descResId(R.string.sbc_desc_morata)
                .addChildren(
                        builderFactory.createChild("morata1", 83, 75, new PackRewardItem(PackReward.PLUS_82), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(243, 1)
                                .club(114153, 1)
                                .totw(1),
                        builderFactory.createChild("morata2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.NATION)
                                .nation(45, 1)
                )
                .buildAdd();

        // A CLUB child with its own shield and totw(1), then a LEAGUE child.
        builderFactory.createParent("asensio", SBCSubType.EVENT, new CardRewardItem(522112), R.drawable.sbc_shield_numbersup_player_passing)
                .descResId(R.string.sbc_desc_asensio)
                .addChildren(
                        builderFactory.createChild("asensio1", 82, 80, new PackRewardItem(PackReward.PLUS_81), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(243, 1)
                                .totw(1),
                        builderFactory.createChild("asensio2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                )
                .buildAdd();

        // Seven children. The CLUB child is listed last, after the OVERALL children, and keeps
        // that place in the order addChildren receives.
        builderFactory.createParent("salah", SBCSubType.POTM, new CardRewardItem(522036), R.drawable.sbc_shield_potm_pl)
                .descResId(R.string.sbc_desc_salah)
                .addChildren(
                        builderFactory.createChild("salah1", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(1, 1),
                        builderFactory.createChild("salah2", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("salah3", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("salah4", 87, 50, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL),
                        builderFactory.createChild("salah5", 87, 45, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("salah6", 88, 40, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("salah7", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(9, 1)
                                .totw(1)
                )
                .buildAdd();

        // A CLUB child with totw(1), then a NATION child.
        builderFactory.createParent("zaniolo", SBCSubType.EVENT, new CardRewardItem(521023), R.drawable.sbc_shield_rulebrakers_player_dribble)
                .descResId(R.string.sbc_desc_zaniolo)
                .addChildren(
                        builderFactory.createChild("zaniolo1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(114912, 1)
                                .totw(1),
                        builderFactory.createChild("zaniolo2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(27, 1)
                )
                .buildAdd();

        // The parent's reward is a HEROES pack and it sets a name resource. All three children are
        // OVERALL with pack rewards, so the card checks find nothing here.
        builderFactory.createParent("heroes", SBCSubType.OTHERS, new PackRewardItem(PackReward.HEROES), R.drawable.sbc_shield_heroes)
                .descResId(R.string.sbc_desc_heroes)
                .nameResId(R.string.sbc_name_heroes)
                .addChildren(
                        builderFactory.createChild("heroes1", 83, 60, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("heroes2", 85, 55, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("heroes3", 86, 40, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // A NATION child and a LEAGUE child, neither with totw.
        builderFactory.createParent("simeone", SBCSubType.POTM, new CardRewardItem(521022), R.drawable.sbc_shield_potm_serie_a)
                .descResId(R.string.sbc_desc_simeone)
                .addChildren(
                        builderFactory.createChild("simeone1", 83, 70, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(52, 1),
                        builderFactory.createChild("simeone2", 84, 65, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(3, 1)
                )
                .buildAdd();

        // The first two children share the numbers 75 and 30 with players(11); the second also
        // adds exactlyRare(11). The CLUB child chains two club ids.
        builderFactory.createParent("mahrez", SBCSubType.PLAYERS, new CardRewardItem(521021), R.drawable.svc_shield_rulebreakers_flashback)
                .descResId(R.string.sbc_desc_mahrez)
                .addChildren(
                        builderFactory.createChild("mahrez1", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("mahrez2", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("mahrez3", 82, 75, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(95, 1)
                                .club(10, 1),
                        builderFactory.createChild("mahrez4", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("mahrez5", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                )
                .buildAdd();

        // An unfiltered OVERALL child, then a LEAGUE child with totw(1).
        builderFactory.createParent("parejo", SBCSubType.EVENT, new CardRewardItem(521019), R.drawable.sbc_shield_rulerkakers_player_onknees)
                .descResId(R.string.sbc_desc_parejo)
                .addChildren(
                        builderFactory.createChild("parejo1", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.OVERALL),
                        builderFactory.createChild("parejo2", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                                .totw(1)
                )
                .buildAdd();

        // Eight children in the bronze and silver pattern. TOTW, LEAGUE and CLUB children follow,
        // and the chain ends with two OVERALL children.
        builderFactory.createParent("okocha", SBCSubType.PLAYERS, new CardRewardItem(200370), R.drawable.sbc_shield_okocha)
                .descResId(R.string.sbc_desc_okocha)
                .addChildren(
                        builderFactory.createChild("okocha1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("okocha2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("okocha3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.TOTW)
                                .totw(1)
                                .nameResId(R.string.sbc_name_top_notch),
                        builderFactory.createChild("okocha4", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(4, 1)
                                .descResId(R.string.sbc_desc_okocha1),
                        builderFactory.createChild("okocha5", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.CLUB)
                                .totw(1)
                                .club(73, 1)
                                .descResId(R.string.sbc_desc_okocha2),
                        builderFactory.createChild("okocha6", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(1, 1)
                                .descResId(R.string.sbc_desc_okocha3)
                                .nameResId(R.string.sbc_name_league_finesse),
                        builderFactory.createChild("okocha7", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("okocha8", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // Six children in the bronze and silver pattern. A CLUB child, two named LEAGUE children
        // and a NATION child follow.
        builderFactory.createParent("klose", SBCSubType.PLAYERS, new CardRewardItem(200186), R.drawable.sbc_shield_klose)
                .descResId(R.string.sbc_desc_klose)
                .addChildren(
                        builderFactory.createChild("klose1", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_bronze, SBCChildType.OVERALL)
                                .players(11)
                                .exactlyBronze()
                                .exactlyRare(11)
                                .nameResId(R.string.sbc_name_born_legend)
                                .descResId(R.string.sbc_desc_rare_bronze_squad),
                        builderFactory.createChild("klose2", null, 50, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_player_silver, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11)
                                .exactlySilver()
                                .nameResId(R.string.sbc_name_rising_star)
                                .descResId(R.string.sbc_desc_rare_silver_squad),
                        builderFactory.createChild("klose3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(21, 1)
                                .totw(1)
                                .descResId(R.string.sbc_desc_klose1),
                        builderFactory.createChild("klose4", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(4, 1)
                                .descResId(R.string.sbc_desc_klose2)
                                .nameResId(R.string.sbc_name_league_legend),
                        builderFactory.createChild("klose5", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(3, 1)
                                .descResId(R.string.sbc_desc_klose3)
                                .nameResId(R.string.sbc_name_league_finesse),
                        builderFactory.createChild("klose6", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.NATION)
                                .nation(21, 1)
                                .descResId(R.string.sbc_desc_klose4)
                )
                .buildAdd();

        // This parent and the next share their description resource and child settings but differ
        // in code and reward card. The child codes keep their keys distinct.
        builderFactory.createParent("robin", SBCSubType.EVENT, new CardRewardItem(521012), R.drawable.sbc_shield_rulebrakers_player_shooting)
                .descResId(R.string.sbc_desc_gosens)
                .addChildren(
                        builderFactory.createChild("robin1", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(3, 1),
                        builderFactory.createChild("robin2", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(21, 1)
                                .nameResId(R.string.sbc_name_national_duty)
                )
                .buildAdd();

        // Twin of the entry above, with reward card 521011.
        builderFactory.createParent("gosens", SBCSubType.EVENT, new CardRewardItem(521011), R.drawable.sbc_shield_rulebrakers_player_shooting)
                .descResId(R.string.sbc_desc_gosens)
                .addChildren(
                        builderFactory.createChild("gosens1", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(3, 1),
                        builderFactory.createChild("gosens2", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(21, 1)
                                .nameResId(R.string.sbc_name_national_duty)

                )
                .buildAdd();

        // A POTM parent: one OVERALL child with players(11), then a CLUB child.
        builderFactory.createParent("normand", SBCSubType.POTM, new CardRewardItem(521013), R.drawable.sbc_shield_potm_la_liga)
                .descResId(R.string.sbc_desc_normand)
                .addChildren(
                        builderFactory.createChild("normand1", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("normand2", 82, 70, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(457, 1)
                )
                .buildAdd();

        // A POTM single with one nation filter.
        builderFactory.createSingle("brouwers", SBCSubType.POTM, 83, 80, new CardRewardItem(521014), R.drawable.sbc_shield_potm_eredivisie)
                .descResId(R.string.sbc_desc_brouwers)
                .nation(34, 1)
                .buildAdd();

        // Four children of rising numbers. The CLUB child has its own shield, and the NATION child
        // adds totw(1) and a name.
        builderFactory.createParent("verrati", SBCSubType.EVENT, new CardRewardItem(520727), R.drawable.sbc_shield_rulebrakers_player_standing)
                .descResId(R.string.sbc_desc_verrati)
                .addChildren(
                        builderFactory.createChild("verrati1", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.OVERALL),
                        builderFactory.createChild("verrati2", 83, 75, new PackRewardItem(PackReward.PLUS_82), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(73, 1),
                        builderFactory.createChild("verrati3", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(5, 1),
                        builderFactory.createChild("verrati4", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.NATION)
                                .nation(27, 1)
                                .totw(1)
                                .nameResId(R.string.sbc_name_national_duty)
                )
                .buildAdd();

        // A TOTW child, then a LEAGUE child.
        builderFactory.createParent("kevin", SBCSubType.PLAYERS, new CardRewardItem(520725), R.drawable.sbc_shield_player_moments)
                .descResId(R.string.sbc_desc_nkuku)
                .addChildren(
                        builderFactory.createChild("kevin1", 82, 75, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("kevin2", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(4, 1)
                )
                .buildAdd();

        // Six children: two 75/30 children with players(11), the second also requiring 11 rare
        // players, then LEAGUE, NATION and two unfiltered OVERALL children.
        builderFactory.createParent("dante", SBCSubType.EVENT, new CardRewardItem(520814), R.drawable.sbc_shield_rulebrakers_tackle)
                .descResId(R.string.sbc_desc_dante)
                .addChildren(
                        builderFactory.createChild("dante1", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("dante2", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("dante3", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.LEAGUE)
                                .league(5, 1),
                        builderFactory.createChild("dante4", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.NATION)
                                .nation(54, 1),
                        builderFactory.createChild("dante5", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.OVERALL),
                        builderFactory.createChild("dante6", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // Uses the child codes "nkuku1_2" and "nkuku2_2" so they differ from the "nkuku" parent's
        // children that follow.
        builderFactory.createParent("nkuku_2", SBCSubType.EVENT, new CardRewardItem(520812), R.drawable.sbc_shield_rulebrakers_player_standing)
                .descResId(R.string.sbc_desc_nkuku)
                .addChildren(
                        builderFactory.createChild("nkuku1_2", 85, 60, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(4, 1),
                        builderFactory.createChild("nkuku2_2", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.NATION)
                                .nation(18, 1)
                )
                .buildAdd();

        // Same settings as the entry above, with reward card 520813.
        builderFactory.createParent("nkuku", SBCSubType.EVENT, new CardRewardItem(520813), R.drawable.sbc_shield_rulebrakers_player_standing)
                .descResId(R.string.sbc_desc_nkuku)
                .addChildren(
                        builderFactory.createChild("nkuku1", 85, 60, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .totw(1)
                                .league(4, 1),
                        builderFactory.createChild("nkuku2", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.NATION)
                                .nation(18, 1)
                )
                .buildAdd();

        // Seven children: two 75/30 openers, a CLUB child with two club ids, then LEAGUE, NATION,
        // TOTW and an unfiltered OVERALL child.
        builderFactory.createParent("kante", SBCSubType.PLAYERS, new CardRewardItem(520724), R.drawable.sbc_shield_flashback)
                .descResId(R.string.sbc_desc_kante)
                .addChildren(
                        builderFactory.createChild("kante1", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("kante2", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("kante3", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(5, 1)
                                .club(95, 1),
                        builderFactory.createChild("kante4", 84, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(1, 1),
                        builderFactory.createChild("kante5", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.NATION)
                                .nation(18, 1)
                                .totw(1)
                                .nameResId(R.string.sbc_name_les_bleus),
                        builderFactory.createChild("kante6", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("kante7", 87, 55, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // A TOTW child, then a LEAGUE child.
        builderFactory.createParent("kostic", SBCSubType.EVENT, new CardRewardItem(520516), R.drawable.sbc_shield_europa_player_passing)
                .descResId(R.string.sbc_desc_kostic)
                .addChildren(
                        builderFactory.createChild("kostic1", 82, 80, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("kostic2", 83, 75, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(4, 1)
                )
                .buildAdd();

        // A CLUB child with its own shield and totw(1), then an unfiltered OVERALL child.
        builderFactory.createParent("politano", SBCSubType.EVENT, new CardRewardItem(520511), R.drawable.sbc_shield_europa_player_dribble)
                .descResId(R.string.sbc_desc_politano)
                .addChildren(
                        builderFactory.createChild("politano1", 82, 75, new PackRewardItem(PackReward.PLUS_81), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(48, 1)
                                .totw(1),
                        builderFactory.createChild("politano2", 83, 70, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.OVERALL))
                .buildAdd();

        // Four children: OVERALL first, then CLUB, NATION and LEAGUE.
        builderFactory.createParent("bernardo", SBCSubType.EVENT, new CardRewardItem(520398), R.drawable.sbc_shield_ucl_dribble)
                .descResId(R.string.sbc_desc_bernardo)
                .addChildren(
                        builderFactory.createChild("bernardo1", 82, 75, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.OVERALL),
                        builderFactory.createChild("bernardo2", 83, 70, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.CLUB)
                                .club(10, 1)
                                .totw(1),
                        builderFactory.createChild("bernardo3", 84, 65, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(38, 1)
                                .totw(1)
                                .nameResId(R.string.sbc_name_national_duty),
                        builderFactory.createChild("bernardo4", 85, 60, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                )
                .buildAdd();

        // Four children; the last two are unfiltered OVERALL children.
        builderFactory.createParent("fofana", SBCSubType.POTM, new CardRewardItem(520624), R.drawable.sbc_shield_potm_ligue1)
                .descResId(R.string.sbc_desc_fofana)
                .addChildren(
                        builderFactory.createChild("fofana1", 83, 80, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(5, 1)
                                .totw(1),
                        builderFactory.createChild("fofana2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("fofana3", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL),
                        builderFactory.createChild("fofana4", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // Seven children: two 75/30 openers, then CLUB, NATION, LEAGUE and TOTW, and an OVERALL
        // child with totw(1).
        builderFactory.createParent("inaki", SBCSubType.PLAYERS, new CardRewardItem(520533), R.drawable.sbc_shield_record_player)
                .descResId(R.string.sbc_desc_inaki)
                .addChildren(
                        builderFactory.createChild("inaki1", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("inaki2", 75, 30, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("inaki3", 81, 80, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.CLUB)
                                .club(448, 1),
                        builderFactory.createChild("inaki4", 82, 75, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.NATION)
                                .nation(45, 1),
                        builderFactory.createChild("inaki5", 83, 70, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(2, 1),
                        builderFactory.createChild("inaki6", 84, 65, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("inaki7", 85, 60, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                                .totw(1)
                )
                .buildAdd();

        // A LEAGUE child with totw(1), then a NATION child.
        builderFactory.createParent("fekir", SBCSubType.EVENT, new CardRewardItem(520413), R.drawable.sbc_shield_europe_player_dribble)
                .descResId(R.string.sbc_desc_fekir)
                .addChildren(
                        builderFactory.createChild("fekir1", 83, 70, new PackRewardItem(PackReward.PLUS_82), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                                .totw(1),
                        builderFactory.createChild("fekir2", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.NATION)
                                .nation(18, 1)
                )
                .buildAdd();

        // Six children; four of them pass their own shield drawables, including the two 75/30
        // openers.
        builderFactory.createParent("ligt", SBCSubType.EVENT, new CardRewardItem(520407), R.drawable.sbc_shield_ucl_player_tackle)
                .descResId(R.string.sbc_desc_ligt)
                .addChildren(
                        builderFactory.createChild("ligt1", 75, 30, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_players, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("ligt2", 75, 30, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_players, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("ligt3", 82, 75, new PackRewardItem(PackReward.PLUS_81), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(114153, 1),
                        builderFactory.createChild("ligt4", 83, 70, new PackRewardItem(PackReward.PLUS_82), R.drawable.sbc_shield_small_players, SBCChildType.LEAGUE)
                                .league(3, 1),
                        builderFactory.createChild("ligt5", 84, 65, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(34, 1),
                        builderFactory.createChild("ligt6", 85, 60, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // A POTM parent with a LEAGUE child and a NATION child.
        builderFactory.createParent("wirtz", SBCSubType.POTM, new CardRewardItem(520324), R.drawable.sbc_shield_potm_bundes)
                .descResId(R.string.sbc_desc_wirtz)
                .addChildren(
                        builderFactory.createChild("wirtz1", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(4, 1),
                        builderFactory.createChild("wirtz2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.NATION)
                                .nation(21, 1)
                )
                .buildAdd();

        // Five children. The LEAGUE child chains two league ids and sets its own name.
        builderFactory.createParent("umtiti", SBCSubType.PLAYERS, new CardRewardItem(520238), R.drawable.sbc_shield_flashback)
                .descResId(R.string.sbc_desc_umtiti)
                .addChildren(
                        builderFactory.createChild("umtiti1", 75, 30, new PackRewardItem(PackReward.PLUS_80), R.drawable.sbc_shield_small_players, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("umtiti2", 75, 30, new PackRewardItem(PackReward.PLUS_83), R.drawable.sbc_shield_small_players, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("umtiti3", 83, 80, new PackRewardItem(PackReward.PLUS_83), R.drawable.sbc_shield_small_tactics, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("umtiti4", 84, 75, new PackRewardItem(PackReward.PLUS_83), R.drawable.sbc_shield_small_players, SBCChildType.LEAGUE)
                                .league(5, 1)
                                .league(2, 1)
                                .nameResId(R.string.sbc_name_past_and_present),
                        builderFactory.createChild("umtiti5", 85, 70, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.NATION)
                                .nation(18, 1))
                .buildAdd();

        // An unfiltered OVERALL child with a PLUS_84 reward, then a LEAGUE child.
        builderFactory.createParent("boadu", SBCSubType.EVENT, new CardRewardItem(520237), R.drawable.sbc_shield_otw_player_dribbling_front)
                .descResId(R.string.sbc_desc_boadu)
                .addChildren(
                        builderFactory.createChild("boadu1", 75, 30, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL),
                        builderFactory.createChild("boadu2", 83, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(5, 1)
                )
                .buildAdd();

        // The first child is typed TOTW yet also chains league(2, 1), which again shows that the
        // type and the filters are set independently.
        builderFactory.createParent("wijnaldum", SBCSubType.EVENT, new CardRewardItem(500501), R.drawable.sbc_shield_otw_player_standing)
                .descResId(R.string.sbc_desc_winjaldum)
                .addChildren(
                        builderFactory.createChild("wijnaldum1", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .league(2, 1)
                                .totw(1),
                        builderFactory.createChild("wijnaldum2", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.CLUB)
                                .club(73, 1),
                        builderFactory.createChild("wijnaldum3", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // A LEAGUE child with totw(1), then a NATION child.
        builderFactory.createParent("benzema", SBCSubType.POTM, new CardRewardItem(520233), R.drawable.sbc_shield_potm_la_liga)
                .descResId(R.string.sbc_desc_benzema)
                .addChildren(
                        builderFactory.createChild("benzema1", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.LEAGUE)
                                .league(2, 1)
                                .totw(1),
                        builderFactory.createChild("benzema2", 87, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.NATION)
                                .nation(18, 1)
                )
                .buildAdd();

        // Twenty-six children. The first four use CLUB, LEAGUE, NATION and TOTW types; the rest
        // are OVERALL, some with totw(1) or totw(2). The last two reuse earlier number pairs
        // (85/70 and 86/60) with PLUS_87 rewards.
        builderFactory.createParent("ronaldo", SBCSubType.POTM, new CardRewardItem(520226), R.drawable.sbc_shield_potm_pl)
                .descResId(R.string.sbc_desc_ronaldo)
                .addChildren(
                        builderFactory.createChild("ronaldo1", 84, 75, new PackRewardItem(PackReward.PLUS_83), R.drawable.sbc_shield_small_tactics, SBCChildType.CLUB)
                                .club(11, 1)
                                .nameResId(R.string.sbc_name_tactic),
                        builderFactory.createChild("ronaldo2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(1, 1),
                        builderFactory.createChild("ronaldo3", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.NATION)
                                .nation(38, 1)
                                .totw(1),
                        builderFactory.createChild("ronaldo4", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(2),
                        builderFactory.createChild("ronaldo5", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo6", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo7", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("ronaldo8", 85, 70, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL)
                                .totw(2),
                        builderFactory.createChild("ronaldo9", 86, 65, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo10", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo11", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                                .totw(1),
                        builderFactory.createChild("ronaldo12", 86, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                                .totw(2),
                        builderFactory.createChild("ronaldo13", 87, 60, new PackRewardItem(PackReward.PLUS_86), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo14", 87, 60, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo15", 87, 55, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo16", 87, 55, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo17", 88, 55, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo18", 88, 50, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo19", 88, 45, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo20", 88, 45, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo21", 89, 45, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo22", 89, 45, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo23", 89, 40, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo24", 89, 40, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo25", 85, 70, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL),
                        builderFactory.createChild("ronaldo26", 86, 60, new PackRewardItem(PackReward.PLUS_87), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // A POTM single with one nation filter.
        builderFactory.createSingle("til", SBCSubType.POTM, 83, 80, new CardRewardItem(520231), R.drawable.sbc_shield_potm_eredivisie)
                .descResId(R.string.sbc_desc_til)
                .nation(34, 1)
                .buildAdd();

        // Four children; the TOTW child passes its own shield drawable.
        builderFactory.createParent("koulibaly", SBCSubType.POTM, new CardRewardItem(520232), R.drawable.sbc_shield_potm_serie_a)
                .descResId(R.string.sbc_desc_koulibaly)
                .addChildren(
                        builderFactory.createChild("koulibaly1", 83, 80, new PackRewardItem(PackReward.PLUS_83), R.drawable.sbc_shield_small_player_tackle, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("koulibaly2", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(3, 1),
                        builderFactory.createChild("koulibaly3", 85, 65, new PackRewardItem(PackReward.PLUS_84), null, SBCChildType.OVERALL),
                        builderFactory.createChild("koulibaly4", 87, 60, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.OVERALL)
                )
                .buildAdd();

        // Five children. The 75/50 openers replace the 75/30 pair used elsewhere, the LEAGUE child
        // chains two league ids, and the NATION child has its own name.
        builderFactory.createParent("pedro", SBCSubType.PLAYERS, new CardRewardItem(520225), R.drawable.sbc_shield_flashback)
                .descResId(R.string.sbc_desc_pedro)
                .addChildren(
                        builderFactory.createChild("pedro1", 75, 50, new PackRewardItem(PackReward.PLUS_80), null, SBCChildType.OVERALL)
                                .players(11),
                        builderFactory.createChild("pedro2", 75, 50, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.OVERALL)
                                .exactlyRare(11)
                                .players(11),
                        builderFactory.createChild("pedro3", 83, 80, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.TOTW)
                                .totw(1),
                        builderFactory.createChild("pedro4", 84, 75, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(1, 1)
                                .league(3, 1)
                                .nameResId(R.string.sbc_name_past_and_present),
                        builderFactory.createChild("pedro5", 85, 70, new PackRewardItem(PackReward.PLUS_85), null, SBCChildType.NATION)
                                .nation(45, 1)
                                .nameResId(R.string.sbc_name_furja_roja))
                .buildAdd();

        // Single with one nation filter.
        builderFactory.createSingle("talisca", SBCSubType.EVENT, 84, 50, new CardRewardItem(520131), R.drawable.sbc_shield_otw_player_dribble)
                .descResId(R.string.sbc_desc_talisca)
                .nation(54, 1)
                .buildAdd();

        // Single with one league filter.
        builderFactory.createSingle("andre", SBCSubType.EVENT, 83, 80, new CardRewardItem(520126), R.drawable.sbc_shield_otw_player_on_knees)
                .descResId(R.string.sbc_desc_andre)
                .league(4, 1)
                .buildAdd();

        // A CLUB child, then a LEAGUE child.
        builderFactory.createParent("shaqiri", SBCSubType.EVENT, new CardRewardItem(520023), R.drawable.sbc_shield_otw_player_standing)
                .descResId(R.string.sbc_desc_shaqiri)
                .addChildren(
                        builderFactory.createChild("shaqiri1", 81, 75, new PackRewardItem(PackReward.PLUS_81), null, SBCChildType.CLUB)
                                .club(66, 1),
                        builderFactory.createChild("shaqiri2", 83, 70, new PackRewardItem(PackReward.PLUS_83), null, SBCChildType.LEAGUE)
                                .league(5, 1)
                )
                .buildAdd();

        // Each hybrid group follows the same steps: make a fresh LinkedHashMap, let the four
        // detail methods register their children in it through addSBC, then add the parent that
        // references the map to allSBCs. The children's codes enter uniqueCodes before the
        // parent's code.
        LinkedHashMap<String, SquadBuilderChallange> hybridNationChildren = new LinkedHashMap<>();
        addHybridNations1DetailSBC(hybridNationChildren);
        addHybridNations2DetailSBC(hybridNationChildren);
        addHybridNations3DetailSBC(hybridNationChildren);
        addHybridNations4DetailSBC(hybridNationChildren);
        addHybridNationsGroupSBC(allSBCs, hybridNationChildren);

        // Same steps for the hybrid-leagues group.
        LinkedHashMap<String, SquadBuilderChallange> hybridLeaguesChildren = new LinkedHashMap<>();
        addHybridLeagues1DetailSBC(hybridLeaguesChildren);
        addHybridLeagues2DetailSBC(hybridLeaguesChildren);
        addHybridLeagues3DetailSBC(hybridLeaguesChildren);
        addHybridLeagues4DetailSBC(hybridLeaguesChildren);
        addHybridLeaguesGroupSBC(allSBCs, hybridLeaguesChildren);

        // Same steps for the league-and-nation group.
        LinkedHashMap<String, SquadBuilderChallange> leagueAndNationHybridChildren = new LinkedHashMap<>();
        addLeagueAndNationHybrid1DetailSBC(leagueAndNationHybridChildren);
        addLeagueAndNationHybrid2DetailSBC(leagueAndNationHybridChildren);
        addLeagueAndNationHybrid3DetailSBC(leagueAndNationHybridChildren);
        addLeagueAndNationHybrid4DetailSBC(leagueAndNationHybridChildren);
        addLeagueAndNationHybridGroupSBC(allSBCs, leagueAndNationHybridChildren);

        // Added last; as a LinkedHashMap entry it comes after everything registered above.
        addGoldenUpgradeSBC(allSBCs);
    }

    /**
     * Merges this service's challenges into the caller's map, then makes that map the service's
     * own. Keys already in the caller's map are overwritten by this service's entries with the
     * same code. From then on, changes made through either reference are visible to both.
     */
    public void addChallenges(Map<String, SquadBuilderChallange> allSBCs) {
        allSBCs.putAll(this.allSBCs);
        // uniqueCodes is not updated with the caller's codes, so a later addSBC only rejects codes
        // that were registered through addSBC itself.
        this.allSBCs = allSBCs;
    }

    /**
     * League group with 24 children. Every rewardRating here is between 63 and 68, so each child
     * gets a PLUS_82 pack from addLeagueSBC. The parent's requirement list starts empty, so after
     * addSBC its only rule is ExactlyPlayersRequirement(11).
     */
    public void addChampionshipSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 64, 1932);
        addLeagueSBC(childSBCs, 65, 88);
        addLeagueSBC(childSBCs, 64, 3);
        addLeagueSBC(childSBCs, 63, 1926);
        addLeagueSBC(childSBCs, 65, 1943);
        addLeagueSBC(childSBCs, 64, 1919);
        addLeagueSBC(childSBCs, 64, 1961);
        addLeagueSBC(childSBCs, 63, 1800);
        addLeagueSBC(childSBCs, 64, 91);
        addLeagueSBC(childSBCs, 65, 144);
        addLeagueSBC(childSBCs, 63, 1939);
        addLeagueSBC(childSBCs, 63, 1952);
        addLeagueSBC(childSBCs, 63, 1923);
        addLeagueSBC(childSBCs, 68, 12);
        addLeagueSBC(childSBCs, 68, 97);
        addLeagueSBC(childSBCs, 65, 14);
        addLeagueSBC(childSBCs, 63, 1938);
        addLeagueSBC(childSBCs, 64, 1801);
        addLeagueSBC(childSBCs, 64, 15);
        addLeagueSBC(childSBCs, 65, 1793);
        addLeagueSBC(childSBCs, 66, 1794);
        addLeagueSBC(childSBCs, 65, 1806);
        addLeagueSBC(childSBCs, 64, 1960);
        addLeagueSBC(childSBCs, 65, 109);

        // The parent sets no clubId and no literal name, only resource ids, and its reward is a
        // PLUS_86 pack. The same shape is repeated for every league group below.
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_championship";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_championship;
        sbc.nameResId = R.string.sbc_name_championship;
        sbc.descriptionResId = R.string.sbc_desc_leagues_championship;

        addSBC(allSBCs, sbc);
    }

    /**
     * Mixes the three-argument and four-argument forms. Example: addLeagueSBC(childSBCs, 58, 1913,
     * 9) builds MinClubRequirement(1913, 9, clubDao) and MinTeamRatingRequirement(58), and gives a
     * PLUS_82 pack. The highest rewardRating here is 70, so every child gets PLUS_82.
     */
    public void addEredivisieSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 70, 245, 6);
        addLeagueSBC(childSBCs, 65, 1906, 6);
        addLeagueSBC(childSBCs, 65, 1910, 6);
        addLeagueSBC(childSBCs, 62, 1915);
        addLeagueSBC(childSBCs, 65, 1908, 5);
        addLeagueSBC(childSBCs, 66, 1903, 6);
        addLeagueSBC(childSBCs, 65, 246, 10);
        addLeagueSBC(childSBCs, 63, 634, 4);
        addLeagueSBC(childSBCs, 65, 100632, 6);
        addLeagueSBC(childSBCs, 60, 100634, 10);
        addLeagueSBC(childSBCs, 64, 1914);
        addLeagueSBC(childSBCs, 70, 247);
        addLeagueSBC(childSBCs, 59, 1905, 10);
        addLeagueSBC(childSBCs, 61, 647, 10);
        addLeagueSBC(childSBCs, 58, 1913, 9);
        addLeagueSBC(childSBCs, 62, 100646);
        addLeagueSBC(childSBCs, 65, 1909, 5);
        addLeagueSBC(childSBCs, 65, 1907, 6);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_erdevisie";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_eredivi;
        sbc.nameResId = R.string.sbc_name_eredivisie;
        sbc.descriptionResId = R.string.sbc_desc_leagues_eredivisie;

        addSBC(allSBCs, sbc);
    }

    /**
     * Rewards vary by tier: 80 gives PLUS_84, 75 gives PLUS_83 because 75 is not above 75, 73
     * gives PLUS_83, and 71 gives PLUS_82.
     */
    public void addFrenchLeagueSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 68, 1530);
        addLeagueSBC(childSBCs, 75, 69);
        addLeagueSBC(childSBCs, 68, 1819);
        addLeagueSBC(childSBCs, 65, 1815);
        addLeagueSBC(childSBCs, 75, 59);
        addLeagueSBC(childSBCs, 67, 64);
        addLeagueSBC(childSBCs, 68, 68);
        addLeagueSBC(childSBCs, 67, 71);
        addLeagueSBC(childSBCs, 69, 65);
        addLeagueSBC(childSBCs, 67, 70);
        addLeagueSBC(childSBCs, 69, 72);
        addLeagueSBC(childSBCs, 75, 66);
        addLeagueSBC(childSBCs, 67, 219);
        addLeagueSBC(childSBCs, 80, 73);
        addLeagueSBC(childSBCs, 68, 217);
        addLeagueSBC(childSBCs, 73, 74);
        addLeagueSBC(childSBCs, 70, 378);
        addLeagueSBC(childSBCs, 66, 379);
        addLeagueSBC(childSBCs, 71, 76);
        addLeagueSBC(childSBCs, 66, 294);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_french";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_ligue1;
        sbc.nameResId = R.string.sbc_name_ligue1;
        sbc.descriptionResId = R.string.sbc_desc_leagues_ligue1;

        addSBC(allSBCs, sbc);
    }

    /**
     * Includes children in all three reward tiers: 80 gives PLUS_84, 75 and 74 give PLUS_83, and
     * the rest, at 71 or below, give PLUS_82.
     */
    public void addGermanLeagueSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 70, 31);
        addLeagueSBC(childSBCs, 68, 169);
        addLeagueSBC(childSBCs, 66, 159);
        addLeagueSBC(childSBCs, 75, 22);
        addLeagueSBC(childSBCs, 69, 100409);
        addLeagueSBC(childSBCs, 80, 21);
        addLeagueSBC(childSBCs, 69, 1824);
        addLeagueSBC(childSBCs, 66, 166);
        addLeagueSBC(childSBCs, 75, 32);
        addLeagueSBC(childSBCs, 70, 23);
        addLeagueSBC(childSBCs, 74, 112172);
        addLeagueSBC(childSBCs, 69, 25);
        addLeagueSBC(childSBCs, 71, 10029);
        addLeagueSBC(childSBCs, 68, 1831);
        addLeagueSBC(childSBCs, 67, 165);
        addLeagueSBC(childSBCs, 65, 36);
        addLeagueSBC(childSBCs, 67, 160);
        addLeagueSBC(childSBCs, 71, 175);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_german";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_bundes;
        sbc.nameResId = R.string.sbc_name_bundes;
        sbc.descriptionResId = R.string.sbc_desc_leagues_bundes;

        addSBC(allSBCs, sbc);
    }

    /**
     * The two children at 76 get PLUS_84 and the ones at 75 or 73 get PLUS_83; the others are at
     * 71 or below and get PLUS_82.
     */
    public void addLaLigaSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 71, 448);
        addLeagueSBC(childSBCs, 75, 240);
        addLeagueSBC(childSBCs, 71, 479);
        addLeagueSBC(childSBCs, 71, 1968);
        addLeagueSBC(childSBCs, 69, 463);
        addLeagueSBC(childSBCs, 69, 468);
        addLeagueSBC(childSBCs, 75, 241);
        addLeagueSBC(childSBCs, 70, 1860);
        addLeagueSBC(childSBCs, 69, 110832);
        addLeagueSBC(childSBCs, 71, 1853);
        addLeagueSBC(childSBCs, 70, 450);
        addLeagueSBC(childSBCs, 69, 452);
        addLeagueSBC(childSBCs, 68, 453);
        addLeagueSBC(childSBCs, 67, 480);
        addLeagueSBC(childSBCs, 71, 449);
        addLeagueSBC(childSBCs, 76, 243);
        addLeagueSBC(childSBCs, 71, 457);
        addLeagueSBC(childSBCs, 75, 481);
        addLeagueSBC(childSBCs, 71, 461);
        addLeagueSBC(childSBCs, 73, 483);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_la_liga";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_potm_la_liga;
        sbc.nameResId = R.string.sbc_name_la_liga;
        sbc.descriptionResId = R.string.sbc_desc_leagues_la_liga;

        addSBC(allSBCs, sbc);
    }

    /**
     * The largest league group, with 27 children. All of them use rewardRating 62 to 69 and
     * therefore get PLUS_82.
     */
    public void addMLSLeagueSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 66, 112885);
        addLeagueSBC(childSBCs, 64, 114161);
        addLeagueSBC(childSBCs, 64, 111139);
        addLeagueSBC(childSBCs, 64, 693);
        addLeagueSBC(childSBCs, 65, 694);
        addLeagueSBC(childSBCs, 67, 687);
        addLeagueSBC(childSBCs, 68, 688);
        addLeagueSBC(childSBCs, 64, 113149);
        addLeagueSBC(childSBCs, 65, 695);
        addLeagueSBC(childSBCs, 62, 698);
        addLeagueSBC(childSBCs, 68, 112893);
        addLeagueSBC(childSBCs, 66, 112996);
        addLeagueSBC(childSBCs, 66, 697);
        addLeagueSBC(childSBCs, 68, 111138);
        addLeagueSBC(childSBCs, 67, 114162);
        addLeagueSBC(childSBCs, 64, 691);
        addLeagueSBC(childSBCs, 69, 112828);
        addLeagueSBC(childSBCs, 63, 689);
        addLeagueSBC(childSBCs, 63, 112606);
        addLeagueSBC(childSBCs, 66, 112134);
        addLeagueSBC(childSBCs, 69, 111140);
        addLeagueSBC(childSBCs, 62, 111065);
        addLeagueSBC(childSBCs, 63, 111928);
        addLeagueSBC(childSBCs, 66, 111144);
        addLeagueSBC(childSBCs, 67, 696);
        addLeagueSBC(childSBCs, 66, 111651);
        addLeagueSBC(childSBCs, 66, 101112);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_mls";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_mls;
        sbc.nameResId = R.string.sbc_name_mls;
        sbc.descriptionResId = R.string.sbc_desc_leagues_mls;

        addSBC(allSBCs, sbc);
    }

    /**
     * Twenty children. The ratings 76 to 80 give PLUS_84, the ratings 73 to 75 give PLUS_83, and
     * none is low enough for PLUS_82.
     */
    public void addPremierLeagueSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 77, 1);
        addLeagueSBC(childSBCs, 76, 2);
        addLeagueSBC(childSBCs, 73, 1925);
        addLeagueSBC(childSBCs, 75, 1808);
        addLeagueSBC(childSBCs, 74, 1796);
        addLeagueSBC(childSBCs, 80, 5);
        addLeagueSBC(childSBCs, 74, 1799);
        addLeagueSBC(childSBCs, 76, 7);
        addLeagueSBC(childSBCs, 74, 8);
        addLeagueSBC(childSBCs, 78, 95);
        addLeagueSBC(childSBCs, 80, 9);
        addLeagueSBC(childSBCs, 80, 10);
        addLeagueSBC(childSBCs, 79, 11);
        addLeagueSBC(childSBCs, 74, 13);
        addLeagueSBC(childSBCs, 73, 1792);
        addLeagueSBC(childSBCs, 75, 17);
        addLeagueSBC(childSBCs, 78, 18);
        addLeagueSBC(childSBCs, 73, 1795);
        addLeagueSBC(childSBCs, 77, 19);
        addLeagueSBC(childSBCs, 75, 110);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_premier_league";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_pl;
        sbc.nameResId = R.string.sbc_name_pl;
        sbc.descriptionResId = R.string.sbc_desc_leagues_pl;

        addSBC(allSBCs, sbc);
    }

    /**
     * Default form used by every helper in this class; it always asks for the eleven-player rule.
     */
    public void addSBC(Map<String, SquadBuilderChallange> allSBCs, SquadBuilderChallange sbc) {
        addSBC(allSBCs, sbc, true);
    }

    /**
     * Registers one challenge. Both checks run before any state changes, so a failed call leaves
     * the map and uniqueCodes untouched. Calling it twice with the same object fails on the second
     * call at the duplicate check, so the eleven-player rule cannot be appended twice. A challenge
     * whose requirements are null is registered without that rule.
     */
    public void addSBC(Map<String, SquadBuilderChallange> allSBCs, SquadBuilderChallange sbc, boolean addLimitOn11) {
        if (sbc.code == null) {
            throw new RuntimeException("Empty code in SBCService");
        }
        if (uniqueCodes.contains(sbc.code)) {
            throw new RuntimeException("Duplicate code in SBCService: [" + sbc.code + "]");
        }
        // Appended after whatever the caller added, so this rule ends up last in the list.
        if (sbc.requirements != null && addLimitOn11) {
            sbc.requirements.add(new ExactlyPlayersRequirement(11));
        }
        // The code is recorded only after both checks pass. From this point it blocks the same
        // code in any map passed to addSBC.
        uniqueCodes.add(sbc.code);
        allSBCs.put(sbc.code, sbc);
    }

    /**
     * Sixteen children, four of which pass 6 as the club rating argument. The highest rewardRating
     * is 68, so every child gets PLUS_82.
     */
    public void addSaudiLeagueSBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 64, 113058, 6);
        addLeagueSBC(childSBCs, 63, 112096);
        addLeagueSBC(childSBCs, 65, 112139);
        addLeagueSBC(childSBCs, 60, 112392);
        addLeagueSBC(childSBCs, 60, 112990, 6);
        addLeagueSBC(childSBCs, 64, 112387);
        addLeagueSBC(childSBCs, 68, 605);
        addLeagueSBC(childSBCs, 66, 607);
        addLeagueSBC(childSBCs, 64, 112389);
        addLeagueSBC(childSBCs, 62, 112390);
        addLeagueSBC(childSBCs, 63, 113057);
        addLeagueSBC(childSBCs, 60, 113222);
        addLeagueSBC(childSBCs, 64, 111674);
        addLeagueSBC(childSBCs, 63, 112393);
        addLeagueSBC(childSBCs, 64, 112572, 6);
        addLeagueSBC(childSBCs, 63, 113217, 6);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "saudi_leagues";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_saudi;
        sbc.nameResId = R.string.saudi_arabia;
        sbc.descriptionResId = R.string.sbc_desc_leagues_saudi;

        addSBC(allSBCs, sbc);
    }

    /**
     * Twenty children. The ratings 76, 78 and 79 give PLUS_84, 73 and 74 give PLUS_83, and 72 or
     * below gives PLUS_82.
     */
    public void addSerieASBC(Map<String, SquadBuilderChallange> allSBCs) {
        Map<String, SquadBuilderChallange> childSBCs = new LinkedHashMap<>();
        addLeagueSBC(childSBCs, 76, 115845);
        addLeagueSBC(childSBCs, 72, 189);
        addLeagueSBC(childSBCs, 72, 1842);
        addLeagueSBC(childSBCs, 71, 1746);
        addLeagueSBC(childSBCs, 76, 110374);
        addLeagueSBC(childSBCs, 73, 110556);
        addLeagueSBC(childSBCs, 73, 206);
        addLeagueSBC(childSBCs, 79, 44);
        addLeagueSBC(childSBCs, 76, 115841);
        addLeagueSBC(childSBCs, 78, 47);
        addLeagueSBC(childSBCs, 78, 48);
        addLeagueSBC(childSBCs, 79, 114153);
        addLeagueSBC(childSBCs, 76, 114912);
        addLeagueSBC(childSBCs, 70, 110373);
        addLeagueSBC(childSBCs, 74, 1837);
        addLeagueSBC(childSBCs, 73, 111974);
        addLeagueSBC(childSBCs, 71, 113974);
        addLeagueSBC(childSBCs, 74, 54);
        addLeagueSBC(childSBCs, 72, 55);
        addLeagueSBC(childSBCs, 70, 205);

        SquadBuilderChallange sbc = new SquadBuilderChallange();
        sbc.code = "leagues_serie_a";
        sbc.sbcSubType = SBCSubType.OTHERS;
        sbc.childSBCs = childSBCs;
        sbc.rewardItem = new PackRewardItem(PackReward.PLUS_86);
        sbc.requirements = new ArrayList<>();
        sbc.shieldResId = R.drawable.sbc_shield_league_seriea;
        sbc.nameResId = R.string.sbc_name_serie_a;
        sbc.descriptionResId = R.string.sbc_desc_leagues_serie_a;

        addSBC(allSBCs, sbc);
    }

    /**
     * Checks that each card reward resolves in cardDao. It walks the current top-level map and one
     * level of childSBCs, and skips pack rewards. It stops at the first missing id by throwing
     * RuntimeException with that id. Children of children are not visited.
     */
    public void checkSBCs(CardDao cardDao) {
        // Reads the current field through getSBCs(null), so after addChallenges the caller's map
        // is checked.
        Collection<SquadBuilderChallange> allSBCs = getSBCs(null).values();
        for(SquadBuilderChallange sbc : allSBCs) {
            if (sbc.rewardItem instanceof CardRewardItem) {
                CardRewardItem cardRewardItem = (CardRewardItem)sbc.rewardItem;
                if (cardDao.findById(cardRewardItem.getCardId()) == null) {
                    throw new RuntimeException("Reward SBC player not found, rewardPlayerId: " + cardRewardItem.getCardId());
                }
            }
            if (sbc.childSBCs != null) {
                for(SquadBuilderChallange childSbc : sbc.childSBCs.values()) {
                    if (childSbc.rewardItem instanceof CardRewardItem) {
                        CardRewardItem cardRewardItem = (CardRewardItem)childSbc.rewardItem;
                        if (cardDao.findById(cardRewardItem.getCardId()) == null) {
                            throw new RuntimeException("Reward SBC player not found, rewardPlayerId: " + cardRewardItem.getCardId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so callers' changes show up in later lookups.
     */
    public Map<String, SquadBuilderChallange> getAllSBCs() {
        return allSBCs;
    }

    /**
     * Pure delegation; the returned map belongs to the collector.
     */
    public Map<String, SBCBuilder> getBuildersMap() {
        return sbcCollector.getBuildersMap();
    }

    /**
     * Looks only at the top level, so a child code such as "coutinho1" returns null, as Map.get
     * does for a missing key.
     */
    public SquadBuilderChallange getSBC(String code) {
        return allSBCs.get(code);
    }

    /**
     * With null, returns the whole top-level map. Otherwise it looks the code up at the top level
     * and returns that entry's childSBCs, which can be null for an entry built without children. A
     * code missing from the top level makes get return null, and reading childSBCs from that null
     * throws NullPointerException.
     */
    public Map<String, SquadBuilderChallange> getSBCs(SquadBuilderChallange sbc) {
        return sbc != null ? allSBCs.get(sbc.code).childSBCs : allSBCs;
    }

    /**
     * Collects the card ids rewarded by top-level entries and their direct children. Pack rewards
     * are ignored, and the HashSet keeps one copy of an id that appears more than once. The set is
     * built fresh on each call, so callers may change it freely.
     */
    public Set<Integer> getUsedPlayersCardIds() {
        Set<Integer> usedCardIds = new HashSet<>();

        Collection<SquadBuilderChallange> allSBCs = getSBCs(null).values();
        for(SquadBuilderChallange sbc : allSBCs) {
            if (sbc.rewardItem instanceof CardRewardItem) {
                CardRewardItem cardRewardItem = (CardRewardItem)sbc.rewardItem;
                usedCardIds.add(cardRewardItem.getCardId());
            }
            if (sbc.childSBCs != null) {
                for(SquadBuilderChallange childSbc : sbc.childSBCs.values()) {
                    if (childSbc.rewardItem instanceof CardRewardItem) {
                        CardRewardItem cardRewardItem = (CardRewardItem)childSbc.rewardItem;
                        usedCardIds.add(cardRewardItem.getCardId());
                    }
                }
            }
        }

        return usedCardIds;
    }
}
