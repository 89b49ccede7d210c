/*
 * Separates player-pick packs, which open a pick screen, from regular packs.
 */
package com.solvenix.dogefut22.cards;

public enum  PackType {
    PACK,
    PLAYER_PICK
}
