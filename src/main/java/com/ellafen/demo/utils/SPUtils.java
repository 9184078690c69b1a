/*
 * Reads and writes strings and booleans in the private preferences file "app_config". The file is
 * fetched from the global context on every call.
 */
package com.ellafen.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellafen.common.utils.Utils;

/**
 * The app's SharedPreferences, on the global context.
 */
public class SPUtils {

    private static final String NAME = "app_config";

    private static SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A key that was never set reads as an empty string.
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply saves in the background; the value is readable at once.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
