/*
 * Loads pages of inquiry orders for one status and one patient and passes each result to the view,
 * and sends cancel, reject and receive requests for single orders. setOrderStatus stores the
 * filter and setInit a flag; both are read on every loadData call, so they must be set before the
 * list loads. Each order action asks the view to reload from the top once the server accepts it,
 * and a pull-to-refresh of the first page also posts a bus event.
 */
package com.ellafen.demo.ui.mine.order;

import android.text.TextUtils;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqBaseList;
import com.ellafen.demo.api.request.ReqCancelOrder;
import com.ellafen.demo.api.request.ReqId;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.InquiryOrderEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

class InquiryOrderPresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {

    private String orderStatus;
    private String sickId;
    private boolean isInit;

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // With no status set, the view is handed null data first; the request below is still made,
        // with the empty status.
        if (TextUtils.isEmpty(orderStatus)){
            getView().setData(null,pullToRefresh);
        }
        // The same flag, pullToRefresh and isInit together, goes to both the scheduler wrapper and
        // the subscriber; for example, a refresh before setInit(true) passes false to both.
        Api.getInstanceService().getInquiryOrderList(ReqBaseList.create(page,orderStatus,sickId))
                .compose(RxUtils.applySchedulers(getView(),pullToRefresh&&isInit))
                .subscribe(new ResponseBoxSubscriber<List<InquiryOrderEntity>>(pullToRefresh&&isInit) {
                    @Override
                    public void onSuccess(List<InquiryOrderEntity> results) {
                        getView().setData(results, pullToRefresh);
                    }
                });

        // Only a pull-to-refresh of page 1 posts this event, and it is posted right after
        // subscribing rather than after the list arrives.
        if (page==1&&pullToRefresh){
            RxBus.getDefault().post(RxEntity.create("refresh_visit_num"));
        }
    }

    public void setOrderStatus(String orderStatus,String sickId) {
        this.orderStatus = orderStatus;
        this.sickId = sickId;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    public void cancelInquiryOrder(String orderId,String reason){
        Api.getInstanceService().cancelInquiryOrder(ReqCancelOrder.create(orderId,reason))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        // loadData(true) on the view asks for a fresh list, so the list is fetched
                        // again after the server accepts the cancel.
                        getView().loadData(true);
                    }
                });
    }

    public void rejectInquiryOrder(String orderId,String reason){
        Api.getInstanceService().rejectInquiryOrder(ReqCancelOrder.create(orderId,reason))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        // Same reload as after a cancel, here once the reject is accepted.
                        getView().loadData(true);
                    }
                });
    }

    public void receiveInquiryOrder(String orderId){
        Api.getInstanceService().receiveInquiryOrder(ReqId.create(orderId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        // Same reload, here once the receive is accepted.
                        getView().loadData(true);
                    }
                });
    }


}
