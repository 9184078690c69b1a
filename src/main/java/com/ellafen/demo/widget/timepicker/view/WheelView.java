/*
 * Draws a vertical column of adapter items around currentItem and turns it by touch. A drag only
 * adds to offset and redraws. On release, settle turns offset into whole items, moves currentItem,
 * clears offset and calls the listener. A row is the text size times the line spacing, and the
 * measured height holds itemsVisibleCount rows.
 */
package com.ellafen.demo.widget.timepicker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ellafen.demo.widget.timepicker.adapter.WheelAdapter;

/**
 * A vertical wheel of items: dragging turns it, and on release it settles on the item nearest the
 * centre, between two divider lines.
 */
public class WheelView extends View {

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    /**
     * When true, indices wrap past either end; when false, the wheel stops at its first and last
     * item.
     */
    private boolean cyclic = true;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private boolean alphaGradient;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * How far the finger has moved the wheel from currentItem, in pixels (down is negative).
     */
    private float offset;
    /**
     * Finger y at the last event, so each move adds only the new distance.
     */
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        // Clamps the kept index again to the new adapter's count.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * An even count gets one more row, so that one item sits in the middle.
     */
    public void setItemsVisibleCount(int count) {
        itemsVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    /**
     * In sp.
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Kept inside the adapter's range.
     */
    public void setCurrentItem(int item) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter or no items, count - 1 is -1, so currentItem ends at 0; 15 on a 12-item
        // adapter becomes 11. Clearing offset drops any half-done drag.
        currentItem = Math.max(0, Math.min(item, count - 1));
        offset = 0;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        if (adapter != null) {
            // Width fits the widest item, so every item is measured; the height does not depend on
            // the items.
            for (int i = 0; i < adapter.getItemsCount(); i++) {
                maxWidth = Math.max(maxWidth, paint.measureText(String.valueOf(adapter.getItem(i))));
            }
        }
        int width = (int) maxWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // One extra row past each visible half fills the edges while the wheel sits between
        // positions.
        int half = itemsVisibleCount / 2 + 1;
        // Splits offset into whole items and a remainder: with 50 px rows and offset 70, shift is
        // 1 and rest 20, so currentItem + 1 is drawn 20 px above centre.
        int shift = Math.round(offset / itemHeight);
        float rest = offset - shift * itemHeight;
        for (int k = -half; k <= half; k++) {
            int index = currentItem + shift + k;
            if (cyclic) {
                // Also wraps negative indices: -1 with 12 items gives ((-1 % 12) + 12) % 12 = 11.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - rest;
            float distance = Math.abs(y - centerY);
            // Only the row within half a row of centre, between the dividers, gets the centre
            // colour; setColor also resets alpha for each row.
            paint.setColor(distance < itemHeight / 2 ? textColorCenter : textColorOut);
            if (alphaGradient) {
                float fade = Math.min(1f, distance / (itemHeight * half));
                // Fades with distance down to alpha 51 at half rows from centre and beyond.
                paint.setAlpha((int) (255 * (1 - fade * 0.8f)));
            }
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Ascent is negative, so this puts the middle of the text at y.
            float baseline = y - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            // Returning false leaves the gesture to others while there are no items.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes offset positive, toward higher indices.
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                break;
            // Any other action, up and cancel among them, settles the wheel.
            default:
                settle();
                break;
        }
        return true;
    }

    /**
     * Moves currentItem by the items the finger passed and tells the listener.
     */
    private void settle() {
        int count = adapter.getItemsCount();
        // Rounds to the nearest item, so offset 130 with 50 px rows moves 3 items; setCurrentItem
        // then clamps a non-cyclic wheel.
        int item = currentItem + Math.round(offset / itemHeight());
        if (cyclic) {
            item = ((item % count) + count) % count;
        }
        setCurrentItem(item);
        if (onItemSelectedListener != null) {
            // Called on every release, even when the item is unchanged.
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
