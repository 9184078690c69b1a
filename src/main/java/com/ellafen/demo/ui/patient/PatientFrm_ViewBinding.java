/*
 * Looks up PatientFrm's five annotated views by id in the given root and assigns them to its
 * fields, then clears them again on unbind.
 */
package com.ellafen.demo.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpFragment_ViewBinding;
import com.ellafen.demo.widget.sortlistview.SideBar;

public class PatientFrm_ViewBinding extends BaseMvpFragment_ViewBinding {
  private PatientFrm target;

  public PatientFrm_ViewBinding(PatientFrm target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type, so the layout must hold all five views.
    target.filter_edit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'filter_edit'", EditText.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientFrm target = this.target;
    // unbind works only once; target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filter_edit = null;
    target.sortListView = null;
    target.titleLayout = null;
    target.sideBar = null;
    target.title = null;

    // The base class unbinds its own views after these fields are cleared.
    super.unbind();
  }
}
