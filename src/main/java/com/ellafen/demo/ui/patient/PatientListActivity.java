package com.ellafen.demo.ui.patient;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;

/**
 * 我的患者: the patient list under the title bar, opened from "mine".
 */
public class PatientListActivity extends BaseAct {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_list;
    }

    @Override
    protected void initEvent() {
        loadRootFragment(R.id.fl_container, PatientFrm.newInstance());
    }
}
