/*
 * Holds every card design as an enum constant, each with a display name, four colour strings, big
 * and small face drawables, and the banner, spark, grain and smoke styling that rendering code
 * reads through the getters. Four constructors fill different subsets of these fields, and
 * whatever a constructor leaves out stays null or 0; the getters and static image helpers then
 * fall back to default drawables or colours, or leave the view alone. updateValues overwrites a
 * constant's styling with values from an AdditionalCardType and can add raw image bytes. Because
 * enum constants are single shared instances, that change is seen by every later caller in the
 * process. The static image helpers prefer those bytes over the packaged ids, and the boolean
 * methods sort constants into groups by identity, while compare ranks them by their position in
 * getStandardCardList.
 */
package com.solvenix.dogefut22.gamemodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.solvenix.dogefut22.R;
import com.solvenix.dogefut22.updatechecker.AdditionalCardType;
import com.solvenix.dogefut22.utils.CollectionUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Constants are declared with one of four constructors, picked by argument count, so the position
 * of each argument decides which field it fills; adding a constant means matching one of those
 * argument lists exactly.
 */
public enum CardType {

    /**
     * Uses the fourteen-argument constructor. After the two image ids the order is
     * textColorBanner, grainId, sparkId, smokeId, bannerText, stepColor, bannerColor, so
     * spark_toty is stored as the grain id, kulka as the spark id and yellow_smoke2 as the smoke
     * id.
     */
    CONCEPT_TOTY("TOTY", "#efd775", "#00efd775", "#00efd775", "#00efd775", R.drawable.card_toty, R.drawable.mini_toty,
            "#efd775", R.drawable.spark_toty, R.drawable.kulka, R.drawable.yellow_smoke2, "TOTY", "#3039c7","#3039c7"),
    CONCEPT_TOTW("TOTW", "#ffe28c", "#00ffe28c", "#00ffe28c", "#00ffe28c", R.drawable.card_in_form_gold, R.drawable.mini_in_form_gold,
            "#ffe28c", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2,"TEAM OF THE WEEK", "#2c2c2c","#2c2c2c"),
    /**
     * The CONCEPT constants use the seven-argument constructor, so textColorBanner, bannerText,
     * stepColor and bannerColor stay null and the spark, grain and smoke ids stay 0 until
     * updateValues runs. getTextColorBanner then returns overallAndPositionColor, and the three
     * effect getters return their default drawables.
     */
    CONCEPT("CONCEPT", "#d4e6fe", "#d4e6fe", "#aebcd2", "#d4e6fe", R.drawable.card_nonrare_concept, R.drawable.mini_nonrare_concept),
    CONCEPT_RARE("CONCEPT NON-RARE", "#d4e6fe", "#d4e6fe", "#aebcd2", "#d4e6fe", R.drawable.mini_rare_concept, R.drawable.mini_rare_concept),
    CONCEPT_NONRARE("CONCEPT RARE", "#d4e6fe", "#d4e6fe", "#aebcd2", "#d4e6fe", R.drawable.card_nonrare_concept, R.drawable.mini_nonrare_concept),
    CONCEPT_ICON("CONCEPT ICONS", "#d4e6fe", "#d4e6fe", "#aebcd2", "#d4e6fe", R.drawable.mini_rare_concept, R.drawable.mini_rare_concept),

    CONCEPT_ICON_MOMENTS("CONCEPT ICONS MOMENTS", "#d4e6fe", "#d4e6fe", "#aebcd2", "#d4e6fe", R.drawable.mini_rare_concept, R.drawable.mini_rare_concept),

    /**
     * An empty bannerText here is a stored value, unlike the null left by the shorter
     * constructors; getBannerText returns it unchanged, so callers can see either an empty string
     * or null.
     */
    RARE_GOLD("RARE GOLD", "#46390c", "#46390c", "#645215", "#000000", R.drawable.card_rare_gold, R.drawable.mini_rare_gold,
            "#938744", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2, "","#e8df7f","#e8df7f"),

    NONRARE_GOLD("NON-RARE GOLD", "#443a22", "#443a22", "#574a2b", "#000000", R.drawable.card_nonrare_gold, R.drawable.mini_nonrare_gold,
            "#938744", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2, "","#e8df7f","#e8df7f"),
    RARE_SILVER("RARE SILVER", "#26292a", "#26292a", "#393d3f", "#26292a", R.drawable.card_rare_silver, R.drawable.mini_rare_silver,
            "#65696e", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.silver_smoke, "","#c4d9eb","#c4d9eb"),

    NONRARE_SILVER("NON-RARE SILVER", "#26292a", "#26292a", "#393d3f", "#26292a", R.drawable.card_nonrare_silver, R.drawable.mini_nonrare_silver,
            "#65696e", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.silver_smoke, "","#c4d9eb","#c4d9eb"),
    /**
     * The bronze pair use the nine-argument constructor, which takes grainId before sparkId, so
     * bronze_spark becomes the grain id and kulka_silver the spark id. smokeId stays 0, so
     * getSmokeId yields white_smoke, and textColorBanner stays null, so getTextColorBanner yields
     * "#3a2717" for RARE_BRONZE.
     */
    RARE_BRONZE("RARE BRONZE", "#3a2717", "#3a2717", "#4e331c", "#412b18", R.drawable.card_rare_bronze, R.drawable.mini_rare_bronze,
            R.drawable.bronze_spark, R.drawable.kulka_silver),
    NONRARE_BRONZE("NON-RARE BRONZE", "#2b2217", "#2b2217",  "#403322", "#412b18", R.drawable.card_nonrare_bronze, R.drawable.mini_nonrare_bronze,
            R.drawable.bronze_spark, R.drawable.kulka_silver),

    OTW("OTW", "#c2ef34", "#c2ef34", "#c2ef34", "#c2ef34", R.drawable.card_otw, R.drawable.mini_otw,
            "#c2ef34", R.drawable.otw_spark, R.drawable.kulka, R.drawable.otw_smoke,
            "ONES TO WATCH", "#c00773","#130a57"),
    LEGEND("ICON", "#625217", "#625217", "#625217", "#685834", R.drawable.card_icon, R.drawable.mini_icon,
            "#625217", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke,
            "ICON", "#ffffff","#ffffff"),
    HERO_CLUB("HEROES", "#a2dcf9", "#a2dcf9", "#a2dcf9", "#a2dcf9", R.drawable.card_heroes, R.drawable.mini_heroes,
            "#cb5a63", R.drawable.heroes_spark, R.drawable.kulka, R.drawable.heroes_smoke,
            "HEROES", "#cb5a63","#81bddb"),
    TOTW_GOLD("TOTW GOLD", "#ffe28c", "#ffe28c", "#ffe28c", "#ffe28c", R.drawable.card_in_form_gold, R.drawable.mini_in_form_gold,
            "#ffe28c", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2,"TEAM OF THE WEEK", "#2c2c2c","#2c2c2c"),
    TOTW_SILVER("TOTW SILVER", "#f2f2f3", "#f2f2f3", "#f2f2f3", "#f2f2f3", R.drawable.card_in_form_silver, R.drawable.mini_in_form_silver,
            "#f2f2f3", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.silver_smoke,"TEAM OF THE WEEK", "#2c2c2c","#2c2c2c"),
    TOTW_BRONZE("TOTW BRONZE", "#deb376", "#deb376", "#deb376", "#deb376", R.drawable.card_in_form_bronze, R.drawable.mini_in_form_bronze,
            "#deb376", R.drawable.bronze_spark, R.drawable.kulka_silver, R.drawable.bronze_smoke,"TEAM OF THE WEEK", "#2c2c2c","#2c2c2c"),
    LIB_SUDA("SUDAMERICANA", "#d8d8d8", "#d8d8d8", "#d8d8d8", "#d8d8d8", R.drawable.card_sudamericana_silver, R.drawable.mini_sudamericana_silver,
            "#d8d8d8", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.silver_smoke,"SUDAMERICANA", "#323232","#323232"),

