/*
 * Connects MdtDataReviewActivity's view fields to views in its layout by id and sends taps on the
 * agree and not-agree views to its onViewClicked handler. The constructor looks up each required
 * view under the given root, which is the window's decor view by default. It casts each view to
 * the field's type and stores it on the target. The two clickable views are also kept here so
 * their listeners can be removed later. unbind reverses this once per binding: it nulls every
 * assigned field, detaches both click listeners and then calls the superclass.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct_ViewBinding;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.PingFangScMediumTextView;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;

public class MdtDataReviewActivity_ViewBinding extends BaseMvpAct_ViewBinding {
  /**
   * Held until unbind; setting it to null marks the binding as cleared, which unbind checks so a
   * second call is rejected.
   */
  private MdtDataReviewActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the target's tvNotAgree
   * field is nulled separately.
   */
  private View viewNotAgree;

  private View viewAgree;

  public MdtDataReviewActivity_ViewBinding(MdtDataReviewActivity target) {
    // Uses the activity's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public MdtDataReviewActivity_ViewBinding(final MdtDataReviewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the requested class,
    // so a layout lacking any of these ids fails here instead of leaving a null field.
    target.kvCreateTime = Utils.findRequiredViewAsType(source, R.id.kv_create_time, "field 'kvCreateTime'", KeyValueView.class);
    target.ptvRecordTitle = Utils.findRequiredViewAsType(source, R.id.ptv_record_title, "field 'ptvRecordTitle'", PingFangScMediumTextView.class);
    target.bgaUpload = Utils.findRequiredViewAsType(source, R.id.bga_upload, "field 'bgaUpload'", BGASortableNinePhotoLayout.class);
    target.tvRecordTip = Utils.findRequiredViewAsType(source, R.id.tv_record_tip, "field 'tvRecordTip'", TextView.class);
    target.tvRecordEtc = Utils.findRequiredViewAsType(source, R.id.tv_record_etc, "field 'tvRecordEtc'", TextView.class);
    // lineOne and lineTow are stored as plain View, so no cast is checked for them.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.ptvReportTitle = Utils.findRequiredViewAsType(source, R.id.ptv_report_title, "field 'ptvReportTitle'", PingFangScMediumTextView.class);
    target.bgaUploadTxt = Utils.findRequiredViewAsType(source, R.id.bga_upload_txt, "field 'bgaUploadTxt'", BGASortableNinePhotoLayout.class);
    target.tvReportTip = Utils.findRequiredViewAsType(source, R.id.tv_report_tip, "field 'tvReportTip'", TextView.class);
    target.tvReportEtc = Utils.findRequiredViewAsType(source, R.id.tv_report_etc, "field 'tvReportEtc'", TextView.class);
    target.lineTow = Utils.findRequiredView(source, R.id.line_tow, "field 'lineTow'");
    target.ptvVideoTitle = Utils.findRequiredViewAsType(source, R.id.ptv_video_title, "field 'ptvVideoTitle'", PingFangScMediumTextView.class);
    target.kvVideoName = Utils.findRequiredViewAsType(source, R.id.kv_video_name, "field 'kvVideoName'", KeyValueView.class);
    target.kvVideoMode = Utils.findRequiredViewAsType(source, R.id.kv_video_mode, "field 'kvVideoMode'", KeyValueView.class);
    target.kvVideoUrl = Utils.findRequiredViewAsType(source, R.id.kv_video_url, "field 'kvVideoUrl'", KeyValueView.class);
    target.kvVideoEtc = Utils.findRequiredViewAsType(source, R.id.kv_video_etc, "field 'kvVideoEtc'", KeyValueView.class);
    target.llVideoInfo = Utils.findRequiredViewAsType(source, R.id.ll_video_info, "field 'llVideoInfo'", LinearLayout.class);
    // This view serves as both a field and a click source, so it is found once, cast for the
    // field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_not_agree, "field 'tvNotAgree' and method 'onViewClicked'");
    target.tvNotAgree = Utils.castView(view, R.id.tv_not_agree, "field 'tvNotAgree'", TextView.class);
    viewNotAgree = view;
    // The debouncing listener ignores a click that follows another before the main thread has run
    // again, so a quick double tap reaches onViewClicked once. Both buttons share that handler,
    // which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MdtDataReviewActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from referring to views after unbinding, so code that
    // touches them later sees null.
    target.kvCreateTime = null;
    target.ptvRecordTitle = null;
    target.bgaUpload = null;
    target.tvRecordTip = null;
    target.tvRecordEtc = null;
    target.lineOne = null;
    target.ptvReportTitle = null;
    target.bgaUploadTxt = null;
    target.tvReportTip = null;
    target.tvReportEtc = null;
    target.lineTow = null;
    target.ptvVideoTitle = null;
    target.kvVideoName = null;
    target.kvVideoMode = null;
    target.kvVideoUrl = null;
    target.kvVideoEtc = null;
    target.llVideoInfo = null;
    target.tvNotAgree = null;
    target.tvAgree = null;
    target.llBottom = null;

    // Removing the listeners drops the references each view holds, through its anonymous listener,
    // back to target.
    viewNotAgree.setOnClickListener(null);
    viewNotAgree = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;

    // The superclass unbind runs last, after this class has cleared its own state.
    super.unbind();
  }
}
