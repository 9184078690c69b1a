/*
 * Shows a consultation order's details and lets the doctor write the diagnosis result and the
 * medical order, with behaviour chosen by the service type in the "entity" ChatInfo. "REVISIT"
 * hides the initial-visit section, loads the revisit result and submits only the order. "MDT"
 * loads and submits nothing. Any other type, null included, shows the section, loads the inquiry
 * result and submits both fields. requestData and onViewClicked test the type the same way, so the
 * form that is loaded is the one that is submitted.
 */
package com.ellafen.demo.ui.prescription;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.utils.InputMethodUtils;
import com.ellafen.common.widget.RxToast;
import com.ellafen.common.widget.SimpleOnTextChangeListener;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.api.request.ReqReVisitOrder;
import com.ellafen.demo.api.request.ReqVisitOrder;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.InquiryResultEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.ShadowButton;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class DoctorOrderActivity extends BaseAct {
    @BindView(R.id.kv_person)
    KeyValueView kvPerson;
    @BindView(R.id.kv_service_type)
    KeyValueView kvServiceType;
    @BindView(R.id.kv_datetime)
    KeyValueView kvDatetime;
    @BindView(R.id.kv_disease_desc)
    KeyValueView kvDiseaseDesc;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.et_order)
    EditText etOrder;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.btn_commit)
    ShadowButton btnCommit;
    @BindView(R.id.container_initial)
    View containerInitial;

    private ChatInfo chatInfo;

    @Override
    protected void initEvent() {
        // Every later call depends on this object's service type and order id.
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("entity");
        etResult.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For example, 120 characters show "120/500"; the listener only reports the length
                // and does not limit input.
                tvResultCount.setText(s.length() + "/500");
            }
        });

        etOrder.addTextChangedListener(new SimpleOnTextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvOrderCount.setText(s.length() + "/500");
            }
        });
    }

    @Override
    protected boolean isFixKeyboard() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_order;
    }

    @Override
    public void requestData() {
        // Calling equals on the constant keeps a null service type from throwing here; null falls
        // through to the last branch, since it is not "MDT".
        if ("REVISIT".equals(chatInfo.getServiceType())) {
            containerInitial.setVisibility(View.GONE);
            Api.getInstanceService().getRevisitResult(ReqId.create(chatInfo.getOrderId()))
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<InquiryResultEntity>() {
                        @Override
                        public void onSuccess(InquiryResultEntity results) {
                            renderDetail(results);
                        }
                    });
        } else if (!"MDT".equals(chatInfo.getServiceType())) {
            // For MDT neither branch runs, so the fields stay empty and the section keeps its
            // layout visibility.
            containerInitial.setVisibility(View.VISIBLE);
            Api.getInstanceService().getInquiryResult(ReqId.create(chatInfo.getOrderId()))
                    .compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<InquiryResultEntity>() {
                        @Override
                        public void onSuccess(InquiryResultEntity results) {
                            renderDetail(results);
                        }
                    });
        }

    }

    //渲染详情
    private void renderDetail(InquiryResultEntity entity) {
        kvPerson.setValueText(entity.sickName);
        kvDiseaseDesc.setValueText(entity.content);
        kvServiceType.setValueText(entity.type);
        kvDatetime.setValueText(entity.date);
        // The result field is filled only when firstVisit has text, so a missing value leaves
        // whatever the editor already holds.
        if (!DataUtils.isEmpty(entity.firstVisit) && !TextUtils.isEmpty(entity.firstVisit)) {
            etResult.setText(entity.firstVisit);
        }

        // The advice is written unconditionally, even when the server sends none.
        etOrder.setText(entity.doctorAdvice);
    }

    /**
     * 提交医嘱
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Uses the same branching as requestData: an MDT order has no submit action here, so the
        // tap does nothing.
        if ("REVISIT".equals(chatInfo.getServiceType())) {
            commitReVisitOrder();
        } else if (!"MDT".equals(chatInfo.getServiceType())) {
            commitVisitOrder();
        }
    }

    private void commitVisitOrder() {
        String result = etResult.getText().toString();
        // The result is checked before the order, so when both are blank the toast shows the
        // result field's hint.
        if (TextUtils.isEmpty(result)) {
            RxToast.normal(etResult.getHint().toString());
            return;
        }
        String order = etOrder.getText().toString();
        if (TextUtils.isEmpty(order)) {
            RxToast.normal(etOrder.getHint().toString());
            return;
        }
        // An initial-visit submit sends the order id, the order text and the result text.
        ReqVisitOrder req = ReqVisitOrder.create(chatInfo.getOrderId(), order, result);
        Api.getInstanceService().commitVisitOrder(req)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.normal("提交成功");
                        InputMethodUtils.hideSoftInput(DoctorOrderActivity.this);
                        finish();
                    }
                });
    }

    private void commitReVisitOrder() {
        String order = etOrder.getText().toString();
        if (TextUtils.isEmpty(order)) {
            RxToast.normal(etOrder.getHint().toString());
            return;
        }
        // A revisit sends only the order id and the order text; the hidden result field is never
        // read.
        ReqReVisitOrder req = ReqReVisitOrder.create(chatInfo.getOrderId(), order);
        Api.getInstanceService().commitReVisitOrder(req)
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.normal("提交成功");
                        InputMethodUtils.hideSoftInput(DoctorOrderActivity.this);
                        finish();
                    }
                });
    }
}
