/*
 * Wires DoctorOrderActivity's annotated fields and its commit click to the views of a layout, and
 * undoes that wiring on unbind. The constructor looks up each view by id and stores it in the
 * matching activity field. Taps on the commit button go through a debouncing listener to
 * onViewClicked. unbind nulls the same fields, detaches that listener and then lets the base
 * binding clear its own state; it may run only once per instance.
 */
package com.ellafen.demo.ui.prescription;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.ShadowButton;

public class DoctorOrderActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private DoctorOrderActivity target;

  private View btnCommitView;

  public DoctorOrderActivity_ViewBinding(DoctorOrderActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorOrderActivity_ViewBinding(final DoctorOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string is what the error names if the view is missing or has the wrong type.
    target.kvPerson = Utils.findRequiredViewAsType(source, R.id.kv_person, "field 'kvPerson'", KeyValueView.class);
    target.kvServiceType = Utils.findRequiredViewAsType(source, R.id.kv_service_type, "field 'kvServiceType'", KeyValueView.class);
    target.kvDatetime = Utils.findRequiredViewAsType(source, R.id.kv_datetime, "field 'kvDatetime'", KeyValueView.class);
    target.kvDiseaseDesc = Utils.findRequiredViewAsType(source, R.id.kv_disease_desc, "field 'kvDiseaseDesc'", KeyValueView.class);
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    target.tvResultCount = Utils.findRequiredViewAsType(source, R.id.tv_result_count, "field 'tvResultCount'", TextView.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", EditText.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.containerInitial = Utils.findRequiredView(source, R.id.container_initial, "field 'containerInitial'");
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ShadowButton.class);
    // Kept only so unbind can remove the listener later.
    btnCommitView = view;
    // The debouncing listener drops rapid repeated taps, which limits duplicate submits from one
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.kvPerson = null;
    target.kvServiceType = null;
    target.kvDatetime = null;
    target.kvDiseaseDesc = null;
    target.etResult = null;
    target.tvResultCount = null;
    target.etOrder = null;
    target.tvOrderCount = null;
    target.containerInitial = null;
    target.btnCommit = null;

    // Detaching the listener drops its reference to the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
