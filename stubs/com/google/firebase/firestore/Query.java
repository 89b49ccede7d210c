// Stand-in for com.google.firebase.firestore.Query (Cloud Firestore SDK): the documents of one collection of the
// in-memory store, optionally ordered by a field (documents without it are left out) and limited.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {ASCENDING, DESCENDING}

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query orderBy(String field, Direction direction) {
        // Replaces any earlier order instead of adding to it, unlike the SDK, where chained
        // orderBy calls sort by each field in turn.
        return new Query(firestore, collectionPath, field, direction, limit);
    }

    public Query limit(long limit) {
        return new Query(firestore, collectionPath, orderField, direction, limit);
    }

    /** The listener is called at once with the current result (all documents ADDED), then on every change. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(null, new FirebaseFirestore.Watch() {
            private Map<String, Map<String, Object>> last;

            @Override
            void check() {
                Map<String, Map<String, Object>> current = run();
                List<DocumentChange> changes = new ArrayList<>();
                Map<String, Map<String, Object>> previous = last == null ? new LinkedHashMap<>() : last;
                for (Map.Entry<String, Map<String, Object>> e : previous.entrySet()) {
                    if (!current.containsKey(e.getKey())) {
                        changes.add(new DocumentChange(DocumentChange.Type.REMOVED, snapshot(e.getKey(), e.getValue())));
                    }
                }
                List<QueryDocumentSnapshot> documents = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : current.entrySet()) {
                    QueryDocumentSnapshot document = snapshot(e.getKey(), e.getValue());
                    documents.add(document);
                    if (!previous.containsKey(e.getKey())) {
                        changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
                    } else if (!previous.get(e.getKey()).equals(e.getValue())) {
                        changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
                    }
                }
                if (last != null && changes.isEmpty()) {
                    return;
                }
                last = current;
                listener.onEvent(new QuerySnapshot(documents, changes), null);
            }
        });
    }

    private QueryDocumentSnapshot snapshot(String path, Map<String, Object> data) {
        return new QueryDocumentSnapshot(new DocumentReference(firestore, path), data);
    }

    /** Path -> data of the matching documents, in result order (by document id when not ordered). */
    private Map<String, Map<String, Object>> run() {
        List<Map.Entry<String, Map<String, Object>>> entries = new ArrayList<>(firestore.readCollection(collectionPath).entrySet());
        if (orderField != null) {
            entries.removeIf(e -> !e.getValue().containsKey(orderField));
            entries.sort((a, b) -> {
                int c = compareValues(a.getValue().get(orderField), b.getValue().get(orderField));
                if (direction == Direction.DESCENDING) {
                    c = -c;
                }
                // Equal values fall back to ascending document path even under DESCENDING; the SDK
                // breaks ties by document id in the direction of the last orderBy.
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            });
        }
        Map<String, Map<String, Object>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : entries) {
            // A limit of zero or less means no limit here, while the SDK's limit() rejects a
            // non-positive value with an exception.
            if (limit > 0 && result.size() >= limit) {
                break;
            }
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    /** Firestore's order of values: null, booleans, numbers, dates, strings, then anything else by text. */
    private static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Date) return ((Date) a).compareTo((Date) b);
        return a == null ? 0 : a.toString().compareTo(b.toString());
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
