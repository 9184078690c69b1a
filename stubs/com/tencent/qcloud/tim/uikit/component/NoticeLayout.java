// Stand-in for Tencent's TUIKit (the IM UI kit), over the in-memory IM stand-in.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;

/** Notice bar above the messages: a text, an extra text (e.g. a countdown) and a time; hidden until shown. */
public class NoticeLayout extends LinearLayout {
    private TextView content;
    private TextView contentExtra;
    private TextView time;

    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tuikit_notice_layout, this);
        content = findViewById(R.id.tuikit_notice_content);
        contentExtra = findViewById(R.id.tuikit_notice_content_extra);
        time = findViewById(R.id.tuikit_notice_time);
        setVisibility(GONE);
    }

    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }

    public TextView getTime() {
        return time;
    }
}
