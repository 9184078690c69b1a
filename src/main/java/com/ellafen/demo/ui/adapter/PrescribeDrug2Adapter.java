/*
 * Shows one drug of a saved prescription per row. Each row has a name-and-quantity pair, a
 * specification, and one usage line.
 */
package com.ellafen.demo.ui.adapter;

import android.widget.TextView;

import com.ellafen.demo.R;
import com.ellafen.demo.base.BaseGuideAdapter;
import com.ellafen.demo.bean.PrescribeDetailEntity;
import com.ellafen.demo.utils.ViewHelper;

public class PrescribeDrug2Adapter extends BaseGuideAdapter<PrescribeDetailEntity.DrugsBean, ViewHelper> {

    public PrescribeDrug2Adapter() {
        super(R.layout.item_prescribe_drug_second);
    }

    @Override
    protected void convert(ViewHelper helper, PrescribeDetailEntity.DrugsBean item) {
        // Number and pack unit are joined with no space, so number "2" with unit "box" shows
        // "2box".
        helper.setKeyValue(R.id.kv_drug_name_num, item.name, item.number + item.packUnitName);
        helper.setText(R.id.tv_drug_spec, item.size);
        // Route, frequency and dosage are separated by two spaces; a null field prints as "null"
        // through string concatenation.
        helper.setValueText(R.id.kv_drug_use, item.routeAdmiName + "  " + item.freqMedName + "  " + item.dosage);
    }


    /**
     * The empty-state views are left as the layout defines them.
     */
    @Override
    public void initEmpty(TextView empty, TextView mBtnEmpty) {

    }
}
