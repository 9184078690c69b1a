/*
 * Looks up FeedbackActivity's etContent and tvCount once the layout is set, and drops both
 * references on unbind. After that, the super class clears the base screen's fields.
 */
package com.ellafen.demo.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;

public class FeedbackActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // If either id is missing from the layout, this throws at bind time instead of leaving the
    // field null.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so the check above rejects any later unbind.
    this.target = null;

    target.etContent = null;
    target.tvCount = null;

    super.unbind();
  }
}
