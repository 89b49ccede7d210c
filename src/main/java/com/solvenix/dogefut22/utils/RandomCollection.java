package com.solvenix.dogefut22.utils;

import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.TreeMap;

/**
 * Weighted random pick: an element's chance is its weight over the total. Weights of 0 or less
 * are not added.
 */
public class RandomCollection<E> {

    private final NavigableMap<Double, E> map = new TreeMap<>();
    private final Random random;
    private double total = 0;

    public RandomCollection(Random random) {
        this.random = random;
    }

    public RandomCollection<E> add(double weight, E result) {
        // Skipping these keeps the keys strictly increasing; a zero weight would reuse the
        // previous total and replace that element.
        if (weight <= 0) {
            return this;
        }
        total += weight;
        // Keys are running totals, for example weights 3 and 1 give keys 3.0 and 4.0.
        map.put(total, result);
        return this;
    }

    /**
     * Null when nothing was added.
     */
    public E next() {
        if (map.isEmpty()) {
            return null;
        }
        double value = random.nextDouble() * total;
        // The first key above the value wins. If rounding makes the value equal the total, the
        // last element is taken.
        Map.Entry<Double, E> entry = map.higherEntry(value);
        return entry != null ? entry.getValue() : map.lastEntry().getValue();
    }
}
