/*
 * nextString builds a 21-character string, each character picked on its own and evenly from the 62
 * letters and digits by the SecureRandom held in the instance.
 */
package com.solvenix.dogefut22.framework;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Random alphanumeric strings, used for secrets generated once per install.
 */
public class RandomString {

    private static final String SYMBOLS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private static final int LENGTH = 21;

    private final Random random = new SecureRandom();

    public String nextString() {
        char[] buffer = new char[LENGTH];
        for (int i = 0; i < buffer.length; i++) {
            // nextInt(62) gives an index from 0 to 61.
            buffer[i] = SYMBOLS.charAt(random.nextInt(SYMBOLS.length()));
        }
        return new String(buffer);
    }
}
