/*
 * Sort keys offered by the sort filter. Each constant carries two string resources: resId is the
 * short label used on the sort button and in the grid cells, and descResId is the longer text that
 * GridFilterSort.getCountText returns. OVR uses the overall string as its description.
 */
package com.solvenix.dogefut22.mycards;

import com.solvenix.dogefut22.R;

public enum GridSortType {
    OVR(R.string.ovr, R.string.overall),
    PAC(R.string.pac, R.string.pac_desc),
    PHY(R.string.phy, R.string.phy_desc),
    PAS(R.string.pas, R.string.pas_desc),
    SHO(R.string.sho, R.string.sho_desc),
    DEF(R.string.def, R.string.def_desc),
    DRI(R.string.dri, R.string.dri_desc);

    private final int resId;
    private final int descResId;

    GridSortType(int resId, int descResId) {
        this.resId = resId;
        this.descResId = descResId;
    }

    public int getResId() {
        return resId;
    }

    public int getDescResId() {
        return descResId;
    }
}
