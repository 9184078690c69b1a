/*
 * Screen where a consultation report for one MDT order is written and submitted. initEvent reads
 * the order from the launching intent, either a list item or a detail object, fills the read-only
 * header from it, and records the order id and whether the user is a doctor rather than an
 * assistant. requestData loads any report already saved for that id and prefills the six text
 * fields unless it is an image report. Submitting checks that all six fields are non-empty and
 * sends them in one request. On success it closes the screen, first opening the signing screen for
 * doctors.
 */
package com.ellafen.demo.ui.mdt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.api.request.ReqWriteReport;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.base.MdtOrderBean;
import com.ellafen.demo.bean.ConsultationReportEntity;
import com.ellafen.demo.bean.MdtOrderDetailBean;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.UserUtils;
import com.ellafen.demo.widget.KeyValueView;

public class WriteReportActivity extends BaseAct{
    @BindView(R.id.kv_username)
    KeyValueView kvUsername;
    @BindView(R.id.kv_sex)
    KeyValueView kvSex;
    @BindView(R.id.kv_age)
    KeyValueView kvAge;
    @BindView(R.id.kv_doctor_assistant)
    KeyValueView kvDoctorAssistant;
    @BindView(R.id.kv_doctor_name)
    KeyValueView kvDoctorName;
    @BindView(R.id.kv_time)
    KeyValueView kvTime;
    @BindView(R.id.et_disease_history)
    EditText etDiseaseHistory;
    @BindView(R.id.et_consultation_summary)
    EditText etConsultationSummary;
    @BindView(R.id.et_diagnosis_result)
    EditText etDiagnosisResult;
    @BindView(R.id.et_treatment_plan)
    EditText etTreatmentPlan;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_consultation_request)
    EditText etConsultationRequest;
    @BindView(R.id.et_inspection_report)
    EditText etInspectionReport;

    /**
     * Only one of mdtOrder and mdtDetail is set, depending on isDetail. The other stays null.
     */
    private MdtOrderBean mdtOrder;
    private MdtOrderDetailBean mdtDetail;
    /**
     * True when the order's isAssistantDoctor() is false; decides whether a successful submit also
     * opens ConsultationReportActivity.
     */
    private boolean isDoctor;
    /**
     * Taken from the is_mdt_detail extra, false when absent; picks which type the entity extra is
     * cast to.
     */
    private boolean isDetail;
    /**
     * Id taken from whichever bean was passed; used both to load an existing report and as the
     * orderId of the submitted one.
     */
    private String orderId;
    /**
     * One request object per screen; every field is overwritten on each submit, so a retry after a
     * failure sends the current text.
     */
    private ReqWriteReport reqWriteReport = new ReqWriteReport();

    @Override
    public void requestData() {
        // The saved report is fetched by orderId, so initEvent must have set it before this runs.
        super.requestData();
        Api.getInstanceService().getConsultationReport(ReqMdtOrderDetail.create(orderId))
                .compose(RxUtils.applySchedulers(this))
                .subscribe(new ResponseBoxSubscriber<ConsultationReportEntity>() {
                    @Override
                    public void onSuccess(ConsultationReportEntity results) {
                        setData(results);
                    }
                });
    }

    private void setData(ConsultationReportEntity results) {
        // An empty result or an image report leaves the fields unchanged; only text reports are
        // copied in.
        if (DataUtils.isEmpty(results) || results.isImg()) return;
        etDiseaseHistory.setText(results.medicalHistorySummary);
        etConsultationSummary.setText(results.consultationSummary);
        etDiagnosisResult.setText(results.diagnosisResults);
        etTreatmentPlan.setText(results.treatmentPlan);
        etInspectionReport.setText(results.checkup);
        etConsultationRequest.setText(results.demand);
    }

    @Override
    protected void initEvent() {
        isDetail = getIntent().getBooleanExtra("is_mdt_detail", false);
        if (isDetail) {
            // The entity extra is required: if it is missing the cast yields null and reading id
            // throws NullPointerException.
            mdtDetail = (MdtOrderDetailBean) getIntent().getSerializableExtra("entity");
            orderId = mdtDetail.id;
            isDoctor = !mdtDetail.isAssistantDoctor();
        } else {
            mdtOrder = (MdtOrderBean) getIntent().getSerializableExtra("entity");
            orderId = mdtOrder.id;
            isDoctor = !mdtOrder.isAssistantDoctor();
        }
        // The header is filled only after the bean and isDetail are set, and the base initEvent
        // runs last so anything it starts already sees orderId.
        setTopData();
        super.initEvent();
    }

    /**
     * The two bean types name some fields differently: sex comes from getPatientSex() for list
     * items, and the doctor line comes from consultantDoctors versus doctors. The assistant line
     * always shows the logged-in user's name, not a value from the order.
     */
    private void setTopData() {
        if (isDetail) {
            kvUsername.setValueText(mdtDetail.patientName);
            kvSex.setValueText(mdtDetail.patientSex);
            kvAge.setValueText(mdtDetail.patientAge);
            kvTime.setValueText(mdtDetail.mdtAppointmentTime);
            kvDoctorName.setValueText(mdtDetail.consultantDoctors);
            kvDoctorAssistant.setValueText(UserUtils.getInstance().getUserInfo().name);
        } else {
            kvUsername.setValueText(mdtOrder.patientName);
            kvSex.setValueText(mdtOrder.getPatientSex());
            kvAge.setValueText(mdtOrder.patientAge);
            kvTime.setValueText(mdtOrder.mdtAppointmentTime);
            kvDoctorName.setValueText(mdtOrder.doctors);
            kvDoctorAssistant.setValueText(UserUtils.getInstance().getUserInfo().name);

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_report;
    }


    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // Fields are checked in a fixed order, and the first empty one shows its toast and aborts.
        // For example, if both the request and the diagnosis are blank, only the request prompt
        // appears. TextUtils.isEmpty treats whitespace-only text as filled.
        if (view.getId() == R.id.tv_commit) {
            String etConsultationRequestStr = etConsultationRequest.getText().toString();
            if (TextUtils.isEmpty(etConsultationRequestStr)) {
                RxToast.showToast("请输入会诊要求");
                return;
            }
            String etInspectionReportStr = etInspectionReport.getText().toString();
            if (TextUtils.isEmpty(etInspectionReportStr)) {
                RxToast.showToast("请输入检查报告");
                return;
            }
            String diseaseHistory = etDiseaseHistory.getText().toString();
            if (TextUtils.isEmpty(diseaseHistory)) {
                RxToast.showToast("请输入病史摘要");
                return;
            }
            String consultationSummary = etConsultationSummary.getText().toString();
            if (TextUtils.isEmpty(consultationSummary)) {
                RxToast.showToast("请输入会诊摘要");
                return;
            }
            String diagnosisResult = etDiagnosisResult.getText().toString();
            if (TextUtils.isEmpty(diagnosisResult)) {
                RxToast.showToast("请输入诊断结果");
                return;
            }
            String treatmentPlan = etTreatmentPlan.getText().toString();
            if (TextUtils.isEmpty(treatmentPlan)) {
                RxToast.showToast("请输入治疗方案");
                return;
            }
            reqWriteReport.orderId = orderId;
            // isImage is always "0" when sent from this screen.
            reqWriteReport.isImage = "0";
            reqWriteReport.checkup = etInspectionReportStr;
            reqWriteReport.demand = etConsultationRequestStr;
            reqWriteReport.medicalHistorySummary = diseaseHistory;
            reqWriteReport.consultationSummary = consultationSummary;
            reqWriteReport.diagnosisResults = diagnosisResult;
            reqWriteReport.treatmentPlan = treatmentPlan;

            Api.getInstanceService().writeMdtOrderReport(reqWriteReport).compose(RxUtils.applySchedulers(this))
                    .subscribe(new ResponseBoxSubscriber<Object>() {
                        @Override
                        public void onSuccess(Object results) {
                            RxToast.showToast("提交成功");
                            // The signing screen is started before finish(), so for a doctor this
                            // screen closes as the next one opens; an assistant just returns.
                            if (isDoctor) {
                                skipToSignName();
                            }
                            finish();
                        }
                    });
        }
    }

    private void skipToSignName() {
        Intent intent = new Intent(this, ConsultationReportActivity.class);
        // The order id is sent as a String under the entity key, unlike the bean objects this
        // screen itself receives under the same key.
        intent.putExtra("entity", orderId);
        AppManager.get().startActivity(intent);
    }

}
