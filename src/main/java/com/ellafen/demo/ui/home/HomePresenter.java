/*
 * Empty presenter for HomeAct that adds nothing to LifePresenter.
 */
package com.ellafen.demo.ui.home;

import com.ellafen.demo.base.LifePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class HomePresenter extends LifePresenter<MvpView> {

    public HomePresenter() {
    }

}
