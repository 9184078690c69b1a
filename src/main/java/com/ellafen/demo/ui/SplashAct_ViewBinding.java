/*
 * Connects SplashAct's tvCountDown view to SplashAct.onClick through a debouncing listener and
 * removes that listener in unbind. The one-argument constructor binds against the activity's decor
 * view, and unbind may run only once.
 */
package com.ellafen.demo.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class SplashAct_ViewBinding extends BaseMvpAct_ViewBinding {
  private SplashAct target;

  /**
   * Kept only so that unbind can detach the listener.
   */
  private View tvCountDown;

  @UiThread
  public SplashAct_ViewBinding(SplashAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashAct_ViewBinding(final SplashAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvCountDown, "method 'onClick'");
    tvCountDown = view;
    // Debouncing drops rapid repeat taps, so one skip can't start the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCountDown.setOnClickListener(null);
    tvCountDown = null;

    super.unbind();
  }
}
