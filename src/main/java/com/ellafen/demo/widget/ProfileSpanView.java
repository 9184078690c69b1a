/*
 * Shows a consent sentence with two clickable titles, and the view itself works as a toggle.
 * initView sets the text style, builds the sentence, and places a ClickableSpan over each title
 * that opens a web page. It also enables LinkMovementMethod so those spans receive taps. onClick
 * flips the selected state, which starts out unselected.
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

import com.ellafen.demo.R;
import com.ellafen.demo.utils.UIUtils;

public class ProfileSpanView extends AppCompatTextView implements View.OnClickListener {

    private View.OnClickListener onClickListener;
    private String privacyLink;
    private String lawLink;

    public ProfileSpanView(Context context) {
        super(context);
        initView(context);
    }

    public ProfileSpanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProfileSpanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.START);
        // Plain setTextSize takes scaled pixels, so this is 12sp.
        setTextSize(12);
        setTextColor(ContextCompat.getColor(context, R.color.text_title));
        // Without this movement method the ClickableSpans would not receive clicks.
        setMovementMethod(LinkMovementMethod.getInstance());

        StringBuilder builder = new StringBuilder("我已阅读并同意");
        builder.append("《用户协议》");
        // agreementEnd marks the end of the first title and privacyEnd the end of the second. With
        // these strings they are 13 and 20.
        int agreementEnd = builder.length();
        builder.append("和");
        builder.append("《隐私政策》");
        int privacyEnd = builder.length();

        SpannableString ss = new SpannableString(builder.toString());
        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the web page inside the app, using the first title as the page title.
                UIUtils.startWebActivity("用户协议", "https://portal.clinic.example/#/move/?type=DOCTOR_AGREEMENT");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UIUtils.startWebActivity("隐私政策", "https://portal.clinic.example/#/move/?type=DOCTOR_PRIVACY_POLICY");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(context, R.color.text_blue));
            }
        };
        // 7 为前缀"我已阅读并同意"的长度
        ss.setSpan(agreementSpan, 7, agreementEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // agreementEnd + 1 skips the single connector character, so the second span covers 14 to
        // 20, exactly the second title. The exclusive end keeps any text typed at the end from
        // joining the span.
        ss.setSpan(privacySpan, agreementEnd + 1, privacyEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(ss);
        // With this listener, taps on the view flip its selection.
        setOnClickListener(this);
        setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Toggles the state, so isSelected reads true after an odd number of handled taps.
        ProfileSpanView.this.setSelected(!isSelected());
    }

    public void setPrivacyLink(String privacyLink) {
        this.privacyLink = privacyLink;
    }

    public void setLawLink(String lawLink) {
        this.lawLink = lawLink;
    }
}
