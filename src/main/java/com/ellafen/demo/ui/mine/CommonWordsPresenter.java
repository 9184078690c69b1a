/*
 * Fetches all common words in one call that takes no page arguments. It hands the resulting list
 * and the pullToRefresh flag to the view's setData.
 */
package com.ellafen.demo.ui.mine;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.CommonWordsEntity;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class CommonWordsPresenter extends BaseLoadMorePresenter<BaseMvpLCEView<CommonWordsEntity>> {
    @Override
    protected void loadData(int page, int skip, boolean pullToRefresh) {
        Api.getInstanceService().getCommonWords()
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<CommonWordsEntity>>() {
                    @Override
                    public void onSuccess(List<CommonWordsEntity> results) {
                        // The whole server list is passed straight through as the data for this
                        // load.
                        getView().setData(results, pullToRefresh);
                    }
                });
    }
}
