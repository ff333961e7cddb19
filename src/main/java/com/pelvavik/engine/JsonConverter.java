package com.pelvavik.engine;

import com.google.gson.Gson;

public class JsonConverter {
    static final Gson gson = new Gson();

    public static String ToString(Object value) {
        return gson.toJson(value);
    }

    /**
     * Null for null JSON, so a missing storage key reads as no data.
     */
    public static <T> T FromString(Class<T> type, String json) {
        return json == null ? null : gson.fromJson(json, type);
    }
}
