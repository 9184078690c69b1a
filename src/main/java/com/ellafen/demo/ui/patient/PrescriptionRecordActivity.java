/*
 * Hosts three prescription-record fragments as tabs on a ViewPager and opens on the tab chosen by
 * the launching intent.
 */
package com.ellafen.demo.ui.patient;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ellafen.common.widget.SecondSlidingTabLayout;
import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;

import java.util.ArrayList;

public class PrescriptionRecordActivity extends BaseAct {
    @BindView(R.id.tab_layout)
    SecondSlidingTabLayout tabLayout;
    @BindView(R.id.vp_tab)
    ViewPager vpTab;
    private ArrayList<Fragment> orderFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_record;
    }

    @Override
    protected void initEvent() {
        // Falls back to the first tab when the extra is absent; ViewPager clamps an out-of-range
        // index, so 5 opens the third tab.
        int defaultIndex = getIntent().getIntExtra("order_default_index", 0);

        orderFragments.add(new PrescriptionRecordVisitFragment());
        orderFragments.add(new PrescriptionRecordRevisitFragment());
        orderFragments.add(new PrescriptionRecordMdtFragment());

        // Titles pair with fragments by position, so both lists must keep the same order and
        // length.
        String[] tabs = {"在线复诊", "复诊购药", "会诊"};
        tabLayout.setViewPager(vpTab, tabs, this, orderFragments);
        vpTab.setCurrentItem(defaultIndex);
    }
}
