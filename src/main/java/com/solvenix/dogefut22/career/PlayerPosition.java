/*
 * Pairs a position code with its display name; both fields are public and can be changed.
 */
package com.solvenix.dogefut22.career;

public class PlayerPosition {
    public String code;
    public String name;

    public PlayerPosition(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
