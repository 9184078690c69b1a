// Stand-in for PictureSelector 2.x's RxBus (com.luck.picture.lib.rxbus2) ThreadMode: where a
// subscriber method is called.
package com.luck.picture.lib.rxbus2;

public enum ThreadMode {
    /** On the main thread, after the posting code has returned. */
    MAIN
}
