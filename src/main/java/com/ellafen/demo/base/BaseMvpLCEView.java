package com.ellafen.demo.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

import java.util.List;

/**
 * A paged list screen: its presenter hands it each page.
 */
public interface BaseMvpLCEView<M> extends MvpView {

    void setData(List<M> data, boolean isRefresh);

    void loadData(boolean isRefresh);
}
