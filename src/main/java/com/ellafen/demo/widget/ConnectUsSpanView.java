/*
 * Shows a centred grey notice that ends with a phone number from resources, with a blue clickable
 * span at its tail that starts a phone call through CommonUtils.callPhone. All three constructors
 * run the same initView. A plain click on the view toggles its selected state.
 */
package com.ellafen.demo.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ellafen.common.utils.DeviceUtils;
import com.ellafen.demo.R;
import com.ellafen.demo.utils.CommonUtils;

public class ConnectUsSpanView extends androidx.appcompat.widget.AppCompatTextView implements View.OnClickListener{


    public ConnectUsSpanView(Context context) {
        super(context);
        initView(context);
    }

    public ConnectUsSpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConnectUsSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化view
     * 这里通过setMovementMethod设置了textview中文本的点击方式
     */
    private void initView(final Context context) {
        // Horizontal padding of 15dp converted to pixels, with no vertical padding.
        int padding = DeviceUtils.dipToPX(15.0F);
        setPadding(padding, 0, padding, 0);
        this.setGravity(Gravity.CENTER);
        this.setTextSize(12);//设置字体大小
        this.setTextColor(ContextCompat.getColor(context, R.color.text_gray6));
        // LinkMovementMethod is what makes the ClickableSpan react to touches; without it the span
        // is only coloured.
        this.setMovementMethod(LinkMovementMethod.getInstance());

        String str = "温馨提示：如果您想要打开或关闭选项，或者更改电话问诊、视频问诊、复诊的时间，请和管理员联系，联系电话："+getResources().getString(R.string.phone_number);
        // The span runs from the fixed offset 51 to this end index; the offset is counted in the
        // string as built here, so editing the prefix text changes which characters are clickable.
        int phoneEndIndex = str.length();

        SpannableString spannableString = new SpannableString(str);

        // 为独立电话文本设置点击事件，以及改变字体颜色
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Calls the extra listener first, if one is set, then dials the same resource
                // number.
                if (onClickListener != null) {
                    onClickListener.onClick(widget);
                }
                CommonUtils.callPhone(getResources().getString(R.string.phone_number),true,context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the colour is set and the default draw state is not applied, so the link
                // has no underline.
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
            }
        }, 51, phoneEndIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        setText(spannableString);
        // The view is its own click listener and starts unselected.
        setOnClickListener(this);
        setSelected(false);
    }
    private OnClickListener onClickListener;


    @Override
    public void onClick(View v) {
        // Flips the selected state on each click.
        setSelected(!isSelected());
    }
}
