// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Cloud Firestore SDK): a copy of one document of
// the in-memory store as it was when the snapshot was taken.
package com.google.firebase.firestore;

import com.google.firebase.StandInValues;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public DocumentReference getReference() {
        return reference;
    }

    /** Whether the field (a dotted path like "a.b" reaches into maps) is present. */
    public boolean contains(String field) {
        return find(field, true) != null;
    }

    public Object get(String field) {
        return StandInValues.fromPlain(find(field, false), Object.class, false);
    }

    public <T> T get(String field, Class<T> valueType) {
        return StandInValues.fromPlain(find(field, false), valueType, false);
    }

    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : StandInValues.fromPlain(FirebaseFirestore.copy(data), valueType, false);
    }

    /** The field's value (a fresh copy), or null; with presentMarker a present null field gives a non-null marker. */
    @SuppressWarnings("unchecked")
    private Object find(String field, boolean presentMarker) {
        Object current = data;
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<String, Object>) current).containsKey(part)) {
                return null;
            }
            current = ((Map<String, Object>) current).get(part);
        }
        return presentMarker ? Boolean.TRUE : FirebaseFirestore.copy(current);
    }
}
