/*
 * Parses JSON into a given class with one shared Gson; null or empty input gives null.
 */
package com.valmelor.android.base_api_net.utils;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {}

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
