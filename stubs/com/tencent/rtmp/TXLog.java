package com.tencent.rtmp;

import android.util.Log;

/**
 * Stand-in for the LiteAV SDK's log class: writes to the Android log.
 */
public class TXLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
