/*
 * Edits the doctor's advice for one consultation order. The ChatInfo from the "entity" extra
 * supplies the order id for both network calls. requestData fetches the inquiry result and writes
 * its existing advice into the editor, and the right-hand title action submits the edited text as
 * a visit order. A successful submit shows a toast, hides the keyboard and closes the screen.
 */
package com.ellafen.demo.ui.prescription;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.common.utils.InputMethodUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqVisitOrder;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.InquiryResultEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class DoctorAdviceActivity extends BaseAct {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private ChatInfo chatInfo;

    @Override
    protected void initEvent() {
        super.initEvent();
        // Must be present, because requestData and onRightClick both read its order id.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("entity");

        etContent.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the current length: for example, 37 characters show "37/500". This
                // listener does not cut the text.
                tvCount.setText(s.length() + "/500");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_advice;
    }

    @Override
    public void requestData() {
        super.requestData();
        Api.getInstanceService().getInquiryResult(ReqId.create(chatInfo.getOrderId()))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<InquiryResultEntity>() {
                    @Override
                    public void onSuccess(InquiryResultEntity results) {
                        renderDetail(results);
                    }
                });
    }

    //渲染详情
    private void renderDetail(InquiryResultEntity entity) {
        // Replaces any text typed before the fetch returned, and fires the counter listener so the
        // count matches the loaded text.
        etContent.setText(entity.doctorAdvice);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            // The toast reuses the field's hint as its message, so the prompt follows the layout
            // text.
            RxToast.normal(etContent.getHint().toString());
            return;
        }
        // Only the order id and the advice text are sent.
        ReqVisitOrder req = ReqVisitOrder.create(chatInfo.getOrderId(), content);
        Api.getInstanceService().commitVisitOrder(req)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.normal("提交成功");
                        // The keyboard is hidden before finish so it does not stay over the
                        // previous screen.
                        InputMethodUtils.hideSoftInput(DoctorAdviceActivity.this);
                        finish();
                    }
                });
    }
}
