/*
 * Binds each MDT history record to a row with a nine-photo grid and a remark. Tapping a photo
 * opens a preview dialog over every image in that row's grid.
 */
package com.ellafen.demo.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ellafen.demo.R;
import com.ellafen.demo.bean.MdtHistoryPatientEntity;
import com.ellafen.demo.manager.DialogManager;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.ninephoto.BGASortableNinePhotoLayout;
import com.ellafen.demo.widget.ninephoto.SimpleBGADelegate;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MdtRecordReportAdapter extends BaseQuickAdapter<MdtHistoryPatientEntity, ViewHelper> {

    public MdtRecordReportAdapter() {
        super(R.layout.item_record_report);
    }

    @Override
    protected void convert(ViewHelper helper, MdtHistoryPatientEntity item) {
        BGASortableNinePhotoLayout bgaUpload = helper.getView(R.id.bga_upload);
        // The delegate is set again on every bind, and the preview reads the grid's current
        // images. On a recycled row, a tap therefore previews the record bound last.
        bgaUpload.setDelegate(new SimpleBGADelegate() {
            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, LocalMedia model, List<LocalMedia> models) {
                //预览媒体文件
                DialogManager.startPreviewDialog(position, bgaUpload.getImageData());
            }
        });

        // The media list is set after the delegate, so the grid and its click handling both belong
        // to this record.
        bgaUpload.setData(item.getMediaData());

        helper.setText(R.id.tv_record_etc, item.remark);
        //显示提示
        helper.setGone(R.id.tv_record_tip, !TextUtils.isEmpty(item.remark));
    }


}
