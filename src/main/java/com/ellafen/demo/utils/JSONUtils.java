/*
 * Converts objects to and from JSON with Gson. One shared Gson serves the compact forms, and
 * indented output builds a new pretty-printing Gson on each call.
 */
package com.ellafen.demo.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson conversions.
 */
public class JSONUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * @param pretty true for indented output
     */
    public static String toJson(Object object, boolean pretty) {
        return pretty ? new GsonBuilder().setPrettyPrinting().create().toJson(object) : gson.toJson(object);
    }
}
