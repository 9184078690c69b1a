/*
 * A composite button that inflates a text view wrapped in a ShadowLayout and takes its label and
 * style type from XML attributes. setBtnBg switches among three styles by setting the text color,
 * background and shadow together. Clicks are caught by the shadow layer and passed on to the
 * listener stored by setOnClickListener, with the button itself as the source view.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ellafen.demo.R;
import com.lihang.ShadowLayout;

/**
 * Describe : 带阴影的按钮
 */

public class ShadowButton extends FrameLayout {

    private TextView tvButton;
    /**
     * The shadow container from the inflated layout: it receives the clicks, and its shadow is
     * switched on or off by the style type.
     */
    private ShadowLayout tv_shadow;
    private OnClickListener onClickListener;//点击事件的监听

    public ShadowButton(Context context) {
        this(context, null);
    }

    public ShadowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated once whether the button is built from
     * code or from XML.
     */
    public ShadowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * 0 灰色。   1 蓝色有阴影，   2 无色无阴影
     */
    public void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowButton);
        // The type defaults to 1 (blue with shadow).
        String text = typedArray.getString(R.styleable.ShadowButton_sb_text);
        int btnType = typedArray.getInteger(R.styleable.ShadowButton_sb_type, 1);
        // The array is recycled as soon as the text and type are copied into locals, before any
        // view work.
        typedArray.recycle();

        // attachToRoot is true, so the layout becomes a child of this FrameLayout and the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_shadow_btn, this, true);
        tvButton = findViewById(R.id.tv_button);
        tv_shadow = findViewById(R.id.tv_shadow);

        //设置文字
        tvButton.setText(text);
        //设置格式
        setBtnBg(btnType);

        //设置点击事件
        tv_shadow.setOnClickListener(v -> {
            // The field is read when the click happens, so a listener set after construction still
            // fires; the outer button, not the shadow view, is passed as the source.
            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        });
    }


    @Override
    public void setOnClickListener(OnClickListener l) {
        // Storing the listener here as well as in super is what lets the shadow layer's click
        // handler forward to it.
        super.setOnClickListener(l);
        this.onClickListener = l;
    }

    public void setText(String str){
        tvButton.setText(str);
    }

    /**
     *
     * @param btnType
     *
     * 灰色。   0
     * 蓝色有阴影，   1
     * 无色无阴影。    2
     */
    public void setBtnBg(int btnType){
        // Values other than 0, 1 or 2 match no case, so the text color, background and shadow stay
        // as they were.
        switch (btnType){
            case 0:
                tvButton.setTextColor(0xff999999);
                tvButton.setBackground(getResources().getDrawable(R.drawable.shape_gray_18));
                tv_shadow.setShowShadow(false);
                break;
            case 1:
                tvButton.setTextColor(Color.WHITE);
                tvButton.setBackground(getResources().getDrawable(R.drawable.shape_blue_18));
                tv_shadow.setShowShadow(true);
                break;
            case 2:
                tvButton.setTextColor(0xff81D8CF);
                tvButton.setBackground(getResources().getDrawable(R.drawable.shape_bg));
                tv_shadow.setShowShadow(false);
                break;
        }


    }


}
