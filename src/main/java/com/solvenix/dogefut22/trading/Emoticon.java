package com.solvenix.dogefut22.trading;

import com.solvenix.dogefut22.R;

/**
 * Reaction to a card in a trade. Order matters: thumbs up steps towards HAPPY (first), thumbs down
 * towards SAD (last), and the ordinal is what is sent to the other player.
 */
public enum Emoticon {
    /**
     * Inserting a value before SAD changes its ordinal, and with it what the other player
     * receives.
     */
    HAPPY(R.drawable.emoji_happy),
    SAD(R.drawable.emoji_sad);

    private int resId;

    Emoticon(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
