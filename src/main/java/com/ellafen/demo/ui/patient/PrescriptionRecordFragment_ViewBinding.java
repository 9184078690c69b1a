/*
 * Binds and releases the fragment's RecyclerView. The constructor looks up rcv_common and fails if
 * it is absent or of another type. unbind clears the reference before the base binding's unbind,
 * and throws if called a second time.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;

public class PrescriptionRecordFragment_ViewBinding extends BaseMvpFragment_ViewBinding {
  private PrescriptionRecordFragment target;

  public PrescriptionRecordFragment_ViewBinding(PrescriptionRecordFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rcvCommon = Utils.findRequiredViewAsType(source, R.id.rcv_common, "field 'rcvCommon'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PrescriptionRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommon = null;

    super.unbind();
  }
}
