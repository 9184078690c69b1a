package com.ellafen.demo.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ellafen.demo.R;

/**
 * The lists' footer: loading, failed (tap to retry) and no more data.
 */
public class FixLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
