/*
 * Plain holder pairing a player card with that player's goal count.
 */
package com.solvenix.dogefut22.ucl;

import com.solvenix.dogefut22.gamemodel.Card;

public class StrikerGoals {
    public int goals;
    public Card card;
}
