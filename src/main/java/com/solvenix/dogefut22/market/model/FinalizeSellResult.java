/*
 * Public-field holder pairing an int res with an int price, no logic.
 */
package com.solvenix.dogefut22.market.model;

public class FinalizeSellResult {
    public int res;
    public int price;
}
