/*
 * Static helpers for picking random elements from lists and arrays, boxing int arrays, and
 * three-way comparison of ints and longs.
 */
package com.solvenix.dogefut22.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CollectionUtils {
    public static <T> T randomListItem(List<T> list, Random random) {
        // An empty list has no valid index, and nextInt(0) throws IllegalArgumentException.
        int i = random.nextInt(list.size());
        T t = list.get(i);
        return t;
    }

    public static <T> List<T> randomListItems(List<T> list, int count, Random random) {
        final List<T> retList = new ArrayList<>();
        // Asking for more items than the list holds fails at once; asking for exactly its size
        // returns a copy in the original order.
        if(list.size() < count) {
            throw new RuntimeException("randomListItems count>items.count" + list.size() + ", " + count);
        } else if(list.size() == count) {
            return new ArrayList<>(list);
        }

        // Draws with rejection until count distinct items are collected; distinctness uses equals,
        // so the list needs at least count unequal items for this loop to end.
        while (retList.size() < count) {
            T t = randomListItem(list, random);
            if(!retList.contains(t)) {
                retList.add(t);
            }
        }
        return retList;
    }

    public static <T> T randomFromTab(T[] tab, Random random) {
        return tab[random.nextInt(tab.length)];
    }
    /**
     * Both ends are inclusive: min 3, max 5 gives nextInt(3) + 3, which is 3, 4 or 5.
     */
    private int randomBetween(Random random, int min, int max) {
        return random.nextInt(max - min + 1) + min;
    }

    public static List<Integer> intArrayToList(int[] ints) {
        List<Integer> result = new ArrayList<>(ints.length);
        for (int curr : ints) {
            result.add(curr);
        }
        return result;
    }

    /**
     * Returns -1, 0 or 1, never the raw difference, so no subtraction can overflow.
     */
    public static int compareInts(int x, int y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
    public static int compareLongs(long x, long y) {
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
