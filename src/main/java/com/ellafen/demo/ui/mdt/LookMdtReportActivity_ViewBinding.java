/*
 * Connects views in the report-viewing screen's layout to fields of LookMdtReportActivity and
 * sends taps on the report image to its parameterless onViewClicked. Each lookup goes through
 * ButterKnife's Utils, which throws when a required id is missing or has the wrong type, so layout
 * changes fail when the binding is built. The constructor binds the base views first through
 * super, and unbind clears the fields, detaches the one listener, then calls the base unbind.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LookMdtReportActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * A null value after unbind marks the bindings as cleared and makes a repeat unbind throw.
   */
  private LookMdtReportActivity target;

  /**
   * Kept only so unbind can remove the image's click listener.
   */
  private View ivImgView;

  public LookMdtReportActivity_ViewBinding(LookMdtReportActivity target) {
    // Uses the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LookMdtReportActivity_ViewBinding(final LookMdtReportActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.kvPatientSex = Utils.findRequiredViewAsType(source, R.id.kv_patient_sex, "field 'kvPatientSex'", KeyValueView.class);
    target.kvPatientAge = Utils.findRequiredViewAsType(source, R.id.kv_patient_age, "field 'kvPatientAge'", KeyValueView.class);
    target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
    target.tvMedical = Utils.findRequiredViewAsType(source, R.id.tv_medical, "field 'tvMedical'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvDiagnosisResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_result, "field 'tvDiagnosisResult'", TextView.class);
    target.tvTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.tv_treatment_plan, "field 'tvTreatmentPlan'", TextView.class);
    target.tagSign = Utils.findRequiredViewAsType(source, R.id.tag_sign, "field 'tagSign'", TagFlowLayout.class);
    target.llWrite = Utils.findRequiredViewAsType(source, R.id.ll_write, "field 'llWrite'", LinearLayout.class);
    // Fetched once so the same view can be cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.tagSignImg = Utils.findRequiredViewAsType(source, R.id.tag_sign_img, "field 'tagSignImg'", TagFlowLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvConsultationRequest = Utils.findRequiredViewAsType(source, R.id.tv_consultation_request, "field 'tvConsultationRequest'", TextView.class);
    target.tvInspectionReport = Utils.findRequiredViewAsType(source, R.id.tv_inspection_report, "field 'tvInspectionReport'", TextView.class);
  }

  @Override
  public void unbind() {
    LookMdtReportActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientName = null;
    target.kvPatientSex = null;
    target.kvPatientAge = null;
    target.kvTime = null;
    target.tvMedical = null;
    target.tvSummary = null;
    target.tvDiagnosisResult = null;
    target.tvTreatmentPlan = null;
    target.tagSign = null;
    target.llWrite = null;
    target.ivImg = null;
    target.tagSignImg = null;
    target.llImg = null;
    target.tvConsultationRequest = null;
    target.tvInspectionReport = null;

    // The listener captures the activity, so it is removed to drop that reference.
    ivImgView.setOnClickListener(null);
    ivImgView = null;

    // The base views are cleared after this class's own views.
    super.unbind();
  }
}
