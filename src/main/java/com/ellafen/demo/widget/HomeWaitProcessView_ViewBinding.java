/*
 * A ButterKnife binding that fills HomeWaitProcessView's label, patient-info and count text views
 * from the source view. unbind clears those fields again. No click listeners are set, so unbind
 * only nulls the fields, and a second call throws.
 */
package com.ellafen.demo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.demo.R;

public class HomeWaitProcessView_ViewBinding implements Unbinder {
  private HomeWaitProcessView target;

  public HomeWaitProcessView_ViewBinding(HomeWaitProcessView target) {
    this(target, target);
  }

  public HomeWaitProcessView_ViewBinding(HomeWaitProcessView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a TextView.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeWaitProcessView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvPatientInfo = null;
    target.tvCount = null;
  }
}
