/*
 * A ButterKnife binding for ExtraBottomView. The constructor finds the cancel and confirm text
 * views in the source view, stores them in the target's fields and routes their clicks to
 * target.onClickView. It keeps both views so unbind can remove their click listeners. unbind also
 * nulls the target's fields and works only once.
 */
package com.ellafen.demo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;

public class ExtraBottomView_ViewBinding implements Unbinder {
  private ExtraBottomView target;

  private View tvCancelView;

  private View tvConfirmView;

  public ExtraBottomView_ViewBinding(ExtraBottomView target) {
    this(target, target);
  }

  public ExtraBottomView_ViewBinding(final ExtraBottomView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and the method, when the id is not in the source
    // view.
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClickView'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener, a ButterKnife class, drops a click that comes right after
    // another, so a double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClickView'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExtraBottomView target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvConfirm = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
