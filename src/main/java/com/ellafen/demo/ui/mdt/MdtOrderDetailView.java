/*
 * Callback through which the presenter delivers the loaded order detail bean.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.bean.MdtOrderDetailBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface MdtOrderDetailView extends MvpView {
    void setDetailData(MdtOrderDetailBean detailData);
}
