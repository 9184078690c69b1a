/*
 * Presenter for a paged list of MDT orders filtered by a status string, plus two actions on single
 * orders: receiving one and answering its proposed time. loadData is called by the load-more base
 * class with a page number; it fetches that page from the API and hands it to the view, and
 * setOrderStatus must be called first or the view gets null data. Successful actions post refresh
 * events on RxBus and ask the view to reload from the start, so other screens showing counts or
 * lists can update.
 */
package com.ellafen.demo.ui.mdt;

import android.text.TextUtils;

import com.ellafen.common.widget.RxToast;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqConfirmMdtTime;
import com.ellafen.demo.api.request.ReqMdtOrderDetail;
import com.ellafen.demo.api.request.ReqMdtOrderStateList;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.base.MdtOrderBean;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

public class MdtOrderPresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {
    /**
     * Status filter sent with each list request; while it is null or empty no request is made.
     */
    private String orderStatus;
    /**
     * Combined with pullToRefresh, so refresh requests pass a true flag to the scheduler helper
     * and subscriber only after setInit(true).
     */
    private boolean isInit;


    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // With no status, the view is given null data for this load and no request is made.
        if (TextUtils.isEmpty(orderStatus) || orderStatus == null) {
            getView().setData(null, pullToRefresh);
            return;
        }
        Api.getInstanceService().getMdtOrderList(ReqMdtOrderStateList.create(page, orderStatus))
                .compose(RxUtils.<List<MdtOrderBean>>applySchedulers(getView(), pullToRefresh && isInit))
                .subscribe(new ResponseBoxSubscriber<List<MdtOrderBean>>(pullToRefresh && isInit) {
                    @Override
                    public void onSuccess(List<MdtOrderBean> results) {
                        getView().setData(results, pullToRefresh);
                    }
                });
        // Posted right after subscribing and outside onSuccess, so the count refresh goes out on
        // any first-page refresh whether or not the list request later succeeds; later pages and
        // non-refresh loads never post it.
        if (page == 1 && pullToRefresh) {
            RxBus.getDefault().post(RxEntity.create("refresh_mdt_num"));
        }
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setInit(boolean init) {
        isInit = init;
    }

    /**
     * item.id identifies the order; on success both refresh events go out before the view reloads
     * its own list.
     */
    public void receiveMdtOrder(MdtOrderBean item) {
        Api.getInstanceService().getReceiveMdtOrder(ReqMdtOrderDetail.create(item.id))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("您已成功接单，请到我的任务中查看订单");
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_num"));
                        RxBus.getDefault().post(RxEntity.create("refresh_mdt_data"));
                        getView().loadData(true);

                    }
                });
    }

    /**
     * accept is passed through unchanged in the request; on success the list reloads from the
     * start so the order shows its new state.
     */
    public void confirmMdtTime(MdtOrderBean item, String accept) {
        Api.getInstanceService().confirmMdtOrderTime(ReqConfirmMdtTime.create(item.id, accept))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object results) {
                        RxToast.showToast("操作成功");
                        getView().loadData(true);
                    }
                });

    }

}
