package com.solvenix.dogefut22.packs;

/**
 * Which store list a pack belongs to; packs are grouped and filtered by it.
 */
public enum PackSubType {
    /**
     * The constants are in alphabetical order. Inserting one shifts the ordinal of every constant
     * after it.
     */
    ADS_PACK, ATTRIBUTES_PACK, CLASSIC_PACK, EVENT_PACK, FREE, NATION_PACK, PLAYER_PICK, PLUS_PACK, SCRATCH, SPECIAL_PACK
}
