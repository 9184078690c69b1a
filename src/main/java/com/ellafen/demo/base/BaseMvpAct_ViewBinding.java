/*
 * Sets BaseMvpAct's titleView from the title_view id and clears it on unbind. Subclass bindings
 * such as SystemNoticeDetailActivity_ViewBinding call this constructor first and this unbind last.
 * The one-argument constructor searches the window's decor view, so the whole screen is scanned.
 */
package com.ellafen.demo.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.widget.CommonTitleView;

/**
 * Binds the title bar, which a screen's layout may leave out.
 */
public class BaseMvpAct_ViewBinding implements Unbinder {
  private BaseMvpAct target;

  @UiThread
  public BaseMvpAct_ViewBinding(BaseMvpAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMvpAct_ViewBinding(BaseMvpAct target, View source) {
    this.target = target;

    // An optional lookup: a layout without title_view leaves titleView null instead of throwing.
    target.titleView = Utils.findOptionalViewAsType(source, R.id.title_view, "field 'titleView'", CommonTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMvpAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
