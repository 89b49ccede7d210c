package com.solvenix.dogefut22.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static string helpers.
 */
public class StringUtils {

    /**
     * Strips diacritics, for example "Müller" gives "Muller". Null stays null.
     */
    public static String deAccent(String str) {
        if (str == null) {
            return null;
        }
        // NFD splits accented letters into a base letter and combining marks, which are then
        // removed.
        String normalized = Normalizer.normalize(str, Normalizer.Form.NFD);
        // These letters have no decomposition, so they are mapped by hand.
        return normalized.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace("ø", "o").replace("Ø", "O").replace("ł", "l").replace("Ł", "L")
                .replace("ß", "ss").replace("æ", "ae").replace("Æ", "AE").replace("đ", "d").replace("Đ", "D");
    }

    /**
     * The 31-based polynomial hash over the characters, the same on every run and platform, so
     * it can be stored and compared.
     */
    public static int deterministicHashCode(String str) {
        // The string must not be null. Overflow wraps, as in String.hashCode.
        int hash = 0;
        for (int i = 0; i < str.length(); i++) {
            hash = 31 * hash + str.charAt(i);
        }
        return hash;
    }

    /**
     * "m:ss", for example 125 gives "2:05". A negative value counts as 0.
     */
    public static String secondsToCounterTxt(int seconds) {
        int value = Math.max(0, seconds);
        // ROOT keeps ASCII digits in every locale. Minutes are not capped, so 3725 gives "62:05".
        return String.format(Locale.ROOT, "%d:%02d", value / 60, value % 60);
    }

    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Splits on the literal separator and drops empty parts, so "real  madrid" gives
     * [real, madrid]. The list is never empty: with no parts it holds the string itself.
     */
    public static List<String> splitBySep(String str, String separator) {
        // The separator must not be empty.
        List<String> parts = new ArrayList<>();
        int start = 0;
        int index;
        while ((index = str.indexOf(separator, start)) != -1) {
            // Adjacent separators give an empty part, which is skipped.
            if (index > start) {
                parts.add(str.substring(start, index));
            }
            start = index + separator.length();
        }
        // Example: "--" split on "-" has no parts and gives [""], the empty rest after the last
        // separator.
        if (start < str.length() || parts.isEmpty()) {
            parts.add(str.substring(start));
        }
        return parts;
    }

    /**
     * Kilograms as pounds, for example 80 gives "176lbs".
     */
    public static String getPounds(int kilograms) {
        // Example: 80 × 2.20462 = 176.37, rounded to 176.
        return Math.round(kilograms * 2.20462) + "lbs";
    }

    /**
     * Centimetres as feet and inches, for example 180 gives "5'11\"".
     */
    public static String getFeet(int centimetres) {
        int inches = (int) Math.round(centimetres / 2.54);
        // Example: 180 / 2.54 = 70.87, rounded to 71 inches, which is 5 feet 11.
        return (inches / 12) + "'" + (inches % 12) + "\"";
    }

    public static byte[] inputSteamToBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        // The stream is closed after a full read but left open if read throws.
        inputStream.close();
        return outputStream.toByteArray();
    }

    /**
     * Null-safe equals: two nulls are equal.
     */
    public static boolean equals(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
