// Stand-in for com.google.firebase.database.DataSnapshot (Realtime Database SDK): a copy of one node of the
// in-memory database (a leaf value or a sorted map of children).
package com.google.firebase.database;

import com.google.firebase.StandInValues;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    @SuppressWarnings("unchecked")
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    /** String, Boolean, Long, Double, Map<String, Object>, or List<Object> for a node keyed 0, 1, 2 ... */
    public Object getValue() {
        return plain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        // A failed conversion throws IllegalArgumentException here, whereas the SDK throws
        // DatabaseException.
        return StandInValues.fromPlain(plain(value), valueType, true);
    }

    @SuppressWarnings("unchecked")
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<String, Object> children = (Map<String, Object>) node;
        boolean array = true;
        int maxIndex = -1;
        for (String k : children.keySet()) {
            if (!k.matches("0|[1-9][0-9]{0,8}")) {
                array = false;
                break;
            }
            maxIndex = Math.max(maxIndex, Integer.parseInt(k));
        }
        if (array && maxIndex < 2 * children.size()) {
            List<Object> list = StandInValues.indexedValues(children);
            list.replaceAll(DataSnapshot::plain);
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children.entrySet()) {
            map.put(e.getKey(), plain(e.getValue()));
        }
        return map;
    }
}
