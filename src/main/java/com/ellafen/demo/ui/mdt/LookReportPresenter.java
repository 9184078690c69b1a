/*
 * Fetches a consultation report by MDT id for the read-only report screen. It applies the
 * schedulers tied to the view and hands only successful results to setData, leaving failures to
 * ResponseBoxSubscriber.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.bean.ConsultationReportEntity;
import com.ellafen.demo.lifecycle.RxUtils;

public class LookReportPresenter extends LifePresenter<LookReportView> {

    public void getConsultationReportDetail(String mdtId) {
        Api.getInstanceService().
                getConsultationReport(ReqMdtOrderDetail.create(mdtId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<ConsultationReportEntity>() {
                    @Override
                    public void onSuccess(ConsultationReportEntity results) {
                        // The view decides whether to show the report as an image or as text.
                        getView().setData(results);
                    }
                });

    }


}
