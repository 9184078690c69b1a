/*
 * Activity base like BaseLCEAct, with the view type left as a parameter so a presenter can be
 * bound to a wider view interface. Its setData writes to the adapter directly instead of through
 * setDatas. A refresh replaces the list and makes the empty view visible when no rows come back,
 * and a load-more page is appended or ends loading. Because setDatas is bypassed, the adapter's
 * empty panel is not switched to its empty state here.
 */
package com.ellafen.demo.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.utils.ViewHelper;
import com.ellafen.demo.widget.FixLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class BaseLCEAct2<M, P extends BaseLoadMorePresenter<V>, V extends BaseMvpLCEView<M>>
        extends BaseMvpAct<V, P> implements BaseMvpLCEView<M> {

    private BaseGuideAdapter<M, ViewHelper> adapter;

    public BaseGuideAdapter<M, ViewHelper> getAdapter() {
        return adapter;
    }

    @Override
    protected void initEvent() {
        // Constructing the adapter runs initEmpty, so the activity's initEmpty runs before the
        // RecyclerView is created.
        adapter = new BaseGuideAdapter<M, ViewHelper>(getItemLayout()) {
            @Override
            public void initEmpty(TextView mEmptyView, TextView mBtnEmpty) {
                BaseLCEAct2.this.initEmpty(mEmptyView);
            }


            @Override
            protected void convert(ViewHelper helper, M item) {
                BaseLCEAct2.this.convert(helper, item);
            }

            @Override
            public void onBindViewHolder(ViewHelper holder, int positions, List<Object> payloads) {
                // Partial binds expect a Boolean as the first payload, which is passed on as
                // isEven.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, positions, payloads);
                } else {
                    BaseLCEAct2.this.onBindViewHolder(holder, !DataUtils.isEmpty(payloads) ? ((boolean) payloads.get(0)) : false);
                }
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEAct2.this.getLceLayoutParams();
            }
        };
        RecyclerView recyclerView = createRecycler();
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(recyclerView);
        // The end footer needs both hooks to return true, and load-more is off by default.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && getLoadMoreEnable());
        adapter.setLoadMoreView(new FixLoadMoreView());
        if (getLoadMoreEnable()) {
            adapter.setLoadMoreListener(new BaseGuideAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Each request asks the presenter for the next page.
                    loadData(false);
                }
            }, recyclerView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseLCEAct2.this.onItemClick(view, BaseLCEAct2.this.adapter.getItem(position));
            }
        });
    }

    protected boolean getLoadMoreEnable() {
        return false;
    }

    @Override
    public void requestData() {
        loadData(true);
    }

    protected void onBindViewHolder(BaseViewHolder holder, boolean isEven) {
    }

    protected ViewGroup.LayoutParams getLceLayoutParams() {
        return new ViewGroup.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    /**
     * 是否显示加载更多的结束视图
     **/
    public boolean getShowLoadMoreEnd() {
        return true;
    }

    protected abstract RecyclerView createRecycler();

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected abstract int getItemLayout();


    protected abstract void convert(ViewHelper helper, M item);


    protected abstract void onItemClick(View view, M item);


    protected abstract void initEmpty(TextView mEmptyView);

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().loadData(isRefresh);
    }

    @Override
    public void setData(List<M> data, boolean isRefresh) {
        LoadingDialog.get().hideLoading();
        if (isRefresh && ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        if (isRefresh) {
            // Fewer than 20 rows, or none, mean no further page, so load-more ends with the end
            // footer visible.
            if (data == null || data.size() < 20)
                getAdapter().loadMoreEnd(false);
            getAdapter().setNewData(data);
            // 数据为空时主动显示emptyView
            View emptyView = getAdapter().getEmptyView();
            if (DataUtils.isEmpty(data) && emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!DataUtils.isEmpty(data)) {
                // Example: a page of 20 rows completes loading so another page can be requested,
                // while 19 rows end it; either way the rows are appended after the state change.
                // The footer here is always shown, regardless of getShowLoadMoreEnd.
                if (data.size() < 20) getAdapter().loadMoreEnd(false);
                else getAdapter().loadMoreComplete();
                getAdapter().addData(data);
            } else getAdapter().loadMoreEnd(false);
        }
    }
}
