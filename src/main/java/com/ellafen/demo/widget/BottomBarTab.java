package com.ellafen.demo.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.ellafen.demo.R;
import com.ellafen.demo.utils.SPUtils;

/**
 * One tab of the home bottom bar: a state-list icon, its title and a red unread dot. Selecting
 * the tab selects the icon and the title with it.
 */
public class BottomBarTab extends FrameLayout {

    private final View dot;
    private int tabPosition = -1;

    public BottomBarTab(Context context, @DrawableRes int icon, String title) {
        super(context);
        inflate(context, R.layout.view_bottom_bar_tab, this);
        ((ImageView) findViewById(R.id.iv_tab_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.tv_tab_title)).setText(title);
        dot = findViewById(R.id.view_tab_circle);
    }

    /**
     * Shows the dot while the stored "tab_circle" flag (unread messages or a push) is set.
     */
    public void setIsCircleShow() {
        dot.setVisibility(SPUtils.getBoolean("tab_circle", false) ? VISIBLE : GONE);
    }

    void setTabPosition(int position) {
        tabPosition = position;
    }

    int getTabPosition() {
        return tabPosition;
    }
}
