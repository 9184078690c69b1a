/*
 * Connects FollowUpOrderDetailActivity's view fields to the views in its layout and routes taps on
 * its six action buttons to onViewClicked. The constructor finds each required view by id in the
 * source view, casts it to the field's type and assigns it. For each clickable view it also keeps
 * a reference here and attaches a debouncing listener. unbind reverses this: it nulls every
 * activity field, detaches and drops each listener, then calls the parent's unbind.
 */
package com.ellafen.demo.ui.mine.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;

public class FollowUpOrderDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private FollowUpOrderDetailActivity target;

  /**
   * These references let unbind remove each click listener after the activity's own fields have
   * been nulled.
   */
  private View tvReceiveView;
  private View tvFirstInfoView;
  private View tvLookRecordView;
  private View tvLookPrescriptionView;
  private View tvResubmitPrescriptionView;
  private View tvIntoView;

  /**
   * Binds against the window's decor view, so ids are searched across the whole activity layout.
   */
  public FollowUpOrderDetailActivity_ViewBinding(FollowUpOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FollowUpOrderDetailActivity_ViewBinding(final FollowUpOrderDetailActivity target,
      View source) {
    // The parent binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so layout and field types must agree.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.bgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'bgaPhoto'", BGASortableNinePhotoLayout.class);
    target.kvOrderNum = Utils.findRequiredViewAsType(source, R.id.kv_order_num, "field 'kvOrderNum'", KeyValueView.class);
    target.kvCreateTime = Utils.findRequiredViewAsType(source, R.id.kv_create_time, "field 'kvCreateTime'", KeyValueView.class);
    target.kvPayTime = Utils.findRequiredViewAsType(source, R.id.kv_pay_time, "field 'kvPayTime'", KeyValueView.class);
    target.kvCompleteTime = Utils.findRequiredViewAsType(source, R.id.kv_complete_time, "field 'kvCompleteTime'", KeyValueView.class);
    // Clickable views are found first as plain View so a listener can be attached, then cast
    // separately for the field.
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then passes the tapped view on; onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_first_info, "field 'tvFirstInfo' and method 'onViewClicked'");
    target.tvFirstInfo = Utils.castView(view, R.id.tv_first_info, "field 'tvFirstInfo'", TextView.class);
    tvFirstInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_record, "field 'tvLookRecord' and method 'onViewClicked'");
    target.tvLookRecord = Utils.castView(view, R.id.tv_look_record, "field 'tvLookRecord'", TextView.class);
    tvLookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_prescription, "field 'tvLookPrescription' and method 'onViewClicked'");
    target.tvLookPrescription = Utils.castView(view, R.id.tv_look_prescription, "field 'tvLookPrescription'", TextView.class);
    tvLookPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit_prescription, "field 'tvResubmitPrescription' and method 'onViewClicked'");
    target.tvResubmitPrescription = Utils.castView(view, R.id.tv_resubmit_prescription, "field 'tvResubmitPrescription'", TextView.class);
    tvResubmitPrescriptionView = view;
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
    // This binding order does not follow the field order; only the id-to-field pairing matters.
    target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
    target.flFirstResultTitle = Utils.findRequiredViewAsType(source, R.id.fl_first_result_title, "field 'flFirstResultTitle'", FrameLayout.class);
    target.tvFirstResult = Utils.findRequiredViewAsType(source, R.id.tv_first_result, "field 'tvFirstResult'", TextView.class);
    target.flDoctorAdviceTitle = Utils.findRequiredViewAsType(source, R.id.fl_doctor_advice_title, "field 'flDoctorAdviceTitle'", FrameLayout.class);
    target.tvDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice, "field 'tvDoctorAdvice'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FollowUpOrderDetailActivity target = this.target;
    // A second call throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above trips on any later call.
    this.target = null;

    // After this the activity must not touch these views; every bound field is null.
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDesc = null;
    target.bgaPhoto = null;
    target.kvOrderNum = null;
    target.kvCreateTime = null;
    target.kvPayTime = null;
    target.kvCompleteTime = null;
    target.tvReceive = null;
    target.tvState = null;
    target.tvStateTime = null;
    target.tvDisease = null;
    target.tvFirstInfo = null;
    target.tvLookRecord = null;
    target.tvLookPrescription = null;
    target.tvResubmitPrescription = null;
    target.tvInto = null;
    target.kvTime = null;
    target.flFirstResultTitle = null;
    target.tvFirstResult = null;
    target.flDoctorAdviceTitle = null;
    target.tvDoctorAdvice = null;
    target.tvAppointTime = null;
    target.llBottom = null;

    // Listeners are removed through the references saved here, because the target's fields were
    // just nulled.
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvFirstInfoView.setOnClickListener(null);
    tvFirstInfoView = null;
    tvLookRecordView.setOnClickListener(null);
    tvLookRecordView = null;
    tvLookPrescriptionView.setOnClickListener(null);
    tvLookPrescriptionView = null;
    tvResubmitPrescriptionView.setOnClickListener(null);
    tvResubmitPrescriptionView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;

    // The parent unbinds last, after this class's own bindings are cleared.
    super.unbind();
  }
}
