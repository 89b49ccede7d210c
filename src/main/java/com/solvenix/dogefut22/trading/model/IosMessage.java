/*
 * Firestore message document holding a list of integers in m, with a server-set timestamp.
 */
package com.solvenix.dogefut22.trading.model;

import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;
import java.util.List;

public class IosMessage {
    @ServerTimestamp
    public Date timestamp;

    public List<Integer> m;
}
