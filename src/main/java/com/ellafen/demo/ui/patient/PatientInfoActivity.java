/*
 * Shows one patient's name, sex and age, fetched by the id passed under the key entity, and has
 * rows that open that patient's inquiry order, follow-up order and prescription record screens,
 * each given the id under patient_id. initEvent reads the id before the base setup runs, and
 * requestData fetches the details and fills the header on success.
 */
package com.ellafen.demo.ui.patient;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.bean.PatientInfoEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.mine.order.FollowUpOrderActivity;
import com.ellafen.demo.ui.mine.order.InquiryOrderActivity;
import com.ellafen.demo.widget.KeyValueView;

public class PatientInfoActivity extends BaseAct {

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.kv_electric_record)
    KeyValueView kvElectricRecord;
    @BindView(R.id.kv_inquiry_order)
    KeyValueView kvInquiryOrder;
    @BindView(R.id.kv_second_order)
    KeyValueView kvSecondOrder;
    @BindView(R.id.kv_consultation_order)
    KeyValueView kvConsultationOrder;
    @BindView(R.id.kv_prescription_record)
    KeyValueView kvPrescriptionRecord;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_info;
    }

    @Override
    protected void initEvent() {
        // Read before super.initEvent so that the id is already set for whatever the base class
        // starts from there.
        id=getIntent().getStringExtra("entity");
        super.initEvent();
    }

    @Override
    public void requestData() {
        // The base request runs first; the patient fetch comes after it and fills the header only
        // on success.
        super.requestData();
        Api.getInstanceService().getPatientInfo(ReqId.create(id)).compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<PatientInfoEntity>() {
                    @Override
                    public void onSuccess(PatientInfoEntity results) {
                        setData(results);
                    }
                });
    }

    private void setData(PatientInfoEntity results) {
        tvName.setText(results.name);
        // Sex, two spaces, then the age with the 岁 suffix; for example, sex M and age 30 give "M
        // 30岁".
        tvSex.setText(results.sex+"  "+results.age+"岁");
    }

    @OnClick({R.id.kv_inquiry_order, R.id.kv_prescription_record, R.id.kv_second_order, R.id.kv_consultation_order, R.id.kv_electric_record})
    public void onViewClicked(View view) {
        Intent intent;
        // All five rows are routed here by view id, and each screen opened from here receives the
        // same patient id.
        switch (view.getId()) {
            case R.id.kv_inquiry_order:
                intent=new Intent(this, InquiryOrderActivity.class).putExtra("patient_id",id);
                AppManager.get().startActivity(intent);
                break;

            case R.id.kv_second_order:
                intent=new Intent(this, FollowUpOrderActivity.class).putExtra("patient_id",id);
                AppManager.get().startActivity(intent);
                break;
            case R.id.kv_consultation_order:
                break;
            case R.id.kv_electric_record:
                break;
            case R.id.kv_prescription_record:
                intent=new Intent(this, PrescriptionRecordActivity.class).putExtra("patient_id",id);
                AppManager.get().startActivity(intent);
                break;
        }
    }
}
