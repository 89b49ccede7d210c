// Stand-in for com.google.firebase.firestore.QuerySnapshot (Cloud Firestore SDK).
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the SDK class, not Iterable and has no size().
 */
public class QuerySnapshot {
    private final List<QueryDocumentSnapshot> documents;
    private final List<DocumentChange> changes;

    QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.documents = documents;
        this.changes = changes;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }
}
