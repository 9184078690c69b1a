/*
 * Fills MdtOrderBillFragment's view fields from its layout, sends clicks on the time selector to
 * onViewClicked, and undoes all of this in unbind. The base binding works around these steps in
 * both directions: its constructor binds the base fields first, and its unbind runs only after
 * these fields are cleared.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class MdtOrderBillFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private MdtOrderBillFragment target;

  /**
   * Kept only so that unbind can detach the click listener from this same view.
   */
  private View tvSelectTimeView;

  public MdtOrderBillFragment_ViewBinding(final MdtOrderBillFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no tv_select_time, so a layout mismatch fails when the fragment
    // binds rather than at its first use.
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MdtOrderBillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTime = null;
    target.rcvCommon = null;

    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;

    super.unbind();
  }
}
