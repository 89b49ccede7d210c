/*
 * Firestore message document carrying a binary payload in m, with a timestamp set by the server on
 * write.
 */
package com.solvenix.dogefut22.trading.model;

import com.google.firebase.firestore.Blob;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class BlobMessage {
    @ServerTimestamp
    public Date timestamp;

    public Blob m;
}
