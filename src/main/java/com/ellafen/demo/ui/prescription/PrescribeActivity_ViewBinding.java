/*
 * Binds the prescription-entry screen's views to PrescribeActivity fields and routes taps on four
 * of them to its onViewClicked method. The constructor looks each view up under a root view and
 * assigns it into the activity. It also keeps each clickable view in a field of its own so that
 * unbind can detach the listener. The superclass binding is set up before these lookups and torn
 * down after them, so construction and unbind mirror each other. unbind may run only once per
 * instance.
 */
package com.ellafen.demo.ui.prescription;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.ShadowButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PrescribeActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PrescribeActivity target;

  private View tvAddDiseaseClickView;

  private View tvAddDrugClickView;

  private View btnCommitClickView;

  /**
   * Kept only for its listener: the taboo add button has no matching activity field.
   */
  private View tvAddTabooClickView;

  @UiThread
  public PrescribeActivity_ViewBinding(PrescribeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescribeActivity_ViewBinding(final PrescribeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout change fails here at bind time rather than as a later null.
    target.tagDisease = Utils.findRequiredViewAsType(source, R.id.tag_disease, "field 'tagDisease'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_disease, "field 'tvAddDisease' and method 'onViewClicked'");
    target.tvAddDisease = Utils.castView(view, R.id.tv_add_disease, "field 'tvAddDisease'", TextView.class);
    tvAddDiseaseClickView = view;
    // All four listeners forward to the same onViewClicked, which tells the taps apart by view id;
    // the debouncing listener drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcvDrug = Utils.findRequiredViewAsType(source, R.id.rcv_drug, "field 'rcvDrug'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_drug, "field 'tvAddDrug' and method 'onViewClicked'");
    target.tvAddDrug = Utils.castView(view, R.id.tv_add_drug, "field 'tvAddDrug'", TextView.class);
    tvAddDrugClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ShadowButton.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcv_taboo = Utils.findRequiredViewAsType(source, R.id.rcv_taboo, "field 'rcv_taboo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_taboo, "method 'onViewClicked'");
    tvAddTabooClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrescribeActivity target = this.target;
    // Clearing target first makes a repeated call fail here, before it touches the already nulled
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagDisease = null;
    target.tvAddDisease = null;
    target.rcvDrug = null;
    target.tvAddDrug = null;
    target.btnCommit = null;
    target.rcv_taboo = null;

    tvAddDiseaseClickView.setOnClickListener(null);
    tvAddDiseaseClickView = null;
    tvAddDrugClickView.setOnClickListener(null);
    tvAddDrugClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;
    tvAddTabooClickView.setOnClickListener(null);
    tvAddTabooClickView = null;

    super.unbind();
  }
}
