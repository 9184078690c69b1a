/*
 * Shows two order-list pages in a swipeable tab strip, one built with status "wait" and one with
 * "success", both filtered by the patient id from the launch intent; initEvent creates the pages,
 * attaches them to the tab layout and selects the starting tab.
 */
package com.ellafen.demo.ui.mine.order;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellafen.common.widget.SlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;

import java.util.ArrayList;

public class FollowUpOrderActivity extends BaseAct {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;
    public static final String ORDER_PROCESSING = "wait";
    public static final String ORDER_FINISH = "success";

    private ArrayList<FollowUpOrderFragment> orderFragments = new ArrayList<>();
    private String sickId = "";

    @Override
    protected void initEvent() {
        getTitleView().setTitle("复诊订单");
        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        sickId = getIntent().getStringExtra("patient_id");
        // 0 opens the first tab and 1 the second; the adds below must keep the same order as the
        // tab titles.
        int index = getIntent().getIntExtra("order_default_index", 0);
        orderFragments.add(FollowUpOrderFragment.newInstance(ORDER_PROCESSING, sickId));
        orderFragments.add(FollowUpOrderFragment.newInstance(ORDER_FINISH, sickId));
        String[] tabTitle = {"未完成", "已完成"};
        tabLayout.setViewPager(vpTab, tabTitle, this, orderFragments);
        vpTab.setCurrentItem(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry_order;
    }
}
