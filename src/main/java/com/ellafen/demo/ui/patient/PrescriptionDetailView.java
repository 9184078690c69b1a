/*
 * Receives the prescription detail entity that PrescriptionDetailPresenter fetches, for display.
 */
package com.ellafen.demo.ui.patient;

import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface PrescriptionDetailView extends MvpView {
    void getDetailData(PrescribeDetailEntity prescribeDetailEntity);
}
