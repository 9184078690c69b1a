/*
 * Screen that only supplies its layout; its four bound views are filled by the matching binding
 * class and have no behaviour here.
 */
package com.ellafen.demo.ui.patient;

import android.widget.TextView;

import butterknife.BindView;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseAct;
import com.ellafen.demo.widget.KeyValueView;
import com.lihang.ShadowLayout;

public class PatientSetActivity extends BaseAct {

    @BindView(R.id.kv_set_tag)
    KeyValueView kvSetTag;
    @BindView(R.id.tv_blacklist)
    TextView tvBlacklist;
    @BindView(R.id.kv_complain)
    KeyValueView kvComplain;
    /**
     * Despite its prefix this field holds a ShadowLayout, not a TextView.
     */
    @BindView(R.id.tv_delete_patient)
    ShadowLayout tvDeletePatient;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patient_set;
    }
}
