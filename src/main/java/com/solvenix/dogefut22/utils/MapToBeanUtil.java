package com.solvenix.dogefut22.utils;

import com.google.gson.Gson;

/**
 * Turns a map from a cloud function result (nested maps, lists, numbers, strings) into a bean
 * whose public fields carry the map's keys, through Gson's JSON tree.
 */
public class MapToBeanUtil {

    private static final Gson gson = new Gson();

    public static <T> T toBean(Object map, Class<T> beanClass) {
        if (map == null) {
            return null;
        }
        // Goes through Gson's tree, not a JSON string, and gives null for a null map.
        return gson.fromJson(gson.toJsonTree(map), beanClass);
    }
}
