package com.solvenix.dogefut22.app;

import java.util.Random;

/**
 * Invitation codes: five random characters and a check character, six in all, upper case. The
 * alphabet leaves out characters that are easy to mistake for each other (0/O, 1/I).
 */
public class InvitationCodeUtils {

    private static final String ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final int BODY_LENGTH = 5;

    public static String generateCode(Random random) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < BODY_LENGTH; i++) {
            code.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        code.append(getCheckChar(code.toString()));
        return code.toString();
    }

    /**
     * Expects the code already trimmed and upper-cased.
     */
    public static boolean isCodeCorrect(String code) {
        // Null and any length other than six are rejected. Lower-case letters fail the alphabet
        // check below.
        if (code == null || code.length() != BODY_LENGTH + 1) {
            return false;
        }
        String body = code.substring(0, BODY_LENGTH);
        for (int i = 0; i < BODY_LENGTH; i++) {
            if (ALPHABET.indexOf(body.charAt(i)) < 0) {
                return false;
            }
        }
        // getCheckChar only returns alphabet characters, so this comparison also validates the
        // sixth character.
        return code.charAt(BODY_LENGTH) == getCheckChar(body);
    }

    /**
     * Weighted sum of the character positions, so swapping two characters changes the check.
     */
    private static char getCheckChar(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            sum += (i + 1) * ALPHABET.indexOf(body.charAt(i));
        }
        // For example, body AAAAA sums to 0 and gives A, BAAAA gives B and ABAAA gives C. The
        // largest sum is 15 * 31 = 465, so it cannot overflow.
        return ALPHABET.charAt(sum % ALPHABET.length());
    }
}
