/*
 * Base list adapter that keeps one loading, empty and error panel as its empty view and merges
 * paged results into the list. The panel is inflated once from the application context during
 * construction, where the subclass's initEmpty fills its texts. A load-more request from the
 * library sets a flag through the wrapped listener. The next setDatas call reads that flag to
 * append the page instead of replacing the list, then clears it.
 */
package com.ellafen.demo.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.common.utils.RxDataUtils;
import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * LCE
 */

public abstract class BaseGuideAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * True from the library's load-more callback until setDatas handles the resulting page; it
     * decides append versus replace.
     */
    private boolean isLoadMore;

    private View mBtnEmpty, mEmptyView, mErrorView, lceView;
    /**
     * Passed negated to loadMoreEnd as its gone argument, so true keeps the end-of-list footer
     * visible.
     */
    private boolean isShowLoadMore = true;
    protected static final int LCE_LOADING = 0;
    protected static final int LCE_EMPTY = 1;
    protected static final int LCE_ERROR = 2;

    public BaseGuideAdapter(int layoutResId) {
        super(layoutResId);
        initLCEView();
    }

    public BaseGuideAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
        initLCEView();
    }

    public BaseGuideAdapter(List<T> data) {
        super(data);
        initLCEView();
    }

    private Context getContext() {
        return App.getAppContext();
    }

    /**
     * initEmpty runs while the adapter is still being constructed, so fields of a subclass are not
     * yet set when it is called.
     */
    private void initLCEView() {
        lceView = View.inflate(getContext(), R.layout.layout_lce_view, null);
        mEmptyView = lceView.findViewById(R.id.lce_empty);
        mErrorView = lceView.findViewById(R.id.lce_error);
        mBtnEmpty = lceView.findViewById(R.id.BtnEmpty);
        initEmpty((TextView) mEmptyView, (TextView) mBtnEmpty);
        setLCEView(LCE_LOADING);
    }

    /**
     * The error view follows the type, but the empty text and button show whenever they hold text,
     * whatever the type; with an empty text set in initEmpty, even LCE_LOADING shows it.
     */
    protected void setLCEView(int type) {
        setVisible(mErrorView, type == LCE_ERROR);
        setVisible(mEmptyView, !TextUtils.isEmpty(((TextView) mEmptyView).getText()));
        setVisible(mBtnEmpty, !TextUtils.isEmpty(((TextView) mBtnEmpty).getText()));
        setEmptyView(lceView);
    }


    private void setVisible(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public abstract void initEmpty(TextView mEmptyView, TextView mBtnEmpty);


    /**
     * Wraps the listener so the flag is set before the caller starts its request, which makes the
     * next setDatas append.
     */
    public void setLoadMoreListener(final BaseGuideAdapter.OnLoadMoreListener listener, RecyclerView recyclerView) {
        this.listener = listener;
        setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isLoadMore = true;
                if (listener != null) {
                    listener.onLoadMoreRequested();
                }
            }
        }, recyclerView);
    }

    private OnLoadMoreListener listener;

    public void setShowLoadMoreEnd(boolean showLoadMoreEnd) {
        isShowLoadMore = showLoadMoreEnd;
    }

    public void setDatas(List<T> datas) {
        LoadingDialog.get().hideLoading();
        // Example: a refresh with 15 rows replaces the list and, since 15 is below the page size
        // of 20, ends load-more. A load-more page of 0 rows only ends loading, and one of 20 rows
        // completes loading and is appended.
        if (isLoadMore) {
            if (RxDataUtils.isEmpty(datas)) loadMoreEnd(!isShowLoadMore);//显示或不现结束视图
            else {
                loadMoreComplete();
                addData(datas);
            }
            isLoadMore = false;
        } else {
            if (!RxDataUtils.isEmpty(datas)) {
                setNewData(datas);
                if (datas.size() < 20)
                    loadMoreEnd(!isShowLoadMore);
            } else {
                setNewData(datas);
                setLCEView(LCE_EMPTY);
            }
        }
    }

    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return null;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
