/*
 * Lists shield kinds, each with a drawable resource for its cell background, a string resource for
 * its name and an RGB hex string. Drawables and colors are shared across constants: GOLD, PTG and
 * SUMMER_STARS all use gold_pack_cell, and ICON, BASE, MID and PRIME share both drawable and
 * color. So only the constant itself, not its drawable or color, identifies a type. values()
 * returns the constants in the order written here.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.R;

public enum ShieldType {
    GOLD(R.drawable.gold_pack_cell, R.string.shield_gold, "#000000"),
    SILVER(R.drawable.silver_pack_cell, R.string.shield_silver, "#5c5c5c"),
    BRONZE(R.drawable.bronze_pack_cell, R.string.shield_bronze, "#412b18"),
    /**
     * TOTY and TOTY_HONORABLE_MENTIONS differ only in their name string.
     */
    TOTY(R.drawable.toty_pack_cell, R.string.shield_toty, "#EFD668"),
    TOTY_HONORABLE_MENTIONS(R.drawable.toty_pack_cell, R.string.shield_toty_hm,"#EFD668"),
    TOTS(R.drawable.cell_tots, R.string.shield_tots,"#29f7d9"),
    HEAD(R.drawable.cell_headliners, R.string.shield_headliners,"#e9e602"),
    FUTURE(R.drawable.fs_cell, R.string.shield_future,"#04eef4"),
    WHAT(R.drawable.cell_fantasy, R.string.shield_what,"#e2e6e8"),
    CAPTAINS(R.drawable.cell_captains, R.string.shield_captains,"#e9e900"),
    SHAPESHIFTERS(R.drawable.cell_shapeshifters, R.string.shield_shapeshifters,"#FFFFFF"),
    MOTM(R.drawable.motm_cell, R.string.shield_motm,"#FFFFFF"),
    RTTF(R.drawable.rttk_pack_cell, R.string.shield_rttf,"#FFFFFF"),
    UCL(R.drawable.ucl_pack_cell, R.string.shield_ucl,"#FFFFFF"),
    ICON(R.drawable.icon_pack_cell, R.string.shield_icon,"#625217"),
    BASE(R.drawable.icon_pack_cell, R.string.shield_base,"#625217"),
    EVENT(R.drawable.event_cell, R.string.shield_event, "#FFFFFF"),
    /**
     * SUDAMERICANA and LIBERTADORES share drawable and color and differ only in their name string.
     */
    SUDAMERICANA(R.drawable.rare_pack_cell, R.string.shield_sudamericana,"#E4E4E4"),
    LIBERTADORES(R.drawable.rare_pack_cell, R.string.shield_libertadores,"#E4E4E4"),
    MID(R.drawable.icon_pack_cell, R.string.shield_mid,"#625217"),
    PRIME(R.drawable.icon_pack_cell, R.string.shield_prime,"#625217"),
    MOMENTS(R.drawable.moments_cell, R.string.shield_moments,"#625217"),
    TOTW(R.drawable.rare_pack_cell, R.string.shield_totw, "#e1c775"),
    OTW(R.drawable.otw_cell, R.string.shield_otw, "#d4ff57"),
    RARE(R.drawable.rare_pack_cell, R.string.shield_rare, "#FFFFFF"),
    RULEBREAKERS(R.drawable.cell_rb, R.string.shield_rulebreakers, "#a8f00a"),
    HEROES(R.drawable.heroes_cell, R.string.shield_heroes, "#ce5b63"),
    PTG(R.drawable.gold_pack_cell, R.string.shield_ptg, "#000000"),
    SUMMER_STARS(R.drawable.gold_pack_cell, R.string.shield_summer_stars, "#f0ff00"),
    BLACK_FRIDAY(R.drawable.cell_black_friday, R.string.shield_black_friday, "#000000"),
    NUMBERSUP(R.drawable.cell_numbersup, R.string.shield_numbersup, "#000000"),
    WINTER(R.drawable.cell_freeze, R.string.shield_winter,"#fcfcfa"),
    NEXT_GENERATION(R.drawable.cell_next_generation, R.string.shield_next_generation, "#000000"),
    WINTER_WILDCARD(R.drawable.cell_winter_wildcard, R.string.shield_winter_wildcard, "#d7b146"),
    TOTGS(R.drawable.cell_totgs, R.string.shield_totgs, "#FFFFFF"),
    BIRTHDAY(R.drawable.cell_birthday, R.string.shield_birthday, "#ffe5ff"),
    RED(R.drawable.cell_red, R.string.shield_red, "#ffe28c"),
    FUTTIES(R.drawable.cell_futties, R.string.shield_futties, "#ffba3e"),
    RTTK(R.drawable.rttf_cell, R.string.shield_rttk,"#fb00ff");

    private int drawableId;
    private int stringId;
    /**
     * Despite its name, this holds a literal "#RRGGBB" string, not a resource id, so it has to be
     * read as a color string rather than looked up as a resource.
     */
    private String colorResId;

    /**
     * Enum constructors are private by rule; each constant passes its three values once here.
     */
    ShieldType(int drawableId, int stringId, String colorResId) {
        this.drawableId = drawableId;
        this.stringId = stringId;
        this.colorResId = colorResId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getStringId() {
        return stringId;
    }

    /**
     * Returns the raw hex text; for example, SILVER gives "#5c5c5c".
     */
    public String getColorResId() {
        return colorResId;
    }
}
