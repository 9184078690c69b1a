/*
 * Requests one prescription's detail from the API service, built from id, order id and type, and
 * passes the returned entity to the view's getDetailData.
 */
package com.ellafen.demo.ui.patient;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqPrescribeDetail;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.lifecycle.RxUtils;

class PrescriptionDetailPresenter extends LifePresenter<PrescriptionDetailView> {

    /**
     * The activity calls this on first load and again after a successful forced commit, each time
     * redrawing the screen.
     */
    public void getPrescriptionDetail(String id, String orderId, String orderType) {
        Api.getInstanceService()
                .getPrescriptionDetail(ReqPrescribeDetail.create(id, orderId, orderType))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<PrescribeDetailEntity>() {
                    @Override
                    public void onSuccess(PrescribeDetailEntity data) {
                        getView().getDetailData(data);
                    }
                });
    }
}
