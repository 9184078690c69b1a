/*
 * Shows one prescription's audit result, patient details, drug list and manual review, loaded
 * through PrescriptionDetailPresenter with the id, order id and type taken from the launching
 * intent. The answer arrives in getDetailData, which sets every view on each call, so a reload
 * redraws the whole screen. For a rejected prescription two buttons can appear: one opens
 * PrescribeActivity to correct it, the other commits it as it is and then asks the presenter for
 * the detail again.
 */
package com.ellafen.demo.ui.patient;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqId2;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.adapter.PrescribeDrug2Adapter;
import com.ellafen.demo.ui.prescription.PrescribeActivity;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.PingFangScMediumTextView;
import com.ellafen.demo.widget.ShadowButton;
import com.bumptech.glide.Glide;

/**
 * 处方详情
 */

public class PrescriptionDetailActivity extends BaseMvpAct<PrescriptionDetailView, PrescriptionDetailPresenter> implements PrescriptionDetailView {
    @BindView(R.id.tv_num)
    PingFangScMediumTextView tvNum;
    @BindView(R.id.tv_age)
    PingFangScMediumTextView tvAge;
    @BindView(R.id.tv_pay_type)
    PingFangScMediumTextView tvPayType;
    @BindView(R.id.tv_department)
    PingFangScMediumTextView tvDepartment;
    @BindView(R.id.tv_date)
    PingFangScMediumTextView tvDate;
    @BindView(R.id.tv_name)
    PingFangScMediumTextView tvName;
    @BindView(R.id.tv_sex)
    PingFangScMediumTextView tvSex;
    @BindView(R.id.tv_phone)
    PingFangScMediumTextView tvPhone;
    @BindView(R.id.tv_inquiry_result)
    PingFangScMediumTextView tvInquiryResult;
    @BindView(R.id.rcv_drug)
    RecyclerView rcvDrug;
    @BindView(R.id.iv_auth_img)
    ImageView ivAuthImg;
    @BindView(R.id.tv_check_name)
    TextView tvCheckName;
    @BindView(R.id.tv_act_prescription_detail_result)
    TextView tv_act_prescription_detail_result;
    @BindView(R.id.tv_act_prescription_detail_des)
    TextView tv_act_prescription_detail_des;
    @BindView(R.id.kvv_audit_pharmacist_job_number)
    KeyValueView kvv_audit_pharmacist_job_number;
    @BindView(R.id.kvv_audit_pharmacist_name)
    KeyValueView kvv_audit_pharmacist_name;
    @BindView(R.id.kvv_audit_time)
    KeyValueView kvv_audit_time;
    @BindView(R.id.kvv_audit_opinion)
    KeyValueView kvv_audit_opinion;
    @BindView(R.id.sbt_return_for_correction)
    ShadowButton sbt_return_for_correction;
    @BindView(R.id.sbt_compulsory_execution)
    ShadowButton sbt_compulsory_execution;
    @BindView(R.id.ll_manually_review)
    LinearLayout ll_manually_review;

