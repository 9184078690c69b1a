/*
 * Binds the drug-intro screen's views onto fields of DrugIntroActivity and wires one click
 * handler, then releases them all again on unbind. The constructor looks up each required view in
 * the source tree, casts it and stores it on the target. It also keeps the clickable view so that
 * unbind can detach its listener. The superclass binds its own views first and releases them last.
 * unbind may run only once per binding, because a second call throws.
 */
package com.ellafen.demo.ui.prescription;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;

public class DrugIntroActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private DrugIntroActivity target;

  private View kvDrugIntroView;

  /**
   * The one-argument form binds against the window's decor view, so the activity must have set its
   * content view before this runs or the required lookups fail.
   */
  public DrugIntroActivity_ViewBinding(DrugIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DrugIntroActivity_ViewBinding(final DrugIntroActivity target, View source) {
    super(target, source);

    this.target = target;

    target.kvDrugName = Utils.findRequiredViewAsType(source, R.id.kv_drug_name, "field 'kvDrugName'", KeyValueView.class);
    target.kvDrugSpec = Utils.findRequiredViewAsType(source, R.id.kv_drug_spec, "field 'kvDrugSpec'", KeyValueView.class);
    target.kvDrugModel = Utils.findRequiredViewAsType(source, R.id.kv_drug_model, "field 'kvDrugModel'", KeyValueView.class);
    target.kvDrugPackage = Utils.findRequiredViewAsType(source, R.id.kv_drug_package, "field 'kvDrugPackage'", KeyValueView.class);
    target.kvDrugPrice = Utils.findRequiredViewAsType(source, R.id.kv_drug_price, "field 'kvDrugPrice'", KeyValueView.class);
    target.kvDrugFrequency = Utils.findRequiredViewAsType(source, R.id.kv_drug_frequency, "field 'kvDrugFrequency'", KeyValueView.class);
    target.kvDrugWay = Utils.findRequiredViewAsType(source, R.id.kv_drug_way, "field 'kvDrugWay'", KeyValueView.class);
    target.kvDrugAntibiotic = Utils.findRequiredViewAsType(source, R.id.kv_drug_antibiotic, "field 'kvDrugAntibiotic'", KeyValueView.class);
    target.kvDrugInjection = Utils.findRequiredViewAsType(source, R.id.kv_drug_injection, "field 'kvDrugInjection'", KeyValueView.class);
    target.kvDrugHocus = Utils.findRequiredViewAsType(source, R.id.kv_drug_hocus, "field 'kvDrugHocus'", KeyValueView.class);
    target.kvDrugControl = Utils.findRequiredViewAsType(source, R.id.kv_drug_control, "field 'kvDrugControl'", KeyValueView.class);
    // The view is first found untyped so the same View can be kept for listener removal and cast
    // separately into the field; the description names both field and method for the error raised
    // if the id is absent.
    View view = Utils.findRequiredView(source, R.id.kv_drug_intro, "field 'kvDrugIntro' and method 'onViewClicked'");
    target.kvDrugIntro = Utils.castView(view, R.id.kv_drug_intro, "field 'kvDrugIntro'", KeyValueView.class);
    kvDrugIntroView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DrugIntroActivity target = this.target;
    // target is cleared below, so a repeated unbind lands here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kvDrugName = null;
    target.kvDrugSpec = null;
    target.kvDrugModel = null;
    target.kvDrugPackage = null;
    target.kvDrugPrice = null;
    target.kvDrugFrequency = null;
    target.kvDrugWay = null;
    target.kvDrugAntibiotic = null;
    target.kvDrugInjection = null;
    target.kvDrugHocus = null;
    target.kvDrugControl = null;
    target.kvDrugIntro = null;

    // The anonymous listener captures the target, so detaching it stops the view from keeping the
    // activity reachable after unbind.
    kvDrugIntroView.setOnClickListener(null);
    kvDrugIntroView = null;

    super.unbind();
  }
}
