/*
 * Plain holder for another player's name, uid, badge id and wish-list ids.
 */
package com.solvenix.dogefut22.trading.model;

import java.util.List;

public class OpponentInfo {
    public String name;
    public String uid;
    public int badgeId;
    public List<Integer> wishlist;
}
