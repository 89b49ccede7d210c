/*
 * Collects a squad-building challenge's requirements and display text through chained calls, then
 * turns them into a SquadBuilderChallange. A builder's role (single, parent or child) and, for
 * children, its child type decide which steps do extra work: league, nation, club, totw and swap
 * also set the name, description and shield only when childType already matches, so the type must
 * be set before those calls. buildAdd hands each challenge to the shared SBCCollector and then
 * recurses into child builders. getAdditionalSBC exports the same settings as a plain
 * AdditionalSBC tree.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.gamemodel.Card;
import com.solvenix.dogefut22.gamemodel.CardLookupProvider;
import com.solvenix.dogefut22.gamemodel.CardType;
import com.solvenix.dogefut22.gamemodel.ClubDao;
import com.solvenix.dogefut22.gamemodel.LeagueDao;
import com.solvenix.dogefut22.gamemodel.Nation;
import com.solvenix.dogefut22.gamemodel.NationDao;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.CardRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.PackRewardItem;
import com.solvenix.dogefut22.seasonsobjectives.rewarditems.RewardItem;
import com.solvenix.dogefut22.updatechecker.AdditionalSBC;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SBCBuilder {
    private final SBCCollector sbcCollector;
    private final NationDao nationDao;
    private final LeagueDao leagueDao;
    private final ClubDao clubDao;
    private final StringsProvider context;
    private final CardLookupProvider cardLookupProvider;
    /**
     * These fields are package-private so SBCBuilderFactory can fill code, overall, chemistry,
     * reward and type straight after construction.
     */
    String code;
    String name;
    private String description;
    private int nameResId;
    private int descriptionResId;
    private List<SBCRequirement> requirements = new ArrayList<>();
    Integer shieldResId;
    Integer overall;
    /**
     * Set only by swap on a NUMBER child, and copied to the challenge only for that child type.
     */
    private Integer shieldNumber;
    Integer chemistry;
    RewardItem rewardItem;
    /**
     * Eleven is the default squad size; any other value adds an ExactlyPlayersRequirement and
     * tells the collector the challenge is not default-sized.
     */
    private int exactlyPlayers = 11;

    /**
     * shieldOverridden is what getAdditionalSBC and getOverriddenShield check to tell an explicit
     * shield from none.
     */
    boolean shieldOverridden = false;
    boolean nameResIdOverridden = false;
    boolean descResIdOverridden = false;

    /**
     * The plain ids are set only when the child type matches and are copied to the challenge; the
     * first* ids are overwritten on every call, so after league(5, 2) then league(8, 1)
     * firstLeagueId holds 8, and only getAdditionalSBC reads them.
     */
    private Integer leagueId;
    private Integer nationId;
    private Integer clubId;
    private Integer firstLeagueId;
    private Integer firstNationId;
    private Integer firstClubId;
    private Integer minPlayersTotw;
    private Integer minPlayersLeague;
    private Integer minPlayersNation;
    private Integer minPlayersClub;
    SBCSubType subType;
    SBCChildType childType;
    SBCBuilderType sbcBuilderType;
    private SBCBuilder[] children;

    public SBCBuilder(StringsProvider context, SBCCollector sbcCollector, NationDao nationDao, LeagueDao leagueDao, ClubDao clubDao, CardLookupProvider cardLookupProvider) {
        this.sbcCollector = sbcCollector;
        this.nationDao = nationDao;
        this.leagueDao = leagueDao;
        this.clubDao = clubDao;
        this.context = context;
        this.cardLookupProvider = cardLookupProvider;
    }

    /**
     * Always adds the requirement; on a LEAGUE child it also names the challenge after the league
     * and gives it the empty shield.
     */
    public SBCBuilder league(int leagueId, int playersCount) {
        requirements.add(new MinLeagueRequirement(playersCount, leagueId, leagueDao));
        minPlayersLeague = playersCount;
        this.firstLeagueId = leagueId;

        if (childType == SBCChildType.LEAGUE) {
            this.leagueId = leagueId;
            shieldResId = R.drawable.sbc_shield_small_empty;
            String leagueName = leagueDao.findById(leagueId).name;
            name = leagueName;
            description = context.getString(R.string.sbc_generic_desc_league, leagueName);
        }
        return this;
    }

    public SBCBuilder nation(int nationId, int playersCount) {
        requirements.add(new MinCountryRequirement(nationId, playersCount, nationDao));
        minPlayersNation = playersCount;
        this.firstNationId = nationId;

        if (childType == SBCChildType.NATION) {
            this.nationId = nationId;
            shieldResId = R.drawable.sbc_shield_small_empty;
            // The nation's stored name is passed through context.getNation before display, unlike
            // the league's raw name and the club's short name.
            String nationName = context.getNation(nationDao.findById(nationId).name);
            name = nationName;
            description = context.getString(R.string.sbc_generic_desc_nation, nationName);
        }

        return this;
    }

    public SBCBuilder club(int clubId, int playersCount) {
        requirements.add(new MinClubRequirement(clubId, playersCount, clubDao));
        minPlayersClub = playersCount;
        this.firstClubId = clubId;


        if (childType == SBCChildType.CLUB) {
            this.clubId = clubId;
            shieldResId = R.drawable.sbc_shield_small_empty;
            String clubName = clubDao.findById(clubId).shortName;
            name = clubName;
            description = context.getString(R.string.sbc_generic_desc_club, clubName);
        }
        return this;
    }

    /**
     * On a TOTW child this sets resource ids rather than text, so name stays null while nameResId
     * is non-zero, and buildAdd's card-name fallback is skipped.
     */
    public SBCBuilder totw(int playersCount) {
        requirements.add(new MinTotwRequirement(playersCount));
        minPlayersTotw = playersCount;
        if (childType == SBCChildType.TOTW) {
            nameResId = R.string.sbc_name_top_form;
            shieldResId = R.drawable.sbc_shield_small_player_shooting;
            descriptionResId = R.string.sbc_desc_featuring_totw;
        }
        return this;
    }

    public SBCBuilder exactlyRare(int playersCount) {
        requirements.add(new ExactlyRareRequirement(playersCount));
        return this;
    }

    public SBCBuilder exactlyBronze() {
        requirements.add(new ExactlyBronzeRequirement());
        return this;
    }

    public SBCBuilder exactlySilver() {
        requirements.add(new ExactlySilverRequirement());
        return this;
    }



    public SBCBuilder totwAndChampions(int playersCount) {
        requirements.add(new MinTotwAndFutChampionsRequirement(playersCount));
        return this;
    }

    /**
     * Passes a null target, so the collector receives null as the map to file the challenge in.
     */
    public SquadBuilderChallange buildAdd() {
        return buildAdd(null);
    }

    public SquadBuilderChallange buildAdd(Map<String, SquadBuilderChallange> target) {
        SquadBuilderChallange sbc = new SquadBuilderChallange();
        // For an OVERALL child with a rating, this replaces any text given through name() or
        // description(); with overall 84 both strings are formatted with 84.
        if (this.childType == SBCChildType.OVERALL) {
            if (this.overall != null) {
                this.name = context.getString(R.string.sbc_generic_name_overall, this.overall);
                this.description = context.getString(R.string.sbc_generic_desc_overall, this.overall);
                sbc.overall = this.overall;
            }
        }

        if (this.childType == SBCChildType.NUMBER) {
            sbc.shieldNumber = this.shieldNumber;
        }

        sbc.code = this.code;
        sbc.name = this.name;
        sbc.sbcSubType = this.subType;
        sbc.description = this.description;
        sbc.rewardItem = this.rewardItem;
        // A null shield falls back to the empty shield; a stored 0 is not null and is copied as 0.
        sbc.shieldResId = shieldResId != null ? shieldResId : R.drawable.sbc_shield_small_empty;
        sbc.nameResId = nameResId;
        sbc.descriptionResId = descriptionResId;

        sbc.leagueId = this.leagueId;
        sbc.nationId = this.nationId;
        sbc.clubId = this.clubId;

        // Parents and singles with neither a name resource nor a name, and a card reward, take the
        // card's name; the description fallback does the same with the card type and name.
        if (sbcBuilderType == SBCBuilderType.PARENT || sbcBuilderType == SBCBuilderType.SINGLE) {
            if (sbc.nameResId == 0 && sbc.name == null) {
                if (this.rewardItem instanceof CardRewardItem) {
                    Card card = cardLookupProvider.findById(((CardRewardItem) this.rewardItem).getCardId());
                    sbc.name = card.name;
                }
            }

            if (sbc.descriptionResId == 0 && sbc.description == null) {
                if (this.rewardItem instanceof CardRewardItem) {
                    Card card = cardLookupProvider.findById(((CardRewardItem) this.rewardItem).getCardId());
                    sbc.description = context.getString(R.string.sbc_generic_desc_player, card.cardType.getName(), card.name);
                }
            }
        }

        // Only children and singles get requirements; the list is copied so later builder calls do
        // not change a built challenge, and a parent's challenge gets none here.
        if (sbcBuilderType == SBCBuilderType.CHILD || sbcBuilderType == SBCBuilderType.SINGLE) {
            sbc.requirements = new ArrayList<>(requirements);
            // Only ratings from 1 to 100 become requirements: overall 84 adds
            // MinTeamRatingRequirement(84), while null or 0 adds nothing; chemistry follows the
            // same rule.
            if (this.overall != null && this.overall > 0 && this.overall <= 100) {
                sbc.requirements.add(new MinTeamRatingRequirement(this.overall));
            }
            if (this.chemistry != null && this.chemistry > 0 && this.chemistry <= 100) {
                sbc.requirements.add(new MinTeamChemistryRequirement(this.chemistry));
            }
            if (exactlyPlayers != 11) {
                sbc.requirements.add(new ExactlyPlayersRequirement(exactlyPlayers));
            }
        }

        // The collector receives this challenge before any child is built, with true only when the
        // squad size is still 11.
        this.sbcCollector.addSBC(this, target, sbc, exactlyPlayers == 11);

        // Each child files itself into this challenge's own childSBCs map, and a LinkedHashMap
        // keeps entries in the order they are put.
        if (this.children != null) {
            sbc.childSBCs = new LinkedHashMap<>();
            for (SBCBuilder builder : children) {
                builder.buildAdd(sbc.childSBCs);
            }
        }

        return sbc;
    }

    public SBCBuilder addChildren(SBCBuilder... builders) {
        this.children = builders;
        return this;
    }

    public SBCBuilder descResId(int descResId) {
        descResIdOverridden = true;
        this.descriptionResId = descResId;
        return this;
    }

    public SBCBuilder nameResId(int nameResId) {
        nameResIdOverridden = true;
        this.nameResId = nameResId;
        return this;
    }

    /**
     * A null or 0 id is still stored but does not count as an override, so the empty shield given
     * by a factory call with 0 is not exported.
     */
    public void setShield(Integer shieldResId) {
        this.shieldResId = shieldResId;
        if (shieldResId != null && shieldResId != 0) {
            shieldOverridden = true;
        }
    }

    /**
     * Builds the export recursively; the league, nation and club ids come from the last call of
     * each kind whatever the child type.
     */
    public AdditionalSBC getAdditionalSBC() {
        AdditionalSBC additionalSBC = new AdditionalSBC();
        additionalSBC.code = this.code;
        additionalSBC.nationId = this.firstNationId;
        additionalSBC.minPlayersNation = this.minPlayersNation;
        additionalSBC.leaguedId = this.firstLeagueId;
        additionalSBC.minPlayersLeague = this.minPlayersLeague;
        additionalSBC.clubId = this.firstClubId;
        additionalSBC.minPlayersClub = this.minPlayersClub;
        additionalSBC.minRating = this.overall;
        additionalSBC.minChemistry = this.chemistry;
        additionalSBC.minPlayersTotw = this.minPlayersTotw;

        // An overridden shield is exported as the marker "?" rather than as its resource id.
        if (shieldOverridden) {
            additionalSBC.shield = "?";
        }

        if (this.rewardItem instanceof CardRewardItem) {
            additionalSBC.cardId = ((CardRewardItem) this.rewardItem).getCardId();
        }

        if (this.rewardItem instanceof PackRewardItem) {
            additionalSBC.pack = ((PackRewardItem) this.rewardItem).getPackCode();
        }

        if (this.subType != null) {
            additionalSBC.sbcSubType = this.subType.name();
        }

        if (this.childType != null) {
            additionalSBC.sbcChildType = this.childType.name();
        }

        // An empty children array leaves childrenSBCs unset, exactly as for no children.
        if (children != null) {
            if (children.length != 0) {
                List<AdditionalSBC> childAdditionalSBC = new ArrayList<>();
                for (SBCBuilder builder: children) {
                    childAdditionalSBC.add(builder.getAdditionalSBC());
                }
                additionalSBC.childrenSBCs = childAdditionalSBC.toArray(new AdditionalSBC[]{});
            }

        }

        return additionalSBC;
    }

    /**
     * Returns the stored shield only after setShield received a non-null, non-zero id.
     */
    public Integer getOverriddenShield() {
        if (shieldOverridden) {
            return shieldResId;
        } else return null;
    }

    public SBCBuilder minRare(int playersCount) {
        requirements.add(new MinRareRequirement(playersCount));
        return this;
    }

    public SBCBuilder minClubs(int clubsCount) {
        requirements.add(new MinDifferentClubsRequirement(clubsCount));
        return this;
    }

    public SBCBuilder maxSameLeague(int playersCount) {
        requirements.add(new SameLeagueMaxRequirement(playersCount));
        return this;
    }

    public SBCBuilder maxSameClub(int playersCount) {
        requirements.add(new SameClubMaxRequirement(playersCount));
        return this;
    }

    public SBCBuilder cardType(CardType cardType, int playersCount) {
        requirements.add(new ExactlyCardTypeRequirement(cardType, playersCount));
        return this;
    }

    public SBCBuilder specialRequirement(SBCRequirement sbcRequirement) {
        requirements.add(sbcRequirement);
        return this;
    }


    public SBCBuilder exactlySwap1(int playersCount) {
        requirements.add(new ExactlyCountIconSwapRequirement(playersCount));
        return this;
    }

    public SBCBuilder exactlySwap2(int playersCount) {
        requirements.add(new ExactlyCountIconSwap2Requirement(playersCount));
        return this;
    }

    public SBCBuilder exactlySwap3(int playersCount) {
        requirements.add(new ExactlyCountIconSwap3Requirement(playersCount));
        return this;
    }


    /**
     * Values other than 11 take effect in buildAdd, for children and singles only.
     */
    public SBCBuilder players(int exactlyPlayers) {
        this.exactlyPlayers = exactlyPlayers;
        return this;
    }

    public SBCBuilder name(String name) {
        this.name = name;
        return this;
    }

    public SBCBuilder description(String description) {
        this.description = description;
        return this;
    }

    /**
     * On a NUMBER child the count also becomes the shield number and the description; swap(type,
     * 3) shows 3 on an empty shield.
     */
    public SBCBuilder swap(CardType cardType, int count) {
        ExactlyCardTypeRequirement sbcRequirement = new ExactlyCardTypeRequirement(cardType, count);
        requirements.add(sbcRequirement);

        if (childType == SBCChildType.NUMBER) {
            this.shieldNumber = count;
            shieldResId = R.drawable.sbc_shield_small_empty;
            description = context.getString(R.string.req_exactly_card_type, cardType.getName(), count);
        }
        return this;
    }
}
