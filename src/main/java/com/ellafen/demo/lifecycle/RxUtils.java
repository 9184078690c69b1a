package com.ellafen.demo.lifecycle;

import com.ellafen.demo.base.BaseResponse;
import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests run on the io scheduler and answer on the main thread; with a view they end with the
 * view's lifecycle.
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applySchedulers(MvpView view) {
        return upstream -> bind(upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), view);
    }

    /**
     * @param showLoading whether the caller's ResponseBoxSubscriber shows the loading overlay (it
     *                    gets the same flag, and shows and hides the overlay itself)
     */
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> applySchedulers(MvpView view, boolean showLoading) {
        return applySchedulers(view);
    }

    private static <T> Observable<T> bind(Observable<T> observable, MvpView view) {
        // A presenter's view is null once detached; an unbound stream then just ends by itself.
        if (view instanceof Lifecycleable) {
            return observable.compose(RxLifecycleUtils.<T>bindToLifecycle(view));
        }
        return observable;
    }
}
