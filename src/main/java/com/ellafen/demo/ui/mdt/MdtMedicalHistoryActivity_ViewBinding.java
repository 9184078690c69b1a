/*
 * Binds MdtMedicalHistoryActivity's history list, bottom bar and the tv_not_agree and tv_agree
 * buttons on top of the base title-bar binding. Both buttons send taps to onViewClicked through
 * debouncing listeners, which drop a tap that comes too soon after the last one. unbind nulls the
 * four fields, removes both listeners through views the binding keeps itself, and then runs the
 * base unbind, which clears titleView.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class MdtMedicalHistoryActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private MdtMedicalHistoryActivity target;

  /**
   * Kept so unbind can remove the listener even after the activity's tvAgree is nulled.
   */
  private View tvAgreeView;

  private View tvNotAgreeView;

  @UiThread
  public MdtMedicalHistoryActivity_ViewBinding(MdtMedicalHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MdtMedicalHistoryActivity_ViewBinding(final MdtMedicalHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rcvHistory = Utils.findRequiredViewAsType(source, R.id.rcv_history, "field 'rcvHistory'", RecyclerView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Not-agree is bound before agree; the order only decides which lookup fails first on a broken
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'tvNotAgree' and method 'onViewClicked'");
    target.tvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    tvNotAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MdtMedicalHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvHistory = null;
    target.llBottom = null;
    target.tvNotAgree = null;
    target.tvAgree = null;

    // Listeners are removed after the fields are nulled; this works because the binding holds its
    // own view references.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    tvNotAgreeView.setOnClickListener(null);
    tvNotAgreeView = null;

    super.unbind();
  }
}
