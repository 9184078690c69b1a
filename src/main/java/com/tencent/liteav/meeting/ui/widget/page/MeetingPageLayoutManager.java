package com.tencent.liteav.meeting.ui.widget.page;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager that shows its items page by page; PagerSnapHelper and PagerGridSmoothScroller
 * align pages through it.
 */
public abstract class MeetingPageLayoutManager extends RecyclerView.LayoutManager {

    /** {dx, dy} that scrolls the page of the item at position into place. */
    public abstract int[] getSnapOffset(int position);

    /** The first shown item of the page nearest to the current scroll, or null. */
    public abstract View findSnapView();

    /** The first item of the page a fling forward (or back) ends on, or RecyclerView.NO_POSITION. */
    public abstract int findTargetPosition(boolean forward);
}
