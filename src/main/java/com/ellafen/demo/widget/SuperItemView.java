/*
 * A row inflated from view_super_item into this RelativeLayout. Its left and right text views are
 * looked up once in the constructor, and the two setters write to them directly. No layout
 * attributes are read, so both texts must be set from code.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellafen.demo.R;

/**
 * A settings-style row: a label on the left, its value on the right.
 */
public class SuperItemView extends RelativeLayout {

    private final TextView tvLeft;
    private final TextView tvRight;

    public SuperItemView(Context context) {
        this(context, null);
    }

    public SuperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_super_item, this);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
    }

    public void setLeftText(String text) {
        tvLeft.setText(text);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
    }
}
