/*
 * Categories that split the top-level challenge lists. Each constant holds a string resource id,
 * read through getResId, which SBCListPresenter uses as the list title.
 */
package com.solvenix.dogefut22.sbc;

import com.solvenix.dogefut22.R;

public enum SBCSubType {
    PLAYERS(R.string.subtype_players),
    LEAGUES(R.string.leagues),
    SWAP_ICONS(R.string.subtype_swap_icons),
    ULTIMATE_SCREAM(R.string.subtype_scream),
    OTHERS(R.string.menu_sbc),
    FUTMAS(R.string.subtype_futmas),
    SWAP_ICONS_II(R.string.subtype_swap_icons_2),
    SWAP_ICONS_III(R.string.subtype_swap_icons_2),
    EVENT(R.string.event),
    POTM(R.string.potm),;

    private int resId;

    SBCSubType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
