/*
 * Plain data holder pairing an int rank with two counts, have and all.
 */
package com.solvenix.dogefut22.cards;

public class RankInfo {
    public int rank;
    public int have;
    public int all;
}
