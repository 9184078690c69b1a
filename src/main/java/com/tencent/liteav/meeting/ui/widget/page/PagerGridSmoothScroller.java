/*
 * Smooth scroller for a RecyclerView: once the target item is laid out, it asks
 * MeetingPageLayoutManager for the offset that snaps that item into place and animates that
 * distance with deceleration. Scroll speed is set per pixel from screen density. With any other
 * layout manager, the action is left unchanged.
 */
package com.tencent.liteav.meeting.ui.widget.page;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridSmoothScroller extends LinearSmoothScroller {

    private RecyclerView mRecyclerView;

    public PagerGridSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        if (layoutManager instanceof MeetingPageLayoutManager) {
            MeetingPageLayoutManager manager = (MeetingPageLayoutManager) layoutManager;
            // getSnapOffset returns the x and y distances, in that order, for this adapter
            // position.
            int targetIndex = mRecyclerView.getChildAdapterPosition(targetView);
            int[] snapDistances = manager.getSnapOffset(targetIndex);
            final int dx = snapDistances[0];
            final int dy = snapDistances[1];
            // The duration comes from the longer axis; e.g. dx=800 and dy=0 at 480 dpi take about
            // 100 ms at the speed set below.
            final int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
            // A zero distance gives zero time, and the action is then left unchanged.
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel: 60 / 480 dpi gives 0.125 ms, so the cost per pixel shrinks as
        // density rises.
        return (float) 60 / displayMetrics.densityDpi;
    }
}
