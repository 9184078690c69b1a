package com.ellafen.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tab strip with a count after each title.
 */
public class NewSlidingTabLayout extends SlidingTabLayout {

    public NewSlidingTabLayout(Context context) {
        super(context);
    }

    public NewSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the count after the tab's title, e.g. "未完成(3)"; an empty count shows the title alone.
     */
    public void setTabSize(int index, String count) {
        TextView tab = getTabView(index);
        if (tab != null) {
            tab.setText(TextUtils.isEmpty(count) ? (String) tab.getTag() : tab.getTag() + "(" + count + ")");
        }
    }
}
