package com.ellafen.demo.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * A fragment with a plain presenter of no behaviour of its own (the counterpart of BaseAct).
 */
public abstract class BaseFragment extends BaseMvpFragment<MvpView, MvpPresenter<MvpView>> {

    @Override
    public MvpPresenter<MvpView> createPresenter() {
        return new MvpBasePresenter<>();
    }
}
