/*
 * Passes debug and error lines, with their tags, straight on to CDLog.
 */
package com.ellafen.demo.utils;

import com.ellafen.common.log.CDLog;

public class LogUtils {

    public static void d(String tag, String msg) {
        CDLog.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        CDLog.e(tag, msg);
    }
}
