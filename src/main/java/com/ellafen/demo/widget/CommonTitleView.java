/*
 * Builds a title bar for the top of a screen from a left icon, a title or centre image, a right
 * slot that shows either an image or a text, and a second right image. The constructor copies
 * styled attributes into fields, then initView inflates the layout, binds the child views and
 * applies those fields once; the public setters change the bound views afterwards. Taps on the
 * five clickable children reach onClick through the generated binding and are forwarded to a
 * single OnTitleItemClickListener. The top padding equals the status bar height, so the content
 * starts below the status bar area.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellafen.common.utils.BarUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.annotation.SingleClick;

public class CommonTitleView extends LinearLayout {
    @BindView(R.id.head_left)
    ImageView headLeft;
    @BindView(R.id.iv_center)
    ImageView headCenter;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right_text)
    TextView headRightText;
    @BindView(R.id.head_right_img)
    ImageView headRightImg;
    @BindView(R.id.head_sub_right_img)
    ImageView headSubRightImg;

    /**
     * Colour for the title text, and for the left icon tint when ctv_leftTheme is true; it
     * defaults to black.
     */
    private int themeColor;
    /**
     * Zero means no colour was given, and initView then keeps the layout's own colour for the
     * right text.
     */
    private int mRightTextColor;
    private String mTitle;
    private Drawable mRightDrawable;
    private Drawable mCenterDrawable;
    private Drawable mSubRightDrawable;
    private Drawable mTitleRightDrawable;
    private String mRightText;
    private boolean isShowLeft, isShowRightTextBg,isLeftTheme;
    private Drawable mLeftDrawable;
    private Drawable mRightTvDrawableRight;

    public CommonTitleView(Context context) {
        this(context, null);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);
        themeColor = typedArray.getColor(R.styleable.CommonTitleView_ctv_themeColor, Color.BLACK);
        mRightTextColor = typedArray.getColor(R.styleable.CommonTitleView_ctv_rightTextColor, 0);
        mTitle = typedArray.getString(R.styleable.CommonTitleView_ctv_title);
        isShowLeft = typedArray.getBoolean(R.styleable.CommonTitleView_ctv_showLeft, true);
        isShowRightTextBg = typedArray.getBoolean(R.styleable.CommonTitleView_ctv_showRightTextBg, false);
        isLeftTheme = typedArray.getBoolean(R.styleable.CommonTitleView_ctv_leftTheme, false);
        mRightText = typedArray.getString(R.styleable.CommonTitleView_ctv_rightText);
        // Walking only the indices present in the attribute set means each drawable field stays
        // null unless its attribute was written.
        for (int i = 0; i < typedArray.length(); i++) {
            int index = typedArray.getIndex(i);
            switch (index) {
                case R.styleable.CommonTitleView_ctv_leftDrawable:
                    mLeftDrawable = typedArray.getDrawable(index);
                    break;
                case R.styleable.CommonTitleView_ctv_centerDrawable:
                    mCenterDrawable = typedArray.getDrawable(index);
                    break;
                case R.styleable.CommonTitleView_ctv_rightDrawable:
                    mRightDrawable = typedArray.getDrawable(index);
                    break;
                case R.styleable.CommonTitleView_ctv_subRightDrawable:
                    mSubRightDrawable = typedArray.getDrawable(index);
                    break;
                case R.styleable.CommonTitleView_ctv_titleRightDrawable:
                    mTitleRightDrawable = typedArray.getDrawable(index);
                    break;
                case R.styleable.CommonTitleView_ctv_rightTextDrawableRight:
                    mRightTvDrawableRight = typedArray.getDrawable(index);
                    break;
            }
        }
        // A background from XML or a style is kept; white is applied only when there is none.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        // The TypedArray must be recycled after the last read, and every value needed later has
        // already been copied into fields.
        typedArray.recycle();
        setId(R.id.title_view);//设置统一id
        // initView reads the fields filled above, so it must run last.
        initView();
    }

    private void initView() {
        // Replaces any layout params with full width and wrap-content height.
        this.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Read before inflation and applied as top padding at the end of this method.
        int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
        // Inflates into this view so the children become its descendants; ButterKnife.bind must
        // come after this, or its required-view lookups fail.
        inflate(getContext(), R.layout.layout_common_title, this);
        ButterKnife.bind(this, this);
        if (isShowRightTextBg) {
            headRightText.setBackgroundResource(R.drawable.select_primary_btn);
        }
        // When the left icon is hidden no default is loaded, so mLeftDrawable may stay null and
        // the later setImageDrawable only clears the hidden view.
        if (!isShowLeft) {
            headLeft.setVisibility(GONE);
        } else {
            if (mLeftDrawable == null) {
                mLeftDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.icon_back_default);
            }
        }
        headTitle.setTextColor(themeColor);
        if (mTitleRightDrawable != null) {
            headTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, mTitleRightDrawable, null);
        }
        if (mRightTvDrawableRight != null) {
            headRightText.setCompoundDrawablesWithIntrinsicBounds(null, null, mRightTvDrawableRight, null);
        }
        // The colour filter applies to whatever drawable the view holds, so setting it before the
        // image still tints that image.
        if (isLeftTheme) {
            headLeft.setColorFilter(themeColor);
        }
        headLeft.setImageDrawable(mLeftDrawable);
        // The title text is still set below, so a later setTitle updates the hidden view but does
        // not make it visible again.
        if (mCenterDrawable != null) {//有center图片时隐藏文字
            headTitle.setVisibility(GONE);
            headCenter.setImageDrawable(mCenterDrawable);
            headCenter.setVisibility(VISIBLE);
        }
        headTitle.setText(mTitle);
        if (mSubRightDrawable != null) {
            headSubRightImg.setVisibility(VISIBLE);
            headSubRightImg.setImageDrawable(mSubRightDrawable);
        }
        // An image wins over text in the right slot; with neither, the image is INVISIBLE so it
        // keeps its space and the text is GONE. Example: no ctv_rightDrawable, ctv_rightText
        // "Save", ctv_rightTextColor unset gives a GONE image and "Save" in the layout's colour.
        if (mRightDrawable != null) {
            headRightImg.setVisibility(VISIBLE);
            headRightText.setVisibility(GONE);
            headRightImg.setImageDrawable(mRightDrawable);
        } else {
            if (!TextUtils.isEmpty(mRightText)) {
                headRightImg.setVisibility(GONE);
                headRightText.setVisibility(VISIBLE);
                headRightText.setText(mRightText);
                if (mRightTextColor != 0) {
                    headRightText.setTextColor(mRightTextColor);
                }

            } else {
                headRightImg.setVisibility(INVISIBLE);
                headRightText.setVisibility(GONE);
            }
        }
        this.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Resolves a string resource id; an id that does not exist makes Resources.getString throw.
     */
    public void setTitle(int title) {
        this.mTitle = getContext().getResources().getString(title);
        headTitle.setText(mTitle);
    }

    public void setTitle(String title) {
        this.mTitle = title;
        headTitle.setText(mTitle);
    }

    /**
     * Besides the colour, turns on fake bold on the paint, and it stays on for any later text.
     */
    public void setRightTitleColor(int color) {
        headRightText.getPaint().setFakeBoldText(true);
        headRightText.setTextColor(color);
    }

    /**
     * A null drawable only hides the image with INVISIBLE, keeping its space; the stored drawable
     * and the right text are left as they were.
     */
    public void setRightDrawable(Drawable rightDrawable) {
        if (rightDrawable == null) {
            headRightImg.setVisibility(INVISIBLE);
        } else {
            this.mRightDrawable = rightDrawable;
            headRightImg.setVisibility(VISIBLE);
            headRightText.setVisibility(GONE);
            headRightImg.setImageDrawable(mRightDrawable);
        }
    }

    /**
     * Zero is treated as no resource and takes the same path as a null drawable.
     */
    public void setRightDrawableRes(int rightDrawable) {
        if (rightDrawable == 0) {
            headRightImg.setVisibility(INVISIBLE);
        } else {
            this.mRightDrawable = ContextCompat.getDrawable(getContext(), rightDrawable);
            headRightImg.setVisibility(VISIBLE);
            headRightText.setVisibility(GONE);
            headRightImg.setImageDrawable(mRightDrawable);
        }
    }

    /**
     * Follows the same null rule as setRightDrawable, for the second right image.
     */
    public void setSubRightDrawable(Drawable drawable) {
        if (drawable == null) {
            headSubRightImg.setVisibility(INVISIBLE);
        } else {
            this.mSubRightDrawable = drawable;
            headSubRightImg.setVisibility(VISIBLE);
            headSubRightImg.setImageDrawable(mSubRightDrawable);
        }
    }

    /**
     * Unlike the right slot, a null left drawable uses GONE, so its space is freed.
     */
    public void setLeftDrawable(Drawable leftDrawable) {

        if (leftDrawable == null) {
            headLeft.setVisibility(GONE);
        } else {
            headLeft.setVisibility(VISIBLE);
            this.mLeftDrawable = leftDrawable;
            headLeft.setImageDrawable(mLeftDrawable);
        }
    }

    /**
     * Callback for taps on parts of the bar; onRightClick serves both the right image and the
     * right text.
     */
    public interface OnTitleItemClickListener {
        void onLeftClick();

        void onTitleClick();

        void onRightClick(View headRightView);

        void onSubRightClick(View headSubRightView);
    }

    /**
     * No-op adapter, so callers can override only the callbacks they need.
     */
    public static class SimpleOnTitleItemClickListener implements OnTitleItemClickListener {

        @Override
        public void onLeftClick() {

        }

        @Override
        public void onTitleClick() {

        }

        @Override
        public void onRightClick(View headRightView) {

        }

        @Override
        public void onSubRightClick(View headSubRightView) {

        }
    }


    /**
     * Stays null until setOnTitleItemClickListener is called, and taps before that are ignored.
     */
    private OnTitleItemClickListener listener;
    @OnClick({R.id.head_left, R.id.head_title, R.id.head_right_text, R.id.head_right_img, R.id.head_sub_right_img})
    @SingleClick
    public void onClick(View view) {
        // Dispatches on the tapped view's id; right image and right text share one branch and pass
        // the tapped view, while the sub-right branch passes the bound field, which is that same
        // view.
        switch (view.getId()) {
            case R.id.head_left:
                if (listener != null) {
                    listener.onLeftClick();
                }
                break;
            case R.id.head_right_img:
            case R.id.head_right_text:
                if (listener != null) {
                    listener.onRightClick(view);
                }
                break;
            case R.id.head_sub_right_img:
                if (listener != null) {
                    listener.onSubRightClick(headSubRightImg);
                }
                break;
            case R.id.head_title:
                if (listener != null) {
                    listener.onTitleClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnTitleItemClickListener(OnTitleItemClickListener listener) {
        this.listener = listener;
    }

    public View getRightView() {
        return headRightImg;
    }

    /**
     * Sets text from a resource but, unlike the String overload, leaves visibility unchanged.
     */
    public void setRightText(int text) {
        headRightText.setText(text);
    }
    public void setRightText(String text) {
        // Null or empty text hides the view with GONE; any other text shows it.
        headRightText.setVisibility(TextUtils.isEmpty(text)?GONE:VISIBLE);
        headRightText.setText(text);
    }

    /**
     * Hiding uses GONE here, not the INVISIBLE that the drawable setters use.
     */
    public void setRightImgVisible(boolean isVisible) {
        headRightImg.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * The null check covers calls made before binding or after unbind, when the view fields are
     * null.
     */
    public void setSubRightEnable(boolean enable) {
        if (headSubRightImg != null) {
            headSubRightImg.setEnabled(enable);
        }
    }

    public void setRightEnable(boolean enable) {
        if (headRightImg != null) {
            headRightImg.setEnabled(enable);
        }
    }

    public void setSubRightSelectable(boolean enable) {
        if (headSubRightImg != null) {
            headSubRightImg.setSelected(enable);
        }
    }

    public void setRightSelectable(boolean enable) {
        if (headRightImg != null) {
            headRightImg.setSelected(enable);
        }
    }

    /**
     * Tints the right image only; the stored themeColor field, the title colour and the left icon
     * are unchanged.
     */
    public void setThemeColor(int themeColor) {
        if (headRightImg != null) {
            headRightImg.setColorFilter(themeColor);
        }
    }

    public View getTitle() {
        return headTitle;
    }

    /**
     * Takes a drawable resource id; the zeros in the other three positions mean no drawable there.
     */
    public void setTitleDrawableRight(int resourceId) {
        headTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,resourceId,0);
    }


}
