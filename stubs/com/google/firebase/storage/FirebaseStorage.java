// Stand-in for com.google.firebase.storage.FirebaseStorage (Cloud Storage for Firebase SDK): files are read from
// the local folder named by the system property "firebase.storage.dir" (none by default), else from bytes a test
// put with putLocalBytes (a stand-in-only method).
package com.google.firebase.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();
    static final Map<String, byte[]> localBytes = new ConcurrentHashMap<>();

    private FirebaseStorage() {
    }

    /**
     * This stub needs no FirebaseApp; the SDK throws without one.
     */
    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** Stand-in only: makes the file at the path (like "players/1234.png") readable without a folder. */
    public static void putLocalBytes(String path, byte[] bytes) {
        localBytes.put(StorageReference.normalize(path), bytes.clone());
    }
}
