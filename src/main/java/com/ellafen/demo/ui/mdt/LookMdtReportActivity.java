/*
 * Shows a finished consultation report in read-only form. initEvent reads the order id from the
 * intent, requestData passes it to the presenter, and the presenter returns the report through
 * setData. setData picks one of two layouts: an image report shows the report picture with
 * signature images below it, while a text report fills in the patient and consultation fields.
 * Both layouts show the signatures from signList through the same adapter. Tapping the report
 * image opens a preview of it.
 */
package com.ellafen.demo.ui.mdt;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.bean.ConsultationReportEntity;
import com.ellafen.demo.manager.DialogManager;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.GlideUtils;
import com.ellafen.demo.widget.KeyValueView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LookMdtReportActivity extends BaseMvpAct<LookReportView, LookReportPresenter> implements LookReportView {
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.kv_patient_sex)
    KeyValueView kvPatientSex;
    @BindView(R.id.kv_patient_age)
    KeyValueView kvPatientAge;
    @BindView(R.id.kv_time)
    KeyValueView kvTime;
    @BindView(R.id.tv_medical)
    TextView tvMedical;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_diagnosis_result)
    TextView tvDiagnosisResult;
    @BindView(R.id.tv_treatment_plan)
    TextView tvTreatmentPlan;
    @BindView(R.id.tag_sign)
    TagFlowLayout tagSign;
    @BindView(R.id.ll_write)
    LinearLayout llWrite;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tag_sign_img)
    TagFlowLayout tagSignImg;
    @BindView(R.id.ll_img)
    LinearLayout llImg;
    @BindView(R.id.tv_consultation_request)
    TextView tvConsultationRequest;
    @BindView(R.id.tv_inspection_report)
    TextView tvInspectionReport;
    private ConsultationReportEntity consultationReportEntity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_report;
    }


    /**
     * requestData sends whatever this field holds, so initEvent must have run first.
     */
    private String orderId;

    @Override
    public void requestData() {
        super.requestData();
        // The base class runs its own request logic before the report is fetched.
        getPresenter().getConsultationReportDetail(orderId);
    }

    @Override
    protected void initEvent() {
        // The extra named "entity" carries the order id as a string.
        orderId = getIntent().getStringExtra("entity");

    }

    @Override
    public LookReportPresenter createPresenter() {
        return new LookReportPresenter();
    }

    @Override
    public void setData(ConsultationReportEntity results) {
        // A null or empty result leaves the current display unchanged.
        if (DataUtils.isEmpty(results)) return;
        consultationReportEntity = results;
        // Exactly one of the two sections is visible, chosen by the same isImg flag used below.
        llWrite.setVisibility(results.isImg() ? View.GONE : View.VISIBLE);
        llImg.setVisibility(results.isImg() ? View.VISIBLE : View.GONE);
        // Each tag inflates item_sign and loads one signature URL into it. The adapter is attached
        // only to the flow layout in the visible section.
        TagAdapter signAdapter = new TagAdapter<String>(results.signList) {
            @Override
            public View getView(FlowLayout parent, int position, String signUrl) {
                ImageView view = (ImageView) LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_sign, parent, false);

                GlideUtils.setUpAHeadDefaultImage(view, signUrl);
                return view;
            }
        };
        if (results.isImg()) {
            GlideUtils.setUpAHeadDefaultImage(ivImg, results.reportUrl);
            // A new one-item list is built on every image load, so the preview at index 0 always
            // shows the current report image.
            imageData = new ArrayList<>();
            imageData.add(results.reportUrl);
            tagSignImg.setAdapter(signAdapter);
        } else {
            // The text branch leaves imageData as it was, so it stays null unless an image report
            // was loaded earlier.
            tvPatientName.setText(results.sickName);
            kvPatientAge.setValueText(results.age);
            kvPatientSex.setValueText(results.sexName);
            kvTime.setValueText(results.mdtAppointmentTime);

            tvMedical.setText(results.medicalHistorySummary);
            tvSummary.setText(results.consultationSummary);
            tvDiagnosisResult.setText(results.diagnosisResults);
            tvTreatmentPlan.setText(results.treatmentPlan);
            tvConsultationRequest.setText(results.demand);
            tvInspectionReport.setText(results.checkup);

            tagSign.setAdapter(signAdapter);
        }
    }

    /**
     * Filled only in the image branch of setData and read by onViewClicked.
     */
    private List<String> imageData;

    @OnClick(R.id.iv_img)
    public void onViewClicked() {
        // Index 0 is the single report image held in imageData.
        DialogManager.startPreviewDialog(0, imageData);
    }
}
