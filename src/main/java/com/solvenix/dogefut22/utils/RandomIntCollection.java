package com.solvenix.dogefut22.utils;

import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Weighted random pick over int weights, drawn with nextInt so the sequence for a seed stays the
 * same. Weights of 0 or less are not added.
 */
public class RandomIntCollection<E> {

    private final NavigableMap<Integer, E> map = new TreeMap<>();
    private final Random random;
    private int total = 0;

    public RandomIntCollection(Random random) {
        this.random = random;
    }

    public RandomIntCollection<E> add(int weight, E result) {
        if (weight <= 0) {
            return this;
        }
        total += weight;
        // Keys are running totals, for example weights 3 and 1 give keys 3 and 4.
        map.put(total, result);
        return this;
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }

    /**
     * Null when nothing was added.
     */
    public E next() {
        if (map.isEmpty()) {
            return null;
        }
        // total is positive here, since only positive weights were added.
        int value = random.nextInt(total);
        Map.Entry<Integer, E> entry = map.higherEntry(value);
        // The value is in 0..total-1 and the largest key is total, so an entry always exists: 0 to
        // 2 pick the first, 3 the second.
        return entry.getValue();
    }
}
