/*
 * A FrameLayout with only a context constructor, so it can be built from code but not from XML.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The root of BaseDialog's overlay.
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context) {
        super(context);
    }
}
