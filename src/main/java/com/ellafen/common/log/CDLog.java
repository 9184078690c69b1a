package com.ellafen.common.log;

import android.util.Log;

/**
 * Logcat output that can be switched off as a whole.
 */
public class CDLog {

    private static boolean enable;

    public static void setEnable(boolean isEnable) {
        enable = isEnable;
    }

    public static void d(String tag, String msg) {
        if (enable) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enable) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
