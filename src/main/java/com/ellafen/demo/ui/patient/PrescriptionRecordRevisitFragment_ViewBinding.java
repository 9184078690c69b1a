/*
 * Binds PrescriptionRecordRevisitFragment's tab layout and pager by id, throwing on a missing or
 * mistyped view, and nulls both on unbind.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ellafen.common.widget.SlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class PrescriptionRecordRevisitFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private PrescriptionRecordRevisitFragment target;

  public PrescriptionRecordRevisitFragment_ViewBinding(PrescriptionRecordRevisitFragment target, View source) {
    super(target, source);

    this.target = target;

    // This fragment's layout has to define tab_layout_second and vp_tab_second; the lookups throw
    // IllegalStateException when either id is absent.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_second, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab_second, "field 'vpTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PrescriptionRecordRevisitFragment target = this.target;
    // A repeat unbind finds null here and throws, because the first call nulls the target on the
    // next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTab = null;

    super.unbind();
  }
}
