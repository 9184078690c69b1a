/*
 * Binds MdtOrderDetailActivity's views from a root view into the activity's fields and routes
 * clicks on eleven text views to the activity's onViewClicked handlers. The constructor looks up
 * each required id and casts it, and fails with ButterKnife's error message when one is missing.
 * Each clickable view is also stored here so unbind can detach its listener. unbind undoes all of
 * this once: it clears the target's fields, removes the listeners, then lets the base binding
 * release its own, and a second call throws.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

public class MdtOrderDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private MdtOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other ten view fields
   * below serve the same purpose for their own views.
   */
  private View tvPatientInfoView;

  private View tvReceiveView;

  private View tvConfirmTimeView;

  private View tvDataReviewView;

  private View tvWriteReportView;

  private View tvExamReportView;

  private View tvReportStateView;

  private View tvIntoView;

  private View tvLookReportView;

  private View tvConnectManageView;

  private View tvMdtPrescribeView;

  public MdtOrderDetailActivity_ViewBinding(MdtOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public MdtOrderDetailActivity_ViewBinding(final MdtOrderDetailActivity target, View source) {
    // The base binding runs first, so whatever it binds is in place before this class fills the
    // detail screen's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView; the
    // quoted text names the field in that error.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    target.kvUsername = Utils.findRequiredViewAsType(source, R.id.kv_username, "field 'kvUsername'", KeyValueView.class);
    target.kvSex = Utils.findRequiredViewAsType(source, R.id.kv_sex, "field 'kvSex'", KeyValueView.class);
    target.kvAge = Utils.findRequiredViewAsType(source, R.id.kv_age, "field 'kvAge'", KeyValueView.class);
    target.kvCardNum = Utils.findRequiredViewAsType(source, R.id.kv_card_num, "field 'kvCardNum'", KeyValueView.class);
    target.kvPhone = Utils.findRequiredViewAsType(source, R.id.kv_phone, "field 'kvPhone'", KeyValueView.class);
    // Views with a click handler are first looked up as a plain View, so the same reference can be
    // cast into the field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.tv_patient_info, "field 'tvPatientInfo' and method 'onViewClicked'");
    // castView fails with this field's name if the view found for tv_patient_info is not a
    // TextView.
    target.tvPatientInfo = Utils.castView(view, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    tvPatientInfoView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread re-enables
    // it, then forwards the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
    target.kvDoctorName = Utils.findRequiredViewAsType(source, R.id.kv_doctor_name, "field 'kvDoctorName'", KeyValueView.class);
    target.kvDoctorAssistant = Utils.findRequiredViewAsType(source, R.id.kv_doctor_assistant, "field 'kvDoctorAssistant'", KeyValueView.class);
    target.kvDoctorManage = Utils.findRequiredViewAsType(source, R.id.kv_doctor_manage, "field 'kvDoctorManage'", KeyValueView.class);
    target.kvOrderNum = Utils.findRequiredViewAsType(source, R.id.kv_order_num, "field 'kvOrderNum'", KeyValueView.class);
    target.kvCreateTime = Utils.findRequiredViewAsType(source, R.id.kv_create_time, "field 'kvCreateTime'", KeyValueView.class);
    target.kvPayTime = Utils.findRequiredViewAsType(source, R.id.kv_pay_time, "field 'kvPayTime'", KeyValueView.class);
    target.kvMoney = Utils.findRequiredViewAsType(source, R.id.kv_money, "field 'kvMoney'", KeyValueView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime' and method 'onViewClicked'");
    target.tvConfirmTime = Utils.castView(view, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    tvConfirmTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data_review, "field 'tvDataReview' and method 'onViewClicked'");
    target.tvDataReview = Utils.castView(view, R.id.tv_data_review, "field 'tvDataReview'", TextView.class);
    tvDataReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_report, "field 'tvWriteReport' and method 'onViewClicked'");
    target.tvWriteReport = Utils.castView(view, R.id.tv_write_report, "field 'tvWriteReport'", TextView.class);
    tvWriteReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_report, "field 'tvExamReport' and method 'onViewClicked'");
    target.tvExamReport = Utils.castView(view, R.id.tv_exam_report, "field 'tvExamReport'", TextView.class);
    tvExamReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report_state, "field 'tvReportState' and method 'onViewClicked'");
    target.tvReportState = Utils.castView(view, R.id.tv_report_state, "field 'tvReportState'", TextView.class);
    tvReportStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into, "field 'tvInto' and method 'onViewClicked'");
    target.tvInto = Utils.castView(view, R.id.tv_into, "field 'tvInto'", TextView.class);
    tvIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_report, "field 'tvLookReport' and method 'onViewClicked'");
    target.tvLookReport = Utils.castView(view, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    tvLookReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom gets no listener, so no separate view reference is kept for it.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_connect_manage, "field 'tvConnectManage' and method 'onViewClicked'");
    target.tvConnectManage = Utils.castView(view, R.id.tv_connect_manage, "field 'tvConnectManage'", TextView.class);
    tvConnectManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls the no-argument onViewClicked overload, so that handler receives no
        // view to inspect, unlike the other ten listeners.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mdt_prescribe, "field 'tvMdtPrescribe' and method 'onViewClicked'");
    target.tvMdtPrescribe = Utils.castView(view, R.id.tv_mdt_prescribe, "field 'tvMdtPrescribe'", TextView.class);
    tvMdtPrescribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it first, so a second unbind finds null and throws instead of
    // touching fields that were already released.
    MdtOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references into the view tree.
    target.tvState = null;
    target.tvStateTime = null;
    target.kvUsername = null;
    target.kvSex = null;
    target.kvAge = null;
    target.kvCardNum = null;
    target.kvPhone = null;
    target.tvPatientInfo = null;
    target.kvTime = null;
    target.kvDoctorName = null;
    target.kvDoctorAssistant = null;
    target.kvDoctorManage = null;
    target.kvOrderNum = null;
    target.kvCreateTime = null;
    target.kvPayTime = null;
    target.kvMoney = null;
    target.tvReceive = null;
    target.tvConfirmTime = null;
    target.tvDataReview = null;
    target.tvWriteReport = null;
    target.tvExamReport = null;
    target.tvReportState = null;
    target.tvInto = null;
    target.tvLookReport = null;
    target.llBottom = null;
    target.tvConnectManage = null;
    target.tvMdtPrescribe = null;

    // Each anonymous listener holds the target, so removing the listeners stops the views from
    // keeping the activity reachable.
    tvPatientInfoView.setOnClickListener(null);
    tvPatientInfoView = null;
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvConfirmTimeView.setOnClickListener(null);
    tvConfirmTimeView = null;
    tvDataReviewView.setOnClickListener(null);
    tvDataReviewView = null;
    tvWriteReportView.setOnClickListener(null);
    tvWriteReportView = null;
    tvExamReportView.setOnClickListener(null);
    tvExamReportView = null;
    tvReportStateView.setOnClickListener(null);
    tvReportStateView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
    tvLookReportView.setOnClickListener(null);
    tvLookReportView = null;
    tvConnectManageView.setOnClickListener(null);
    tvConnectManageView = null;
    tvMdtPrescribeView.setOnClickListener(null);
    tvMdtPrescribeView = null;

    // The base binding is released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
