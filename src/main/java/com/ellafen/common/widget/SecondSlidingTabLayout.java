package com.ellafen.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of a second level of tabs (a page that holds tabs of its own).
 */
public class SecondSlidingTabLayout extends SlidingTabLayout {

    public SecondSlidingTabLayout(Context context) {
        super(context);
    }

    public SecondSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
