package com.tencent.liteav.meeting.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ellafen.common.widget.SlidingTabLayout;

/**
 * The meeting room's tabs over its ViewPager: the app's tab row.
 */
public class TuikitSlidingTabLayout extends SlidingTabLayout {

    public TuikitSlidingTabLayout(Context context) {
        super(context);
    }

    public TuikitSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
