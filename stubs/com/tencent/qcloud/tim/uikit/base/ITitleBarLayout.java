// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    void setTitle(String title, POSITION position);

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
