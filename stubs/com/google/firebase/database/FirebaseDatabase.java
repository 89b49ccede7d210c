// Stand-in for com.google.firebase.database.FirebaseDatabase (Realtime Database SDK): one in-memory JSON tree per
// database URL, shared by the whole process. Writes apply at once; listeners are called on the main thread
// (posted, so asynchronously like the real SDK) with the current value and after every change.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.StandInValues;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    /** The database's key order: keys that are 32-bit integers first, by value; then the others, as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final Map<String, FirebaseDatabase> instances = new HashMap<>();

    private final Map<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<DatabaseReference.Registration> registrations = new ArrayList<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("");
    }

    /**
     * Any string is accepted as the URL and each distinct string gets its own tree, whereas the
     * real SDK throws for a URL it cannot parse.
     */
    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = instances.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            instances.put(url, database);
        }
        return database;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, DatabaseReference.normalize(path));
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }

    /** A copy of the node at the path (leaf value or sorted map of children), or null when there is none. */
    synchronized Object read(String path) {
        Object node = root;
        if (!path.isEmpty()) {
            for (String part : path.split("/")) {
                if (!(node instanceof Map)) return null;
                node = ((Map<?, ?>) node).get(part);
            }
        }
        return copy(node);
    }

    /** Sets (or with null removes) the node at the path; empty parents are removed too. */
    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        Object node = toNode(StandInValues.toPlain(value, true));
        synchronized (this) {
            if (path.isEmpty()) {
                // A leaf value written at the root only clears the tree and is not kept, whereas
                // the real database can hold a single value at its root.
                root.clear();
                if (node instanceof Map) root.putAll((Map<String, Object>) node);
            } else {
                String[] parts = path.split("/");
                List<Map<String, Object>> parents = new ArrayList<>();
                Map<String, Object> parent = root;
                boolean found = true;
                for (int i = 0; i < parts.length - 1 && found; i++) {
                    parents.add(parent);
                    Object child = parent.get(parts[i]);
                    if (!(child instanceof Map)) {
                        found = node != null;
                        if (!found) break;
                        child = new TreeMap<String, Object>(KEY_ORDER);
                        parent.put(parts[i], child);
                    }
                    parent = (Map<String, Object>) child;
                }
                if (found) {
                    if (node != null) {
                        parent.put(parts[parts.length - 1], node);
                    } else {
                        parent.remove(parts[parts.length - 1]);
                        for (int i = parents.size() - 1; i >= 0 && parent.isEmpty(); i--) {
                            parents.get(i).remove(parts[i]);
                            parent = parents.get(i);
                        }
                    }
                }
            }
        }
        dispatch();
    }

    /** Stored form: leaves stay, maps and lists become sorted maps without null children; empty ones become null. */
    @SuppressWarnings("unchecked")
    private static Object toNode(Object plain) {
        if (plain instanceof Double && (Double) plain == Math.rint((Double) plain) && Math.abs((Double) plain) < 1e15) {
            return ((Double) plain).longValue();
        }
        if (!(plain instanceof Map) && !(plain instanceof List)) {
            return plain;
        }
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        if (plain instanceof List) {
            List<Object> list = (List<Object>) plain;
            for (int i = 0; i < list.size(); i++) {
                Object child = toNode(list.get(i));
                if (child != null) node.put(String.valueOf(i), child);
            }
        } else {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) plain).entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) node.put(e.getKey(), child);
            }
        }
        return node.isEmpty() ? null : node;
    }

    @SuppressWarnings("unchecked")
    private static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
            map.put(e.getKey(), copy(e.getValue()));
        }
        return map;
    }

    synchronized void register(DatabaseReference.Registration registration) {
        registrations.add(registration);
        post(() -> registration.check());
    }

    synchronized void unregister(DatabaseReference.Registration registration) {
        registration.removed = true;
        registrations.remove(registration);
    }

    synchronized void unregister(String path, Object listener) {
        for (DatabaseReference.Registration r : new ArrayList<>(registrations)) {
            if (r.path.equals(path) && r.listener() == listener) {
                unregister(r);
            }
        }
    }

    private void dispatch() {
        post(() -> {
            List<DatabaseReference.Registration> current;
            synchronized (FirebaseDatabase.this) {
                current = new ArrayList<>(registrations);
            }
            for (DatabaseReference.Registration r : current) {
                r.check();
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
