/*
 * Adds trailing space only to the item at the last adapter position. The space goes on the right
 * when the layout manager is a horizontal LinearLayoutManager, and at the bottom in every other
 * case.
 */
package com.ellafen.common.itemDecoration.linear;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space after the last item of a linear list (below it, or right of it when horizontal).
 */
public class EndOffsetItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Pixels, used unchanged as the right or bottom inset.
     */
    private final int offset;

    public EndOffsetItemDecoration(int offsetPx) {
        offset = offsetPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 5 items, only position 4 passes this check and gets the offset.
        if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.right = offset;
        } else {
            outRect.bottom = offset;
        }
    }
}