    LIB("LIBERTADORES", "#d8d8d8", "#d8d8d8", "#d8d8d8", "#d8d8d8", R.drawable.card_lib_gold, R.drawable.mini_lib_gold,
            "#d8d8d8", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.silver_smoke,"LIBERTADORES", "#363636","#363636"),

    SEASON_REWARD("SEASON REWARD", "#ffdb27", "#ffdb27", "#ffdb27", "#ffdb27", R.drawable.card_objective, R.drawable.mini_objective,
            "#b84c11", R.drawable.ziarenko, R.drawable.kulka, R.drawable.objective_smoke,"SEASON REWARD", "#b84c11","#413a3e"),
    RED_GOLD("CHAMPIONS GOLD", "#ffe28c", "#ffe28c", "#ffe28c", "#ffe28c", R.drawable.card_red_gold, R.drawable.mini_red_gold,
            "#ffe28c", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2,"CHAMPIONS", "#a21c14","#5c010b"),
    RED_SILVER("CHAMPIONS SILVER", "#f2f2f3", "#f2f2f3", "#f2f2f3", "#f2f2f3", R.drawable.card_red_gold, R.drawable.mini_red_gold,
            "#f2f2f3", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.silver_smoke,"CHAMPIONS", "#a21c14","#5c010b"),
    RED_BRONZE("CHAMPIONS BRONZE", "#deb376", "#deb376", "#deb376", "#deb376", R.drawable.card_red_gold, R.drawable.mini_red_gold,
            "#deb376", R.drawable.bronze_spark, R.drawable.kulka, R.drawable.bronze_smoke,"CHAMPIONS", "#a21c14","#5c010b"),
    FLASH("FLASHBACK", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_flashback, R.drawable.mini_flashback,
            "#ffffff", R.drawable.flashback_spark, R.drawable.kulka, R.drawable.white_smoke,"FLASHBACK", "#13e5a5","#13e5a5"),

    HERO("HERO", "#f9e500", "#f9e500", "#f9e500", "#f9e500", R.drawable.card_hero, R.drawable.mini_hero,
            "#f9e500", R.drawable.spark_hero, R.drawable.kulka, R.drawable.smoke_hero,"HERO", "#fe00f2","#4300a0"),

    POTM("EPL POTM", "#21f5ff", "#21f5ff", "#21f5ff", "#21f5ff", R.drawable.card_potm_pl, R.drawable.mini_potm_pl,
            "#21f5ff", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.smoke_potm_pl,"POTM PREMIER LEAGUE", "#686deb","#686deb"),

    POTMB("BUNDESLIGA POTM", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_potm_bundes, R.drawable.mini_potm_bundes,
            "#f5f5f5", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke,"POTM BUNDESLIGA", "#d20515","#d20515"),
    POTMS("POTM LALIGA", "#ffffde", "#ffffde", "#ffffde", "#ffffde", R.drawable.card_la_liga, R.drawable.mini_la_liga,
            "#ffffde", R.drawable.spark_potm_laliga, R.drawable.kulka, R.drawable.smoke_potm_laliga,"POTM LALIGA", "#5a8a97","#5a8a97"),


