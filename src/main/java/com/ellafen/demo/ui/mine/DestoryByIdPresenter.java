/*
 * Exposes the request that sends a verification code for account cancellation, with schedulers
 * bound to the view. The caller subscribes and reacts to the result.
 */
package com.ellafen.demo.ui.mine;

import com.ellafen.demo.api.Api;
import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.base.LifePresenter;
import com.ellafen.demo.lifecycle.RxUtils;
import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.Observable;

public class DestoryByIdPresenter extends LifePresenter<MvpView> {

    public Observable<BaseResponse<Object>> getVerifyCode() {
        return Api.getInstanceService().getCancelVerifyCode()
                .compose(RxUtils.applySchedulers(getView()));
    }
}
