/*
 * Binds BillListActivity's fields to views in its layout by id. It routes clicks on the time label
 * and the order-type label to the activity's onViewClicked through debouncing listeners. unbind
 * reverses all of this in the opposite direction, and the nulled target marks the bindings as
 * cleared.
 */
package com.ellafen.demo.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.PingFangScMediumTextView;

public class BillListActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private BillListActivity target;

  private View tvSelectTimeView;

  private View ptvOrderTypeView;

  public BillListActivity_ViewBinding(BillListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is missing or the view has another
    // type, so a layout change surfaces here.
    target.kvAmount = Utils.findRequiredViewAsType(source, R.id.kv_amount, "field 'kvAmount'", KeyValueView.class);
    target.rcvBill = Utils.findRequiredViewAsType(source, R.id.rcv_bill, "field 'rcvBill'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", PingFangScMediumTextView.class);
    // The raw view is kept so unbind can remove its click listener after the activity's fields
    // have been nulled.
    tvSelectTimeView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive in quick
    // succession, so one tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kvIncome = Utils.findRequiredViewAsType(source, R.id.kv_income, "field 'kvIncome'", KeyValueView.class);
    // The same local view variable is reused for the second clickable label.
    view = Utils.findRequiredView(source, R.id.ptv_order_type, "field 'ptvOrderType' and method 'onViewClicked'");
    target.ptvOrderType = Utils.castView(view, R.id.ptv_order_type, "field 'ptvOrderType'", PingFangScMediumTextView.class);
    ptvOrderTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BillListActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvAmount = null;
    target.rcvBill = null;
    target.tvSelectTime = null;
    target.kvIncome = null;
    target.ptvOrderType = null;

    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    ptvOrderTypeView.setOnClickListener(null);
    ptvOrderTypeView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
