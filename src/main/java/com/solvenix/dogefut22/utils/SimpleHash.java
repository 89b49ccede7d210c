/*
 * Hashes text into a fixed-length hex string with the platform MessageDigest, in one static method
 * with no state.
 */
package com.solvenix.dogefut22.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of the UTF-8 text as 40 lowercase hex digits.
 */
public class SimpleHash {

    public static String calcHash(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // Masking with 0xff makes the signed byte 0 to 255, so -1 prints as "ff", and %02x
                // pads 10 to "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this wrap should not run.
            throw new RuntimeException(e);
        }
    }
}
