/*
 * Fetches one page of push messages of the type set through setNoticeType and passes the list to
 * the attached view. A single class serves both notice screens; each activity creates its own
 * instance and sets SERVICE or SYSTEM on it before loading.
 */
package com.ellafen.demo.ui.frmlist;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.api.request.ReqNoticeType;
import com.ellafen.demo.base.BaseLoadMorePresenter;
import com.ellafen.demo.base.BaseMvpLCEView;
import com.ellafen.demo.bean.SystemNotiBean;
import com.ellafen.demo.lifecycle.RxUtils;

import java.util.List;

public class SystemNotificationPresenter extends BaseLoadMorePresenter<BaseMvpLCEView<SystemNotiBean>>{

    private String noticeType;

    public void setNoticeType(String noticeType ){
        this.noticeType=noticeType;
    }
    @Override
    protected void loadData(int pageIndex, int skip, boolean pullToRefresh) {
        Api.getInstanceService().getpushMessage(ReqNoticeType.create(noticeType,pageIndex))
                .compose(RxUtils.applySchedulers(getView()))
                .subscribe(new ResponseBoxSubscriber<List<SystemNotiBean>>() {
                    @Override
                    public void onSuccess(List<SystemNotiBean> results) {
                        // Results are dropped when no view is attached at the time the response
                        // arrives.
                        if(getView()!=null){
                            getView().setData(results,pullToRefresh);
                        }
                    }
                });
    }
}
