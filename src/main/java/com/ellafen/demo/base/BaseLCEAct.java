/*
 * Activity base that shows one paged list through a guide adapter and drives it from a load-more
 * presenter. initEvent builds the adapter, forwarding its binding, empty-text and layout hooks to
 * this activity. It binds the adapter to the subclass's RecyclerView and, when load-more is
 * enabled, turns each load-more request into loadData(false). The presenter then calls setData,
 * which ends any pull-to-refresh and passes the rows to the adapter.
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

public abstract class BaseLCEAct<M, P extends BaseLoadMorePresenter<BaseMvpLCEView<M>>>
        extends BaseMvpAct<BaseMvpLCEView<M>, P> implements BaseMvpLCEView<M> {

    private BaseGuideAdapter<M, ViewHelper> adapter;

    public BaseGuideAdapter<M, ViewHelper> getAdapter() {
        return adapter;
    }

    @Override
    protected void initEvent() {
        // The adapter constructor calls initEmpty, so the activity's initEmpty runs here, before
        // the RecyclerView is created.
        adapter = new BaseGuideAdapter<M, ViewHelper>(getItemLayout()) {
            @Override
            public void initEmpty(TextView mEmptyView, TextView mBtnEmpty) {
                BaseLCEAct.this.initEmpty(mEmptyView);
            }


            @Override
            protected void convert(ViewHelper helper, M item) {
                BaseLCEAct.this.convert(helper, item);
            }

            @Override
            public void onBindViewHolder(ViewHelper holder, int positions, List<Object> payloads) {
                // A non-empty payload triggers a partial bind: its first element must be a
                // Boolean, which is passed on as isEven to the activity hook.
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, positions, payloads);
                } else {
                    BaseLCEAct.this.onBindViewHolder(holder, !DataUtils.isEmpty(payloads) ? ((boolean) payloads.get(0)) : false);
                }
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEAct.this.getLceLayoutParams();
            }
        };
        RecyclerView recyclerView = createRecycler();
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(recyclerView);
        // The end footer is shown only when both hooks return true; with the default
        // getLoadMoreEnable of false it stays hidden.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && getLoadMoreEnable());
        adapter.setLoadMoreView(new FixLoadMoreView());
        // Without this listener the library never asks for a further page.
        if (getLoadMoreEnable()) {
            adapter.setLoadMoreListener(new BaseGuideAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, recyclerView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseLCEAct.this.onItemClick(view, BaseLCEAct.this.adapter.getItem(position));
            }
        });
    }

    protected boolean getLoadMoreEnable() {
        return false;
    }

    @Override
    public void requestData() {
        // A refresh makes the presenter reset its page to 1.
        loadData(true);
    }

    protected void onBindViewHolder(BaseViewHolder holder, boolean isEven) {
    }

    protected ViewGroup.LayoutParams getLceLayoutParams() {
        // Fills the RecyclerView in both directions.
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
        // Vertical linear list by default; override to change the arrangement.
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
        // Example: a refresh with 12 rows ends load-more with the footer shown, then setDatas
        // replaces the list and ends load-more again by its own page-size check. A null refresh
        // shows the empty state.
        if (isRefresh) {
            if (data == null || data.size() < 20)
                getAdapter().loadMoreEnd(false);
            getAdapter().setDatas(data);//在这个方法中显示LCE
        } else {
            // Load-more page: setDatas appends it, or ends loading when it is empty, and clears the
            // adapter's load-more flag, so the next refresh replaces the list. 20 or more rows
            // allow another request, and fewer end it. The presenter's no-more-data call arrives
            // here with null data and isRefresh false.
            if (!DataUtils.isEmpty(data)) {
                getAdapter().setDatas(data);
                if (data.size() < 20) getAdapter().loadMoreEnd(!getShowLoadMoreEnd());
            } else getAdapter().setDatas(data);
        }
    }
}