    POTML("POTM LIGUE 1", "#cdfb0a", "#cdfb0a", "#cdfb0a", "#cdfb0a", R.drawable.card_ligue1, R.drawable.mini_ligue1,
            "#cdfb0a", R.drawable.spark_potm_ligue1, R.drawable.kulka, R.drawable.smoke_potm_ligue1,"POTM LIGUE 1", "#001a4a","#001a4a"),
    MOTM("MOTM", "#e6e6e6", "#e6e6e6", "#e6e6e6", "#e6e6e6", R.drawable.card_motm, R.drawable.mini_motm,
            "#e6e6e6", R.drawable.spark_hero, R.drawable.kulka, R.drawable.objective_smoke,"MOTM", "#f58d17","#f58d17"),
    PRO("PRO", "#e6e6e6", "#e6e6e6", "#e6e6e6", "#e6e6e6", R.drawable.card_pro, R.drawable.mini_pro,
            "#e6e6e6", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke,"PRO", "#28baaa","#28baaa"),
    RARE_CHAMP("UCL RARE", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_ucl_rare, R.drawable.mini_ucl_rare,
            "#f5f5f5", R.drawable.spark_white, R.drawable.kulka, R.drawable.smoke_hero,"UCL RARE", "#051ebd","#051ebd"),
    NONRARE_CHAMP("UCL", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_ucl_nonrare_big, R.drawable.mini_ucl_nonrare_big,
            "#e6e6e6", R.drawable.spark_white, R.drawable.kulka, R.drawable.smoke_hero,"UCL", "#051ebd","#051ebd"),
    SBC("SBC", "#00fcff", "#00fcff", "#00fcff", "#00fcff", R.drawable.card_sbc, R.drawable.mini_sbc,
            "#00fcff", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.smoke_potm_pl, "SBC", "#b100ee","#b100ee"),
    SBCP("END OF ERA", "#00fcff", "#00fcff", "#00fcff", "#00fcff", R.drawable.card_sbc_premium, R.drawable.mini_sbc_premium,
            "#00fcff", R.drawable.spark_sbc_premium, R.drawable.kulka, R.drawable.smoke_hero,  "END OF ERA", "#7212ec","#7212ec"),
    LIB_MOTM("LIBERTADORES MOTM", "#1f1f1f", "#cfa066", "#1f1f1f", "#cfa066", R.drawable.card_libertadores_motm, R.drawable.mini_libertadores_motm,
            "#00fcff", R.drawable.spark_silver, R.drawable.kulka, R.drawable.silver_smoke, "LIBERTADORES MOTM", "#cfa066","#272727"),
    SUD_MOTM("SUDAMERICANA MOTM", "#1f1f1f", "#D8D8D8", "#1f1f1f", "#D8D8D8", R.drawable.card_sudamericana_motm, R.drawable.mini_sudamericana_motm,
            "#D8D8D8", R.drawable.bronze_spark, R.drawable.kulka, R.drawable.bronze_smoke, "SUDAMERICANA MOTM", "#8b6c45","#2a2a2a"),
    PLAYER_MOMENT("PLAYER MOMENTS", "#fdfd03", "#fdfd03", "#fdfd03", "#fdfd03", R.drawable.card_moments, R.drawable.mini_moments,
            "#fdfd03", R.drawable.spark_hero, R.drawable.kulka, R.drawable.objective_smoke,"PLAYER MOMENTS", "#00adb1","#00adb1"),
    EUROPA_MOTM("EUROPE MOTM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_europa_motm, R.drawable.mini_europa_motm,
            "#f5f5f5", R.drawable.spark_orange, R.drawable.kulka, R.drawable.orange_smoke, "EUROPE MOTM", "#7e7e7e","#404040"),
    UCL_MOTM("UCL MOTM", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_champions_motm, R.drawable.mini_champions_motm,
            "#f5f5f5", R.drawable.ziarenko_blue, R.drawable.kulka, R.drawable.blue_smoke, "UCL MOTM", "#0c34eb","#051043"),
    RTTF("RTTK", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_rttf, R.drawable.mini_rttf,
            "#f5f5f5", R.drawable.   spark_white, R.drawable.kulka, R.drawable.pink_smoke, "RTTK", "#16b8e8","#be03f6"),
    EURORTTF("EUROPE RTTK", "#f56700", "#f56700", "#f56700", "#f56700", R.drawable.card_europa_rttf, R.drawable.mini_europa_rttf,
            "#f56700", R.drawable.spark_orange, R.drawable.kulka, R.drawable.orange_smoke,"EUROPE RTTK", "#181818","#181818"),
    EUROPA_TOTGS("EUROPE TOTGS", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_europa_tott, R.drawable.mini_europa_tott,
            "#f5f5f5", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke,"EUROPE TOTT", "#f77f20","#f77f20"),
    UCL_TOTGS("UCL TOTGS", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5", R.drawable.card_champions_tott, R.drawable.mini_champions_tott,
            "#f5f5f5", R.drawable.spark_sbc_premium, R.drawable.kulka, R.drawable.smoke_hero, "UCL TOTT", "#7ceef1","#7ceef1"),
    MIRROR1("MIRROR 1", "#ed0a61", "#ed0a61", "#ed0a61", "#ed0a61", R.drawable.card_mirror1, R.drawable.mini_mirror1,
            "#ed0a61", R.drawable.spark_sbc_premium, R.drawable.kulka, R.drawable.smoke_hero,  "", "#7a00bd","#490093"),
    MIRROR2("MIRROR 2", "#8ce910", "#8ce910", "#8ce910", "#8ce910", R.drawable.card_mirror2, R.drawable.mini_mirror2,
            "#8ce910", R.drawable.otw_spark, R.drawable.kulka, R.drawable.otw_smoke, "", "#bf6400","#9e3600"),
    /**
     * MIRROR3 has the same display name "PRO" as the PRO constant, so getName cannot tell them
     * apart. compare, isTradable and the other checks go by constant identity, which gives the two
     * different answers, for example for isTradable.
     */
    MIRROR3("PRO", "#464031", "#464031", "#464031", "#464031", R.drawable.card_lib_kick_off, R.drawable.mini_lib_kick_off,
            "#464031", R.drawable.spark_mirror3, R.drawable.kulka, R.drawable.smoke_mirror3, "", "#02e1b9", "#0a8d4c"),
    AGED_STONE("AGED STONE", "#2a5661", "#2a5661", "#2a5661", "#2a5661", R.drawable.card_aged_stone, R.drawable.mini_aged_stone,
            "#2a5661", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke, "", "#789eb0","#789eb0"),
    POWERED("POWERED", "#000000", "#000000", "#000000", "#000000", R.drawable.card_powered, R.drawable.mini_powered,
            "#000000", R.drawable.otw_spark, R.drawable.kulka, R.drawable.otw_smoke, "", "#1e41af", "#e9f4eb"),
    ADI("NUMBERSUP", "#e9fcff", "#e9fcff", "#e9fcff", "#e9fcff", R.drawable.card_adi, R.drawable.mini_adi,
            "#e9fcff", R.drawable.spark_hero, R.drawable.kulka, R.drawable.objective_smoke, "", "#e9e602","#e9e602"),
    POTMSA("POTM SERIE A", "#00e8da", "#00e8da", "#00e8da", "#00e8da", R.drawable.card_potm_seriea, R.drawable.mini_potm_seriea,
            "#00e8da", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.smoke_potm_pl, "POTM SERIE A", "#4ffcf4","#2129b5"),
    POTME("POTM EREDIVISIE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_potm_eredivisie, R.drawable.mini_potm_eredivisie,
            "#ffffff", R.drawable.ziarenko_blue, R.drawable.kulka, R.drawable.blue_smoke, "POTM EREDIVISIE", "#211261","#b6002d"),
    POTMM("POTM MLS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_potm_mls, R.drawable.mini_potm_mls,
            "#ffffff", R.drawable.spark_potm_ligue1, R.drawable.kulka, R.drawable.smoke_potm_ligue1, "POTM MLS", "#c4241c", "#285697"),
    CONFERENCE("CONFERENCE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_conference, R.drawable.mini_conference,
            "#ffffff", R.drawable.spark_mirror3, R.drawable.kulka, R.drawable.smoke_mirror3, "CONFERENCE", "#04ce19", "#002e0e"),
    SWAP("FGS SWAP", "#000000", "#000000", "#000000", "#000000",R.drawable.card_swap_1, R.drawable.mini_swap_1,  "#000000",R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.smoke_potm_pl,"SWAP", "#02b1ff", "#f40a52"),

    RB("RECORD BREAKER", "#fffc00", "#fffc00", "#fffc00", "#fffc00", R.drawable.card_record_breaker, R.drawable.mini_record_breaker,
            "#fffc00", R.drawable.spark_light_showdown, R.drawable.kulka, R.drawable.yellow_smoke, "RECORD BREAKER", "#ef232b", "#2a4ca6"),
    RULEBREAKERS("RULEBREAKERS", "#b2f41d", "#b2f41d", "#b2f41d", "#b2f41d", R.drawable.card_rulebreakers, R.drawable.mini_rulebreakers,
            "#fffc00", R.drawable.ziarenko_green, R.drawable.kulka, R.drawable.otw_smoke, "RULEBREAKERS", "#b2f41d", "#85216c"),

