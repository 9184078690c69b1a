/*
 * Binds DiseaseListActivity's search box, list and confirm button, and sends confirm taps to
 * onViewClicked. unbind, allowed once, drops the fields and removes that listener.
 */
package com.ellafen.demo.ui.prescription;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.ShadowButton;

public class DiseaseListActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private DiseaseListActivity target;

  /**
   * Kept apart from target.btnConfirm so unbind can still detach the listener after nulling the
   * activity's field.
   */
  private View btnConfirmView;

  @UiThread
  public DiseaseListActivity_ViewBinding(DiseaseListActivity target) {
    // Looks up views under the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiseaseListActivity_ViewBinding(final DiseaseListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.rcvDisease = Utils.findRequiredViewAsType(source, R.id.rcv_disease, "field 'rcvDisease'", RecyclerView.class);
    // Found as a plain View and then cast, so the uncast reference can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", ShadowButton.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Called with no argument, so onViewClicked here takes no View. The debouncing listener
        // lets only one tap of a rapid double tap through.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DiseaseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rcvDisease = null;
    target.btnConfirm = null;

    // The listener holds the final target, so removing it stops the button from holding the
    // activity after unbind.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;

    super.unbind();
  }
}
