/*
 * Fragment base that shows one paged list and keeps its view and adapter across view re-creation.
 * The first onCreateView inflates the layout, and the following onViewCreated binds views and
 * builds the adapter. Later calls return the cached view, so the adapter and its rows survive. The
 * adapter forwards binding, empty-text and click hooks to the fragment, and load-more requests
 * become loadData(false) on the presenter. Results come back through setData, which hands every
 * page to the adapter's setDatas.
 */
package com.ellafen.demo.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ellafen.demo.utils.ViewHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

/**
 * LCE
 */

public abstract class BaseLCEFragment<M, P extends BaseLoadMorePresenter<BaseMvpLCEView>> extends BaseMvpFragment<BaseMvpLCEView, P> implements BaseMvpLCEView<M> {

    private View mView;
    private Unbinder binder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view skips inflation and initArguments and keeps the existing list.
        if (mView != null) {
            return mView;
        }
        View contentView = inflater.inflate(getFragmentLayoutId(), container, false);
        initArguments();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens once, since the cached view already has its fields bound.
        if (binder == null) {
            binder = ButterKnife.bind(this, view);
        }
        // Stop here on later passes so initAdapter does not replace the existing adapter.
        if (mView != null) {
            return;
        }
        mView = view;
        initAdapter();
    }

    @Override
    protected void initArguments() {
    }

    @Override
    protected void initEvent() {
    }

    private BaseGuideAdapter<M, ViewHelper> adapter;

    public BaseGuideAdapter<M, ViewHelper> getAdapter() {
        return adapter;
    }

    protected void initAdapter() {
        adapter = new BaseGuideAdapter<M, ViewHelper>(getItemLayout()) {
            @Override
            public void initEmpty(TextView mEmptyView, TextView mBtnEmpty) {
                BaseLCEFragment.this.initEmpty(mEmptyView);
            }

            @Override
            protected ViewGroup.LayoutParams getLceLayoutParams() {
                return BaseLCEFragment.this.getLceLayoutParams();
            }

            @Override
            protected void convert(ViewHelper helper, M item) {
                BaseLCEFragment.this.convert(helper, item);
            }
        };
        RecyclerView recyclerView = createRecycler();
        // The layout manager is fixed to a vertical linear list; unlike the activity bases there
        // is no hook to change it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(recyclerView);
        // Unlike the activity bases, this value is not combined with getLoadMoreEnable.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd());
        // Load-more is on by default here.
        if (getLoadMoreEnable())
            adapter.setLoadMoreListener(new BaseGuideAdapter.OnLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BaseLCEFragment.this.onItemClick(view, BaseLCEFragment.this.adapter.getItem(position));
            }
        });
        // Child clicks reach onItemChildClick only for child views that convert registers for
        // clicks on the holder.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseLCEFragment.this.onItemChildClick(view, BaseLCEFragment.this.adapter.getItem(position));
            }
        });
    }

    protected boolean getLoadMoreEnable() {
        return true;
    }

    @Override
    protected void requestData() {
        loadData(true);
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

    protected abstract int getItemLayout();


    protected abstract void convert(ViewHelper helper, M item);


    protected abstract void onItemClick(View view, M item);

    protected void onItemChildClick(View view, M item) {
    }

    protected abstract void initEmpty(TextView mEmptyView);

    @Override
    public void loadData(boolean isRefresh) {
        getPresenter().loadData(isRefresh);
    }

    @Override
    protected abstract int getFragmentLayoutId();

    @Override
    public void setData(List<M> data, boolean isRefresh) {
        LoadingDialog.get().hideLoading();
        if (isRefresh && ptrLayout != null) {
            ptrLayout.refreshComplete();
        }
        // isRefresh is not passed on: the adapter appends or replaces according to its own
        // load-more flag, set when the library requested the page.
        adapter.setDatas(data);
    }

    /**
     * Stores the pull-to-refresh frame so setData can end its refresh.
     */
    protected void setPtrFrameLayout(PtrClassicFrameLayout mPtrFrame) {
        ptrLayout = mPtrFrame;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binder lives until the fragment is destroyed, not just its view, since the view is
        // kept and reused.
        if (binder != null) {
            binder.unbind();
            binder = null;
        }
    }

    public void startActivity(Class cl) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cl);
        startActivity(intent);
    }

}
