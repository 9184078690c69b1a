/*
 * Binds the activity's notice RecyclerView field to the rcv_sys_noti view and clears it again on
 * unbind, in addition to the bindings of BaseMvpAct_ViewBinding.
 */
package com.ellafen.demo.ui.frmlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class ServiceReminderActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private ServiceReminderActivity target;

  @UiThread
  public ServiceReminderActivity_ViewBinding(ServiceReminderActivity target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceReminderActivity_ViewBinding(ServiceReminderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvSysNoti = Utils.findRequiredViewAsType(source, R.id.rcv_sys_noti, "field 'rcvSysNoti'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServiceReminderActivity target = this.target;
    // Clearing target before the field means a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSysNoti = null;

    super.unbind();
  }
}
