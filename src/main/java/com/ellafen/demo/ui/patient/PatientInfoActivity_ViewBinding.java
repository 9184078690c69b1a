/*
 * Connects PatientInfoActivity's views to its fields by id and sends clicks on the five record
 * rows to onViewClicked, which dispatches on the clicked view's id. The clickable views are kept
 * in fields so that unbind can remove their listeners after clearing the activity's fields, and
 * each binder can be unbound only once.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

public class PatientInfoActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PatientInfoActivity target;

  private View electricRecordView;

  private View inquiryOrderView;

  private View secondOrderView;

  private View consultationOrderView;

  private View prescriptionRecordView;

  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    // With no root given, the activity window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public PatientInfoActivity_ViewBinding(final PatientInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // One local is reused for each clickable row: it is looked up as a plain View, cast to
    // KeyValueView for the field, and then kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.kv_electric_record, "field 'kvElectricRecord' and method 'onViewClicked'");
    target.kvElectricRecord = Utils.castView(view, R.id.kv_electric_record, "field 'kvElectricRecord'", KeyValueView.class);
    electricRecordView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a rapid
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The inquiry order row is wired the same way, with its own saved view.
    view = Utils.findRequiredView(source, R.id.kv_inquiry_order, "field 'kvInquiryOrder' and method 'onViewClicked'");
    target.kvInquiryOrder = Utils.castView(view, R.id.kv_inquiry_order, "field 'kvInquiryOrder'", KeyValueView.class);
    inquiryOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_second_order, "field 'kvSecondOrder' and method 'onViewClicked'");
    target.kvSecondOrder = Utils.castView(view, R.id.kv_second_order, "field 'kvSecondOrder'", KeyValueView.class);
    secondOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kv_consultation_order, "field 'kvConsultationOrder' and method 'onViewClicked'");
    target.kvConsultationOrder = Utils.castView(view, R.id.kv_consultation_order, "field 'kvConsultationOrder'", KeyValueView.class);
    consultationOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The prescription row is wired the same way; all five listeners call the single
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.kv_prescription_record, "field 'kvPrescriptionRecord' and method 'onViewClicked'");
    target.kvPrescriptionRecord = Utils.castView(view, R.id.kv_prescription_record, "field 'kvPrescriptionRecord'", KeyValueView.class);
    prescriptionRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llTop has no click handler, so it is bound by type alone and needs no saved view.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PatientInfoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.kvElectricRecord = null;
    target.kvInquiryOrder = null;
    target.kvSecondOrder = null;
    target.kvConsultationOrder = null;
    target.kvPrescriptionRecord = null;
    target.llTop = null;

    // Listeners are removed from the saved views so they no longer point at the activity; this
    // relies on the constructor having set every saved view.
    electricRecordView.setOnClickListener(null);
    electricRecordView = null;
    inquiryOrderView.setOnClickListener(null);
    inquiryOrderView = null;
    secondOrderView.setOnClickListener(null);
    secondOrderView = null;
    consultationOrderView.setOnClickListener(null);
    consultationOrderView = null;
    prescriptionRecordView.setOnClickListener(null);
    prescriptionRecordView = null;

    // The base class clears its own bindings last.
    super.unbind();
  }
}
