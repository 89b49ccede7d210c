// Stand-in for com.google.firebase.storage.StorageReference (Cloud Storage for Firebase SDK): a file path served
// from the folder named by the system property "firebase.storage.dir" or from FirebaseStorage.putLocalBytes.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Holds a path normalized to slash-joined parts; getBytes reads the storage folder, only inside it
 * by canonical path, before stored bytes.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                result.append(result.length() > 0 ? "/" : "").append(part);
            }
        }
        return result.toString();
    }

    public StorageReference child(String pathString) {
        return new StorageReference(normalize(path + "/" + pathString));
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file's bytes; the task fails when there is no such file or it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        byte[] bytes = null;
        String dir = System.getProperty("firebase.storage.dir");
        try {
            if (dir != null && !dir.isEmpty()) {
                File base = new File(dir).getCanonicalFile();
                File file = new File(base, path).getCanonicalFile();
                if (file.toPath().startsWith(base.toPath()) && file.isFile()) {
                    bytes = Files.readAllBytes(file.toPath());
                }
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        if (bytes == null) {
            bytes = FirebaseStorage.localBytes.get(path);
        }
        if (bytes == null) {
            // Failures come as FileNotFoundException or IOException, where Firebase fails with
            // StorageException.
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + getPath()));
        }
        if (bytes.length > maxDownloadSizeBytes) {
            return Tasks.forException(new IOException("File " + getPath() + " is larger than " + maxDownloadSizeBytes + " bytes"));
        }
        return Tasks.forResult(bytes.clone());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://local/" + path;
    }
}
