/*
 * Looks up PatientSetActivity's four views by id under a root view, stores them in its fields, and
 * nulls them all again on unbind.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.lihang.ShadowLayout;

public class PatientSetActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private PatientSetActivity target;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public PatientSetActivity_ViewBinding(PatientSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PatientSetActivity_ViewBinding(PatientSetActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or the view is
    // not of the given class.
    target.kvSetTag = Utils.findRequiredViewAsType(source, R.id.kv_set_tag, "field 'kvSetTag'", KeyValueView.class);
    target.tvBlacklist = Utils.findRequiredViewAsType(source, R.id.tv_blacklist, "field 'tvBlacklist'", TextView.class);
    target.kvComplain = Utils.findRequiredViewAsType(source, R.id.kv_complain, "field 'kvComplain'", KeyValueView.class);
    target.tvDeletePatient = Utils.findRequiredViewAsType(source, R.id.tv_delete_patient, "field 'tvDeletePatient'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    PatientSetActivity target = this.target;
    // Taking and clearing target first makes a second unbind call throw instead of running twice;
    // the base class is unbound only after this class's own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvSetTag = null;
    target.tvBlacklist = null;
    target.kvComplain = null;
    target.tvDeletePatient = null;

    super.unbind();
  }
}
