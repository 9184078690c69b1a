/*
 * Binds PrescriptionRecordActivity's tab layout and view pager, throwing if either is missing, and
 * clears both in an unbind that works once.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ellafen.common.widget.SecondSlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class PrescriptionRecordActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PrescriptionRecordActivity target;

  @UiThread
  public PrescriptionRecordActivity_ViewBinding(PrescriptionRecordActivity target) {
    // Uses the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescriptionRecordActivity_ViewBinding(PrescriptionRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // The tab view here must be a SecondSlidingTabLayout, unlike the three fragment bindings,
    // which expect SlidingTabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SecondSlidingTabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrescriptionRecordActivity target = this.target;
    // unbind works once: the target is nulled next, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTab = null;

    super.unbind();
  }
}
