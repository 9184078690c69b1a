/*
 * Looks up MineFrm's header and stat views by id from the fragment's root view and attaches click
 * listeners. Two views, the avatar and the customer row, are both fields and click targets, and
 * seven rows are click targets only. Private references to every clickable view let unbind detach
 * the listeners after it has cleared the fragment's fields. unbind may run only once.
 */
package com.ellafen.demo.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.common.widget.CircleImageView;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.TextWithExtraView;

/**
 * Binds MineFrm's views and sends all nine click targets to its single onViewClicked.
 */
public class MineFrm_ViewBinding extends BaseMvpFragment_ViewBinding {
  /**
   * This is set in the constructor and nulled by unbind, where null marks the binding as already
   * cleared.
   */
  private MineFrm target;

  /**
   * This is the same object as target.civHead. It is kept separately because unbind nulls the
   * fragment field before detaching the listener.
   */
  private View civHeadView;

  private View kvCustomerView;

  /**
   * This and the following row references have no matching fragment field. They exist only so
   * unbind can still reach these views.
   */
  private View fitWindowView;

  private View kvFeedbackView;

  private View kvAboutUsView;

  private View kvSettingView;

  private View kvMyPatientsView;

  private View kvPrescriptionRecordView;

  private View kvPatientListView;

  /**
   * source is the fragment's root view. Any missing id or wrong view type makes ButterKnife throw
   * here instead of binding part of the views.
   */
  public MineFrm_ViewBinding(final MineFrm target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found as a plain View because the same lookup also feeds the click listener.
    // castView then checks that it is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
    target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    civHeadView = view;
    // Debouncing drops a click that follows right after another, so a double tap opens a screen
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kv_custom, "field 'kvCustomer' and method 'onViewClicked'");
    target.kvCustomer = Utils.castView(view, R.id.kv_custom, "field 'kvCustomer'", KeyValueView.class);
    kvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without listeners use findRequiredViewAsType, which finds and casts in one call.
    target.tvPraiseRate = Utils.findRequiredViewAsType(source, R.id.tv_praise_rate, "field 'tvPraiseRate'", TextWithExtraView.class);
    target.tvReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receive_count, "field 'tvReceiveCount'", TextWithExtraView.class);
    view = Utils.findRequiredView(source, R.id.fit_window_view, "method 'onViewClicked'");
    fitWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_feedback, "method 'onViewClicked'");
    kvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_about_us, "method 'onViewClicked'");
    kvAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_setting, "method 'onViewClicked'");
    kvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_my_patients, "method 'onViewClicked'");
    kvMyPatientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_prescription_record, "method 'onViewClicked'");
    kvPrescriptionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_patient_list, "method 'onViewClicked'");
    kvPatientListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFrm target = this.target;
    // A second call finds target null and throws, because the field is cleared before anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvDoctorName = null;
    target.tvJobTitle = null;
    target.tvHospital = null;
    target.tvDepartment = null;
    target.kvCustomer = null;
    target.tvPraiseRate = null;
    target.tvReceiveCount = null;

    // Removing each listener releases the anonymous listeners, which capture the fragment, from
    // the views.
    civHeadView.setOnClickListener(null);
    civHeadView = null;
    kvCustomerView.setOnClickListener(null);
    kvCustomerView = null;
    fitWindowView.setOnClickListener(null);
    fitWindowView = null;
    kvFeedbackView.setOnClickListener(null);
    kvFeedbackView = null;
    kvAboutUsView.setOnClickListener(null);
    kvAboutUsView = null;
    kvSettingView.setOnClickListener(null);
    kvSettingView = null;
    kvMyPatientsView.setOnClickListener(null);
    kvMyPatientsView = null;
    kvPrescriptionRecordView.setOnClickListener(null);
    kvPrescriptionRecordView = null;
    kvPatientListView.setOnClickListener(null);
    kvPatientListView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
