/*
 * Firestore greeting document with sender name, badge id and a list of wish-list ids; the server
 * fills timestamp on write.
 */
package com.solvenix.dogefut22.trading.model;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

public class HelloMessage {
    @ServerTimestamp
    public Date timestamp;

    public String name;
    public int badgeId;
    public List<Long> wishlist;
}
