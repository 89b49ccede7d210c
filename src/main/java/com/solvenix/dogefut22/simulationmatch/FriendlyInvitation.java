/*
 * Invitation record mapped to and from Firestore documents. Identity is the response key alone, so
 * two copies of the same invitation from different queries compare equal.
 */
package com.solvenix.dogefut22.simulationmatch;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.Date;

public class FriendlyInvitation {
    /**
     * Left null on write, this is filled by Firestore with the server's time.
     */
    @ServerTimestamp
    public Date timestamp;
    public String name;
    public String uid;
    public int badgeId;
    public int version;
    public String responseKey;
    private DocumentReference reference;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendlyInvitation that = (FriendlyInvitation) o;
        // A null key never equals another instance, and it hashes to 0.
        return responseKey != null && responseKey.equals(that.responseKey);
    }

    @Override
    public int hashCode() {
        return responseKey != null ? responseKey.hashCode() : 0;
    }

    public DocumentReference getReference() {
        return reference;
    }

    public void setReference(DocumentReference reference) {
        this.reference = reference;
    }
}
