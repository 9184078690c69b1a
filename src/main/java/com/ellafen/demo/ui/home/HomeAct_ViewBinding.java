/*
 * Binds the bottom bar view and tab title array into HomeAct. unbind clears the bar and refuses a
 * second call.
 */
package com.ellafen.demo.ui.home;

import android.view.View;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.BottomBar;

public class HomeAct_ViewBinding extends BaseMvpAct_ViewBinding {
  private HomeAct target;

  public HomeAct_ViewBinding(HomeAct target) {
    // With no view given, the window's decor view serves as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public HomeAct_ViewBinding(HomeAct target, View source) {
    super(target, source);

    this.target = target;

    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomBar.class);
    target.homeBottomTab = source.getContext().getResources().getStringArray(R.array.home_bottom_tab);
  }

  @Override
  public void unbind() {
    HomeAct target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBar = null;

    super.unbind();
  }
}
