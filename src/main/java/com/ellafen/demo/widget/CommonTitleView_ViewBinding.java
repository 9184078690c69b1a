/*
 * Connects CommonTitleView's annotated fields to its inflated children and routes clicks on five
 * of them to target.onClick. The constructor finds each id under source, casts it to the field's
 * type and, for each clickable view, keeps its own reference so unbind can remove the listener
 * later. unbind clears the target's fields and these references and can succeed only once.
 */
package com.ellafen.demo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;

public class CommonTitleView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private CommonTitleView target;

  /**
   * Kept apart from the target's fields so listeners can still be removed after those fields are
   * nulled.
   */
  private View headLeftView;

  private View headTitleView;

  private View headRightTextView;

  private View headRightImgView;

  private View headSubRightImgView;

  @UiThread
  public CommonTitleView_ViewBinding(CommonTitleView target) {
    // The view is its own root, so it serves as both target and search source.
    this(target, target);
  }

  @UiThread
  public CommonTitleView_ViewBinding(final CommonTitleView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.head_left, "field 'headLeft' and method 'onClick'");
    target.headLeft = Utils.castView(view, R.id.head_left, "field 'headLeft'", ImageView.class);
    headLeftView = view;
    // Each listener debounces rapid repeat taps before calling target.onClick with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_center is bound without a click listener, so taps on the centre image reach no callback.
    target.headCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'headCenter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.head_title, "field 'headTitle' and method 'onClick'");
    target.headTitle = Utils.castView(view, R.id.head_title, "field 'headTitle'", TextView.class);
    headTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_text, "field 'headRightText' and method 'onClick'");
    target.headRightText = Utils.castView(view, R.id.head_right_text, "field 'headRightText'", TextView.class);
    headRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_img, "field 'headRightImg' and method 'onClick'");
    target.headRightImg = Utils.castView(view, R.id.head_right_img, "field 'headRightImg'", ImageView.class);
    headRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_sub_right_img, "field 'headSubRightImg' and method 'onClick'");
    target.headSubRightImg = Utils.castView(view, R.id.head_sub_right_img, "field 'headSubRightImg'", ImageView.class);
    headSubRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonTitleView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeft = null;
    target.headCenter = null;
    target.headTitle = null;
    target.headRightText = null;
    target.headRightImg = null;
    target.headSubRightImg = null;

    headLeftView.setOnClickListener(null);
    headLeftView = null;
    headTitleView.setOnClickListener(null);
    headTitleView = null;
    headRightTextView.setOnClickListener(null);
    headRightTextView = null;
    headRightImgView.setOnClickListener(null);
    headRightImgView = null;
    headSubRightImgView.setOnClickListener(null);
    headSubRightImgView = null;
  }
}
