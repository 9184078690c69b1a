/*
 * Looks up two TextViews of TextWithExtraView by id in a source view and stores them in its
 * fields. unbind clears them again, and one instance can unbind only once.
 */
package com.ellafen.demo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellafen.demo.R;

public class TextWithExtraView_ViewBinding implements Unbinder {
  private TextWithExtraView target;

  public TextWithExtraView_ViewBinding(TextWithExtraView target) {
    this(target, target);
  }

  public TextWithExtraView_ViewBinding(TextWithExtraView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or is not a TextView; the quoted field name
    // is used in its error message.
    target.tvTopText = Utils.findRequiredViewAsType(source, R.id.tv_top_text, "field 'tvTopText'", TextView.class);
    target.tvExtraText = Utils.findRequiredViewAsType(source, R.id.tv_extra_text, "field 'tvExtraText'", TextView.class);
  }

  @Override
  public void unbind() {
    TextWithExtraView target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopText = null;
    target.tvExtraText = null;
  }
}
