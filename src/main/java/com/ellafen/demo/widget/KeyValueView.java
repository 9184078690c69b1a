/*
 * Lays out a key label and a value label side by side in a horizontal LinearLayout, both set up
 * from KeyValueView XML attributes. The constructor copies every attribute into fields and
 * recycles the TypedArray before initView builds the two TextViews, so initView works only from
 * the cached values. An optional aspect string gives the two children layout weights. The padding
 * getters substitute a default for any side that is zero while usePadding is on, and initView
 * writes those values back as real padding. Setters called after construction update both the
 * cached text or color and the matching child.
 */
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

public class KeyValueView extends LinearLayout {
    private TextView keyTextView;
    private TextView valueTextView;

    private String mKeyText;
    private String mValueText;
    /**
     * Default colors as ARGB ints, used when the XML gives no color attribute.
     */
    private int mKeyTextColor = 0xffa4a8b6;
    private int mValueTextColor = 0xff393b45;
    /**
     * Holds the "key:value" weights. When it is null or empty, the key keeps its natural width.
     */
    private final String mAspect;
    private final boolean usePadding;

    /**
     * 15dp converted to pixels, used for any padding side that is zero while usePadding is true.
     */
    private int defaultPadding = DeviceUtils.dipToPX(15);

    /**
     * When true, makes both labels bold and overrides isValueBold and isKeyBold.
     */
    private final boolean isBold;
    private final boolean isValueBold;
    private final boolean isKeyBold;

