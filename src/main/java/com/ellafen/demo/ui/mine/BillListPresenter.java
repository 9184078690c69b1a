/*
 * Loads bill pages with the current ReqBillList, setting the page number before each request. It
 * passes the list and the pullToRefresh flag to the view, and the count to setMonthlyIncome. It
 * also exposes the order-type request with schedulers applied, for the activity to subscribe to.
 */
package com.ellafen.demo.ui.mine;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.BillOrderTypeEntity;
import com.ellafen.demo.api.request.ReqBillList;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.bean.BillListEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import io.reactivex.Observable;

import java.util.List;

class BillListPresenter extends BaseLoadMorePresenter<BaseMvpLCEView<BillListEntity>> {

    /**
     * Starts as an empty request. setReqBillEntity replaces it with the activity's instance once a
     * filter is chosen.
     */
    private ReqBillList reqBillList = new ReqBillList();


    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // Writing the page changes the shared request object, so the activity's reqBillList
        // carries the same page number.
        reqBillList.page = page;
        Api.getInstanceService().getBillList(reqBillList)
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<BillListEntity>() {
                    @Override
                    public void onSuccess(BillListEntity results) {
                        // The cast assumes the attached view is a BillListActivity; any other view
                        // type would throw ClassCastException.
                        getView().setData(results.list, pullToRefresh);
                        ((BillListActivity) getView()).setMonthlyIncome(results.count);
                    }
                });
    }

    /**
     * Returns the observable without subscribing, so the caller decides when the request runs and
     * handles the result.
     */
    public Observable<BaseResponse<List<BillOrderTypeEntity>>> getOderTypeList() {
        return Api.getInstanceService().getOrderTypeList()
                .compose(RxUtils.applySchedulers(getView()));
    }


    public void setReqBillEntity(ReqBillList reqBillList) {
        this.reqBillList = reqBillList;
    }
}
