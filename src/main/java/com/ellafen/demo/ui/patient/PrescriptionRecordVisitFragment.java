/*
 * Hosts visit prescription records as four status tabs, each a PrescriptionRecordFragment with
 * this patient id and the type "VISIT". The intent's order_default_index chooses the opening tab
 * and defaults to 0, the all-statuses tab. Unlike the MDT and revisit hosts, it also calls
 * requestData whenever it becomes visible.
 */
package com.ellafen.demo.ui.patient;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellafen.common.widget.SlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseFragment;

import java.util.ArrayList;

public class PrescriptionRecordVisitFragment extends BaseFragment {
    @BindView(R.id.tab_layout_first)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab_first)
    ViewPager vpTab;

    private ArrayList<PrescriptionRecordFragment> orderFragments = new ArrayList<>();
    private String sickId = "";

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_prescription_record_visit;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        sickId = _mActivity.getIntent().getStringExtra("patient_id");
        int orderDefaultIndex = _mActivity.getIntent().getIntExtra("order_default_index", 0);// 1 审核中 2 审核成功 3 审核失败
        orderFragments.add(PrescriptionRecordFragment.newInstance("NOTSIGN,SIGN,WAIT,PASS,REJECT",sickId, "VISIT"));
        orderFragments.add(PrescriptionRecordFragment.newInstance("WAIT",sickId, "VISIT"));
        orderFragments.add(PrescriptionRecordFragment.newInstance("PASS",sickId, "VISIT"));
        orderFragments.add(PrescriptionRecordFragment.newInstance("REJECT",sickId, "VISIT"));

        // The titles line up with the fragments added above: all, WAIT, PASS, REJECT.
        String[] titles = {"全部", "审核中", "审核成功", "审核失败"};
        tabLayout.setViewPager(vpTab, titles, _mActivity, orderFragments);
        vpTab.setCurrentItem(orderDefaultIndex);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // On each show, the base class's requestData runs as well as the reloads the child tabs
        // make on becoming visible.
        requestData();
    }


}
