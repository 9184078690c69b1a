/*
 * Hosts four pages in a ViewPager: three MdtOrderFragment lists for the status codes HAVE, AGREE
 * and OLD, then a bill page. requestData fetches the three list sizes and writes them as text on
 * the first three tabs. It runs each time the fragment becomes visible and on RxBus events whose
 * from is "refresh_mdt_data" or "refresh_mdt_num". initEvent opens the tab given by the intent's
 * order_default_index, 0 when absent.
 */
package com.ellafen.demo.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellafen.common.widget.NewSlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.BaseFragment;
import com.ellafen.demo.bean.MdtOrderNumberEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.mdt.MdtOrderBillFragment;
import com.ellafen.demo.ui.mdt.MdtOrderFragment;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;

public class MdtFragment extends BaseFragment {

    @BindView(R.id.tab_layout_mdt)
    NewSlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab_mdt)
    ViewPager vpTab;


    public static final String ORDER_WAIT = "HAVE";
    public static final String ORDER_ING = "AGREE";
    public static final String ORDER_END = "OLD";
    /**
     * Page order here is the tab order that setTopData's indexes 0 to 2 rely on.
     */
    private ArrayList<Fragment> orderFragments = new ArrayList<>();


    //new event use RxBus2
    @Override
    protected boolean useRxBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity rxEntity) {
        if ("refresh_mdt_data".equals(rxEntity.from)||"refresh_mdt_num".equals(rxEntity.from)) {
            requestData();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        Api.getInstanceService().getMdtOrderNumber().compose(RxUtils.applySchedulers(this, false))
                .subscribe(new ResponseBoxSubscriber<MdtOrderNumberEntity>() {
                    @Override
                    public void onSuccess(MdtOrderNumberEntity results) {
                        setTopData(results);
                    }
                });
    }

    /**
     * Only null results are skipped, with no tab-count check, and the fourth tab, the bill page,
     * never gets a count. String.valueOf turns each size into the tab text.
     */
    private void setTopData(MdtOrderNumberEntity results) {
        if (results != null) {
            tabLayout.setTabSize(0, String.valueOf(results.haveListSize));
            tabLayout.setTabSize(1, String.valueOf(results.agreeListSize));
            tabLayout.setTabSize(2, String.valueOf(results.oldListSize));
        }

    }


    @Override
    protected void initEvent() {
        super.initEvent();
        int default_index=_mActivity.getIntent().getIntExtra("order_default_index",0);
        orderFragments.add(MdtOrderFragment.newInstance(ORDER_WAIT));
        orderFragments.add(MdtOrderFragment.newInstance(ORDER_ING));
        orderFragments.add(MdtOrderFragment.newInstance(ORDER_END));
        orderFragments.add(new MdtOrderBillFragment());
        String[] tabTexts = {"我的接单", "我的任务", "我的日志", "我的账单"};
        tabLayout.setViewPager(vpTab, tabTexts, _mActivity, orderFragments);
        // ViewPager clamps an out-of-range index to the first or last page.
        vpTab.setCurrentItem(default_index);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        requestData();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_mdt;
    }
}
