/*
 * Base activity that shows a list of multi-type items in a RecyclerView, with optional
 * pull-to-refresh and load-more, and passes each fetch to the presenter. initEvent builds an
 * adapter whose callbacks forward to the subclass hooks and binds it to the recycler from
 * createRecycler. It then wires load-more and item clicks, and starts the first load either
 * through the refresh frame's auto refresh or directly. Results come back through setData, which
 * hides the shared loading overlay, ends a running refresh and gives the list to the adapter.
 */
package com.ellafen.demo.base;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.adapter.BaseHolderHelper;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.widget.FixLoadMoreView;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public abstract class BaseMulitLCEAct<M extends MultiItemEntity, P extends BaseLoadMorePresenter<BaseMvpLCEView>>
        extends BaseMvpAct<BaseMvpLCEView, P> implements BaseMvpLCEView<M> {

    /**
     * Created in initEvent and null until then, so getAdapter and setData depend on initEvent
     * having run first.
     */
    private BaseGuideMultiItemAdapter<M, BaseHolderHelper> adapter;
    private PtrClassicFrameLayout ptrFrameLayout;
    /**
     * Read on each pull gesture in checkCanDoRefresh, so setPullToRefreshEnable takes effect at
     * once without replacing the handler.
     */
    private boolean mRefreshEnable = true;

    public BaseGuideMultiItemAdapter<M, BaseHolderHelper> getAdapter() {
        return adapter;
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        adapter = new BaseGuideMultiItemAdapter<M, BaseHolderHelper>(getItemLayout()) {
            @Override
            public void initEmpty(TextView empty, TextView btnEmpty) {
                BaseMulitLCEAct.this.initEmpty(empty, btnEmpty);
            }

            @Override
            protected void convert(BaseHolderHelper helper, M item) {
                BaseMulitLCEAct.this.convert(helper, item);
            }

            @Override
            public void onBindViewHolder(BaseHolderHelper holder, int position, List<Object> payloads) {
                // An empty payload list means a full bind through convert. A non-empty one is a
                // partial update whose first element is cast to Boolean, e.g.
                // notifyItemChanged(pos, true) reaches onBindViewHolder(holder, true).
                if (payloads.isEmpty()) {
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    BaseMulitLCEAct.this.onBindViewHolder(holder, DataUtils.isEmpty(payloads) ? false : (Boolean) payloads.get(0));
                }
            }
        };

        RecyclerView view = createRecycler();

        view.setLayoutManager(createLayoutManager());
        adapter.bindToRecyclerView(view);
        // The end-of-list footer shows only when both hooks return true, so with load-more
        // disabled it stays hidden even if getShowLoadMoreEnd returns true.
        adapter.setShowLoadMoreEnd(getShowLoadMoreEnd() && getLoadMoreEnable());
        adapter.setLoadMoreView(new FixLoadMoreView());
        if (getLoadMoreEnable()) {
            // Load-more passes pullToRefresh false, which also keeps setData from calling
            // refreshComplete. The listener is registered only when getLoadMoreEnable is true.
            adapter.setLoadMoreListener(() -> {
                        loadData(false);
                    }
                    , view);
        }
        // The lambda's adapter parameter shadows the field, so this.adapter, which refers to the
        // activity's field, is used to fetch the clicked item.
        adapter.setOnItemClickListener((adapter, itemView, position) -> BaseMulitLCEAct.this.onItemClick(itemView, this.adapter.getItem(position)));
        //加载数据
        if (onPreLoadData()) {
            // With a frame, autoRefresh shows the header and calls onRefreshBegin, which does the
            // first load. Without a frame, the first load runs immediately and pull-to-refresh is
            // never wired.
            if (ptrFrameLayout != null) {
                ptrFrameLayout.setLastUpdateTimeRelateObject(BaseMulitLCEAct.this);
                ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        loadData(true);
                    }

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // A pull starts only if both the flag and the library's default check
                        // allow it.
                        return mRefreshEnable && super.checkCanDoRefresh(frame, content, header);
                    }
                });
                ptrFrameLayout.autoRefresh();
            } else {
                loadData(true);
            }
        }
    }

    /**
     * @return 是否显示loadmoreEnd
     */
    public boolean getShowLoadMoreEnd() {
        return true;
    }

    protected abstract RecyclerView createRecycler();

    protected abstract int[] getItemLayout();

    protected abstract void convert(BaseHolderHelper helper, M item);

    protected boolean getLoadMoreEnable() {
        return true;
    }

    /**
     * 是否预加载数据
     */
    protected boolean onPreLoadData() {
        return true;
    }

    protected abstract void initEmpty(TextView empty, TextView btnEmpty);

    protected void onItemClick(View view, M item) {

    }

    protected void onBindViewHolder(BaseHolderHelper holder, boolean isSlide) {

    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().loadData(pullToRefresh);
    }

    @Override
    public void setData(List<M> data, boolean pullToRefresh) {
        LoadingDialog.get().hideLoading();
        // Only a refresh result ends the frame's refresh animation; load-more results skip this
        // step.
        if (pullToRefresh) {
            if (ptrFrameLayout != null) {
                ptrFrameLayout.refreshComplete();
            }
        }
        adapter.setDatas(data);
    }


    /**
     * Must be called before initEvent, because the handler and auto refresh are set up there only
     * when the frame is already present.
     */
    protected void setPtrFrameLayout(PtrClassicFrameLayout ptrFrameLayout) {
        this.ptrFrameLayout = ptrFrameLayout;
    }

    public void setPullToRefreshEnable(boolean refreshEnable) {
        this.mRefreshEnable = refreshEnable;
    }

}
