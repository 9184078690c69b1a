/*
 * Binds the prescription-detail screen's views to PrescribeDetailActivity fields and wires the
 * sign-status label and the commit button to its onViewClicked method. The two clickable views are
 * also kept in fields here so unbind can remove their listeners; the other five views are only
 * assigned. unbind clears all seven activity view fields and detaches both listeners, then defers
 * to the superclass, and it may run only once.
 */
package com.ellafen.demo.ui.prescription;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.ShadowButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PrescribeDetailActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private PrescribeDetailActivity target;

  private View tvAuthStatusClickView;

  private View btnCommitClickView;

  @UiThread
  public PrescribeDetailActivity_ViewBinding(PrescribeDetailActivity target) {
    // The root is the window's decor view, so every id is searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescribeDetailActivity_ViewBinding(final PrescribeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during binding, and the message carries the
    // quoted field name.
    target.tagDisease = Utils.findRequiredViewAsType(source, R.id.tag_disease, "field 'tagDisease'", TagFlowLayout.class);
    target.rcvDrug = Utils.findRequiredViewAsType(source, R.id.rcv_drug, "field 'rcvDrug'", RecyclerView.class);
    target.rcv_taboo = Utils.findRequiredViewAsType(source, R.id.rcv_taboo, "field 'rcv_taboo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus' and method 'onViewClicked'");
    target.tvAuthStatus = Utils.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    tvAuthStatusClickView = view;
    // The debouncing listener ignores rapid repeat taps; onViewClicked then sorts each tap by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuthImg = Utils.findRequiredViewAsType(source, R.id.iv_auth_img, "field 'ivAuthImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ShadowButton.class);
    btnCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cd_taboo = Utils.findRequiredViewAsType(source, R.id.cd_taboo, "field 'cd_taboo'", CardView.class);
  }

  @Override
  public void unbind() {
    PrescribeDetailActivity target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagDisease = null;
    target.rcvDrug = null;
    target.rcv_taboo = null;
    target.tvAuthStatus = null;
    target.ivAuthImg = null;
    target.btnCommit = null;
    target.cd_taboo = null;

    tvAuthStatusClickView.setOnClickListener(null);
    tvAuthStatusClickView = null;
    btnCommitClickView.setOnClickListener(null);
    btnCommitClickView = null;

    super.unbind();
  }
}
