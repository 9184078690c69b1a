/*
 * Loads a consultation report and submits a signature for it, passing results back to the
 * report-writing view. Each call builds the request from the MDT id and applies the schedulers
 * tied to the view. It acts only in onSuccess, so failures are handled by ResponseBoxSubscriber. A
 * successful signature shows a toast and posts a refresh event on the RxBus, then asks the view to
 * open the read-only report.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.bean.ConsultationReportEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.luck.picture.lib.rxbus2.RxBus;

public class ConsultationReportPresenter extends LifePresenter<ConsultationReportView> {

    public void getConsultationReportDetail(String mdtId) {
        Api.getInstanceService().
                getConsultationReport(ReqMdtOrderDetail.create(mdtId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<ConsultationReportEntity>() {
                    @Override
                    public void onSuccess(ConsultationReportEntity results) {
                        // The entity goes to the view unchanged; the view decides what to display.
                        getView().setData(results);
                    }
                });

    }

    public void signMdtReport(String mdtId) {
        Api.getInstanceService().
                signMdtReport(ReqMdtOrderDetail.create(mdtId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("签名成功");
                        // Subscribers listen for this exact key, so renaming it here stops the
                        // other screens from refreshing.
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_data"));
                    // Runs after the broadcast, so listeners are already told to refresh when
                    // navigation begins.
                    getView().skipToLookReport();
                    }
                });

    }
}