    /**
     * The three keys of this prescription, read once in initEvent and reused by the detail
     * request, the forced commit and the correction intent; each is null if the intent lacks that
     * extra.
     */
    private String id;
    private String orderId;
    private String type;
    private PrescribeDrug2Adapter drugAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_detail;
    }

    @Override
    protected void initEvent() {
        // These must be set before requestData runs, since it passes them unchanged to the
        // presenter.
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("order_id");
        type = getIntent().getStringExtra("type");
        // The adapter is bound now, before any data, so the setNewData call in getDetailData has a
        // list to fill.
        rcvDrug.setLayoutManager(new LinearLayoutManager(this));
        drugAdapter = new PrescribeDrug2Adapter();
        drugAdapter.bindToRecyclerView(rcvDrug);
    }

    @Override
    public void requestData() {
        // The base class's own requestData runs before the detail is fetched.
        super.requestData();
        getPresenter().getPrescriptionDetail(id, orderId, type);
    }

    @Override
    public PrescriptionDetailPresenter createPresenter() {
        return new PrescriptionDetailPresenter();
    }

    @Override
    public void getDetailData(PrescribeDetailEntity results) {
        String des = "";
        String result = "";

        // A status other than these three leaves result and des empty, which hides both text views
        // below. The rejection's buttons go again when a reload finds it forced through.
        sbt_compulsory_execution.setVisibility(View.GONE);
        sbt_return_for_correction.setVisibility(View.GONE);
        // Only the exact strings PASS, REJECT and WAIT match; a REJECT, for example, fills result
        // with the failure text and des with the server's checkContent.
        switch (results.checkStatus) {
            case "PASS":
                result = "审核成功";
                des = "处方审核通过，已发给患者。";
                break;
            case "REJECT":
                result = "审核失败";
                des = results.checkContent;
                // 是否可强制执行
                sbt_compulsory_execution.setVisibility("0".equals(results.isDisable) ? View.VISIBLE : View.GONE);
                // Return for correction always shows on a rejection, while the forced-commit
                // button above shows only when isDisable equals "0"; any other value, including
                // null, hides it.
                sbt_return_for_correction.setVisibility(View.VISIBLE);
                break;
            case "WAIT":
                result = "审核中";
                des = "您提交的处方正在审核中，请耐心等待";
                break;
        }

        // 手动审核内容展示
        if (TextUtils.isEmpty(results.manualCheckContent) || TextUtils.isEmpty(results.manualCheckTime)) {
            // The block needs both content and time; its rows then hide one by one on their own
            // field, so with content and time but no pharmacist id the block shows without the
            // job-number row.
            ll_manually_review.setVisibility(View.GONE);
        } else {
            ll_manually_review.setVisibility(View.VISIBLE);
        }
        kvv_audit_pharmacist_job_number.setVisibility(TextUtils.isEmpty(results.manualCheckPharmaceutistId) ? View.GONE : View.VISIBLE);
        kvv_audit_pharmacist_name.setVisibility(TextUtils.isEmpty(results.manualCheckPharmaceutist) ? View.GONE : View.VISIBLE);
        kvv_audit_time.setVisibility(TextUtils.isEmpty(results.manualCheckTime) ? View.GONE : View.VISIBLE);
        kvv_audit_opinion.setVisibility(TextUtils.isEmpty(results.manualCheckContent) ? View.GONE : View.VISIBLE);
        // Values are set even on hidden rows, so each row holds the latest load's data.
        kvv_audit_pharmacist_job_number.setValueText(results.manualCheckPharmaceutistId);
        kvv_audit_pharmacist_name.setValueText(results.manualCheckPharmaceutist);
        kvv_audit_time.setValueText(results.manualCheckTime);
        kvv_audit_opinion.setValueText(results.manualCheckContent);

        // With an unmatched status both result and des stay empty and both lines hide; a REJECT
        // with empty checkContent hides only the description.
        tv_act_prescription_detail_result.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
        tv_act_prescription_detail_des.setVisibility(TextUtils.isEmpty(des) ? View.GONE : View.VISIBLE);
        tv_act_prescription_detail_result.setText(result);
        tv_act_prescription_detail_des.setText(des);
        tvNum.setText(results.prescriptionNum);
        tvAge.setText(results.age);
        tvPayType.setText(results.feeType);
        tvDepartment.setText(results.departName);
        tvDate.setText(results.createTime);
        tvName.setText(results.sickName);
        tvSex.setText(results.sex);
        tvPhone.setText(results.mobile);
        tvInquiryResult.setText(results.medicalCertificate);
        tvCheckName.setText(String.format("审方：%s", results.checkPharmaceutist));
        // Replaces the drug list with this load's drugs rather than appending to it.
        drugAdapter.setNewData(results.drugs);

        // With no signet URL the image view is left as it was, so a reload keeps any seal loaded
        // before.
        if (!TextUtils.isEmpty(results.doctorSignet)) {
            Glide.with(this).load(results.doctorSignet).into(ivAuthImg);
        }

        // Listeners are set on every load, each replacing the last, and attach even to hidden
        // buttons, which take no clicks while gone.
        sbt_compulsory_execution.setOnClickListener(view -> compulsoryExecution());
        sbt_return_for_correction.setOnClickListener(view -> jump2PrescribeAct());
    }

    /**
     * Opens PrescribeActivity in correction mode with the same keys; the order id travels under
     * the extra named entity, not order_id.
     */
    private void jump2PrescribeAct() {
        Intent intent = new Intent(App.getAppContext(), PrescribeActivity.class);
        intent.putExtra("return_for_correction", true);
        intent.putExtra("id", id);
        intent.putExtra("entity", orderId);
        intent.putExtra("type", type);
        AppManager.get().startActivity(intent);
    }

    /**
     * Commits the prescription with the same three keys and, only on success, reloads the detail
     * so the screen shows the new status; the returned object is ignored.
     */
    private void compulsoryExecution() {
        Api.getInstanceService()
                .commitPrescribeResult(ReqId2.create(id, orderId, type))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        getPresenter().getPrescriptionDetail(id, orderId, type);
                    }
                });
    }
}
