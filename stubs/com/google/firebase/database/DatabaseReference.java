// Stand-in for com.google.firebase.database.DatabaseReference (Realtime Database SDK): a path in the in-memory
// tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class DatabaseReference {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;
    private static final int[] lastRandomChars = new int[12];

    private final FirebaseDatabase database;
    private final String path;

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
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

    public DatabaseReference child(String pathString) {
        // No path check is made here; the SDK throws for child paths holding '.', '#', '$', '[' or
        // ']'.
        return new DatabaseReference(database, normalize(path + "/" + pathString));
    }

    /** A child with a new unique key; keys made later sort after earlier ones (time first, then random). */
    public DatabaseReference push() {
        return child(pushKey());
    }

    private static synchronized String pushKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] time = new char[8];
        for (int i = 7; i >= 0; i--) {
            time[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) lastRandomChars[i] = RANDOM.nextInt(64);
        } else {
            int i = 11;
            for (; i >= 0 && lastRandomChars[i] == 63; i--) lastRandomChars[i] = 0;
            lastRandomChars[Math.max(i, 0)]++;
        }
        StringBuilder key = new StringBuilder(20).append(time);
        for (int i = 0; i < 12; i++) key.append(PUSH_CHARS.charAt(lastRandomChars[i] % 64));
        return key.toString();
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        database.write(path, value);
        // The write is applied before returning and the task is already complete; the SDK's task
        // finishes only once the server confirms the write.
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        database.write(path, value);
        if (listener != null) {
            // The error passed is always null because no write can be refused here, while the SDK
            // reports a denied write through it.
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(null, this));
        }
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public OnDisconnect onDisconnect() {
        return new OnDisconnect();
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new Registration(path, listener, null, false));
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(new Registration(path, listener, null, true));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.register(new Registration(path, null, listener, false));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unregister(path, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DatabaseReference && ((DatabaseReference) o).path.equals(path)
                && ((DatabaseReference) o).database == database;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "DatabaseReference(/" + path + ")";
    }

    /** A listener on a path: check() (main thread) reports what changed since the last call. */
    final class Registration {
        final String path;
        private final ValueEventListener valueListener;
        private final ChildEventListener childListener;
        private final boolean single;
        volatile boolean removed;
        private boolean started;
        private Object last;

        Registration(String path, ValueEventListener valueListener, ChildEventListener childListener, boolean single) {
            this.path = path;
            this.valueListener = valueListener;
            this.childListener = childListener;
            this.single = single;
        }

        Object listener() {
            return valueListener != null ? valueListener : childListener;
        }

        @SuppressWarnings("unchecked")
        void check() {
            if (removed) {
                return;
            }
            Object current = database.read(path);
            boolean first = !started;
            Object previous = last;
            if (!first && Objects.equals(previous, current)) {
                return;
            }
            started = true;
            last = current;
            if (valueListener != null) {
                if (single) {
                    database.unregister(this);
                }
                valueListener.onDataChange(new DataSnapshot(getKey(), current));
                return;
            }
            Map<String, Object> before = previous instanceof Map ? (Map<String, Object>) previous : new TreeMap<>();
            Map<String, Object> after = current instanceof Map ? (Map<String, Object>) current : new TreeMap<>();
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (!removed && !after.containsKey(e.getKey())) {
                    childListener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
                }
            }
            String previousKey = null;
            for (Map.Entry<String, Object> e : after.entrySet()) {
                if (removed) {
                    break;
                }
                if (!before.containsKey(e.getKey())) {
                    childListener.onChildAdded(new DataSnapshot(e.getKey(), e.getValue()), previousKey);
                } else if (!before.get(e.getKey()).equals(e.getValue())) {
                    childListener.onChildChanged(new DataSnapshot(e.getKey(), e.getValue()), previousKey);
                }
                previousKey = e.getKey();
            }
        }
    }
}
