/*
 * Adds the notice screen's title text and web view to the base title-bar binding; the one-argument
 * constructor searches the window's decor view. unbind nulls both fields and then lets the base
 * clear titleView.
 */
package com.ellafen.demo.ui.frmlist;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class SystemNoticeDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private SystemNoticeDetailActivity target;

  @UiThread
  public SystemNoticeDetailActivity_ViewBinding(SystemNoticeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNoticeDetailActivity_ViewBinding(SystemNoticeDetailActivity target, View source) {
    // The base runs first, so titleView is bound, or left null when absent, before the required
    // lookups.
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SystemNoticeDetailActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    super.unbind();
  }
}
