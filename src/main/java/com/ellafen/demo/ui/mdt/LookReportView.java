/*
 * Contract for the read-only report screen: setData receives the loaded report from its presenter.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.bean.ConsultationReportEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * MDT查看报告
 */

public interface LookReportView extends MvpView {
    void setData(ConsultationReportEntity results);


}
