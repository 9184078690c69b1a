package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

/**
 * Binds the view fields and click listeners of MdtOrderDetailActivity when constructed, and clears
 * them in unbind.
 */
public class MdtOrderDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Kept so unbind can null the activity's fields. It becomes null after unbind, which marks the
   * bindings as cleared.
   */
  private MdtOrderDetailActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener. The anonymous listeners capture
   * target and would otherwise keep the activity reachable.
   */
  private View view7f0903ae;

  private View view7f0903b8;

  private View view7f090366;

  private View view7f09036f;

  private View view7f0903ea;

  private View view7f090385;

  private View view7f0903bf;

  private View view7f090393;

  private View view7f09039d;

  private View view7f090367;

  private View view7f09039e;

  public MdtOrderDetailActivity_ViewBinding(MdtOrderDetailActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MdtOrderDetailActivity_ViewBinding(final MdtOrderDetailActivity target, View source) {
    // The superclass binds its own fields from the same source first.
    super(target, source);

    this.target = target;

    // Every lookup here is required. A missing view or a view of another type throws
    // IllegalStateException instead of leaving the field null.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    target.kvUsername = Utils.findRequiredViewAsType(source, R.id.kv_username, "field 'kvUsername'", KeyValueView.class);
    target.kvSex = Utils.findRequiredViewAsType(source, R.id.kv_sex, "field 'kvSex'", KeyValueView.class);
    target.kvAge = Utils.findRequiredViewAsType(source, R.id.kv_age, "field 'kvAge'", KeyValueView.class);
    target.kvCardNum = Utils.findRequiredViewAsType(source, R.id.kv_card_num, "field 'kvCardNum'", KeyValueView.class);
    target.kvPhone = Utils.findRequiredViewAsType(source, R.id.kv_phone, "field 'kvPhone'", KeyValueView.class);
    // The description names both the field and the handler, so a failed lookup reports which
    // binding needed the view.
    View view = Utils.findRequiredView(source, R.id.tv_patient_info, "field 'tvPatientInfo' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws on a mismatch.
    target.tvPatientInfo = Utils.castView(view, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    view7f0903ae = view;
    // Debounced, so a rapid second tap is dropped while the first is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, which has to tell them apart by the clicked view.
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
    View view2 = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view2, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    view7f0903b8 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3 = Utils.findRequiredView(source, R.id.tv_confirm_time, "field 'tvConfirmTime' and method 'onViewClicked'");
    target.tvConfirmTime = Utils.castView(view3, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    view7f090366 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4 = Utils.findRequiredView(source, R.id.tv_data_review, "field 'tvDataReview' and method 'onViewClicked'");
    target.tvDataReview = Utils.castView(view4, R.id.tv_data_review, "field 'tvDataReview'", TextView.class);
    view7f09036f = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5 = Utils.findRequiredView(source, R.id.tv_write_report, "field 'tvWriteReport' and method 'onViewClicked'");
    target.tvWriteReport = Utils.castView(view5, R.id.tv_write_report, "field 'tvWriteReport'", TextView.class);
    view7f0903ea = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view6 = Utils.findRequiredView(source, R.id.tv_exam_report, "field 'tvExamReport' and method 'onViewClicked'");
    target.tvExamReport = Utils.castView(view6, R.id.tv_exam_report, "field 'tvExamReport'", TextView.class);
    view7f090385 = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view7 = Utils.findRequiredView(source, R.id.tv_report_state, "field 'tvReportState' and method 'onViewClicked'");
    target.tvReportState = Utils.castView(view7, R.id.tv_report_state, "field 'tvReportState'", TextView.class);
    view7f0903bf = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view8 = Utils.findRequiredView(source, R.id.tv_into, "field 'tvInto' and method 'onViewClicked'");
    target.tvInto = Utils.castView(view8, R.id.tv_into, "field 'tvInto'", TextView.class);
    view7f090393 = view8;
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view9 = Utils.findRequiredView(source, R.id.tv_look_report, "field 'tvLookReport' and method 'onViewClicked'");
    target.tvLookReport = Utils.castView(view9, R.id.tv_look_report, "field 'tvLookReport'", TextView.class);
    view7f09039d = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view10 = Utils.findRequiredView(source, R.id.tv_connect_manage, "field 'tvConnectManage' and method 'onViewClicked'");
    target.tvConnectManage = Utils.castView(view10, R.id.tv_connect_manage, "field 'tvConnectManage'", TextView.class);
    view7f090367 = view10;
    view10.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the onViewClicked overload that takes no view, unlike the other listeners.
        target.onViewClicked();
      }
    });
    View view11 = Utils.findRequiredView(source, R.id.tv_mdt_prescribe, "field 'tvMdtPrescribe' and method 'onViewClicked'");
    target.tvMdtPrescribe = Utils.castView(view11, R.id.tv_mdt_prescribe, "field 'tvMdtPrescribe'", TextView.class);
    view7f09039e = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below still reaches the
    // activity.
    MdtOrderDetailActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener breaks the link from the view back to the activity.
    view7f0903ae.setOnClickListener(null);
    view7f0903ae = null;
    view7f0903b8.setOnClickListener(null);
    view7f0903b8 = null;
    view7f090366.setOnClickListener(null);
    view7f090366 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f090385.setOnClickListener(null);
    view7f090385 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
    view7f09039d.setOnClickListener(null);
    view7f09039d = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f09039e.setOnClickListener(null);
    view7f09039e = null;

    // Superclass bindings are released last, after this class's own.
    super.unbind();
  }
}
