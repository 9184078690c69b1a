/*
 * Hosts two inquiry-order lists in a ViewPager, one for status "wait" and one for "success", and
 * shows each list's count on its tab. initEvent builds the pages and opens the tab given by the
 * intent's order_default_index, 0 when absent. requestData fetches the counts each time the
 * fragment becomes visible and on RxBus events whose from is "end_inquiry" or "refresh_visit_num".
 */
package com.ellafen.demo.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellafen.common.widget.NewSlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.api.Api;
import com.ellafen.demo.api.ResponseBoxSubscriber;
import com.ellafen.demo.base.BaseFragment;
import com.ellafen.demo.bean.InquiryOrderCountEntity;
import com.ellafen.demo.bean.RxEntity;
import com.ellafen.demo.lifecycle.RxUtils;
import com.ellafen.demo.ui.mine.order.InquiryOrderFragment;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;

import java.util.ArrayList;

public class ExpertAdviceFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    NewSlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;


    public static final String ORDER_PROCESSING = "wait";
    public static final String ORDER_FINISH = "success";
    private ArrayList<InquiryOrderFragment> orderFragments = new ArrayList<>();
    /**
     * Never reassigned, so both pages are built with "" as their sickId.
     */
    private String sickId="";


    //new event use RxBus2
    @Override
    protected boolean useRxBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChange(RxEntity rxEntity) {
        if ("end_inquiry".equals(rxEntity.from)||"refresh_visit_num".equals(rxEntity.from)) {
            requestData();
        }
    }

    @Override
    protected void requestData() {
        super.requestData();
        Api.getInstanceService().getInquiryOrderCount().compose(RxUtils.applySchedulers(getMvpView(), isInit))
                .subscribe(new ResponseBoxSubscriber<InquiryOrderCountEntity>(isInit) {
                    @Override
                    public void onSuccess(InquiryOrderCountEntity results) {
                        setTopData(results);
                    }
                });
    }

    private void setTopData(InquiryOrderCountEntity results) {
        // Applies counts only while the tab layout holds exactly the two tabs initEvent sets, so a
        // result arriving before the pager is attached is dropped; null results are ignored too.
        if (results != null&&tabLayout.getTabCount()==2) {
            tabLayout.setTabSize(0, results.wait);
            tabLayout.setTabSize(1, results.success);
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // ViewPager clamps an out-of-range index to the first or last page.
        int default_index=_mActivity.getIntent().getIntExtra("order_default_index",0);
        orderFragments.add(InquiryOrderFragment.newInstance(ORDER_PROCESSING,sickId));
        orderFragments.add(InquiryOrderFragment.newInstance(ORDER_FINISH,sickId));
        String[] tabTexts = {"未完成", "已完成"};
        tabLayout.setViewPager(vpTab, tabTexts, _mActivity, orderFragments);
        vpTab.setCurrentItem(default_index);

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        requestData();
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home_list_common;
    }
}
