/*
 * Contract for the report-writing presenter: setData shows a loaded report, and skipToLookReport
 * runs after a successful signature.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.bean.ConsultationReportEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * MDT填写报告的View
 */

public interface ConsultationReportView extends MvpView {
    void setData(ConsultationReportEntity results);

    void skipToLookReport();

}
