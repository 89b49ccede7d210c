/*
 * Lists the pack rewards, each tied to a fixed string pack code that getPackCode returns. The
 * constants carry no other state, and every code is set once at construction.
 */
package com.solvenix.dogefut22.cards;

public enum PackReward {

    PICK_FANTASY("pick_what_if_3"),
    PICK_CAPTAINS("pick_captains_3"),
    FANTASY("what"),
    CAPTAINS("captains"),
    COMMUNITY_TOTS_PACK("community_tots"),
    TOTS("tots"),
    PICK_TOTS("pick_tots_3"),
    BIRTHDAY("birthday"),
    HEADLINERS("head"),
    HONOURABLE_PACK("nominees"),
    PICK_81("pick_81"),
    PICK_82("pick_82"),
    PICK_83("pick_83"),
    WILDCARD("wildcard"),
    NEXT_GEN("next_gen"),
    EVENT("event"),
    FREEZE("freeze"),
    ADI("numbersup"),
    BF("black_friday"),
    TOTGS("totgs"),
    ICON_PACK("icon_pack"),
    WILDCARD_PICK("pick_wildcard"),
    NEXT_GEN_PICK("pick_next_gen"),
    EVENT_PICK("pick_event"),
    FREEZE_PICK("pick_freeze2"),
    ADI_PICK("pick_numbersup"),
    BF_PICK("pick_black_friday"),
    TOTGS_PICK("pick_totgs"),
    SBC_PACK("sbc_pack"),
    OTW("otw"),
    SHAPESHIFTERS("shapeshifters"),

    PICK_SHAPESHIFTERS_3("pick_shapeshifters_3"),
    /**
     * The rating-threshold constants map to codes ending in "+", for example PLUS_85 gives "85+".
     */
    PLUS_91("91+"),
    PLUS_90("90+"),
    PLUS_89("89+"),
    PLUS_88("88+"),
    PLUS_87("87+"),
    PLUS_86("86+"),
    PLUS_85("85+"),
    PLUS_84("84+"),
    PLUS_83("83+"),
    PLUS_82("82+"),
    PLUS_81("81+"),
    PLUS_80("80+"),
    ALLGOLD("allgold"),
    BRONZE("bronze"),
    SILVER("silver"),
    GOLD("gold"),
    CLUB("club"),
    CLUB_BRONZE("bronze_club"),
    CLUB_SILVER("silver_club"),
    CLUB_GOLD("gold_club"),
    OLD_TOTW("old_totw"),
    PICK("pick"),
    PICK_2("pick2"),
    PICK_3("pick3"),
    MOTM("motm"),
    HEROES("heroes"),
    PICK_HEROES("pick_heroes"),
    PICK_OTW("pick_otw"),
    RTTK("rttf"),
    RULEBREAKERS("rulebreakers"),
    PICK_RULEBREAKERS("pick_rb"),
    BASE_ICON("base_icon"),
    MID_ICON_PACK("mid_icon"),
    PRIME_OR_MEDIUM_ICON_PICK("pick_prime_medium_icon3"),
    TOTY("toty"),
    ICON_MOMENTS_PACK("moments_icon"),
    ICON_ATTACK("icon_attak"),
    PRIME_ICON_PACK("prime_icon"),
    PICK_4("pick4"),
    PICK_5("pick5"),
    PICK_6("pick6"),
    BELGIAN_TOTS_PACK("tots_belgian"),
    SAUDI_TOTS_PACK("saudi_tots"),
    TURKISH_LEAGUE_TOTS_PACK("tots_turkish"),
    PL_TOTS_PACK("pl_tots"),
    LALIGA_TOTS_PACK("laliga_tots"),
    BUNDES_TOTS_PACK("bundes_tots"),
    ERE_TOTS_PACK("eredivisie_tots"),
    SERIEA_TOTS_PACK("seriea_tots"),
    NOS_TOTS_PACK("nos_tots"),
    LIGUE1_TOTS_PACK("ligue1_tots"),
    MLS_TOTS_PACK("mls_tots"),
    GER_SPA_BRA_ICON_PACK("ger_bra_spa_icon"),
    EFL_TOTS_PACK("efl_tots"),
    TOTS_ULTIMATE("tots_ultimate"),
    TOTS_ROW("tots_row");



    /**
     * Codes often differ from the constant names, so a lookup by code must compare with
     * getPackCode and not with name().
     */
    private String packCode;

    PackReward(String packCode) {
        this.packCode = packCode;
    }

    public String getPackCode() {
        return packCode;
    }
}
