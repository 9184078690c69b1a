/*
 * Binds PrescribeResultActivity's status texts, its reject container and three buttons, and sends
 * taps on all three buttons to one onViewClicked(View). The three clickable views are also stored
 * here, so unbind can detach their listeners after the activity's fields are nulled. unbind throws
 * if it already ran.
 */
package com.ellafen.demo.ui.prescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.ShadowButton;

public class PrescribeResultActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PrescribeResultActivity target;

  /**
   * Plain View handles for unbind, one for each clickable button.
   */
  private View btnConfirmView;

  private View btn_compulsory_executionView;

  private View btn_return_for_correctionView;

  @UiThread
  public PrescribeResultActivity_ViewBinding(PrescribeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescribeResultActivity_ViewBinding(final PrescribeResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A lookup throws if its id is missing or the view is not of the stated class, so the
    // activity's layout must hold every id bound here.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tv_refusal_cause = Utils.findRequiredViewAsType(source, R.id.tv_refusal_cause, "field 'tv_refusal_cause'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ShadowButton.class);
    btnConfirmView = view;
    // All three buttons call onViewClicked with the tapped view, so the activity has to branch on
    // the view's id. The debouncing listener passes only the first of rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_reject is bound between the buttons, so a missing ll_reject stops binding before the two
    // lower buttons get their listeners.
    target.ll_reject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'll_reject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_return_for_correction, "field 'btn_return_for_correction' and method 'onViewClicked'");
    target.btn_return_for_correction = Utils.castView(view, R.id.btn_return_for_correction, "field 'btn_return_for_correction'", ShadowButton.class);
    btn_return_for_correctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_compulsory_execution, "field 'btn_compulsory_execution' and method 'onViewClicked'");
    target.btn_compulsory_execution = Utils.castView(view, R.id.btn_compulsory_execution, "field 'btn_compulsory_execution'", ShadowButton.class);
    btn_compulsory_executionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescribeResultActivity target = this.target;
    // A second unbind throws here, because the target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tv_refusal_cause = null;
    target.btnConfirm = null;
    target.ll_reject = null;
    target.btn_return_for_correction = null;
    target.btn_compulsory_execution = null;

    // Each anonymous listener holds the final target, so detaching all three stops the buttons
    // from holding the activity after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btn_compulsory_executionView.setOnClickListener(null);
    btn_compulsory_executionView = null;
    btn_return_for_correctionView.setOnClickListener(null);
    btn_return_for_correctionView = null;

    super.unbind();
  }
}
