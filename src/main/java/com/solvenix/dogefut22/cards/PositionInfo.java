/*
 * Plain data holder pairing a position string with two counts, have and all.
 */
package com.solvenix.dogefut22.cards;

public class PositionInfo {
    public String position;
    public int have;
    public int all;
}
