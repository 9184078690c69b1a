/*
 * Loads one page of diseases for the list screen, filtered by whatever keyword the view's search
 * box holds at call time. It hands that page back through the view's setData along with the
 * pull-to-refresh flag.
 */
package com.ellafen.demo.ui.prescription;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqDisease;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.SearchView;
import com.ellafen.demo.bean.DiseaseEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class DiseaseListPresenter extends BaseLoadMorePresenter<SearchView<DiseaseEntity>> {

    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        // The keyword is read on each load, so the screen only has to call requestData after its
        // text changes.
        String keyword = getView().getKeyword();
        Api.getInstanceService().getDiseaseListData(ReqDisease.create(page, keyword))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<DiseaseEntity>>() {
                    @Override
                    public void onSuccess(List<DiseaseEntity> results) {
                        // The result goes to the activity's setData, which marks selected rows
                        // before the list shows them.
                        getView().setData(results, pullToRefresh);
                    }
                });
    }
}
