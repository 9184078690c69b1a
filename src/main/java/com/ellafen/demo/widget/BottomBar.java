/*
 * A horizontal bar of tabs, kept in a list in the order addItem was called. Each tab's click goes
 * to setCurrentItem with its stored position, which moves the selection and notifies the listener.
 * Tapping a new tab gives onTabSelected and then onTabUnselected for the old one; tapping the
 * current tab gives onTabReselected. currentPosition starts at 0, so the first tab added begins
 * selected.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's row of tabs. Tabs keep the position they were added at, also while some are
 * hidden; the visible ones share the width.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The position is the count before adding, so positions run 0, 1, 2 in add order.
        tab.setTabPosition(tabs.size());
        tab.setSelected(tabs.size() == currentPosition);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentItem(tab.getTabPosition());
            }
        });
        tabs.add(tab);
        // A width of 0 with weight 1 gives each tab an equal share.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Acts as a tap on the tab: selects it and tells the listener, or reports a reselection.
     */
    public void setCurrentItem(int position) {
        // A reselection only sets the tab selected again and reports onTabReselected. position
        // must belong to an added tab, or tabs.get throws.
        if (position == currentPosition) {
            tabs.get(position).setSelected(true);
            if (listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        tabs.get(prePosition).setSelected(false);
        tabs.get(position).setSelected(true);
        if (listener != null) {
            // onTabSelected comes before onTabUnselected, and both come after currentPosition has
            // changed.
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public BottomBarTab getItem(int position) {
        return tabs.get(position);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
