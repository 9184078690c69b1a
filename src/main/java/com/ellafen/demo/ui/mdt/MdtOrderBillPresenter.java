/*
 * Loads pages of MDT order bills filtered by the date set through setDate, and hands each page to
 * the view with the pullToRefresh flag.
 */
package com.ellafen.demo.ui.mdt;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqMdtOrderBill;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.MdtOrderBillEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class MdtOrderBillPresenter extends BaseLoadMorePresenter<BaseMvpLCEView> {
    /**
     * Null until a time is picked, so loads before any pick send only the page number with a null
     * date.
     */
    private String date;

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // The page number and the current date go into each request, so a date change takes effect
        // on the next load.
        Api.getInstanceService().getMdtOrderBill(ReqMdtOrderBill.create(page, date))
                .compose(RxUtils.applySchedulers(getView(), false))
                .subscribe(new ResponseBoxSubscriber<List<MdtOrderBillEntity>>(false) {
                    @Override
                    public void onSuccess(List<MdtOrderBillEntity> results) {
                        getView().setData(results, pullToRefresh);
                    }
                });
    }

    public void setDate(String date) {
        this.date = date;
    }
}
