package com.solvenix.dogefut22.utils;

import java.util.Random;

/**
 * A Random fixed by its seed: the same seed gives the same sequence on every device and run, so
 * both players of a match, or every day of a season, draw the same values.
 */
public class FixedSecureRandom extends Random {

    /**
     * Random's sequence for a given seed is fixed by its specification, so seeded draws repeat.
     */
    public FixedSecureRandom(long seed) {
        super(seed);
    }
}
