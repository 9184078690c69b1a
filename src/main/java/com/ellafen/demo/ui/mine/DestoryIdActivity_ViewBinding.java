/*
 * Looks up the views of a DestoryIdActivity and wires its clicks, using ButterKnife's Utils for
 * typed lookups. The constructor puts the cause, phone, code and verify views into the activity's
 * fields. It routes clicks on the verify button, the remind text and the consent button to the
 * activity's single onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.ellafen.demo.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.common.widget.VerifyTextView;
import com.ellafen.common.widget.XEditText;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class DestoryIdActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private DestoryIdActivity target;

  private View tvVerifyView;

  private View textSignificanceRemindView;

  private View btnConsentView;

  public DestoryIdActivity_ViewBinding(DestoryIdActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DestoryIdActivity_ViewBinding(final DestoryIdActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCause = Utils.findRequiredViewAsType(source, R.id.et_cause, "field 'etCause'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", XEditText.class);
    View view;
    // The verify view is both a field and a click target, so it is found untyped first and then
    // cast. A missing id or a wrong type makes ButterKnife throw rather than leave the field null.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", VerifyTextView.class);
    tvVerifyView = view;
    // The debouncing listener drops a click that comes right after one is handled, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remind text and the consent button have no field on the activity. These private
    // references are what unbind uses to detach their listeners.
    view = Utils.findRequiredView(source, R.id.text_significance_remind, "method 'onViewClicked'");
    textSignificanceRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_consent, "method 'onViewClicked'");
    btnConsentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DestoryIdActivity target = this.target;
    // target is cleared first, so a second unbind finds it null and fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCause = null;
    target.tvPhone = null;
    target.etVerifyCode = null;
    target.tvVerify = null;

    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    textSignificanceRemindView.setOnClickListener(null);
    textSignificanceRemindView = null;
    btnConsentView.setOnClickListener(null);
    btnConsentView = null;

    super.unbind();
  }
}
