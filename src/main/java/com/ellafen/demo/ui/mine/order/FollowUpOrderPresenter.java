/*
 * Fetches pages of follow-up orders for the status and patient set by the fragment, and runs order
 * actions whose success reloads the list. The fragment sets orderStatus, sickId and isInit through
 * the setters before any load, because loadData reads them each time it runs. Cancel, transfer and
 * receive each send one request and call the view's loadData(true) on success. Archive lookup
 * instead shows its result in a dialog.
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
import com.ellafen.demo.bean.ArchivesEntity;
import com.ellafen.demo.bean.InquiryOrderEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.manager.DialogManager;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

class FollowUpOrderPresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {

    private String orderStatus;

    private String sickId;

    /**
     * This comes from the fragment's isInit. Loading feedback is enabled only when it is true and
     * the request is a first load or a pull refresh.
     */
    private boolean isInit;

    /**
     * The refresh flag is passed through to setData, so the view can tell a first-page replacement
     * from an appended page.
     */
    @Override
    protected void loadData(int pageNum, int skip, boolean requestDataFirstOrPullRefresh) {
        if (TextUtils.isEmpty(orderStatus)) {
            getView().setData(null, requestDataFirstOrPullRefresh);
        }
        Api.getInstanceService().getFollowUpOrderList(ReqBaseList.create(pageNum, orderStatus, sickId))
                .compose(RxUtils.applySchedulers(getView()
                        , requestDataFirstOrPullRefresh && isInit))
                .subscribe(new ResponseBoxSubscriber<List<InquiryOrderEntity>>(requestDataFirstOrPullRefresh && isInit) {
                    @Override
                    public void onSuccess(List<InquiryOrderEntity> results) {
                        getView().setData(results, requestDataFirstOrPullRefresh);
                    }
                });
        // Only a first-page refresh posts refresh_revisit_num, so subscribers update the follow-up
        // count. The post happens right after subscribing and does not wait for the response.
        if (pageNum == 1 && requestDataFirstOrPullRefresh) {
            // 刷新复诊单数量
            RxBus.getDefault().post(RxEntity.create("refresh_revisit_num"));
        }
    }

    public void setOrderStatus(String orderStatus, String sickId) {
        this.orderStatus = orderStatus;
        this.sickId = sickId;
    }

    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    /**
     * The input string is sent together with the order id. On success the list reloads from the
     * first page.
     */
    public void cancelFollowUpOrder(String orderId, String input) {
        Api.getInstanceService().cancelFollowUpOrder(ReqCancelOrder.create(orderId, input))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        getView().loadData(true);
                    }
                });
    }

    /**
     * This has the same request shape and reload behaviour as cancelling, but calls the transfer
     * endpoint.
     */
    public void transferOrder(String orderId, String input) {
        Api.getInstanceService().transferOrder(ReqCancelOrder.create(orderId, input))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        getView().loadData(true);
                    }
                });
    }

    public void receiveFollowUpOrder(String orderId) {
        Api.getInstanceService().receiveFollowUpOrder(ReqId.create(orderId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        getView().loadData(true);
                    }
                });
    }

    /**
     * Shows the fetched archive in a dialog and leaves the list unchanged.
     */
    public void getArchivesInfo(String orderId) {
        Api.getInstanceService().getArchivesInfo(ReqId.create(orderId))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<ArchivesEntity>() {
                    @Override
                    public void onSuccess(ArchivesEntity results) {
                        DialogManager.startArchivesDialog(results);
                    }
                });
    }
}
