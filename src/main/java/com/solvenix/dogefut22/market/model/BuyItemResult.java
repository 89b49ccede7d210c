/*
 * Plain holder for two public ints, res and price, without behavior.
 */
package com.solvenix.dogefut22.market.model;

public class BuyItemResult {
    public int res;
    public int price;
}
