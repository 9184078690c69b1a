/*
 * Keeps one pixel scroll offset per axis over the whole strip of pages. On every layout or scroll
 * it scraps all views and re-adds only the items whose cell intersects the shown page rectangle.
 * Cell geometry comes from getItemRect, which divides the padded width and height evenly by
 * columns and rows. Layout completion and a return to the idle scroll state both call
 * dispatchPage. It compares against the last reported page count and index, so the listener hears
 * only changes, except that every completed layout repeats onItemVisible. PagerSnapHelper aligns
 * pages through getSnapOffset, findSnapView and findTargetPosition.
 */
package com.tencent.liteav.meeting.ui.widget.page;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays the items out in pages of rows x columns, the pages side by side (HORIZONTAL) or one
 * below the other (VERTICAL). Tells its PageListener the page count, the page shown and, after
 * every layout and page change, the range of items on that page.
 */
public class MeetingRoomPageLayoutManager extends MeetingPageLayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    /**
     * Values for the constructor's orientation argument; only HORIZONTAL lays pages side by side.
     */
    public static final int VERTICAL   = 0;
    public static final int HORIZONTAL = 1;

    private final int    mRows;
    private final int    mColumns;
    private final int    mOrientation;
    /**
     * Items per page: with 2 rows and 3 columns a page holds 6, so position 7 lands on page 1.
     * Rows and columns must be positive, since later divisions use both this value and mColumns.
     */
    private final int    mOnePageSize;
    /**
     * Pixel offsets from the strip's start, kept within 0..getMaxOffset by the scroll methods and
     * by onLayoutChildren.
     */
    private int          mOffsetX;
    private int          mOffsetY;
    private boolean      mAllowContinuousScroll = true;
    private PageListener mPageListener;
    /**
     * Both start at -1, which no real count or index can equal, so the first dispatchPage always
     * reports a count and a page.
     */
    private int          mPageCount = -1;
    private int          mPageIndex = -1;

    public MeetingRoomPageLayoutManager(int rows, int columns, int orientation) {
        mRows = rows;
        mColumns = columns;
        mOrientation = orientation;
        mOnePageSize = rows * columns;
    }

    public void setAllowContinuousScroll(boolean allowContinuousScroll) {
        mAllowContinuousScroll = allowContinuousScroll;
    }

    public void setPageListener(PageListener pageListener) {
        mPageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private int getPageCount(int itemCount) {
        // Ceiling division: 7 items at 6 per page gives (7 + 5) / 6 = 2 pages, and 0 items gives
        // 0.
        return (itemCount + mOnePageSize - 1) / mOnePageSize;
    }

    private int getMaxOffset() {
        // The furthest scroll is the start of the last page: 3 pages 300 wide give 600. The max
        // with 0 keeps an empty list from producing a negative bound.
        int pages = Math.max(getPageCount(getItemCount()) - 1, 0);
        return mOrientation == HORIZONTAL ? pages * getPageWidth() : pages * getPageHeight();
    }

    /** The page nearest to the current scroll. */
    private int getPageIndex() {
        int size = mOrientation == HORIZONTAL ? getPageWidth() : getPageHeight();
        int offset = mOrientation == HORIZONTAL ? mOffsetX : mOffsetY;
        // Rounds to the nearest page: at width 300, an offset of 149 gives page 0 and 150 gives
        // page 1. A view not yet measured (size 0 or less) reports page 0 instead of dividing by
        // zero.
        return size <= 0 ? 0 : (offset + size / 2) / size;
    }

    /** The item's place on the whole (unscrolled) strip of pages. */
    private Rect getItemRect(int position) {
        int pageWidth = getPageWidth();
        int pageHeight = getPageHeight();
        // Integer division leaves any remainder pixels empty at the right or bottom edge; width
        // 1000 over 3 columns gives 333-pixel cells.
        int itemWidth = pageWidth / mColumns;
        int itemHeight = pageHeight / mRows;
        int page = position / mOnePageSize;
        // With 2 rows and 3 columns, position 10 is on page 1, row (10 % 6) / 3 = 1 and column 10
        // % 3 = 1. The column can use position % mColumns directly because a page size is always a
        // multiple of mColumns.
        int row = position % mOnePageSize / mColumns;
        int column = position % mColumns;
        int left = column * itemWidth;
        int top = row * itemHeight;
        if (mOrientation == HORIZONTAL) {
            left += page * pageWidth;
        } else {
            top += page * pageHeight;
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        // No pre-layout pass is done here; the real pass that follows places every view.
        if (state.isPreLayout()) {
            return;
        }
        // Pulls the offset back after items are removed or the view shrinks, so the strip never
        // rests past the start of its last page.
        mOffsetX = Math.min(mOffsetX, getMaxOffset());
        mOffsetY = Math.min(mOffsetY, getMaxOffset());
        fill(recycler, state);
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first. Views for visible positions come back out of the
        // scrap through getViewForPosition, and whatever is still in the scrap after the loop is
        // recycled.
        detachAndScrapAttachedViews(recycler);
        Rect shown = new Rect(mOffsetX, mOffsetY, mOffsetX + getPageWidth(), mOffsetY + getPageHeight());
        Rect decor = new Rect();
        // Every item's cell is tested against the shown rectangle, so the cost grows with the item
        // count, not just with what is on screen.
        for (int i = 0; i < state.getItemCount(); i++) {
            Rect rect = getItemRect(i);
            if (!Rect.intersects(shown, rect)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            calculateItemDecorationsForChild(child, decor);
            // Measures the child to exactly its cell minus the decoration insets, so decorations
            // take space inside the cell rather than enlarging it.
            child.measure(View.MeasureSpec.makeMeasureSpec(rect.width() - decor.left - decor.right, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rect.height() - decor.top - decor.bottom, View.MeasureSpec.EXACTLY));
            // Converts strip coordinates to view coordinates by subtracting the scroll offset and
            // adding the padding.
            layoutDecorated(child, rect.left - mOffsetX + getPaddingLeft(), rect.top - mOffsetY + getPaddingTop(),
                    rect.right - mOffsetX + getPaddingLeft(), rect.bottom - mOffsetY + getPaddingTop());
        }
        // The list is copied because recycling a view takes it out of the scrap list being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            removeAndRecycleView(holder.itemView, recycler);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!state.isPreLayout()) {
            // With always set, each completed real layout re-reports the visible item range even
            // when the page has not changed.
            dispatchPage(true);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Passing false here reports a page change only once the scroll settles, not the pages
            // passed during a drag or fling.
            dispatchPage(false);
        }
    }

    /** Tells the listener about a changed page count or page, and the items on the page shown. */
    private void dispatchPage(boolean always) {
        if (mPageListener == null) {
            return;
        }
        int itemCount = getItemCount();
        int pageCount = getPageCount(itemCount);
        if (pageCount != mPageCount) {
            mPageCount = pageCount;
            mPageListener.onPageSizeChanged(pageCount);
        }
        int pageIndex = getPageIndex();
        boolean pageChanged = pageIndex != mPageIndex;
        if (pageChanged) {
            mPageIndex = pageIndex;
            mPageListener.onPageSelect(pageIndex);
        }
        int from = pageIndex * mOnePageSize;
        // The range is inclusive: 7 items at 6 per page on page 1 give from 6 to min(12, 7) - 1 =
        // 6. A page that starts at or past the item count sends nothing.
        if ((always || pageChanged) && from < itemCount) {
            mPageListener.onItemVisible(from, Math.min(from + mOnePageSize, itemCount) - 1);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamps to 0..max and returns only the distance actually used. For example, at offset 550
        // with a max of 600, a dx of 100 consumes 50.
        int target = Math.max(0, Math.min(mOffsetX + dx, getMaxOffset()));
        int consumed = target - mOffsetX;
        mOffsetX = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(mOffsetY + dy, getMaxOffset()));
        int consumed = target - mOffsetY;
        mOffsetY = target;
        fill(recycler, state);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Rounds the position down to its page's first item, so the jump always lands on a page
        // boundary. The new offset takes effect at the next layout.
        Rect page = getItemRect(position / mOnePageSize * mOnePageSize);
        mOffsetX = mOrientation == HORIZONTAL ? page.left : 0;
        mOffsetY = mOrientation == HORIZONTAL ? 0 : page.top;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PagerGridSmoothScroller scroller = new PagerGridSmoothScroller(recyclerView);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Returns only the sign of the page offset, giving the direction toward the target page:
        // negative for an earlier page and zero when already aligned.
        int[] offset = getSnapOffset(targetPosition);
        return new PointF(Integer.signum(offset[0]), Integer.signum(offset[1]));
    }

    @Override
    public int[] getSnapOffset(int position) {
        // This is the distance from the current offset to the start of the position's page, which
        // PagerSnapHelper scrolls by to align the page.
        Rect page = getItemRect(position / mOnePageSize * mOnePageSize);
        if (mOrientation == HORIZONTAL) {
            return new int[]{page.left - mOffsetX, 0};
        }
        return new int[]{0, page.top - mOffsetY};
    }

    @Override
    public View findSnapView() {
        // Looks among attached children for the nearest page's first item and returns null when
        // that item has no attached view.
        int first = getPageIndex() * mOnePageSize;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getPosition(child) == first) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetPosition(boolean forward) {
        // With continuous scroll a fling runs freely and snaps where it stops.
        if (mAllowContinuousScroll) {
            return RecyclerView.NO_POSITION;
        }
        // Without continuous scroll, a fling moves one page from the nearest page, clamped to the
        // first and last page. With 3 pages, a forward fling on page 2 stays on page 2, and an
        // empty list gives 0.
        int page = getPageIndex() + (forward ? 1 : -1);
        page = Math.max(0, Math.min(page, getPageCount(getItemCount()) - 1));
        return page * mOnePageSize;
    }

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);

        void onItemVisible(int fromItem, int toItem);
    }
}
