/*
 * Draws the entries of the static letters array in equal-height slots and maps touches back to a
 * slot. onDraw and dispatchTouchEvent share the choose index. A touch that lands on a new slot
 * sets it, calls the listener and redraws; setChoose sets it from the list's side. letters is
 * static, so setLetters changes every SideBar in the process.
 */
package com.ellafen.demo.widget.sortlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of group letters beside a list: touching or dragging over it reports the letter under
 * the finger; setChoose marks the letter of the group shown at the top of the list.
 */
public class SideBar extends View {

    /**
     * The letters shown: A to Z and "#" until setLetters puts in those of the list's rows.
     */
    public static String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * -1 means no letter is marked.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows only the letters of the given rows, in their order, each once.
     */
    public void setLetters(List<? extends GroupMemberBean> rows) {
        List<String> rowLetters = new ArrayList<>();
        for (GroupMemberBean row : rows) {
            // Only the first occurrence of a letter is kept, so rows sorted A, A, B, # give A, B,
            // #. The order comes from the rows and is not sorted here.
            if (!rowLetters.contains(row.getSortLetters())) {
                rowLetters.add(row.getSortLetters());
            }
        }
        letters = rowLetters.toArray(new String[0]);
        invalidate();
    }

    /**
     * Marks the letter at the given index of letters.
     */
    public void setChoose(int index) {
        if (choose != index) {
            choose = index;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no letters, the slot height below would divide by zero, so nothing is drawn.
        if (letters.length == 0) {
            return;
        }
        int width = getWidth();
        // Slot height is an integer: 540 px over 27 letters gives 20 px each, and any leftover
        // pixels stay unused at the bottom.
        int singleHeight = getHeight() / letters.length;
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399FF") : Color.parseColor("#666666"));
            paint.setTypeface(i == choose ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float xPos = width / 2f - paint.measureText(letters[i]) / 2;
            // The baseline sits at the slot's middle plus half the text size. Slot 2 with 20 px
            // slots and a 16 px text size gives 40 + 10 + 8 = 58.
            float yPos = singleHeight * i + singleHeight / 2f + paint.getTextSize() / 2;
            canvas.drawText(letters[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The fraction of the height is scaled to the letter count: y 300 on 540 px with 27
        // letters gives 15, the 16th letter. A y at or past the bottom gives letters.length or
        // more, which the check below ignores.
        int touched = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                break;
            default:
                // The translucent background shows while the finger is down and is cleared on up
                // or cancel.
                setBackgroundColor(Color.parseColor("#1F000000"));
                // The listener is told only when the slot changes, so dragging within one letter
                // reports it once.
                if (touched != choose && touched >= 0 && touched < letters.length) {
                    choose = touched;
                    if (onTouchingLetterChangedListener != null) {
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letters[touched]);
                    }
                    invalidate();
                }
                break;
        }
        // Every event is consumed, so the view keeps getting the moves of the gesture. Because
        // dispatchTouchEvent is overridden, an OnTouchListener set on this view is never called.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
