// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Cloud Firestore SDK): one in-memory document store
// for the whole process. Writes apply at once; snapshot listeners are called on the main thread (posted, so
// asynchronously like the real SDK) with the current state and after every change.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.StandInValues;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static FirebaseFirestore instance;

    /** Document path -> data; a stored map is never changed, a write replaces it. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    /**
     * No FirebaseApp is needed here, while the public class throws when the default app has not
     * been initialised.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    static String autoId() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toDocumentData(Object data) {
        Object plain = StandInValues.toPlain(data, false);
        if (!(plain instanceof Map)) {
            throw new IllegalArgumentException("Invalid document data: " + data);
        }
        return (Map<String, Object>) plain;
    }

    /** Deep copy of maps and lists, so that callers never share the stored values. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                map.put(e.getKey(), copy(e.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<Object>) value) {
                list.add(copy(o));
            }
            return list;
        }
        return value;
    }

    synchronized Map<String, Object> read(String path) {
        return documents.get(path);
    }

    /** Path -> data of the documents directly inside the collection, ordered by path. */
    synchronized Map<String, Map<String, Object>> readCollection(String collectionPath) {
        Map<String, Map<String, Object>> result = new TreeMap<>();
        String prefix = collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            if (e.getKey().startsWith(prefix) && e.getKey().indexOf('/', prefix.length()) < 0) {
                result.put(e.getKey(), e.getValue());
            }
        }
        return result;
    }

    /** Stores (or with null deletes) a document, then lets every listener look for changes. */
    void write(String path, Map<String, Object> data) {
        synchronized (this) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, data);
            }
        }
        post(() -> {
            List<Watch> current;
            synchronized (FirebaseFirestore.this) {
                current = new ArrayList<>(watches);
            }
            for (Watch watch : current) {
                if (!watch.removed) {
                    watch.check();
                }
            }
        });
    }

    /** Registers a listener and calls it with the current state; with an activity it is removed when that stops. */
    ListenerRegistration watch(Activity activity, Watch watch) {
        synchronized (this) {
            watches.add(watch);
        }
        Application.ActivityLifecycleCallbacks[] callbacks = new Application.ActivityLifecycleCallbacks[1];
        ListenerRegistration registration = () -> {
            watch.removed = true;
            synchronized (FirebaseFirestore.this) {
                watches.remove(watch);
            }
            if (callbacks[0] != null) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks[0]);
                callbacks[0] = null;
            }
        };
        if (activity != null) {
            callbacks[0] = new StopCallbacks(activity, registration);
            activity.getApplication().registerActivityLifecycleCallbacks(callbacks[0]);
        }
        post(() -> {
            if (!watch.removed) {
                watch.check();
            }
        });
        return registration;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A registered snapshot listener: check() compares the current state with the last one it reported. */
    abstract static class Watch {
        volatile boolean removed;

        abstract void check();
    }

    private static class StopCallbacks implements Application.ActivityLifecycleCallbacks {
        private final Activity activity;
        private final ListenerRegistration registration;

        StopCallbacks(Activity activity, ListenerRegistration registration) {
            this.activity = activity;
            this.registration = registration;
        }

        @Override
        public void onActivityStopped(Activity a) {
            if (a == activity) {
                registration.remove();
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
        }
    }
}
