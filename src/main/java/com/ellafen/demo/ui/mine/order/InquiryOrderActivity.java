/*
 * Hosts two tabs of InquiryOrderFragment: in-progress orders ("wait") and finished orders
 * ("success"). Both are filtered by the patient id from the intent, and the tab shown first comes
 * from order_default_index.
 */
package com.ellafen.demo.ui.mine.order;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellafen.common.widget.SlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;

import java.util.ArrayList;

/**
 * 问诊订单列表
 */
public class InquiryOrderActivity extends BaseAct {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;

    private ArrayList<InquiryOrderFragment> orderFragments = new ArrayList<>();
    private String sickId = "";

    /**
     * These values are the status keys handed to each tab's fragment and sent to the server.
     */
    public static final String ORDER_PROCESSING = "wait"; // 进行中订单
    public static final String ORDER_FINISH = "success"; // 已完成订单

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_order;
    }

    @Override
    protected void initEvent() {
        sickId = getIntent().getStringExtra("patient_id");
        // Without the extra, index 0 opens the in-progress tab.
        int index = getIntent().getIntExtra("order_default_index", 0);
        orderFragments.add(InquiryOrderFragment.newInstance(ORDER_PROCESSING, sickId));
        orderFragments.add(InquiryOrderFragment.newInstance(ORDER_FINISH, sickId));
        String[] titles = {"未完成", "已完成"};
        // The titles array is matched to orderFragments by position, so their order must stay the
        // same.
        tabLayout.setViewPager(vpTab, titles, this, orderFragments);
        vpTab.setCurrentItem(index);
    }
}
