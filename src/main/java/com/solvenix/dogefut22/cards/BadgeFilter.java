/*
 * Predicates that select clubs by rarity: 0–1, 2–3, up to 3, 4 or more, or every club.
 */
package com.solvenix.dogefut22.cards;

import com.solvenix.dogefut22.gamemodel.Club;
import com.solvenix.dogefut22.gamemodel.ClubDao;

public interface BadgeFilter {

    BadgeFilter GOLD = (cd, c) -> { return c.rarity == 0 || c.rarity == 1; };
    BadgeFilter SILVER = (cd, c) -> { return c.rarity == 2 || c.rarity == 3; };
    BadgeFilter SILVER_PLUS = (cd, c) -> { return c.rarity <= 3; };
    BadgeFilter BRONZE = (cd, c) -> { return c.rarity >= 4; };
    BadgeFilter ALL = (cd, c) -> { return true; };

    boolean check(ClubDao clubDao, Club club);
}
