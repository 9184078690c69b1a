/*
 * Fetches the patient's prescription list page by page and passes each result to the view's
 * setData with the refresh flag. The fragment must supply the filters through setOrderStatus and
 * setInit before loading.
 */
package com.ellafen.demo.ui.patient;

import android.text.TextUtils;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqPrescribeList;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.PrescribeRecordEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class PrescriptionRecordPresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {

    private String orderStatus, sickId, type;
    private boolean isInit;

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // An empty status clears the view with null data; the request below is still sent.
        if (TextUtils.isEmpty(orderStatus))
            getView().setData(null, pullToRefresh);
        Api.getInstanceService().getPatientPrescribeList(ReqPrescribeList.create(page, orderStatus, sickId, type))
                .compose(RxUtils.applySchedulers(getView(), pullToRefresh && isInit))
                .subscribe(new ResponseBoxSubscriber<List<PrescribeRecordEntity>>(pullToRefresh && isInit) {
                    @Override
                    public void onSuccess(List<PrescribeRecordEntity> results) {
                        getView().setData(results, pullToRefresh);
                    }
                });
    }

    public void setOrderStatus(String orderStatus, String sickId, String type) {
        this.orderStatus = orderStatus;
        this.sickId = sickId;
        this.type = type;
    }

    public void setInit(boolean init) {
        isInit = init;
    }
}
