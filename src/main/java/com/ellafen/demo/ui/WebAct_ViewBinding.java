/*
 * Looks up the required lin_web LinearLayout, assigns it to WebAct.lin_web next to the parent's
 * bindings, and clears the field on unbind. findRequiredViewAsType fails if the view is missing or
 * is not a LinearLayout.
 */
package com.ellafen.demo.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class WebAct_ViewBinding extends BaseMvpAct_ViewBinding {
  private WebAct target;

  @UiThread
  public WebAct_ViewBinding(WebAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAct_ViewBinding(WebAct target, View source) {
    super(target, source);

    this.target = target;

    target.lin_web = Utils.findRequiredViewAsType(source, R.id.lin_web, "field 'lin_web'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the target reachable after the field is cleared, so its lin_web can still
    // be nulled.
    WebAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_web = null;

    super.unbind();
  }
}
