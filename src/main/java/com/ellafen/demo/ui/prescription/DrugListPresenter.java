/*
 * Loads one page of drugs for the search list. It reads the current keyword from the view,
 * requests that page, and hands the result to the view's setData with the reload flag.
 */
package com.ellafen.demo.ui.prescription;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqDrug;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.SearchView;
import com.ellafen.demo.bean.DrugEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class DrugListPresenter extends BaseLoadMorePresenter<SearchView<DrugEntity>> {
    @Override
    protected void loadData(int pageNum, int skip, boolean isReload) {
        // The keyword is read at each load, so every page, including later ones, uses whatever the
        // box holds at that moment.
        String keyword = getView().getKeyword();

        Api.getInstanceService().getDrugListData(ReqDrug.create(pageNum, keyword))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<DrugEntity>>() {
                    @Override
                    public void onSuccess(List<DrugEntity> drugEntities) {
                        getView().setData(drugEntities, isReload);
                    }
                });
    }
}
