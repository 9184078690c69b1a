package com.ellafen.demo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;

/**
 * Horizontal row of a key TextView and a value TextView. When usePadding is on, any padding side
 * left at 0 becomes 15dp.
 */
public class KeyValueView extends LinearLayout {
    private TextView keyTextView;
    private TextView valueTextView;

    private String mKeyText;
    private String mValueText;
    private int mKeyTextColor = 0xffa4a8b6;
    private int mValueTextColor = 0xff393b45;
    private final String mAspect;
    private final boolean usePadding;

    /**
     * Initialised before the constructor body runs, so the padding getters can use it during
     * initView.
     */
    private int defaultPadding = DeviceUtils.dipToPX(15);

    private final boolean isBold;
    private final boolean isValueBold;
    private final boolean isKeyBold;

    private int mKeyTextSize;
    private int mValueTextSize;
    private int mValueMarginLeft;
    private int mValueGravity;
    private final String mValueHint;
    private final String mKeyHint;

    private float mValueSpacing;
    private Drawable mValueDrawableRight;
    private Drawable mKeyDrawableLeft;

    private int mValueDrawablePadding;

    public KeyValueView(Context context) {
        this(context, null);
    }

    public KeyValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the KeyValueView styleable array, so any change to
        // that declaration shifts these indices.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        isBold = t.getBoolean(0, false);
        isValueBold = t.getBoolean(18, false);
        isKeyBold = t.getBoolean(7, false);
        usePadding = t.getBoolean(8, true);
        mKeyTextSize = t.getDimensionPixelSize(5, DeviceUtils.dipToPX(12));
        mValueTextSize = t.getDimensionPixelSize(17, DeviceUtils.dipToPX(12));
        mValueMarginLeft = t.getDimensionPixelSize(13, 0);
        // A pixel size is stored as a float because setLineSpacing takes a float.
        mValueSpacing = t.getDimensionPixelSize(14, 0);
        mKeyTextColor = t.getColor(4, mKeyTextColor);
        mValueTextColor = t.getColor(16, mValueTextColor);
        mKeyText = t.getString(3);
        mAspect = t.getString(6);
        mValueText = t.getString(15);
        mValueHint = t.getString(12);
        mKeyHint = t.getString(2);
        mValueGravity = t.getInt(11, 0);
        mValueDrawableRight = t.getDrawable(10);
        mKeyDrawableLeft = t.getDrawable(1);
        // The key drawable uses this same padding.
        mValueDrawablePadding = t.getDimensionPixelSize(9, DeviceUtils.dipToPX(15));
        t.recycle();
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // Writes the getters' results back, so a side that was 0 becomes real 15dp padding in
        // layout rather than only in the getters.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        // 比例格式为 "key权重:value权重"
        int left = -1;
        int right = 1;
        // "2:3" gives key weight 2 and value weight 3. A value without a colon, or with
        // non-integer parts, throws during construction.
        if (!TextUtils.isEmpty(mAspect)) {
            String[] split = mAspect.split(":");
            left = Integer.parseInt(split[0]);
            right = Integer.parseInt(split[1]);
        }
        keyTextView = new TextView(context);
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mKeyTextSize);
        keyTextView.setTextColor(mKeyTextColor);
        keyTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(mKeyDrawableLeft, null, null, null);
        if (!TextUtils.isEmpty(mKeyText)) {
            keyTextView.setText(mKeyText);
        }

        if (!TextUtils.isEmpty(mKeyHint)) {
            keyTextView.setHint(mKeyHint);
        }

        valueTextView = new TextView(context);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mValueTextSize);
        valueTextView.setTextColor(mValueTextColor);
        valueTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, mValueDrawableRight, null);
        // Extra spacing is in pixels, with the multiplier kept at 1.
        if (mValueSpacing != 0) {
            valueTextView.setLineSpacing(mValueSpacing, 1f);
        }
        if (!TextUtils.isEmpty(mValueText)) {
            valueTextView.setText(mValueText);
        }

        if (!TextUtils.isEmpty(mValueHint)) {
            valueTextView.setHint(mValueHint);
        }

        // isBold overrides the separate key and value bold flags.
        if (isBold) {
            keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            keyTextView.setTypeface(Typeface.defaultFromStyle(isKeyBold ? Typeface.BOLD : Typeface.NORMAL));
            valueTextView.setTypeface(Typeface.defaultFromStyle(isValueBold ? Typeface.BOLD : Typeface.NORMAL));
        }

        // Both children are MATCH_PARENT, so with an exact width LinearLayout shares out negative
        // space by weight. For "1:2" the key gets about two thirds and the value one third, before
        // margin.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, right);
        params.setMargins(mValueMarginLeft, 0, 0, 0);
        // 0 means left, 1 means centre, and any other value means right.
        valueTextView.setGravity(mValueGravity == 0 ? Gravity.LEFT : mValueGravity == 1 ? Gravity.CENTER : Gravity.RIGHT);

        // left stays -1 when no aspect is given. The key then wraps its text and the value takes
        // the rest.
        if (left != -1) {
            addView(keyTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, left));
        } else {
            addView(keyTextView);
        }
        addView(valueTextView, params);
    }

    /**
     * A side explicitly set to 0 still reads as 15dp while usePadding is true.
     */
    @Override
    public int getPaddingLeft() {
        int paddingLeft = super.getPaddingLeft();
        return paddingLeft == 0 && usePadding ? defaultPadding : paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        int paddingRight = super.getPaddingRight();
        return paddingRight == 0 && usePadding ? defaultPadding : paddingRight;
    }

    @Override
    public int getPaddingTop() {
        int paddingRight = super.getPaddingTop();
        return paddingRight == 0 && usePadding ? defaultPadding : paddingRight;
    }

    @Override
    public int getPaddingBottom() {
        int paddingRight = super.getPaddingBottom();
        return paddingRight == 0 && usePadding ? defaultPadding : paddingRight;
    }

    public String getKeyText() {
        return mKeyText;
    }

    public void setKeyText(String keyText) {
        mKeyText = keyText;
        keyTextView.setText(keyText);
    }

    public String getValueText() {
        return mValueText;
    }

    public void setValueText(String valueText) {
        mValueText = valueText;
        valueTextView.setText(valueText);
    }

    public void setKeyTextColor(int keyTextColor) {
        mKeyTextColor = keyTextColor;
        keyTextView.setTextColor(keyTextColor);
    }

    public void setValueTextColor(int valueTextColor) {
        mValueTextColor = valueTextColor;
        valueTextView.setTextColor(valueTextColor);
    }

    /**
     * Takes a resource id. This replaces any drawable set from XML, and 0 removes it.
     */
    public void setValueDrawable(@DrawableRes int valueDrawable) {
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, valueDrawable, 0);
    }

    public void setKeyDrawable(@DrawableRes int valueDrawable) {
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(valueDrawable, 0, 0, 0);
    }

    public void setOnValueClickListener(OnClickListener listener) {
        valueTextView.setOnClickListener(listener);
    }

    public void setValueVisible(boolean isVisible) {
        valueTextView.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public TextView getValueView() {
        return valueTextView;
    }

    public TextView getKeyView() {
        return keyTextView;
    }

}
