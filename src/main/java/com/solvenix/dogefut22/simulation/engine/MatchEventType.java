/*
 * Lists the kinds of match event, each carrying a drawable resource id for its icon, with HALFTIME
 * storing -1 instead.
 */
package com.solvenix.dogefut22.simulation.engine;

import com.solvenix.dogefut22.R;

public enum MatchEventType {
    GOAL(R.drawable.ball),
    YELLOW_CARD(R.drawable.yellow_card),
    RED_CARD(R.drawable.red_card),
    INJURY(R.drawable.injury),
    HALFTIME(-1);

    private int resId;

    MatchEventType(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
