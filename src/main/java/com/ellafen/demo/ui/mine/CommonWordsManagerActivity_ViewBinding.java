/*
 * Binds CommonWordsManagerActivity's recycler and add button by id, and routes debounced button
 * clicks to the activity's no-argument onViewClicked. unbind nulls the fields, removes the
 * listener and then clears the base binding. A second unbind throws because target is already
 * null.
 */
package com.ellafen.demo.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.ShadowButton;

public class CommonWordsManagerActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private CommonWordsManagerActivity target;

  private View btnAddWordView;

  public CommonWordsManagerActivity_ViewBinding(CommonWordsManagerActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWordsManagerActivity_ViewBinding(final CommonWordsManagerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.rcvCommonWords = Utils.findRequiredViewAsType(source, R.id.rcv_common_words, "field 'rcvCommonWords'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_word, "field 'btnAddWord' and method 'onViewClicked'");
    target.btnAddWord = Utils.castView(view, R.id.btn_add_word, "field 'btnAddWord'", ShadowButton.class);
    // The button view is held here so unbind can detach its listener after the target field is
    // nulled.
    btnAddWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CommonWordsManagerActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCommonWords = null;
    target.btnAddWord = null;

    btnAddWordView.setOnClickListener(null);
    btnAddWordView = null;

    super.unbind();
  }
}
