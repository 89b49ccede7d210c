/*
 * Plain holder with three public fields, num, uid and matchId, and no behaviour.
 */
package com.solvenix.dogefut22.trading.model;

public class TradeResponse {
    public int num;
    public String uid;
    public String matchId;
}
