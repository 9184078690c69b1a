/*
 * Leaves one pixel below each row except the adapter's last, and paints a light grey line in that
 * gap between the list's left and right padding. Both methods test the position against the
 * state's item count in the same way, so the reserved gap and the drawn line match.
 */
package com.ellafen.demo.widget.itemdecoration.linear;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A 1px grey line under every row of a vertical list but the last.
 */
public class LineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public LineItemDecoration() {
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // With 5 items, positions 0 to 3 get the gap and position 4 does not.
        if (parent.getChildAdapterPosition(view) < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 1);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < state.getItemCount() - 1) {
                // The line fills the one-pixel offset directly under the child's bottom edge.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + 1, paint);
            }
        }
    }
}
