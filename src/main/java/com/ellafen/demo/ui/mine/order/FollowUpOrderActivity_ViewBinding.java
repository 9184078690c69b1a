package com.ellafen.demo.ui.mine.order;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ellafen.common.widget.SlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class FollowUpOrderActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private FollowUpOrderActivity target;

  @UiThread
  public FollowUpOrderActivity_ViewBinding(FollowUpOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowUpOrderActivity_ViewBinding(FollowUpOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vp_tab, "field 'vpTab'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FollowUpOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpTab = null;

    super.unbind();
  }
}
