/*
 * Binds MdtFragment's tab strip and pager from tab_layout_mdt and vp_tab_mdt, ids apart from
 * ExpertAdviceFragment's. unbind clears them before the base's own unbind runs.
 */
package com.ellafen.demo.ui.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ellafen.common.widget.NewSlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class MdtFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private MdtFragment target;

  public MdtFragment_ViewBinding(MdtFragment target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup: a missing id, or a view of the wrong class, throws at bind time.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_mdt, "field 'tabLayout'", NewSlidingTabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab_mdt, "field 'vpTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MdtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTab = null;

    super.unbind();
  }
}
