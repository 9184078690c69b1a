package com.ellafen.demo.ui.mine;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View of the account-cancellation screen (DestoryIdActivity); DestoryByIdPresenter needs no
 * callbacks from it.
 */
public interface DestoryByIdView extends MvpView {
}
