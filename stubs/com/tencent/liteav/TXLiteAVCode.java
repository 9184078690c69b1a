package com.tencent.liteav;

/**
 * Stand-in for the TRTC SDK's error codes (LiteAV SDK): only the code the app reads, with the SDK's value.
 */
public class TXLiteAVCode {
    public static final int ERR_SCREEN_CAPTURE_START_FAILED = -1308;
}
