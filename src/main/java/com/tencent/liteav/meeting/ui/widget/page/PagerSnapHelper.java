/*
 * Delegates each SnapHelper decision to the MeetingPageLayoutManager: which view to snap, how far
 * to scroll to align it, and which page a fling ends on. Any other layout manager gets no
 * snapping: a zero distance, no snap view, NO_POSITION and no scroller.
 */
package com.tencent.liteav.meeting.ui.widget.page;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps a MeetingPageLayoutManager's list to whole pages; a fling turns the page.
 */
public class PagerSnapHelper extends SnapHelper {

    private RecyclerView mRecyclerView;

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        // The RecyclerView is kept before super attaches, because createScroller receives only the
        // layout manager and needs the view to build a PagerGridSmoothScroller.
        mRecyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        if (layoutManager instanceof MeetingPageLayoutManager) {
            return ((MeetingPageLayoutManager) layoutManager).getSnapOffset(layoutManager.getPosition(targetView));
        }
        return new int[2];
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof MeetingPageLayoutManager) {
            return ((MeetingPageLayoutManager) layoutManager).findSnapView();
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        if (!(layoutManager instanceof MeetingPageLayoutManager)) {
            return RecyclerView.NO_POSITION;
        }
        int velocity = layoutManager.canScrollHorizontally() ? velocityX : velocityY;
        // The velocity on the scrolling axis picks the direction: only a positive value counts as
        // forward, so zero counts as backward.
        return ((MeetingPageLayoutManager) layoutManager).findTargetPosition(velocity > 0);
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof MeetingPageLayoutManager)) {
            return null;
        }
        return new PagerGridSmoothScroller(mRecyclerView);
    }
}