    /**
     * UCL_SBC and every other constant built from only a name and four colours get resourceId and
     * miniResourceId of 0. Without image bytes from updateValues, setCardImage and setSBCardImage
     * leave the view as it was and getSBDrawable returns null. setCardBackgroundImage passes the 0
     * on in every case, because it never looks at the bytes.
     */
    UCL_SBC("UCL SBC", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    LP("LEAGUE PLAYER", "#d1cad9", "#d1cad9", "#d1cad9", "#d1cad9", R.drawable.card_league_objective, R.drawable.mini_league_objective,
            "#d1cad9", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke, "LEAGUE PLAYER", "#8a5698", "#492b53"),
    LEAGUE_OBJECTIVE("FOUNDATIONS", "#adbeb7", "#adbeb7", "#adbeb7", "#adbeb7", R.drawable.card_foundations, R.drawable.mini_foundations,
            "#adbeb7", R.drawable.spark_flashback, R.drawable.kulka, R.drawable.smoke_mirror3, "FOUNDATIONS", "#1c9667", "#1f2424"),

    SIGNATURE_SIGNINGS("SIGNATURE SIGNINGS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_signature_signings, R.drawable.mini_signature_signings,
            "#93834c", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2,"SIGNATURE SIGNINGS", "#93834c","#2f2f2f"),


    CONFERENCE_TOTGS("CONFERENCE TOTGS", "#ffffff", "#ffffff", "#ffffff", "#ffffff",R.drawable.card_conference_totgs, R.drawable.mini_conference_totgs,  "#ffffff",R.drawable.spark_mirror3, R.drawable.kulka, R.drawable.smoke_mirror3,"CONFERENCE TOTGS", "#04ce19", "#002e0e"),

    SHOWDOWN_NOMINEE("SHOWDOWN", "#ffffff", "#ffffff", "#ffffff", "#ffffff",R.drawable.card_shodown, R.drawable.mini_shodown,  "#ffffff",R.drawable.spark_white, R.drawable.kulka, R.drawable.otw_smoke,"SHOWDOWN", "#878685", "#353535"),
    SHOWDOWN_UPGRADED("SHOWDOWN BOOST", "#ccff00", "#ccff00", "#ccff00", "#ccff00",R.drawable.card_shodown_boost, R.drawable.mini_shodown_boost,  "#000000",R.drawable.spark_white, R.drawable.kulka, R.drawable.otw_smoke,"SHOWDOWN BOOST", "#878685", "#ccff00"),
    FUTMAS("VERSUS ICE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_ice, R.drawable.mini_ice,
            "#ffffff", R.drawable.spark_potm_laliga, R.drawable.kulka, R.drawable.smoke_potm_laliga,"VERSUS ICE", "#4670c9","#6d8eb6"),

    FUTMAS2("VERSUS FIRE", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_fire, R.drawable.mini_fire,
            "#ffffff", R.drawable.spark_white, R.drawable.kulka, R.drawable.smoke_potm_ligue1,"VERSUS FIRE", "#8fa0bd","#d2444d"),

    NEXT_GEN("NEXT GENERATION", "#36e8c2", "#36e8c2", "#36e8c2", "#36e8c2", R.drawable.card_next_gen, R.drawable.mini_next_gen,
            "#36e8c2", R.drawable.spark_sbc_premium, R.drawable.kulka, R.drawable.smoke_hero,  "NEXT GENERATION", "#ddddd9","#bdde54"),

    SWAP2("ICON SWAPS I", "#463c25", "#463c25", "#463c25", "#463c25", R.drawable.card_icon_swap1, R.drawable.mini_icon_swap1,
            "#463c25", R.drawable.spark_toty, R.drawable.kulka, R.drawable.white_smoke, "ICON SWAPS I", "#dddddd", "#999281"),


    WILDCARD("WINTER WILDCARD", "#f6d882", "#f6d882", "#f6d882", "#f6d882",R.drawable.card_wildcard, R.drawable.mini_wildcard,
            "#f6d882", R.drawable.spark_potm_ligue1, R.drawable.kulka, R.drawable.smoke_potm_ligue1,
            "WINTER WILDCARD", "#e9ca75", "#203d36"),
    WILDCARD_TOKEN("WINTER TOKEN", "#d9b346", "#d9b346", "#d9b346", "#d9b346",R.drawable.card_wildcard_token, R.drawable.mini_wildcard_token,
            "#d9b346", R.drawable.spark_potm_ligue1, R.drawable.kulka, R.drawable.smoke_potm_ligue1,
            "WINTER TOKEN", "#ddb646", "#203f38"),


    HEAD("HEADLINERS", "#ffd800", "#ffd800", "#ffd800", "#ffd800",R.drawable.card_headliners, R.drawable.mini_headliners,
            "#ffd800", R.drawable.spark_orange, R.drawable.kulka, R.drawable.headliners_smoke,
            "HEADLINERS", "#ffd800", "#f96b08"),
    HEAD2("HEADLINERS STREAK", "#ffd800", "#ffd800", "#ffd800", "#ffd800",R.drawable.card_headliners_streak, R.drawable.mini_headliners_streak,
            "#ffd800", R.drawable.spark_orange, R.drawable.kulka, R.drawable.headliners_smoke,
            "HEADLINERS", "#ffd800", "#f96b08"),


    /**
     * TOTY has the same display name as CONCEPT_TOTY, but only TOTY is in getStandardCardList, so
     * compare gives CONCEPT_TOTY index -1 and TOTY index 3.
     */
    TOTY("TOTY", "#efd775", "#efd775", "#efd775", "#efd775", R.drawable.card_toty, R.drawable.mini_toty,
            "#efd775", R.drawable.spark_toty, R.drawable.kulka, R.drawable.yellow_smoke2, "TOTY", "#3039c7","#3039c7"),
    TOTY_HONOURABLE("TOTY HONOURABLE", "#efd775", "#efd775", "#efd775", "#efd775", R.drawable.card_toty_honourable, R.drawable.mini_toty_honourable,
            "#efd775", R.drawable.spark_toty, R.drawable.kulka, R.drawable.blue_smoke, "TOTY HONOURABLE", "#efd775","#3039c7"),

    FS_TOKEN("FUTURE STARS TOKEN", "#fcff00", "#fcff00", "#fcff00", "#fcff00", R.drawable.card_future_stars_token, R.drawable.mini_future_stars_token,
            "#fcff00", R.drawable.spark_light_showdown, R.drawable.kulka, R.drawable.smoke_hero,  "FUTURE STARS TOKEN", "#fcff00", "#511485"),

    FS("FUTURE STARS", "#fcff00", "#fcff00", "#fcff00", "#fcff00", R.drawable.card_future_stars, R.drawable.mini_future_stars,
            "#fcff00", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.smoke_potm_pl, "FUTURE STARS", "#fe6132","#750e55"),

    RTTK("RTTF", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_road_to_the_final_ucl, R.drawable.mini_road_to_the_final_ucl,
            "#ffffff", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.white_smoke, "RTTF", "#4fd6ff", "#611e9e"),
    EURORTTK("EUROPE RTTF", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_road_to_the_final_europa, R.drawable.mini_road_to_the_final_europa,
            "#ffffff", R.drawable.spark_orange, R.drawable.kulka, R.drawable.white_smoke, "EUROPE RTTF","#fc6900", "#d23f08"),

    CONFERENCE_RTTF("CONFERENCE RTTF", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_road_to_the_final_conference, R.drawable.mini_road_to_the_final_conference,
            "#ffffff", R.drawable.spark_mirror3, R.drawable.kulka, R.drawable.white_smoke, "CONFERENCE RTTF","#12db27", "#02480d"),

    /**
     * RED_NEXT has no image ids and is not in getStandardCardList, so its pictures depend wholly
     * on updateValues and compare ranks it at -1.
     */
    RED_NEXT("DUAL", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),

    SWAP3("ICON SWAPS II", "#463c25", "#463c25", "#463c25", "#463c25", R.drawable.card_icon_swap_2, R.drawable.mini_icon_swap_2,
            "#463c25", R.drawable.spark_toty, R.drawable.kulka, R.drawable.white_smoke, "ICON SWAPS II", "#dddddd", "#999281"),

    SILVER_STAR("SILVER STAR", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_silver_special, R.drawable.mini_silver_special,
            "#ffffff", R.drawable.spark_silver, R.drawable.kulka_silver, R.drawable.white_smoke, "SILVER STAR", "#c9dadc", "#939fa2"),
    CONFERENCE_MOTM("CONFERENCE MOTM", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_conference_motm, R.drawable.mini_conference_motm,
            "#000000", R.drawable.spark_mirror3, R.drawable.kulka, R.drawable.otw_smoke, "CONFERENCE MOTM", "#376754","#00be14"),

    BIR("BIRTHDAY", "#fffeff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_birthday, R.drawable.mini_birthday,
            "#000000", R.drawable.spark_sbc_premium, R.drawable.kulka_silver, R.drawable.smoke_hero,  "BIRTHDAY", "#91e9fc","#91e9fc"),
    BIR_TOKEN("BIRTHDAY TOKEN", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_birthday_token, R.drawable.mini_birthday_token,
            "#000000", R.drawable.spark_sbc_premium, R.drawable.kulka_silver, R.drawable.smoke_hero,  "BIRTHDAY TOKEN", "#91e9fc", "#91e9fc"),

    LEGENDP("ICON MOMENTS", "#50442b", "#50442b", "#50442b", "#50442b", R.drawable.card_icon_moments, R.drawable.mini_icon_moments,
            "#50442b", R.drawable.spark_white, R.drawable.kulka_silver, R.drawable.optimus_smoke, "ICON MOMENTS", "#e9e9e9","#e9e9e9"),

    WHATIF("FANTASY", "#92f9fd", "#3da4a8", "#92f9fd", "#92f9fd", R.drawable.card_fantasy, R.drawable.mini_fantasy,
            "#92f9fd", R.drawable.spark_potm_laliga, R.drawable.kulka_silver, R.drawable.white_smoke,"FANTASY", "#59e7e8","#6373df"),
    WHATIFPLUS("FANTASY UPGRADE", "#fdff3a", "#fdff3a", "#fdff3a", "#fdff3a", R.drawable.card_fantasy_upgraded, R.drawable.mini_fantasy_upgraded,
            "#fdff3a", R.drawable.spark_mirror3, R.drawable.kulka_silver, R.drawable.smoke_potm_ligue1,  "FANTASY UPGRADE", "#c14850","#2e6fe2"),
    CAPTAINS("CAPTAINS", "#e3e3e3", "#e3e3e3", "#e3e3e3", "#e3e3e3", R.drawable.card_captains, R.drawable.mini_captains,
            "#e3e3e3", R.drawable.spark_white, R.drawable.kulka_silver, R.drawable.white_smoke,"CAPTAINS", "#e3e3e3","#428cd3"),
    CAPTAINS_HERO("CAPTAINS HERO", "#ffeb20", "#ffeb20", "#ffeb20", "#ffeb20", R.drawable.card_captains_upgraded, R.drawable.mini_captains_upgraded,
            "#ffeb20", R.drawable.spark_hero, R.drawable.kulka_silver, R.drawable.yellow_smoke,  "CAPTAINS HERO", "#eff200","#4188cc"),

    SWAP4("ICON SWAPS III", "#e7d29f", "#463c25", "#e7d29f", "#463c25", R.drawable.cards_swap3, R.drawable.mini_swap3,
            "#463c25", R.drawable.spark_toty, R.drawable.kulka, R.drawable.white_smoke, "ICON SWAPS II", "#dddddd", "#999281"),

    TOTS_GOLD("TOTS", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_tots, R.drawable.mini_tots,
            "#ffee90", R.drawable.spark_tots, R.drawable.kulka, R.drawable.smoke_potm_pl, "TOTS", "#ffee90", "#0555ae"),
    TOTS_MOMENTS("TOTS MOMENTS", "#ffee90", "#ffee90", "#ffee90", "#ffee90", R.drawable.card_tots_moments, R.drawable.mini_tots_moments,
            "#ffee90", R.drawable.spark_tots, R.drawable.kulka, R.drawable.smoke_potm_pl, "TOTS MOMENTS", "#ffee90", "#0555ae"),

    TOTS_TOKEN_1("TOTS TOKEN 1", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_tots_token, R.drawable.mini_tots_token,
            "#ffffff", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.white_smoke, "TOTS TOKEN", "#156593", "#156593"),
    TOTS_TOKEN_2("TOTS TOKEN 2", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_tots_swap_2, R.drawable.mini_tots_swap_2,
            "#ffffff", R.drawable.spark_potm_pl, R.drawable.kulka, R.drawable.white_smoke, "TOTS TOKEN 2", "#156593", "#156593"),

    LIB_TOTGS("LIBERTADORES TOTGS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_libertadores_totgs, R.drawable.mini_libertadores_totgs,
            "#ffffff", R.drawable.spark_white, R.drawable.kulka, R.drawable.silver_smoke, "LIBERTADORES TOTGS", "#ab742f","#111111"),

    SHAPES("SHAPESHIFTERS", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_shapeshifters, R.drawable.mini_shapeshifters,
            "#ffffff", R.drawable.spark_white, R.drawable.kulka, R.drawable.white_smoke, "SHAPESHIFTERS", "#18af78", "#18af78"),

    SUMMER_TOKEN_1("SUMMER TOKEN 1", "#ffffff", "#ffffff", "#ffffff", "#ffffff", R.drawable.card_swaps_summer, R.drawable.mini_swaps_summer,
            "#ffffff", R.drawable.spark_potm_ligue1, R.drawable.kulka, R.drawable.white_smoke, "SUMMER TOKEN", "#510315", "#d43154"),

    SHAPES_HERO("SHAPESHIFTERS HERO", "#66ffd1", "#66ffd1", "#66ffd1", "#66ffd1", R.drawable.card_shapeshifters_hero, R.drawable.mini_shapeshifters_hero,
            "#66ffd1", R.drawable.spark_sbc_premium, R.drawable.kulka, R.drawable.smoke_hero, "SHAPESHIFTERS HERO", "#fe88c6", "#43ad70"),

    FUTTIE("FUTTIES NOMINEE", "#ffdb95", "#ffdb95", "#ffdb95", "#ffdb95", R.drawable.card_futties, R.drawable.mini_futties,
            "#c71477", R.drawable.spark_sbc_premium, R.drawable.kulka, R.drawable.smoke_hero,  "FUTTIES", "#ffdf7f","#ffdf7f"),

    PINK("FUTTIES", "#ffdb95", "#ffdb95", "#ffdb95", "#ffdb95", R.drawable.card_futties_winner, R.drawable.mini_futties_winner,
            "#ffdb95", R.drawable.ziarenko, R.drawable.kulka, R.drawable.smoke_hero, "FUTTIES", "#fec732", "#cb137a"),
    FUTTIE2("FUTTIES PREMIUM", "#ffdb95", "#ffdb95", "#ffdb95", "#ffdb95", R.drawable.card_futties_premium, R.drawable.mini_futties_premium,
            "#ffdb95", R.drawable.ziarenko, R.drawable.kulka, R.drawable.yellow_smoke2, "FUTTIES PREMIUM", "#6e133d", "#cb137a"),

    /**
     * None of the five-argument constants from here to the end of the list is in
     * getStandardCardList, so compare gives each of them index -1 and treats any two of them as
     * equal in rank.
     */
    TOTYN("TOTY NOMINEE", "#e1e199", "#e1e199", "#e1e199", "#e1e199"),
    IMOTM("AWARD WINNER", "#c4fa4b", "#c4fa4b", "#c4fa4b", "#c4fa4b"),

    CONEMBOL_TOTGS("CONEMBOL TOTGS", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    SUDAMERICANA_TOTGS("SUDAMERICANA TOTGS", "#bfc3c9", "#bfc3c9", "#bfc3c9", "#bfc3c9"),
    PTG("PATH TO GLORY", "#000000", "#000000", "#000000", "#000000"),

    NATION_PLAYER("NATION PLAYER", "#f0ff00", "#f0ff00", "#f0ff00", "#f0ff00"),
    PTGS("SUMMER STARS", "#f0ff00", "#f0ff00", "#f0ff00", "#f0ff00"),
    TOTW_MOMENTS("TOTW MOMENTS", "#eedc82", "#eedc82", "#eedc82", "#eedc82"),
    TOTW_MOMENTS_SILVER("TOTW MOMENTS SILVER", "#E8E8E9", "#E8E8E9", "#E8E8E9", "#E8E8E9"),
    SCREAM("SCREAM", "#f98131", "#f98131", "#f98131", "#f98131"),
    SWAP_REWARD("SWAP REWARD", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),

    EUROPA_MOMENTS("EUROPE MOMENTS", "#0c0c0c", "#0c0c0c", "#0c0c0c", "#0c0c0c"),
    UCL_MOMENTS("UCL MOMENTS", "#f5f5f5", "#f5f5f5", "#f5f5f5", "#f5f5f5"),
    FS2("FUTURE STARS", "#fafa20", "#fafa20", "#fafa20", "#fafa20"),
    WINTER("WINTER REFRESH", "#42ff94", "#42ff94", "#42ff94", "#42ff94"),
    SUMMER("SUMMER HEAT", "#cf0234", "#cf0234", "#cf0234", "#cf0234"),
    SUMMER_NOMINEE("SUMMER HEAT NOMINEE", "#cf0234", "#cf0234", "#cf0234", "#cf0234"),
    POTY("POTY", "#c0ff36", "#c0ff36", "#c0ff36", "#c0ff36"),
    GREEN("ST. PATRICK", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    TOTS_SILVER("SILVER TOTS", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    TOTS_BRONZE("BRONZE TOTS", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    ORANGE("MOTM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    LIB_KO("LIBERTADORES", "#E4E4E4", "#E4E4E4", "#E4E4E4", "#E4E4E4"),


    CAREER_NONRARE_BROZNE("NON-BRONZE CAREER","#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CAREER_RARE_BROZNE("RARE BRONZE CAREER","#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CAREER_TOTW_BROZNE("TOTW CAREER","#ffffff", "#ffffff", "#ffffff", "#ffffff"),

    /**
     * The nine CUSTOM constants have the same name "CUSTOM", the same colours and no image ids, so
     * each one's look comes wholly from updateValues. None is named in any group check: isRare and
     * isTradable return true for them and every other check returns false.
     */
    CUSTOM_1("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_2("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_3("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_4("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_5("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_6("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_7("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_8("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_9("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),

    /**
     * CUSTOM_HERO_1 to CUSTOM_HERO_5 are built like the CUSTOM constants but are listed by
     * clubHeroesChemistry, which also makes shouldShowLeagueInsteadOfClub return true for them.
     */
    CUSTOM_HERO_1("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_HERO_2("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_HERO_3("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_HERO_4("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff"),
    CUSTOM_HERO_5("CUSTOM", "#ffffff", "#ffffff", "#ffffff", "#ffffff");

    /**
     * Encoded image bytes for the big face, set only by updateValues. When non-null they win over
     * resourceId in setCardImage, but setCardBackgroundImage and getClubResourceId ignore them.
     */
    private byte[] bigCard;
    /**
     * Encoded bytes for the small face, set only by updateValues and preferred over miniResourceId
     * by setSBCardImage and getSBDrawable.
     */
    private byte[] miniCard;

    /**
     * Packaged drawable id of the big face. It is 0 for five-argument constants, and updateValues
     * never changes it, so it stays as the fallback when no bytes were given.
     */
    private int resourceId;
    /**
     * Packaged drawable id of the small face, with the same 0 and fallback rules as resourceId.
     */
    private int miniResourceId;
    /**
     * Display name, shared by several constants (all CUSTOM ones, PRO and MOTM, among others), so
     * it cannot be used to find the constant again.
     */
    private String name;
    /**
     * stepColor, textColorBanner, bannerColor and bannerText are set only by the fourteen-argument
     * constructor or by updateValues, so they are null for every constant built any other way.
     */
    private String stepColor;
    private String textColorBanner;
    private String nameColor;
    private String sbPositionColor;
    private String overallAndPositionColor;
    private String propertiesColor;
    private String bannerColor;

    /**
     * Drawable ids for the spark, grain and smoke effects. Here 0 means unset, and the matching
     * getters replace it with spark, kulka or white_smoke.
     */
    private int sparkId;
    private int grainId;
    private int smokeId;
    private String bannerText;

    /**
     * Seven-argument form: sets the name, the four colours in the order nameColor,
     * overallAndPositionColor, propertiesColor, sbPositionColor, and both image ids. Banner
     * colours, banner text and effect ids keep their null or 0 defaults.
     */
    CardType(String name, String nameColor,  String overallAndPositionColor, String propertiesColor,
             String sbPositionColor,  int resourceId,  int miniResourceId) {
        this.name = name;
        this.nameColor = nameColor;

        this.overallAndPositionColor = overallAndPositionColor;
        this.propertiesColor = propertiesColor;
        this.sbPositionColor = sbPositionColor;
        this.resourceId = resourceId;
        this.miniResourceId = miniResourceId;
    }

    /**
     * Fourteen-argument form and the only one that fills every styling field. Note that the
     * trailing arguments come in a different order from the assignments below: textColorBanner,
     * grainId, sparkId, smokeId, bannerText, stepColor, then bannerColor.
     */
    CardType(String name, String nameColor,  String overallAndPositionColor, String propertiesColor,
             String sbPositionColor,  int resourceId,  int miniResourceId, String textColorBanner, int grainId, int sparkId, int smokeId, String bannerText, String stepColor, String bannerColor) {
        this.name = name;
        this.nameColor = nameColor;

        this.overallAndPositionColor = overallAndPositionColor;
        this.propertiesColor = propertiesColor;
        this.sbPositionColor = sbPositionColor;
        this.resourceId = resourceId;
        this.miniResourceId = miniResourceId;
        this.stepColor = stepColor;
        this.textColorBanner = textColorBanner;
        this.sparkId = sparkId;
        this.grainId = grainId;
        this.smokeId = smokeId;
        this.bannerText = bannerText;
        this.bannerColor = bannerColor;

    }

    /**
     * Nine-argument form: like the seven-argument one plus grainId and then sparkId, in that
     * argument order. smokeId and all banner fields stay at their defaults.
     */
    CardType(String name, String nameColor, String overallAndPositionColor, String propertiesColor,
             String sbPositionColor, int resourceId, int miniResourceId, int grainId, int sparkId) {
        this.name = name;
        this.nameColor = nameColor;

        this.overallAndPositionColor = overallAndPositionColor;
        this.propertiesColor = propertiesColor;
        this.sbPositionColor = sbPositionColor;
        this.resourceId = resourceId;
        this.miniResourceId = miniResourceId;
        this.sparkId = sparkId;
        this.grainId = grainId;
    }

    /**
     * Five-argument form with no images: both resource ids stay 0, so the constant shows nothing
     * of its own until updateValues supplies bytes.
     */
    CardType(String name, String nameColor,  String overallAndPositionColor, String propertiesColor,
             String sbPositionColor) {
        this.name = name;
        this.nameColor = nameColor;

        this.overallAndPositionColor = overallAndPositionColor;
        this.propertiesColor = propertiesColor;
        this.sbPositionColor = sbPositionColor;
    }

    /**
     * Replaces this constant's styling in place with values from additionalCardType. Since an enum
     * constant is one shared instance, every card of this type drawn afterwards uses the new
     * values until the method runs again or the process ends. The byte arrays are assigned by
     * reference, not copied. resourceId and miniResourceId are left as they are, so the packaged
     * images still apply whenever the new bytes are null.
     */
    public void updateValues(Context context, AdditionalCardType additionalCardType) {
        this.name = additionalCardType.name;
        this.nameColor = additionalCardType.nameColor;
        this.overallAndPositionColor = additionalCardType.overallAndPositionColor;
        this.propertiesColor = additionalCardType.propertiesColor;
        this.sbPositionColor = additionalCardType.sbPositionColor;
        this.miniCard = additionalCardType.miniCard;
        this.bigCard = additionalCardType.bigCard;
        this.bannerColor = additionalCardType.bannerColor;
        this.stepColor = additionalCardType.stepColor;
        this.textColorBanner = additionalCardType.textColorBanner;
        this.bannerText = additionalCardType.bannerText;

        // getIdentifier returns 0 when no drawable has the given name. For example, a spark name
        // that matches nothing sets sparkId to 0, and getSparkId then returns R.drawable.spark, so
        // a bad name falls back to a default rather than failing.
        this.sparkId = getResourceId(context, additionalCardType.spark);
        this.grainId = getResourceId(context, additionalCardType.grain);
        this.smokeId = getResourceId(context, additionalCardType.smoke);
    }

    /**
     * Looks up a drawable by its entry name at run time, within the app's own package and the
     * "drawable" type only.
     */
    private int getResourceId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    }

    public String getSBPositionColor() {
        return sbPositionColor;
    }

    public String getColorForCardName() {
        return nameColor;
    }

    public String getStepColor() {
        return stepColor;
    }

    public String getBannerColor() {
        return bannerColor;
    }

    public String getOverallAndPositionColor() {
        return overallAndPositionColor;
    }

    public String getPropertiesColor() {
        return propertiesColor;
    }

    /**
     * Ranks two types by their indexes in a freshly built getStandardCardList and leaves the
     * direction to CollectionUtils.compareInts. For example, RARE_GOLD against TOTW_SILVER passes
     * 58 and 73. Any type missing from the list gets -1 from indexOf, so it ranks below TOTS_GOLD
     * at 0, and two missing types such as CUSTOM_1 and UCL_SBC pass -1 and -1 and tie. The list is
     * rebuilt on every call, so a sort rebuilds it once per comparison.
     */
    public int compare(CardType t2) {
        List<CardType> typeList = getStandardCardList();
        int i1 = typeList.indexOf(this);
        int i2 = typeList.indexOf(t2);
        return CollectionUtils.compareInts(i1, i2);
    }

    /**
     * Returns a new mutable list on each call, so a caller can change its copy without affecting
     * others. The order is the rank that compare uses: TOTS_GOLD at index 0 down to NONRARE_BRONZE
     * at index 77, 78 entries with no repeats, so indexOf is unambiguous. Types left out, among
     * them TOTW_BRONZE, NONRARE_CHAMP, PRO, SBC, HERO, POTMM and HEAD2, all rank at -1.
     */
    public static List<CardType> getStandardCardList() {
        List<CardType> typeList = new ArrayList<>();
        typeList.add(TOTS_GOLD);
        typeList.add(TOTS_MOMENTS);

        typeList.add(LEGENDP);

        typeList.add(TOTY);
        typeList.add(TOTY_HONOURABLE);
        typeList.add(LEGEND);

        typeList.add(FUTTIE2);
        typeList.add(PINK);
        typeList.add(FUTTIE);
        typeList.add(SHAPES);
        typeList.add(SHAPES_HERO);

        typeList.add(CAPTAINS_HERO);
        typeList.add(CAPTAINS);

        typeList.add(WHATIFPLUS);
        typeList.add(WHATIF);

        typeList.add(BIR);
        typeList.add(FS);
        typeList.add(HEAD);
        typeList.add(WILDCARD);
        typeList.add(FUTMAS);
        typeList.add(FUTMAS2);

        typeList.add(UCL_MOTM);
        typeList.add(EUROPA_MOTM);
        typeList.add(CONFERENCE_MOTM);
        typeList.add(MOTM);
        typeList.add(SBCP);

        typeList.add(NEXT_GEN);

        typeList.add(UCL_TOTGS);
        typeList.add(LIB_TOTGS);
        typeList.add(EUROPA_TOTGS);
        typeList.add(CONFERENCE_TOTGS);
        typeList.add(SHOWDOWN_NOMINEE);

        typeList.add(SHOWDOWN_UPGRADED);
        typeList.add(OTW);
        typeList.add(SIGNATURE_SIGNINGS);
        typeList.add(HERO_CLUB);

        typeList.add(RULEBREAKERS);
        typeList.add(PLAYER_MOMENT);
        typeList.add(LEAGUE_OBJECTIVE);
        typeList.add(LP);
        typeList.add(RB);

        typeList.add(ADI);
        typeList.add(FLASH);


        typeList.add(POTM);
        typeList.add(POTMS);
        typeList.add(POTMB);
        typeList.add(POTMSA);
        typeList.add(POTML);
        typeList.add(POTME);
        typeList.add(RTTK);
        typeList.add(EURORTTK);
        typeList.add(CONFERENCE_RTTF);
        typeList.add(RTTF);
        typeList.add(EURORTTF);
        typeList.add(CONFERENCE);

        // TOTW_GOLD sits here, among the mid-ranked types, while TOTW_SILVER is placed further
        // down beside the regular silver cards.
        typeList.add(TOTW_GOLD);

        typeList.add(SEASON_REWARD);
        typeList.add(RARE_CHAMP);
        typeList.add(RARE_GOLD);
        typeList.add(NONRARE_GOLD);
        typeList.add(LIB);
        typeList.add(LIB_SUDA);
        typeList.add(BIR_TOKEN);
        typeList.add(SILVER_STAR);

        typeList.add(SUMMER_TOKEN_1);
        typeList.add(FS_TOKEN);
        typeList.add(WILDCARD_TOKEN);
        typeList.add(TOTS_TOKEN_1);
        typeList.add(TOTS_TOKEN_2);
        typeList.add(SWAP4);
        typeList.add(SWAP3);
        typeList.add(SWAP2);
        typeList.add(SWAP);

        // The last five entries are the lowest-ranked listed types, ending with NONRARE_BRONZE at
        // index 77; only unlisted types, at -1, fall outside this range.
        typeList.add(TOTW_SILVER);
        typeList.add(RARE_SILVER);
        typeList.add(NONRARE_SILVER);
        typeList.add(RARE_BRONZE);
        typeList.add(NONRARE_BRONZE);

        return typeList;
    }

    /**
     * May return a value set by updateValues rather than the one in the declaration.
     */
    public String getName() {
        return name;
    }

    /**
     * False for exactly nine constants: PRO, POTM, POTMM, POTML, POTMB, POTMS, POTME, POTMSA and
     * SEASON_REWARD. Every other constant, including the CUSTOM ones and types with no images,
     * counts as tradable.
     */
    public boolean isTradable() {
        return !(this == PRO || this == POTM || this == POTMM || this == POTML || this == POTMB || this == POTMS|| this == POTME || this == POTMSA || this == SEASON_REWARD );
    }

    /**
     * True only for the six rare and non-rare bronze, silver and gold constants; NONRARE_CHAMP and
     * RARE_CHAMP are not included.
     */
    public boolean isRegular() {
        return this == RARE_BRONZE || this == NONRARE_BRONZE
                || this == RARE_SILVER || this == NONRARE_SILVER
                || this == RARE_GOLD || this == NONRARE_GOLD;
    }

    /**
     * The same five constants as isTotw plus RB. For example, RB.isInform() is true while
     * RB.isTotw() is false, so RB does not get hasBigFace.
     */
    public boolean isInform() {
        return this == TOTW_BRONZE || this == TOTW_GOLD
                || this == TOTW_SILVER || this == RB || this == TOTW_MOMENTS || this == TOTW_MOMENTS_SILVER;
    }

    /**
     * True for LEGEND, LEGENDP, CONCEPT_ICON and CONCEPT_ICON_MOMENTS, and isLegendChemistry
     * inherits exactly this set.
     */
    public boolean isLegend() {
        return this == LEGEND  || this == LEGENDP || this == CONCEPT_ICON || this == CONCEPT_ICON_MOMENTS;
    }

    public boolean isRed() {
        return this == RED_BRONZE || this == RED_SILVER || this == RED_GOLD;
    }

    /**
     * This set also drives hasBigFace, so adding a constant here changes both the grouping and how
     * its face is drawn.
     */
    public boolean isTotw() {
        return this == TOTW_BRONZE || this == TOTW_GOLD
                || this == TOTW_SILVER || this == TOTW_MOMENTS || this == TOTW_MOMENTS_SILVER;
    }

    /**
     * Delegates to isTotw, so the two always agree unless this body is changed.
     */
    public boolean hasBigFace() {
        return isTotw();
    }

    /**
     * Delegates to isLegend, so both checks change together.
     */
    public boolean isLegendChemistry() {
        return  isLegend();
    }

    /**
     * Defined by exclusion: only NONRARE_BRONZE, NONRARE_SILVER, NONRARE_GOLD and NONRARE_CHAMP
     * are non-rare. Every other constant, including image-less ones such as CUSTOM_1 and TOTYN,
     * reports rare, so a new constant is rare unless it is added here.
     */
    public boolean isRare() {
        return this != NONRARE_BRONZE && this != NONRARE_SILVER
                && this != NONRARE_GOLD && this != NONRARE_CHAMP;
    }

    /**
     * True for the two constants whose names end in _CHAMP; RARE_CHAMP has a different big-card
     * drawable from NONRARE_CHAMP.
     */
    public boolean isStdUCL() {
        return this == RARE_CHAMP || this == NONRARE_CHAMP ;
    }

    /**
     * Fifteen constants are listed. The set overlaps the types isTradable excludes but is not the
     * same: POTME and POTMSA are untradable but not listed here, while LP and SBC are tradable and
     * listed.
     */
    public boolean isUnDropable() {
        return this == LP || this == PLAYER_MOMENT || this == SEASON_REWARD|| this == SBC || this == SBCP || this == PRO || this== FLASH|| this == POTM|| this == POTMB || this == POTML|| this == POTMM || this == POTMS || this == POTY || this == TOTS_MOMENTS|| this == LEAGUE_OBJECTIVE;
    }

    /**
     * Fourteen constants are listed; HEAD and HEAD2 are both included even though only HEAD is in
     * getStandardCardList.
     */
    public boolean isDynamic() {
        return this == LP || this == OTW || this == EURORTTF || this == RTTF || this == HEAD || this == HEAD2 || this == SHOWDOWN_NOMINEE || this == SHOWDOWN_UPGRADED || this == WHATIF || this == WHATIFPLUS || this == ADI || this == RTTK || this == EURORTTK || this == CONFERENCE_RTTF;
    }

    /**
     * Returns false for every constant, whatever its fields hold.
     */
    public boolean isAncient() {
        return false;
    }

    /**
     * Chooses the big face in two steps: bytes from updateValues first, then the packaged
     * resourceId. With neither, the image view is not touched, so it keeps whatever it showed
     * before.
     */
    public static void setCardImage(ImageView imageView, CardType card) {
        if (card.bigCard != null) {
            try {
                // Decodes the bytes with no source name. Any exception during decoding or setting
                // is caught and logged, and the view keeps its previous image instead of the error
                // reaching the caller.
                Drawable d = Drawable.createFromStream(new ByteArrayInputStream(card.bigCard), null);
                imageView.setImageDrawable(d);
            } catch (Exception e) {
                Log.e("smok", "Exception createFromStream mini " + e);
            }
        } else if (card.resourceId != 0) {
            imageView.setImageResource(card.resourceId);
        }
    }

    /**
     * Same two-step choice as setCardImage but for the small face, using miniCard and then
     * miniResourceId.
     */
    public static void setSBCardImage(ImageView imageView, CardType card) {
        if (card.miniCard != null) {
            try {
                // As in setCardImage, a decoding failure is only logged, so the view keeps what it
                // showed.
                Drawable d = Drawable.createFromStream(new ByteArrayInputStream(card.miniCard), null);
                imageView.setImageDrawable(d);
            } catch (Exception e) {
                Log.e("smok", "Exception createFromStream mini " + e);
            }
        } else if (card.miniResourceId != 0) {
            imageView.setImageResource(card.miniResourceId);
        }
    }


    /**
     * Returns the packaged small-face id only. It can be 0, and it does not reflect bytes set by
     * updateValues.
     */
    public int getSBClubResourceId() {
        return miniResourceId;
    }
    /**
     * Returns the packaged big-face id only; 0 for five-argument constants, and it does not
     * reflect bigCard bytes.
     */
    public int getClubResourceId() {
        return resourceId;
    }

    /**
     * Always uses resourceId and ignores bigCard. For constants with id 0,
     * setBackgroundResource(0) removes the view's background, so a five-argument constant leaves
     * the view with no background.
     */
    public static void setCardBackgroundImage(View v,  CardType card) {
        v.setBackgroundResource(card.resourceId);
    }

    /**
     * Same order of choice as setSBCardImage, but returns the drawable: bytes first, then the
     * packaged id through AppCompatResources, else null. Unlike setSBCardImage there is no
     * try/catch, so a decoding exception reaches the caller, and callers must also handle the null
     * return.
     */
    public static Drawable getSBDrawable(Activity activity,  CardType type) {
        if (type.miniCard != null) {
            return Drawable.createFromStream(new ByteArrayInputStream(type.miniCard), null);
        }
        if (type.miniResourceId == 0) {
            return null;
        }
        return AppCompatResources.getDrawable(activity, type.miniResourceId);
    }

    /**
     * Falls back to overallAndPositionColor when no banner text colour was set. For example,
     * RARE_BRONZE was built with the nine-argument constructor, so it returns "#3a2717".
     */
    public String getTextColorBanner() {
        return textColorBanner == null ? overallAndPositionColor: textColorBanner;
    }

    /**
     * A 0 id means unset. For example, RARE_BRONZE never gets a smoke id, so it returns
     * R.drawable.white_smoke, while RARE_GOLD returns its own yellow_smoke2.
     */
    public int getSmokeId() {
        return smokeId == 0 ? R.drawable.white_smoke: smokeId;
    }

    /**
     * Returns R.drawable.spark only when sparkId is 0, as for the seven- and five-argument
     * constants. RARE_BRONZE returns kulka_silver, because its constructor stored that as the
     * spark id.
     */
    public int getSparkId() {
        return sparkId == 0 ? R.drawable.spark : sparkId;
    }
    /**
     * Returns R.drawable.kulka only when grainId is 0. RARE_BRONZE returns bronze_spark, because
     * the nine-argument constructor stores its first effect argument as the grain id.
     */
    public int getGrainId() {
        return grainId == 0 ? R.drawable.kulka : grainId;
    }

    /**
     * Can be null for constants built without banner text and empty for those given "", so callers
     * must handle both.
     */
    public String getBannerText() {
        return bannerText;
    }

    /**
     * Delegates to clubHeroesChemistry, so the same eight constants answer true to both.
     */
    public boolean shouldShowLeagueInsteadOfClub() {
        return clubHeroesChemistry();
    }

    /**
     * True for HERO_CLUB, CAPTAINS_HERO, SHAPES_HERO and the five CUSTOM_HERO constants. HERO is
     * not included, though its name is similar.
     */
    public boolean clubHeroesChemistry() {
        return this == HERO_CLUB || this == CAPTAINS_HERO || this == SHAPES_HERO || this == CUSTOM_HERO_1 || this == CUSTOM_HERO_2 || this == CUSTOM_HERO_3|| this == CUSTOM_HERO_4|| this == CUSTOM_HERO_5;
    }
}
