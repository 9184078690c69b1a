/*
 * Lets the user type feedback and shows a live character count. The right-hand action sends the
 * text through commitFeedback, then shows a thank-you toast and closes on success.
 */
package com.ellafen.demo.ui.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqFeedback;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.lifecycle.RxUtils;

public class FeedbackActivity extends BaseAct {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    protected void initEvent() {
        // Each edit rewrites the counter as the length over 500, so 37 characters shows "37/500".
        // The counter only displays the length and does not block longer input.
        etContent.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tvCount.setText(charSequence.length() + "/500");
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        String contentStr = etContent.getText().toString();
        // Empty input returns quietly, with no request and no message.
        if (TextUtils.isEmpty(contentStr)) {
            return;
        }
        // The request carries only the content string, wrapped by ReqFeedback.create. Only
        // onSuccess is overridden here, so the screen closes only after a successful response.
        Api.getInstanceService().commitFeedback(ReqFeedback.create(contentStr))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("感谢您的反馈!");
                        finish();
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
