/*
 * Screen for reviewing MDT material. It shows a grid of report photos, a grid of written-record
 * photos and video details, with agree and not-agree buttons at the bottom. Views are bound
 * through ButterKnife annotations. initEvent sets up both photo grids so that tapping a photo
 * previews that grid's own images, starting at the tapped one.
 */
package com.ellafen.demo.ui.mdt;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseMvpAct;
import com.ellafen.demo.manager.DialogManager;
import com.ellafen.demo.widget.KeyValueView;
import com.ellafen.demo.widget.PingFangScMediumTextView;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;
import com.ellafen.demo.widget.ninephoto.SimpleBGADelegate;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MdtDataReviewActivity extends BaseMvpAct<MdtDataReviewView, MdtDataReviewPresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mdt_data_review;
    }

    /**
     * ButterKnife fills these fields; they are null until binding and again after unbind.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ptv_report_title)
    PingFangScMediumTextView ptvReportTitle;
    @BindView(R.id.tv_report_etc)
    TextView tvReportEtc;
    @BindView(R.id.bga_upload)
    BGASortableNinePhotoLayout bgaUpload;
    @BindView(R.id.tv_report_tip)
    TextView tvReportTip;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.ptv_video_title)
    PingFangScMediumTextView ptvVideoTitle;
    @BindView(R.id.kv_video_url)
    KeyValueView kvVideoUrl;
    @BindView(R.id.line_tow)
    View lineTow;
    @BindView(R.id.tv_record_tip)
    TextView tvRecordTip;
    @BindView(R.id.tv_record_etc)
    TextView tvRecordEtc;
    @BindView(R.id.ptv_record_title)
    PingFangScMediumTextView ptvRecordTitle;
    @BindView(R.id.bga_upload_txt)
    BGASortableNinePhotoLayout bgaUploadTxt;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.kv_video_name)
    KeyValueView kvVideoName;
    @BindView(R.id.kv_create_time)
    KeyValueView kvCreateTime;
    @BindView(R.id.kv_video_mode)
    KeyValueView kvVideoMode;
    @BindView(R.id.kv_video_etc)
    KeyValueView kvVideoEtc;
    @BindView(R.id.ll_video_info)
    LinearLayout llVideoInfo;

    @Override
    protected void initEvent() {
        // The preview uses this grid's image list, so the tapped position maps directly to the
        // image shown first.
        bgaUpload.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bgaUpload.getImageData());
            }
        });
        // Uses a separate delegate and list so that record-photo positions are never matched
        // against the report-photo grid.
        bgaUploadTxt.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                DialogManager.startPreviewDialog(position, bgaUploadTxt.getImageData());
            }
        });
    }

    @Override
    public MdtDataReviewPresenter createPresenter() {
        return new MdtDataReviewPresenter();
    }

    /**
     * One handler serves both buttons and tells them apart by view id.
     */
    @OnClick({R.id.tv_not_agree, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_not_agree:
                break;
            case R.id.tv_agree:
                break;
        }
    }

}
