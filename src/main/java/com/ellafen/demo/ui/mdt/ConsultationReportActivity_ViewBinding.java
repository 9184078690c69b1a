/*
 * Connects views in the report-writing screen's layout to fields of ConsultationReportActivity and
 * sends taps on three of them to its onViewClicked(View), then undoes all of it in unbind. The
 * constructor looks up each view by id through ButterKnife's Utils, which throws if a required
 * view is absent or has the wrong type, so a layout that drops or retypes one of these ids fails
 * as soon as the binding is built. The three clickable views are also kept in this object so
 * unbind can detach their listeners. Unbind clears the activity's fields, then the listeners, then
 * hands off to the base binding.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

public class ConsultationReportActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Held until unbind runs; a null here means the bindings were already cleared.
   */
  private ConsultationReportActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvNotAgreeView;

  private View ivImgView;

  /**
   * The sign button has no field on the activity, so this is the only reference to it.
   */
  private View tvSignView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or every lookup below fails.
   */
  public ConsultationReportActivity_ViewBinding(ConsultationReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationReportActivity_ViewBinding(final ConsultationReportActivity target,
      View source) {
    // The base binding handles the views the parent activity class declares, before this class
    // binds its own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs both a field and a listener, or a listener only.
    View view;
    // The quoted description appears only in the exception message when the view is missing.
    target.kvUsername = Utils.findRequiredViewAsType(source, R.id.kv_username, "field 'kvUsername'", KeyValueView.class);
    target.kvSex = Utils.findRequiredViewAsType(source, R.id.kv_sex, "field 'kvSex'", KeyValueView.class);
    target.kvAge = Utils.findRequiredViewAsType(source, R.id.kv_age, "field 'kvAge'", KeyValueView.class);
    target.kvDoctorAssistant = Utils.findRequiredViewAsType(source, R.id.kv_doctor_assistant, "field 'kvDoctorAssistant'", KeyValueView.class);
    target.kvDoctorName = Utils.findRequiredViewAsType(source, R.id.kv_doctor_name, "field 'kvDoctorName'", KeyValueView.class);
    target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
    target.tvDiseaseHistory = Utils.findRequiredViewAsType(source, R.id.tv_disease_history, "field 'tvDiseaseHistory'", TextView.class);
    target.tvConsultationSummary = Utils.findRequiredViewAsType(source, R.id.tv_consultation_summary, "field 'tvConsultationSummary'", TextView.class);
    target.tvDiagnosisResult = Utils.findRequiredViewAsType(source, R.id.tv_diagnosis_result, "field 'tvDiagnosisResult'", TextView.class);
    target.tvTreatmentPlan = Utils.findRequiredViewAsType(source, R.id.tv_treatment_plan, "field 'tvTreatmentPlan'", TextView.class);
    target.cvAuth = Utils.findRequiredViewAsType(source, R.id.cv_auth, "field 'cvAuth'", CardView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.ivAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_img, "field 'ivAuthImg'", ImageView.class);
    // Found as a plain View first because the same reference is both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'tvNotAgree' and method 'onViewClicked'");
    target.tvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    tvNotAgreeView = view;
    // ButterKnife's debouncing listener drops a tap that comes in before the previous one has been
    // handled, which guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell the three clickable views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scvWrite = Utils.findRequiredViewAsType(source, R.id.scv_write, "field 'scvWrite'", NestedScrollView.class);
    target.tvConsultationRequest = Utils.findRequiredViewAsType(source, R.id.tv_consultation_request, "field 'tvConsultationRequest'", TextView.class);
    target.tvInspectionReport = Utils.findRequiredViewAsType(source, R.id.tv_inspection_report, "field 'tvInspectionReport'", TextView.class);
    // Only a listener is attached here; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationReportActivity target = this.target;
    // A second call to unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvUsername = null;
    target.kvSex = null;
    target.kvAge = null;
    target.kvDoctorAssistant = null;
    target.kvDoctorName = null;
    target.kvTime = null;
    target.tvDiseaseHistory = null;
    target.tvConsultationSummary = null;
    target.tvDiagnosisResult = null;
    target.tvTreatmentPlan = null;
    target.cvAuth = null;
    target.tvAuthStatus = null;
    target.ivAuthImg = null;
    target.tvNotAgree = null;
    target.llBottom = null;
    target.ivImg = null;
    target.scvWrite = null;
    target.tvConsultationRequest = null;
    target.tvInspectionReport = null;

    // The anonymous listeners capture the activity, so they are removed to keep the views from
    // holding it after unbind.
    tvNotAgreeView.setOnClickListener(null);
    tvNotAgreeView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;

    // The base binding is cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
