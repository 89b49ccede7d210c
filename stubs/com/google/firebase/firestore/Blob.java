// Stand-in for com.google.firebase.firestore.Blob (Cloud Firestore SDK): immutable bytes stored in a document.
package com.google.firebase.firestore;

import java.util.Arrays;

/**
 * Unlike the SDK's Blob, this one is not Comparable.
 */
public class Blob {
    private final byte[] bytes;

    private Blob(byte[] bytes) {
        this.bytes = bytes;
    }

    public static Blob fromBytes(byte[] bytes) {
        return new Blob(bytes.clone());
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Blob && Arrays.equals(bytes, ((Blob) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
