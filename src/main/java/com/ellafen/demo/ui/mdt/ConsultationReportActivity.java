/*
 * Shows the consultation report for the order id passed in the "entity" intent extra. initEvent
 * reads that id, and requestData asks the presenter for the report. setData then shows either a
 * single report image or the written report fields. Tapping the image opens a preview of it, and
 * signing sends the same order id to the presenter. The skipToLookReport callback opens
 * LookMdtReportActivity with that id and closes this screen.
 */
package com.ellafen.demo.ui.mdt;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.annotation.SingleClick;
import com.ellafen.demo.base.AppManager;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.bean.ConsultationReportEntity;
import com.ellafen.demo.bean.MdtOrderDetailEntity;
import com.ellafen.demo.bean.MdtOrderEntity;
import com.ellafen.demo.bean.WhetherSignEntity;
import com.ellafen.demo.manager.DialogManager;
import com.ellafen.demo.utils.GlideUtils;
import com.ellafen.demo.widget.KeyValueView;

import java.util.ArrayList;
import java.util.List;

public class ConsultationReportActivity extends BaseMvpAct<ConsultationReportView, ConsultationReportPresenter>
        implements ConsultationReportView{

    @BindView(R.id.tv_consultation_request)
    TextView tvConsultationRequest;
    @BindView(R.id.kv_username)
    KeyValueView kvUsername;
    @BindView(R.id.kv_age)
    KeyValueView kvAge;
    @BindView(R.id.kv_sex)
    KeyValueView kvSex;
    @BindView(R.id.kv_doctor_assistant)
    KeyValueView kvDoctorAssistant;
    @BindView(R.id.kv_doctor_name)
    KeyValueView kvDoctorName;
    @BindView(R.id.kv_time)
    KeyValueView kvTime;
    @BindView(R.id.tv_disease_history)
    TextView tvDiseaseHistory;
    @BindView(R.id.tv_consultation_summary)
    TextView tvConsultationSummary;
    @BindView(R.id.tv_diagnosis_result)
    TextView tvDiagnosisResult;
    @BindView(R.id.tv_treatment_plan)
    TextView tvTreatmentPlan;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scv_write)
    NestedScrollView scvWrite;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_inspection_report)
    TextView tvInspectionReport;
    @BindView(R.id.cv_auth)
    CardView cvAuth;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.iv_auth_img)
    ImageView ivAuthImg;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;

    private MdtOrderEntity mdtList;
    private MdtOrderDetailEntity mdtDetail;
    private boolean isDetail = false;
    /**
     * Read from the intent in initEvent, then reused for loading, for signing and for the next
     * screen.
     */
    private String orderId;//订单编号
    private int conId;

    private WhetherSignEntity whetherSignEntity;

    @OnClick({R.id.tv_sign, R.id.iv_img, R.id.tv_not_agree})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                // Every action here uses orderId, so initEvent must already have read it.
                getPresenter().signMdtReport(orderId);
                break;

            case R.id.iv_img:
                // Preview starts at index 0 of imageData, which holds the single report URL stored
                // by setData for an image report.
                DialogManager.startPreviewDialog(0, imageData);
                break;
            case R.id.tv_not_agree:

                break;
        }
    }

    @Override
    public void requestData() {
        super.requestData();
        // orderId comes from initEvent, so that method must have run before this request.
        getPresenter().getConsultationReportDetail(orderId);
    }

    @Override
    protected void initEvent() {
        orderId = getIntent().getStringExtra("entity");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_consultation_report;
    }


    @Override
    public ConsultationReportPresenter createPresenter() {
        return new ConsultationReportPresenter();
    }

    /**
     * Filled only in the image branch of setData; it stays unset for a written report.
     */
    private List<String> imageData;

    @Override
    public void setData(ConsultationReportEntity results) {
        // The two views exclude each other: isImg true hides the scroll view and shows ivImg, and
        // false does the reverse.
        scvWrite.setVisibility(results.isImg() ? View.GONE : View.VISIBLE);
        ivImg.setVisibility(!results.isImg() ? View.GONE : View.VISIBLE);
        if (results.isImg()) {
            // The URL is loaded into ivImg and also kept as a one-item list for the preview
            // dialog.
            GlideUtils.setUpAHeadDefaultImage(ivImg, results.reportUrl);
            imageData = new ArrayList<>();
            imageData.add(results.reportUrl);
        } else {
            // For a written report, each key-value row and text block is filled directly from the
            // matching field of the entity.
            kvUsername.setValueText(results.sickName);
            kvAge.setValueText(results.age);
            kvSex.setValueText(results.sexName);
            kvDoctorAssistant.setValueText(results.reportAuthor);
            kvDoctorName.setValueText(results.consultationDoctor);
            kvTime.setValueText(results.mdtAppointmentTime);

            tvDiseaseHistory.setText(results.medicalHistorySummary);
            tvConsultationSummary.setText(results.consultationSummary);
            tvDiagnosisResult.setText(results.diagnosisResults);
            tvTreatmentPlan.setText(results.treatmentPlan);
            tvConsultationRequest.setText(results.demand);
            tvInspectionReport.setText(results.checkup);
        }

    }

    @Override
    public void skipToLookReport() {
        // The order id is passed under the same "entity" key this screen reads, then this screen
        // finishes so back does not return to it.
        Intent intent = new Intent(ConsultationReportActivity.this,LookMdtReportActivity.class);
        intent.putExtra("entity",orderId);
        AppManager.get().startActivity(intent);
        finish();
    }
}
