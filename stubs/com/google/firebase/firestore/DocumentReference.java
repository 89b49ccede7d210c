// Stand-in for com.google.firebase.firestore.DocumentReference (Cloud Firestore SDK): a document path in the
// in-memory store of FirebaseFirestore.
package com.google.firebase.firestore;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    /**
     * The returned task is already complete, while the SDK's completes only once the server
     * accepts the write; no SetOptions overload exists here.
     */
    public Task<Void> set(Object data) {
        firestore.write(path, FirebaseFirestore.toDocumentData(data));
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return addSnapshotListener(null, listener);
    }

    /** The listener is called at once with the current state, then on every change, until removed or the activity stops. */
    public ListenerRegistration addSnapshotListener(Activity activity, EventListener<DocumentSnapshot> listener) {
        return firestore.watch(activity, new FirebaseFirestore.Watch() {
            private boolean started;
            private Map<String, Object> last;

            @Override
            void check() {
                Map<String, Object> current = firestore.read(path);
                if (started && (current == null ? last == null : current.equals(last))) {
                    return;
                }
                started = true;
                last = current;
                listener.onEvent(new DocumentSnapshot(DocumentReference.this, current), null);
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path)
                && ((DocumentReference) o).firestore == firestore;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
