/*
 * Plain holder of a number, a match id and a uid.
 */
package com.solvenix.dogefut22.trading;

public class TradeResp {
    public int num;
    public String matchId;
    public String uid;
}
