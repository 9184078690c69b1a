/*
 * Tracks the page number for paged loads and turns refresh or load-more requests into page and
 * skip values for subclasses.
 */
package com.ellafen.demo.base;

public abstract class BaseLoadMorePresenter<V extends BaseMvpLCEView> extends LifePresenter<V> {

    private int page, skip;

    void loadData(boolean isRefresh) {
        if (isRefresh) page = 1;//页数重置1
        else page++;//页数累加
        // Page 1 gives skip 20, page 2 gives 40.
        skip = (page) * 20;
        if (isLoadMore() || page == 1) {
            loadData(page, skip, isRefresh);
        } else {// 没有更多，不去请求数据
            if (getView() != null) {
                getView().setData(null, false);
            }
        }
    }

    protected boolean isLoadMore() {
        return true;
    }

    protected abstract void loadData(int page, int skip, boolean isRefresh);
}
