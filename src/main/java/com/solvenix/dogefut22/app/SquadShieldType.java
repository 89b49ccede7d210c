/*
 * Pairs each squad type with a drawable resource id for its shield, fixed when the enum constants
 * are built.
 */
package com.solvenix.dogefut22.app;

import com.solvenix.dogefut22.R;

public enum SquadShieldType {
    DRAFT(R.drawable.empty_card_draft),
    MY_SQUAD(R.drawable.empty_card), SBC(R.drawable.empty_card_sbc);

    private int shieldResId;

    SquadShieldType(int shieldResId) {
        this.shieldResId = shieldResId;
    }

    public int getShieldResId() {
        return shieldResId;
    }
}
