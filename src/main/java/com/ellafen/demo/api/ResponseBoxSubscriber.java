/*
 * Adapts a stream of BaseResponse envelopes so subclasses receive only the unwrapped result of a
 * successful response, while a failed envelope becomes an ApiException routed through onError.
 * When showLoading is set, the shared LoadingDialog is shown on subscribe and hidden on complete
 * or error. Subclasses implement onSuccess(T) and may override onSuccess(BaseResponse) or
 * onIntercept to take over error handling.
 */
package com.ellafen.demo.api;

import com.ellafen.demo.base.BaseResponse;
import com.ellafen.demo.base.LoadingDialog;
import com.ellafen.demo.utils.UIUtils;

import io.reactivex.disposables.Disposable;

public abstract class ResponseBoxSubscriber<T> extends ErrorHandleSubscriber<BaseResponse<T>> {

    /**
     * Defaults to true, so the no-argument constructor shows the dialog.
     */
    private boolean showLoading = true;

    public ResponseBoxSubscriber() {
    }

    public ResponseBoxSubscriber(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        super.onSubscribe(disposable);
        // The dialog appears at subscribe time and is hidden in onComplete or onError.
        if (showLoading) {
            LoadingDialog.get().showLoading();
        }
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (showLoading) {
            LoadingDialog.get().hideLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.isSuccess()) {
            // Both success callbacks run, first with the unwrapped results and then with the whole
            // envelope.
            onSuccess(response.getResults());
            onSuccess(response);
        } else {
            // An unauthorized code or the code 5013 opens the login screen first; the ApiException
            // is raised in every failure case.
            if (ApiException.UNAUTHORIZED.equalsIgnoreCase(response.getCode()) || "5013".equalsIgnoreCase(response.getCode())) {
                UIUtils.startLoginActivity();
            }
            // Going through this class's onError hides the dialog and gives onIntercept its
            // chance.
            onError(new ApiException(response.getCode(), response.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // A transport error never reaches onComplete, so the overlay is hidden here too.
        if (showLoading) {
            LoadingDialog.get().hideLoading();
        }
        // Returning true from onIntercept keeps the error from the parent handler.
        if (!onIntercept(e)) {
            super.onError(e);
        }
    }

    //拦截错误操作
    protected boolean onIntercept(Throwable t) {
        return false;
    }


    public void onSuccess(BaseResponse<T> response) {
    }

    public abstract void onSuccess(T t);
}
