/*
 * Binds MessageFrm's two list entries and two dot views. Both entries route taps to onViewClicked
 * through a debouncing listener, which drops a tap that follows another too quickly. The binding
 * keeps its own references to the two clickable views so unbind can remove their listeners; it
 * then nulls the fragment's fields and finishes with the base unbind.
 */
package com.ellafen.demo.ui.frmlist;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class MessageFrm_ViewBinding extends BaseMvpFragment_ViewBinding {
  private MessageFrm target;

  /**
   * Held only to detach the listener on unbind; the fragment's own field is nulled separately.
   */
  private View tvServiceReminderView;

  private View tvSystemNotificationView;

  public MessageFrm_ViewBinding(final MessageFrm target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_system_notification, "field 'tvSystemNotification' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, throwing otherwise.
    target.tvSystemNotification = Utils.castView(view, R.id.tv_system_notification, "field 'tvSystemNotification'", TextView.class);
    tvSystemNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both entries call the same onViewClicked, passing the tapped view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_reminder, "field 'tvServiceReminder' and method 'onViewClicked'");
    target.tvServiceReminder = Utils.castView(view, R.id.tv_service_reminder, "field 'tvServiceReminder'", TextView.class);
    tvServiceReminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewSysCircle = Utils.findRequiredViewAsType(source, R.id.view_sys_circle, "field 'viewSysCircle'", View.class);
    target.viewOrderCircle = Utils.findRequiredViewAsType(source, R.id.view_order_circle, "field 'viewOrderCircle'", View.class);
  }

  @Override
  public void unbind() {
    MessageFrm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemNotification = null;
    target.tvServiceReminder = null;
    target.viewSysCircle = null;
    target.viewOrderCircle = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    tvServiceReminderView.setOnClickListener(null);
    tvServiceReminderView = null;
    tvSystemNotificationView.setOnClickListener(null);
    tvSystemNotificationView = null;

    super.unbind();
  }
}
