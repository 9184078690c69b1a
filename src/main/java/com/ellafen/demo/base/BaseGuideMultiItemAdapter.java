/*
 * Multi-layout variant of the guide adapter: item types are numbered by the order of the layouts
 * passed in, and the same loading, empty and error panel serves as the empty view. Switching the
 * panel to the loading state also shows the shared loading dialog, and any other state hides it,
 * so construction itself shows the dialog. setDatas always replaces the list, whether or not a
 * load-more request is pending.
 */
package com.ellafen.demo.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellafen.demo.App;
import com.ellafen.demo.R;
import com.ellafen.demo.utils.DataUtils;
import com.ellafen.demo.widget.FixLoadMoreView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * LCE
 */

public abstract class BaseGuideMultiItemAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    private boolean isLoadMore;

    private View mBtnEmpty, mEmptyView, mErrorView, lceView;
    private boolean isShowLoadMore = true;
    protected static final int LCE_LOADING = 0;
    protected static final int LCE_EMPTY = 1;
    protected static final int LCE_ERROR = 2;
    public int headerItemType;

    /**
     * @param typeLayoutRes type与layoutId映射，空数据HeaderView配置type为最后一个type
     */
    public BaseGuideMultiItemAdapter(List<T> data, int... typeLayoutRes) {
        super(data);
        // Item type i maps to the i-th layout, so each entity's getItemType value must be one of
        // these indexes.
        for (int i = 0; i < typeLayoutRes.length; i++) {
            addItemType(i, typeLayoutRes[i]);
        }
        // Example: three layouts register types 0, 1 and 2 and make 2 the header type; a single
        // layout gives -1, as none is set aside for the header.
        if (typeLayoutRes.length <= 1) {
            headerItemType = -1;
        } else {
            headerItemType = typeLayoutRes.length - 1;
        }
        setLoadMoreView(new FixLoadMoreView());
        // Headers stay visible alongside the empty view while footers do not, so a header item can
        // sit above the panel.
        setHeaderFooterEmpty(true, false);
        initLCEView();
    }

    public BaseGuideMultiItemAdapter(int... typeLayoutRes) {
        this(null, typeLayoutRes);
    }

    private Context getContext() {
        return App.getAppContext();
    }

    private void initLCEView() {
        lceView = View.inflate(getContext(), R.layout.layout_lce_view, null);
        mEmptyView = lceView.findViewById(R.id.lce_empty);
        mErrorView = lceView.findViewById(R.id.lce_error);
        mBtnEmpty = lceView.findViewById(R.id.BtnEmpty);
        initEmpty((TextView) mEmptyView, (TextView) mBtnEmpty);
        setLCEView(LCE_LOADING);
    }

    /**
     * Also runs during construction, so creating the adapter shows the loading dialog until
     * setDatas or another state hides it.
     */
    protected void setLCEView(int type) {
        if (type == LCE_LOADING) {
            LoadingDialog.get().showLoading();
        } else {
            LoadingDialog.get().hideLoading();
        }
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

    /**
     * The default keeps the panel texts as inflated; an override can set the empty text or button
     * text, which then become visible.
     */
    public void initEmpty(TextView mEmptyView, TextView mBtnEmpty) {
    }


    /**
     * Sets the flag before forwarding; this adapter's setDatas replaces the list either way.
     */
    public void setLoadMoreListener(final BaseGuideMultiItemAdapter.OnLoadMoreListener listener, RecyclerView recyclerView) {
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

    /**
     * Always replaces the list and hides the loading dialog. Any non-empty list ends load-more at
     * once, and only an empty list shows the empty state.
     */
    public void setDatas(List<T> datas) {
        LoadingDialog.get().hideLoading();
        setNewData(datas);
        if (!DataUtils.isEmpty(datas)) loadMoreEnd(!isShowLoadMore);//显示或不现结束视图
        else setLCEView(LCE_EMPTY);
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
