/*
 * A vertical, centred view inflated from view_text_with_extra. ButterKnife fills its two text
 * views, and then the twe_extraText and twe_topText layout attributes give their first texts.
 * setTopText later replaces the value text.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellafen.demo.R;

/**
 * A value in large text above its caption; the caption (and a first value) come from the layout.
 */
public class TextWithExtraView extends LinearLayout {
    @BindView(R.id.tv_top_text)
    TextView tvTopText;
    @BindView(R.id.tv_extra_text)
    TextView tvExtraText;

    public TextWithExtraView(Context context) {
        this(context, null);
    }

    public TextWithExtraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_text_with_extra, this);
        // Binding must come after inflate, because the bound views exist only from then on, and
        // the attribute reads below need them.
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextWithExtraView);
        // An attribute left out of the layout reads as null, which leaves that text empty.
        tvExtraText.setText(typedArray.getString(R.styleable.TextWithExtraView_twe_extraText));
        tvTopText.setText(typedArray.getString(R.styleable.TextWithExtraView_twe_topText));
        // After recycle, the TypedArray must not be read again.
        typedArray.recycle();
    }

    public void setTopText(String text) {
        tvTopText.setText(text);
    }
}
