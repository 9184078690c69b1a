/*
 * Wires InquiryOrderDetailActivity's layout to its fields and routes taps on seven action views to
 * the activity. The constructor looks up every view by id and throws if one is absent or of the
 * wrong type, so the layout and the activity's fields must stay in step. The seven clickable views
 * are also kept in this object's own fields, because unbind clears the activity's fields first and
 * still needs those views to detach their listeners. unbind may run only once, and the target
 * field is what records whether it already ran.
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

/**
 * Binds InquiryOrderDetailActivity's views and sends clicks on its seven buttons to
 * onViewClicked.
 */
public class InquiryOrderDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Held until unbind. A null value here means the bindings are already cleared, which is what
   * makes a second unbind throw.
   */
  private InquiryOrderDetailActivity target;

  /**
   * Plain View handles to the clickable views, kept apart from the activity's typed fields so
   * unbind can still reach them after nulling the activity's references.
   */
  private View tvReceiveView;
  private View tvRefuseView;
  private View tvCancelOrderView;
  private View tvLookPrescriptionView;
  private View tvResubmitPrescriptionView;
  private View tvIntoView;
  private View tvLookRecordView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * every lookup below fails.
   */
  public InquiryOrderDetailActivity_ViewBinding(InquiryOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InquiryOrderDetailActivity_ViewBinding(final InquiryOrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException, naming the field in the quoted text, when the id
    // is missing from source or the view found is not of the given class. The constructor then
    // fails rather than leaving a field null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.bgaPhoto = Utils.findRequiredViewAsType(source, R.id.bga_photo, "field 'bgaPhoto'", BGASortableNinePhotoLayout.class);
    target.kvOrderNum = Utils.findRequiredViewAsType(source, R.id.kv_order_num, "field 'kvOrderNum'", KeyValueView.class);
    target.kvCreateTime = Utils.findRequiredViewAsType(source, R.id.kv_create_time, "field 'kvCreateTime'", KeyValueView.class);
    target.kvPayTime = Utils.findRequiredViewAsType(source, R.id.kv_pay_time, "field 'kvPayTime'", KeyValueView.class);
    target.kvCompleteTime = Utils.findRequiredViewAsType(source, R.id.kv_complete_time, "field 'kvCompleteTime'", KeyValueView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateTime = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tvStateTime'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.kvTime = Utils.findRequiredViewAsType(source, R.id.kv_time, "field 'kvTime'", KeyValueView.class);
    target.flFirstResultTitle = Utils.findRequiredViewAsType(source, R.id.fl_first_result_title, "field 'flFirstResultTitle'", FrameLayout.class);
    target.tvFirstResult = Utils.findRequiredViewAsType(source, R.id.tv_first_result, "field 'tvFirstResult'", TextView.class);
    target.flDoctorAdviceTitle = Utils.findRequiredViewAsType(source, R.id.fl_doctor_advice_title, "field 'flDoctorAdviceTitle'", FrameLayout.class);
    target.tvDoctorAdvice = Utils.findRequiredViewAsType(source, R.id.tv_doctor_advice, "field 'tvDoctorAdvice'", TextView.class);
    target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // One local is reused for each clickable view: it is found as a plain View, cast for the
    // activity's field, then kept in the matching private field.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until the
    // main thread has handled the current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the seven listeners calls the same method with the tapped view, so onViewClicked
        // has to tell the actions apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onViewClicked'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    tvCancelOrderView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_look_record, "field 'tvLookRecord' and method 'onViewClicked'");
    target.tvLookRecord = Utils.castView(view, R.id.tv_look_record, "field 'tvLookRecord'", TextView.class);
    tvLookRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    InquiryOrderDetailActivity target = this.target;
    // A second call finds null here and throws, instead of failing later on the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view references are dropped so the views are no longer reachable through it
    // after unbind.
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvDesc = null;
    target.bgaPhoto = null;
    target.kvOrderNum = null;
    target.kvCreateTime = null;
    target.kvPayTime = null;
    target.kvCompleteTime = null;
    target.tvState = null;
    target.tvStateTime = null;
    target.tvDisease = null;
    target.kvTime = null;
    target.flFirstResultTitle = null;
    target.tvFirstResult = null;
    target.flDoctorAdviceTitle = null;
    target.tvDoctorAdvice = null;
    target.tvAppointTime = null;
    target.llBottom = null;
    target.tvReceive = null;
    target.tvRefuse = null;
    target.tvCancelOrder = null;
    target.tvLookPrescription = null;
    target.tvResubmitPrescription = null;
    target.tvInto = null;
    target.tvLookRecord = null;

    // Each anonymous listener holds the final target, so detaching them keeps views that are still
    // alive from keeping the activity reachable.
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
    tvLookPrescriptionView.setOnClickListener(null);
    tvLookPrescriptionView = null;
    tvResubmitPrescriptionView.setOnClickListener(null);
    tvResubmitPrescriptionView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
    tvLookRecordView.setOnClickListener(null);
    tvLookRecordView = null;

    // The superclass unbinds last, after every view this class found has been released.
    super.unbind();
  }
}