    private int mKeyTextSize;
    private int mValueTextSize;
    private int mValueMarginLeft;
    /**
     * 0 means left, 1 means center, and any other value means right, as mapped in initView.
     */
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
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueView);
        isBold = typedArray.getBoolean(R.styleable.KeyValueView_kvv_bold, false);
        isValueBold = typedArray.getBoolean(R.styleable.KeyValueView_kvv_valueBold, false);
        isKeyBold = typedArray.getBoolean(R.styleable.KeyValueView_kvv_keyBold, false);
        usePadding = typedArray.getBoolean(R.styleable.KeyValueView_kvv_usePadding, true);
        // getDimensionPixelSize already returns pixels, which is why initView applies these sizes
        // with COMPLEX_UNIT_PX. The 12dp default is converted to pixels the same way.
        mKeyTextSize = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_kvv_keyTextSize, DeviceUtils.dipToPX(12));
        mValueTextSize = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_kvv_valueTextSize, DeviceUtils.dipToPX(12));
        mValueMarginLeft = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_kvv_valueMarginLeft, 0);
        // Read as whole pixels and kept as a float for setLineSpacing. A value of 0 leaves the
        // line spacing untouched.
        mValueSpacing = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_kvv_valueSpacing, 0);
        mKeyTextColor = typedArray.getColor(R.styleable.KeyValueView_kvv_keyTextColor, mKeyTextColor);
        mValueTextColor = typedArray.getColor(R.styleable.KeyValueView_kvv_valueTextColor, mValueTextColor);
        mKeyText = typedArray.getString(R.styleable.KeyValueView_kvv_keyText);
        mAspect = typedArray.getString(R.styleable.KeyValueView_kvv_aspect);
        mValueText = typedArray.getString(R.styleable.KeyValueView_kvv_valueText);
        mValueHint = typedArray.getString(R.styleable.KeyValueView_kvv_valueHint);
        mKeyHint = typedArray.getString(R.styleable.KeyValueView_kvv_keyHint);
        mValueGravity = typedArray.getInt(R.styleable.KeyValueView_kvv_valueGravity, 0);
        mValueDrawableRight = typedArray.getDrawable(R.styleable.KeyValueView_kvv_valueDrawableRight);
        mKeyDrawableLeft = typedArray.getDrawable(R.styleable.KeyValueView_kvv_keyDrawableLeft);
        // The same gap between text and drawable is used for the key's left drawable and for the
        // value's right drawable.
        mValueDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.KeyValueView_kvv_valueDrawablePadding, DeviceUtils.dipToPX(15));
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        // The getters below turn zero sides into defaultPadding, so this call stores them as real
        // padding. For example, with no XML padding and usePadding true, all four sides become
        // 15dp.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());

        // 比例格式为 "key权重:value权重"
        int keyWeight = -1;
        int valueWeight = 1;
        if (!TextUtils.isEmpty(mAspect)) {
            // For example, "1:2" gives the key weight 1 and the value weight 2. A string without a
            // colon, or with parts that are not integers, throws while the view is being built.
            String[] split = mAspect.split(":");
            keyWeight = Integer.parseInt(split[0]);
            valueWeight = Integer.parseInt(split[1]);
        }
        keyTextView = new TextView(context);
        keyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mKeyTextSize);
        keyTextView.setTextColor(mKeyTextColor);
        keyTextView.setCompoundDrawablePadding(mValueDrawablePadding);
        // Only the left drawable is set, and a null drawable leaves the key without one.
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
        // The spacing is extra pixels added between lines, with a multiplier of 1.
        if (mValueSpacing != 0) {
            valueTextView.setLineSpacing(mValueSpacing, 1f);
        }
        if (!TextUtils.isEmpty(mValueText)) {
            valueTextView.setText(mValueText);
        }

        if (!TextUtils.isEmpty(mValueHint)) {
            valueTextView.setHint(mValueHint);
        }

        if (isBold) {
            keyTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            valueTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            keyTextView.setTypeface(Typeface.defaultFromStyle(isKeyBold ? Typeface.BOLD : Typeface.NORMAL));
            valueTextView.setTypeface(Typeface.defaultFromStyle(isValueBold ? Typeface.BOLD : Typeface.NORMAL));
        }

        // The value is MATCH_PARENT wide with the parsed weight (1 by default) and the configured
        // left margin, so it fills whatever space an unweighted key leaves.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, valueWeight);
        params.setMargins(mValueMarginLeft, 0, 0, 0);
        valueTextView.setGravity(mValueGravity == 0 ? Gravity.LEFT : mValueGravity == 1 ? Gravity.CENTER : Gravity.RIGHT);

        // keyWeight stays -1 when no aspect is given. The key then wraps its text and the value
        // takes the rest.
        if (keyWeight != -1) {
            addView(keyTextView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, keyWeight));
        } else {
            addView(keyTextView);
        }
        addView(valueTextView, params);
    }

    @Override
    public int getPaddingLeft() {
        int paddingLeft = super.getPaddingLeft();
        // A side set to exactly 0 looks the same as an unset side, so while usePadding is true the
        // view cannot have zero padding. For example, a padding of 0 returns 15dp, while a padding
        // of 8px returns 8px.
        return paddingLeft == 0 && usePadding ? defaultPadding : paddingLeft;
    }

    @Override
    public int getPaddingRight() {
        int paddingRight = super.getPaddingRight();
        return paddingRight == 0 && usePadding ? defaultPadding : paddingRight;
    }

    @Override
    public int getPaddingTop() {
        int paddingTop = super.getPaddingTop();
        return paddingTop == 0 && usePadding ? defaultPadding : paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        int paddingBottom = super.getPaddingBottom();
        return paddingBottom == 0 && usePadding ? defaultPadding : paddingBottom;
    }

    public String getKeyText() {
        return mKeyText;
    }

    /**
     * Keeps mKeyText in step with the shown text, so getKeyText returns what is displayed.
     */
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
     * Sets the value's right drawable from a resource ID and clears its other sides. Passing 0
     * removes the drawable.
     */
    public void setValueDrawable(@DrawableRes int valueDrawable) {
        valueTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, valueDrawable, 0);
    }

    /**
     * Sets the key's left drawable from a resource ID and clears its other sides. Passing 0
     * removes the drawable.
     */
    public void setKeyDrawable(@DrawableRes int keyDrawable) {
        keyTextView.setCompoundDrawablesWithIntrinsicBounds(keyDrawable, 0, 0, 0);
    }

    public void setOnValueClickListener(OnClickListener listener) {
        valueTextView.setOnClickListener(listener);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden value takes up no space.
     */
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
